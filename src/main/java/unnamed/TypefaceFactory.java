/*
 * Bundles many small callbacks in one class whose kind byte only changes toString. It covers
 * typeface creation, font-family lookup with weight suffixes, protocol-name encoding, and mapping
 * stored work records to status objects. It also has a null-tolerant equivalence test for gesture
 * policies and seek, playback, scroll and lifecycle callbacks that do nothing or return fixed
 * values. getInstance hands out the shared factory on newer platform levels.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Build;

import androidx.work.WorkInfo$State;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

import okhttp3.Protocol;

public final class TypefaceFactory implements SeekableSource, TypefaceResolver, EquivalencePolicy, ScrollProgressListener, PlaybackPositionSource, HandlerFactory, ListMapper, FontFamilyResolver, StateListener, SeekerLifecycle {
  public static TypefaceFactory instance;
  public final byte kind;

  /**
   * The two floats are ignored, and kind is fixed at 15.
   */
  public TypefaceFactory(float f, float f2) {
    this.kind = (byte) 15;
  }

  @Override
  public Typeface resolveFontByWeight(int style, FontWeight weight) {
    return createTypeface(null, weight, style);
  }

  /**
   * Drops every HTTP_1_0 entry, then keeps each remaining protocol's toString in the original
   * order; a null list throws NullPointerException.
   */
  public static ArrayList filterProtocolNames(List list) {
    list.getClass();
    ArrayList kept = new ArrayList();
    for (
        Object obj : list
    ) {
      if ((Protocol) obj != Protocol.HTTP_1_0) {
        kept.add(obj);
      }
    }
    ArrayList names = new ArrayList(CollectionUtils.bufferSizeFor(kept, 10));
    int size = kept.size();
    for (int index = 0;
        index < size;
        index++) {
      names.add(((Protocol) kept.get(index)).toString());
    }
    return names;
  }

  /**
   * Writes each kept name as its length followed by its UTF-8 text, in list order, and returns
   * every byte written.
   */
  public static byte[] encodeStrings(List list) {
    list.getClass();
    ByteSink buffer = new ByteSink();
    ArrayList strings = filterProtocolNames(list);
    for (
        Object obj : strings
    ) {
      buffer.writeByte(((String) obj).length());
      buffer.writeUtf8((String) obj);
    }
    return buffer.readByteArray(buffer.size);
  }

  @Override
  public SeekPoints createSeekPoints() {
    return new FixedSeekPoints(-9223372036854775807L);
  }

  @Override
  public void onStateChanged(int i,
      boolean z,
      int i2,
      int i3) {
  }

  @Override
  public void onReleased() {
  }

  @Override
  public void startSeek(long l) {
  }

  @Override
  public void onScrollProgress(int i, int i2, int i3, int i4) {
  }

  @Override
  public EventHandler createHandler(HandlerHost host) {
    return new HostedHandler(host, (byte) 5);
  }

  @Override
  public Object apply(Object obj) {
    List list = (List) obj;
    // A null list maps to null, not to an empty list.
    if (list == null) {
      return null;
    }
    ArrayList statuses = new ArrayList(list.size());
    for (WorkInfoRecord record : (List<WorkInfoRecord>) list) {
      List progress = record.progress;
      // The first progress entry is used; without one the empty data stands in
      WorkData latestProgress = progress != null && !progress.isEmpty() ? (WorkData) record.progress.get(0) : WorkData.EMPTY;
      // UUID.fromString throws IllegalArgumentException when the stored id is not a valid UUID
      // string.
      UUID uuid = UUID.fromString(record.id);
      WorkInfo$State state = record.state;
      WorkData output = record.output;
      ArrayList tags = record.tags;
      int runAttemptCount = record.runAttemptCount;
      WorkStatus status = new WorkStatus();
      status.id = uuid;
      status.state = state;
      status.outputData = output;
      // Tags are copied into a set, so duplicate tags collapse into one.
      status.tags = new HashSet(tags);
      status.progress = latestProgress;
      status.runAttemptCount = runAttemptCount;
      statuses.add(status);
    }
    return statuses;
  }

  public static Typeface createTypeface(String str,
      FontWeight weight,
      int i) {
    // Style 0 with normal weight and no family name gives Typeface.DEFAULT. Any other combination
    // derives a style from the style and weight, then uses the named family or the default family.
    if (i == 0 && AppUtils.objectsEqual(weight, FontWeight.NORMAL) && (str == null || str.length() == 0)) {
      return Typeface.DEFAULT;
    }
    int vv = AnimationSpecs.toTypefaceStyle(i, weight);
    if (str != null && str.length() != 0) {
      return Typeface.create(str, vv);
    }
    return Typeface.defaultFromStyle(vv);
  }

  @Override
  public boolean equivalent(Object obj,
      Object obj2) {
    GesturePolicy gesturePolicy = (GesturePolicy) obj;
    GesturePolicy gesturePolicy2 = (GesturePolicy) obj2;
    if (gesturePolicy != null && gesturePolicy2 != null) {
      return gesturePolicy.mode == gesturePolicy2.mode && AppUtils.objectsEqual(gesturePolicy.label, gesturePolicy2.label) && gesturePolicy.minValue == gesturePolicy2.minValue && gesturePolicy.maxValue == gesturePolicy2.maxValue && gesturePolicy.enabled == gesturePolicy2.enabled;
    }
    // When at least one side is null, the two are equivalent only if both are null.
    return !((gesturePolicy == null) ^ (gesturePolicy2 == null));
  }

  @Override
  public boolean isReady() {
    return false;
  }

  @Override
  public boolean isPending() {
    return false;
  }

  @Override
  public long mapPosition(long j) {
    return -1L;
  }

  @Override
  public long read(InputSource input) {
    return -1L;
  }

  public static TypefaceFactory getInstance() {
    TypefaceFactory shared = SharedDefaults.typefaceFactory;
    int i = Build.VERSION.SDK_INT;
    // API level 30 and above get the shared factory; older levels get null.
    if (i >= 30 && i <= 33) {
      return shared;
    }
    if (i >= 34) {
      return shared;
    }
    return null;
  }

  @Override
  public Typeface resolveFontFamily(FontFamily family, FontWeight weight, int i) {
    String str;
    int i2;
    Typeface typeface;
    str = family.name;
    // Weight is grouped by hundreds. For example, 300 gives 3 and the "-light" suffix; 400, 600
    // and 700 add no suffix, 500 adds "-medium", 0 to 199 add "-thin", and 800 to 1099 add
    // "-black".
    i2 = weight.weight / 100;
    if (0 <= i2 && i2 < 2) {
      str = str.concat("-thin");
    } else if (2 <= i2 && i2 < 4) {
      str = str.concat("-light");
    } else if (i2 == 4) {
    } else if (i2 == 5) {
      str = str.concat("-medium");
    } else if (6 <= i2 && i2 < 8) {
    } else if (8 <= i2 && i2 < 11) {
      str = str.concat("-black");
    }
    if (str.length() != 0) {
      typeface = createTypeface(str, weight, i);
      // If the suffixed name yields the same typeface as the default family in that style, the
      // suffixed family is treated as absent and the plain family name is used.
      if (AppUtils.objectsEqual(typeface, Typeface.create(Typeface.DEFAULT, AnimationSpecs.toTypefaceStyle(i, weight))) || AppUtils.objectsEqual(typeface, createTypeface(null, weight, i))) {
        typeface = null;
      }
    } else {
      typeface = null;
    }
    if (typeface == null) {
      typeface = createTypeface(family.name, weight, i);
    }
    return typeface;
  }

  @Override
  public String toString() {
    // Kinds 7 and 20 print a key label with the hash code in hex and a simple class name, kind 11
    // prints a fixed name, and other kinds print Object's default.
    switch (this.kind) {
      case 7: {
        int hashCode = hashCode();
        CharUtils.checkRadix(16);
        String hex = Integer.toString(hashCode, 16);
        return FormatUtils.concat5("CreationExtras.Key@", hex, "<", ReflectionUtils.createKotlinClass(KeyedOwner.class).getSimpleName(), ">");
      }
      case 11:
        return "SharingStarted.Lazily";
      case 20: {
        int hashCode = hashCode();
        CharUtils.checkRadix(16);
        String hex = Integer.toString(hashCode, 16);
        return FormatUtils.concat5("CreationExtras.Key@", hex, "<", ReflectionUtils.createKotlinClass(String.class).getSimpleName(), ">");
      }
      default:
        return super.toString();
    }
  }

  public TypefaceFactory(byte b) {
    this.kind = b;
  }
}
