/*
 * One entry of a NguonC category group, of which only the name is read.
 */
package com.ralnemex.data.model.nCModel

import kotlinx.serialization.Serializable

@Serializable
data class NCCategoryItemModel(
    val name: String? = ""
)
