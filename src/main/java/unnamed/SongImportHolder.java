/*
 * View holder for one row of an import list. The constructor hides the row's secondary text, shows
 * a queue-music icon and registers the holder as the row's click listener. A click looks up the
 * row's import item and lists its songs as "title • artist", with the title in the theme's primary
 * text colour and the artist in the secondary one. It then shows a multi-choice dialog with every
 * song checked. The selection list is shared by the checkbox listener and the import button
 * listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velmelio.booming.R;
import com.velmelio.booming.data.model.Song;

import java.util.ArrayList;
import java.util.Iterator;

public final class SongImportHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ImportAdapter adapter;
    public final TextView titleView;

    public SongImportHolder(ImportAdapter importAdapter, View view) {
        super(view);
        this.adapter = importAdapter;
        View iconChild = view.findViewById(R.id.icon_view);
        ImageView imageView = (ImageView) iconChild;
        View titleChild = view.findViewById(R.id.title);
        this.titleView = (TextView) titleChild;
        View textChild = view.findViewById(R.id.text);
        TextView textView = (TextView) textChild;
        // 8 is View.GONE, so the text line is hidden and takes up no space.
        textView.setVisibility(8);
        imageView.setImageResource(R.drawable.ic_queue_music_24dp);
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // The adapter's fragment supplies the context for the colours and the dialog.
        final Fragment fragment = this.adapter.fragment;
        // A row being removed or rebound has no position and nothing to open.
        if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        // The adapter position indexes straight into the adapter's item list, so the two must stay
        // in step.
        ImportItem importItem = (ImportItem) this.adapter.items.get(getBindingAdapterPosition());
        ArrayList songs = importItem.songs;
        Context requireContext = fragment.requireContext();
        Integer primaryColor = ComponentRegistry.resolveColor(requireContext, android.R.attr.textColorPrimary);
        // If a theme colour can't be resolved, colour 0 is used, which is fully transparent in
        // ARGB.
        ForegroundColorSpan primarySpan = new ForegroundColorSpan(primaryColor != null ? primaryColor.intValue() : 0);
        Integer secondaryColor = ComponentRegistry.resolveColor(requireContext, android.R.attr.textColorSecondary);
        ForegroundColorSpan secondarySpan = new ForegroundColorSpan(secondaryColor != null ? secondaryColor.intValue() : 0);
        ArrayList items = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(songs, 10));
        Iterator it = songs.iterator();
        while (it.hasNext()) {
            Song song = (Song) it.next();
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // Each span covers the whole piece of text it is set on, so the title and the artist
            // keep separate colours inside one line.
            SpannableString titleString = new SpannableString(song.getTitle());
            titleString.setSpan(primarySpan, 0, titleString.length(), 0);
            spannableStringBuilder.append((CharSequence) titleString);
            // A spaced bullet (U+2022) separates the title from the artist.
            spannableStringBuilder.append((CharSequence) " \u2022 ");
            SpannableString detailString = new SpannableString(TextFormatter.format(song.getArtistName()));
            detailString.setSpan(secondarySpan, 0, detailString.length(), 0);
            spannableStringBuilder.append((CharSequence) detailString);
            // Copying into a SpannedString gives the dialog fixed text, while the builder is
            // created fresh for each song.
            items.add(new SpannedString(spannableStringBuilder));
        }
        int count = items.size();
        // Starts with every index from 0 to count-1, matching the all-checked flags below. The
        // same list object goes to both the checkbox listener and the import listener.
        ArrayList selections = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            selections.add(Integer.valueOf(i));
        }
        int checkedCount = selections.size();
        // One flag per dialog item, index for index, all set to true, so an unchanged import
        // includes every song.
        boolean[] checked = new boolean[checkedCount];
        for (int i = 0; i < checkedCount; i++) {
            checked[i] = true;
        }
        AlertDialog.Builder importDialogBuilder = new AlertDialog.Builder(fragment.requireContext());
        importDialogBuilder.setTitle(R.string.select_songs_title);
        importDialogBuilder.setMultiChoiceItems((CharSequence[]) items.toArray(new CharSequence[0]), checked, new SongSelectionListener(selections));
        // The import listener gets the clicked item, the fragment and the shared selection list,
        // with mode byte 0.
        importDialogBuilder.setPositiveButton(R.string.import_action, new ImportClickListener(importItem, fragment, selections, (byte) 0));
        // A null listener means Cancel just dismisses the dialog.
        importDialogBuilder.setNegativeButton(android.R.string.cancel, null);
        importDialogBuilder.show();
    }
}
