/*
 * Captures every argument of one composable call so the call can be replayed as a two-argument
 * function. invoke casts the composer, rebuilds the two change masks through f42.n0 and forwards
 * the stored values, with the composer inserted before the masks, to a66.c. The object holds no
 * mutable state, so each invoke repeats the same call with the same captured arguments.
 */
package unnamed;

import java.util.Map;

public final class ComposeLambdaInvoker implements g32 {
        public final fk key;
        public final dx3 source;
        public final long minValue;
        public final long maxValue;
        public final long initialValue;
        public final g16 modifier;
        public final long extra;
        public final boolean enabledFlag;
        public final boolean enabledState;
        public final int maxLines;
        public final boolean readOnlyFlag;
        public final Map attributes;
        public final d32 shape;
        public final b76 textStyle;
        public final int changedBits;
        public final int defaultBits;
        public final int scopeBits;
        /**
         * enabledFlag and readOnlyFlag arrive as ints and are stored as booleans, with any nonzero
         * value meaning true; for example 2 and 1 both become true.
         */
        public ComposeLambdaInvoker(fk key, dx3 source, long minValue, long maxValue, long initialValue, g16 modifier, long extra, int enabledFlag, boolean enabledState, int maxLines, int readOnlyFlag, Map attributes, d32 shape, b76 textStyle, int changedBits, int defaultBits, int scopeBits) {
            super();
            this.key = key;
            this.source = source;
            this.minValue = minValue;
            this.maxValue = maxValue;
            this.initialValue = initialValue;
            this.modifier = modifier;
            this.extra = extra;
            this.enabledFlag = enabledFlag != 0;
            this.enabledState = enabledState;
            this.maxLines = maxLines;
            this.readOnlyFlag = readOnlyFlag != 0;
            this.attributes = attributes;
            this.shape = shape;
            this.textStyle = textStyle;
            this.changedBits = changedBits;
            this.defaultBits = defaultBits;
            this.scopeBits = scopeBits;
        }


        @Override
        public final Object invoke(Object composer, Object changed) {
            // The composer must be an io0; any other object raises ClassCastException before
            // anything is forwarded.
            io0 scope = (io0)composer;
            ((Integer)changed).getClass();
            // ORing in 1 sets the lowest bit before f42.n0 rewrites the mask; for changedBits 0x10
            // the value passed is 0x11, and for 0x11 it stays 0x11.
            int changedFlags = f42.n0(changedBits | 1);
            // defaultBits gets no extra bit and is only passed through f42.n0.
            int defaultChanged = f42.n0(defaultBits);
            // The booleans turn back into 1 or 0, the reverse of the constructor's conversion, so
            // a stored 2 reaches the callee as 1.
            a66.c(key, source, minValue, maxValue, initialValue, modifier, extra, enabledFlag ? 1 : 0, enabledState, maxLines, readOnlyFlag ? 1 : 0, attributes, shape, textStyle, scope, changedFlags, defaultChanged, scopeBits);
            // The result is always the shared xh6.a object, never a value computed from the call.
            return xh6.a;
        }
    }
