/*
 * ObjectBox entity for a named tag with a visibility flag.
 */
package com.solriza.photo.entity

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class Tag(
    @Id var id : Long = 0)
{
    var visible : Boolean = false
    var name: String? = null
}
