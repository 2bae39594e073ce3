/*
 * Pairs a colour request with the cover fragment it comes from, held in a final field.
 */
package unnamed;

import com.velmelio.booming.ui.screen.player.cover.CoverPagerFragment;

/**
 * A cover pager's wish for the colour of a page's cover; the adapter or the page's fragment keeps
 * it until that colour is known.
 */
public final class CoverColorRequest {
    public final CoverPagerFragment coverFragment;

    public CoverColorRequest(CoverPagerFragment coverFragment) {
        this.coverFragment = coverFragment;
    }
}
