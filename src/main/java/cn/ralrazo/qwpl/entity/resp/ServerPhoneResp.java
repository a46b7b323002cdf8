/*
 * data is a String array; it may be null or empty.
 */
package cn.ralrazo.qwpl.entity.resp;

public class ServerPhoneResp extends Resp<String[]> {
}
