/*
 * RecyclerView view holder whose item view is the ConstraintLayout held in the binding's
 * primaryRef; it keeps the binding for later use.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintViewHolder extends androidx.recyclerview.widget.j {
   public final ModuleGraph binding;

   public ConstraintViewHolder(ModuleGraph binding) {
      super((ConstraintLayout) binding.primaryRef);
      this.binding = binding;
   }
}
