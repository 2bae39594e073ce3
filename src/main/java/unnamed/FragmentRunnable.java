/*
 * Deferred action on a fragment that runs against the manager it was built with. Kind 0 passes the
 * fragment to manager.a. Every other kind removes the fragment from both the manager's b and c
 * collections.
 */
package unnamed;

public final class FragmentRunnable implements Runnable {
    public final byte kind;
    public final androidx.fragment.app.h manager;
    public final androidx.fragment.app.f0 fragment;

    public FragmentRunnable(androidx.fragment.app.h manager, androidx.fragment.app.f0 fragment, byte kind) {
        this.kind = kind;
        this.manager = manager;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Any kind other than 0 takes the removal branch.
        switch (kind) {
            case 0 -> {
                androidx.fragment.app.f0 fragment = this.fragment;
                androidx.fragment.app.h manager = this.manager;
                manager.a(fragment);
            }
            default -> {
                androidx.fragment.app.f0 fragment = this.fragment;
                androidx.fragment.app.h manager = this.manager;
                manager.b.remove(fragment);
                manager.c.remove(fragment);
            }
        }
    }
}
