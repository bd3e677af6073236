/*
 * Serializable response pairing a nullable CustomMovieModel list with an image path; both default
 * to empty when absent.
 */
package com.ralnemex.data.model.recentlyupdate

import com.ralnemex.data.model.custom.CustomMovieModel
import kotlinx.serialization.Serializable

@Serializable
data class RecentlyUpdateMovieResponseModel(
  val items: List<CustomMovieModel>? = emptyList(),
  val pathImage:String?=""
)
