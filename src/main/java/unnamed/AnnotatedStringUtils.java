/*
 * Cuts an AnnotatedText's annotation ranges down to a span [start, end). slice keeps the ranges
 * that pass an optional filter and that meet the span according to intersects, then clamps each
 * range to the span and shifts it so offsets count from start.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class AnnotatedStringUtils {
  public static final AnnotatedText EMPTY = new AnnotatedText("");

  /**
   * Half-open ranges overlap when each starts before the other ends, and an empty range also
   * matches when both begin at the same offset. For example, (2,5) against (5,7) gives false,
   * while (3,3) against (3,6) gives true.
   */
  public static final boolean intersects(int rangeStart, int rangeEnd, int start, int end) {
    return (rangeStart < end & start < rangeEnd) | ((rangeStart == rangeEnd | start == end) & rangeStart == start);
  }

  public static final List slice(AnnotatedText text,
      int start, int end, SpanFilter filter) {
    // An empty selection returns null, and so does text without annotations.
    if (start != end) {
      List list = text.annotations;
      if (list == null) {
        return null;
      }
      // The whole text is selected: ranges stay as they are, only filtered
      if (start == 0 && end >= text.text.length()) {
        if (filter == null) {
          return list;
        }
        int size = list.size();
        ArrayList filtered = new ArrayList(size);
        for (int index = 0; index < size; index++) {
          Object item = list.get(index);
          if (((Boolean) filter.invoke(((AnnotationRange) item).item)).booleanValue()) {
            filtered.add(item);
          }
        }
        return filtered;
      } else {
        int size = list.size();
        ArrayList sliced = new ArrayList(size);
        for (int index = 0; index < size; index++) {
          AnnotationRange range = (AnnotationRange) list.get(index);
          boolean accepted = true;
          if (filter != null) {
            accepted = ((Boolean) filter.invoke(range.item)).booleanValue();
          }
          if (accepted) {
            int rangeStart = range.start;
            int rangeEnd = range.end;
            if (intersects(start, end, rangeStart, rangeEnd)) {
              String tag = range.tag;
              SpanAnnotation annotation = (SpanAnnotation) range.item;
              // Example: slicing 2..6, a range of 0..4 is clamped to 2..4 and then becomes 0..2
              // once start is subtracted.
              int newStart = MathUtils.coerceIn(range.start, start, end) - start;
              int newEnd = MathUtils.coerceIn(rangeEnd, start, end) - start;
              sliced.add(new AnnotationRange(newStart, newEnd, annotation, tag));
            }
          }
        }
        return sliced;
      }
    }
    return null;
  }
}
