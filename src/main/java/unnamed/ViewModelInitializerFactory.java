/*
 * Creates view models by matching the requested class against a fixed list of initializers and
 * running the first match's callback with the supplied map. The class is converted to a Kotlin
 * class before comparison, and when nothing matches or the callback returns null, Checks.fail gets
 * a message naming the class.
 */
package unnamed;

import java.util.Arrays;

public final class ViewModelInitializerFactory implements ViewModelFactory {

    public final LayoutBinding[] initializers;

    public ViewModelInitializerFactory(LayoutBinding... initializers) {
        this.initializers = initializers;
    }

    @Override
    public final CloseableViewModel create(Class cls, CopiedMap copiedMap) {
        ViewLayout modelClass = ReflectionUtils.createKotlinClass(cls);
        LayoutBinding layoutBinding = null;
        // Iterates over a copy of the array; the first match wins, so later initializers for the
        // same class are never used.
        for (LayoutBinding candidate : Arrays.copyOf(this.initializers, this.initializers.length)) {
            if (candidate.layout.equals(modelClass)) {
                layoutBinding = candidate;
                break;
            }
        }
        CloseableViewModel viewModel = layoutBinding != null ? (CloseableViewModel) layoutBinding.callback.invoke(copiedMap) : null;
        if (viewModel != null) {
            return viewModel;
        }
        Checks.fail(FormatUtils.concat("No initializer set for given class ", modelClass.getSimpleName()));
        // null is reached only if Checks.fail returns instead of throwing.
        return null;
    }
}
