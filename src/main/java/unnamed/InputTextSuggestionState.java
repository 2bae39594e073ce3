/*
 * Immutable pair of booleans compared by value, with equals, hashCode and toString all covering
 * both fields.
 */
package unnamed;

public final class InputTextSuggestionState {
    public final boolean isCommittedByInputMethodEditor;
    public final boolean suggestionSelected;

    public InputTextSuggestionState(boolean isCommittedByInputMethodEditor, boolean suggestionSelected) {
        this.isCommittedByInputMethodEditor = isCommittedByInputMethodEditor;
        this.suggestionSelected = suggestionSelected;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InputTextSuggestionState)) {
            return false;
        }
        InputTextSuggestionState inputTextSuggestionState = (InputTextSuggestionState) obj;
        return this.isCommittedByInputMethodEditor == inputTextSuggestionState.isCommittedByInputMethodEditor && this.suggestionSelected == inputTextSuggestionState.suggestionSelected;
    }

    public final int hashCode() {
        // Combines the two with the usual 31 multiplier; Boolean.hashCode gives 1231 for true and
        // 1237 for false, so both true hash to 1231 * 31 + 1231 = 39392, and swapping unequal
        // values changes the hash.
        return Boolean.hashCode(this.suggestionSelected) + (Boolean.hashCode(this.isCommittedByInputMethodEditor) * 31);
    }

    public final String toString() {
        return "InputTextSuggestionState(isCommittedByInputMethodEditor=" + this.isCommittedByInputMethodEditor + ", suggestionSelected=" + this.suggestionSelected + ')';
    }
}
