/*
 * Checks that the album-cover pager in the expanded player panel follows the current song. Two
 * silent WAVs and PlayerPanelTest's two-song provider make up the library. The test starts
 * playback and expands the panel by clicking the mini player. It then expects two pages with the
 * first one shown, and the second one shown after Next.
 */
package com.velmelio.booming.ui.screen.player

import android.provider.MediaStore
import com.velmelio.booming.ClockedAudioTrack
import com.velmelio.booming.PlayerPanelTest
import com.velmelio.booming.ProgramStart
import com.velmelio.booming.R
import com.velmelio.booming.ui.component.views.AlbumCoverViewPager
import com.velmelio.booming.ui.screen.other.MiniPlayerFragment
import com.velmelio.booming.writeSilentWav
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ClockedAudioTrack::class])
class CoverPagerTest {

    @Test
    fun theExpandedPanelsCoverPagerFollowsTheSongPlaying() {
        for (id in 1L..2L) writeSilentWav(PlayerPanelTest.file(id))
        Robolectric.buildContentProvider(PlayerPanelTest.TwoSongsProvider::class.java).create(MediaStore.AUTHORITY)
        val program = ProgramStart()
        try {
            program.awaitTexts { "Evening Tune" in it && "Morning Tune" in it }
            program.click("Play")
            val activity = program.activity.get()
            // The panel is opened only once the controller reports playback.
            program.awaitTexts { activity.playerViewModel.controller?.isPlaying == true }
            val miniPlayer = activity.supportFragmentManager.findFragmentById(R.id.mini_player_container) as MiniPlayerFragment
            miniPlayer.binding.root.performClick()
            // The lookup runs after the panel has been opened, and !! fails if the pager is not in
            // the view tree.
            val pager = activity.findViewById<AlbumCoverViewPager>(R.id.cover_pager)!!
            program.awaitTexts { pager.adapter?.count == 2 && pager.currentItem == 0 }
            program.click("Next")
            program.awaitTexts { pager.currentItem == 1 }
        } finally {
            program.stop()
        }
    }
}
