/*
 * Looks up the stock named by a back-stack entry's "id" argument and renders AssetDetailScreen
 * with it, the shared ScreenState and the NavHostController.
 */
package com.taltavan.app

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class AssetDetailRoute(
    private val state: ScreenState,
    private val navController: NavHostController,
) {
    @Composable
    operator fun AnimatedContentScope.invoke(backStack: NavBackStackEntry) {
        // A missing argument bundle or id becomes an empty string, so the lookup below needs no
        // null check.
        val stockId = backStack.arguments?.getString("id").orEmpty()
        // Falls back to the first known stock when the id is missing or unknown
        val stock = state.stocks.firstOrNull { it.id == stockId } ?: XStocks.first()

        AssetDetailScreen(
            stock = stock,
            state = state,
            navController = navController,
        )
    }
}
