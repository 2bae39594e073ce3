/*
 * Success result that carries output data. Two results are equal only when they have the same
 * exact class and equal output data, and the hash mixes the data's hash with the class name's
 * hash.
 */
package unnamed;

public final class SuccessResult extends WorkResult {

    public final WorkData outputData;

    public SuccessResult(WorkData outputData) {
        this.outputData = outputData;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        return outputData.equals(((SuccessResult) object).outputData);
    }

    @Override
    public final int hashCode() {
        // Adds 31 times the class name's hash to the output data's hash.
        return outputData.hashCode() + (SuccessResult.class.getName().hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Success {mOutputData=" + outputData + '}';
    }
}
