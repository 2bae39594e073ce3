/*
 * Handles the results of several UI operations through one Function1, with the mode given at
 * construction choosing the branch. Backup, delete and restore outcomes become toast messages, a
 * backup Uri is offered through the system share sheet, and lyrics-save results map to messages.
 * Sleep-timer updates show their text, and one mode registers the context as a Koin singleton in a
 * module. Each branch casts the argument to the type its mode expects and returns Unit.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.ShareCompat;

import com.velmelio.booming.R;
import com.velmelio.booming.ui.screen.lyrics.LyricsEditorResult;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;
import org.koin.ext.KClassExtKt;

public final class UiEventHandler implements Function1<Object, Object> {
    /**
     * Picks the branch in invoke: 0 backup result, 1 share a backup Uri, 2 delete result, 3 Koin
     * context registration, 4 lyrics save result, 5 restore failure, and any other value the
     * sleep-timer message. The argument must match the mode, or its cast throws
     * ClassCastException.
     */
    public final byte mode;
    public final Context context;

    public UiEventHandler(Context context, byte b) {
        this.mode = b;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        switch (this.mode) {
            case 0:
                // Unboxing throws NullPointerException on null, so modes 0 and 2 need a non-null
                // Boolean.
                boolean succeeded = ((Boolean) obj).booleanValue();
                if (succeeded) {
                    ContextUtils.showToastRes(context, R.string.backup_successful);
                } else {
                    ContextUtils.showToastRes(context, R.string.backup_failed);
                }
                return unit;
            case 1:
                Uri uri = (Uri) obj;
                // A null Uri means there is nothing to share, so the user gets a toast instead of
                // a chooser.
                if (uri != null) {
                    ShareCompat.IntentBuilder shareBuilder = new ShareCompat.IntentBuilder(context);
                    shareBuilder.setChooserTitle(context.getString(R.string.share_profiles));
                    // The generic binary MIME type lets any app that accepts arbitrary files
                    // appear in the chooser.
                    shareBuilder.setType("application/octet-stream");
                    // setStream drops any earlier streams, so only this backup Uri is shared.
                    shareBuilder.setStream(uri);
                    context.startActivity(shareBuilder.createChooserIntent());
                } else {
                    ContextUtils.showToastRes(context, R.string.cannot_share_this_backup);
                }
                return unit;
            case 2:
                boolean deleted = ((Boolean) obj).booleanValue();
                if (deleted) {
                    ContextUtils.showToastRes(context, R.string.backup_deleted_successfully);
                } else {
                    ContextUtils.showToastRes(context, R.string.could_not_delete_backup);
                }
                return unit;
            case 3:
                Module methodRegistry = (Module) obj;
                methodRegistry.getClass();
                // An Application context is registered under Application and also made reachable
                // as Context, while any other context is registered only as Context.
                if (context instanceof Application) {
                    // The factory ignores scope and parameters and returns the captured context.
                    Function2<Scope, ParametersHolder, Context> contextFactory = (scope, parameters) -> context;
                    Kind kind = Kind.Singleton;
                    EmptyList emptyList = EmptyList.INSTANCE;
                    KClass applicationType = Reflection.getOrCreateKotlinClass(Application.class);
                    Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
                    // A singleton in the root scope with no qualifier of its own and no secondary
                    // types yet.
                    BeanDefinition methodDefinition = new BeanDefinition(rootQualifier, applicationType, null, contextFactory, kind, emptyList, null);
                    SingleInstanceFactory methodFactory = new SingleInstanceFactory(methodDefinition);
                    // This indexes the factory under Application, and the next lines add Context
                    // as a secondary type and map it by hand.
                    methodRegistry.indexPrimaryType(methodFactory);
                    KClass contextType = Reflection.getOrCreateKotlinClass(Context.class);
                    // The secondary types are an immutable list, so a longer copy takes its place.
                    methodDefinition.setSecondaryTypes(CollectionsKt.plus(methodDefinition.getSecondaryTypes(), contextType));
                    String type2 = KClassExtKt.getFullName(contextType);
                    // The key joins Context's full class name and the root scope qualifier with
                    // "::". It maps to the same factory object, so lookups by Application and by
                    // Context share one singleton instance.
                    String mappingKey = new StringBuilder(type2).append("::").append(rootQualifier).toString();
                    methodRegistry.getMappings().put(mappingKey, methodFactory);
                } else {
                    Function2<Scope, ParametersHolder, Context> contextFactory = (scope, parameters) -> context;
                    methodRegistry.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(Context.class), null, contextFactory, Kind.Singleton, EmptyList.INSTANCE, null)));
                }
                return unit;
            case 4:
                LyricsEditorResult lyricsEditorResult = (LyricsEditorResult) obj;
                lyricsEditorResult.getClass();
                String string;
                // Each result selects its message, and the default branch throws for any value not
                // listed.
                switch (lyricsEditorResult) {
                    case NoChanges:
                        string = context.getString(R.string.there_are_no_changes_to_save);
                        break;
                    case Failed:
                        string = context.getString(R.string.could_not_save_some_changes);
                        break;
                    case Success:
                        string = context.getString(R.string.changes_saved_successfully);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // Fails with NullPointerException if the chosen string is null.
                string.getClass();
                ContextUtils.showToast(context, string);
                return unit;
            case 5:
                ((Unit) obj).getClass();
                ContextUtils.showToastRes(context, R.string.could_not_restore_data);
                return unit;
            default:
                Pair pair = (Pair) obj;
                pair.getClass();
                // The first element is the text put into the message and the second tells whether
                // the timer was canceled. A null text shows nothing at all.
                String str = (String) pair.getFirst();
                boolean canceled = ((Boolean) pair.getSecond()).booleanValue();
                if (str != null) {
                    // Example: ("10 min", true) shows the canceled message with "10 min", and ("10
                    // min", false) shows the plain stop-after message.
                    if (canceled) {
                        ContextUtils.showToast(context, context.getString(R.string.sleep_timer_stop_after_x_canceled, str));
                    } else {
                        ContextUtils.showToast(context, context.getString(R.string.sleep_timer_stop_after_x, str));
                    }
                }
                return unit;
        }
    }
}
