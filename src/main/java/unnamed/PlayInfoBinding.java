/*
 * Inflates either the play info layout or the search layout without attaching it, then looks up
 * every known view id in the inflated tree once. An id the chosen layout lacks leaves its field
 * null, so callers use only the views of the layout they inflated. The constructor is private, so
 * the two static factories are the only way to build a binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velmelio.booming.R;

/**
 * The views of a screen's layout, found by id once it is inflated; the shrinker gave the screens'
 * bindings this one class. Each layout finds only its own views; the other screens' stay null.
 */
public final class PlayInfoBinding {
    public final View root;
    public final View imageView;
    public final View titleView;
    public final View progressView;
    public final View playCountView;
    public final View skipCountView;
    public final View lastPlayedView;
    public final View historyTitleView;
    public final View historyContainer;
    public final View backButton;
    public final View searchEditText;
    public final View voiceSearchButton;
    public final View clearButton;
    public final View resultsView;
    public final View filterGroup;

    /**
     * All fifteen lookups run whichever layout was inflated. The fields are typed as plain View,
     * so callers cast them to the widget they expect.
     */
    private PlayInfoBinding(View root) {
        this.root = root;
        this.imageView = root.findViewById(R.id.image_view);
        this.titleView = root.findViewById(R.id.title_view);
        this.progressView = root.findViewById(R.id.progress_view);
        this.playCountView = root.findViewById(R.id.play_count_view);
        this.skipCountView = root.findViewById(R.id.skip_count_view);
        this.lastPlayedView = root.findViewById(R.id.last_played_view);
        this.historyTitleView = root.findViewById(R.id.history_title_view);
        this.historyContainer = root.findViewById(R.id.history_container);
        this.backButton = root.findViewById(R.id.back_button);
        this.searchEditText = root.findViewById(R.id.search_edit_text);
        this.voiceSearchButton = root.findViewById(R.id.voice_search_button);
        this.clearButton = root.findViewById(R.id.clear_button);
        this.resultsView = root.findViewById(R.id.results_view);
        this.filterGroup = root.findViewById(R.id.filter_group);
    }

    /**
     * With attachToRoot false, the container only supplies layout parameters. The returned root is
     * not added to it, so whoever uses the binding has to add root itself.
     */
    public static PlayInfoBinding inflatePlayInfo(LayoutInflater inflater, ViewGroup container) {
        return new PlayInfoBinding(inflater.inflate(R.layout.fragment_play_info, container, false));
    }

    public static PlayInfoBinding inflateSearch(LayoutInflater inflater, ViewGroup container) {
        return new PlayInfoBinding(inflater.inflate(R.layout.fragment_search, container, false));
    }
}
