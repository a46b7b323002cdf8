/*
 * data is a boxed Integer, so it may be null; unboxing null throws.
 */
package cn.ralrazo.qwpl.entity.resp;

public class MyQuestionUnreadCountResp extends Resp<Integer> {
}
