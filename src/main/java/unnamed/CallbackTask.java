/*
 * Runs one connection callback chosen by the kind byte, against the owner and connection fixed at
 * construction. Kind 0 removes the connection from the owner's connectionsByKey under each key its
 * item maps to, holding the owner's lock, then retries a pending update through applyUpdate. Kinds
 * 3 and 4 cancel on the owner's dispatcher, and every other kind posts a wrapped FragmentLog or
 * Errors task to it with Integer.MIN_VALUE and a per-kind code.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public final class CallbackTask implements Runnable {
	public final byte kind;
	public final ControllerInfoHolder owner;
	public final Connection connection;

	public CallbackTask(ControllerInfoHolder owner, Connection connection, byte kind) {
		this.kind = kind;
		this.owner = owner;
		this.connection = connection;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0:
				ControllerInfoHolder owner = this.owner;
				Connection connection = this.connection;
				// A released owner is left untouched, so the task does nothing at all.
				if (!owner.isReleased()) {
					RemoteItem item = connection.item;
					// getClass throws NullPointerException for a null item, so that failure
					// happens before the owner's lock is taken.
					item.getClass();
					// The key lookup and every removal happen under the owner's monitor; passing
					// this connection to remove targets only its own entry for each key.
					synchronized (owner) {
						Iterator<String> iterator = ((Set<String>) owner.keyIndex.keysFor(item)).iterator();
						while (true) {
							boolean flag = iterator.hasNext();
							if (!flag) break;
							String string = iterator.next();
							owner.connectionsByKey.remove(string, connection);
						}
					}

					boolean pending = owner.pendingUpdate;

					if (pending) {
						// An ignored connection returns here with pendingUpdate still true,
						// leaving the update for a later callback.
						if (ControllerInfoHolder.isIgnored(connection)) {
							return;
						}
						boolean updated = owner.applyUpdate(connection);
						// The flag is cleared only when applyUpdate reports success; a false
						// result keeps it set for the next run.
						if (updated) owner.pendingUpdate = false;
					}
					// getClass on the listener only makes a null listener fail fast with
					// NullPointerException.
					owner.listener.getClass();
				}
				return;
			case 1:
				owner = this.owner;
				connection = this.connection;
				owner.dispatcher.post(connection, Integer.MIN_VALUE, 3, TaskFactory.wrap(new FragmentLog((byte) 9)));
				return;
			case 2:
				owner = this.owner;
				connection = this.connection;
				owner.dispatcher.post(connection, Integer.MIN_VALUE, 1, TaskFactory.wrap(new Errors((byte) 26)));
				return;
			// Kinds 3 and 4 make the same cancel call, and kinds 2 and 5 post the same Errors task
			// with code 1.
			case 3:
				owner = this.owner;
				connection = this.connection;
				owner.dispatcher.cancel(connection, Integer.MIN_VALUE);
				return;
			case 4:
				owner = this.owner;
				connection = this.connection;
				owner.dispatcher.cancel(connection, Integer.MIN_VALUE);
				return;
			case 5:
				owner = this.owner;
				connection = this.connection;
				owner.dispatcher.post(connection, Integer.MIN_VALUE, 1, TaskFactory.wrap(new Errors((byte) 26)));
				return;
			case 6:
				owner = this.owner;
				connection = this.connection;
				owner.dispatcher.post(connection, Integer.MIN_VALUE, 9, TaskFactory.wrap(new FragmentLog((byte) 4)));
				return;
			case 7:
				owner = this.owner;
				connection = this.connection;
				owner.dispatcher.post(connection, Integer.MIN_VALUE, 7, TaskFactory.wrap(new FragmentLog((byte) 0)));
				return;
			case 8:
				owner = this.owner;
				connection = this.connection;
				owner.dispatcher.post(connection, Integer.MIN_VALUE, 12, TaskFactory.wrap(new FragmentLog((byte) 2)));
				return;
			// Any kind outside 0 to 8 takes this branch.
			default:
				owner = this.owner;
				connection = this.connection;
				owner.dispatcher.post(connection, Integer.MIN_VALUE, 11, TaskFactory.wrap(new Errors((byte) 29)));
		}
	}
}
