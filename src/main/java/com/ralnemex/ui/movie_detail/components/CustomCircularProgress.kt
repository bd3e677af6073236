/*
 * Shows a spinner in netflix_red, centred in all the space its parent gives it, while something
 * loads.
 */
package com.ralnemex.ui.movie_detail.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ralnemex.ui.theme.netflix_red

@Composable
fun CustomCircularProgress() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = netflix_red)
    }
}
