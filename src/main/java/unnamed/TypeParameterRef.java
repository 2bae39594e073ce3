/*
 * Describes a type parameter by a classifier and a variance, with a name that is always
 * "PluginConfigT". equals and hashCode use the name and the classifier but not the variance.
 * toString prefixes "out " or "in " for those variances, which gives "out PluginConfigT", for
 * example.
 */
package unnamed;

import java.util.List;

import kotlin.LazyThreadSafetyMode;
import kotlin.reflect.KVariance;

public final class TypeParameterRef implements TypeParameterInfo {
   public volatile List cachedBounds;
   public final ClassifierRef classifier;
   public final String typeName;
   public final KVariance variance;

   public TypeParameterRef(ClassifierRef classifier, KVariance variance) {
      // variance must be non-null; a null value throws NullPointerException here.
      variance.getClass();
      this.classifier = classifier;
      kotlin.a.b(LazyThreadSafetyMode.PUBLICATION, new IndexedLambda(this, (byte) 18));
      this.typeName = "PluginConfigT";
      this.variance = variance;
   }

   @Override
   public final boolean equals(Object other) {
      if (!(other instanceof TypeParameterRef)) {
         return false;
      } else {
         return ComposeDefaults.areEqual(this.typeName, ((TypeParameterRef) other).typeName)
            && this.classifier.equals(((TypeParameterRef) other).classifier);
      }
   }

   @Override
   public final int hashCode() {
      // Uses only the fields that equals compares, so two equal instances always hash the same.
      return this.typeName.hashCode() + this.classifier.hashCode() * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      switch (this.variance) {
         case OUT:
            builder.append("out ");
            break;
         case IN:
            builder.append("in ");
            break;
         case INVARIANT:
            break;
         default:
            ModeDispatcher.throwNoWhenBranch();
            return null;
      }

      builder.append(this.typeName);
      return builder.toString();
   }
}
