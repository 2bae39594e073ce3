/*
 * Value holder for a size-change setting made of an alignment, a size function, a finite animation
 * spec and a clip flag, with equality, hashing and a readable string over all four fields.
 */
package unnamed;

public final class ChangeSizeConfig {
   public final OffsetCalculator alignment;
   public final ComposeFunction1 size;
   public final FiniteAnimation animationSpec;
   public final boolean clip;

   public ChangeSizeConfig(OffsetCalculator alignment, ComposeFunction1 size, FiniteAnimation animationSpec, boolean clip) {
      super();
      this.alignment = alignment;
      this.size = size;
      this.animationSpec = animationSpec;
      this.clip = clip;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ChangeSizeConfig)) {
         return false;
      } else {
         ChangeSizeConfig config = (ChangeSizeConfig) other;
         OffsetCalculator otherAlignment = config.alignment;
         if (!AppUtils.objectsEqual(this.alignment, otherAlignment)) {
            return false;
         } else if (this.size != config.size) {
            return false;
         } else if (!AppUtils.objectsEqual(this.animationSpec, config.animationSpec)) {
            return false;
         } else {
            return this.clip == config.clip;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds the fields in declaration order with multiplier 31: ((alignment*31 + size)*31 +
      // animationSpec)*31 + clip. Hashing size with hashCode stays consistent with the identity
      // check in equals, because an object is always equal to itself.
      return Boolean.hashCode(this.clip) + (this.animationSpec.hashCode() + (this.size.hashCode() + this.alignment.hashCode() * 31) * 31) * 31;
   }

   @Override
   public final String toString() {
      OffsetCalculator alignment = this.alignment;
      ComposeFunction1 size = this.size;
      FiniteAnimation animationSpec = this.animationSpec;
      boolean clip = this.clip;
      StringBuilder builder = new StringBuilder();
      builder.append("ChangeSizeConfig(alignment=");
      builder.append(alignment);
      builder.append(", size=");
      builder.append(size);
      builder.append(", animationSpec=");
      builder.append(animationSpec);
      builder.append(", clip=");
      builder.append(clip);
      builder.append(")");
      return builder.toString();
   }
}
