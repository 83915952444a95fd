/*
 * Checks whether offline elevation tiles cover an area around a chosen point and, when some are
 * missing, offers to download them. Four entry points each read a different stored position and
 * reach. Each shows a map-not-ready message when its position is null and otherwise hands off to
 * downloadElevation. That method builds a box and returns false at once if every grid point
 * already has coverage. It refuses when there is no network, and otherwise calls confirmDownload,
 * which lists the uncovered tiles, totals their sizes and shows a dialog whose download button
 * starts the transfer. A true result means the area is not ready yet: the position was missing,
 * the network was down, or a dialog is now pending.
 */
package com.dorvodor.photographertools.common.elevation

import android.app.Activity
import com.solriza.photo.StringUtils
import com.dorvodor.photographertools.common.DistanceUtils
import com.dorvodor.photographertools.common.MainActivity
import com.dorvodor.photographertools.common.StringResourceIds
import app.util.StringFormatter
import app.common.Dialogs
import app.common.AppHelper
import app.overlay.ShootState
import app.elevation.FileEntry
import app.hgt.TileNames
import app.geo.LatLng2
import app.geo.LatLngBounds2
import app.ephemeris.AirplaneAlertManager
import app.ephemeris.PlanSettings
import app.camera.GeodesicCalculator
import java.util.Locale

object ElevationDownloader {


    /**
     * Uses the alert location from AirplaneAlertManager and the last entry of
     * GeodesicCalculator.coarseThresholds as the reach; starting cancelled at true makes a missing
     * location return true, as in the other three entry points.
     */
    @JvmStatic
    fun downloadCameraElevation(activity: Activity, ignoreOnNetwork: Boolean): Boolean {
        var cancelled = true
        val bounds = AirplaneAlertManager.getAlertLocation()

        if (bounds != null) {
            cancelled = downloadElevation(
                activity,
                bounds,
                StringResourceIds.text_hgt_download_camera,
                GeodesicCalculator.coarseThresholds[GeodesicCalculator.coarseThresholds.size - 1].toDouble(),
                ignoreOnNetwork
            )
        } else {
            Dialogs.showMessageWithPositiveIfVisible(
                activity,
                StringResourceIds.menu_offline_elevation,
                StringResourceIds.error_map_not_ready,
                StringResourceIds.button_ok
            )
        }
        return cancelled
    }

    /**
     * Same flow for ShootState.targetCamera, with the reach taken from
     * PlanSettings.getHeightLimit(false); cancelled starts at false here, so the null branch has
     * to set true itself.
     */
    @JvmStatic
    fun downloadTargetElevation(activity: Activity, ignoreOnNetwork: Boolean): Boolean {
        val bounds = ShootState.targetCamera
        var cancelled = false

        if (bounds != null) {
            cancelled = downloadElevation(
                activity,
                bounds,
                StringResourceIds.text_hgt_download_camera,
                PlanSettings.getHeightLimit(false).toDouble(),
                ignoreOnNetwork
            )
        } else {
            Dialogs.showMessageWithPositiveIfVisible(
                activity,
                StringResourceIds.menu_offline_elevation,
                StringResourceIds.error_map_not_ready,
                StringResourceIds.button_ok

            )
            cancelled = true
        }
        return cancelled
    }

    /**
     * Same as the camera variant, but centred on ShootState.sceneTarget and naming the scene in
     * the download message.
     */
    @JvmStatic
    fun downloadSceneElevation(activity: Activity, ignoreOnNetwork: Boolean): Boolean {
        var cancelled = true
        val bounds = ShootState.sceneTarget

        if (bounds != null) {
            cancelled = downloadElevation(
                activity,
                bounds,
                StringResourceIds.text_hgt_download_scene,
                GeodesicCalculator.coarseThresholds[GeodesicCalculator.coarseThresholds.size - 1].toDouble(),
                ignoreOnNetwork
            )
        } else {
            Dialogs.showMessageWithPositiveIfVisible(
                activity,
                StringResourceIds.menu_offline_elevation,
                StringResourceIds.error_map_not_ready,
                StringResourceIds.button_ok
            )
        }
        return cancelled
    }

    /**
     * Centred on ShootState.baseTarget with coarseThresholds[4] as the reach, so that array needs
     * at least five entries for this call.
     */
    @JvmStatic
    fun downloadMapElevation(activity: Activity, ignoreOnNetwork: Boolean): Boolean {
        var cancelled = false

        val bounds = ShootState.baseTarget

        if (bounds != null) {
            cancelled = downloadElevation(
                activity,
                bounds,
                StringResourceIds.text_hgt_download_map,
                GeodesicCalculator.coarseThresholds[4].toDouble(),
                ignoreOnNetwork
            )
        } else {
            Dialogs.showMessageWithPositiveIfVisible(
                activity,
                StringResourceIds.menu_offline_elevation,
                StringResourceIds.error_map_not_ready,
                StringResourceIds.button_ok
            )
            cancelled = true
        }
        return cancelled
    }

    /**
     * True when every grid point that DistanceUtils.allMatch visits in the box already has local
     * coverage; integer tile coordinates are widened to doubles for LineOfSight.hasCoverage.
     */
    fun allWithinBounds(box: LatLngBounds2) =
        DistanceUtils.allMatch(box, this::isWithinBounds)

    private fun isWithinBounds(x: Int, y: Int) =
        LineOfSight.hasCoverage(x.toDouble(), y.toDouble())

    fun confirmDownload(
        activity: Activity,
        box: LatLngBounds2,
        textId: Int
    ): Boolean {
        // Only tiles without coverage are gathered, so a partly covered area asks just for the
        // missing files.
        val tiles = ArrayList<FileEntry>()
        var totalSize = 0L

        DistanceUtils.gridPoints(box, false).forEach { p ->
            val x = p.x
            val y = p.y
            val xd = x.toDouble()
            val yd = y.toDouble()
            if (!LineOfSight.hasCoverage(xd, yd)) {
                // The second field is left empty, and the cache key comes from ElevationService
                // for the same coordinates.
                val entry = FileEntry(
                    TileNames.tileName(x, y),
                    "",
                    x,
                    y,
                    ElevationService.getInstance().getCacheKey(xd, yd)
                )
                tiles.add(entry)
                totalSize += entry.fileSize
            }
        }

        val cancelled: Boolean

        // A zero total, including the case where no tile is missing, returns false without showing
        // any dialog.
        if (totalSize == 0L) {
            cancelled = false
        } else {
            // Sizes use powers of 1000 and strict comparisons: 2,500,000 bytes gives the download
            // label plus (2.50MB), 1500 gives (1.50KB), and exactly 1000 stays (1000B);
            // Locale.ENGLISH keeps a dot as the decimal separator.
            val size = if (totalSize > 1000000) {
                String.format(Locale.ENGLISH, "%s (%.2fMB)",
                    activity.getString(StringResourceIds.action_download),
                    totalSize / 1000000f)
            } else if (totalSize > 1000) {
                String.format(Locale.ENGLISH, "%s (%.2fKB)",
                    activity.getString(StringResourceIds.action_download),
                    totalSize / 1000f)
            } else {
                String.format(Locale.ENGLISH, "%s (%dB)",
                    activity.getString(StringResourceIds.action_download),
                    totalSize)
            }
            // inverseWithElevation fills dist for the southwest-to-northeast diagonal at zero
            // height; dist[0], scaled by 1000 and halved, is the distance shown in the message.
            val dist = DoubleArray(2)
            GeodesicCalculator.inverseWithElevation(
                box.southwest,
                0.0,
                box.northeast,
                0.0,
                dist
            )

            val message = activity.getString(StringResourceIds.message_hgt_usage) +
                activity.getString(StringResourceIds.separator_space) +
                StringFormatter.format(
                    activity.getString(StringResourceIds.message_hgt_download),
                    activity.getString(textId),
                    StringUtils.formatDistanceUnits(MainActivity.getUnitNames(), dist[0] * 1000 / 2))
            // The button labelled with the size starts LineOfSight.downloadElevationFiles with the
            // collected tiles, while cancel runs an empty action.
            Dialogs.showCustomButtonDialog(
                activity,
                StringResourceIds.menu_offline_elevation,
                message,
                { LineOfSight.downloadElevationFiles(activity, tiles) },
                size,
                {},
                StringResourceIds.action_cancel
            )
            // True is returned right after the dialog is shown, before the user picks either
            // button.
            cancelled = true
        }
        return cancelled
    }

    fun downloadElevation(
        activity: Activity,
        bl: LatLng2,
        textId: Int,
        hLimit: Double,
        ignoreOnNetwork: Boolean
    ): Boolean {
        // The box is built around the point, with hLimit as the extent passed to
        // DistanceUtils.boundsAround.
        val box = DistanceUtils.boundsAround(bl, hLimit)
        val cancelled: Boolean
        if (!allWithinBounds(box)) {
            // Without a network nothing is downloaded and true is returned; the offline-usage
            // message appears only when ignoreOnNetwork is true.
            if (!AppHelper.isNetworkAvailable(activity)) {
                if (ignoreOnNetwork) {
                    Dialogs.showTitledMessage(
                        activity,
                        StringResourceIds.toast_no_network,
                        activity.getString(StringResourceIds.message_hgt_usage),
                        StringResourceIds.button_ok
                    )
                }
                cancelled = true
            } else {
                cancelled = confirmDownload(activity, box, textId)
            }
        } else {
            cancelled = false
        }
        return cancelled
    }
}
