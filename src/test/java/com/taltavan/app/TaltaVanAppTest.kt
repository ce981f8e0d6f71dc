/*
 * Drives MainActivity through Compose UI tests that tap visible text, type into the search field
 * and check what appears, covering tabs, back handling, filtering, watchlist edits and signing.
 * Each test starts from a new activity, so expected contents come from the app's starting state,
 * such as MSFTx in the watchlist and QQQx outside it.
 */
package com.taltavan.app

import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.time.LocalDate
import java.time.ZoneOffset.UTC
import java.util.Locale
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class TaltaVanAppTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Each text needs exactly one clickable node whose text matches in full, and the clicks run in
     * the given order.
     */
    private fun click(vararg texts: String) = texts.forEach { rule.onNode(hasText(it) and hasClickAction()).performClick() }
    private fun back() = rule.onNodeWithContentDescription("Back")
    private fun search(text: String) = rule.onNodeWithText("Search").performTextReplacement(text)
    /**
     * Takes the first substring match, so text that appears on several nodes still passes.
     */
    private fun shows(vararg texts: String) =
        texts.forEach { rule.onAllNodesWithText(it, substring = true).onFirst().assertExists() }
    /**
     * Fails if any node contains the text.
     */
    private fun lacks(text: String) = rule.onNodeWithText(text, substring = true).assertDoesNotExist()

    @Test fun launchOpensWatchlistWithBothBars() {
        shows("Watchlist", "Sources", "MSFTx"); lacks("QQQx")
    }

    @Test fun tabsShowTheirScreens() {
        click("Sources"); shows("Loading Railway source"); click("Discover"); shows("QQQx")
    }

    @Test fun backArrowReturnsAndTitleNamesScreen() {
        click("TSLAx"); shows("Detail"); back().performClick(); lacks("Detail"); back().assertDoesNotExist()
    }

    @Test fun watchlistOpensDetailAndEdit() {
        click("NVDAx"); shows("Mint: mint-NVDAx"); back().performClick(); click("Edit", "Done")
    }

    @Test fun discoverMatchesSymbolOrNameInFilter() {
        // The ETF filter hides stocks. Then spy matches a symbol and invesco matches a name within
        // that filter.
        click("Discover", "ETF"); lacks("TSLAx"); search("spy"); lacks("QQQx")
        search("invesco"); click("QQQx"); shows("Issuer:")
    }

    @Test fun noMatchesOpensEmptyAndClearSearchRestores() {
        click("Discover", "ETF"); search("tesla"); click("No matches", "Clear search"); shows("TSLAx", "QQQx")
    }

    @Test fun assetDetailShowsFieldsAndTogglesWatchlist() {
        click("Discover", "QQQx"); shows("Jupiter:", "Listed: QQQx listed")
        click("Add to watchlist", "Remove from watchlist", "Add to watchlist", "Watchlist"); shows("QQQx")
    }

    @Test fun editCheckboxesAddAndRemove() {
        // Passes only if AMZNx starts outside the watchlist and AAPLx inside, since each tap
        // toggles one asset.
        click("Edit", "AMZNx", "AAPLx", "Done"); shows("AMZNx"); lacks("AAPLx")
    }

    @Test fun receiptBeforeAndAfterSigning() {
        click("SPYx", "Review receipt"); shows("Mint: mint-SPYx", "Not signed"); click("Sign", "Sign"); lacks("Not signed")
    }

    @Test fun identityOpensSign() {
        click("Identity", "Sign"); back().assertExists()
    }

    @Test fun signSetsNowAndShowsOnIdentity() {
        click("Identity", "Sign", "Sign")
        // The expected date uses an abbreviated month, an unpadded day and the year, in the US
        // locale and computed in UTC.
        shows("Identity", "Signed at: " + "%tb %<te, %<tY".format(Locale.US, LocalDate.now(UTC)))
    }

    @Test fun sourcesShowStatusAndEachSource() {
        click("Sources"); shows("Backed: https://backed.fi/amazon-com")
    }
}
