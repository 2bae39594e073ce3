/*
 * Keeps one RecyclerView adapter, given at construction, in the final field differ.
 */
package unnamed;

public final class AdapterHolder {
   public final androidx.recyclerview.widget.RecyclerView.Adapter differ;

   public AdapterHolder(androidx.recyclerview.widget.RecyclerView.Adapter differ) {
      this.differ = differ;
   }
}
