/*
 * Pairs a kind with a SlotStore. The Function1 constructor sets kind 0 and passes a NodeRecord to
 * the superclass, while the ComposerScope constructor sets kind 1 and passes a NodeFactory. a
 * wraps a value in a RecordHandle flagged when the value is null, and b returns the stored
 * SlotStore.
 */
package unnamed;

public final class ComposeRecordFactory extends androidx.compose.runtime.h {

    public final byte kind;
    public final SlotStore nodeKey;

    public ComposeRecordFactory(Function1 tovisitFunctor) {
        super(new NodeRecord((byte)11));
        this.kind = 0;
        this.nodeKey = new SlotStore(tovisitFunctor);
    }

    @Override
    public final RecordHandle a(Object value) {        
        switch (kind) {
            case 0: {
                // The last flag is true only for kind 0.
                return new RecordHandle(this, value, value == null, null, null, true);
            }
            default: {            
               return new RecordHandle(this, value, value == null, null, null, false);
            }
        }
        
    }

    @Override
    public final SlotTable b() {
        switch (kind) {
            case 0: return (SlotTable) this.nodeKey;
            case 1: return (SlotStore) this.nodeKey;
            default: return (SlotTable) this.nodeKey;
        }        
    }

    public ComposeRecordFactory(ComposerScope scope) {
        super(new NodeFactory((byte) 17));
        this.kind = 1;
        this.nodeKey = new SlotStore(scope);
    }
}
