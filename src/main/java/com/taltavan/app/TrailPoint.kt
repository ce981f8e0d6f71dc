/*
 * Immutable record of one trail entry with its label, title, link and timestamp text.
 */
package com.taltavan.app

data class TrailPoint(val label: String, val title: String, val url: String, val timestamp: String)
