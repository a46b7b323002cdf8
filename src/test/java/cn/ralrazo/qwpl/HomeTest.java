/*
 * Tests of the Home tab: the banner, notice line and service phone, the unread-notices badge, the
 * notices list and detail, push notices and a newcomer's empty state. They run through
 * HomeTestBase helpers that read the screen under main_container and the current fragment of main,
 * so main must point at the activity being driven; tests that build another MainActivity reassign
 * it. Backend answers arrive asynchronously, so most checks wait for a screen text, a row count or
 * a fragment first.
 */
package cn.ralrazo.qwpl;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ralrazo.qwpl.config.Config;
import cn.ralrazo.qwpl.entity.Notice;
import cn.ralrazo.qwpl.ui.home.AnswerProblemFragment2;
import cn.ralrazo.qwpl.ui.home.HomeFragment;
import cn.ralrazo.qwpl.ui.home.MeProblemFragment;
import cn.ralrazo.qwpl.ui.home.NoticeDetailFragment;
import cn.ralrazo.qwpl.ui.home.NoticesFragment;
import cn.ralrazo.qwpl.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J11-J14: Home's banner, notice line and service phone; the unread notices badge; notices; push notice. */
public class HomeTest extends HomeTestBase {

    @Test
    public void homeShowsBannerNoticeLineAndDialsServicePhone() throws Exception {
        main = startApp(null);
        // The banner's ViewPager is the first child of its container.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner_images_news)).getChildAt(0);
        // Ready once the banner has three pages, the service phones have arrived and the notice
        // line shows.
        waitFor(() -> banner.getAdapter().getCount() == 3 && Config.SERVICE_PHONE != null
                && screenShows("平台律师答疑时间：每天 9:00-21:00"));
        assertTrue(banner.isShown());

        main.findViewById(R.id.left_action).performClick();      // two numbers: a chooser
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请选择要拨打的客服电话", shadowOf(chooser).getTitle());
        // Item 1 dials the second of the two numbers.
        shadowOf(chooser).clickOnItem(1);
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-62345678", dial.getDataString());

        Config.SERVICE_PHONE = new String[]{"400-800-1234"};      // one number: dialled at once
        main.findViewById(R.id.left_action).performClick();
        assertEquals("tel:400-800-1234", shadowOf(main).getNextStartedActivity().getDataString());

        Config.SERVICE_PHONE = null;                              // none: busy, and asked for again
        main.findViewById(R.id.left_action).performClick();
        assertEquals("客服电话正忙, 请稍后再拨", lastToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        // The phones are fetched again and come back as two numbers.
        waitFor(() -> Config.SERVICE_PHONE != null && Config.SERVICE_PHONE.length == 2);
    }

    @Test
    public void unreadNoticesBadgeOnHome() throws Exception {
        main = startApp(LAWYER);
        reopenHome();
        waitFor(() -> badge(R.id.me_notices).isShown());
        // The badge shows the backend's unread count, here 2.
        assertEquals("2", ((TextView) badge(R.id.me_notices)).getText().toString());
    }

    @Test
    public void noticesListDetailMarksReadAndAnswerOpensQuestion() throws Exception {
        main = startApp(LAWYER);
        tap(R.id.me_notices, NoticesFragment.class);
        waitFor(() -> screenShows("欢迎使用"));
        // Three notices: the first unread, the second read.
        assertEquals(3, rows(R.id.notices));
        ViewGroup list = main.findViewById(R.id.notices);
        assertTrue(shows(list.getChildAt(0), "未读"));              // unread dot
        assertFalse(shows(list.getChildAt(1), "未读"));
        pull(200);                                                // refresh starts again from the first page
        // Refreshing empties the list at once, before the first page loads again.
        assertEquals(0, rows(R.id.notices));
        waitFor(() -> rows(R.id.notices) == 3);

        tapRow(R.id.notices, "新的咨询待回答", NoticeDetailFragment.class);
        assertTrue(screenShows("新的咨询待回答"));
        tap(R.id.left_action, NoticesFragment.class);             // back: the next, empty page keeps the rows
        idle();
        assertEquals(3, rows(R.id.notices));
        list = main.findViewById(R.id.notices);
        assertFalse(shows(list.getChildAt(0), "未读"));              // read now
        tapRow(R.id.notices, "新的咨询待回答", NoticeDetailFragment.class);
        // Answering from a notice's detail opens the question it refers to.
        tap(R.id.input_answer, AnswerProblemFragment2.class);
        waitFor(() -> screenShows("离婚后孩子抚养权怎么争取？"));

        // Backs out at most five times, stopping as soon as Home is current.
        for (int i = 0; i < 5 && !(current() instanceof HomeFragment); i++) {
            main.onBackPressed();
            idle();
        }
        await(HomeFragment.class);
        waitFor(() -> badge(R.id.me_notices).isShown());           // the read one no longer counts
        // One of the two unread notices was read, so the count drops from 2 to 1.
        assertEquals("1", ((TextView) badge(R.id.me_notices)).getText().toString());
    }

    @Test
    public void pushNoticeOpensDetailOnlyWhenLoggedIn() throws Exception {
        // Without a login the push only shows a toast and opens no detail.
        Robolectric.buildActivity(MainActivity.class, push()).setup();
        assertEquals("请登录后在进行操作", lastToast());

        startApp(LAWYER);
        // Once logged in, the same push opens the notice detail, with its answer button, in the
        // new MainActivity.
        ActivityController<MainActivity> pushed = Robolectric.buildActivity(MainActivity.class, push()).setup();
        main = pushed.get();
        await(NoticeDetailFragment.class);
        assertTrue(screenShows("新的咨询待回答"));
        assertTrue(screenShows("回答问题"));
        main = rotate(pushed);                               // rebuilt, then the start shows Home
        assertTrue(current() instanceof HomeFragment);
    }

    /** Not certified, no case types, no notices: no badges, "无通知", and a hint to set case types. */
    @Test
    public void newcomerHasNoBadgesNoNoticesAndIsToldToSetCaseTypes() throws Exception {
        main = startApp(NEWCOMER);
        // Reopened so the unread count is asked for while logged in; the newcomer has none, so no
        // badge shows.
        reopenHome();
        waitFor(() -> screenShows("平台律师答疑时间：每天 9:00-21:00"));
        idle();
        assertFalse(badge(R.id.me_notices).isShown());

        tap(R.id.me_problem, MeProblemFragment.class);
        // With no case types the problem list stays empty and the user is pointed to the Me tab.
        waitForToast("请到[我的]设置个人案件专长");
        idle();
        assertFalse(badge(R.id.untreated).isShown());
        assertEquals(0, rows(R.id.problemlist));

        main.onBackPressed();
        await(HomeFragment.class);
        main.findViewById(R.id.me_notices).performClick();       // an empty first page
        // An empty first page shows "无通知".
        waitFor(() -> screenShows("无通知"));
    }

    /**
     * A push for an unanswered-question notice: "noticeType" matches the notice's own ln_type,
     * "1", and the notice rides along as "noticeData".
     */
    private static Intent push() {
        Notice n = new Notice();
        n.ln_id = "3";
        n.ln_type = "1";
        n.ln_aid = "1008";
        n.ln_state = "0";
        n.ln_title = "新的咨询待回答";
        n.ln_conment = "有用户咨询了婚姻家庭问题";
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("noticeType", "1").putExtra("noticeData", n);
    }
}
