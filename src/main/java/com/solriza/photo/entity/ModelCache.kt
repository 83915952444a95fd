/*
 * ObjectBox entity caching an optional model string with a skip flag, an update time and a random
 * sid.
 */
package com.solriza.photo.entity

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

import java.util.Locale
import java.util.UUID

@Entity
data class ModelCache(
        @Id var id: Long = 0)
{
    var model : String? = null
    var skipOrigin : Boolean = false
    var updatedAt : Long = 0
    var sid : String = UUID.randomUUID().toString().lowercase(Locale.getDefault())
}
