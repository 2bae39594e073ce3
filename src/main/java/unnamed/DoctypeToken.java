/*
 * Holds the name, public identifier and system identifier of one doctype token as three reusable
 * builders that the tokenizer appends to.
 */
package unnamed;

import io.noties.markwon.html.jsoup.parser.Token$TokenType;

public final class DoctypeToken extends HtmlToken {

    public final StringBuilder name = new StringBuilder();

    public final StringBuilder publicId = new StringBuilder();

    public final StringBuilder systemId = new StringBuilder();

    public DoctypeToken() {
        super(Token$TokenType.Doctype);
    }

    /**
     * Clears all three builders in place and returns this same object, so one token instance can
     * be refilled for the next doctype.
     */
    @Override
    public final HtmlToken reset() {
        HtmlToken.clearBuilder(this.name);
        HtmlToken.clearBuilder(this.publicId);
        HtmlToken.clearBuilder(this.systemId);
        return this;
    }
}
