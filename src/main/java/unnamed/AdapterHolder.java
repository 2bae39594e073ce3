package unnamed;

/**
 * Holds the list differ for the adapter that owns it.
 */
public final class AdapterHolder {
   public final androidx.recyclerview.widget.d differ;

   public AdapterHolder(androidx.recyclerview.widget.d differ) {
      this.differ = differ;
   }
}
