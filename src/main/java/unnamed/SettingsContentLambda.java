/*
 * Supplies the bodies of many small composable slots behind one ComposeLambda class, chosen by the
 * byte given to the constructor. Each call receives a ComposeScope that is cast to Composer plus
 * an Integer of flags; the low two flag bits decide a changed flag, the lowest bit and that flag
 * go to shouldExecute, and the case then either emits its content or calls skipToGroupEnd. Content
 * is an AboutItem, a SettingsItem with an icon and optional label, a TextDialog.Text with a string
 * resource, or nothing.
 */
package unnamed;

import com.velmelio.booming.R;
import com.velmelio.booming.ui.screen.about.AboutItemKt;

public final class SettingsContentLambda implements ComposeLambda {
    /**
     * Fixed at construction and read only in invoke; 0 to 28 each pick their own case, and any
     * other value, negative bytes included, falls to default.
     */
    public final byte switchId;

    public SettingsContentLambda(byte b) {
        this.switchId = b;
    }

    /**
     * Both arguments are cast unchecked: obj must be a Composer, because it is cast to
     * ComposeScope and then to Composer, and obj2 must be an Integer, or a ClassCastException is
     * thrown before anything is drawn.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // changed starts true and is cleared when the two low flag bits equal 2, while
        // parametersChanged starts false and is set when they do not; both give the same boolean,
        // so flags 6 yields false in either style and flags 1 yields true.
        boolean changed = true;
        boolean parametersChanged = false;
        switch (this.switchId) {
            case 0:
                ComposeScope composeScope = (ComposeScope) obj;
                // Masking with 3 keeps bits 0 and 1: flags 2 and 6 clear changed, while 0, 1, 3
                // and 5 leave it true.
                if ((((Integer) obj2).intValue() & 3) == 2) {
                    changed = false;
                }
                // shouldExecute gets the lowest flag bit and changed, e.g. flags 3 gives 1 and
                // true; when it returns false, skipToGroupEnd passes over this group without the
                // AboutItem being emitted.
                if (((Composer) composeScope).shouldExecute(((Integer) obj2).intValue() & 1, changed)) {
                    // The description icon is loaded through the same composer right before
                    // AboutItem uses it, with null as AboutItem's second argument.
                    AboutItemKt.AboutItem(PainterResources.painterResource(R.drawable.ic_description_24dp, (Composer) composeScope, 0), null, (Composer) composeScope, 8);
                    break;
                } else {
                    ((Composer) composeScope).skipToGroupEnd();
                    break;
                }
            // Case 1 repeats case 0 line for line, so editing one of the two leaves the other
            // unchanged.
            case 1:
                ComposeScope composeScope2 = (ComposeScope) obj;
                if ((((Integer) obj2).intValue() & 3) == 2) {
                    changed = false;
                }
                if (((Composer) composeScope2).shouldExecute(((Integer) obj2).intValue() & 1, changed)) {
                    AboutItemKt.AboutItem(PainterResources.painterResource(R.drawable.ic_description_24dp, (Composer) composeScope2, 0), null, (Composer) composeScope2, 8);
                    break;
                } else {
                    ((Composer) composeScope2).skipToGroupEnd();
                    break;
                }
            // Case 2 is a third exact copy of case 0, again showing the description icon.
            case 2:
                ComposeScope composeScope3 = (ComposeScope) obj;
                if ((((Integer) obj2).intValue() & 3) == 2) {
                    changed = false;
                }
                if (((Composer) composeScope3).shouldExecute(((Integer) obj2).intValue() & 1, changed)) {
                    AboutItemKt.AboutItem(PainterResources.painterResource(R.drawable.ic_description_24dp, (Composer) composeScope3, 0), null, (Composer) composeScope3, 8);
                    break;
                } else {
                    ((Composer) composeScope3).skipToGroupEnd();
                    break;
                }
            // Case 3 draws the monochrome logo drawable at a fixed 88 on ComposeSpacing.Default
            // instead of an AboutItem.
            case 3:
                ComposeScope composeScope4 = (ComposeScope) obj;
                if ((((Integer) obj2).intValue() & 3) == 2) {
                    changed = false;
                }
                if (((Composer) composeScope4).shouldExecute(((Integer) obj2).intValue() & 1, changed)) {
                    Painter painterResource = PainterResources.painterResource(R.drawable.boomingmusic_logo_monochrome, (Composer) composeScope4, 0);
                    // The value consumed for ThemeLocals.LocalAlpha is cast to AlphaUtils and its
                    // long value becomes the content color, so any other type provided under that
                    // key throws ClassCastException here.
                    long contentColor = ((AlphaUtils) ((Composer) composeScope4).consume(ThemeLocals.LocalAlpha)).value;
                    // The item gets the logo painter, a null label, the sized modifier and the
                    // consumed color, in that order.
                    SettingsItem.Item(painterResource, null, SizeModifiers.size(ComposeSpacing.Default, 88.0f), contentColor, (Composer) composeScope4, 440, 0);
                    break;
                } else {
                    ((Composer) composeScope4).skipToGroupEnd();
                    break;
                }
            case 4:
                ComposeScope composeScope5 = (ComposeScope) obj;
                if ((((Integer) obj2).intValue() & 3) == 2) {
                    changed = false;
                }
                if (((Composer) composeScope5).shouldExecute(((Integer) obj2).intValue() & 1, changed)) {
                    // Case 4 uses a literal English label rather than a string resource, so the
                    // text is the same in every locale.
                    SettingsItem.Item(PainterResources.painterResource(R.drawable.ic_github_circle_24dp, (Composer) composeScope5, 0), "GitHub profile", null, 0L, (Composer) composeScope5, 56, 12);
                    break;
                } else {
                    ((Composer) composeScope5).skipToGroupEnd();
                    break;
                }
            case 5:
                ComposeScope composeScope6 = (ComposeScope) obj;
                if ((((Integer) obj2).intValue() & 3) == 2) {
                    changed = false;
                }
                if (((Composer) composeScope6).shouldExecute(((Integer) obj2).intValue() & 1, changed)) {
                    // Case 5 likewise pairs the email icon with a literal label instead of a
                    // resource string.
                    SettingsItem.Item(PainterResources.painterResource(R.drawable.ic_email_24dp, (Composer) composeScope6, 0), "Write an email", null, 0L, (Composer) composeScope6, 56, 12);
                    break;
                } else {
                    ((Composer) composeScope6).skipToGroupEnd();
                    break;
                }
            case 6:
                ComposeScope composeScope7 = (ComposeScope) obj;
                if ((((Integer) obj2).intValue() & 3) == 2) {
                    changed = false;
                }
                if (((Composer) composeScope7).shouldExecute(((Integer) obj2).intValue() & 1, changed)) {
                    // Case 6 is the AboutItem pattern of cases 0 to 2 with the translate icon in
                    // place of the description icon.
                    AboutItemKt.AboutItem(PainterResources.painterResource(R.drawable.ic_translate_24dp, (Composer) composeScope7, 0), null, (Composer) composeScope7, 8);
                    break;
                } else {
                    ((Composer) composeScope7).skipToGroupEnd();
                    break;
                }
            case 7:
                ComposeScope composeScope8 = (ComposeScope) obj;
                // From here some cases use parametersChanged, which for the same flags ends equal
                // to changed in the other cases.
                if ((((Integer) obj2).intValue() & 3) != 2) {
                    parametersChanged = true;
                }
                // shouldExecute receives the same two values as in case 0; only the way the
                // boolean is built differs.
                if (((Composer) composeScope8).shouldExecute(((Integer) obj2).intValue() & 1, parametersChanged)) {
                    // Shows the search_playlists string as plain text; all other Text arguments
                    // are passed as zero, false or null.
                    TextDialog.Text(JvmAutotuneResult_jvmKt.stringResource((Composer) composeScope8, R.string.search_playlists), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, (Composer) composeScope8, 0, 0, 262142);
                    break;
                } else {
                    ((Composer) composeScope8).skipToGroupEnd();
                    break;
                }
            case 8:
                ComposeScope composeScope9 = (ComposeScope) obj;
                if ((((Integer) obj2).intValue() & 3) == 2) {
                    changed = false;
                }
                if (((Composer) composeScope9).shouldExecute(((Integer) obj2).intValue() & 1, changed)) {
                    // Case 8 shows only the search icon; the label argument is null, so no text is
                    // passed to the item.
                    SettingsItem.Item(PainterResources.painterResource(R.drawable.ic_search_24dp, (Composer) composeScope9, 0), null, null, 0L, (Composer) composeScope9, 56, 12);
                    break;
                } else {
                    ((Composer) composeScope9).skipToGroupEnd();
                    break;
                }
            case 9:
                ComposeScope composeScope10 = (ComposeScope) obj;
                if ((((Integer) obj2).intValue() & 3) == 2) {
                    changed = false;
                }
                if (((Composer) composeScope10).shouldExecute(((Integer) obj2).intValue() & 1, changed)) {
                    // Case 9 is the icon-only pattern of case 8 with the cancel icon.
                    SettingsItem.Item(PainterResources.painterResource(R.drawable.ic_cancel_24dp, (Composer) composeScope10, 0), null, null, 0L, (Composer) composeScope10, 56, 12);
                    break;
                } else {
                    ((Composer) composeScope10).skipToGroupEnd();
                    break;
                }
            // Cases 10 through 17 emit nothing when shouldExecute returns true and call
            // skipToGroupEnd only when it returns false, so their group holds no content either
            // way.
            case 10:
                ComposeScope composeScope11 = (ComposeScope) obj;
                if ((((Integer) obj2).intValue() & 3) != 2) {
                    parametersChanged = true;
                }
                // The negated test means a true result falls straight to break with nothing
                // emitted.
                if (!((Composer) composeScope11).shouldExecute(((Integer) obj2).intValue() & 1, parametersChanged)) {
                    ((Composer) composeScope11).skipToGroupEnd();
                }
                break;
            case 11:
                ComposeScope composeScope12 = (ComposeScope) obj;
                if ((((Integer) obj2).intValue() & 3) != 2) {
                    parametersChanged = true;
                }
                if (!((Composer) composeScope12).shouldExecute(((Integer) obj2).intValue() & 1, parametersChanged)) {
                    ((Composer) composeScope12).skipToGroupEnd();
                }
                break;
            // Cases 12 to 17 repeat the empty body of case 10 unchanged.
            case 12:
                ComposeScope composeScope13 = (ComposeScope) obj;
                if ((((Integer) obj2).intValue() & 3) != 2) {
                    parametersChanged = true;
                }
                if (!((Composer) composeScope13).shouldExecute(((Integer) obj2).intValue() & 1, parametersChanged)) {
                    ((Composer) composeScope13).skipToGroupEnd();
                }
                break;
            case 13:
                ComposeScope composeScope14 = (ComposeScope) obj;
                if ((((Integer) obj2).intValue() & 3) != 2) {
                    parametersChanged = true;
                }
                if (!((Composer) composeScope14).shouldExecute(((Integer) obj2).intValue() & 1, parametersChanged)) {
                    ((Composer) composeScope14).skipToGroupEnd();
                }
                break;
            case 14:
                ComposeScope composeScope15 = (ComposeScope) obj;
                if ((((Integer) obj2).intValue() & 3) != 2) {
                    parametersChanged = true;
                }
                if (!((Composer) composeScope15).shouldExecute(((Integer) obj2).intValue() & 1, parametersChanged)) {
                    ((Composer) composeScope15).skipToGroupEnd();
                }
                break;
            case 15:
                ComposeScope composeScope16 = (ComposeScope) obj;
                if ((((Integer) obj2).intValue() & 3) != 2) {
                    parametersChanged = true;
                }
                if (!((Composer) composeScope16).shouldExecute(((Integer) obj2).intValue() & 1, parametersChanged)) {
                    ((Composer) composeScope16).skipToGroupEnd();
                }
                break;
            case 16:
                ComposeScope composeScope17 = (ComposeScope) obj;
                if ((((Integer) obj2).intValue() & 3) != 2) {
                    parametersChanged = true;
                }
                if (!((Composer) composeScope17).shouldExecute(((Integer) obj2).intValue() & 1, parametersChanged)) {
                    ((Composer) composeScope17).skipToGroupEnd();
                }
                break;
            case 17:
                ComposeScope composeScope18 = (ComposeScope) obj;
                if ((((Integer) obj2).intValue() & 3) != 2) {
                    parametersChanged = true;
                }
                if (!((Composer) composeScope18).shouldExecute(((Integer) obj2).intValue() & 1, parametersChanged)) {
                    ((Composer) composeScope18).skipToGroupEnd();
                }
                break;
            // Case 18 pairs the open-in-new icon with a literal label, like cases 4 and 5.
            case 18:
                ComposeScope composeScope19 = (ComposeScope) obj;
                if ((((Integer) obj2).intValue() & 3) == 2) {
                    changed = false;
                }
                if (((Composer) composeScope19).shouldExecute(((Integer) obj2).intValue() & 1, changed)) {
                    SettingsItem.Item(PainterResources.painterResource(R.drawable.ic_open_in_new_24dp, (Composer) composeScope19, 0), "Open app", null, 0L, (Composer) composeScope19, 56, 12);
                    break;
                } else {
                    ((Composer) composeScope19).skipToGroupEnd();
                    break;
                }
            // Cases 19, 20 and 26 take their label from a string resource, resolved through the
            // composer, instead of a literal.
            case 19:
                ComposeScope composeScope20 = (ComposeScope) obj;
                if ((((Integer) obj2).intValue() & 3) == 2) {
                    changed = false;
                }
                if (((Composer) composeScope20).shouldExecute(((Integer) obj2).intValue() & 1, changed)) {
                    // Share icon with the share_backup string; the string is fetched each time
                    // this case executes.
                    SettingsItem.Item(PainterResources.painterResource(R.drawable.ic_share_24dp, (Composer) composeScope20, 0), JvmAutotuneResult_jvmKt.stringResource((Composer) composeScope20, R.string.share_backup), null, 0L, (Composer) composeScope20, 8, 12);
                    break;
                } else {
                    ((Composer) composeScope20).skipToGroupEnd();
                    break;
                }
            case 20:
                ComposeScope composeScope21 = (ComposeScope) obj;
                if ((((Integer) obj2).intValue() & 3) == 2) {
                    changed = false;
                }
                if (((Composer) composeScope21).shouldExecute(((Integer) obj2).intValue() & 1, changed)) {
                    // Delete icon with the delete_action string.
                    SettingsItem.Item(PainterResources.painterResource(R.drawable.ic_delete_24dp, (Composer) composeScope21, 0), JvmAutotuneResult_jvmKt.stringResource((Composer) composeScope21, R.string.delete_action), null, 0L, (Composer) composeScope21, 8, 12);
                    break;
                } else {
                    ((Composer) composeScope21).skipToGroupEnd();
                    break;
                }
            // Cases 21 to 24 and the default share case 7's Text pattern, each with a different
            // string resource.
            case 21:
                ComposeScope composeScope22 = (ComposeScope) obj;
                if ((((Integer) obj2).intValue() & 3) != 2) {
                    parametersChanged = true;
                }
                if (((Composer) composeScope22).shouldExecute(((Integer) obj2).intValue() & 1, parametersChanged)) {
                    // Text for the backup file name, from backup_file_name.
                    TextDialog.Text(JvmAutotuneResult_jvmKt.stringResource((Composer) composeScope22, R.string.backup_file_name), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, (Composer) composeScope22, 0, 0, 262142);
                    break;
                } else {
                    ((Composer) composeScope22).skipToGroupEnd();
                    break;
                }
            case 22:
                ComposeScope composeScope23 = (ComposeScope) obj;
                if ((((Integer) obj2).intValue() & 3) != 2) {
                    parametersChanged = true;
                }
                if (((Composer) composeScope23).shouldExecute(((Integer) obj2).intValue() & 1, parametersChanged)) {
                    // Message for a successful data restore, taken from
                    // data_restored_successfully.
                    TextDialog.Text(JvmAutotuneResult_jvmKt.stringResource((Composer) composeScope23, R.string.data_restored_successfully), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, (Composer) composeScope23, 0, 0, 262142);
                    break;
                } else {
                    ((Composer) composeScope23).skipToGroupEnd();
                    break;
                }
            case 23:
                ComposeScope composeScope24 = (ComposeScope) obj;
                if ((((Integer) obj2).intValue() & 3) != 2) {
                    parametersChanged = true;
                }
                if (((Composer) composeScope24).shouldExecute(((Integer) obj2).intValue() & 1, parametersChanged)) {
                    // Restart message, taken from restart_app_message.
                    TextDialog.Text(JvmAutotuneResult_jvmKt.stringResource((Composer) composeScope24, R.string.restart_app_message), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, (Composer) composeScope24, 0, 0, 262142);
                    break;
                } else {
                    ((Composer) composeScope24).skipToGroupEnd();
                    break;
                }
            case 24:
                ComposeScope composeScope25 = (ComposeScope) obj;
                if ((((Integer) obj2).intValue() & 3) != 2) {
                    parametersChanged = true;
                }
                if (((Composer) composeScope25).shouldExecute(((Integer) obj2).intValue() & 1, parametersChanged)) {
                    // Confirmation text for deleting a backup, from confirm_delete_backup.
                    TextDialog.Text(JvmAutotuneResult_jvmKt.stringResource((Composer) composeScope25, R.string.confirm_delete_backup), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, (Composer) composeScope25, 0, 0, 262142);
                    break;
                } else {
                    ((Composer) composeScope25).skipToGroupEnd();
                    break;
                }
            // Case 25 has the empty body of cases 10 to 17.
            case 25:
                ComposeScope composeScope26 = (ComposeScope) obj;
                if ((((Integer) obj2).intValue() & 3) != 2) {
                    parametersChanged = true;
                }
                if (!((Composer) composeScope26).shouldExecute(((Integer) obj2).intValue() & 1, parametersChanged)) {
                    ((Composer) composeScope26).skipToGroupEnd();
                }
                break;
            case 26:
                ComposeScope composeScope27 = (ComposeScope) obj;
                if ((((Integer) obj2).intValue() & 3) == 2) {
                    changed = false;
                }
                if (((Composer) composeScope27).shouldExecute(((Integer) obj2).intValue() & 1, changed)) {
                    // Back icon with the back_action string, built the same way as cases 19 and
                    // 20.
                    SettingsItem.Item(PainterResources.painterResource(R.drawable.ic_back_24dp, (Composer) composeScope27, 0), JvmAutotuneResult_jvmKt.stringResource((Composer) composeScope27, R.string.back_action), null, 0L, (Composer) composeScope27, 8, 12);
                    break;
                } else {
                    ((Composer) composeScope27).skipToGroupEnd();
                    break;
                }
            // Cases 27 and 28 also emit nothing and only skip when shouldExecute returns false.
            case 27:
                ComposeScope composeScope28 = (ComposeScope) obj;
                if ((((Integer) obj2).intValue() & 3) != 2) {
                    parametersChanged = true;
                }
                if (!((Composer) composeScope28).shouldExecute(((Integer) obj2).intValue() & 1, parametersChanged)) {
                    ((Composer) composeScope28).skipToGroupEnd();
                }
                break;
            case 28:
                ComposeScope composeScope29 = (ComposeScope) obj;
                if ((((Integer) obj2).intValue() & 3) != 2) {
                    parametersChanged = true;
                }
                if (!((Composer) composeScope29).shouldExecute(((Integer) obj2).intValue() & 1, parametersChanged)) {
                    ((Composer) composeScope29).skipToGroupEnd();
                }
                break;
            // Every switchId outside 0 to 28 lands here and shows the search_autoeq_placeholder
            // text with the Text pattern of case 7.
            default:
                ComposeScope composeScope30 = (ComposeScope) obj;
                if ((((Integer) obj2).intValue() & 3) != 2) {
                    parametersChanged = true;
                }
                if (((Composer) composeScope30).shouldExecute(((Integer) obj2).intValue() & 1, parametersChanged)) {
                    TextDialog.Text(JvmAutotuneResult_jvmKt.stringResource((Composer) composeScope30, R.string.search_autoeq_placeholder), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, (Composer) composeScope30, 0, 0, 262142);
                    break;
                } else {
                    ((Composer) composeScope30).skipToGroupEnd();
                    break;
                }
        }
        // Unit is returned for every case, the empty ones included, so callers always get the same
        // value.
        return unit;
    }
}
