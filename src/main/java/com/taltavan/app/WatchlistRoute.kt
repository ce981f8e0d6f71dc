/*
 * Navigation entry for the watchlist: it passes the shared screen state and controller to
 * WatchlistScreen and leaves the back-stack entry unused.
 */
package com.taltavan.app

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class WatchlistRoute(
    private val state: ScreenState,
    private val navController: NavHostController,
) {
    @Composable
    operator fun AnimatedContentScope.invoke(entry: NavBackStackEntry) =
        WatchlistScreen(state, navController)
}
