/*
 * Leaves data as Object, so readers must cast or ignore it.
 */
package cn.ralrazo.qwpl.entity.resp;

public class AnswerThreeLimitResp extends Resp<Object> {
}
