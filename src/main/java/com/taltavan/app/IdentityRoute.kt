/*
 * Shows IdentityScreen for a navigation destination, handing it the shared ScreenState and
 * NavHostController; the back-stack entry is not read.
 */
package com.taltavan.app

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class IdentityRoute(
    private val state: ScreenState,
    private val navController: NavHostController,
) {
    @Composable
    operator fun AnimatedContentScope.invoke(entry: NavBackStackEntry) =
        IdentityScreen(state = state, navController = navController)
}
