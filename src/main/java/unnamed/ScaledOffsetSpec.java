/*
 * Shifts both points that the wrapped source returns for a time by scale.offset and keeps their
 * times; an offset of 5 turns positions 2 and 3 into 7 and 8.
 */
package unnamed;

public final class ScaledOffsetSpec extends ForwardingSource {
   public final SeekableSource source;
   public final OffsetSource scale;

   @Override
   public final PointPair getValueAt(long from) {
      PointPair k = this.source.getValueAt(from);
      OffsetPoint sx = k.first;
      OffsetPoint ex = k.second;
      return new PointPair(new OffsetPoint(sx.time, sx.position + this.scale.offset), new OffsetPoint(ex.time, ex.position + this.scale.offset));
   }

   /**
    * keyframesSpec goes to the superclass, while getValueAt queries scaleSpec.
    */
   public ScaledOffsetSpec(OffsetSource scale, SeekableSource keyframesSpec, SeekableSource scaleSpec) {
      super(keyframesSpec);
      this.scale = scale;
      this.source = scaleSpec;
   }
}
