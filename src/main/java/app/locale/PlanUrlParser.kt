/*
 * Reads a shared plan link into a Plan and, optionally, a Marker. The parser writes each
 * recognised parameter straight onto the given plan, in the order the parameters appear. It then
 * fills in a map center if none was set, and returns a marker only when an icon id was given. Text
 * that lacks the scheme still runs the center fallback.
 */
package app.locale

import com.solriza.photo.StringUtils
import com.solriza.photo.entity.Marker
import com.solriza.photo.entity.Plan

import app.geo.LatLng2
import app.geo.MaidenheadLocator

import java.io.UnsupportedEncodingException
import java.net.URLDecoder

object PlanUrlParser {
    /**
     * Only text with exactly this prefix is parsed; anything else leaves the parameters unread.
     */
    private const val SCHEME = "velnotra://"

    @JvmStatic
    fun parsePlanUrl(url: String, plan: Plan): Marker? {
        val marker = Marker()
        if (url.startsWith(SCHEME)) {
            // Parameters after the prefix are separated by "&". Trailing empty pieces are dropped,
            // so a link ending in "&" adds no extra entry.
            val params = url.substring(SCHEME.length).split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (param in params) {
                // Only name=value pairs with exactly two parts are used. "nm=" splits to just
                // "nm", and "a=b=c" gives three parts, so both are skipped. An unknown name falls
                // through the when without effect, and a repeated name overwrites the earlier
                // value.
                val nv = param.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (nv.size == 2) {
                    when (nv[0]) {
                        "nm" -> {
                            // Decodes percent escapes and "+" as in form encoding. A malformed
                            // escape keeps the raw text, while an unsupported charset leaves the
                            // title unchanged.
                            try {
                                plan.displayTitle = URLDecoder.decode(nv[1], "UTF-8")
                            } catch (ignored: UnsupportedEncodingException) {
                            } catch (ignored: IllegalArgumentException) {
                                plan.displayTitle = nv[1]
                            }
                        }
                        "ml" -> {
                            // Map center
                            val latLng = parseLatLng(nv[1])
                            if (latLng != null) {
                                plan.setCenterLatLngW(latLng.latitude, latLng.longitude)
                            }
                        }
                        "mz" -> {
                            // Map zoom
                            var value = StringUtils.parseDouble(nv[1])
                            // A zero zoom is stored as -1 rather than 0.
                            if (value == .0) value = -1.0
                            plan.zoom = value
                        }
                        "mt" -> {
                            // Map tilt
                            plan.tilt = StringUtils.parseDouble(nv[1])
                        }
                        "mb" -> {
                            // Map bearing
                            plan.bearing = StringUtils.parseDouble(nv[1])
                        }
                        "pc" -> {
                            // Camera location
                            val latLng = parseLatLng(nv[1])
                            if (latLng != null) {
                                plan.setCameraLatLngW(latLng.latitude, latLng.longitude)
                                // Locking is tied to a parsed location, so a camera value that
                                // does not parse leaves the lock untouched.
                                plan.isCameraLocked = true
                            }
                        }
                        "ps" -> {
                            // Scene location
                            val latLng = parseLatLng(nv[1])
                            if (latLng != null) {
                                plan.setSceneLatLngW(latLng.latitude, latLng.longitude)
                                plan.isSceneLocked = true
                            }
                        }
                        "pt" -> {
                            // Date and time
                            plan.currentTime = StringUtils.parseLong(nv[1])
                            // A fixed time from the link turns automatic time updating off.
                            plan.isAutoUpdate = false
                        }
                        "ca" -> {
                            // Camera angle
                            plan.horizontalAngleOfView = StringUtils.parseDouble(nv[1])
                        }
                        "co" -> {
                            // Camera orientation
                            plan.isCameraOrientation = "1" == nv[1]
                        }
                        "cb" -> {
                            // Camera bearing
                            plan.centerBearing = StringUtils.parseDouble(nv[1])
                        }
                        "ce" -> {
                            // Camera elevation
                            plan.centerElevation = StringUtils.parseDouble(nv[1])
                        }
                        "ch" -> {
                            // Height above
                            plan.cameraHeight = StringUtils.parseDouble(nv[1])
                        }
                        "cs" -> {
                            // Scene height above
                            plan.sceneHeight = StringUtils.parseDouble(nv[1])
                        }
                        "cm" -> {
                            // Marker above
                            marker.isFromSeaLevel = !nv[1].startsWith("+")
                            marker.heightAbove = StringUtils.parseDouble(nv[1])
                        }
                        "ci" -> {
                            // Marker icon id
                            marker.iconID = StringUtils.parseInt(nv[1])
                        }
                        "tm" -> {
                            // Tools mode
                            plan.toolsMode = StringUtils.parseInt(nv[1])
                        }
                        "em" -> {
                            // Ephemeris mode
                            plan.ephemerisMode = StringUtils.parseInt(nv[1])
                        }
                    }
                }
            }
        }

        // With no map view ("ml"), the map centres on the camera, else the scene.
        if (plan.centerLatW == 0.0 && plan.centerLngW == 0.0) {
            if (plan.isCameraLocked) plan.setCenterLatLngW(plan.cameraLatW, plan.cameraLngW)
            else if (plan.isSceneLocked) plan.setCenterLatLngW(plan.sceneLatW, plan.sceneLngW)
        }

        // An icon id of 0, including when "ci" is absent, means no marker is returned. Otherwise
        // the marker is placed at the plan's camera position.
        return if (marker.iconID == 0) null else {
            marker.setLatLng(plan.cameraLat, plan.cameraLng)
            marker
        }
    }

    /**
     * Tries LatLng2's own text format first and falls back to a Maidenhead locator only if that
     * yields null. An IllegalArgumentException from either parser yields null.
     */
    fun parseLatLng(value: String): LatLng2? {
        try {
            // First try single string
            val latLng = LatLng2.parse(value)
            if (latLng != null) return latLng

            // Then try Maidenhead locator
            return MaidenheadLocator.decode(value)
        } catch (ignored: IllegalArgumentException) {
        }

        return null
    }

}
