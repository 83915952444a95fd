/*
 * Manages the picture strip of a marker view: adding photos from the camera or the gallery,
 * showing thumbnails, opening a full-screen viewer, and removing or clearing pictures. The helper
 * keeps no list of its own. The constructor lambdas read, add, remove and clear the caller's
 * picture entries, and mSave is called after changes. The gallery is started with request code
 * 1201 and the camera with 1200, so the host activity must pass its results to onActivityResult.
 * Entries are bare names in the pictures directory, absolute paths, or SERVER: names, and
 * refreshPictures rebuilds the thumbnails from them.
 */
package com.dorvodor.photographertools.common

import android.Manifest
import android.app.Activity.RESULT_OK
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.provider.MediaStore
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.FileProvider
import app.common.AppHelper
import app.common.Dialogs
import app.common.FileUtils
import app.common.Toaster
import app.parse.MarkerRepository
import com.bumptech.glide.Glide
import com.parse.ParseException
import com.parse.ParseObject
import com.solriza.photo.StringUtils
import com.bumptech.glide.request.RequestOptions
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.roundToInt

/**
 * 图片选择帮助类
 * */
class PicturePickerHelper(
    private val mActivity: BaseActivity,
    private val mView: View,
    private val mAll: () -> Array<String>,
    private val mAdd: (name: String?) -> Unit,
    private val mRemove: (name: String?) -> Unit,
    private val mClear: () -> Unit,
    private val mSave: () -> Unit
) {

    /**
     * Asks for images with multiple selection allowed, wrapped in a chooser; the result comes back
     * under request code 1201.
     */
    private fun openGalleryPicker(){
        val galleryIntent = Intent(Intent.ACTION_PICK)
        galleryIntent.type = "image/*"
        galleryIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE,true)
        // Replaces the ACTION_PICK set above, so the intent that is launched uses
        // ACTION_GET_CONTENT.
        galleryIntent.action = Intent.ACTION_GET_CONTENT
        mActivity.startActivityForResult(
            Intent.createChooser(
                galleryIntent,
                mActivity.resources.getString(R.string.title_marker_picture)
            ), 1201
        )
    }
    /**
     * Absolute path the camera was told to write to. It is set just before the camera launches and
     * is read and cleared when result 1200 arrives.
     */
    private var pendingCameraPath : String? = null

    private fun noOp() {
    }

    /**
     * On HarmonyOS the gallery opens without asking for permission. Otherwise it asks for
     * READ_EXTERNAL_STORAGE below Android 13 and READ_MEDIA_IMAGES from Android 13 on, and opens
     * the gallery from the grant callback.
     */
    protected fun pickImage() {
        fun onPickPicture() {
            openGalleryPicker()
        }
        if (AppHelper.isHarmonyOs()) {
            onPickPicture()
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && !AppHelper.isHarmonyOs()) {
            mActivity.askPermission(
                2000,
                ::onPickPicture,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        } else {
            mActivity.askPermission(
                2000,
                ::onPickPicture,
                Manifest.permission.READ_MEDIA_IMAGES
            )
        }
    }

    /**
     * Walks the children backwards so a removal doesn't shift indices still to be visited;
     * ImageButton children are kept.
     */
    private fun clearPictureViews(layout: ViewGroup) {
        for (i in layout.childCount - 1 downTo 0) {
            val child = layout.getChildAt(i)
            if (child !is ImageButton) {
                layout.removeView(child)
            }
        }
    }

    /**
     * Overwrites the temp file named after the picture, since append is false. Returns the file,
     * or null after showing the error when writing fails.
     */
    private fun saveBytesToFile(name: String?, bytes: ByteArray): File? {
        return try {
            val file = MarkerUtils.getTempFile(mActivity, name!!)
            val out = FileOutputStream(file, false)
            out.write(bytes)
            out.close()
            file
        } catch (e: IOException) {
            Toaster.showThrowable(mActivity, e.localizedMessage, e)
            null
        }
    }

    /**
     * A long press on the add button goes straight to the gallery and skips the menu; returning
     * true consumes the event.
     */
    private fun onAddLongClick(v: View): Boolean {
        pickImage()
        return true
    }

    private fun onMarkerClick(s: String?, v: View) {
        showMarkerPictureMenu(s)
    }

    /**
     * 拍照
     * */
    private fun openCamera() {
        // Capturing needs both camera and storage-write permission. Devices without a camera get a
        // message dialog whose button does nothing.
        if (AppHelper.hasCamera(mActivity)) {
            mActivity.askPermission(
                2000,
                ::captureImage,
                Manifest.permission.CAMERA ,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        } else {
            Dialogs.showMessageWithOkCallback(
                mActivity,
                R.string.title_camera_unavailable,
                R.string.message_camera_unavailable,
                ::noOp, R.string.action_cancel
            )
        }
    }

    private fun captureImage() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        try {
            // The camera app writes the full image into this file through a FileProvider URI. If
            // no file is returned, nothing is launched.
            val pictureFile = MarkerUtils.getPicturesFile(mActivity, ".jpg")
            if (pictureFile != null) {
                pendingCameraPath = pictureFile.absolutePath
                intent.putExtra(
                    MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(
                        mActivity,
                        MainActivity.getInstance().fileProviderAuthority,
                        pictureFile
                    )
                )
                mActivity.startActivityForResult(intent, 1200)
            }

        } catch (ex: IOException) {
            Toaster.showThrowable(mActivity, ex.localizedMessage, ex)
        }

    }

    /**
     * 设置"+"符号按钮的点击事件
     * */
    fun setupAddButton(s: String?, isRemote: Boolean) {
        // For local markers, a tap opens the picture menu titled s and a long press opens the
        // gallery. For remote markers nothing is editable: the add button is hidden when pictures
        // exist, and otherwise the whole picture section is hidden.
        if (!isRemote) {
            mView.findViewById<View>(R.id.button_add_picture).setOnClickListener { v ->
                onMarkerClick(s, v)
            }
            mView.findViewById<View>(R.id.button_add_picture)
                .setOnLongClickListener { v -> onAddLongClick(v) }
        } else {
            val pictures = mAll()
            if (pictures.isNotEmpty()) {
                mView.findViewById<View>(R.id.button_add_picture).visibility = View.GONE
            } else {
                mView.findViewById<View>(R.id.picture).visibility = View.GONE
                mView.findViewById<View>(R.id.picture_controls).visibility = View.GONE
            }
        }
    }

    /**
     * Does nothing when the list is empty. Otherwise it clears, saves, rebuilds the strip and
     * shows a confirmation.
     */
    protected fun clearAllPictures() {
        val pictures = mAll()
        if (pictures.isNotEmpty()) {
            mClear()
            mSave()
            refreshPictures()
            val message = mActivity.getString(R.string.message_pictures_cleared)
            Toaster.showInfo(mActivity, message)
        }
    }

    /** 处理弹窗的点击事件*/
    private fun onMarkerDialogClick(dialog: DialogInterface, item: Int) {
        when (item) { // 因为 menuItems 有个这三个字符串，所以点击事件的item对应着这个顺序
            0 -> openCamera()
            1 -> pickImage()
            2 -> clearAllPictures()
        }
    }

    /** 显示弹窗*/
    protected fun showMarkerPictureMenu(title: String?) {

        val menuItems = mActivity.resources.getStringArray(R.array.marker_picture)

        val builder = AlertDialog.Builder(mActivity)
        builder.setTitle(title)
        builder.setItems(menuItems, ::onMarkerDialogClick)
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Shows an error for a bad or missing path. Otherwise the thumbnail uses the original path
     * right away, but the stored entry is only a file name. A file already in the pictures
     * directory keeps its name; any other file is copied there first and the copy's name is
     * stored. If the copy fails, nothing is stored but the thumbnail stays.
     */
    private fun addPictureFromPath(s: String?) {
        if (!isValidPicturePath(s)) {
            Toaster.showError(
                mActivity,
                mActivity.getString(R.string.message_failed_to_load_not_exist)
            )
        } else {
            val layout = mView.findViewById<LinearLayout>(R.id.layout_pictures)
            addPictureView(layout, s!!)
            mView.findViewById<View>(R.id.pictures_hint).visibility =
                if (layout.childCount > 0) View.GONE else View.VISIBLE
            val file = File(s)

            if (isValidPicturePath(s)) {
                val destDir = MarkerUtils.getPicturesDir(mActivity)
                if (s.startsWith(destDir.absolutePath)) mAdd(file.name)
                else {
                    val cacheFile = copyToCache(s)
                    if (cacheFile != null) {
                        mAdd(cacheFile.name)
                    }

                }
                // Saves even when the copy failed and nothing was added.
                mSave()
            }
        }
    }

    /**
     * 将相册或拍照选中的图片复制到图片目录。
     * */
    private fun copyToCache(s: String): File? {
        // Copies into a new file in the pictures directory that keeps the source extension, so a
        // .png stays a .png. Returns null after showing the error on an IOException.
        return try {
            val file = File(s)
            val ext = StringUtils.extensionOf(s)
            val cacheFile = MarkerUtils.getPicturesFile(mActivity, ext)
            FileUtils.copyFile(file, cacheFile)
            cacheFile
        } catch (ex: IOException) {
            Toaster.showThrowable(mActivity, ex.localizedMessage, ex)
            null
        }
    }

    /**
     * 将拍照、相册选取到图片加载到 imageView 中显示出来，
     * 点击可以查看大图，长按可以删除
     * */
    private fun addPictureView(layout: ViewGroup, s: String?) {
        val inflater = mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val pictureView = inflater.inflate(R.layout.picture, null) as ImageView
        // Index 0 puts each new thumbnail first. refreshPictures passes the list reversed, so the
        // strip ends up in list order: [a, b, c] is added as c, b, a and reads a, b, c.
        layout.addView(pictureView, 0)

        // 64 dp in pixels, used for both sides of the center-cropped thumbnail.
        val sz = toPixelsRounded(mActivity, 64)
        // Load failures are swallowed and leave the thumbnail empty.
        try {
            Glide.with(mActivity)
                .load(s)
                .centerCrop()
                .apply(RequestOptions().override(sz, sz))
                .into(pictureView)
        } catch (e: Exception) {
        }

        pictureView.setOnClickListener { _ ->
            // Show preview
            val intent = Intent(mActivity, PicturesActivity::class.java)
            // The viewer gets every stored entry, and the thumbnail's position is read at click
            // time so earlier removals are counted.
            intent.putExtra("EXTRA_FILES", mAll())
            intent.putExtra(
                PicturesActivity.selectedIndexKey,
                layout.indexOfChild(pictureView)
            )
            mActivity.startActivity(intent)
        }
        // Deletes by file name only, because local entries are stored as names. It then saves,
        // removes the view, updates the hint and vibrates. Returning true consumes the event even
        // when s is null.
        pictureView.setOnLongClickListener { v ->
            if (s != null) {
                val file = File(s)
                mRemove(file.name)
                mSave()
                layout.removeView(pictureView)
                mActivity.findViewById<View>(R.id.pictures_hint).visibility =
                    if (layout.childCount > 0) View.GONE else View.VISIBLE
                AppHelper.vibrate(mActivity)
            }
            true
        }
    }

    private fun addRemotePictureView(layout: LinearLayout, pictureObj: ParseObject) {
        val inflater = mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val pictureView = inflater.inflate(R.layout.picture, null) as ImageView
        layout.addView(pictureView, 0)
        val sz = toPixelsRounded(mActivity, 64)
        // Reads the image from field image and the name from field name. With no image file, no
        // download starts and the thumbnail stays empty.
        val pictureFile = pictureObj.getParseFile("image")
        val pictureName = pictureObj.getString("name")
        pictureFile?.getDataInBackground { data, e ->
            onRemoteImageReceived(sz, pictureView, pictureName, data, e)
        }

        pictureView.setOnClickListener { v ->
            openRemotePictureViewer(layout, pictureView, v)
        }
    }

    /**
     * 服务器的图片处理
     * */
    private fun onRemoteImageReceived(
        width: Int, imageView: ImageView,
        name: String?, data: ByteArray?,
        e: ParseException?
    ) {
        // Only a successful download with data is shown and cached to a temp file named after the
        // picture; any exception while doing so is ignored.
        if (e == null) {
            if (data != null) {
                try {
                    Glide.with(mActivity)
                        .load(data)
                        .centerCrop()
                        .apply(RequestOptions().override(width, width))
                        .into(imageView)

                    saveBytesToFile(name, data)
                } catch (ex: Exception) {
                }
            }
        }
    }

    /**
     * Site的图片点击大图处理，
     * */
    private fun openRemotePictureViewer(
        layout: LinearLayout,
        pictureView: ImageView,
        v: View
    ) {
        // Same preview launch as for local thumbnails: all entries plus this view's current
        // position.
        val intent = Intent(mActivity, PicturesActivity::class.java)
        intent.putExtra("EXTRA_FILES", mAll())
        intent.putExtra(
            PicturesActivity.selectedIndexKey,
            layout.indexOfChild(pictureView)
        )
        mActivity.startActivity(intent)
    }

    private fun addRemotePictureAndUpdateHint(layout: LinearLayout, pictureObj: ParseObject) {
        addRemotePictureView(layout, pictureObj)
        val hint = mView.findViewById<View>(R.id.pictures_hint)
        hint.visibility =
            if (layout.childCount > 0) View.GONE else View.VISIBLE
    }

    /**
     * Rebuilds every thumbnail from the stored entries without changing them. Returns true when
     * any local entry was an absolute path, had to be copied, or no longer exists.
     */
    fun refreshPictures(): Boolean {
        var hasDeletedPictures = false
        val layout = mView.findViewById<LinearLayout>(R.id.layout_pictures)
        clearPictureViews(layout)

        val picturesDir = MarkerUtils.getPicturesDir(mActivity)

        val pictures = mAll().reversed()

        for (pic in pictures) {
            // SERVER: entries are fetched from the repository and added as each fetch completes,
            // so they can land after the local thumbnails; the hint is updated again from the
            // callback.
            if (pic.startsWith("SERVER:")) {
                // Remote picture
                MarkerRepository.fetchPictureByName(pic) { pictureObj: ParseObject ->
                    addRemotePictureAndUpdateHint(layout, pictureObj)
                }
            } else {
                var path: String? = pic
                // An absolute path outside the pictures directory is copied in and the copy is
                // shown; one inside is used as is. Both cases set the flag.
                if (pic.startsWith("/")) {
                    if (!pic.startsWith(picturesDir.absolutePath)) {
                        val cacheFile = copyToCache(pic)
                        if (cacheFile == null) {
                            path = null
                        } else {
                            path = cacheFile.absolutePath
                            hasDeletedPictures = true
                        }
                    } else {
                        hasDeletedPictures = true
                    }
                } else {
                    // A bare name is resolved against the pictures directory, so a.jpg becomes
                    // picturesDir/a.jpg.
                    path = picturesDir.absolutePath + File.separator + pic
                }
                if (path != null && isValidPicturePath(path)) {
                    addPictureView(layout, path)
                } else {
                    // Deleted stale pictures
                    hasDeletedPictures = true
                }
            }
        }

        // The hint shows only when the layout has no children at all, counting any kept
        // ImageButton.
        val hint = mView.findViewById<View>(R.id.pictures_hint)
        hint.visibility =
            if (layout.childCount > 0) View.GONE else View.VISIBLE

        return hasDeletedPictures
    }

    private fun isValidPicturePath(s: String?): Boolean {
        // Rejects null, the empty string and the literal text null before checking that the file
        // exists.
        return !(s == null || s.isEmpty() || "null" == s) && File(s).exists()
    }

    /**
     * Returns true for this helper's request codes, 1201 for the gallery and 1200 for the camera,
     * even when the user cancelled. Returns false otherwise so the caller can handle the result.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?): Boolean {
        if (requestCode == 1201){
            if (resultCode == RESULT_OK) {
                if (intent == null) {
                    return true
                } else {
                    val uri = intent.data
                    // A single pick arrives in data. Multiple picks arrive in clipData with data
                    // null, and each item is turned into a path and added in order.
                    if (uri == null) {
                        val clp = intent.clipData
                        if (clp != null) {
                            for (ii in 0 until clp.itemCount) {
                                val imgUri = clp.getItemAt(ii).uri
                                if (imgUri != null) {
                                    var path = FileUtils.getPathFromUri(mActivity, imgUri)
                                    // /images/100954
                                    addPictureFromPath(path)
                                }
                            }
                        }
                    } else {
                        var path = FileUtils.getPathFromUri(mActivity, uri)
                        // /images/100954
                        addPictureFromPath(path)
                    }
                }
            }
        } else if (requestCode == 1200) {
            // Only a confirmed capture adds the pending file. On cancel the path is kept until the
            // next capture overwrites it.
            if (resultCode == RESULT_OK && pendingCameraPath != null) {
                addPictureFromPath(pendingCameraPath)
                pendingCameraPath = null
            }
        } else {
            return false
        }
        return true
    }

    companion object {

        /**
         * Rounds half up by adding 0.5 before truncating: 10 dp at density 2.75 is 27.5 + 0.5,
         * which gives 28 px.
         */
        fun toPixels(context: Context, dp: Float): Int {
            val scale = context.resources.displayMetrics.density
            return (dp * scale + 0.5f).toInt()
        }

        /**
         * Multiplies by the display density and rounds to the nearest pixel: 64 dp at density
         * 2.625 gives 168 px.
         */
        fun toPixelsRounded(c: Context, dp: Int): Int {
            val r = c.resources
            val px = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(),
                r.displayMetrics
            )

            return px.roundToInt()
        }
    }

}
