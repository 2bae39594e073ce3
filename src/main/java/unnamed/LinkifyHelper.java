/*
 * Runs Android Linkify over a text using a stored mask. For each URL found, it adds the spans of
 * the factory registered for LinkNode to the shared span builder, shifted by the text's offset in
 * that builder.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;
import android.text.util.Linkify;

/**
 * Finds URLs in the text and applies the configured link spans to them.
 */
public class LinkifyHelper {
    public final byte linkMask;

    public LinkifyHelper(int linkMask) {
        // Only the low eight bits of the given mask are kept.
        this.linkMask = (byte) linkMask;
    }

    /**
     * Does nothing when no factory is registered for LinkNode or when Linkify finds no link.
     * Example: with initialOffset 10, a URL at 4..12 in the text gets spans at 14..22 in the
     * builder.
     */
    public final void linkify(VisitorContext visitor, String text, int initialOffset) {
        RenderConfiguration configuration = (RenderConfiguration) visitor.configuration;
        SpanFactory factory = configuration.spanFactories.find(LinkNode.class);
        if (factory != null) {
            SpannableStringBuilder spannable = new SpannableStringBuilder(text);
            if (Linkify.addLinks(spannable, linkMask)) {
                URLSpan[] spans = spannable.getSpans(0, spannable.length(), URLSpan.class);
                if (spans != null && spans.length > 0) {
                    PropertyBag renderProps = (PropertyBag) visitor.renderProps;
                    SpanBuilder builder = (SpanBuilder) visitor.builder;
                    for (int index = 0; index < spans.length; index++) {
                        URLSpan span = spans[index];
                        // Set before getSpans so the factory sees this URL. Each pass overwrites
                        // the previous one, so the last URL stays in the properties after the
                        // loop.
                        renderProps.set(CoreProperties.linkDestination, span.getURL());
                        SpanBuilder.setSpans(
                                builder, factory.getSpans(configuration, renderProps),
                                spannable.getSpanStart(span) + initialOffset,
                                spannable.getSpanEnd(span) + initialOffset
                        ); // using the provided offset
                    }
                }
            }
        }
    }
}
