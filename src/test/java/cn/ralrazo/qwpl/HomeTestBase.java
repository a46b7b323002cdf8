package cn.ralrazo.qwpl;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.ralrazo.qwpl.ui.home.HomeFragment;
import cn.ralrazo.qwpl.ui.main.MainActivity;
import cn.ralrazo.qwpl.ui.news.News2Fragment;

/** Helpers for the Home tests (HomeTest, QuestionsTest): screens, taps, list rows, pulls, badges. */
abstract class HomeTestBase extends JobTestBase {
    MainActivity main;

    Fragment current() {
        return current(main);
    }

    /** Taps the view with this id and waits for the screen it opens. */
    <T extends Fragment> T tap(int id, Class<T> screen) throws Exception {
        main.findViewById(id).performClick();
        return await(screen);
    }

    <T extends Fragment> T await(Class<T> screen) throws Exception {
        waitFor(() -> screen.isInstance(current()) && current().getView() != null);
        return screen.cast(current());
    }

    /** Waits for a row of the list to show this text, then taps that row. */
    <T extends Fragment> T tapRow(int listId, String text, Class<T> screen) throws Exception {
        waitFor(() -> row(listId, text) >= 0);
        ListView list = main.findViewById(listId);
        int i = row(listId, text);
        list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getItemIdAtPosition(i));
        return await(screen);
    }

    /** The position of the first row showing this text (rows below the screen too), or -1. */
    int row(int listId, String text) {
        ListView list = main.findViewById(listId);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (shows(list.getAdapter().getView(i, null, list), text)) return i;
        }
        return -1;
    }

    int rows(int listId) {
        return ((ListView) main.findViewById(listId)).getAdapter().getCount();
    }

    /** Drags the pull layout by dy (down > 0 refreshes, up < 0 loads more) and lets go. */
    void pull(float dy) {
        pull(main.findViewById(R.id.refresh_view), dy);
    }

    /** The badge hung on this view (it sits beside it). */
    View badge(int targetId) {
        return ((ViewGroup) main.findViewById(targetId).getParent()).getChildAt(1);
    }

    /** Home again through the bottom bar: Home asks for the unread count only when started logged in. */
    void reopenHome() throws Exception {
        tap(R.id.nav_news, News2Fragment.class);
        tap(R.id.nav_home, HomeFragment.class);
    }

    boolean screenShows(String text) {
        return shows(main.findViewById(R.id.main_container), text);
    }
}
