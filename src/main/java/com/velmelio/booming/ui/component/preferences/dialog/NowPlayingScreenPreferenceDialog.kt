/*
 * Pages through the now-playing styles in a ViewPager that opens on the stored style.
 * selectedIndex is the one state that the page listener, the name label and the Save button share.
 * Save writes the entry at that index, and Cancel writes nothing.
 */
package com.velmelio.booming.ui.component.preferences.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.edit
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import com.velmelio.booming.R
import com.velmelio.booming.core.model.theme.NowPlayingScreen
import unnamed.AppPreferences
import unnamed.NowPlayingPagerAdapter
import unnamed.PreferenceHolder2

/**
 * The now-playing styles, a page each with its preview and name; Save keeps the shown one under
 * "now_playing_screen", by name, as the first commit's dialog listener (case 9) does.
 */
class NowPlayingScreenPreferenceDialog : DialogFragment() {
    /**
     * An index into NowPlayingScreen.entries. Page positions are read as entry ordinals, so the
     * adapter's pages must follow entries order.
     */
    var selectedIndex = PreferenceHolder2.getNowPlayingScreen().ordinal

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val name = TextView(requireContext()).apply { text = NowPlayingScreen.entries[selectedIndex].name }
        val pager = ViewPager(requireContext()).apply {
            // The base adapter's pages are its previews' image views.
            adapter = object : NowPlayingPagerAdapter() {}
            // Set after the adapter so that a page exists to select. The listener is added
            // afterwards and so never fires for this position, which is why the label takes its
            // first text from selectedIndex.
            currentItem = selectedIndex
            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    selectedIndex = position
                    name.text = NowPlayingScreen.entries[position].name
                }
            })
        }
        val content = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            // The pager is half the screen width tall. For example, a screen 1080 px wide gives
            // 540 px.
            addView(pager, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, resources.displayMetrics.widthPixels / 2))
            addView(name)
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.pref_now_playing_screen)
            .setView(content)
            .setPositiveButton(R.string.save_action) { _, _ ->
                AppPreferences.getPreferences().edit { putString("now_playing_screen", NowPlayingScreen.entries[selectedIndex].name) }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }
}
