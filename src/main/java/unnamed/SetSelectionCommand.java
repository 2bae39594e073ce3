/*
 * Edit command that sets a buffer's selection to a range clamped to the current text length and
 * ordered so start comes first. Its equality and hash are based on start and end.
 */
package unnamed;

public final class SetSelectionCommand implements TextEditCommand {
   public final int end;
   public final int start;

   public SetSelectionCommand(int start, int end) {
      this.start = start;
      this.end = end;
   }

   @Override
   public final void apply(TextEditBuffer buffer) {
      int length = ((TextContent) buffer.text).length();
      // Each end is clamped to 0..length, then the smaller one is passed first. On text of length
      // 5, (7, 2) becomes setSelection(2, 5).
      int clampedStart = UiHelpers.coerceIn(this.start, 0, length);
      length = ((TextContent) buffer.text).length();
      int clampedEnd = UiHelpers.coerceIn(this.end, 0, length);
      if (clampedStart < clampedEnd) {
         buffer.setSelection(clampedStart, clampedEnd);
      } else {
         buffer.setSelection(clampedEnd, clampedStart);
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SetSelectionCommand)) {
         return false;
      } else {
         SetSelectionCommand command = (SetSelectionCommand) other;
         if (this.start != command.start) {
            return false;
         } else {
            return this.end == command.end;
         }
      }
   }

   @Override
   public final int hashCode() {
      // The order of the fields matters: (1, 2) hashes to 33 and (2, 1) to 63.
      return this.start * 31 + this.end;
   }

   @Override
   public final String toString() {
      return StringUtil.joinFields("SetSelectionCommand(start=", this.start, this.end, ", end=", ")");
   }
}
