/*
 * Immutable navigation entry pairing a route string with its label and icon.
 */
package com.taltavan.app

import androidx.compose.ui.graphics.vector.ImageVector

data class NavItem(val route: String, val label: String, val icon: ImageVector)
