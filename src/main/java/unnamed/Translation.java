/*
 * Value object holding a language code; equality and hash depend only on that code, so two
 * instances with the same lang compare equal.
 */
package unnamed;

public final class Translation implements TranslationChoice {

    /**
     * The language code this translation is for.
     */
    public final String lang;

    public Translation(String lang) {
        this.lang = lang;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Translation)) {
            return false;
        } else {
            Translation that = (Translation) other;
            return Equality.areEqual(this.lang, that.lang);
        }
    }

    @Override
    public final int hashCode() {
        // Throws a NullPointerException when lang is null.
        return this.lang.hashCode();
    }

    @Override
    public final String toString() {
        return Texts.concat("Translation(lang=", this.lang, ")");
    }
}
