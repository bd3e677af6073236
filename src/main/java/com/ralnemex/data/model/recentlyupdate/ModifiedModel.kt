/*
 * Serializable holder for one nullable time string, empty when the field is absent.
 */
package com.ralnemex.data.model.recentlyupdate

import kotlinx.serialization.Serializable

@Serializable
data class ModifiedModel(
    val time:String? = ""
)
