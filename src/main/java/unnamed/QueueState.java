package unnamed;

/**
 *  Represents the state associated with [queue]
 */
public final class QueueState {
    public final QueueList queue;
    public boolean paused;
    public boolean finished;
    /**
     * -1 means no queue position has been set yet.
     */
    public int position;

    public QueueState() {
        this.queue = new QueueList();
        position = -1;
    }
}
