/*
 * Player commands set by a type byte and an index, run for one controller against its player.
 * Every index is first passed through the stub's resolveIndex for that controller and player. For
 * a single command, type 0 removes the item and any other type seeks to it. For a list command,
 * type 2 replaces items and every other type adds the list at the index.
 */
package unnamed;

import java.util.List;

public final class ControllerCallbacks implements PlayerTask, PlayerListTask {
    public final byte type;
    public final SessionStub stub;
    public final int index;

    public ControllerCallbacks(SessionStub stub, int i, byte b) {
        this.type = b;
        this.stub = stub;
        this.index = i;
    }

    @Override
    public void dispatchSingle(ControlledPlayer player, ControllerHandle controller) {
        byte b = this.type;
        int i = this.index;
        SessionStub stub = this.stub;
        switch (b) {
            case 0:
                player.removeItem(stub.resolveIndex(controller, player, i));
                break;
            default:
                player.seekToItem(stub.resolveIndex(controller, player, i));
                break;
        }
    }

    @Override
    public void dispatchMultiple(ControlledPlayer player, ControllerHandle controller, List list) {
        byte b = this.type;
        int i = this.index;
        SessionStub stub = this.stub;
        switch (b) {
            case 1:
                player.addItems(stub.resolveIndex(controller, player, i), list);
                break;
            case 2:
                // A one-element list goes to replaceItem at the resolved index. Longer or empty
                // lists go to replaceItems from the resolved index to the resolved index plus one;
                // for example, index 3 resolves both 3 and 4.
                if (list.size() == 1) {
                    player.replaceItem(stub.resolveIndex(controller, player, i), (cn3) list.get(0));
                    break;
                } else {
                    player.replaceItems(stub.resolveIndex(controller, player, i), stub.resolveIndex(controller, player, i + 1), list);
                    break;
                }
            default:
                player.addItems(stub.resolveIndex(controller, player, i), list);
                break;
        }
    }
}
