/*
 * Produces the text style to draw a piece of text with, choosing between two forms when invoked.
 * With the flag set, the style's foreground becomes a brush spanning the color and a 40% alpha
 * copy of it, bounded around the current pulse value; every other span and paragraph setting is
 * copied. With the flag clear, the style is recolored with the color at the current alpha. The
 * flag, style and color are fixed at construction, while the two holders are read on every call,
 * so repeated calls follow their latest values.
 */
package unnamed;

import java.util.List;

public final class GradientTextStyleProvider implements Action {
    /**
     * Selects the brush branch in invoke when true and the plain recolor branch when false.
     */
    public final boolean $isActive;
    public final TextStyling $style;
    /**
     * Base color as a packed long; both branches derive their colors from it by changing its
     * alpha.
     */
    public final long $color;
    /**
     * Read only in the brush branch, where its current float value centers the brush bounds.
     */
    public final FloatHolder $pulseScale;
    /**
     * Read only in the recolor branch, where its current float value becomes the color's alpha.
     */
    public final ObservableState $alpha;

    public GradientTextStyleProvider(boolean isActive, TextStyling style, long color, FloatHolder pulseScale, FloatHolder alpha) {
        this.$isActive = isActive;
        this.$style = style;
        this.$color = color;
        this.$pulseScale = pulseScale;
        this.$alpha = alpha;
    }

    @Override
    public final Object invoke() {
        boolean isActive = this.$isActive;
        TextStyling style = this.$style;
        long color = this.$color;
        if (isActive) {
            // Two stops: the full color first, then the same color at alpha 0.4.
            AlphaUtils[] colors = new AlphaUtils[2];
            colors[0] = new AlphaUtils(color);
            long fadedColor = AlphaUtils.withAlpha(0.4F, color);
            colors[1] = new AlphaUtils(fadedColor);
            List glowColors = ListFactory.listOf(colors);
            FloatHolder pulseScale = this.$pulseScale;
            // The bounds sit 10 on each side of the current pulse value, so a value of 50 gives 40
            // and 60; moving the value moves the brush with it.
            GradientBrush brush = MaterialColorFactory.createWithBounds(glowColors,
                    ((Number) pulseScale.getValue()).floatValue() - 10.0F,
                    ((Number) pulseScale.getValue()).floatValue() + 10.0F, 8);
            TextStyling defaultStyle = TextStyling.DEFAULT;
            // The existing foreground's alpha is kept and passed to the new brush foreground, so
            // the gradient keeps the original text's transparency.
            float alpha = style.spanStyling.foreground.getAlpha();
            SpanStyling spanStyling = style.spanStyling;
            long fontSize = spanStyling.fontSize;
            FontWeightSpec fontWeight = spanStyling.fontWeight;
            FontStyleSpec fontStyle = spanStyling.fontStyle;
            FontSynthesisSpec fontSynthesis = spanStyling.fontSynthesis;
            FontFamilySpec fontFamily = spanStyling.fontFamily;
            String fontFeatureSettings = spanStyling.fontFeatureSettings;
            long letterSpacing = spanStyling.letterSpacing;
            BaselineShiftSpec baselineShift = spanStyling.baselineShift;
            GeometricTransformSpec geometricTransform = spanStyling.geometricTransform;
            LocaleListSpec localeList = spanStyling.localeList;
            long background = spanStyling.background;
            DecorationSpec decoration = spanStyling.decoration;
            ShadowSpec shadow = spanStyling.shadow;
            DrawStyleSpec drawStyle = spanStyling.drawStyle;
            ParagraphStyling paragraphStyling = style.paragraphStyling;
            int textAlign = paragraphStyling.textAlign;
            int textDirection = paragraphStyling.textDirection;
            long lineHeight = paragraphStyling.lineHeight;
            IndentSpec textIndent = paragraphStyling.textIndent;
            PlatformStyling platformStyling = style.platformStyling;
            LineHeightSpec lineHeightStyle = paragraphStyling.lineHeightStyle;
            int lineBreak = paragraphStyling.lineBreak;
            int hyphens = paragraphStyling.hyphens;
            MotionSpec textMotion = paragraphStyling.textMotion;
            // The platform span and paragraph parts are taken from the platform styling only when
            // it exists; otherwise both stay null.
            PlatformSpanStyling platformSpan = platformStyling != null ? platformStyling.spanPart : null;
            BrushForeground foreground = new BrushForeground(brush, alpha);
            // Rebuilds the span with every setting copied from the input except the foreground,
            // which is now the brush.
            SpanStyling gradientSpan = new SpanStyling(foreground, fontSize, fontWeight, fontStyle, fontSynthesis,
                    fontFamily, fontFeatureSettings, letterSpacing, baselineShift, geometricTransform, localeList,
                    background, decoration, shadow, platformSpan, drawStyle);
            PlatformParagraphStyling platformParagraph = platformStyling != null ? platformStyling.paragraphPart : null;
            // The paragraph settings are copied unchanged apart from the platform paragraph part
            // taken above.
            ParagraphStyling gradientParagraph = new ParagraphStyling(textAlign, textDirection, lineHeight, textIndent,
                    platformParagraph, lineHeightStyle, lineBreak, hyphens, textMotion);
            return new TextStyling(gradientSpan, gradientParagraph, platformStyling);
        }
        // Example: color with alpha 1.0 and a holder value of 0.5 yields the same color at half
        // alpha.
        ObservableState alpha = this.$alpha;
        // Copies the style, replacing only its color.
        return TextStyling.copy(style, AlphaUtils.withAlpha(((Number) alpha.getValue()).floatValue(), color), 0L, null,
                null, 0L, null, 0L, null, 16777214);
    }
}
