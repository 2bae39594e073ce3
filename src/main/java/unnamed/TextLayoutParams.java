/*
 * Holds the paint, direction heuristic, break strategy and hyphenation frequency used to lay out
 * text, taken either from a PrecomputedText.Params or from separate values. Equality and hashing
 * read the paint's text attributes rather than the paint's identity, so separately created paints
 * with matching settings compare equal. toString prints a similar set of attributes.
 */
package unnamed;

import android.graphics.Paint;
import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

public final class TextLayoutParams {
   /**
    * The second constructor stores the given reference, so later changes to that paint alter the
    * results of equals and hashCode.
    */
   public final TextPaint textPaint;
   public final TextDirectionHeuristic textDirection;
   public final int breakStrategy;
   public final int hyphenationFrequency;

   public TextLayoutParams(PrecomputedText.Params params) {
      this.textPaint = params.getTextPaint();
      this.textDirection = params.getTextDirection();
      this.breakStrategy = params.getBreakStrategy();
      this.hyphenationFrequency = params.getHyphenationFrequency();
   }

   public TextLayoutParams(TextPaint textPaint, TextDirectionHeuristic textDirection, int breakStrategy, int hyphenationFrequency) {
      this.textPaint = textPaint;
      this.textDirection = textDirection;
      this.breakStrategy = breakStrategy;
      this.hyphenationFrequency = hyphenationFrequency;
      // The builder runs only when SDK_INT is 29 or higher; below that, only the fields are set.
      if (Build.VERSION.SDK_INT >= 29) {
         // the built Params object is discarded
         (new PrecomputedText.Params.Builder(textPaint)).setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).setTextDirection(textDirection).build();
      }

   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof TextLayoutParams)) {
         return false;
      } else {
         TextLayoutParams that = (TextLayoutParams)other;
         Paint paint = this.textPaint;
         Paint otherPaint = that.textPaint;
         // Compares the two ints, then text size, scale, skew, letter spacing, font feature
         // settings, flags and locales, then the typeface (two nulls count as equal), and finally
         // the direction heuristic by reference.
         return this.breakStrategy == that.breakStrategy && this.hyphenationFrequency == that.hyphenationFrequency && paint.getTextSize() == otherPaint.getTextSize() && paint.getTextScaleX() == otherPaint.getTextScaleX() && paint.getTextSkewX() == otherPaint.getTextSkewX() && paint.getLetterSpacing() == otherPaint.getLetterSpacing() && TextUtils.equals(paint.getFontFeatureSettings(), otherPaint.getFontFeatureSettings()) && paint.getFlags() == otherPaint.getFlags() && paint.getTextLocales().equals(otherPaint.getTextLocales()) && (paint.getTypeface() == null ? otherPaint.getTypeface() == null : paint.getTypeface().equals(otherPaint.getTypeface())) && this.textDirection == that.textDirection;
      }
   }

   @Override
   public final int hashCode() {
      // Hashes the paint's size, scale, skew, letter spacing, flags, locales, typeface and
      // elegantTextHeight together with the direction and both ints.
      Object[] values = new Object[]{this.textPaint.getTextSize(), this.textPaint.getTextScaleX(), this.textPaint.getTextSkewX(), this.textPaint.getLetterSpacing(), this.textPaint.getFlags(), this.textPaint.getTextLocales(), this.textPaint.getTypeface(), this.textPaint.isElegantTextHeight(), this.textDirection, this.breakStrategy, this.hyphenationFrequency};
      return Objects.hash(values);
   }

   @Override
   public final String toString() {
      TextPaint paint = this.textPaint;
      StringBuilder builder = new StringBuilder();
      // Prints variation settings and elegantTextHeight rather than font feature settings.
      builder.append("{textSize=").append(paint.getTextSize())
            .append(", textScaleX=").append(paint.getTextScaleX())
            .append(", textSkewX=").append(paint.getTextSkewX())
            .append(", letterSpacing=").append(paint.getLetterSpacing())
            .append(", elegantTextHeight=").append(paint.isElegantTextHeight())
            .append(", textLocale=").append(paint.getTextLocales())
            .append(", typeface=").append(paint.getTypeface())
            .append(", variationSettings=").append(paint.getFontVariationSettings())
            .append(", textDir=").append(this.textDirection)
            .append(", breakStrategy=").append(this.breakStrategy)
            .append(", hyphenationFrequency=").append(this.hyphenationFrequency);
      return builder.append("}").toString();
   }
}
