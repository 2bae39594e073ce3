/*
 * A Compose lambda object that draws the home screen's top bar with the stored scroll behavior and
 * click callbacks. Each invocation reads appBarMode's current value, so the bar follows changes to
 * the mode whenever it is recomposed. invoke takes the Composer as its first argument and draws
 * the same bar whatever value kind holds.
 */
package unnamed;

import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.velmelio.booming.ui.component.views.TopAppBarLayout;
import com.velmelio.booming.ui.screen.library.home.HomeScreenPartsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Kind 11: the home screen's top bar in the app bar mode the setting holds. The other kinds of
 * this merged lambda belong to files not yet in the build.
 */
public final class TopBarLambda implements Function2 {
    public final TopAppBarScrollBehavior scrollBehavior;
    public final Function0 onSearchClick;
    public final Function0 onSettingsClick;
    /**
     * Held as State so the mode is read inside the composable call instead of being captured once
     * at construction.
     */
    public final State appBarMode;
    public final byte kind;

    public TopBarLambda(TopAppBarScrollBehavior scrollBehavior, Function0 onSearchClick, Function0 onSettingsClick,
            State appBarMode, byte kind) {
        this.scrollBehavior = scrollBehavior;
        this.onSearchClick = onSearchClick;
        this.onSettingsClick = onSettingsClick;
        this.appBarMode = appBarMode;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        HomeScreenPartsKt.HomeTopBar(scrollBehavior, onSearchClick, onSettingsClick,
                (TopAppBarLayout.AppBarMode) appBarMode.getValue(), (Composer) first, 0);
        return Unit.INSTANCE;
    }
}
