/*
 * Receives a result as an integer status plus a response string.
 */
package cn.ralrazo.qwpl.util;

public interface Callback {
    void back(int status, String response);
}
