/*
 * Shows WatchlistEditScreen for a navigation destination, handing it the shared ScreenState and
 * NavHostController; the back-stack entry's arguments are not read.
 */
package com.taltavan.app

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class WatchlistEditRoute(
    private val state: ScreenState,
    private val navController: NavHostController,
) {
    @Composable
    operator fun AnimatedContentScope.invoke(entry: NavBackStackEntry) =
        WatchlistEditScreen(state = state, navController = navController)
}
