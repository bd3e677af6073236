/*
 * Draws one movie as a clickable column 110 dp wide. The poster is fetched straight from its URL
 * on the IO dispatcher, and a grey block fills its place while it loads or if loading fails. The
 * name sits below it. A click reports the slug and the id, or an empty string when the id is null.
 */
package com.ralnemex.ui.movie_list.components

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.ralnemex.data.model.custom.CustomMovieModel
import com.ralnemex.ui.theme.searchbar_background
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A poster and the name below it. The poster is loaded from the item's image address; until it
 * is there, or when there is none, a plain grey block stands in its place.
 */
@Composable
fun MovieItem(
    movieListModel: CustomMovieModel,
    onItemClicked: (slug: String, movieId: String) -> Unit
) {
    val posterUrl = movieListModel.posterUrl
    // produceState is keyed on posterUrl, so an item given a new URL starts again from null and
    // downloads again. With the same URL, it keeps the loaded bitmap while it stays in
    // composition.
    val poster by produceState<ImageBitmap?>(null, posterUrl) {
        value = withContext(Dispatchers.IO) {
            // runCatching turns any failure into null, and the grey block stays instead of a
            // crash. Failures include an invalid URL, a network error and data BitmapFactory
            // cannot decode, which returns null and makes asImageBitmap throw.
            runCatching { URL(posterUrl).openStream().use { BitmapFactory.decodeStream(it).asImageBitmap() } }
                .getOrNull()
        }
    }
    Column(
        modifier = Modifier
            .width(110.dp)
            .clickable { onItemClicked(movieListModel.slug, movieListModel.id.orEmpty()) }
    ) {
        // The poster and the placeholder share one 110 by 160 dp size, so the name below does not
        // move when the image arrives. Crop fills that box by trimming whatever does not fit its
        // shape.
        val posterModifier = Modifier.size(width = 110.dp, height = 160.dp)
        poster?.let {
            Image(bitmap = it, contentDescription = null, modifier = posterModifier, contentScale = ContentScale.Crop)
        } ?: Spacer(posterModifier.background(searchbar_background))
        Spacer(Modifier.height(5.dp))
        // The name is capped at two lines and ends in an ellipsis when longer.
        Text(
            text = movieListModel.name.orEmpty(),
            color = Color.White,
            style = MaterialTheme.typography.bodySmall,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
    }
}
