/*
 * Composable body for a scrollable text field, run with a composer and change flags. It builds a
 * height-range modifier from the field's minimum height, optional line-based sizing and a scroll
 * modifier picked by orientation, chains them with the caller's modifiers, then hands everything
 * to a decoration box. The ScrollPosition's previousSelection field is read and overwritten on
 * each run, so it carries the last selection from one composition into the next.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;

public final class ScrollableContent implements ComposeLambda {
    public final TextStyleSpec textStyle;
    public final FieldState fieldState;
    public final boolean singleMinLine;
    public final int maxLines;
    public final boolean limitHeight;
    public final ScrollPosition scrollPosition;
    public final TextFieldValue value;
    public final TextTransform transform;
    public final UiModifier leadingModifier;
    public final UiModifier followingModifier;
    public final UiModifier innerModifier;
    public final UiModifier trailingModifier;
    public final androidx.compose.foundation.relocation.a relocationRequester;
    public final androidx.compose.foundation.text.selection.f selectionManager;
    public final boolean decorationEnabled;
    public final InputSessionState inputState;
    public final ContentDensity density;
    public final ComposeFunction1 onTextLayout;
    public final PlaceholderSpec placeholder;
    public final ShapeDensity shapeDensity;

    public ScrollableContent(final TextStyleSpec textStyle, final FieldState fieldState, final int singleMinLine, final int maxLines, final boolean unusedFlag, final boolean limitHeight, final ScrollPosition scrollPosition, final TextFieldValue value, final TextTransform transform, final UiModifier leadingModifier, final UiModifier followingModifier, final UiModifier innerModifier, final UiModifier trailingModifier, final androidx.compose.foundation.relocation.a relocationRequester, final androidx.compose.foundation.text.selection.f selectionManager, final boolean decorationEnabled, final InputSessionState inputState, final ContentDensity density, final ComposeFunction1 onTextLayout, final PlaceholderSpec placeholder, final ShapeDensity shapeDensity) {
        this.textStyle = textStyle;
        this.fieldState = fieldState;
        // Nonzero means a minimum of one line; zero means none.
        this.singleMinLine = (singleMinLine != 0);
        this.maxLines = maxLines;
        this.limitHeight = limitHeight;
        this.scrollPosition = scrollPosition;
        this.value = value;
        this.transform = transform;
        this.leadingModifier = leadingModifier;
        this.followingModifier = followingModifier;
        this.innerModifier = innerModifier;
        this.trailingModifier = trailingModifier;
        this.relocationRequester = relocationRequester;
        this.selectionManager = selectionManager;
        this.decorationEnabled = decorationEnabled;
        this.inputState = inputState;
        this.density = density;
        this.onTextLayout = onTextLayout;
        this.placeholder = placeholder;
        this.shapeDensity = shapeDensity;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final TextFieldValue y = this.value;
        final long b = y.selection;
        final ComposeScope composeScope = (ComposeScope) o;
        final int intValue = (Integer) o2;
        // z is true unless the low two flag bits equal 2, and n is bit 0; both go to
        // composer.shouldExecute, which decides whether this group runs or is skipped.
        final boolean z = (intValue & 0x3) != 0x2;
        final int n = intValue & 0x1;
        final ComposerImpl composer = (ComposerImpl) composeScope;
        if (composer.shouldExecute(n, z)) {
            final FieldState t = this.fieldState;
            final float s = ((DpValue) ((ValueState) t.heightState).getValue()).value;
            // The maximum is left unbounded (NaN) so the field can grow past its minimum height.
            UiModifier modifier = SizeModifiers.heightRange(EmptyUiModifier.INSTANCE, s, Float.NaN);
            // u is the minimum line count, 1 or 0, and is checked against maxLines before use.
            final int u = this.singleMinLine ? 1 : 0;
            final int v = this.maxLines;
            TextFieldHelpers.validateMinMaxLines(u, v);
            final TextStyleSpec style = this.textStyle;
            // Line-based sizing is added only when limitHeight is set and the pair differs from
            // (1, Integer.MAX_VALUE), e.g. (1, 3) adds it while (1, MAX_VALUE) does not.
            if ((u != 1 || v != Integer.MAX_VALUE) && this.limitHeight) {
                modifier = modifier.then(new LineHeightModifier(style, u, v));
            }
            final boolean h = composer.changed(t);
            Object k = composer.rememberedValue();
            // The lambda is rebuilt only when fieldState changed or nothing is remembered yet, so
            // other recompositions reuse the same instance.
            if (h || k == RememberSentinel.EMPTY) {
                k = new StateLambda(t, (byte) 24);
                composer.updateRememberedValue(k);
            }
            final ComposeFunction0 c = (ComposeFunction0) k;
            final ScrollPosition x = this.scrollPosition;
            final Orientation orientation = (Orientation) ((ValueState) x.orientationState).getValue();
            final int baseValue = TextRangeOps.baseValue;
            // The selection packs its start in the high 32 bits and its end in the low 32 bits.
            int g = (int) (b >> 32);
            final long previousSelection = x.previousSelection;
            // g becomes the end that moved: the start if it changed, else the end if that changed,
            // else TextRangeOps.min of the range; e.g. previous (2, 5) and current (2, 7) pick 7.
            if (g == (int) (previousSelection >> 32)) {
                g = (int) (b & 0xFFFFFFFFL);
                if (g == (int) (previousSelection & 0xFFFFFFFFL)) {
                    g = TextRangeOps.min(b);
                }
            }
            // Saved after the comparison so the next run compares against this selection.
            x.previousSelection = b;
            final AnnotatedText text = y.text;
            // The transformed text is what the scroll modifier measures against.
            final TransformResult transformed = TextTransforms.apply(this.transform, text);
            final UiModifier scrollModifier;
            switch (orientation) {
                case Vertical: {
                    scrollModifier = new VerticalScrollModifier(x, g, transformed, c);
                    break;
                }
                case Horizontal: {
                    scrollModifier = new HorizontalScrollModifier(x, g, transformed, c);
                    break;
                }
                default: {
                    // Any orientation other than the two handled ones aborts the lambda with null.
                    WhenErrors.noBranch();
                    return null;
                }
            }
            // Order matters: pointer then graphics modifiers wrap the sizing ones, then scrolling,
            // then the caller's modifiers, with the style minimum size placed between the
            // following and inner ones.
            modifier = GraphicsModifiers.apply(PointerModifiers.apply(modifier)).then(scrollModifier).then(this.leadingModifier).then(this.followingModifier).then(new StyleMinSizeModifier(style)).then(this.innerModifier).then(this.trailingModifier);
            final androidx.compose.foundation.relocation.a e = this.relocationRequester;
            final UiModifier m = RelocationModifiers.withRequester(modifier, e);
            // maxLines and the relocation requester are passed on with the field state for the
            // inner content.
            final DecorationBoxContent content = new DecorationBoxContent(this.selectionManager, t, this.decorationEnabled, this.inputState, this.density, this.onTextLayout, y, this.placeholder, this.shapeDensity, e, v);
            TextFieldHelpers.contentBox(m, ComposableLambdaFactory.create(1412697320, content, composer), composer, 48);
        }
        else {
            // When execution is not needed the composer skips to the end of this group, leaving
            // its stored content as is.
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
