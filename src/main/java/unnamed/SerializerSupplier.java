/*
 * Supplies one of three serializer-derived values for a descriptor, chosen by kind each time
 * invoke runs. Kind 0 returns the source serializer's child serializers, and kind 1 wraps the
 * descriptors of its type-parameter serializers with EmptyComposable.of. Any other kind builds a
 * descriptor through ViewExtensions from the source and its typeParameterDescriptors value.
 */
package unnamed;

import java.util.ArrayList;

public final class SerializerSupplier implements ComposeFunction0 {
	public final byte kind;
	public final Descriptor source;

	public SerializerSupplier(Descriptor source, byte kind) {
		this.kind = kind;
		this.source = source;
	}

	@Override
	public final Object invoke() {
		byte kind = this.kind;
		Descriptor source = this.source;
		switch (kind) {
			case 0: {
				SerializerSource serializer = source.serializer;
				Converter[] serializers;
				if (serializer != null) {
					serializers = serializer.childSerializers();
					if (serializers != null) {
						return serializers;
					}
				}
				// A null serializer and a null childSerializers result both fall back to
				// PaintFactory.EMPTY_SERIALIZERS.
				serializers = PaintFactory.EMPTY_SERIALIZERS;
				return serializers;
			}
			case 1: {
				SerializerSource serializer = source.serializer;
				Converter[] serializers;
				ArrayList list;
				if (serializer != null && (serializers = serializer.typeParametersSerializers()) != null) {
					list = new ArrayList<>(serializers.length);
					for (Converter converter : serializers) {
						list.add(converter.getDescriptor());
					}
				} else {
					// With no serializer or no type-parameter serializers, null rather than an
					// empty list reaches EmptyComposable.of.
					list = null;
				}
				return EmptyComposable.of(list);
			}
			default:
				return ViewExtensions.createDescriptor(source, (Cursor2[]) source.typeParameterDescriptors.getValue());
		}
	}
}
