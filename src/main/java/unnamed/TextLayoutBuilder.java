/*
 * Collects settings for one StaticLayout: the constructor sets defaults of normal alignment,
 * unlimited lines, no extra spacing and padding on. Callers then adjust the public fields and call
 * build to assemble the layout. build overwrites text, end and alignment as it goes. A later call
 * after a longer text is set therefore keeps the earlier, smaller end.
 */
package unnamed;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

import com.google.android.material.textfield.TextInputLayout;

public final class TextLayoutBuilder {
    public boolean rtl;
    public wt5 endIconDelegate;
    public CharSequence text;
    public final TextPaint paint;
    public final int width;
    public int end;
    public Layout.Alignment alignment;
    public int maxLines;
    public TextUtils.TruncateAt ellipsize;
    public float spacingAdd;
    public float spacingMult;
    public int hyphenationFrequency;
    public boolean includePad;

    public TextLayoutBuilder(CharSequence source, TextPaint paint, int width) {
        this.text = source;
        this.paint = paint;
        this.width = width;
        this.end = source.length();
        this.alignment = Layout.Alignment.ALIGN_NORMAL;
        this.maxLines = Integer.MAX_VALUE;
        this.spacingAdd = 0.0f;
        this.spacingMult = 1.0f;
        this.hyphenationFrequency = 1;
        this.includePad = true;
        this.ellipsize = null;
    }

    public final StaticLayout build() {
        // A null text becomes empty so the length and ellipsize calls below have a value to work
        // on.
        if (text == null) {
            text = "";
        }
        // A negative width is clamped to 0 for both ellipsizing and layout.
        int max = Math.max(0, width);
        CharSequence source = this.text;
        if (this.maxLines == 1) {
            // Single-line text is shortened to fit the width before the layout is built.
            source = TextUtils.ellipsize(source, this.paint, max, this.ellipsize);
        }
        // Ellipsizing can shorten the text, so end is clamped: a 40-character text cut to 12
        // characters gives an end of 12.
        this.end = Math.min(source.length(), this.end);
        if (this.rtl && this.maxLines == 1) {
            // A single right-to-left line is aligned to the opposite side, and this stays stored
            // in the field for later builds.
            this.alignment = Layout.Alignment.ALIGN_OPPOSITE;
        }
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(source, 0, this.end, this.paint, max);
        builder.setAlignment(this.alignment);
        builder.setIncludePad(this.includePad);
        builder.setTextDirection(this.rtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR);
        TextUtils.TruncateAt truncateAt = this.ellipsize;
        if (truncateAt != null) {
            builder.setEllipsize(truncateAt);
        }
        builder.setMaxLines(this.maxLines);
        float f = this.spacingAdd;
        // Line spacing is set only when it differs from the defaults of 0 added and 1.0
        // multiplied.
        if (!(f == 0.0f && this.spacingMult == 1.0f)) {
            builder.setLineSpacing(f, this.spacingMult);
        }
        // Hyphenation is applied only when more than one line is allowed.
        if (this.maxLines > 1) {
            builder.setHyphenationFrequency(this.hyphenationFrequency);
        }
        wt5 configurer = this.endIconDelegate;
        // A set delegate must be a DelegatingAdapter wrapping a TextInputLayout; its break
        // strategy is copied from the layout's M field, and any other delegate type throws
        // ClassCastException.
        if (configurer != null) {
            TextInputLayout textInputLayout = (TextInputLayout) ((DelegatingAdapter) configurer).delegate;
            int[][] stateSets = TextInputLayout.V0;
            builder.setBreakStrategy(textInputLayout.M.getBreakStrategy());
        }
        return builder.build();
    }
}
