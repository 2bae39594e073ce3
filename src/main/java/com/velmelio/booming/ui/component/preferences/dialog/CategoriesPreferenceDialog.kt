/*
 * Edits a mutable copy of the stored category list in place, and rebuilds every row after each
 * move so that each button's captured indices match the current order. The whole list is written
 * as JSON only when Save is pressed and at least one category is visible. Cancel writes nothing to
 * preferences.
 */
package com.velmelio.booming.ui.component.preferences.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.core.content.edit
import androidx.fragment.app.DialogFragment
import com.velmelio.booming.R
import com.velmelio.booming.core.model.CategoryInfo
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import unnamed.AppPreferences
import java.util.Collections

/**
 * The library's categories in the user's order: each one's check box shows it as a tab, its arrows
 * move it, and Save keeps the list under "library_categories".
 */
class CategoriesPreferenceDialog : DialogFragment() {
    /**
     * Read from AppPreferences once, on the first showRows call. Swaps reorder this copy, and the
     * check boxes set visible on its elements. The stored string changes only in save.
     */
    private val categories by lazy { AppPreferences.categories().toMutableList() }
    /**
     * Assigned in onCreateDialog before the first showRows call, which would throw on an
     * uninitialized lateinit.
     */
    private lateinit var rows: LinearLayout

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        rows = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        // Must follow the assignment to rows, because showRows adds its children to it.
        showRows()
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.pref_library_categories)
            .setView(rows)
            .setPositiveButton(R.string.save_action) { _, _ -> save() }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    private fun showRows() {
        // Clearing first keeps exactly one row per category each time a move redraws the list.
        rows.removeAllViews()
        categories.forEachIndexed { index, info ->
            val row = LinearLayout(requireContext())
            // Weight 1 with width 0 gives the check box all the width the two arrow buttons leave.
            row.addView(CheckBox(requireContext()).apply {
                setText(info.category.titleRes)
                isChecked = info.visible
                setOnCheckedChangeListener { _, checked -> info.visible = checked }
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            // The up button targets index - 1, and the down button targets index + 1. For row 0
            // the up target is -1. With five categories, the down target of row 4 is 5. Both fall
            // outside the indices, so moveButton disables them.
            row.addView(moveButton(android.R.drawable.arrow_up_float, R.string.action_move_up, index, index - 1))
            row.addView(moveButton(android.R.drawable.arrow_down_float, R.string.action_move_down, index, index + 1))
            rows.addView(row)
        }
    }

    private fun moveButton(icon: Int, label: Int, from: Int, to: Int) = ImageButton(requireContext()).apply {
        setImageResource(icon)
        contentDescription = getString(label)
        // The first can't go up nor the last down.
        isEnabled = to in categories.indices
        setOnClickListener {
            // Moving row 2 up swaps indices 2 and 1. The redraw then recreates every button with
            // indices for the new order, so stale listeners never act on moved rows.
            Collections.swap(categories, from, to)
            showRows()
        }
    }

    /** The whole list, order included; a list with every category hidden is not saved, as the library needs a tab. */
    private fun save() {
        if (categories.any { it.visible }) {
            AppPreferences.getPreferences().edit {
                // Serializes every entry, hidden ones included, in displayed order, so the order
                // read back matches what the user arranged.
                putString("library_categories", Json.encodeToString(ListSerializer(CategoryInfo.serializer()), categories))
            }
        }
    }
}
