/*
 * Builder around a message of type h that keeps the immutable default instance and a working
 * instance, where g() on a message reports that it is still mutable. buildPartial freezes the
 * working instance and returns it. After that, ensureMutable copies the frozen instance into a
 * fresh one, so later edits go to a copy rather than to a message already handed out. clone and
 * build both go through buildPartial, and the static helpers append an iterable to a list and
 * merge one message into another through the cached schema.
 */
package unnamed;

import androidx.glance.appwidget.protobuf.ByteString;
import androidx.glance.appwidget.protobuf.GeneratedMessageLite$MethodToInvoke;
import androidx.glance.appwidget.protobuf.UninitializedMessageException;
import androidx.glance.appwidget.protobuf.h;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public abstract class MessageBuilder implements Cloneable {
    public final h defaultInstance;
    public h instance;

    public MessageBuilder(h defaultInstance) {
        this.defaultInstance = defaultInstance;
        if (defaultInstance.g()) {
            InlineCapabilityRemover.raise("Default instance must be immutable.");
            throw null;
        }
        // The working instance starts as a new instance obtained from the default rather than the
        // default itself.
        this.instance = defaultInstance.i();
    }

    /**
     * Appends every element of iterable to protoList. A TrustedList is added in bulk; any other
     * iterable is added one element at a time, after pre-sizing when the list is an ArrayList and
     * the source is a Collection.
     */
    public static void addAllTo(Iterable iterable, ProtoList protoList) {
        Charset charset = ProtoCharsets.DEFAULT;
        iterable.getClass();
        if (iterable instanceof LazyStrings) {
            List elements = ((LazyStrings) iterable).elements();
            if (protoList != null) {
                ThrowHelper.fail();
                return;
            }
            protoList.size();
            Iterator iterator = elements.iterator();
            if (iterator.hasNext()) {
                Object element = iterator.next();
                element.getClass();
                if (element instanceof ByteString) {
                    throw null;
                }
                if (element instanceof byte[]) {
                    byte[] bytes = (byte[]) element;
                    ByteString.g(0, bytes.length, bytes);
                    throw null;
                }
                String text = (String) element;
                throw null;
            }
        } else if (iterable instanceof TrustedList) {
            protoList.addAll((Collection) iterable);
        } else {
            if ((protoList instanceof ArrayList) && (iterable instanceof Collection)) {
                ((ArrayList) protoList).ensureCapacity(((Collection) iterable).size() + protoList.size());
            }
            // startSize marks where this call's additions begin, so a null can be reported by its
            // index in the input and the additions undone. Example: with a list of size 2 and
            // input [a, null], a lands at index 2, the null is reported as index 1, and the
            // rollback removes index 2, leaving size 2.
            int startSize = protoList.size();
            for (Object item : iterable) {
                if (item == null) {
                    String message = "Element at index " + (protoList.size() - startSize) + " is null.";
                    // Roll back the elements added so far
                    for (int position = protoList.size() - 1; position >= startSize; position--) {
                        protoList.remove(position);
                    }
                    ThrowHelper.failWith(message);
                    return;
                }
                protoList.add(item);
            }
        }
    }

    public static void mergeFrom(Object target, Object source) {
        SchemaCache cache = SchemaCache.INSTANCE;
        cache.getClass();
        // The schema is looked up by the target's runtime class, and the source's fields are
        // merged into the target.
        cache.schemaFor(target.getClass()).mergeFrom(target, source);
    }

    public final h build() {
        h partial = buildPartial();
        partial.getClass();
        // Throws UninitializedMessageException when h.f rejects the message; the message has been
        // frozen by buildPartial either way.
        if (h.f(partial, true)) {
            return partial;
        }
        throw new UninitializedMessageException();
    }

    public final h buildPartial() {
        if (!this.instance.g()) {
            return this.instance;
        }
        h message = this.instance;
        message.getClass();
        SchemaCache.INSTANCE.schemaFor(message.getClass()).makeImmutable(message);
        message.h();
        return this.instance;
    }

    @Override
    public final Object clone() {
        h prototype = this.defaultInstance;
        prototype.getClass();
        MessageBuilder builder = (MessageBuilder) prototype.c(GeneratedMessageLite$MethodToInvoke.NEW_BUILDER);
        // Both builders now share the frozen instance, and each copies it on its next
        // ensureMutable, so as long as edits go through that method, changes to one builder don't
        // reach the other.
        builder.instance = buildPartial();
        return builder;
    }

    public final void ensureMutable() {
        if (!this.instance.g()) {
            h fresh = this.defaultInstance.i();
            mergeFrom(fresh, this.instance);
            this.instance = fresh;
        }
    }
}
