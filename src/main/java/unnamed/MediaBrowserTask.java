/*
 * Runs one of five deferred jobs, picked by the kind byte. Kind 0 closes a cascade submenu and may
 * perform a menu item action. Kinds 1 to 3 belong to a media browser service: notifying matching
 * paged subscriptions of changed children, removing a subscription, and loading one item. Kinds 2
 * and 3 look up the client's connection by its messenger binder and set currentConnection on the
 * service only while its callback runs. Kind 4 dispatches an insets-animation start and then
 * starts a value animator.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.support.v4.os.ResultReceiver;
import android.view.View;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class MediaBrowserTask implements Runnable {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The first argument is stored in fourth and the rest shift down by one; run reads the fields
     * back under this same mapping.
     */
    public MediaBrowserTask(Object obj, Object obj2, Object obj3, Object obj4, byte b) {
        this.kind = b;
        this.fourth = obj;
        this.first = obj2;
        this.second = obj3;
        this.third = obj4;
    }

    /**
     * This constructor always sets kind 4, and the default branch of run reads view, animation,
     * bounds and animator back from first to fourth.
     */
    public MediaBrowserTask(View view, InsetsAnimation insetsAnimation, InsetsBounds insetsBounds, ValueAnimator valueAnimator) {
        this.kind = (byte) 4;
        this.first = view;
        this.second = insetsAnimation;
        this.third = insetsBounds;
        this.fourth = valueAnimator;
    }

    @Override
    public final void run() {
        int removed = 0;
        byte kind = this.kind;
        Object obj = this.fourth;
        Object obj2 = this.third;
        Object obj3 = this.second;
        Object obj4 = this.first;
        switch (kind) {
            case 0: {
                CascadeMenu cascadeMenu = (CascadeMenu) ((PresenterHolder) obj).owner;
                MenuItemEntry menuItem = (MenuItemEntry) obj3;
                CascadeMenuInfo menuInfo = (CascadeMenuInfo) obj4;
                // A given menu is closed while ignoreCloseEvent is true, so close handling that
                // reads the flag sees it set; the flag is cleared right after.
                if (menuInfo != null) {
                    cascadeMenu.ignoreCloseEvent = true;
                    menuInfo.menu.close(false);
                    cascadeMenu.ignoreCloseEvent = false;
                }
                // The item action is performed with flag 4 only for enabled items that also have a
                // submenu.
                if (menuItem.isEnabled() && menuItem.hasSubMenu()) {
                    ((MenuModel) obj2).performItemAction(menuItem, null, 4);
                    return;
                }
                return;
            }
            case 1: {
                ServiceCallbackHolder holder = (ServiceCallbackHolder) obj;
                // Walks every connection and handles only those whose browser info equals the
                // given remote user.
                for (int i = 0; i < ((BrowserService) holder.service).connections.size; i++) {
                    ConnectionRecord connection = (ConnectionRecord) ((BrowserService) holder.service).connections.valueAt(i);
                    if (connection.browserInfo.equals((RemoteUserInfo) obj4)) {
                        String str = (String) obj3;
                        Bundle bundle = (Bundle) obj2;
                        List<ObjectPair> list = (List) connection.subscriptions.get(str);
                        if (list != null) {
                            for (ObjectPair pair : list) {
                                Bundle bundle2 = (Bundle) pair.second;
                                // The page index and size come from the change bundle (i2, i4) and
                                // from the subscription's options (i3, i5); -1 means the key is
                                // absent or the options are null.
                                int i2 = bundle.getInt("android.media.browse.extra.PAGE", -1);
                                int i3 = bundle2 == null ? -1 : bundle2.getInt("android.media.browse.extra.PAGE", -1);
                                int i4 = bundle.getInt("android.media.browse.extra.PAGE_SIZE", -1);
                                int i5 = bundle2 == null ? -1 : bundle2.getInt("android.media.browse.extra.PAGE_SIZE", -1);
                                int i6 = Integer.MAX_VALUE;
                                int i7 = 0;
                                // With both values present, a range covers page*size through
                                // page*size+size-1, so page 2 with size 10 covers 20 to 29;
                                // otherwise it spans 0 to Integer.MAX_VALUE.
                                if (i2 != -1 && i4 != -1) {
                                    int i8 = i2 * i4;
                                    i6 = (i8 + i4) - 1;
                                    i7 = i8;
                                }
                                int i9 = 0;
                                int i10 = Integer.MAX_VALUE;
                                if (i3 != -1 && i5 != -1) {
                                    i9 = i3 * i5;
                                    i10 = (i9 + i5) - 1;
                                }
                                // Only notify subscriptions whose page range overlaps the changed range
                                if (i6 >= i9 && i10 >= i7) {
                                    ((BrowserService) holder.service).performLoadChildren(str, connection, (Bundle) pair.second, bundle);
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 2: {
                String str2 = (String) obj3;
                // An unknown binder only logs a warning, and nothing is removed or called back.
                IBinder binder = ((Messenger) ((MessengerHolder) obj4).target).getBinder();
                MessengerHolder messengerHolder = (MessengerHolder) obj;
                ConnectionRecord connection2 = (ConnectionRecord) ((BrowserService) messengerHolder.target).connections.get(binder);
                if (connection2 == null) {
                    LogHelper.warn("removeSubscription for callback that isn't registered id=", str2, "MBServiceCompat");
                } else {
                    HashMap hashMap = connection2.subscriptions;
                    BrowserService service = (BrowserService) messengerHolder.target;
                    IBinder token = (IBinder) obj2;
                    try {
                        // A null token drops every subscription for the id. Otherwise only entries
                        // whose first element is the same token object, compared by identity, are
                        // removed, and the id is dropped once its list is empty.
                        if (token == null) {
                            removed = hashMap.remove(str2) != null ? 1 : 0;
                        } else {
                            List list2 = (List) hashMap.get(str2);
                            if (list2 != null) {
                                Iterator it = list2.iterator();
                                while (it.hasNext()) {
                                    if (token == ((ObjectPair) it.next()).first) {
                                        it.remove();
                                        removed = 1;
                                    }
                                }
                                if (list2.isEmpty()) {
                                    hashMap.remove(str2);
                                }
                            }
                        }
                    } finally {
                        // onUnsubscribe runs with this connection set even if the removal throws,
                        // and currentConnection is cleared afterward.
                        service.currentConnection = connection2;
                        service.onUnsubscribe(str2);
                        service.currentConnection = null;
                    }
                    // removed stays 0 when nothing matched, and only then is the not-subscribed
                    // warning logged.
                    if (removed == 0) {
                        Logs.warn("MBServiceCompat", "removeSubscription called for " + str2 + " which is not subscribed");
                    }
                }
                return;
            }
            case 3: {
                String str3 = (String) obj3;
                IBinder binder3 = ((Messenger) ((MessengerHolder) obj4).target).getBinder();
                MessengerHolder messengerHolder2 = (MessengerHolder) obj;
                ConnectionRecord connection3 = (ConnectionRecord) ((BrowserService) messengerHolder2.target).connections.get(binder3);
                if (connection3 == null) {
                    LogHelper.warn("getMediaItem for callback that isn't registered id=", str3, "MBServiceCompat");
                } else {
                    BrowserService service2 = (BrowserService) messengerHolder2.target;
                    ResultReceiver receiver = (ResultReceiver) obj2;
                    // ItemResult carries the id and the receiver, and onLoadItem receives it while
                    // currentConnection points at this client.
                    PendingResult result = new ItemResult(str3, receiver, (byte) 0);
                    service2.currentConnection = connection3;
                    service2.onLoadItem(str3, result);
                    service2.currentConnection = null;
                    // If onLoadItem returned without sending a result or detaching, Checks.fail is
                    // called with a message naming the id.
                    if (!result.isDone()) {
                        Checks.fail(Exceptions.concat("onLoadItem must call detach() or sendResult() before returning for id=", str3));
                    }
                }
                return;
            }
            default:
                // The start is dispatched to the view before the value animator starts.
                InsetsCallbacks.dispatchOnStart((View) obj4, (InsetsAnimation) obj3, (InsetsBounds) obj2);
                ((ValueAnimator) obj).start();
                return;
        }
    }
}
