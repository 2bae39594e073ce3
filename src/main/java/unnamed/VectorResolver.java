/*
 * Resolves a vector value against min and max bounds. computeSeed produces a long that buildResult
 * consumes, and resolveDefault chains the two. buildFallback and isRunning are left entirely to
 * implementations.
 */
package unnamed;

public interface VectorResolver {

    long computeSeed(VectorValue min, VectorValue max, VectorValue v);

    VectorValue buildResult(long seed, VectorValue min, VectorValue max, VectorValue v);

    VectorValue buildFallback(long seed, VectorValue min, VectorValue max, VectorValue v);

    boolean isRunning();

    default VectorValue resolveDefault(VectorValue min, VectorValue max, VectorValue v) {
        var seed = computeSeed(min, max, v);
        return buildResult(seed, min, max, v);
    }
}
