/*
 * ObjectBox entity recording a search text with its time.
 */
package com.solriza.photo.entity

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class Search (
    @Id var id: Long = 0)
{
    var time : Long = 0
    var text : String? = null
}
