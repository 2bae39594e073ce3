/*
 * Models a CHAP frame: an id, start and end times, start and end offsets and an array of nested
 * frames. The constructor checks the time order and scans the nested frames for a title. Equality
 * compares every field, with the nested frames compared element by element.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.Arrays;

public final class ChapterTagFrame extends TagFrame implements ChapterElement {
    public final long endOffset;
    public final int endTime;
    public final String id;
    public final TagFrame[] subFrames;
    public final long startOffset;
    public final int startTime;

    public ChapterTagFrame(String id, int startTime, int endTime, long startOffset, long endOffset, TagFrame[] subFrames) {
        super("CHAP");
        // Equal start and end times are accepted; only a start after the end fails the check.
        Checks.checkArgument(startTime <= endTime);
        this.id = id;
        this.startTime = startTime;
        this.endTime = endTime;
        // Takes the first value of the first text frame with id TIT2 that has at least one value;
        // title stays null when no frame matches.
        int length = subFrames.length;
        int i = 0;
        String title;
        while (true) {
            if (i >= length) {
                title = null;
                break;
            }
            TagFrame frame = subFrames[i];
            if (frame instanceof TextTagFrame) {
                TextTagFrame textTagFrame = (TextTagFrame) frame;
                ImmutableList<String> value = textTagFrame.values;
                if (textTagFrame.id.equals("TIT2") && !value.isEmpty()) {
                    title = value.get(0);
                    break;
                }
            }
            i++;
        }
        if (title != null) {
            new TitleFrame(null, title);
        }
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.subFrames = subFrames;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only the exact same runtime class can be equal; Arrays.equals then compares subFrames
        // element by element.
        if (obj != null && ChapterTagFrame.class == obj.getClass()) {
            ChapterTagFrame chapterFrame = (ChapterTagFrame) obj;
            return this.startTime == chapterFrame.startTime && this.endTime == chapterFrame.endTime && this.startOffset == chapterFrame.startOffset && this.endOffset == chapterFrame.endOffset && this.id.equals(chapterFrame.id) && Arrays.equals(this.subFrames, chapterFrame.subFrames);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds times and offsets with multiplier 31, keeping only the offsets' low 32 bits, and
        // adds the id's hash; subFrames add only a constant 0.
        return this.id.hashCode() + ((((((((((this.startTime + 527) * 31) + this.endTime) * 31) + (int) this.startOffset) * 31) + (int) this.endOffset) * 31) + 0));
    }
}
