/*
 * Combines several sequenceable loaders, each paired with its list of track types, into one
 * loader. Positions come from the minimum over the child loaders, loading is pushed on the
 * children that are furthest behind, and buffer reevaluation goes to each child. A child reporting
 * Long.MIN_VALUE has no position and is skipped. lastPositionUs remembers the last buffered
 * position taken from children with track types 1, 2 or 4.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class CompositeSequenceableLoader implements SequenceableLoader {
 public final ImmutableList loaders;
 public long lastPositionUs;

 public CompositeSequenceableLoader(List list, List list2) {
  ImmutableList.Builder builder = ImmutableList.builder();
  // Both lists must have equal size, since entry i pairs loader i with track-type list i.
  Assertions.checkArgument(list.size() == list2.size());
  for (int i = 0; i < list.size(); i++) {
   builder.add(new LoaderEntry((SequenceableLoader) list.get(i), (List) list2.get(i)));
  }
  this.loaders = builder.build();
  // Starts at this sentinel until a buffered position from types 1, 2 or 4 is seen.
  this.lastPositionUs = -9223372036854775807L;
 }

 @Override
 public final long getNextLoadPositionUs() {
  long minPositionUs = Long.MAX_VALUE;
  for (int i = 0; i < this.loaders.size(); i++) {
   long nextLoadPositionUs = ((LoaderEntry) this.loaders.get(i)).getNextLoadPositionUs();
   if (nextLoadPositionUs != Long.MIN_VALUE) {
    minPositionUs = Math.min(minPositionUs, nextLoadPositionUs);
   }
  }
  // When every child reports Long.MIN_VALUE, or there are no children, the whole reports
  // Long.MIN_VALUE too.
  if (minPositionUs == Long.MAX_VALUE) {
   return Long.MIN_VALUE;
  }
  return minPositionUs;
 }

 @Override
 public final boolean isLoading() {
  for (int i = 0; i < this.loaders.size(); i++) {
   if (((LoaderEntry) this.loaders.get(i)).isLoading()) {
    return true;
   }
  }
  return false;
 }

 @Override
 public final boolean continueLoading(TimedValue loadingInfo) {
  long nextLoadPositionUs;
  boolean madeProgress = false;
  boolean madeProgressThisIteration = false;
  // Repeats rounds while some child reports progress. In each round, children at the overall
  // minimum position, and children at or before loadingInfo.timestamp, are asked to load; with
  // children at 5 and 9 and timestamp 7, only the child at 5 loads.
  do {
   nextLoadPositionUs = getNextLoadPositionUs();
   if (nextLoadPositionUs == Long.MIN_VALUE) {
    break;
   }
   madeProgressThisIteration = false;
   for (int i = 0; i < this.loaders.size(); i++) {
    long loaderNextLoadPositionUs = ((LoaderEntry) this.loaders.get(i)).loader.getNextLoadPositionUs();
    boolean isLoaderBehind = loaderNextLoadPositionUs != Long.MIN_VALUE && loaderNextLoadPositionUs <= loadingInfo.timestamp;
    if (loaderNextLoadPositionUs == nextLoadPositionUs || isLoaderBehind) {
     madeProgressThisIteration |= ((LoaderEntry) this.loaders.get(i)).loader.continueLoading(loadingInfo);
    }
   }
   madeProgress |= madeProgressThisIteration;
  } while (madeProgressThisIteration);
  return madeProgress;
 }

 @Override
 public final long getBufferedPositionUs() {
  long anyTrackMinUs = Long.MAX_VALUE;
  long mediaTrackMinUs = Long.MAX_VALUE;
  for (int i = 0; i < this.loaders.size(); i++) {
   LoaderEntry loaderEntry = (LoaderEntry) this.loaders.get(i);
   long bufferedPositionUs = loaderEntry.getBufferedPositionUs();
   ImmutableList trackTypes = loaderEntry.trackTypes;
   if ((trackTypes.contains(1) || trackTypes.contains(2) || trackTypes.contains(4)) && bufferedPositionUs != Long.MIN_VALUE) {
    mediaTrackMinUs = Math.min(mediaTrackMinUs, bufferedPositionUs);
   }
   if (bufferedPositionUs != Long.MIN_VALUE) {
    anyTrackMinUs = Math.min(anyTrackMinUs, bufferedPositionUs);
   }
  }
  // Positions from types 1, 2 or 4 win and are remembered. Otherwise a position from other types
  // returns the remembered one if there is one, else their own minimum.
  if (mediaTrackMinUs != Long.MAX_VALUE) {
   this.lastPositionUs = mediaTrackMinUs;
   return mediaTrackMinUs;
  }
  if (anyTrackMinUs != Long.MAX_VALUE) {
   long previousPositionUs = this.lastPositionUs;
   if (previousPositionUs != -9223372036854775807L) {
    return previousPositionUs;
   }
   return anyTrackMinUs;
  }
  return Long.MIN_VALUE;
 }

 @Override
 public final void reevaluateBuffer(long positionUs) {
  for (int i = 0; i < this.loaders.size(); i++) {
   ((LoaderEntry) this.loaders.get(i)).reevaluateBuffer(positionUs);
  }
 }
}
