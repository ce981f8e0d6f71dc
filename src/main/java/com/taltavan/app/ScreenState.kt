/*
 * Holds the UI's mutable Compose state: the stock list, API status text, watchlist ids and
 * signed-identity details, so composables reading them recompose on change.
 */
package com.taltavan.app

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class ScreenState {
    var stocks by mutableStateOf(XStocks)
    var apiStatus by mutableStateOf("Loading Railway source")
    /**
     * Observable list, so adding or removing ids triggers recomposition without reassigning.
     */
    val watchlistIds = mutableStateListOf("apple-inc", "tesla-inc", "nvidia-corp", "spdr-spy", "microsoft-corp")
    var signedIdentity by mutableStateOf(false)
    var signedWallet by mutableStateOf("7xB3...sAkP")
    var signedMessage by mutableStateOf("xStock Lens local review")
    var signedAt by mutableStateOf("May 7, 2025 10:32 AM UTC")
}
