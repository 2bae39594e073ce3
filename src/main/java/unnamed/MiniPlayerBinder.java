package unnamed;

import android.content.Context;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.velmelio.booming.R;
import com.velmelio.booming.core.model.theme.NowPlayingButtonStyle;
import com.velmelio.booming.data.model.Song;
import com.velmelio.booming.ui.screen.other.MiniPlayerFragment;

public final class MiniPlayerBinder implements ValueCollector {
    public final byte kind;
    public final MiniPlayerFragment fragment;

    public MiniPlayerBinder(MiniPlayerFragment miniPlayerFragment, byte b) {
        this.kind = b;
        this.fragment = miniPlayerFragment;
    }

    @Override
    public final Object emit(Object obj, CoroutineCallback continuation) {
        byte b = this.kind;
        UnitResult unit = UnitResult.INSTANCE;
        MiniPlayerFragment miniPlayerFragment = this.fragment;
        switch (b) {
            case 0:
                Song song = (Song) obj;
                MiniPlayerViews views = miniPlayerFragment.binding;
                ShapeableImageView imageView = (ShapeableImageView) views.coverImage;
                coil3.ImageLoader loaderInstance = ImageLoaderProvider.get(imageView.getContext());
                ImageRequestBuilder imageRequest = new ImageRequestBuilder(imageView.getContext());
                imageRequest.data = song;
                ImageRequestTarget.into(imageRequest, imageView);
                Context context = imageView.getContext();
                AppUtils.setImageLoaderFallback(imageRequest, context, R.drawable.ic_music_note_24dp);
                miniPlayerFragment.coverRequest = loaderInstance.enqueue(imageRequest.build());
                MiniPlayerViews views2 = miniPlayerFragment.binding;
                ((MaterialTextView) views2.titleText).setSelected(true);
                MiniPlayerViews views3 = miniPlayerFragment.binding;
                ((MaterialTextView) views3.titleText).setText(song.getTitle());
                MiniPlayerViews views4 = miniPlayerFragment.binding;
                ((MaterialTextView) views4.subtitleText).setSelected(true);
                MiniPlayerViews views5 = miniPlayerFragment.binding;
                ((MaterialTextView) views5.subtitleText).setText(TextFormatter.format(song.getArtistName()));
                return unit;
            default:
                miniPlayerFragment.updatePlayback((Boolean) obj, PreferenceHolder2.getPreferences().getBoolean("adaptive_controls", false) ? PreferenceHolder2.getNowPlayingScreen().getButtonStyle() : NowPlayingButtonStyle.Normal);
                return unit;
        }
    }
}
