/*
 * Stores one row per movie and list, so a slug can stand once in each of the two lists.
 */
package com.ralnemex.data.datasource.local.entity

import androidx.room.Entity
import com.ralnemex.data.model.custom.CustomMovieModel

/**
 * A stored movie: its type is the key of the list that holds it, FAVOURITE or HISTORY.
 */
@Entity(tableName = "movie", primaryKeys = ["slug", "type"])
data class MovieEntity(
    val slug: String,
    val type: String,
    val name: String?,
    val posterUrl: String?,
    val addedAt: Long = System.currentTimeMillis()
) {
    /**
     * The slug also serves as the id, since the row keeps no other id.
     */
    fun toCustomMovieModel() = CustomMovieModel(id = slug, name = name, slug = slug, posterUrl = posterUrl)

    companion object {
        const val FAVOURITE = "yeu-thich"
        const val HISTORY = "lich-su"
    }
}
