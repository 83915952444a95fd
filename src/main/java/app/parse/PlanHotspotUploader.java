/*
 * Builds a "PlanHotspot" ParseObject from a locked plan's camera and scene setup and queues it for
 * upload. uploadPlanHotspot reads the plan, the marker at the shoot state's target camera, the
 * current user, a device id and the app version, writing each value under its own key. getAppName
 * supplies an app label from the main activity's theme index. Optional values are left out rather
 * than written as zero. saveEventually is called without a callback, so nothing here learns
 * whether the upload failed.
 */
package app.parse;

import com.parse.ParseGeoPoint;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.solriza.photo.StringUtils;
import com.solriza.photo.entity.Marker;
import com.solriza.photo.entity.Plan;
import com.dorvodor.photographertools.common.MainActivity;
import com.dorvodor.photographertools.common.MapProviders;
import com.dorvodor.photographertools.common.NearestMarker;
import com.dorvodor.photographertools.common.VelnoTraApp;

import java.util.Date;

import app.camera.PanoramaCalculator;
import app.common.AppInfo;
import app.common.UpdateChecker;
import app.overlay.ShootState;

public final class PlanHotspotUploader {
    /**
     * Singleton instance, used here so the static method can reach the private getAppName.
     */
    public static final PlanHotspotUploader INSTANCE = new PlanHotspotUploader();

    private PlanHotspotUploader() {
    }

    /**
     * Maps theme indexes 1 through 4 to fixed labels. Any other index yields an empty string,
     * which is still stored under "app".
     */
    private final String getAppName() {
        int themeIndex = MainActivity.getInstance().getThemeIndex();
        if (themeIndex == 1) {
            return "Velnotra";
        }
        if (themeIndex == 2) {
            return "Velnotra Pro";
        }
        if (themeIndex == 3) {
            return "Velnotra China";
        }
        if (themeIndex != 4) {
            return "";
        }
        return "Velnotra All";
    }

    /**
     * Stores the plan's camera and scene setup as a "PlanHotspot" object, only when both
     * the camera and the scene are locked.
     */
    public static final void uploadPlanHotspot(Plan plan) {
        // A null plan is skipped along with unlocked ones.
        if (plan != null && plan.isCameraLocked() && plan.isSceneLocked()) {
            ParseObject parseObject = new ParseObject("PlanHotspot");
            StringUtils stringUtils = StringUtils.INSTANCE;
            parseObject.put("camera_location", new ParseGeoPoint(MapProviders.Companion.roundCoordinate(plan.getCameraLat()), MapProviders.Companion.roundCoordinate(plan.getCameraLng())));
            // A camera height of exactly 0.0 is treated as unset, and the key is omitted.
            if (plan.getCameraHeight() != 0.0d) {
                parseObject.put("camera_height", stringUtils.roundToPrecision(plan.getCameraHeight()));
            }
            Marker markerAt = NearestMarker.getMarkerAt(ShootState.INSTANCE.getTargetCamera());
            // Marker height is written when it is nonzero or when it counts from sea level, so a
            // sea-level marker at 0 still stores 0. The value is divided by 1000 before rounding;
            // for example, 2500 becomes 2.5.
            if (markerAt != null && (markerAt.getHeightAbove() != 0.0d || markerAt.isFromSeaLevel())) {
                parseObject.put("marker_height", stringUtils.roundToPrecision(markerAt.getHeightAbove() / 1000.0d));
                parseObject.put("from_sea_level", markerAt.isFromSeaLevel());
            }
            if (plan.isSceneLocked()) {
                parseObject.put("scene_location_lat", MapProviders.Companion.roundCoordinate(plan.getSceneLat()));
                parseObject.put("scene_location_lng", MapProviders.Companion.roundCoordinate(plan.getSceneLng()));
                if (plan.getSceneHeight() != 0.0d) {
                    parseObject.put("scene_height", stringUtils.roundToPrecision(plan.getSceneHeight()));
                }
            }
            // Only a plan that does not auto-update stores its current time; an auto-updating plan
            // stores none.
            if (!plan.isAutoUpdate()) {
                parseObject.put("plan_time", new Date(plan.getCurrentTime()));
            }
            parseObject.put("center_bearing", stringUtils.roundToPrecision(plan.getCenterBearing()));
            parseObject.put("center_elevation", stringUtils.roundToPrecision(plan.getCenterElevation()));
            parseObject.put("camera_orientation", plan.isCameraOrientation());
            // The stored value is the result of focalFromAngle for the horizontal angle, with the
            // orientation flag negated.
            parseObject.put("angle_of_view", stringUtils.roundToPrecision(PanoramaCalculator.INSTANCE.focalFromAngle(plan.getHorizontalAngleOfView(), !plan.isCameraOrientation())));
            ParseUser currentUser = MarkerRepository.INSTANCE.currentUser();
            if (currentUser != null) {
                parseObject.put("user", currentUser);
            }
            parseObject.put("unique_id", UpdateChecker.Companion.getOrCreateId(VelnoTraApp.companion.getDataAccess()));
            parseObject.put("app", INSTANCE.getAppName());
            String appVersion = AppInfo.getAppVersion(MainActivity.getInstance());
            if (appVersion != null) {
                parseObject.put("version", appVersion);
            }
            // saveEventually queues the save in the Parse SDK and retries it when a connection is
            // available.
            parseObject.saveEventually();
        }
    }
}
