/*
 * Holds the fixed catalogue of seven tokenized assets that screens list, filter and detail. One
 * helper builds every entry and fills the shared fields, so only id, symbol, name, badge, colour
 * and status differ.
 */
package com.taltavan.app

import androidx.compose.ui.graphics.Color

val XStocks = listOf(
    xStock("apple-inc", "AAPLx", "Apple Inc.", "Stock", 0xFF2E7D32),
    xStock("tesla-inc", "TSLAx", "Tesla Inc.", "Stock", 0xFFC62828),
    xStock("nvidia-corp", "NVDAx", "NVIDIA Corp.", "Stock", 0xFF558B2F),
    xStock("spdr-spy", "SPYx", "SPDR S&P 500 ETF", "ETF", 0xFF1565C0),
    xStock("microsoft-corp", "MSFTx", "Microsoft Corp.", "Stock", 0xFF00838F, "Paused"),
    xStock("qqq-trust", "QQQx", "Invesco QQQ Trust", "ETF", 0xFF6A1B9A),
    xStock("amazon-com", "AMZNx", "Amazon.com Inc.", "Stock", 0xFFEF6C00, "Paused"),
)

/**
 * Status defaults to Tradable. The symbol also forms the swap pair, mint label and trail text, so
 * SPYx yields mint-SPYx.
 */
private fun xStock(id: String, symbol: String, name: String, badge: String, color: Long, status: String = "Tradable") = XStock(
    id, symbol, name, "Backed Finance", status, badge, "Not offered to US persons", "Backed",
    "https://backed.fi/$id", "https://jup.ag/swap/USDC-$symbol", "mint-$symbol", "May 7, 2025 10:30 AM UTC",
    "May 7, 2025 11:30 AM UTC", "Tokenized $name", Color(color),
    listOf(TrailPoint("Listed", "$symbol listed", "https://backed.fi/$id", "May 1, 2025")),
)
