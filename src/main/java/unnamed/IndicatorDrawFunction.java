/*
 * Function that the owner uses in two ways, depending on mode. In mode 0 it builds the draw cache:
 * it scales two of the owner's values by density, updates P, keeps U in step with P's state, and
 * may call o1, then returns a draw lambda that captures these results. Every other mode receives
 * an animation callback and only invalidates drawing on the owner's a0 node.
 */
package unnamed;

public final class IndicatorDrawFunction implements ComposeFunction1 {
    public final byte mode;
    public final androidx.compose.material3.internal.l owner;

    public IndicatorDrawFunction(final androidx.compose.material3.internal.l owner, final byte mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (mode) {
            case 0:
                final DrawCacheScope scope = (DrawCacheScope) o;
                // Both pixel values are the owner's raw N and M values multiplied by the scope
                // density.
                final float primaryPx = scope.getDensity() * this.owner.N;
                final float secondaryPx = scope.getDensity() * this.owner.M;
                int showFlag;
                // showFlag is 1 only when O compares above zero and Z is positive. With Z = 0 it
                // stays 0 whatever O holds.
                if (DpValue.compareValues(this.owner.O, 0.0f) > 0 && this.owner.Z > 0.0f) {
                    showFlag = 1;
                }
                else {
                    showFlag = 0;
                }
                // The last argument is true only for Z strictly between 0 and 1. For example, Z =
                // 1 passes false.
                this.owner.P.update(scope.params.getSize(), primaryPx, this.owner.K.a, this.owner.Z > 0.0f && this.owner.Z < 1.0f);
                // U is refreshed only when it differs from P's state, and then it is raised to at
                // least 5. A state of 3 stores 5, and a state of 8 stores 8.
                if (this.owner.U != ((IntStateHolder) this.owner.P.state).getIntValue()) {
                    this.owner.U = ((IntStateHolder) this.owner.P.state).getIntValue();
                    if (this.owner.U < 5) {
                        this.owner.U = 5;
                    }
                }
                if (this.owner.Z > 0.0f) {
                    final AnimationJob job = this.owner.T;
                    // o1 is called only when T is null or has completed, so repeated cache builds
                    // while Z is positive do not call it while a job is still running.
                    if (job == null || job.isCompleted()) {
                        this.owner.o1();
                    }
                }
                return scope.onDrawWithContent(new androidx.compose.material3.internal.k(this.owner, showFlag != 0, primaryPx, secondaryPx));
            case 1: {
                final androidx.compose.animation.core.a animation = (androidx.compose.animation.core.a) o;
                // Modes 1, 2 and any other value all do the same thing: they mark a0 for redraw
                // without reading the animation value.
                NodeInvalidator.invalidateDraw(this.owner.a0);
                break;
            }
            case 2: {
                final androidx.compose.animation.core.a animation = (androidx.compose.animation.core.a) o;
                NodeInvalidator.invalidateDraw(this.owner.a0);
                break;
            }
            default: {
                final androidx.compose.animation.core.a animation = (androidx.compose.animation.core.a) o;
                NodeInvalidator.invalidateDraw(this.owner.a0);
                break;
            }
        }
        return UnitValue.INSTANCE;
    }
}
