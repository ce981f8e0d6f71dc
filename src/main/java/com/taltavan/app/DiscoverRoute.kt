/*
 * Renders DiscoverScreen from the shared ScreenState and two MutableState holders supplied by the
 * caller, so the search query and selected filter live outside this class; clicks navigate through
 * the NavHostController.
 */
package com.taltavan.app

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class DiscoverRoute(
    private val state: ScreenState,
    private val query: MutableState<String>,
    private val selectedFilter: MutableState<String>,
    private val navController: NavHostController,
) {
    @Composable
    operator fun AnimatedContentScope.invoke(entry: NavBackStackEntry) =
        DiscoverScreen(
            state = state,
            query = query.value,
            onQueryChange = { query.value = it },
            selectedFilter = selectedFilter.value,
            onFilterChange = { selectedFilter.value = it },
            onStockClick = { stockId -> navController.navigate("detail/$stockId") },
            onEmptyClick = { navController.navigate("empty") },
        )
}
