/*
 * Fills the StaticLayoutConfigurator hooks straight from the TextView: its text direction
 * heuristic goes to the layout builder, and its own horizontal-scroll flag is returned.
 */
package unnamed;

import android.text.StaticLayout;
import android.widget.TextView;

public final class TextLayoutHelper extends StaticLayoutConfigurator {
   @Override
   public void applyTextDirection(StaticLayout.Builder builder, TextView view) {
      builder.setTextDirection(view.getTextDirectionHeuristic());
   }

   @Override
   public boolean canScrollHorizontally(TextView view) {
      return view.isHorizontallyScrollable();
   }
}
