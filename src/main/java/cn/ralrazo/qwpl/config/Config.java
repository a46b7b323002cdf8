package cn.ralrazo.qwpl.config;

import cn.ralrazo.qwpl.entity.Lawyer;

/**
 * App-wide settings and state.
 */
public class Config {

    /** Turns on logging, lite-http debug, JPush debug mode and Picasso indicators. */
    public static final boolean DEBUG = true;

    /** Backend address; RemoteApi prefixes it to request paths and relative image urls. */
    public static final String BASE_URL = System.getProperty("qwpl.baseUrl", "http://api.example");

    /** The logged-in lawyer, null when logged out. */
    public static Lawyer user;

    /** Service phone numbers from /api/kefu, null until loaded. */
    public static String[] SERVICE_PHONE;
}
