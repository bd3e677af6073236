/*
 * Shows one server name as clickable text whose colour comes from comparing its own index with
 * selectedIndex, which the caller keeps and passes in.
 */
package com.ralnemex.ui.movie_detail.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.ralnemex.ui.theme.netflix_red

@Composable
fun ServerItem(
    name: String,
    index: Int,
    selectedIndex: Int,
    onItemSelected: (Int) -> Unit
) {
    Box(
        modifier = Modifier
            .clickable {
                // Only reports the index; the highlight moves once the caller passes back a new
                // selectedIndex.
                onItemSelected(index)
            },
        contentAlignment = Alignment.TopStart
    ) {
        // If index 2 equals selectedIndex 2, the text is red; otherwise it is white.
        Text(
            text = name,
            color = if (index == selectedIndex) netflix_red else Color.White,
            style = MaterialTheme.typography.titleSmall
        )
    }
}
