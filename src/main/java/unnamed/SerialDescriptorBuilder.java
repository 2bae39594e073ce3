/*
 * Collects a descriptor's elements in four parallel lists that hold one entry per element at the
 * same index, plus a set that rejects repeated names. addElement appends to all four lists
 * together; SerialDescriptorImpl later copies them into arrays.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.collections.EmptyList;

public final class SerialDescriptorBuilder {
    public final String serialName;
    /**
     * Starts as the shared empty list and is not final, so it can be replaced before the
     * descriptor is built.
     */
    public List annotations;
    public final ArrayList elementNames;
    public final HashSet elementNameSet;
    public final ArrayList elementDescriptors;
    public final ArrayList elementAnnotations;
    public final ArrayList elementOptionals;

    public SerialDescriptorBuilder(String serialName) {
        this.serialName = serialName;
        this.annotations = EmptyList.s;
        this.elementNames = new ArrayList<>();
        this.elementNameSet = new HashSet<>();
        this.elementDescriptors = new ArrayList<>();
        this.elementAnnotations = new ArrayList<>();
        this.elementOptionals = new ArrayList<>();
    }

    public static void addElement(SerialDescriptorBuilder builder, String name, Cursor2 descriptor) {
        EmptyList noAnnotations = EmptyList.s;
        // HashSet.add returns false for a repeated name, and the method throws before any list
        // changes, so the lists stay aligned. For example, adding "id" twice fails with "Element
        // with name 'id' is already registered in" followed by the serial name.
        if (!builder.elementNameSet.add(name)) {
            String message = StringBuilders.of("Element with name '", name, "' is already registered in ").append(builder.serialName).toString();
            throw new IllegalArgumentException(message.toString());
        }

        builder.elementNames.add(name);
        builder.elementDescriptors.add(descriptor);
        // Elements added here always get an empty annotation list and are marked non-optional.
        builder.elementAnnotations.add(noAnnotations);
        builder.elementOptionals.add(Boolean.valueOf(false));
    }
}
