package cn.ralrazo.qwpl;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrazo.qwpl.entity.NewsItem;
import cn.ralrazo.qwpl.ui.base.WebActivity;
import cn.ralrazo.qwpl.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J25 news paged one entry a request up to total_count; J26 ranking page and its help dialog. */
public class NewsRankTest extends JobTestBase {

    @Test
    public void newsLoadsEntryByEntryUntilTotalCount() throws Exception {
        MainActivity main = startApp(null);
        main.findViewById(R.id.nav_news).performClick();
        // one task at a time, until the first entry shows and the second is on its way
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 2000 && !(main.findViewById(R.id.news_list) != null
                && ((ListView) main.findViewById(R.id.news_list)).getCount() == 1
                && ShadowDialog.getLatestDialog().isShowing()); i++) {
            if (looper.isIdle()) Thread.sleep(5); else looper.runOneTask();
        }
        ListView list = main.findViewById(R.id.news_list);
        assertEquals(2, newsRequests());
        // the list's end, still in view, scrolls again meanwhile: nothing more is asked for
        shadowOf(list).getOnScrollListener().onScroll(list, 0, list.getChildCount(), list.getCount());
        assertEquals(2, newsRequests());
        // each entry in full view asks for the next, until all three the backend counts are shown
        waitFor(() -> list.getCount() == 3);
        String[] titles = {"最高法发布劳动争议典型案例", "民法典婚姻家庭编要点解读", "交通事故理赔流程指南"};
        for (int i = 0; i < 3; i++) assertEquals(titles[i], ((NewsItem) list.getItemAtPosition(i)).title);
        assertTrue(shows(list, titles[0]));

        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent article = shadowOf(main).getNextStartedActivity();
        list.performItemClick(list.getChildAt(2), 2, 2);        // a later article leaves this page's own
        WebActivity web = Robolectric.buildActivity(WebActivity.class, article).setup().get();
        assertEquals(backend.baseUrl() + "/news/1", shadowOf((WebView) web.findViewById(R.id.activity_web_browser)).getLastLoadedUrl());
    }

    /** The news requests the app has sent, as RemoteApi logs them. */
    private static long newsRequests() {
        return ShadowLog.getLogsForTag("RemoteApi").stream().filter(log -> log.msg.equals("reqNews")).count();
    }

    @Test
    public void rankingLoadsItsPageAndHelpShowsExplain() throws Exception {
        MainActivity main = startApp(null);
        main.findViewById(R.id.nav_ranking).performClick();
        idle();
        WebView page = main.findViewById(R.id.leader);
        waitFor(() -> (backend.baseUrl() + "/rank").equals(shadowOf(page).getLastLoadedUrl()));

        main.findViewById(R.id.right_action).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
        String text = ((TextView) help.findViewById(R.id.html_text)).getText().toString();
        assertTrue(text, text.startsWith("排行榜说明") && text.contains("排行榜按律师的总答疑数排序，每回答一次计一次。"));
    }
}
