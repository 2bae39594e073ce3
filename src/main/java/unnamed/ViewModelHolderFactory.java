/*
 * Builds a ViewModelHolder from an owner that must also be a ViewModelStoreOwner; otherwise the
 * cast throws.
 */
package unnamed;

public abstract class ViewModelHolderFactory {
    public static ViewModelHolder createViewModelHolder(ViewLifecycleOwner viewLifecycleOwner) {
        return new ViewModelHolder(viewLifecycleOwner, ((ViewModelStoreOwner) viewLifecycleOwner).getViewModelStore());
    }
}
