package com.ralnemex.data.model.nCModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * NguonC keys its category groups by number; group "3" holds the year.
 */
@Serializable
data class NCCategoryModel(
    @SerialName("3")
    val yearGroup: NCCategorySubModel? = NCCategorySubModel()
)
