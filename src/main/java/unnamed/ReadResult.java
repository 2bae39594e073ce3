/*
 * Wraps a single read response, and compares, hashes and prints the wrapper by that response
 * alone.
 */
package unnamed;

public final class ReadResult {
    public final ReadResponse response;

    public ReadResult(ReadResponse readResponse) {
        this.response = readResponse;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReadResult)) {
            return false;
        }
        ReadResult readResult = (ReadResult) other;
        return AppUtils.objectsEqual(this.response, readResult.response);
    }

    public final int hashCode() {
        ReadResponse readResponse = this.response;
        // A null response hashes to 0.
        return readResponse == null ? 0 : readResponse.hashCode();
    }

    public final String toString() {
        // The text always shows request=null, because no request is stored.
        return "ReadResult(request=null, response=" + this.response + ")";
    }
}
