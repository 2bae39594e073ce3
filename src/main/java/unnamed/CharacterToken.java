/*
 * An HTML token of Character type whose data holds its text; reset clears data and returns the
 * same instance, after which toString returns null.
 */
package unnamed;

import io.noties.markwon.html.jsoup.parser.Token$TokenType;

public class CharacterToken extends HtmlToken {
    public String data;

    public CharacterToken() {
        super(Token$TokenType.Character);
    }

    @Override
    public final HtmlToken reset() {
        data = null;
        return this;
    }

    @Override
    public String toString() {
        return data;
    }
}
