package com.taltavan.app

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

/**
 * Every route receives these same state holders, so edits on one screen show on the others.
 */
private class TaltaVanAppContent(
  private val currentRoute: String,
  private val navController: NavHostController,
  private val selectedTab: MutableState<String>,
  private val query: MutableState<String>,
  private val selectedFilter: MutableState<String>,
  private val state: ScreenState,
) {
  @Composable
  operator fun invoke() {
    Scaffold(
      topBar = { TopBarContent(currentRoute, navController) },
      bottomBar = { BottomBarContent(selectedTab, navController) },
    ) { padding ->
      Box(modifier = Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.TopStart) {
        // This start destination must exactly match one of the route strings below, or the graph
        // cannot be built.
        NavHost(navController = navController, startDestination = "watchlist") {
          composable("watchlist") { WatchlistRoute(state, navController) }
          composable("discover") { DiscoverRoute(state, query, selectedFilter, navController) }
          composable("sources") { SourcesRoute(state) }
          composable("identity") { IdentityRoute(state, navController) }
          // The id segment is required, so navigating to a bare "detail" matches no destination.
          // NavType.StringType keeps the value as text.
          composable("detail/{id}", arguments = listOf(navArgument("id") { type = NavType.StringType })) {
            DetailRoute(state, navController)
          }
          composable("edit") { EditRoute(state, navController) }
          composable("receipt/{id}", arguments = listOf(navArgument("id") { type = NavType.StringType })) {
            ReceiptRoute(state, navController)
          }
          composable("sign") { SignRoute(state, navController) }
          composable("empty") { EmptyRoute(query, selectedFilter, navController) }
        }
      }
    }
  }
}
