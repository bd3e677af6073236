/*
 * Converts the response into MovieDetailResponseModel; a null movie leaves both its episodes and
 * movie fields null.
 */
package com.ralnemex.data.model.nCModel

import com.ralnemex.data.model.moviedetail.MovieDetailModel
import com.ralnemex.data.model.moviedetail.MovieDetailResponseModel

fun NCMovieDetailResponeModel.toMovieDetailResponseModel() = MovieDetailResponseModel(
    episodes = this.movie?.episodes?.map { it.convertEM() },
    movie = this.movie?.toMovieDetailModel()
)
