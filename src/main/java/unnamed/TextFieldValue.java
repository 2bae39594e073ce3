/*
 * Immutable text-field state: the text, a selection range held in a long, and an optional
 * composition range. The main constructor runs both ranges through ViewExtensions.coerceRange with
 * the text length before storing them. The mask constructor and copy only choose values and then
 * route through that constructor, so every instance gets the same coercion.
 */
package unnamed;

public final class TextFieldValue {
   public final fk text;
   public final long selection;
   public final q66 composition;

   public TextFieldValue(fk text, long selection, q66 composition) {
      this.text = text;
      // Selection is coerced against the length of the text just stored, so the text must be
      // assigned first.
      this.selection = ViewExtensions.coerceRange(this.text.t.length(), selection);
      q66 coercedComposition;
      // A null composition stays null; otherwise its range gets the same coercion as the
      // selection.
      if (composition != null) {
         long range = composition.a;
         coercedComposition = new q66(ViewExtensions.coerceRange(this.text.t.length(), range));
      } else {
         coercedComposition = null;
      }

      this.composition = coercedComposition;
   }

   // Bit 1 of mask selects an empty text, bit 2 the default selection.
   public TextFieldValue(long selection, String text, int mask) {
      // Example: mask 3 gives an empty text and q66.b as the selection, ignoring both arguments.
      this(new fk((mask & 1) != 0 ? "" : text), (mask & 2) != 0 ? q66.b : selection, null);
   }

   // Bits of mask select which fields are taken from value instead of the arguments; without bit 4 the composition is dropped.
   public static TextFieldValue copy(TextFieldValue value, fk text, long selection, int mask) {
      fk newText = (mask & 1) != 0 ? value.text : text;
      long newSelection = (mask & 2) != 0 ? value.selection : selection;
      // Example: mask 3 keeps value's text and selection but drops the composition, since bit 4 is
      // clear.
      q66 newComposition = (mask & 4) != 0 ? value.composition : null;
      return new TextFieldValue(newText, newSelection, newComposition);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TextFieldValue)) {
         return false;
      } else {
         TextFieldValue value = (TextFieldValue)other;
         return q66.c(this.selection, value.selection) && ObjectChecks.areEqual(this.composition, value.composition) && ObjectChecks.areEqual(this.text, value.text);
      }
   }

   @Override
   public final int hashCode() {
      int result = this.text.hashCode() * 31;
      int rangeField = q66.c;
      result = FormatUtils.combineHash(this.selection, result, 31);
      q66 composition = this.composition;
      // A null composition adds nothing to the hash.
      return result + (composition != null ? Long.hashCode(composition.a) : 0);
   }

   @Override
   public final String toString() {
      String selectionText = q66.i(this.selection);
      return "TextFieldValue(text='" + this.text + "', selection=" + selectionText + ", composition=" + this.composition + ')';
   }
}
