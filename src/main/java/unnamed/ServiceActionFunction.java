/*
 * Two-argument function that casts its first argument to a Composer and shows ServiceActionContent
 * for the stored mode, ignoring the second argument.
 */
package unnamed;

public final class ServiceActionFunction implements Function2 {
    public final int mode;

    public ServiceActionFunction(int i, int i2) {
        mode = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ServiceActionContent.show(mode, composer, f42.n0(1));
        return Unit.INSTANCE;
    }
}
