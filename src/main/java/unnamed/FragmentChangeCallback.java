/*
 * Single-method callback that receives a manager and a fragment object.
 */
package unnamed;

public interface FragmentChangeCallback {
    void onFragmentChanged(androidx.fragment.app.a0 manager, androidx.fragment.app.o fragment);
}
