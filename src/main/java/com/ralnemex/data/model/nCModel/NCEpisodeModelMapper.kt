/*
 * Turns a decoded episode group into an EpisodeModel, converting each item; a null items list
 * throws NullPointerException.
 */
package com.ralnemex.data.model.nCModel

import com.ralnemex.data.model.moviedetail.EpisodeModel

fun NCEpisodeModel.convertEM(): EpisodeModel {
    return EpisodeModel(
        serverName = this.serverName,
        item = this.items!!.map {
            it.toServerDataModel()
        }
    )
}
