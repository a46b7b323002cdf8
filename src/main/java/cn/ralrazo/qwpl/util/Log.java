package cn.ralrazo.qwpl.util;

import cn.ralrazo.qwpl.config.Config;

/**
 * Wraps android.util.Log; logs only when Config.DEBUG is on. The one-argument forms use TAG.
 * A null message (e.g. from e.getMessage()) is logged as "null" instead of throwing.
 */
public class Log {

    public static final String TAG = "qwpl";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (Config.DEBUG) {
            android.util.Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (Config.DEBUG) {
            android.util.Log.e(tag, String.valueOf(msg));
        }
    }
}
