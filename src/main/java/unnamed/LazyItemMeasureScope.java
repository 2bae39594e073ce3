/*
 * Measure scope for lazy items that forwards every density, font-scale, layout-direction and
 * layout call unchanged to the wrapped SubcomposeScope ld, and adds getItemContent for building
 * item measurables. The item provider is fetched once from the state's itemsFactory in the
 * constructor. The measurables for each index are kept in slotCache, so repeated requests within
 * this scope reuse them.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

import java.util.List;
import java.util.Map;

public final class LazyItemMeasureScope implements MeasureScope {
    public final LazyState state;
    public final SubcomposeScope ld;
    public final ItemProvider itemProvider;
    public final SlotCache slotCache;

    public LazyItemMeasureScope(LazyState state, SubcomposeScope ld) {
        this.state = state;
        this.ld = ld;
        // The factory is invoked only here, so the scope keeps using this provider even if the
        // factory would later return a different one.
        this.itemProvider = (ItemProvider) state.itemsFactory.invoke();
        Snapshots.init();
        this.slotCache = new SlotCache();
    }

    @Override
    public float toDp(long sp) {
        return ld.toDp(sp);
    }

    @Override
    public int roundToPx(float dp) {
        return ld.roundToPx(dp);
    }

    @Override
    public long toDpSize(long dp) {
        return ld.toDpSize(dp);
    }

    @Override
    public float toSp(long dpSize) {
        return ld.toSp(dpSize);
    }

    @Override
    public MeasureResult layout(int width, int height, Map alignmentLines, ComposeFunction1 placementBlock, ComposeFunction1 rulers) {
        return ld.layout(width, height, alignmentLines, placementBlock, rulers);
    }

    @Override
    public long dpToSp(float pager) {
        return ld.dpToSp(pager);
    }

    @Override
    public float intToDp(int d1) {
        return ld.intToDp(d1);
    }

    @Override
    public MeasureResult layoutCached(int width, int height, Map alignmentLines, ComposeFunction1 placementBlock) {
        return ld.layoutCached(width, height, alignmentLines, placementBlock);
    }

    @Override
    public float toPxFloat(float dp) {
        return ld.toPxFloat(dp);
    }

    /**
     * On a cache miss, the provider supplies the key and content type for the index, the state
     * builds the item content, ld evaluates it under that key, and the resulting list is stored.
     * Asking for index 3 twice therefore builds its content only once, as long as the cache still
     * holds the entry.
     */
    public final List getItemContent(int index) {
        var cache = this.slotCache;
        List measurables = (List) cache.get(index);
        if (measurables != null) {
            return measurables;
        } else {
            ItemProvider provider = this.itemProvider;
            Object key = provider.getKey(index);
            Object contentType = provider.getContentType(index);
            var itemContent = state.createItemContent(index, key, contentType);
            measurables = ld.evaluateAll(itemContent, key);
            cache.put(index, measurables);
            return measurables;
        }
    }

    @Override
    public float getFontScale() {
        return ld.getFontScale();
    }

    @Override
    public float getDensityScale() {
        return ld.getDensityScale();
    }

    @Override
    public boolean isSmallScreen() {
        return ld.isSmallScreen();
    }

    @Override
    public LayoutDirection getLayoutDirection() {
        return ld.getLayoutDirection();
    }

    @Override
    public float toSpFromFloat(float px) {
        return ld.toSpFromFloat(px);
    }

    @Override
    public int roundToPxFromSp(long sp) {
        return ld.roundToPxFromSp(sp);
    }

    @Override
    public long toSpSize(float dpSize) {
        return ld.toSpSize(dpSize);
    }

    @Override
    public long toDpSizeFromSp(long sp) {
        return ld.toDpSizeFromSp(sp);
    }
}
