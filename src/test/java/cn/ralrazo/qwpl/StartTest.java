package cn.ralrazo.qwpl;

import cn.ralrazo.qwpl.ui.home.HomeFragment;
import cn.ralrazo.qwpl.ui.main.MainActivity;
import cn.ralrazo.qwpl.ui.news.News2Fragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J01: the launcher start shows Home; the bottom bar switches tabs; back twice exits. */
public class StartTest extends JobTestBase {

    @Test
    public void launcherShowsHomeAndTabsSwitch() throws Exception {
        MainActivity main = startApp(null);
        assertTrue(current(main) instanceof HomeFragment);

        main.findViewById(R.id.nav_news).performClick();
        idle();
        assertTrue(current(main) instanceof News2Fragment);

        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
