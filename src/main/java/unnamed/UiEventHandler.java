package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.velmelio.booming.R;
import com.velmelio.booming.ui.screen.backup.BackupActivity;
import com.velmelio.booming.ui.screen.lyrics.LyricsEditorResult;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.collections.EmptyList;

import org.koin.core.definition.Kind;

/**
 * One handler class serves several callbacks; the mode byte picks which argument type invoke
 * expects and which message it shows.
 */
public final class UiEventHandler implements UnaryFunction {
    public final byte mode;
    public final Context context;

    public UiEventHandler(Context context, byte b) {
        this.mode = b;
        this.context = context;
    }

    @Override // unnamed.UnaryFunction
    public final Object invoke(Object obj) {
        UnitValue unit = UnitValue.INSTANCE;
        Context context = this.context;
        switch (this.mode) {
            case 0:
                // Mode 0 takes a Boolean backup result; a null argument fails on unboxing.
                boolean succeeded = ((Boolean) obj).booleanValue();
                int i = BackupActivity.initMarker;
                if (succeeded) {
                    ContextUtils.showToastRes(context, R.string.backup_successful);
                } else {
                    ContextUtils.showToastRes(context, R.string.backup_failed);
                }
                return unit;
            case 1:
                // Mode 1 takes a nullable Uri; null means there is nothing to share, so only a
                // toast is shown.
                Uri uri = (Uri) obj;
                int i2 = BackupActivity.initMarker;
                if (uri != null) {
                    ShareIntentBuilder shareBuilder = new ShareIntentBuilder(context);
                    shareBuilder.secondaryRef = context.getString(R.string.share_profiles);
                    ((Intent) shareBuilder.primaryRef).setType("application/octet-stream");
                    // The stream list is reset before a new single-item list is attached, so only
                    // this backup Uri is shared.
                    shareBuilder.tertiaryRef = null;
                    ArrayList arrayList = new ArrayList();
                    shareBuilder.tertiaryRef = arrayList;
                    arrayList.add(uri);
                    context.startActivity(shareBuilder.createShareChooser());
                } else {
                    ContextUtils.showToastRes(context, R.string.cannot_share_this_backup);
                }
                return unit;
            case 2:
                boolean deleted = ((Boolean) obj).booleanValue();
                int i3 = BackupActivity.initMarker;
                if (deleted) {
                    ContextUtils.showToastRes(context, R.string.backup_deleted_successfully);
                } else {
                    ContextUtils.showToastRes(context, R.string.could_not_delete_backup);
                }
                return unit;
            case 3:
                // Mode 3 registers the context as a singleton under the root qualifier.
                MethodRegistry methodRegistry = (MethodRegistry) obj;
                methodRegistry.getClass();
                // An Application context is bound as Application and also mapped under the Context
                // type, so lookups by either type reach the same factory.
                if (context instanceof Application) {
                    ContextFactory contextFactory = new ContextFactory(context, (byte) 0);
                    Kind kind = Kind.Singleton;
                    EmptyList emptyList = EmptyList.INSTANCE;
                    TypeRef applicationType = ReflectionUtils.createKotlinClass(Application.class);
                    Qualifier rootQualifier = Qualifiers.ROOT;
                    MethodDefinition methodDefinition = new MethodDefinition(rootQualifier, applicationType, contextFactory, kind, emptyList);
                    MethodFactory methodFactory = new MethodFactory(methodDefinition);
                    methodRegistry.register(methodFactory);
                    TypeRef contextType = ReflectionUtils.createKotlinClass(Context.class);
                    methodDefinition.dependencies.add(contextType);
                    String type2 = TypeNames.nameOf(contextType);
                    // The mapping key has the form "<type name>::<qualifier>", the same key that
                    // lookups by Context must build.
                    String mappingKey = new StringBuilder(type2).append("::").append(rootQualifier).toString();
                    methodRegistry.mappings.put(mappingKey, methodFactory);
                } else {
                    // Any other context is bound only as Context.
                    methodRegistry.register(new MethodFactory(new MethodDefinition(Qualifiers.ROOT, ReflectionUtils.createKotlinClass(Context.class), new ContextFactory(context, (byte) 1), Kind.Singleton, EmptyList.INSTANCE)));
                }
                return unit;
            case 4:
                LyricsEditorResult lyricsEditorResult = (LyricsEditorResult) obj;
                lyricsEditorResult.getClass();
                String string;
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
                        // Reached only if a new LyricsEditorResult value has no branch here.
                        ModeDispatcher.throwNoWhenBranch();
                        return null;
                }
                string.getClass();
                ContextUtils.showToast(context, string);
                return unit;
            case 5:
                ((UnitValue) obj).getClass();
                ContextUtils.showToastRes(context, R.string.could_not_restore_data);
                return unit;
            default:
                // Any other mode expects a Pair of a nullable label and a canceled flag; a null
                // label shows nothing.
                Pair pair = (Pair) obj;
                pair.getClass();
                String str = (String) pair.getFirst();
                boolean canceled = ((Boolean) pair.getSecond()).booleanValue();
                if (str != null) {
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
