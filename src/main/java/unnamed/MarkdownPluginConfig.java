/*
 * Markdown rendering plugin. The render framework calls configureRegistry, configureStyle and
 * configureVisitors with its registries and style builder. configureRegistry maps node types to
 * span factories, configureStyle copies the indent, soft-break and width settings onto the style
 * builder, and configureVisitors maps node types to the visitors that render them. appendLiteral
 * is a static helper that writes a literal block padded by non-breaking-space lines and tags it
 * for span application. Extra link visitors collect in a list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MarkdownPluginConfig extends MarkdownPlugin {
    public final int defaultWidth;
    public final boolean softBreaks;
    public final int indent;
    /**
     * Starts empty and grows only through addVisitor.
     */
    public final List visitors;

    public MarkdownPluginConfig(int indent, int defaultWidth, boolean softBreaks) {
        super();
        ArrayList visitors = new ArrayList(0);
        this.indent = indent;
        this.defaultWidth = defaultWidth;
        this.softBreaks = softBreaks;
        this.visitors = visitors;
    }

    /**
     * Writes content as its own block: a padding line before it, then the content, then a new line
     * and a trailing non-breaking space. The tag is stored as a render property, and node's spans
     * are applied from offset onward. content must be non-null.
     */
    public static void appendLiteral(MarkdownVisitor visitor, String tag, String content, MarkdownNode node) {
        content.getClass();
        visitor.ensureNewLine();
        // offset is taken after the first ensureNewLine, so the applied spans cover the padding
        // lines as well as the content.
        int offset = visitor.length();
        SpannableBuilder markdown = (SpannableBuilder) visitor.builder;
        StringBuilder sb = markdown.text;
        // The non-breaking space gives the leading line a visible character, so that line is not
        // empty.
        sb.append('\u00a0');
        sb.append('\n');
        MarkdownConfig renderer = (MarkdownConfig) visitor.config;
        renderer.theme.getClass();
        // position is the buffer index where content will start. It is read before the append so
        // that prepareAppend gets that start index.
        int position = sb.length();
        markdown.prepareAppend(position, content);
        sb.append((CharSequence) content);
        visitor.ensureNewLine();
        markdown.append('\u00a0');
        // The tag is set before applySpans runs for node.
        PropKey tagKey = RenderProps.tagKey;
        ((KeyedRegistry) visitor.props).set(tagKey, tag);
        visitor.applySpans(node, offset);
        visitor.finishBlock(node);
    }

    @Override
    public final void configureRegistry(KeyedRegistry registry) {
        // One factory instance is shared by fenced and indented code blocks, so both get the same
        // span kind.
        SpanFactory codeBlockFactory = new SpanFactory((byte) 1);
        registry.setFactory(StrongEmphasis.class, new SpanFactory((byte) 9));
        registry.setFactory(Emphasis.class, new SpanFactory((byte) 3));
        registry.setFactory(BlockQuote.class, new SpanFactory((byte) 0));
        registry.setFactory(Code.class, new SpanFactory((byte) 2));
        registry.setFactory(FencedCodeBlock.class, codeBlockFactory);
        registry.setFactory(IndentedCodeBlock.class, codeBlockFactory);
        registry.setFactory(ListItem.class, new SpanFactory((byte) 7));
        registry.setFactory(Heading.class, new SpanFactory((byte) 4));
        registry.setFactory(Link.class, new SpanFactory((byte) 6));
        registry.setFactory(ThematicBreak.class, new SpanFactory((byte) 10));
    }

    @Override
    public final void configureStyle(StyleBuilder renderer) {
        renderer.indent = this.indent;
        renderer.softBreaks = this.softBreaks;
        // A width equal to the packed value of an all-zero RGBA color counts as unset, and the
        // renderer keeps its own defaultWidth in that case.
        int transparent = ColorMath.toArgb(ColorMath.rgba(0.0F, 0.0F, 0.0F, 0.0F, ColorSpaces.defaultSpace));
        int width = this.defaultWidth;
        if (width != transparent) {
            renderer.defaultWidth = width;
        }
    }

    @Override
    public final void configureVisitors(KeyedRegistry registry) {
        // Visitors built with this plugin can read its settings. The static NodeVisitor fields are
        // shared instances.
        registry.register(Text.class, new TextVisitor(this, (byte) 1));
        registry.register(StrongEmphasis.class, NodeVisitor.strongEmphasis);
        registry.register(Emphasis.class, NodeVisitor.emphasis);
        registry.register(BlockQuote.class, NodeVisitor.blockQuote);
        registry.register(Code.class, NodeVisitor.code);
        registry.register(FencedCodeBlock.class, new NodeVisitor(this, (byte) 24));
        registry.register(IndentedCodeBlock.class, new NodeVisitor(this, (byte) 25));
        registry.register(Image.class, new ImageVisitor());
        // Bullet and ordered lists use the same visitor kind, which is built without this plugin.
        registry.register(BulletList.class, new NodeVisitor((byte) 28));
        registry.register(OrderedList.class, new NodeVisitor((byte) 28));
        registry.register(ListItem.class, new NodeVisitor(this, (byte) 26));
        registry.register(ThematicBreak.class, NodeVisitor.thematicBreak);
        registry.register(Heading.class, NodeVisitor.heading);
        registry.register(SoftLineBreak.class, NodeVisitor.softLineBreak);
        registry.register(HardLineBreak.class, NodeVisitor.hardLineBreak);
        registry.register(Paragraph.class, new NodeVisitor(this, (byte) 27));
        registry.register(Link.class, NodeVisitor.link);
    }

    @Override
    public final void addVisitor(LinkifyHelper visitor) {
        // Duplicates are kept, since visitors is a list.
        this.visitors.add(visitor);
    }
}
