/*
 * Adapts the empty-results screen to navigation. The screen shows the current query and filter,
 * and its callback clears both shared states before popping back, so the previous screen reopens
 * unfiltered.
 */
package com.taltavan.app

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class EmptyRoute(
    private val query: MutableState<String>,
    private val selectedFilter: MutableState<String>,
    private val navController: NavHostController,
) {
    @Composable
    operator fun AnimatedContentScope.invoke(entry: NavBackStackEntry) =
        EmptyScreen(query.value, selectedFilter.value) {
            query.value = ""
            selectedFilter.value = "All"
            navController.popBackStack()
        }
}
