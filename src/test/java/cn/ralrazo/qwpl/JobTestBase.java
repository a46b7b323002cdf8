package cn.ralrazo.qwpl;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.ralrazo.qwpl.config.Config;
import cn.ralrazo.qwpl.ui.main.MainActivity;

import com.blankj.utilcode.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stubs.server.BackendServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend replacement, which starts afresh from its
 * data file before each test on the port the app's base-URL setting points at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {
    /** Starting data: a certified lawyer on duty, a certified one, one with no case types. */
    protected static final String LAWYER = "13800000001", LAWYER2 = "13800000002", NEWCOMER = "13800000003";
    protected static final String PASSWORD = "123456";

    protected static BackendServer backend;

    /** The MainActivity the last startApp started. */
    protected ActivityController<MainActivity> app;

    @BeforeClass
    public static void pointAppAtBackend() throws Exception {
        if (backend == null) {
            backend = BackendServer.start(0);
            System.setProperty("qwpl.baseUrl", backend.baseUrl());
        }
    }

    @Before
    public void freshState() throws Exception {
        int port = backend.port();
        backend.stop();
        backend = BackendServer.start(port);
        Config.user = null;
        SPUtils.getInstance("account").clear();
    }

    /** Lets replies still in flight land in this test, not the next. */
    @After
    public void settle() throws Exception {
        idle();
    }

    /** Starts the app as the launcher does, with this account remembered (null: none). */
    protected MainActivity startApp(String phone) throws Exception {
        if (phone != null) {
            SPUtils.getInstance("account").put("username", phone);
            SPUtils.getInstance("account").put("password", PASSWORD);
        }
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        app = Robolectric.buildActivity(MainActivity.class, launch).setup();
        MainActivity main = app.get();
        if (phone != null) waitFor(() -> Config.user != null);
        idle();
        return main;
    }

    /** Turns the screen: the system rebuilds the activity and its screen from their saved state. */
    protected static MainActivity rotate(ActivityController<MainActivity> app) throws Exception {
        app.recreate();
        idle();
        return app.get();
    }

    /** The screen MainActivity shows. */
    protected static Fragment current(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /** Drags a pull layout (or a view holding one) by dy, down > 0 refreshes, up < 0 loads more, and lets go. */
    protected static void pull(View layout, float dy) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 300 + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 300 + dy, 0));
    }

    /** Lets the main thread run until the condition holds, while requests are answered. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(20);
        }
        fail("timed out");
    }

    protected static void idle() throws Exception {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The text of the latest toast: the app's own, or utilcode's, whose text sits in its view. */
    protected static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        View text = toast.getView().findViewById(android.R.id.message);
        return ((TextView) text).getText().toString();
    }

    protected static void waitForToast(String text) throws Exception {
        waitFor(() -> text.equals(lastToast()));
    }

    /** Whether a visible TextView under root shows exactly this text. */
    protected static boolean shows(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) return false;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
