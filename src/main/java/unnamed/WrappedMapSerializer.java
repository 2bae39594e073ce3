/*
 * Converts a JsonObjectMap to and from its encoded form by delegating to a map serializer with
 * string keys and JSON element values, then wraps the decoded map in a new JsonObjectMap.
 */
package unnamed;

import java.util.Map;

public final class WrappedMapSerializer implements Converter {
   public static final WrappedMapSerializer INSTANCE = new WrappedMapSerializer();
   public static final JsonObjectDescriptor descriptor = JsonObjectDescriptor.INSTANCE;

   @Override
   public final void serialize(ValueEncoder encoder, Object value) {
      // A value that is not a JsonObjectMap throws ClassCastException here.
      JsonObjectMap objectMap = (JsonObjectMap)value;
      kotlin.collections.b.n(encoder);
      // Both directions build a fresh KeyValueMapSerializer with the same key and value
      // serializers and flag 1, so writing and reading use matching settings.
      StringSerializer keySerializer = StringSerializer.INSTANCE;
      JsonElementSerializer valueSerializer = JsonElementSerializer.INSTANCE;
      (new KeyValueMapSerializer(keySerializer, valueSerializer, (byte)1)).serialize(encoder, objectMap);
   }

   @Override
   public final Object deserialize(Blob decoder) {
      kotlin.collections.b.m(decoder);
      StringSerializer keySerializer = StringSerializer.INSTANCE;
      JsonElementSerializer valueSerializer = JsonElementSerializer.INSTANCE;
      Map map = (Map)(new KeyValueMapSerializer(keySerializer, valueSerializer, (byte)1)).deserialize(decoder);
      return new JsonObjectMap(map);
   }

   @Override
   public final Cursor2 getDescriptor() {
      // Returns the shared JsonObjectDescriptor instance rather than one derived from the map
      // serializer.
      return descriptor;
   }
}
