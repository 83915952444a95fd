/*
 * Describes one map tile source: the constructors fix its title, type, URL, server part and zoom
 * range, and optional settings are applied afterwards through methods that return the same
 * instance, so calls chain.
 */
package com.dorvodor.photographertools.common

class TileSource {

    val title: String
    val type: Int
    val url: String
    val serverPart: String
    val minZoom: Int
    val maxZoom: Int
    /**
     * Referer, overlay, cache and approval change only through the chained methods below,
     * subdomain only through the second constructor; attribution alone has a public setter.
     */
    var referer: String? = null
        private set
    var attribution: String? = null
    var overlay: Boolean = false
        private set
    var subdomain: String? = null
        private set
    /** Tiles of this source are kept in an MBTiles cache as they are fetched. */
    var cache: Boolean = false
        private set
    /** The map approval number shown with the tiles (map sources in China). */
    var approval: String? = null
        private set

    constructor(title: String, type: Int, url: String, serverPart: String, minZoom: Int, maxZoom: Int) {
        this.title = title
        this.type = type
        this.url = url
        this.serverPart = serverPart
        this.minZoom = minZoom
        this.maxZoom = maxZoom
    }

    /**
     * Same as the first constructor but also stores a subdomain, which stays null when the first
     * one is used.
     */
    constructor(title: String, type: Int, url: String, subdomain: String?, serverPart: String, minZoom: Int, maxZoom: Int) {
        this.title = title
        this.type = type
        this.url = url
        this.serverPart = serverPart
        this.minZoom = minZoom
        this.maxZoom = maxZoom
        this.subdomain = subdomain
    }

    /**
     * Returns this for chaining, e.g. TileSource(...).setReferer(r).setOverlay(true).
     */
    fun setReferer(referer: String?): TileSource {
        this.referer = referer
        return this
    }

    fun setOverlay(overlay: Boolean): TileSource {
        this.overlay = overlay
        return this
    }

    fun withCache(cache: Boolean): TileSource {
        this.cache = cache
        return this
    }

    fun withApproval(approval: String?): TileSource {
        this.approval = approval
        return this
    }
}
