/*
 * Drives the whole app through Robolectric from MainActivity, finding texts, buttons and
 * scrollable lists through Compose semantics, against the local server. It covers the home rows,
 * switching sources, the more list, search, playback with favourites, and the error toast with
 * retry. The helpers wait up to ten seconds for text to appear, because loading runs in background
 * coroutines.
 */
package com.ralnemex

import android.graphics.Bitmap
import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.core.view.drawToBitmap
import androidx.media3.ui.PlayerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The app as a person uses it, from its launcher Activity, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MovieAppTest {
    /**
     * Launches MainActivity before each test, so every test starts on the home screen.
     */
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    private fun waitForText(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Clicks the first match, since a title can appear in more than one row.
     */
    private fun click(text: String) = rule.onAllNodesWithText(text).onFirst().performClick()

    /**
     * An empty substring matches every node that has text. The unmerged tree reads each Text
     * separately, and the tests compare the resulting strings in order.
     */
    private fun shownTexts() = rule.onAllNodes(hasText("", substring = true), useUnmergedTree = true)
        .fetchSemanticsNodes().flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }

    /** The README's start: prints what the home screen holds and saves its picture. */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test fun startsOnHomeWithTheSourceRows() {
        val app = ApplicationProvider.getApplicationContext<MovieApplication>()
        // Checks that the manifest's launcher intent targets MainActivity.
        assertEquals(MainActivity::class.java.name, app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!.className)
        waitForText("Thành Phố Đêm")
        // NATIVE graphics mode lets drawToBitmap render real pixels. The PNG is written to
        // target/home.png, relative to the working directory.
        File("target/home.png").outputStream().use {
            rule.activity.window.decorView.drawToBitmap().compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val top = shownTexts()
        // Scrolling the first scrollable list to index 3 composes the lower rows too. The texts
        // seen before and after are merged without duplicates.
        rule.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToIndex(3)
        val shown = (top + shownTexts()).distinct()
        println("Home screen: " + shown.joinToString(" | "))
        assertTrue(shown.containsAll(listOf("Phim mới cập nhật", "Phim bộ mới", "Phim lẻ mới", "TV Shows", "Bếp Nhà Mình")))
    }

    @Test fun logoSwitchesTheSourceThatRowsAndDetailUse() {
        waitForText("Thành Phố Đêm")
        // The test relies on the first clickable node being the logo, which switches the source.
        // Afterwards, only the other source's movies are listed.
        rule.onAllNodes(hasClickAction()).onFirst().performClick()
        waitForText("Mùa Hè Xanh")
        rule.onNodeWithText("Thành Phố Đêm").assertDoesNotExist()
        click("Mùa Hè Xanh")
        waitForText("2021 | HD | 95 phút | Full")
    }

    @Test fun moreListOfARowOpensItsItems() {
        waitForText("Thành Phố Đêm")
        // Index 1 is the more action of the second row, whose grid must list exactly its two
        // movies.
        rule.onAllNodesWithText("Xem thêm")[1].performClick()
        rule.waitUntil(10_000) { shownTexts() == listOf("Sóng Gió", "Thành Phố Đêm") }
        click("Thành Phố Đêm")
        waitForText("Đạo diễn: Ngô Lan, Vũ Hải")
    }

    @Test fun searchFindsAndOpensAMovie() {
        rule.onNodeWithContentDescription("Tìm kiếm").performClick()
        waitForText("Nhập tên phim để tìm kiếm")
        rule.onNode(hasSetTextAction()).performTextInput("tau cuoi")
        waitForText("Hết kết quả")
        rule.onNodeWithText("Sóng Gió").assertDoesNotExist()
        click("Chuyến Tàu Cuối")
        waitForText("Hai người lạ trên chuyến tàu đêm cuối năm.")
    }

    @Test fun playEpisodeFullScreenFavouriteExitThenFavourites() {
        waitForText("Sóng Gió")
        click("Sóng Gió")
        waitForText("Tập 2")
        click("Tập 2")
        // Waits for the player to request the playlist. The path shows that "Tập 2" chose server
        // 0, episode index 1.
        waitFor { "/hls/song-gio/0/1.m3u8" in TestStub.server!!.requests }
        // The PlayerView is reached as the parent of its exo_content_frame view, an id from the
        // media3 UI library.
        val playerView = rule.activity.requireViewById<View>(androidx.media3.ui.R.id.exo_content_frame).parent as PlayerView
        val player = playerView.player!!
        val fullScreenButton = playerView.requireViewById<View>(androidx.media3.ui.R.id.exo_fullscreen)
        // In full screen the detail text must be hidden. The second click restores the normal
        // layout before the favourite button is pressed.
        fullScreenButton.performClick()
        rule.onNodeWithText("Đạo diễn: Trần Minh").assertDoesNotExist()
        fullScreenButton.performClick()
        rule.onNodeWithContentDescription("Thêm yêu thích").performClick()
        rule.onNodeWithContentDescription("exit").performClick()
        // Leaving the detail screen must pause the player.
        assertFalse(player.playWhenReady)
        rule.onNodeWithContentDescription("Yêu thích").performClick()
        // Home is then expected to show exactly two sections, continue watching and favourites,
        // each holding the one movie.
        rule.waitUntil(10_000) { shownTexts() == listOf("Tiếp tục xem", "Xem thêm", "Sóng Gió", "Yêu thích", "Xem thêm", "Sóng Gió") }
        click("Sóng Gió")
        waitForText("Đạo diễn: Trần Minh")
    }

    @Test fun failedDetailShowsToastThenRetryLoadsIt() {
        waitForText("Sóng Gió")
        // Inside the block, requests go to a closed port, so the detail fails to open. The toast's
        // text carries the address that failed.
        TestStub.unreachable {
            click("Sóng Gió")
            waitForText("Lỗi kết nối !")
        }
        assertTrue(ShadowToast.getTextOfLatestToast().contains("127.0.0.1"))
        // Retry runs after the block, so it reaches the working server again.
        click("Thử lại")
        waitForText("Đạo diễn: Trần Minh")
    }

    companion object {
        /**
         * Runs once when the class is initialised, before JUnit builds an instance whose rule
         * launches the activity and reads movie.server.
         */
        init {
            TestStub.server
        }
    }
}
