package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velmelio.booming.R;

/**
 * The views of a screen's layout, found by id once it is inflated; the shrinker gave the screens'
 * bindings this one class. Only the play info screen's views are here so far.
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
    }

    public static PlayInfoBinding inflatePlayInfo(LayoutInflater inflater, ViewGroup container) {
        return new PlayInfoBinding(inflater.inflate(R.layout.fragment_play_info, container, false));
    }
}
