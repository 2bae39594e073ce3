/*
 * Item with a fixed done flag, which toString prints under the label isDone.
 */
package unnamed;

public final class TaskListItem extends Item {
    public final boolean done;

    public TaskListItem(boolean done) {
        this.done = done;
    }

    @Override
    public final String toString() {
        return "TaskListItem{isDone=" + this.done + "}";
    }
}
