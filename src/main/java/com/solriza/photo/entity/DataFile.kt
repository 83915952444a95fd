/*
 * ObjectBox entity pairing a name with a stored byte array. Equality and hashing rest on id alone,
 * so two unsaved instances, both with id 0, compare equal.
 */
package com.solriza.photo.entity

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
class DataFile(@Id var id: Long = 0) {

    var name: String? = null

    var file: ByteArray? = null

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is DataFile)
            return false
        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "DataFile(id=$id)"
    }
}
