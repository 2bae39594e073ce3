/*
 * Concrete KeylineStateBase offering a default constructor and a source-taking constructor.
 */
package unnamed;

public final class KeylineStateHolder extends KeylineStateBase {
    public KeylineStateHolder() {
    }

    public KeylineStateHolder(KeylineStateSource source) {
        super(source);
    }
}
