/*
 * Represents the end-of-input token, built with the EOF token type.
 */
package unnamed;

import io.noties.markwon.html.jsoup.parser.Token$TokenType;

public final class EofToken extends HtmlToken {

    public EofToken() {
        super(Token$TokenType.EOF);
    }
}
