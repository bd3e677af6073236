/*
 * Decodes a category group and its item list from JSON; absent keys take defaults, explicit nulls
 * stay null.
 */
package com.ralnemex.data.model.nCModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NCCategorySubModel(
    @SerialName("group")
    val group: NCCategoryItemModel? = NCCategoryItemModel(),
    @SerialName("list")
    val list: List<NCCategoryItemModel>? = emptyList()
)
