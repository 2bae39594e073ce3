/*
 * A text value built from content, optional background text, optional raw text and a syllable
 * list, with derived views computed once in the constructor. Syllables are split by their
 * isBackground flag into main and background lists, each in original order. hasBackground needs
 * both background syllables and background text that is not blank. equals and hashCode use only
 * the four constructor arguments, and the derived fields follow from those.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TextContent {
    public final String content;
    public final String backgroundContent;
    public final String rawContent;
    public final List syllables;
    public final boolean isContentBlank;
    public final boolean hasSyllables;
    public final ArrayList mainSyllables;
    public final ArrayList backgroundSyllables;
    public final boolean hasBackground;

    public TextContent(String content, String backgroundContent, String rawContent, List syllables) {
        // content and syllables must be non-null; backgroundContent and rawContent may be null.
        content.getClass();
        syllables.getClass();
        this.content = content;
        this.backgroundContent = backgroundContent;
        this.rawContent = rawContent;
        this.syllables = syllables;
        this.isContentBlank = StringUtils.isBlank(content);
        this.hasSyllables = !syllables.isEmpty();
        ArrayList mainList = new ArrayList();
        // Two separate passes keep the original order in each list. For example, syllables [a,
        // bg1, b] give main [a, b] and background [bg1].
        Iterator iterator = syllables.iterator();
        while (iterator.hasNext()) {
            Object item;
            Object syllable = item = iterator.next();
            if (!((Syllable) item).isBackground) mainList.add(syllable);
        }
        this.mainSyllables = mainList;
        ArrayList backgroundList = new ArrayList();
        Iterator iterator1 = this.syllables.iterator();
        while (iterator1.hasNext()) {
            Object item;
            Object syllable = item = iterator1.next();
            if (((Syllable) item).isBackground) backgroundList.add(syllable);
        }
        this.backgroundSyllables = backgroundList;
        // Both conditions are required. Background syllables with null or blank backgroundContent
        // leave this false, and so does non-blank backgroundContent with no background syllables.
        this.hasBackground = (!backgroundList.isEmpty()) && this.backgroundContent != null && !StringUtils.isBlank(this.backgroundContent);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TextContent)) return false;
        TextContent other = (TextContent) o;
        if (!AppUtils.objectsEqual(this.content, other.content)) return false;
        if (!AppUtils.objectsEqual(this.backgroundContent, other.backgroundContent)) return false;
        if (!AppUtils.objectsEqual(this.rawContent, other.rawContent)) return false;
        return AppUtils.objectsEqual(this.syllables, other.syllables);
    }

    @Override
    public final int hashCode() {
        // Uses a 31-multiplier fold over content, backgroundContent, rawContent and syllables,
        // with 0 for null strings.
        int result = this.content.hashCode() * 31;
        String backgroundContent = this.backgroundContent;
        int backgroundHash = (result + (backgroundContent == null ? 0 : backgroundContent.hashCode())) * 31;
        String rawContent = this.rawContent;
        return this.syllables.hashCode() + (backgroundHash + (rawContent != null ? rawContent.hashCode() : 0)) * 31;
    }

    @Override
    public final String toString() {
        return MathUtil.builderOf("TextContent(content=", this.content, ", backgroundContent=", this.backgroundContent, ", rawContent=")
            + this.rawContent + ", syllables=" + this.syllables + ")";
    }
}
