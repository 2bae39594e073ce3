/*
 * Builds the mini player's views in code, with no layout file. It lays out a horizontal row
 * holding a square cover, a column of two single-line texts that takes the leftover width, and a
 * play/pause button. Sizes are set in dp and turned into pixels by the screen density. The views
 * are public final fields left for the caller to fill and wire; the constructor sets no content
 * beyond the button's icon and label.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmelio.booming.R;

/**
 * The mini player's views: the cover, the song's title over its artist, and the play/pause button
 * in a row.
 */
public final class MiniPlayerViews {
    public final LinearLayout root;
    public final ImageView coverImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final Button playPauseButton;

    public MiniPlayerViews(Context context) {
        // Density turns dp into pixels. At density 2.0 the cover is 96 px square and the padding
        // is 16 px. The int cast drops fractions, so at 2.75 the padding is exactly 22 px but any
        // fractional result rounds down.
        float density = context.getResources().getDisplayMetrics().density;
        int coverSize = (int) (48 * density);
        int padding = (int) (8 * density);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        coverImage = new ImageView(context);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The cover is fixed at coverSize on both sides, and CENTER_CROP fills that square without
        // stretching a picture that is not square.
        root.addView(coverImage, new LinearLayout.LayoutParams(coverSize, coverSize));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        // The padding is horizontal only, and it separates the texts from the cover on one side
        // and from the button on the other.
        texts.setPadding(padding, 0, padding, 0);
        // Selected texts scroll when they are too long for the row.
        titleText = new TextView(context);
        titleText.setSingleLine(true);
        titleText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        subtitleText = new TextView(context);
        subtitleText.setSingleLine(true);
        subtitleText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        texts.addView(titleText);
        texts.addView(subtitleText);
        // A width of 0 with weight 1 gives the text column all the width left after the cover and
        // the button. Long titles therefore stay inside the row instead of pushing the button out.
        root.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        // The word names the button; its shape tells playing from paused.
        playPauseButton = new Button(context);
        playPauseButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play_arrow_24dp, 0, 0, 0);
        playPauseButton.setText(R.string.action_play_pause);
        // The button is as tall as the cover, so the row's height is coverSize plus the vertical
        // padding.
        root.addView(playPauseButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, coverSize));
    }
}
