/*
 * Groups several delimiter handlers that share one character and hands each delimiter run to one
 * of them based on its length. Handlers are kept sorted by descending minimum length. Scanning and
 * processing both pick the first handler whose minimum fits the length, and fall back to the head
 * of the list when none fits.
 */
package unnamed;

import java.util.LinkedList;
import java.util.ListIterator;

public final class DelimiterProcessorStack implements DelimiterHandler {

    public final char delimiterChar;
    public final LinkedList<DelimiterHandler> processors = new LinkedList<>();
    /**
     * Holds the minimum of the last processor in the list, which is the smallest one, because only
     * an append at the tail updates it; it stays 0 while the stack is empty.
     */
    public int minLength = 0;

    public DelimiterProcessorStack(char delimiterChar) {
        this.delimiterChar = delimiterChar;
    }

    @Override
    public final char getOpenChar() {
        return delimiterChar;
    }

    @Override
    public final char getClosingChar() {
        return delimiterChar;
    }

    // Keeps the processors ordered by descending minimum length.
    public final void addProcessor(DelimiterHandler processor) {
        final int length = processor.getMinLength();

        final LinkedList<DelimiterHandler> processors = this.processors;

        ListIterator<DelimiterHandler> it = processors.listIterator();
        while (it.hasNext()) {
            DelimiterHandler p = it.next();
            final int pLength = p.getMinLength();
            // Inserts before the first processor with a smaller minimum. For example, minimums [3,
            // 1] plus 2 give [3, 2, 1]. The call to previous() steps back so that add() lands
            // before that element.
            if (length > pLength) {
                it.previous();
                it.add(processor);
                return;
            } else if (length == pLength) {
                throw new IllegalArgumentException("Cannot add two delimiter processors for char '" +
                        delimiterChar +
                        "' and minimum length " + length);
            }
        }

        // Reached only when the new minimum is smaller than every existing one, so the processor
        // goes last and its length becomes the stack's minimum.
        processors.add(processor);
        this.minLength = length;
    }

    @Override
    public final int getMinLength() {
        return minLength;
    }

    @Override
    public final int scanDelimiters(DelimiterSpan open, DelimiterSpan close) {
        final int length = open.length;

        // Because the list is sorted in descending order, the first match is the handler with the
        // largest minimum that still fits. For example, with [3, 1] a run of length 2 goes to the
        // handler with minimum 1.
        for (DelimiterHandler p : processors) {
            if (p.getMinLength() <= length) {
                return p.scanDelimiters(open, close);
            }
        }
        // No handler fits the run length, so the one with the largest minimum handles it; on an
        // empty stack, getFirst throws NoSuchElementException.
        return processors.getFirst().scanDelimiters(open, close);
    }

    @Override
    public final void processDelimiter(InlineNode opener, InlineNode closer, int delimiterUse) {
        final int length = delimiterUse;

        for (DelimiterHandler p : processors) {
            if (p.getMinLength() <= length) {
                p.processDelimiter(opener, closer, delimiterUse);
                return;
            }
        }
        processors.getFirst().processDelimiter(opener, closer, delimiterUse);
    }
}
