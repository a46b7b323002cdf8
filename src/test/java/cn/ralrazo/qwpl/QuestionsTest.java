/*
 * Walks the question screens through the home helpers tap, tapRow and rows, each given the view or
 * screen class it works on, and waits on replies from the backend. Each test stores the started
 * MainActivity in main, which the helpers and lambdas read, so every startApp or rotate must
 * assign it again. Answering needs a claim first (claim), and assertCannotAnswer checks that
 * neither the claim button nor the answer form is shown.
 */
package cn.ralrazo.qwpl;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import cn.ralrazo.qwpl.config.Config;
import cn.ralrazo.qwpl.ui.home.AnswerProblemFragment2;
import cn.ralrazo.qwpl.ui.home.DutyProblemFragment;
import cn.ralrazo.qwpl.ui.home.HomeFragment;
import cn.ralrazo.qwpl.ui.home.HotConsultFragment;
import cn.ralrazo.qwpl.ui.home.MeProblemFragment;
import cn.ralrazo.qwpl.ui.home.OndutyFragment;
import cn.ralrazo.qwpl.ui.home.PrepareProblemFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J15-J19: pending questions, my questions, answering (claim, limit, refusals), consult by category, on duty. */
public class QuestionsTest extends HomeTestBase {

    @Test
    public void pendingQuestionsPagedUntilAnEmptyPage() throws Exception {
        main = startApp(LAWYER);
        tap(R.id.classic_case, PrepareProblemFragment.class);
        waitFor(() -> screenShows("刘女士") && screenShows("赵先生"));
        assertEquals(2, rows(R.id.problemlist));
        // An upward pull asks for the next page; it is empty, so the app toasts that there is
        // nothing more and the two rows stay.
        pull(-200);
        waitForToast("没有更多的数据了 !");
        assertEquals(2, rows(R.id.problemlist));
        // After rotation the rebuilt activity starts on Home, not on the list screen that was
        // open.
        main = rotate(app);                                 // rebuilt, then the start shows Home
        assertTrue(current() instanceof HomeFragment);
    }

    @Test
    public void myQuestionsTabsTypePickerAndUnansweredBadge() throws Exception {
        main = startApp(LAWYER);
        tap(R.id.me_problem, MeProblemFragment.class);
        // The answered tab opens first; the badge on the unanswered tab is filled by a separate
        // reply, hence both conditions.
        waitFor(() -> screenShows("陈先生") && badge(R.id.untreated).isShown());   // answered tab first
        assertEquals(1, rows(R.id.problemlist));
        assertEquals("2", ((TextView) badge(R.id.untreated)).getText().toString());

        main.findViewById(R.id.untreated).performClick();
        waitFor(() -> rows(R.id.problemlist) == 2 && screenShows("刘女士") && screenShows("赵先生"));

        // The click is repeated inside waitFor because the picker can only open once the lawyer's
        // case types have arrived.
        waitFor(() -> {                                  // the picker exists once my case types came
            main.findViewById(R.id.lawCaseType).performClick();
            return ShadowAlertDialog.getLatestAlertDialog() != null;
        });
        ShadowAlertDialog picker = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // 全 部 followed by the lawyer's three types, so item 3 is 刑事案件 and filters the list down to
        // one question.
        assertArrayEquals(new CharSequence[]{"全 部", "婚姻家庭", "劳动纠纷", "刑事案件"}, picker.getItems());
        picker.clickOnItem(3);
        waitFor(() -> rows(R.id.problemlist) == 1 && screenShows("赵先生"));
        assertEquals("刑事案件", ((TextView) main.findViewById(R.id.lawCaseType)).getText().toString());
        main = rotate(app);
        assertTrue(current() instanceof HomeFragment);
    }

    @Test
    public void answerAfterClaimingAndTheListReloads() throws Exception {
        openMyAnsweredQuestion();
        waitFor(() -> screenShows("张明"));                 // the answers so far
        claim();
        answer("建议先申请劳动仲裁。");
        waitForToast("感谢您的回答");
        waitFor(() -> rows(R.id.answerProblemList) == 2 && screenShows("建议先申请劳动仲裁。"));
        // A sent answer empties the input as well as reloading the list.
        assertEquals("", ((EditText) main.findViewById(R.id.answer_content)).getText().toString());
    }

    @Test
    public void blankAnswerRefusedAndThreeAnswersAreTheLimit() throws Exception {
        openMyAnsweredQuestion();                          // one answer of mine is there already
        claim();
        // Whitespace-only text counts as blank and is refused before any request.
        answer("   ");
        assertEquals("请输入您的回答", lastToast());
        answer("第二次回答");
        waitFor(() -> rows(R.id.answerProblemList) == 2);
        answer("第三次回答");
        // One earlier answer plus these two makes three, the limit checked on reopening.
        waitFor(() -> rows(R.id.answerProblemList) == 3);

        main.onBackPressed();
        tapRow(R.id.problemlist, "陈先生", AnswerProblemFragment2.class);
        waitForToast("您已回答三次，不能再回答该问题");
        assertCannotAnswer();
    }

    @Test
    public void closedQuestionLoggedOutAndUncertifiedCannotAnswer() throws Exception {
        main = startApp(null);
        tap(R.id.frag_home_marriage_layout, HotConsultFragment.class);
        tapRow(R.id.hotConsult, "二手房定金能退吗", AnswerProblemFragment2.class);   // knot "1"
        waitForToast("已采纳,感谢您的关注");
        // An accepted question shows the adopt icon and neither way to answer.
        assertTrue(main.findViewById(R.id.icon_adopt).isShown());
        assertCannotAnswer();

        main.onBackPressed();
        tapRow(R.id.hotConsult, "离婚后孩子抚养权怎么争取？", AnswerProblemFragment2.class);
        waitForToast("请登录后再回答");
        assertCannotAnswer();

        main = startApp(NEWCOMER);                          // state "0"
        tap(R.id.frag_home_marriage_layout, HotConsultFragment.class);
        tapRow(R.id.hotConsult, "离婚后孩子抚养权怎么争取？", AnswerProblemFragment2.class);
        waitForToast("请您完善个人信息并联系管理员认证后在回答");
        // idle lets the screen finish laying out after the toast, before visibility is checked.
        idle();
        assertCannotAnswer();
    }

    @Test
    public void consultByCategoryOpensTheQuestion() throws Exception {
        main = startApp(null);
        tap(R.id.frag_home_contract_layout, HotConsultFragment.class);
        waitFor(() -> screenShows("家人被刑事拘留怎么办"));
        assertEquals(1, rows(R.id.hotConsult));
        assertTrue(shows(main.getTitleBar(), "刑事案件"));
        tapRow(R.id.hotConsult, "家人被刑事拘留怎么办", AnswerProblemFragment2.class);
        assertTrue(screenShows("家人被刑事拘留怎么办"));
        main = rotate(app);
        assertTrue(current() instanceof HomeFragment);
    }

    @Test
    public void onDutyLawyerAnswersDutyQuestions() throws Exception {
        main = startApp(LAWYER2);                           // not on duty: no button
        tap(R.id.on_duty, OndutyFragment.class);
        waitFor(() -> shows(main.getTitleBar(), "平台值班"));
        // LAWYER2 is not on duty, so the title bar offers no answer button.
        assertFalse(main.findViewById(R.id.right_action_text).isShown());

        // startApp waits for Config.user to be set, so it is cleared first; otherwise the wait
        // would pass at once with LAWYER2 still logged in.
        Config.user = null;
        main = startApp(LAWYER);
        tap(R.id.on_duty, OndutyFragment.class);
        // The duty page is loaded with the logged-in lawyer's id.
        assertEquals("http://app.example/Newpagen/duty?id=" + LAWYER,
                shadowOf((WebView) main.findViewById(R.id.on_duty)).getLastLoadedUrl());
        waitFor(() -> shows(main.getTitleBar(), "回答问题"));
        tap(R.id.right_action_text, DutyProblemFragment.class);
        waitFor(() -> rows(R.id.problemlist) == 5);
        // 刘女士 must be the first of the five duty questions.
        assertEquals(0, row(R.id.problemlist, "刘女士"));
        tapRow(R.id.problemlist, "冯先生", AnswerProblemFragment2.class);
        waitFor(() -> screenShows("小公司需要常年法律顾问吗") && main.findViewById(R.id.answer_me_answer_tv).isShown());
    }

    /** Lawyer 1 opens the question he has answered once (1007) from My questions. */
    private void openMyAnsweredQuestion() throws Exception {
        main = startApp(LAWYER);
        tap(R.id.me_problem, MeProblemFragment.class);
        tapRow(R.id.problemlist, "陈先生", AnswerProblemFragment2.class);
    }

    /** Not claimed yet: the claim button shows instead of the form; claiming shows the form. */
    private void claim() throws Exception {
        // Before a claim the button shows and the form is hidden; a claim swaps them.
        View button = main.findViewById(R.id.answer_me_answer_tv), form = main.findViewById(R.id.inputArea);
        waitFor(button::isShown);
        assertFalse(form.isShown());
        button.performClick();
        waitFor(form::isShown);
        assertFalse(button.isShown());
    }

    private void answer(String text) {
        ((EditText) main.findViewById(R.id.answer_content)).setText(text);
        main.findViewById(R.id.send_anwser).performClick();
    }

    private void assertCannotAnswer() {
        assertFalse(main.findViewById(R.id.answer_me_answer_tv).isShown());
        assertFalse(main.findViewById(R.id.inputArea).isShown());
    }
}
