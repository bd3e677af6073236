/*
 * Builds a ServerDataModel from an item's m3u8 and name, passed by position.
 */
package com.ralnemex.data.model.nCModel

import com.ralnemex.data.model.moviedetail.ServerDataModel

fun NCItemModel.toServerDataModel(): ServerDataModel {
    return ServerDataModel(this.m3u8, this.name)
}
