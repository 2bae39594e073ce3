/*
 * Produces sequential string ids: nextId advances lastId by step, starting from startId, and
 * stores prefix plus the number in id. checkGenerated calls Checks.fail until nextId has run at
 * least once. Integer.MIN_VALUE marks both "no parent" and "nothing generated yet".
 */
package unnamed;

public final class IdGenerator {
    public final String prefix;
    public final int startId;
    public final short step;
    public int lastId;
    public String id;

    public IdGenerator(int startId, int step) {
        // With no parent the prefix is empty, so new IdGenerator(5, 2) yields "5", then "7", then
        // "9".
        this(Integer.MIN_VALUE, startId, step);
    }

    public IdGenerator(int parentId, int startId, int step) {
        String prefix;
        if (parentId != Integer.MIN_VALUE) {
            // A parent of 3 makes ids such as "3/5" and "3/7".
            prefix = Integer.valueOf(parentId) + "/";
        } else {
            prefix = "";
        }

        this.prefix = prefix;
        this.startId = startId;
        // The step is cut to a short, so a step of 70000 becomes 4464.
        this.step = (short)step;
        this.lastId = Integer.MIN_VALUE;
        this.id = "";
    }

    public final void nextId() {
        int previous = this.lastId;
        int next;
        if (previous == Integer.MIN_VALUE) {
            next = this.startId;
        } else {
            next = previous + this.step;
        }

        this.lastId = next;
        this.id = this.prefix + Integer.valueOf(this.lastId);
    }

    public final void checkGenerated() {
        if (this.lastId != Integer.MIN_VALUE) {
            return;
        }

        Checks.fail("generateNewId() must be called before retrieving ids.");
    }
}
