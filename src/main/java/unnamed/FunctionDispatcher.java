/*
 * A Java Function whose behaviour depends on kind. Kind 0 turns a scheme into a tone, kind 1
 * builds a Collator, and the other kinds look values up in a holder's map.
 */
package unnamed;

import android.icu.text.Collator;

import java.util.HashMap;
import java.util.function.Function;

public final class FunctionDispatcher implements Function {
    public final byte kind;
    public final Object target;

    public FunctionDispatcher(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 0:
                Function function = (Function) target;
                DynamicScheme scheme = (DynamicScheme) obj;
                // The function is applied twice, once for the null test and once for the tone. A
                // null result gives the fixed tone 50.0.
                return Double.valueOf(function.apply(scheme) != null ? ((ToneProvider) function.apply(scheme)).getTone(scheme) : 50.0d);
            case 1:
                return (Collator) ((CollatorFactory) target).invoke(obj);
            case 2:
                ColorMapHolder colorMapHolder = (ColorMapHolder) target;
                ColorKey colorKey = (ColorKey) obj;
                // HashMap.get returns null for an absent key, so a missing color key yields null,
                // not zero.
                return (Double) ((HashMap) colorMapHolder.getColorMap()).get(colorKey);
            default:
                ValueMapHolder valueMapHolder = (ValueMapHolder) target;
                BoundaryReporter boundaryReporter = (BoundaryReporter) obj;
                return (Double) ((HashMap) valueMapHolder.getValueMap()).get(boundaryReporter);
        }
    }
}
