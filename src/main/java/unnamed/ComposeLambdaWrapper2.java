/*
 * Holds the arguments of one material3 composable call and replays them when invoked as a
 * two-argument function. invoke casts the composer, rebuilds both change masks through f42.n0 and
 * hands every captured value, plus the composer, to androidx.compose.material3.o.g.
 */
package unnamed;

public final class ComposeLambdaWrapper2 implements g32 {
        public final c32 key;
        public final l73 source;
        public final dx3 valueRange;
        public final boolean enabled;
        public final g32 startContent;
        public final g32 centerContent;
        public final g32 endContent;
        public final bb shape;
        public final r63 colors;
        public final u63 textStyle;
        public final pg4 modifier;
        public final androidx.compose.runtime.internal.a content;
        public final int changedBits;
        public final int defaultBits;
        /**
         * The constructor narrows the int to a short, so only the low 16 bits survive; for example
         * 0x10005 is stored as 5.
         */
        public final short flags;
        public ComposeLambdaWrapper2(c32 key, l73 source, dx3 valueRange, boolean enabled, g32 startContent, g32 centerContent, g32 endContent, bb shape, r63 colors, u63 textStyle, pg4 modifier, androidx.compose.runtime.internal.a content, int changedBits, int defaultBits, int flags) {
            super();
            this.key = key;
            this.source = source;
            this.valueRange = valueRange;
            this.enabled = enabled;
            this.startContent = startContent;
            this.centerContent = centerContent;
            this.endContent = endContent;
            this.shape = shape;
            this.colors = colors;
            this.textStyle = textStyle;
            this.modifier = modifier;
            this.content = content;
            this.changedBits = changedBits;
            this.defaultBits = defaultBits;
            this.flags = (short)flags;
        }


        @Override
        public final Object invoke(Object composer, Object changed) {
            // A composer that is not an io0 throws ClassCastException here.
            io0 scope = (io0)composer;
            ((Integer)changed).getClass();
            // Forcing the lowest bit: changedBits 0x6 becomes 0x7 before f42.n0 rewrites it.
            int changedFlags = f42.n0(changedBits | 1);
            int defaultChanged = f42.n0(defaultBits);
            // The argument order matches the constructor's order, with the composer placed between
            // the content lambda and the masks.
            androidx.compose.material3.o.g(key, source, valueRange, enabled, startContent, centerContent, endContent, shape, colors, textStyle, modifier, content, scope, changedFlags, defaultChanged, flags);
            return xh6.a;
        }
    }
