/*
 * Shows a list of image URLs as pages. Each page is a new PhotoView added to the pager's container
 * and filled asynchronously by Glide. The view itself is the page key, so isViewFromObject
 * compares by identity and destroyItem removes that key directly.
 */
package com.dorvodor.photographertools.common

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import uk.co.senab.photoview.PhotoView
import androidx.viewpager.widget.PagerAdapter

class PhotoPagerAdapter(mContext: Context) : PagerAdapter() {

    private val photoUrls = mutableListOf<String>()
    private val context = mContext
    private var scaleType : ImageView.ScaleType? = null

    override fun instantiateItem(container: ViewGroup, position: Int): PhotoView {
        var photoView: PhotoView? = null
        if (photoUrls.size > position) {
            photoView = PhotoView(context)
            if (scaleType != null) {
                // The scale type is applied only when one has been set; otherwise PhotoView keeps
                // its own default.
                photoView.scaleType = scaleType
            }
            Glide.with(context)
                .load(photoUrls[position])
                .into(photoView)
        }
        container.addView(photoView!!)
        return photoView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    override fun getCount(): Int {
        return photoUrls.size
    }

    fun addPhotoUrls(photos: List<String>?) {
        // Appends to the current URLs rather than replacing them, and getCount follows the list
        // size.
        photoUrls.addAll(photos!!)
    }

    companion object {
        private val TAG : String = PhotoPagerAdapter::class.java.simpleName
    }
}
