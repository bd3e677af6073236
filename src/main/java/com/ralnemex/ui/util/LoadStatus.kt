/*
 * Sealed set of load states, in which only Error carries data: a description of the failure.
 */
package com.ralnemex.ui.util

sealed class LoadStatus {
    data object Init : LoadStatus()
    data object Loading : LoadStatus()
    data object Success : LoadStatus()
    data class Error(val description: String) : LoadStatus()
}
