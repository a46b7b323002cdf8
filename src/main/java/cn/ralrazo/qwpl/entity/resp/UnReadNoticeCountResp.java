/*
 * The count arrives as a String, so it must be parsed before any arithmetic.
 */
package cn.ralrazo.qwpl.entity.resp;

public class UnReadNoticeCountResp extends Resp<String> {
}
