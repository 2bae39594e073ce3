/*
 * Handles new data for a PlayInfoFragment, with switchingField choosing how the argument is shown.
 * Modes 0 and 1 take an ArtistItem or an Album. Given the EMPTY instance, they go back. Otherwise
 * they set the title, queue a Coil image request into the fragment's image view with a
 * type-specific fallback icon, and pass the id to loadImage. Any other mode takes PlayInfoData: it
 * hides the progress view, fills the play count, skip count and last-played fields, and appends a
 * divider plus one row per history entry. requireContext and requireActivity throw when the
 * fragment is not attached, so it must run while it is.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmelio.booming.R;
import com.velmelio.booming.ui.component.views.InfoView;
import com.velmelio.booming.ui.screen.info.PlayInfoFragment;

import java.util.List;

import coil3.ImageLoader;
import coil3.SingletonImageLoader;
import coil3.request.ImageRequest;
import coil3.request.ImageRequests_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.PlayInfoData.PlayHistoryEntry;

public final class PlayInfoUpdater implements Function1 {
    public final PlayInfoFragment fragment;
    /**
     * Fixed per instance: 0 handles an artist, 1 an album, and anything else the play statistics.
     */
    public final byte switchingField;

    public PlayInfoUpdater(PlayInfoFragment playInfoFragment, byte b) {
        this.switchingField = b;
        this.fragment = playInfoFragment;
    }

    @Override
    public final Object invoke(final Object obj) {
        Unit unit = Unit.INSTANCE;
        final PlayInfoFragment playInfoFragment = this.fragment;
        switch (this.switchingField) {
            case 0:
                ArtistItem artistItem = (ArtistItem) obj;
                // The EMPTY artist counts as nothing to show, so the screen is left through the
                // back-press dispatcher instead of being rendered.
                if (AppUtils.objectsEqual(artistItem, ArtistItem.EMPTY)) {
                    playInfoFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    return unit;
                }
                PlayInfoBinding playInfoBinding = playInfoFragment.binding;
                TextView titleView = (TextView) playInfoBinding.titleView;
                // The artist name passes through TextFormatter, whereas the album branch sets its
                // name unchanged.
                titleView.setText(TextFormatter.format(artistItem.getName()));
                ImageView artistImage = (ImageView) playInfoFragment.binding.imageView;
                ImageLoader artistImageLoader = SingletonImageLoader.get(artistImage.getContext());
                ImageRequest.Builder artistRequest = new ImageRequest.Builder(artistImage.getContext());
                // The request data is the artist object itself. The fallback drawable is
                // configured before build, so it belongs to the queued request.
                artistRequest.data(artistItem);
                ImageRequests_androidKt.target(artistRequest, artistImage);
                AppUtils.setImageLoaderFallback(artistRequest, artistImage.getContext(), R.drawable.ic_artist_24dp);
                artistImageLoader.enqueue(artistRequest.build());
                // The artist id is handed to loadImage, as the album branch hands over the album id.
                playInfoFragment.loadImage(artistItem.getId());
                return unit;
            case 1:
                Album album = (Album) obj;
                if (AppUtils.objectsEqual(album, Album.EMPTY)) {
                    playInfoFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    return unit;
                }
                PlayInfoBinding playInfoBinding2 = playInfoFragment.binding;
                ((TextView) playInfoBinding2.titleView).setText(album.getName());
                ImageView albumImage = (ImageView) playInfoFragment.binding.imageView;
                ImageLoader albumImageLoader = SingletonImageLoader.get(albumImage.getContext());
                ImageRequest.Builder albumRequest = new ImageRequest.Builder(albumImage.getContext());
                albumRequest.data(album);
                ImageRequests_androidKt.target(albumRequest, albumImage);
                AppUtils.setImageLoaderFallback(albumRequest, albumImage.getContext(), R.drawable.ic_album_24dp);
                albumImageLoader.enqueue(albumRequest.build());
                // As in the artist branch, the id is handed to loadImage after the Coil request is
                // queued.
                playInfoFragment.loadImage(album.id);
                return unit;
            default:
                final PlayInfoData playInfoData = (PlayInfoData) obj;
                PlayInfoBinding playInfoBinding3 = playInfoFragment.binding;
                // The progress view is hidden first, before any stat field is filled.
                playInfoBinding3.progressView.setVisibility(View.GONE);
                PlayInfoBinding playInfoBinding4 = playInfoFragment.binding;
                InfoView infoView = (InfoView) playInfoBinding4.playCountView;
                int i = playInfoData.playCount;
                Context context = playInfoFragment.requireContext();
                infoView.setText(CountFormatter.format(context, i));
                PlayInfoBinding playInfoBinding5 = playInfoFragment.binding;
                InfoView infoView2 = (InfoView) playInfoBinding5.skipCountView;
                int i2 = playInfoData.skipCount;
                Context context2 = playInfoFragment.requireContext();
                infoView2.setText(CountFormatter.format(context2, i2));
                PlayInfoBinding playInfoBinding6 = playInfoFragment.binding;
                InfoView infoView3 = (InfoView) playInfoBinding6.lastPlayedView;
                Context context3 = playInfoFragment.requireContext();
                infoView3.setText(DateFormatter.format(context3, playInfoData.lastPlayed));
                final List list = playInfoData.history;
                // With no history entries, the history title and container are left untouched, and
                // only the three stat fields change.
                if (!list.isEmpty()) {
                    FormatUtils.setVisible((TextView) playInfoFragment.binding.historyTitleView);
                    LinearLayout historyContainer = (LinearLayout) playInfoFragment.binding.historyContainer;
                    Context requireContext = playInfoFragment.requireContext();
                    // The divider spans the full width (-1 is MATCH_PARENT) and wraps its height
                    // (-2 is WRAP_CONTENT).
                    View fullDivider = new View(requireContext);
                    final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                    // Horizontal margins come from the info_view_margin_horizontal dimension. For
                    // the vertical ones, at density 2.75 the sum 16 * 2.75 + 0.5 = 44.5 is cast
                    // down to 44 pixels.
                    Resources resources = requireContext.getResources();
                    // Vertical margins are 16dp, rounded to the nearest pixel
                    layoutParams.setMargins(fullDivider.getResources().getDimensionPixelSize(R.dimen.info_view_margin_horizontal), (int) (resources.getDisplayMetrics().density * 16.0f + 0.5f), fullDivider.getResources().getDimensionPixelSize(R.dimen.info_view_margin_horizontal), (int) (16.0f * resources.getDisplayMetrics().density + 0.5f));
                    fullDivider.setLayoutParams(layoutParams);
                    // The container is appended to and not cleared here, so each run of this
                    // branch adds its divider and rows after any views already present.
                    historyContainer.addView(fullDivider);
                    final Context context4 = playInfoFragment.requireContext();
                    for (PlayHistoryEntry entry : (List<PlayHistoryEntry>) list) {
                        int count = entry.count;
                        long timestamp = entry.timestamp;
                        String string;
                        // The label depends on the count. Above 1, it shows the count and the
                        // date. Exactly 1 uses the one-time form with the date. 0 or below uses
                        // the never label. For example, count 3 fills song_stat_label with 3 and
                        // the formatted timestamp.
                        if (count > 1) {
                            string = context4.getString(R.string.song_stat_label, Integer.valueOf(count), DateFormatter.format(context4, timestamp));
                        } else if (count == 1) {
                            string = context4.getString(R.string.song_stat_one_time_label, DateFormatter.format(context4, timestamp));
                        } else {
                            string = context4.getString(R.string.song_stat_never_label);
                        }
                        LinearLayout container = (LinearLayout) playInfoFragment.binding.historyContainer;
                        LayoutInflater layoutInflater = playInfoFragment.getLayoutInflater();
                        String title = entry.title;
                        // An empty label skips the entry, so no row is inflated for it.
                        if (string.length() == 0) {
                            continue;
                        }
                        // Inflated with attachToRoot false, so the row takes layout params from
                        // the container but is added explicitly below.
                        View itemView = layoutInflater.inflate(R.layout.info_item_vertical, container, false);
                        ((TextView) itemView.findViewById(R.id.title)).setText(title);
                        ((TextView) itemView.findViewById(R.id.text)).setText(string);
                        container.addView(itemView);
                    }
                }
                return unit;
        }
    }
}
