package com.solriza.photo.entity

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.io.File

/**
 * download file information entity class.
 */
@Entity
class DownloadInfo(@Id var id: Long = 0) {

    /**
     * File download url.
     */
    var url: String? = null

    /**
     * The download state.
     */
    var state = 3

    /**
     * Last modified date of the file.
     */
    var modifiedDate: Long = -1

    var isFirstClick = true

    /**
     * Down file name.
     */
    var fileName: String? = null

    /**
     * The name displayed for the download.
     */
    var label: String? = null

    /**
     * Progress.
     */
    var progress = 0

    /**
     * The path where the file is saved, including the file name.
     */
    var fileSavePath: String? = null

    /**
     * where the file downloaded to
     */
    var sdPath: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is DownloadInfo)
            return false
        return id != 0L && id == other.id
    }

    override fun hashCode(): Int {
        // Folds the high 32 bits of the Long id into the low ones, so ids differing only above bit
        // 31 still hash differently.
        return (id xor (id ushr 32)).toInt()
    }

    override fun toString(): String {
        return "DownloadInfo(id=$id)"
    }

    /**
     * Builds an entry for a file already on disk, with progress set to 100.
     */
    constructor(file: File) : this() {
        val fileName = file.getName()
        // The id is left unassigned so the store gives each entry its own id when it is put.
        this.id = 0
        this.fileName = fileName
        this.modifiedDate = file.lastModified()
        this.label = fileName
        this.progress = 100
        this.isFirstClick = true
        this.fileSavePath = file.path
        val parent = file.parentFile
        // A file with no parent leaves sdPath null.
        this.sdPath = if (parent != null) parent.path else null
        this.state = 2
    }
}
