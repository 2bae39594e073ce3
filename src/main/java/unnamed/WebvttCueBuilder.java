/*
 * Accumulates the parsed settings of one WebVTT cue and converts them in build into a CueBuilder,
 * filling unset values from the text alignment. Alignments 1 and 4 map to ALIGN_NORMAL, 2 to
 * ALIGN_CENTER, and 3 and 5 to ALIGN_OPPOSITE; any other code is logged and the alignment is left
 * null.
 */
package unnamed;

import android.text.Layout;

public final class WebvttCueBuilder {
    // -3.4028235E38f marks a value that has not been set
    public long startTime = 0;
    public long endTime = 0;
    public CharSequence text;
    public int textAlignment = 2;
    public float line = -3.4028235E38f;
    public boolean snapToLines = true;
    public int lineType = 0;
    public float position = -3.4028235E38f;
    public int positionAnchor = Integer.MIN_VALUE;
    public float textSize = 1.0f;
    public int textSizeType = Integer.MIN_VALUE;

    public final CueBuilder build() {
        // Default position for an unset value: alignment 4 gives 0.0, alignment 5 gives 1.0, and
        // every other alignment, including the default 2, gives 0.5.
        float pos = this.position;
        if (pos == -3.4028235E38f) {
            int alignment = this.textAlignment;
            if (alignment == 4) {
                pos = 0.0f;
            } else if (alignment != 5) {
                pos = 0.5f;
            } else {
                pos = 1.0f;
            }
        }
        int anchor = this.positionAnchor;
        // Default anchor for an unset value: alignments 1 and 4 give 0, alignments 3 and 5 give 2,
        // and anything else gives 1.
        if (anchor == Integer.MIN_VALUE) {
            int alignment = this.textAlignment;
            if (alignment == 1) {
                anchor = 0;
            } else if (alignment == 3) {
                anchor = 2;
            } else if (alignment == 4) {
                anchor = 0;
            } else if (alignment != 5) {
                anchor = 1;
            } else {
                anchor = 2;
            }
        }
        CueBuilder cue = new CueBuilder();
        int alignment = this.textAlignment;
        if (alignment == 1) {
            cue.textAlignment = Layout.Alignment.ALIGN_NORMAL;
        } else if (alignment == 2) {
            cue.textAlignment = Layout.Alignment.ALIGN_CENTER;
        } else if (alignment == 3) {
            cue.textAlignment = Layout.Alignment.ALIGN_OPPOSITE;
        } else if (alignment != 4) {
            if (alignment != 5) {
                MathUtil.logWarning("Unknown textAlignment: ", alignment, "WebvttCueParser");
                cue.textAlignment = null;
            } else {
                cue.textAlignment = Layout.Alignment.ALIGN_OPPOSITE;
            }
        } else {
            cue.textAlignment = Layout.Alignment.ALIGN_NORMAL;
        }
        float lineValue = this.line;
        boolean snap = this.snapToLines;
        // An unset line stays unset when snapping to lines and becomes 1.0 otherwise. Without
        // snapping, any fractional line outside 0 to 1 is also replaced by 1.0; for example, 1.5
        // becomes 1.0.
        if (lineValue == -3.4028235E38f) {
            if (!snap) {
                lineValue = 1.0f;
            } else {
                lineValue = -3.4028235E38f;
            }
        } else if (!snap && (lineValue < 0.0f || lineValue > 1.0f)) {
            lineValue = 1.0f;
        }
        cue.line = lineValue;
        cue.snapToLines = snap ? 1 : 0;
        cue.lineType = this.lineType;
        cue.position = pos;
        cue.positionAnchor = anchor;
        float size = this.textSize;
        // The size is capped by the room the anchor leaves inside 0 to 1: anchor 0 allows 1 - pos,
        // anchor 2 allows pos, and anchor 1 allows twice the distance to the nearer edge. For
        // example, anchor 1 at 0.7 allows (1 - 0.7) * 2 = 0.6, so a textSize of 1.0 becomes 0.6.
        // Any other anchor goes to Checks.unexpectedValue and build returns null.
        if (anchor != 0) {
            if (anchor != 1) {
                if (anchor != 2) {
                    Checks.unexpectedValue(String.valueOf(anchor));
                    return null;
                }
            } else if (pos <= 0.5f) {
                pos *= 2.0f;
            } else {
                pos = (1.0f - pos) * 2.0f;
            }
        } else {
            pos = 1.0f - pos;
        }
        cue.textSize = Math.min(size, pos);
        cue.textSizeType = this.textSizeType;
        CharSequence charSequence = this.text;
        // Text is copied only when set; a null text leaves the cue's text and image as they were.
        if (charSequence != null) {
            cue.text = charSequence;
            cue.image = null;
        }
        return cue;
    }
}
