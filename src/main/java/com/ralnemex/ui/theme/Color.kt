/*
 * Shared colour constants for the movie rows, posters and search screens.
 */
package com.ralnemex.ui.theme

import androidx.compose.ui.graphics.Color

val netflix_red = Color(0xFFE50914)
val netflix_red2 = Color(0xFFB20710)
val netflix_white_15 = Color(0xFFD9D9D9)
val searchbar_background = Color(0xFF2B2B2B)
