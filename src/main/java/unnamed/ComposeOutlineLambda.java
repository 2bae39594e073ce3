/*
 * Holds captured arguments and replays one OutlineUtils.render call when invoked with a
 * ComposeContext and a changed Integer, always returning UnitResult.instance. The constructor
 * narrows startKind, endKind and flags to bytes, so only their low eight bits survive; for
 * example, 300 becomes 44.
 */
package unnamed;

public final class ComposeOutlineLambda implements TwoArgFunction {
   public final OutlineModel model;
   public final OutlineStyle style;
   public final long startOffset;
   public final long endOffset;
   public final byte startKind;
   public final byte endKind;
   public final boolean enabled;
   public final int changedFlags;
   public final byte flags;

   public ComposeOutlineLambda(OutlineModel model, OutlineStyle style, long startOffset, long endOffset, int startKind, int endKind, boolean enabled, int changedFlags, int flags) {
      this.model = model;
      this.style = style;
      this.startOffset = startOffset;
      this.endOffset = endOffset;
      this.startKind = (byte)startKind;
      this.endKind = (byte)endKind;
      this.enabled = enabled;
      this.changedFlags = changedFlags;
      this.flags = (byte)flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      ComposeContext context = (ComposeContext) composer;
      ((Integer) changed).getClass();
      // The changed argument is only null-checked. The flags passed on come from the value
      // captured at construction with bit 1 set, then run through UiUtils.updateChangedFlags.
      int updatedFlags = UiUtils.updateChangedFlags(this.changedFlags | 1);
      OutlineUtils.render(this.model, this.style, this.startOffset, this.endOffset, this.startKind, this.endKind, this.enabled, context, updatedFlags, this.flags);
      return UnitResult.instance;
   }
}
