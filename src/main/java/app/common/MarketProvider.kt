/*
 * Always returns the fixed store number 5.
 */
package app.common

/**
 * The store this build is published in, as UpdateChecker numbers them: 1 Google Play, 2 Amazon,
 * 3 PDASSI, 4 Opera, 5 China. This is the China edition.
 */
object MarketProvider {
    fun getMarket(): Int = 5
}
