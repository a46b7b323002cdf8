/*
 * Tests of what follows an auto-login: the case-type picker a newcomer must fill, its rules, and
 * the prompt shown when notifications are off. The helpers read the picker's rows straight from
 * its list adapter, rows below the screen included, and tap them with performItemClick.
 * caseTypeDialog and pick are package-level so registration tests use them too.
 */
package cn.ralrazo.qwpl;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;

import cn.ralrazo.qwpl.config.Config;
import cn.ralrazo.qwpl.entity.LawsCaseType;
import cn.ralrazo.qwpl.ui.main.MainActivity;
import cn.ralrazo.qwpl.ui.view.SelectCaseTypeDialog;
import cn.ralrazo.qwpl.widget.PromptDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J02 remembered auto-login with the case-type choice and its rules; J03 the notification prompt. */
public class AutoLoginTest extends JobTestBase {

    @Test
    public void newcomerLogsInAndSavesPickedCaseTypes() throws Exception {
        // NEWCOMER has no case types, so the picker opens after start.
        startApp(NEWCOMER);
        SelectCaseTypeDialog dialog = caseTypeDialog();
        pick(dialog, "婚姻家庭", 0);
        // The first "全部" row sits under "刑事案件", as the row order checked in the next test shows.
        pick(dialog, "全部", 0);     // criminal cases
        dialog.findViewById(R.id.selected).performClick();
        waitForToast("设置成功");
        // Ids and names are saved in pick order: 6 for "婚姻家庭", then 2 for the criminal "全部".
        assertEquals("6,2", Config.user.casetype_id);
        assertEquals("婚姻家庭,刑事案件", Config.user.good_field);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void caseTypeChoiceFoldsChildrenNeedsOneAndStopsAtTen() throws Exception {
        startApp(NEWCOMER);
        SelectCaseTypeDialog dialog = caseTypeDialog();
        List<String> rows = rows(dialog);
        int criminal = rows.indexOf("刑事案件");
        // Rows are flat, each parent followed by its children; both "刑事案件" and "行政案件" have one
        // child, "全部".
        assertEquals(Arrays.asList("刑事案件", "全部", "行政案件", "全部", "法律顾问"), rows.subList(criminal, criminal + 5));

        // Confirming with nothing picked is refused and the picker stays open.
        dialog.findViewById(R.id.selected).performClick();
        assertEquals("必须选择案件类型", lastToast());
        assertTrue(dialog.isShowing());

        List<Integer> choices = new ArrayList<>();
        // Rows whose parent id is "0" are parents; only the others are choices.
        for (int i = 0; i < rows.size(); i++) if (!"0".equals(item(dialog, i).parent_quiz_type_id)) choices.add(i);
        // Eleven taps: ten are kept, the eleventh is refused with a toast, so its check mark stays
        // hidden while the tenth shows. At least eleven choices must exist.
        for (int i = 0; i < 11; i++) click(dialog, choices.get(i));
        assertEquals("最多只能选择10个擅长类型", lastToast());
        assertEquals(View.GONE, row(dialog, choices.get(10)).findViewById(R.id.typeCbS).getVisibility());
        assertEquals(View.VISIBLE, row(dialog, choices.get(9)).findViewById(R.id.typeCbS).getVisibility());

        dialog.findViewById(R.id.selected).performClick();
        waitForToast("设置成功");
        assertEquals(10, Config.user.casetype_id.split(",").length);
    }

    @Test
    public void notificationsOffPromptOpensAppSettings() throws Exception {
        NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Turned off before start, so the start finds them off and shows the prompt.
        shadowOf(nm).setNotificationsEnabled(false);
        MainActivity main = startApp(null);
        PromptDialog prompt = null;
        // Keeps the last PromptDialog still showing.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof PromptDialog && d.isShowing()) prompt = (PromptDialog) d;
        assertTrue(shows(prompt.getWindow().getDecorView(), "检测到您没有打开通知权限, 是否去打开?"));

        prompt.findViewById(R.id.prompt_certain_tv).performClick();
        // The confirm button opens this package's app-details settings.
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:cn.ralrazo.qwpl", settings.getDataString());
    }

    /** Waits for the case-type picker to show. */
    static SelectCaseTypeDialog caseTypeDialog() throws Exception {
        // A one-slot array, because the lambda may only capture effectively final locals; the last
        // showing picker found wins.
        SelectCaseTypeDialog[] found = new SelectCaseTypeDialog[1];
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof SelectCaseTypeDialog && d.isShowing()) found[0] = (SelectCaseTypeDialog) d;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Taps the nth row (from 0) named name. */
    static void pick(SelectCaseTypeDialog dialog, String name, int nth) {
        List<String> rows = rows(dialog);
        for (int i = 0; i < rows.size(); i++) {
            // nth is compared before it is decremented: with nth 1 the first match only lowers it
            // to 0 and the second match is tapped.
            if (rows.get(i).equals(name) && nth-- == 0) {
                click(dialog, i);
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static List<String> rows(SelectCaseTypeDialog dialog) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < dialog.mList.getAdapter().getCount(); i++) rows.add(item(dialog, i).quiz_type_name);
        return rows;
    }

    private static LawsCaseType item(SelectCaseTypeDialog dialog, int pos) {
        return (LawsCaseType) dialog.mList.getAdapter().getItem(pos);
    }

    private static View row(SelectCaseTypeDialog dialog, int pos) {
        // A null convertView makes the adapter build a fresh row from its current state, so checks
        // on it reflect what the adapter holds.
        return dialog.mList.getAdapter().getView(pos, null, dialog.mList);
    }

    private static void click(SelectCaseTypeDialog dialog, int pos) {
        // The position doubles as the row id.
        dialog.mList.performItemClick(row(dialog, pos), pos, pos);
    }
}
