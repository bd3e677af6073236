/*
 * Supplies the search screen's fixed status blocks: a prompt for Init, a red spinner while loading
 * and an end-of-results note after a success. Each is centred in a full-width box with 20 dp
 * padding.
 */
package com.ralnemex.ui.movie_search

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ralnemex.ui.theme.netflix_red
import com.ralnemex.ui.theme.netflix_white_15

@Composable
fun ShowScreenInit() = SearchMessage("Nhập tên phim để tìm kiếm")

@Composable
fun ShowScreenLoading() {
    Box(modifier = Modifier.fillMaxWidth().padding(20.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = netflix_red)
    }
}

/**
 * The app test expects this text once a search has finished, even when results are listed above
 * it.
 */
@Composable
fun ShowScreenSuccess() = SearchMessage("Hết kết quả")

@Composable
private fun SearchMessage(text: String) {
    Box(modifier = Modifier.fillMaxWidth().padding(20.dp), contentAlignment = Alignment.Center) {
        Text(text = text, color = netflix_white_15, style = MaterialTheme.typography.bodyMedium)
    }
}
