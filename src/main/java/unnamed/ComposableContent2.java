/*
 * Declares one render callback that takes an object, a block, a compose scope and an int.
 */
package unnamed;

public interface ComposableContent2 {

    void render(Object obj, androidx.compose.runtime.internal.a block, ComposeScope composeScope, int i);
}
