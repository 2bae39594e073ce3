/*
 * Holds the arguments of one UiHelpers.selectionList call and replays them whenever invoke runs.
 * invoke casts its first argument to a Composer and passes it along with the stored values. The
 * second argument must be a non-null Integer, but its value is never read.
 */
package unnamed;

import java.util.Collection;

public final class ConfiguredCallback implements Function2 {
   public final String label;
   public final ItemFormatter formatter;
   public final Collection elements;
   public final ItemComparator comparator;
   public final boolean ascending;
   public final short flags;
   public final StateFlowHolder listener;
   public final byte mode;
   public final ItemPainter adapter;

   public ConfiguredCallback(
      Collection elements,
      ItemComparator comparator,
      boolean ascending,
      ItemPainter adapter,
      String label,
      ItemFormatter formatter,
      StateFlowHolder listener,
      int flags,
      int mode
   ) {
      this.elements = elements;
      this.comparator = comparator;
      this.ascending = ascending;
      this.adapter = adapter;
      this.label = label;
      this.formatter = formatter;
      this.listener = listener;
      // Narrowing keeps only the low 16 bits of flags and the low 8 bits of mode, so a flags value
      // of 0x10001 is stored as 1.
      this.flags = (short) flags;
      this.mode = (byte) mode;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer) composerArg;
      ((Integer) changed).getClass();
      // Bit 0 is forced on before updateChangedFlags runs, so stored flags of 6 are passed on as
      // 7.
      int updatedFlags = ComposeFlags.updateChangedFlags(this.flags | 1);
      UiHelpers.selectionList(
         this.elements,
         this.comparator,
         this.ascending,
         this.adapter,
         this.label,
         this.formatter,
         this.listener,
         composer,
         updatedFlags,
         this.mode
      );
      return Unit.INSTANCE;
   }
}
