/*
 * Flow collector for MiniPlayerFragment. Kind 0 shows an emitted song's cover, title and artist;
 * any other kind forwards an emitted playing flag together with a button style. The cover loads
 * through Coil's singleton loader, and the request it returns is kept on the fragment as
 * coverRequest.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.velmelio.booming.R;
import com.velmelio.booming.core.model.theme.NowPlayingButtonStyle;
import com.velmelio.booming.data.model.Song;
import com.velmelio.booming.ui.screen.other.MiniPlayerFragment;

import coil3.SingletonImageLoader;
import coil3.request.ImageRequest;
import coil3.request.ImageRequests_androidKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class MiniPlayerBinder implements FlowCollector {
    public final byte kind;
    public final MiniPlayerFragment fragment;

    public MiniPlayerBinder(MiniPlayerFragment miniPlayerFragment, byte b) {
        this.kind = b;
        this.fragment = miniPlayerFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        MiniPlayerFragment miniPlayerFragment = this.fragment;
        switch (b) {
            case 0:
                Song song = (Song) obj;
                // binding is read without a null check, so this branch must only run while the
                // views exist.
                MiniPlayerViews views = miniPlayerFragment.binding;
                ImageView imageView = (ImageView) views.coverImage;
                coil3.ImageLoader loaderInstance = SingletonImageLoader.get(imageView.getContext());
                ImageRequest.Builder imageRequest = new ImageRequest.Builder(imageView.getContext());
                imageRequest.data(song);
                ImageRequests_androidKt.target(imageRequest, imageView);
                Context context = imageView.getContext();
                // Sets a music note drawable on the request before it is built and enqueued.
                AppUtils.setImageLoaderFallback(imageRequest, context, R.drawable.ic_music_note_24dp);
                miniPlayerFragment.coverRequest = loaderInstance.enqueue(imageRequest.build());
                MiniPlayerViews views2 = miniPlayerFragment.binding;
                ((TextView) views2.titleText).setSelected(true);
                MiniPlayerViews views3 = miniPlayerFragment.binding;
                ((TextView) views3.titleText).setText(song.getTitle());
                MiniPlayerViews views4 = miniPlayerFragment.binding;
                ((TextView) views4.subtitleText).setSelected(true);
                MiniPlayerViews views5 = miniPlayerFragment.binding;
                ((TextView) views5.subtitleText).setText(TextFormatter.format(song.getArtistName()));
                return unit;
            default:
                // The button style follows the now playing screen only when the adaptive_controls
                // preference is on, which defaults to false; otherwise Normal is used.
                miniPlayerFragment.updatePlayback((Boolean) obj, PreferenceHolder2.getPreferences().getBoolean("adaptive_controls", false) ? PreferenceHolder2.getNowPlayingScreen().getButtonStyle() : NowPlayingButtonStyle.Normal);
                return unit;
        }
    }
}
