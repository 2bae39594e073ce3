/*
 * Walks text.content as a run of "name: value;" declarations, yielding one pair at a time. hasNext
 * scans from pos, fills the single reused PropertyPair and moves pos past what it consumed. next
 * then returns that same object, so callers must copy its fields before the following hasNext.
 * Each hasNext call consumes a pair, so it should be called once per next.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Iterator;

public final class PropertyPairIterator implements Iterator {
    public int pos;
    public final PropertyText text;
    public final PropertyPair pair;
    public final StringBuilder buffer;
    public final int length;

    public PropertyPairIterator(PropertyText propertyText) {
        this.text = propertyText;
        this.pair = new PropertyPair();
        this.buffer = new StringBuilder();
        this.length = propertyText.content.length();
    }

    /**
     * Clears the pair and buffer, then scans; declarations with an empty name or value are dropped
     * and scanning continues.
     */
    @Override
    public boolean hasNext() {
        String pairName = null;
        String pairValue = null;

        this.pair.name = "";
        this.pair.value = "";
        this.buffer.setLength(0);
        boolean skipModifier = false;

        int i;
        for(i = this.pos; i < this.length; ++i) {
            char currentChar = this.text.content.charAt(i);
            if (pairName == null) {
                // A ':' with an empty buffer leaves the name unset, so ":x;" produces nothing.
                if (':' == currentChar) {
                    if (this.buffer.length() > 0) {
                        pairName = this.buffer.toString().trim();
                    }

                    this.buffer.setLength(0);
                } else if (';' == currentChar) {
                    this.buffer.setLength(0);
                } else if (Character.isWhitespace(currentChar)) {
                    if (this.buffer.length() > 0) {
                        skipModifier = true;
                    }
                } else if (skipModifier) {
                    this.buffer.setLength(0);
                    this.buffer.append(currentChar);
                    skipModifier = false;
                } else {
                    this.buffer.append(currentChar);
                }
            } else if (pairValue == null) {
                // Leading whitespace of a value is dropped while inner whitespace is kept; ':' has
                // no special meaning here, so "url: a:b;" gives value "a:b".
                if (Character.isWhitespace(currentChar)) {
                    if (this.buffer.length() > 0) {
                        this.buffer.append(currentChar);
                    }
                } else if (';' == currentChar) {
                    pairValue = this.buffer.toString().trim();
                    this.buffer.setLength(0);
                    if (!TextUtils.isEmpty(pairName) && !TextUtils.isEmpty(pairValue)) {
                        // pos moves just past the ';' so the next call starts at the following
                        // declaration.
                        this.pos = i + 1;
                        this.pair.name = pairName;
                        this.pair.value = pairValue;
                        break;
                    } else {
                        pairName = null;
                        pairValue = null;
                    }
                } else {
                    this.buffer.append(currentChar);
                }
            }

        }

        // A trailing value without a closing ';'
        if (i == this.length && pairName != null && this.buffer.length() > 0) {
            // After a break i stays below length, so this runs only when the scan reached the end;
            // a non-empty buffer here always holds a non-space character, so "a: b" yields value
            // "b" with pos set to the end.
            String remainingValue = this.buffer.toString().trim();
            this.pair.name = pairName;
            this.pair.value = remainingValue;
            this.pos = this.length;
        }

        return !TextUtils.isEmpty(this.pair.name) && !TextUtils.isEmpty(this.pair.value);
    }

    @Override
    public Object next() {
        // Works only after a successful hasNext; otherwise it calls Errors.fail.
        if (!TextUtils.isEmpty(this.pair.name) && !TextUtils.isEmpty(this.pair.value)) {
            return this.pair;
        } else {
            Errors.fail();
            return null;
        }
    }
}
