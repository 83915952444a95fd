/*
 * Sends a hotspot submission and reports the outcome. An instance holds the edit activity, the
 * title and the newline-joined categories, and perform runs when the user confirms. perform sends
 * them through HotspotApi with a SubmitCallback built from the same objects that submitResultOf
 * takes. showSubmitResult closes the edit screen, shows a dialog on MainActivity according to the
 * result code, and schedules a refresh for successful outcomes. refreshAfterSubmit tracks the
 * record and may start a sync.
 */
package com.dorvodor.photographertools.common;

import core.AppMode;
import core.SubmissionTracker;
import core.SyncManager;

import app.common.DialogUtils;

import model.SubmissionRecord;

import java.util.UUID;

import util.Action;

import support.HotspotApi;


import com.dorvodor.photographertools.common.tool.SessionFactory;

class HotspotSubmit implements Action {
    final HotspotActivity hotspotActivity;
    final String name;
    /**
     * Newline-separated category values built by HotspotActivity.submitHotspot. It is turned into
     * a String only when perform sends it.
     */
    final StringBuilder sbCategories;

    HotspotSubmit(HotspotActivity hotspotActivity, String name, StringBuilder sbCategories) {
        this.hotspotActivity = hotspotActivity;
        this.name = name;
        this.sbCategories = sbCategories;
    }

    // Static entry points used by the callback classes
    public static void refreshOf(SubmissionRecord record, MainActivity activity) {
        refreshAfterSubmit(record, activity);
    }

    public static void submitResultOf(HotspotSubmit submit, MainActivity activity, UUID sessionId, SubmissionRecord record, Integer what, String error) {
        submit.showSubmitResult(activity, sessionId, record, what, error);
    }

    private static void refreshAfterSubmit(SubmissionRecord record, MainActivity activity) {
        // Every record is tracked. A sync start and flush follow only when the current mode equals
        // PREMIUM's ordinal, no trial is active and no sync is already running.
        SubmissionTracker.track(record);

        if (AppMode.PREMIUM.ordinal() == AppMode.currentMode() && !MainActivity.isTrialActive() && !MainActivity.isSyncing()) {
            SyncManager syncManager = activity.dataStore.getSyncManager();
            syncManager.start();
            syncManager.flush();
        }
    }

    private void showSubmitResult(MainActivity activity, UUID sessionId, SubmissionRecord record, Integer what, String error) {
        // The edit screen is finished before any dialog appears, so dialogs are shown on
        // MainActivity, while text is still read from hotspotActivity's resources.
        hotspotActivity.finish();
        boolean doRefresh = true;

        activity.onUuidReceived(sessionId);
        // Result codes: -2 and below show the supplied error, -1 the duplicate message, 0 thanks
        // plus "exists", 1 or 2 thanks plus "first", and 3 or more thanks plus "approved". For
        // example, what = 2 fails the first three tests and matches what < 3.
        if (what <= -2) {
            DialogUtils.showTitledMessage(activity, R.string.title_hotspot, error, R.string.action_close);
            doRefresh = false;
        } else if (what == -1) {
            DialogUtils.showTitledMessage(activity, R.string.title_hotspot, hotspotActivity.getString(R.string.message_hotspot_submit_duplicate), R.string.action_close);
            doRefresh = false;
        } else if (what == 0) {
            DialogUtils.showTitledMessage(activity, R.string.title_hotspot, hotspotActivity.getString(R.string.message_hotspot_submit_thank_you) + hotspotActivity.getString(R.string.separator_space)
            + hotspotActivity.getString(R.string.message_hotspot_submit_exist), R.string.action_close);
        } else if (what < 3) {
            DialogUtils.showTitledMessage(activity, R.string.title_hotspot, hotspotActivity.getString(R.string.message_hotspot_submit_thank_you) + hotspotActivity.getString(R.string.separator_space)
                    + hotspotActivity.getString(R.string.message_hotspot_submit_first), R.string.action_close);
        } else {
            DialogUtils.showTitledMessage(activity, R.string.title_hotspot, hotspotActivity.getString(R.string.message_hotspot_submit_thank_you) + hotspotActivity.getString(R.string.separator_space)
                    + hotspotActivity.getString(R.string.message_hotspot_submit_approved), R.string.action_close);
        }

        // Only the three thank-you outcomes queue UiRefreshTask with the record on MainActivity's
        // UI thread.
        if (doRefresh) {
            activity.runOnUiThread(new UiRefreshTask(record, activity));
        }
    }

    private static final int MIX_KEY = 0x23d8aa62;

    // XORs each byte of the value with the low byte of the key
    private static int mixBytes(int i) {
        int[] ints = {i & 0xff, (i >> 8) & 0xff, (i >> 16) & 0xff, (i >> 24) & 0xff};
        int key = MIX_KEY;
        for (int j = 0; j < ints.length; j++) {
            ints[j] = ints[j] ^ key;
        }
        // Masking each element to its low byte before shifting keeps the key's upper bits out of
        // the packed result.
        return ints[0] & 0xff | (ints[1] & 0xff) << 8 | (ints[2] & 0xff) << 16 | (ints[3] & 0xff) << 24;
    }

    @Override
    public void perform() {
        // The MainActivity instance, a fresh tracking id and a record from SessionFactory are
        // gathered first, then sent with the name and categories. The reply goes to a
        // SubmitCallback holding this action, that activity, the id and the record.
        MainActivity activity = MainActivity.getInstance();
        UUID sessionId = activity.newTrackingId();
        SubmissionRecord record = SessionFactory.create();
        HotspotApi.sendSubmission(record, name, sbCategories.toString(),
                new SubmitCallback(HotspotSubmit.this, activity, sessionId, record));
    }
}
