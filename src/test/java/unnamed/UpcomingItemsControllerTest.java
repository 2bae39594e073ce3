/*
 * Drives UpcomingItemsController over a real ExoPlayer holding a, b and c, with shuffle on but an
 * unshuffled order. The tests check how items added at the next index are flagged as upcoming.
 * Such items form a block that keeps their arrival order, an insert inside the block joins it, and
 * an item loses its flag once it is played or moved out of the block.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.ShuffleOrder;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpcomingItemsControllerTest {
    private ExoPlayer exoPlayer;
    private UpcomingItemsController player;

    @Before
    public void setUp() {
        exoPlayer = new ExoPlayer.Builder(RuntimeEnvironment.getApplication()).build();
        // With an unshuffled order, the next index still follows the list when shuffle is on, so
        // the expected queues do not depend on chance.
        exoPlayer.setShuffleOrder(new ShuffleOrder.UnshuffledShuffleOrder(0));
        player = new UpcomingItemsController(exoPlayer);
        player.enabled = true;
        player.setMediaItems(List.of(item("a"), item("b"), item("c")));
    }

    @After
    public void tearDown() {
        player.release();
    }

    private static MediaItem item(String id) {
        return new MediaItem.Builder().setMediaId(id).setUri("file:///music/" + id + ".mp3").build();
    }

    /** The queue as ids, with a "+" on each item flagged as upcoming. */
    private String queue() {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < player.getMediaItemCount(); i++) {
            MediaItem item = player.getMediaItemAt(i);
            ids.add(item.mediaId + (UpcomingItemsController.isUpcoming(item) ? "+" : ""));
        }
        return String.join(" ", ids);
    }

    @Test
    public void playNextItemsStayGroupedInArrivalOrderAndLeaveTheBlockWhenPlayed() {
        player.setShuffleModeEnabled(true);
        player.addMediaItems(player.getNextMediaItemIndex(), List.of(item("x")));
        // With a playing, the next index is 1 for y as well, yet y ends up after x. This shows
        // that an item added at the next index goes to the end of the existing block.
        player.addMediaItems(player.getNextMediaItemIndex(), List.of(item("y")));
        assertEquals("a x+ y+ b c", queue());

        // An insert inside the block joins it.
        player.addMediaItems(2, List.of(item("z")));
        assertEquals("a x+ z+ y+ b c", queue());

        player.seekToNextMediaItem();
        // Idling the main looper lets the player deliver the transition, after which x is playing
        // and is no longer flagged.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("a x z+ y+ b c", queue());
    }

    @Test
    public void anItemMovedOutOfTheBlockLeavesIt() {
        player.setShuffleModeEnabled(true);
        player.addMediaItems(player.getNextMediaItemIndex(), List.of(item("x")));
        player.addMediaItems(player.getNextMediaItemIndex(), List.of(item("y")));

        // Moving y from index 2 to index 4 takes it past b and c, which clears its flag. x stays
        // in place, so x keeps its flag.
        player.moveMediaItem(2, 4);
        assertEquals("a x+ b c y", queue());
        player.moveMediaItem(1, 0);
        assertEquals("x a b c y", queue());
    }
}
