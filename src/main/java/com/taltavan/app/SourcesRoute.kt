/*
 * Shows SourcesScreen for a navigation destination using only the shared ScreenState; the
 * back-stack entry is ignored.
 */
package com.taltavan.app

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

class SourcesRoute(
    private val state: ScreenState,
) {
    @Composable
    operator fun AnimatedContentScope.invoke(entry: NavBackStackEntry) =
        SourcesScreen(state = state)
}
