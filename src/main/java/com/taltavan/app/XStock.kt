/*
 * Immutable record for one listed stock, holding identity and name text, status and badge strings,
 * source links, mint, timing strings, a display color and its ordered TrailPoint list.
 */
package com.taltavan.app

import androidx.compose.ui.graphics.Color

data class XStock(
    val id: String,
    val symbol: String,
    val name: String,
    val issuer: String,
    val status: String,
    val badge: String,
    val availabilityNote: String,
    val sourceName: String,
    val sourceUrl: String,
    val jupiterUrl: String,
    val mint: String,
    val lastSeen: String,
    val refreshAt: String,
    val notes: String,
    val color: Color,
    val trail: List<TrailPoint>
)
