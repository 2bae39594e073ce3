/*
 * Success result of an image load, pairing the painter to draw with the loaded image; getTheme
 * returns the painter, and equality and hashing use both fields.
 */
package unnamed;

public final class SuccessState implements ThemeProvider {

    public final PainterHandle painter;
    public final LoadedImage result;

    public SuccessState(PainterHandle painter, LoadedImage imageResult) {
        this.painter = painter;
        this.result = imageResult;
    }

    @Override
    public final PainterHandle getTheme() {
        return this.painter;
    }

    @Override
    public String toString() {
        return "Success(painter=" + this.painter + ", result=" + this.result + ")";
    }

    @Override
    public int hashCode() {
        // Both fields are dereferenced, so a null painter or result throws here and in equals.
        return this.result.hashCode() + (this.painter.hashCode() * 31);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return other instanceof SuccessState
                    && this.painter.equals(((SuccessState) other).painter)
                    && this.result.equals(((SuccessState) other).result);
        }
        return true;
    }
}
