/*
 * Drives the edit screen for one hotspot record, which comes from MainActivity's shared current
 * hotspot or is created empty. onCreate loads the record first, then builds the title and note
 * fields, the picture strip, one toggle button per category and the full-screen controls. Separate
 * listener classes call back into the private logic through the public static entry points. Saving
 * the title writes it into the shared record, and "done" checks the title and the categories
 * before handing them to HotspotSubmit. Back and home compare the fields with the record and ask
 * to save only when the text differs.
 */
package com.dorvodor.photographertools.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.solriza.photo.entity.Hotspot;

import app.ephemeris.SkyBitmaps;

import ui.DateTimeBinder;
import app.common.DialogUtils;
import app.common.Toaster;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;


import app.FilterClickListener;
import app.HotspotAddPictureListener;
import app.HotspotClearPicturesListener;
import app.HotspotDeleteListener;
import app.HotspotDiscardAction;
import app.HotspotFullScreenEnterListener;
import app.HotspotFullScreenExitListener;
import app.HotspotPendingPictureListener;
import app.HotspotReadPicturesListener;
import app.HotspotRemovePictureListener;
import app.HotspotSaveAction;
import app.HotspotSearchClickListener;
import app.HotspotShowTipListener;
import app.PictureHelper;
import app.SearchHotspotTask;

import app.calendar.CalendarController;

import widget.ClickWrapper;

import com.solriza.photo.StringUtils;

public class HotspotActivity extends BaseActivity {
    /**
     * The record being edited. When MainActivity.currentHotspot is set, this is that same object,
     * so title and picture changes made here alter the shared record in place.
     */
    private Hotspot hotspot;
    /**
     * Set once by loadHotspot. When true, both full-screen buttons and the delete menu item are
     * hidden, the add-picture button is set up read-only, and back never prompts to save.
     */
    private boolean readOnly;
    /**
     * Built in onCreate with listeners that read, add, remove and clear this record's pictures and
     * show a tip. onActivityResult passes picker results on to it.
     */
    private PicturePickerHelper pictureSelector;

    // Static entry points used by the listener classes
    public static void notifyScreenshotTip(HotspotActivity activity, Integer threshold) {
        activity.showScreenshotTip(threshold);
    }

    public static String[] picturesOf(HotspotActivity activity) {
        return activity.getPictures();
    }

    public static void webSearchOf(HotspotActivity activity, Editable content) {
        activity.startWebSearch(content);
    }

    /**
     * Leads to applyTitle, which stores the title and sets RESULT_OK but does not close the
     * screen.
     */
    public static void saveTitleOf(HotspotActivity activity) {
        activity.saveTitle();
    }

    public static void runNoOp() {
        noOp();
    }

    public static void addPictureTo(HotspotActivity activity, String path) {
        activity.addPicture(path);
    }

    /**
     * Leads to showNormalLayout, which undoes showFullScreen.
     */
    public static void exitFullScreenOf(HotspotActivity activity, EditText textDesc, View buttonExit) {
        activity.showNormalLayout(textDesc, buttonExit);
    }

    public static void removePictureFrom(HotspotActivity activity, String path) {
        activity.removePicture(path);
    }

    public static void clearPicturesOf(HotspotActivity activity) {
        activity.clearPictures();
    }

    public static void saveAndFinishOf(HotspotActivity activity) {
        activity.saveAndFinish();
    }

    public static void searchOf(HotspotActivity activity, EditText textTitle, View viewAdd) {
        activity.startSearch(textTitle, viewAdd);
    }

    public static void submitOf(HotspotActivity activity) {
        activity.submit();
    }

    public static void enterFullScreenOf(HotspotActivity activity, EditText textDesc, View buttonExit) {
        activity.showFullScreen(textDesc, buttonExit);
    }

    /**
     * The fields whose text differs from the record's: the title and the description.
     */
    private int unsavedChangeCount() {
        // A null name or description is compared as "", so an empty field over a null value counts
        // as unchanged. The result is 0, 1 or 2, and onBackPressed only tests it against 0.
        int count = 0;
        EditText editTitle = findViewById(R.id.edit_title);
        if (!editTitle.getText().toString().equals(hotspot.getName() == null ? "" : hotspot.getName())) count++;
        EditText editNote = findViewById(R.id.edit_note);
        if (!editNote.getText().toString().equals(hotspot.getDesc() == null ? "" : hotspot.getDesc())) count++;
        return count;
    }

    private void submit() {
        submitHotspot();
    }

    private String[] getPictures() {
        return hotspot.getPictureArray();
    }

    private void addPicture(String path) {
        hotspot.addPictures(path);
    }

    private void removePicture(String path) {
        hotspot.removePictures(path);
    }

    private void clearPictures() {
        hotspot.setPictures("");
    }

    private void saveTitle() {
        applyTitle();
    }

    private static void noOp() {

    }

    private void startWebSearch(Editable content) {
        // Sends ACTION_WEB_SEARCH with the text as SearchManager.QUERY. Any exception from
        // startActivity, such as no app handling web searches, becomes an error toast, and
        // String.valueOf turns a null message into the text "null".
        try {
            String term = content.toString();
            Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
            intent.putExtra(SearchManager.QUERY, term);
            startActivity(intent);
        } catch (Exception e) {
            Toaster.INSTANCE.showErrorMessage(this, String.valueOf(e.getLocalizedMessage()));
        }
    }

    private void startSearch(EditText textTitle, View viewAdd) {
        Editable searchText = textTitle.getText();

        // A null or empty title gives an error toast and no search. Otherwise a toast announces
        // the search, and SearchHotspotTask runs 1000 ms later through a Handler bound to the
        // calling thread's looper.
        if (searchText != null && searchText.length() != 0) {
            final int delayToSearch = 1000;
            Toaster.INSTANCE.showToast(HotspotActivity.this, getString(R.string.toast_start_search));
            new Handler().postDelayed(new SearchHotspotTask(this, searchText), delayToSearch);
        } else {
            Toaster.INSTANCE.showErrorMessage(HotspotActivity.this, getString(R.string.toast_search_text_empty));
        }
    }

    private void showScreenshotTip(Integer threshold) {
        String message = "Please run the app a few times, take a screenshot of the results and email to me";
        Toaster.INSTANCE.showMessage(this, message);
    }

    private void saveAndFinish() {
        if (hotspot != null) {
            wrapInList(hotspot);
        }

        // Result code 2 differs from the RESULT_OK (-1) that applyTitle sets.
        setResult(2);
        finish();
    }

    private void showNormalLayout(EditText textDesc, View buttonExit) {
        // Undoes showFullScreen: the three panels and the enter button come back, the passed exit
        // button is hidden, and the description is capped at 10 lines again.
        findViewById(R.id.view_title).setVisibility(View.VISIBLE);
        findViewById(R.id.view_picture).setVisibility(View.VISIBLE);
        findViewById(R.id.view_categories).setVisibility(View.VISIBLE);
        buttonExit.setVisibility(View.GONE);
        findViewById(R.id.button_full_screen).setVisibility(View.VISIBLE);
        textDesc.setMaxLines(10);
    }

    private void showFullScreen(EditText textDesc, View buttonExit) {
        // Hides the title, picture and category panels and removes the description's line limit.
        // The exit button shown here is looked up by id.
        findViewById(R.id.view_title).setVisibility(View.GONE);
        findViewById(R.id.view_picture).setVisibility(View.GONE);
        findViewById(R.id.view_categories).setVisibility(View.GONE);
        buttonExit.setVisibility(View.GONE);
        findViewById(R.id.button_exit_full_screen).setVisibility(View.VISIBLE);
        textDesc.setMaxLines(Integer.MAX_VALUE);
    }

    private void loadHotspot() {
        Hotspot current = MainActivity.currentHotspot;
        // Falling back to a new empty Hotspot means hotspot is non-null after this call. readOnly
        // is then asked of MainActivity for whichever object was chosen.
        if (current == null) {
            current = new Hotspot();
        }
        hotspot = current;
        readOnly = MainActivity.isReadOnlyHotspot(current);
    }

    private void wrapInList(Hotspot hotspot) {
        List<Hotspot> hotspots = new ArrayList<>();
        hotspots.add(hotspot);
    }

    private void applyTitle() {
        EditText editTitle = findViewById(R.id.edit_title);

        // The title is copied only when the view and its text exist, but RESULT_OK is set in
        // either case.
        if (editTitle != null && editTitle.getText() != null) {
            hotspot.setName(editTitle.getText().toString());
        }
        setResult(Activity.RESULT_OK);
    }

    private void setupFullScreenButtons(EditText textDesc) {
        // Read-only mode hides both buttons. Otherwise only the exit button starts hidden, and
        // both get listeners holding the description field. The picture scope is set to "all" in
        // both branches.
        if (readOnly) {
            findViewById(R.id.button_exit_full_screen).setVisibility(View.GONE);
            findViewById(R.id.button_full_screen).setVisibility(View.GONE);
        } else {
            findViewById(R.id.button_exit_full_screen).setVisibility(View.GONE);
            findViewById(R.id.button_full_screen).setOnClickListener(new HotspotFullScreenEnterListener(this, textDesc));
            findViewById(R.id.button_exit_full_screen).setOnClickListener(new HotspotFullScreenExitListener(this, textDesc));
        }
        PictureHelper.setScope("all");
    }

    private static final int MIX_KEY = 0xa0365b3a;

    /**
     * Checks first, then asks before sending. A title that is empty after trim, or no selected
     * category, shows a message dialog and returns, and nothing is sent until OK is pressed in the
     * confirmation.
     */
    private void submitHotspot() {
        EditText editTitle = findViewById(R.id.edit_title);
        //validate title
        String name = editTitle.getText().toString();
        if (name.trim().length() == 0) {
            DialogUtils.showMessageWithPositive(this, null,
                    getString(R.string.message_hotspot_name_required),
                    R.string.button_ok);
            return;
        }

        //validate categories
        StringBuilder sbCategories = new StringBuilder(20);
        // Child i of the categories layout was inflated in onCreate for hotspot_categories[i]. Its
        // submitted value is therefore read from hotspot_categories_values at the same index, so
        // both arrays must share their order, and the values array must be at least as long.
        String[] categories = getResources().getStringArray(R.array.hotspot_categories_values);
        ViewGroup layoutCategories = findViewById(R.id.categories);

        for (int i = 0; i < layoutCategories.getChildCount(); i++) {
            View button = layoutCategories.getChildAt(i);
            if (button.isSelected()) {
                sbCategories.append(categories[i]);
                sbCategories.append("\n");
            }
        }
        if (sbCategories.length() > 0) {
            // Drops the trailing newline. For example, selecting children 0 and 2 yields values[0]
            // + "\n" + values[2]. An empty builder means no category was selected.
            sbCategories.deleteCharAt(sbCategories.length() - 1);
        } else {
            DialogUtils.showMessageWithPositive(this, null,
                    getString(R.string.message_hotspot_category_required),
                    R.string.button_ok);
            return;
        }

        //perform submission
        HotspotSubmit submit = new HotspotSubmit(this, name, sbCategories);
        // The name and the category text were captured before the dialog. OK calls perform, and
        // cancel does nothing. Both lambdas return Unit because the dialog takes Kotlin function
        // types.
        DialogUtils.INSTANCE.showTitledOkCancel(this, R.string.title_hotspot, getString(R.string.text_submit_hotspot), () -> {
                    submit.perform();
                    return kotlin.Unit.INSTANCE;
                }, R.string.button_ok,
                () -> kotlin.Unit.INSTANCE, R.string.action_cancel);
    }

    // XORs each byte of the value with the low byte of the key
    private static int mixBytes(int i) {
        int[] ints = {i & 0xff, (i >> 8) & 0xff, (i >> 16) & 0xff, (i >> 24) & 0xff};
        int key = MIX_KEY;
        for (int j = 0; j < ints.length; j++) {
            ints[j] = ints[j] ^ key;
        }
        // Each element holds its byte XORed with the whole key, so its upper bits are nonzero. The
        // & 0xff masks keep those bits from spilling into neighbouring bytes after the shifts.
        return ints[0] & 0xff | (ints[1] & 0xff) << 8 | (ints[2] & 0xff) << 16 | (ints[3] & 0xff) << 24;
    }

    public void confirmDelete() {
        // The prompt is the delete message joined with the item marker text. The removal itself is
        // left to HotspotDeleteListener, which receives this activity.
        String message = StringUtils.INSTANCE.join(this.getString(R.string.message_delete_item), this.getString(R.string.text_item_marker));
        DialogUtils.INSTANCE.showDeleteConfirmDialog(this, R.string.title_delete, message, 1, new HotspotDeleteListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, is passed on to the picture helper after the
        // base class sees it.
        pictureSelector.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Closes at once when editing is read-only or neither text field differs from the record.
        // Otherwise a dialog offers save (HotspotSaveAction) or discard (HotspotDiscardAction).
        if (readOnly || unsavedChangeCount() == 0) {
            finish();
        } else {
            DialogUtils.INSTANCE.showTitledOkCancel(
                    this,
                    R.string.title_save,
                    getString(R.string.message_prompt_save_changes),
                    new HotspotSaveAction(this),
                    R.string.action_save,
                    new HotspotDiscardAction(this),
                    R.string.button_no);
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.input_hotspot);
        // Must come before the picture helper, the add button and the full-screen setup, because
        // all of them read hotspot or readOnly.
        loadHotspot();

        if (hotspot == null) {
            finish();
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The keyboard starts hidden even though the screen opens on text fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The bar title comes from the launching intent's "EXTRA_TITLE" string extra.
            actionBar.setTitle(getIntent().getStringExtra("EXTRA_TITLE"));
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        EditText editTitle = findViewById(R.id.edit_title);

        pictureSelector = new PicturePickerHelper(this, findViewById(R.id.view_picture),
                new HotspotReadPicturesListener(this), new HotspotAddPictureListener(this),
                new HotspotRemovePictureListener(this), new HotspotClearPicturesListener(this),
                new HotspotShowTipListener(this));
        // Shows the record's current pictures first, then configures the add button, which is
        // disabled or enabled according to readOnly.
        pictureSelector.refreshPictures();
        pictureSelector.setupAddButton(getString(R.string.title_hotspot_picture), readOnly);

        ViewGroup layoutCategories = findViewById(R.id.categories);
        String[] categories = getResources().getStringArray(R.array.hotspot_categories);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < categories.length; i++) {
            // Inflating with a root attaches the button to layoutCategories, so the new button is
            // child i. This indexing assumes the layout starts empty, and submitHotspot reads the
            // same order back through each button's selected state.
            layoutInflater.inflate(R.layout.filter_button, layoutCategories);
            TextView textView = (TextView) layoutCategories.getChildAt(i);
            textView.setText(categories[i]);
            textView.setOnClickListener(ClickWrapper.wrap(new FilterClickListener()));
        }

        View rootView = getWindow().getDecorView();
        Calendar timeStart = CalendarController.INSTANCE.now();

        // Binds the title, date, time and clear controls with the current time as the start. The
        // date and time buttons are hidden right after.
        DateTimeBinder.bind(this, rootView, timeStart, readOnly,
                R.id.edit_title,
                R.id.button_date,
                R.id.button_time,
                R.id.clear_title);

        findViewById(R.id.button_date).setVisibility(View.GONE);
        findViewById(R.id.button_time).setVisibility(View.GONE);

        EditText textDesc = findViewById(R.id.edit_note);

        if (hotspot != null) {
            editTitle.setText(hotspot.getName());
            textDesc.setText(hotspot.getDesc());
        }

        findViewById(R.id.button_search).setOnClickListener(new HotspotSearchClickListener(this, editTitle));
        setupFullScreenButtons(textDesc);

        // A picture left pending offers a dialog: OK hands it to HotspotPendingPictureListener,
        // and cancel discards it through PictureHelper.clearPending.
        if (PictureHelper.hasPending()) {
            DialogUtils.INSTANCE.showTitledOkCancel(this, -1, PictureHelper.pendingMessage(), new HotspotPendingPictureListener(this), R.string.button_ok, () -> {
                PictureHelper.clearPending();
                return kotlin.Unit.INSTANCE;
            }, R.string.action_cancel);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.hotspot, menu);
        // Read-only removes the delete item. Otherwise its icon is tinted with the error colour.
        if (readOnly) {
            menu.removeItem(R.id.menu_delete);
        } else {
            MenuItem item = menu.findItem(R.id.menu_delete);
            Drawable icon = item.getIcon();
            icon = SkyBitmaps.INSTANCE.tintDrawable(icon, ContextCompat.getColor(this, R.color.error_value));
            item.setIcon(icon);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Home goes through onBackPressed and so gets the same unsaved-changes check. Done submits
        // and delete confirms. super is called for every item, handled or not.
        if (itemId == android.R.id.home) {
            onBackPressed();
        } else if (itemId == R.id.menu_done) {
            submitHotspot();
        } else if (itemId == R.id.menu_delete) {
            confirmDelete();
        }
        return super.onOptionsItemSelected(item);
    }
}
