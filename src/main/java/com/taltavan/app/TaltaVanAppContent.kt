/*
 * Builds a Compose UI for browsing stock entries, keeping a watchlist and signing an identity.
 * TaltaVanApp remembers the navigation controller, selected tab, search query, filter and one
 * ScreenState, and passes them all to TaltaVanAppContent. That class lays out a Scaffold with a
 * top bar, a four-tab bottom bar and a NavHost of nine routes, each handed to a route object. The
 * screen functions below take the same ScreenState and change it directly (watchlist ids, signing
 * fields), and they move between screens only through the NavHostController.
 */
package com.taltavan.app

import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.*
import androidx.compose.material3.*
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.*
import androidx.navigation.navArgument
import java.time.ZoneOffset.UTC
import java.time.ZonedDateTime
import java.util.Locale

@Composable
fun TaltaVanApp() {
  val navController = rememberNavController()
  val selectedTab = remember { mutableStateOf("watchlist") }
  val query = remember { mutableStateOf("") }
  val selectedFilter = remember { mutableStateOf("All") }
  val state = remember { ScreenState() }
  // This is the route pattern, not the filled path: a detail page reports "detail/{id}". It falls
  // back to "watchlist" before the back stack has an entry.
  val currentRoute = navController.currentBackStackEntryAsState().value?.destination?.route ?: "watchlist"
  // A new TaltaVanAppContent is built on each recomposition, and the trailing () runs its invoke.
  MaterialTheme { TaltaVanAppContent(currentRoute, navController, selectedTab, query, selectedFilter, state)() }
}

/**
 * These routes must match the tab destinations in the NavHost. TopBarContent also uses this list
 * to decide when to show Back.
 */
private val navItems = listOf(
  NavItem("watchlist", "Watchlist", Icons.Filled.Star),
  NavItem("discover", "Discover", Icons.Filled.Search),
  NavItem("sources", "Sources", Icons.Filled.Info),
  NavItem("identity", "Identity", Icons.Filled.Person),
)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBarContent(currentRoute: String, navController: NavHostController) {
  // The title is the route's first segment, capitalised: "receipt/{id}" becomes "Receipt" and
  // "watchlist" becomes "Watchlist".
  TopAppBar({ Text(currentRoute.substringBefore('/').replaceFirstChar { it.uppercase() }) }, navigationIcon = {
    if (navItems.none { it.route == currentRoute }) {
      IconButton({ navController.popBackStack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }
    }
  })
}

@Composable
fun BottomBarContent(selectedTab: MutableState<String>, navController: NavHostController) {
  NavigationBar {
    navItems.forEach { item ->
      NavigationBarItem(selectedTab.value == item.route, {
        selectedTab.value = item.route
        // popUpTo("watchlist") drops everything above the start tab, so switching tabs does not
        // grow the stack. launchSingleTop stops a second copy when the current tab is tapped
        // again.
        navController.navigate(item.route) { popUpTo("watchlist"); launchSingleTop = true }
      }, { Icon(item.icon, null) }, label = { Text(item.label) })
    }
  }
}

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
        // "watchlist" must stay the start destination, because the bottom bar's popUpTo and the
        // currentRoute fallback both rely on it.
        NavHost(navController = navController, startDestination = "watchlist") {
          composable("watchlist") { with(WatchlistRoute(state, navController)) { invoke(it) } }
          composable("discover") { with(DiscoverRoute(state, query, selectedFilter, navController)) { invoke(it) } }
          composable("sources") { with(SourcesRoute(state)) { invoke(it) } }
          composable("identity") { with(IdentityRoute(state, navController)) { invoke(it) } }
          // Callers fill the {id} placeholder, for example navigate("detail/$id").
          composable("detail/{id}", arguments = listOf(navArgument("id") { type = NavType.StringType })) {
            with(AssetDetailRoute(state, navController)) { invoke(it) }
          }
          composable("edit") { with(WatchlistEditRoute(state, navController)) { invoke(it) } }
          composable("receipt/{id}", arguments = listOf(navArgument("id") { type = NavType.StringType })) {
            with(ReviewReceiptRoute(state, navController)) { invoke(it) }
          }
          composable("sign") { with(SignRoute(state, navController)) { invoke(it) } }
          composable("empty") { with(EmptyRoute(query, selectedFilter, navController)) { invoke(it) } }
        }
      }
    }
  }
}

/**
 * The shared 8dp spacing is used both vertically in Page and horizontally in rows.
 */
private val gap = Arrangement.spacedBy(8.dp)

/**
 * Every screen sits in a scrollable column with 16dp padding, so long lists and traces stay
 * reachable.
 */
@Composable
private fun Page(content: @Composable ColumnScope.() -> Unit) =
  Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp), gap, content = content)

@Composable
private fun StockRow(stock: XStock, onClick: () -> Unit) = Row(Modifier.clickable(onClick = onClick), gap) {
  Text(stock.symbol, color = stock.color)
  Text(stock.name)
  Text(stock.status)
}

/**
 * remove returns false when the id is absent, and only then is it added. Each call flips
 * membership: absent becomes present, present is removed.
 */
private fun toggleWatchlist(state: ScreenState, id: String) {
  if (!state.watchlistIds.remove(id)) state.watchlistIds.add(id)
}

@Composable
fun WatchlistScreen(state: ScreenState, navController: NavHostController) = Page {
  // Rows follow the watchlist's own order. Ids with no matching stock are skipped silently.
  state.watchlistIds.forEach { id ->
    state.stocks.find { it.id == id }?.let { StockRow(it) { navController.navigate("detail/$id") } }
  }
  Button(onClick = { navController.navigate("edit") }) { Text("Edit") }
}

@Composable
fun DiscoverScreen(
  state: ScreenState,
  query: String,
  onQueryChange: (String) -> Unit,
  selectedFilter: String,
  onFilterChange: (String) -> Unit,
  onStockClick: (String) -> Unit,
  onEmptyClick: () -> Unit,
) = Page {
  TextField(query, onQueryChange, label = { Text("Search") })
  Row(horizontalArrangement = gap) {
    (listOf("All") + state.stocks.map { it.badge }.distinct()).forEach { filter ->
      FilterChip(filter == selectedFilter, { onFilterChange(filter) }, { Text(filter) })
    }
  }
  // A stock must pass both the badge filter and the text search. An empty query matches every
  // stock, because contains("") is true.
  val matches = state.stocks.filter {
    (selectedFilter == "All" || it.badge == selectedFilter) &&
      (it.symbol.contains(query, ignoreCase = true) || it.name.contains(query, ignoreCase = true))
  }
  matches.forEach { StockRow(it) { onStockClick(it.id) } }
  // The empty-result hint is the way into the "empty" route.
  if (matches.isEmpty()) Text("No matches", Modifier.clickable(onClick = onEmptyClick))
}

@Composable
fun EmptyScreen(query: String, selectedFilter: String, onClearSearch: () -> Unit) = Page {
  Text("Nothing matches \"$query\" in $selectedFilter.")
  Button(onClick = onClearSearch) { Text("Clear search") }
}

@Composable
fun AssetDetailScreen(stock: XStock, state: ScreenState, navController: NavHostController) = Page {
  with(stock) {
    Text("$symbol  $name")
    Text("Issuer: $issuer\nStatus: $status\nBadge: $badge\n$availabilityNote\nSource: $sourceName")
    Text("Jupiter: $jupiterUrl\nMint: $mint\nLast seen: $lastSeen\nRefresh at: $refreshAt\n$notes")
    trail.forEach { Text("${it.label}: ${it.title}\n${it.url}\n${it.timestamp}") }
  }
  Button(onClick = { toggleWatchlist(state, stock.id) }) {
    // The label is read at composition, so it reflects membership as of the last recomposition.
    Text(if (stock.id in state.watchlistIds) "Remove from watchlist" else "Add to watchlist")
  }
  Button(onClick = { navController.navigate("receipt/${stock.id}") }) { Text("Review receipt") }
}

@Composable
fun WatchlistEditScreen(state: ScreenState, navController: NavHostController) = Page {
  state.stocks.forEach { stock ->
    val checked = stock.id in state.watchlistIds
    // The whole row is the touch target. The Checkbox has a null onCheckedChange, so it only
    // displays the state and does not handle clicks itself.
    Row(Modifier.toggleable(checked) { toggleWatchlist(state, stock.id) }, gap) {
      Checkbox(checked, onCheckedChange = null)
      Text(stock.symbol)
      Text(stock.name)
    }
  }
  Button(onClick = { navController.popBackStack() }) { Text("Done") }
}

/**
 * This block is shared by the receipt, identity and sign screens; only onSign differs. Wallet and
 * message are displayed here but never set in this code.
 */
@Composable
private fun Signature(state: ScreenState, onSign: () -> Unit) {
  Text(if (state.signedIdentity) "Signed at: ${state.signedAt}" else "Not signed")
  Text("Wallet: ${state.signedWallet}\nMessage: ${state.signedMessage}")
  Button(onClick = onSign) { Text("Sign") }
}

@Composable
fun ReviewReceiptScreen(stock: XStock, state: ScreenState, navController: NavHostController) = Page {
  Text("${stock.symbol}\nMint: ${stock.mint}\nSource: ${stock.sourceName}\nLast seen: ${stock.lastSeen}")
  Signature(state) { navController.navigate("sign") }
}

@Composable
fun IdentityScreen(state: ScreenState, navController: NavHostController) = Page {
  Signature(state) { navController.navigate("sign") }
}

@Composable
fun SignScreen(state: ScreenState, navController: NavHostController) = Page {
  Signature(state) {
    state.signedIdentity = true
    // The timestamp is formatted in UTC with US month names: abbreviated month, day, year, 12-hour
    // hour, minute and uppercase AM/PM.
    state.signedAt = "%tb %<te, %<tY %<tl:%<tM %<Tp UTC".format(Locale.US, ZonedDateTime.now(UTC))
    // Popping returns to whichever screen pushed "sign", either the receipt or the identity
    // screen.
    navController.popBackStack()
  }
}

@Composable
fun SourcesScreen(state: ScreenState) = Page {
  Text(state.apiStatus)
  // There is one entry per stock, so a source shared by several stocks is listed once for each of
  // them.
  state.stocks.forEach { Text("${it.sourceName}: ${it.sourceUrl}\nLast seen: ${it.lastSeen}\nRefresh at: ${it.refreshAt}") }
}
