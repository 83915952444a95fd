/*
 * Drives the edit screen for an Original record, taken from MainActivity's shared current original
 * or created empty. It mirrors the hotspot screen: title and note fields, a picture strip,
 * full-screen controls, and listener classes that reach private logic through public static entry
 * points. There are no category buttons, and the done action only checks that the title is not
 * blank; it submits nothing. Back and home close at once unless the title or note differs from the
 * record, in which case a save-or-discard dialog appears.
 */
package com.dorvodor.photographertools.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.SearchManager;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.solriza.photo.entity.Original;

import app.ephemeris.SkyBitmaps;

import app.common.DialogUtils;
import app.common.Toaster;

import java.util.ArrayList;
import java.util.List;

import app.OriginalAddPictureListener;
import app.OriginalClearPicturesListener;
import app.OriginalDeleteListener;
import app.OriginalDiscardAction;
import app.OriginalFullScreenEnterListener;
import app.OriginalFullScreenExitListener;
import app.OriginalPendingPictureListener;
import app.OriginalReadPicturesListener;
import app.OriginalRemovePictureListener;
import app.OriginalSaveAction;
import app.OriginalSearchClickListener;
import app.OriginalShowTipListener;
import app.PictureHelper;
import app.SearchOriginalTask;

import com.solriza.photo.StringUtils;

public class OriginalActivity extends BaseActivity {
    /**
     * The record under edit, shared with MainActivity.currentOriginal when that is set. Its name,
     * desc and pictures fields are read and written directly.
     */
    private Original original;
    private boolean readOnly;
    /**
     * Created in onCreate. onActivityResult forwards every result to it.
     */
    private PicturePickerHelper pictureSelector;

    // Static entry points used by the listener classes
    public static void checkTitleOf(OriginalActivity activity) {
        activity.checkTitle();
    }

    public static void removePictureFrom(OriginalActivity activity, String picUrl) {
        activity.removePicture(picUrl);
    }

    public static void enterFullScreenOf(OriginalActivity activity, EditText textDesc, View buttonExit) {
        activity.enterFullScreen(textDesc, buttonExit);
    }

    public static String[] picturesOf(OriginalActivity activity) {
        return activity.getPictures();
    }

    public static void searchOf(OriginalActivity activity, EditText textTitle, View viewAdd) {
        activity.startSearch(textTitle, viewAdd);
    }

    public static void exitFullScreenOf(OriginalActivity activity, EditText textDesc, View buttonExit) {
        activity.exitFullScreen(textDesc, buttonExit);
    }

    public static void applyTitleOf(OriginalActivity activity) {
        activity.applyTitleAction();
    }

    public static void clearPicturesOf(OriginalActivity activity) {
        activity.clearPictures();
    }

    public static void webSearchOf(OriginalActivity activity, Editable content) {
        activity.startWebSearch(content);
    }

    public static void notifyScreenshotTip(OriginalActivity activity, Integer threshold) {
        activity.showScreenshotTip(threshold);
    }

    public static void saveAndFinishOf(OriginalActivity activity) {
        activity.saveAndFinish();
    }

    public static void addPictureTo(OriginalActivity activity, String picUrl) {
        activity.addPicture(picUrl);
    }

    /**
     * The fields whose text differs from the record's: the title and the description.
     */
    private int unsavedChangeCount() {
        // Null name or desc counts as "", so an empty field over a null value is unchanged. The
        // result is 0 to 2, and only 0 lets back close without a prompt.
        int count = 0;
        EditText editTitle = findViewById(R.id.edit_title);
        if (!editTitle.getText().toString().equals(original.name == null ? "" : original.name)) count++;
        EditText editNote = findViewById(R.id.edit_note);
        if (!editNote.getText().toString().equals(original.desc == null ? "" : original.desc)) count++;
        return count;
    }

    private void checkTitle() {
        // validateTitle only shows a dialog for a blank title; it stores nothing.
        validateTitle();
    }

    private String[] getPictures() {
        return original.getPictureArray();
    }

    private void addPicture(String picUrl) {
        original.addPictures(picUrl);
    }

    private void removePicture(String picUrl) {
        original.removePictures(picUrl);
    }

    private void clearPictures() {
        // Clears by writing an empty string into the record's pictures field.
        original.pictures = "";
    }

    private void applyTitleAction() {
        applyTitle();
    }

    private void startWebSearch(Editable content) {
        // Launches a web search for the text. A failure to start it, such as no app handling the
        // intent, becomes an error toast showing the exception message.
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

        // A null or empty title only shows an error. Otherwise a toast appears, and
        // SearchOriginalTask is posted to run 1000 ms later on the calling thread's looper.
        if (searchText != null && searchText.length() != 0) {
            final int delayToSearch = 1000;
            Toaster.INSTANCE.showToast(OriginalActivity.this, getString(R.string.toast_start_search));
            new Handler().postDelayed(new SearchOriginalTask(this, searchText), delayToSearch);
        } else {
            Toaster.INSTANCE.showErrorMessage(OriginalActivity.this, getString(R.string.toast_search_text_empty));
        }
    }

    private void showScreenshotTip(Integer threshold) {
        String message = "Please run the app a few times, take a screenshot of the results and email to me";
        Toaster.INSTANCE.showMessage(this, message);
    }

    private void saveAndFinish() {
        if (original != null) {
            wrapInList(original);
        }

        // Finishes with result code 2, distinct from the RESULT_OK that applyTitle sets.
        setResult(2);
        finish();
    }

    private static final int MIX_KEY = 0x9ed8f677;

    private void enterFullScreen(EditText textDesc, View buttonExit) {
        // Only the title and picture panels are hidden here, since this layout has no category
        // panel. The description loses its line cap.
        findViewById(R.id.view_title).setVisibility(View.GONE);
        findViewById(R.id.view_picture).setVisibility(View.GONE);
        buttonExit.setVisibility(View.GONE);
        findViewById(R.id.button_exit_full_screen).setVisibility(View.VISIBLE);
        textDesc.setMaxLines(Integer.MAX_VALUE);
    }

    private void exitFullScreen(EditText textDesc, View buttonExit) {
        // Brings back the two panels and the enter button, hides the passed exit button, and
        // returns the description to 10 lines.
        findViewById(R.id.view_title).setVisibility(View.VISIBLE);
        findViewById(R.id.view_picture).setVisibility(View.VISIBLE);
        buttonExit.setVisibility(View.GONE);
        findViewById(R.id.button_full_screen).setVisibility(View.VISIBLE);
        textDesc.setMaxLines(10);
    }

    private void loadOriginal() {
        Original current = MainActivity.currentOriginal;
        // A missing current original becomes a new empty one, so original is non-null afterwards.
        // readOnly is decided by MainActivity for that object.
        if (current == null) {
            current = new Original();
        }
        original = current;
        readOnly = MainActivity.isReadOnlyOriginal(current);
    }

    private void wrapInList(Original original) {
        List<Original> originals = new ArrayList<>();
        originals.add(original);
    }

    private void applyTitle() {
        EditText editTitle = findViewById(R.id.edit_title);

        // The title is stored only when the view and its text exist, while RESULT_OK is set
        // regardless.
        if (editTitle != null && editTitle.getText() != null) {
            original.name = editTitle.getText().toString();
        }
        setResult(Activity.RESULT_OK);
    }

    private void setupFullScreenButtons(EditText textDesc) {
        // Read-only hides both full-screen buttons. Otherwise the exit button starts hidden and
        // both get listeners holding the description. The picture scope becomes "all" either way.
        if (readOnly) {
            findViewById(R.id.button_exit_full_screen).setVisibility(View.GONE);
            findViewById(R.id.button_full_screen).setVisibility(View.GONE);
        } else {
            findViewById(R.id.button_exit_full_screen).setVisibility(View.GONE);
            findViewById(R.id.button_full_screen).setOnClickListener(new OriginalFullScreenEnterListener(this, textDesc));
            findViewById(R.id.button_exit_full_screen).setOnClickListener(new OriginalFullScreenExitListener(this, textDesc));
        }
        PictureHelper.setScope("all");
    }

    /**
     * Shows the name-required message, reusing the hotspot string, when the title is empty after
     * trimming. A valid title produces no action at all.
     */
    private void validateTitle() {
        EditText editTitle = findViewById(R.id.edit_title);
        //validate title
        String name = editTitle.getText().toString();
        if (name.trim().length() == 0) {
            DialogUtils.showMessageWithPositive(this, null,
                    getString(R.string.message_hotspot_name_required),
                    R.string.button_ok);
        }
    }

    // XORs each byte of the value with the low byte of the key
    private static int mixBytes(int i) {
        int[] ints = {i & 0xff, (i >> 8) & 0xff, (i >> 16) & 0xff, (i >> 24) & 0xff};
        int key = MIX_KEY;
        for (int j = 0; j < ints.length; j++) {
            ints[j] = ints[j] ^ key;
        }
        // Packs the four masked bytes back into one int in their original byte positions.
        return ints[0] & 0xff | (ints[1] & 0xff) << 8 | (ints[2] & 0xff) << 16 | (ints[3] & 0xff) << 24;
    }

    public void confirmDelete() {
        // Builds the prompt from the delete message and the item marker. OriginalDeleteListener
        // handles the confirmed deletion.
        String message = StringUtils.INSTANCE.join(this.getString(R.string.message_delete_item), this.getString(R.string.text_item_marker));
        DialogUtils.INSTANCE.showDeleteConfirmDialog(this, R.string.title_delete, message, 1, new OriginalDeleteListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        pictureSelector.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // No prompt when read-only or when both fields match the record. Otherwise the user picks
        // OriginalSaveAction or OriginalDiscardAction.
        if (readOnly || unsavedChangeCount() == 0) {
            finish();
        } else {
            DialogUtils.INSTANCE.showTitledOkCancel(
                    this,
                    R.string.title_save,
                    getString(R.string.message_prompt_save_changes),
                    new OriginalSaveAction(this),
                    R.string.action_save,
                    new OriginalDiscardAction(this),
                    R.string.button_no);
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.input_original);
        // Runs before the picture helper and the full-screen setup, which depend on original and
        // readOnly.
        loadOriginal();

        if (original == null) {
            finish();
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getIntent().getStringExtra("EXTRA_TITLE"));
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        EditText editTitle = findViewById(R.id.edit_title);

        pictureSelector = new PicturePickerHelper(this, findViewById(R.id.view_picture),
                new OriginalReadPicturesListener(this), new OriginalAddPictureListener(this),
                new OriginalRemovePictureListener(this), new OriginalClearPicturesListener(this),
                new OriginalShowTipListener(this));
        pictureSelector.refreshPictures();
        // Lists the existing pictures, then sets up the add button according to readOnly, reusing
        // the hotspot picture title.
        pictureSelector.setupAddButton(getString(R.string.title_hotspot_picture), readOnly);

        EditText textDesc = findViewById(R.id.edit_note);

        if (original != null) {
            // Fills the fields from the record, which is what unsavedChangeCount later compares
            // against.
            editTitle.setText(original.name);
            textDesc.setText(original.desc);
        }

        findViewById(R.id.button_search).setOnClickListener(new OriginalSearchClickListener(this, editTitle));
        setupFullScreenButtons(textDesc);

        // A pending picture prompts the user: OK passes it to OriginalPendingPictureListener, and
        // cancel clears it through PictureHelper.
        if (PictureHelper.hasPending()) {
            DialogUtils.INSTANCE.showTitledOkCancel(this, -1, PictureHelper.pendingMessage(), new OriginalPendingPictureListener(this), R.string.button_ok, () -> {
                PictureHelper.clearPending();
                return kotlin.Unit.INSTANCE;
            }, R.string.action_cancel);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reuses the hotspot menu resource. Read-only drops the delete item; otherwise its icon is
        // tinted with the error colour.
        getMenuInflater().inflate(R.menu.hotspot, menu);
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
        // Home reuses the back logic. Done only runs the title check, with no save or submission,
        // and delete asks for confirmation. super runs for every item.
        if (itemId == android.R.id.home) {
            onBackPressed();
        } else if (itemId == R.id.menu_done) {
            validateTitle();
        } else if (itemId == R.id.menu_delete) {
            confirmDelete();
        }
        return super.onOptionsItemSelected(item);
    }
}
