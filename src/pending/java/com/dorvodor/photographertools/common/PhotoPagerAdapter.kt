package com.dorvodor.photographertools.common

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import uk.co.senab.photoview.PhotoView
import x1.a_2

class PhotoPagerAdapter(mContext: Context) : a_2() {

    private val photoUrls = mutableListOf<String>()
    private val context = mContext
    private var scaleType : ImageView.ScaleType? = null

    override fun c(position: Int): PhotoView {
        var photoView: PhotoView? = null
        // A position at or beyond the list size leaves photoView null, and the !! below throws.
        if (photoUrls.size > position) {
            photoView = PhotoView(context)
            // Without a set scale type, PhotoView keeps its own default.
            if (scaleType != null) {
                photoView.scaleType = scaleType
            }
            Glide.t(context)
                .q(photoUrls[position])
                .A0(photoView)
        }
        return photoView!!
    }

    override fun g(position: Int) {
    }

    override fun getCount(): Int {
        return photoUrls.size
    }

    fun addPhotoUrls(photos: List<String>?) {
        // A null list throws here rather than being ignored.
        photoUrls.addAll(photos!!)
    }

    companion object {
        private val TAG : String = PhotoPagerAdapter::class.java.simpleName
    }
}
