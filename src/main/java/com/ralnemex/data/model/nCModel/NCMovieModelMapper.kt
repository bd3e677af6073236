package com.ralnemex.data.model.nCModel

import com.ralnemex.data.model.moviedetail.MovieDetailModel

/**
 * Leaves director null when it is null, and year null when the year group's list is empty or its first name isn't an integer.
 */
fun NCMovieModel.toMovieDetailModel() = MovieDetailModel(
    casts = this.casts,
    description = this.description,
    episodeCurrent = this.currentEpisode,
    name = this.name,
    director = this.director?.split(", "),
    quality = this.quality,
    time = this.time,
    year = this.category?.yearGroup?.list?.firstOrNull()?.name?.toIntOrNull()
)
