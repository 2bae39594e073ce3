/*
 * Walks a ring buffer's elements once, starting at its start index and wrapping at capacity, and
 * yields exactly size values before it reports the end.
 */
package unnamed;

public final class RingBufferIterator extends BaseIterator {
    public final RingBuffer buffer;
    public int remaining;
    public int index;

    public RingBufferIterator(RingBuffer buffer) {
        this.buffer = buffer;
        this.remaining = buffer.size;
        this.index = buffer.startIndex;
    }

    @Override
    public final void computeNext() {
        int i = this.remaining;
        if (i == 0) {
            // 2 marks the end of iteration, 1 a ready value
            this.state = 2;
            return;
        }
        RingBuffer ringBuffer = this.buffer;
        Object[] elements = ringBuffer.elements;
        int position = this.index;
        this.nextValue = elements[position];
        this.state = 1;
        // Wraps the position; for example, capacity 4, start 3 and size 2 read position 3 and then
        // position 0.
        this.index = (position + 1) % ringBuffer.capacity;
        this.remaining = i - 1;
    }
}
