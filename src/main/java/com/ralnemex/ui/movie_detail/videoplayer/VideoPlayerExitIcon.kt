/*
 * Holds a composable lambda that draws a translucent back arrow for leaving the video player.
 */
package com.ralnemex.ui.movie_detail.videoplayer

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

val VideoPlayerExitIcon = @Composable {
    // The auto-mirrored arrow flips in right-to-left layouts.
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = "exit",
        tint = Color.White.copy(alpha = 0.7f)
    )
}
