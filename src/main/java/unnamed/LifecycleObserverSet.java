/*
 * An observable value that keeps a map of source entries and attaches each entry to its own source
 * while active. onStart registers every entry with its source, and onStop removes each one again,
 * so entries receive updates only between those two calls.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public class LifecycleObserverSet extends ObservableValue {

	public ObserverMap observers;

	public LifecycleObserverSet() {
		observers = new ObserverMap();
	}

	public LifecycleObserverSet(Object owner) {
		super(owner);
	}

	@Override
	public void onStart() {
		Iterator iterator = observers.iterator();
		while (true) {
			ObserverMapIterator entries = (ObserverMapIterator) iterator;
			if (!entries.hasNext()) { return; }
			// Each map value is a SourceEntry that holds its source and is itself the observer
			// registered with that source.
			SourceEntry value = (SourceEntry) ((Map.Entry) entries.next()).getValue();
			value.source.addObserver(value);
		}
	}

	@Override public void onStop() {
		Iterator iterator = observers.iterator();
		while (true) {
			ObserverMapIterator entries = (ObserverMapIterator) iterator;
			if (!entries.hasNext()) return;
			SourceEntry value = (SourceEntry) ((Map.Entry) entries.next()).getValue();
			value.source.removeObserver(value);
		}
	}
}
