/*
 * Fixes the Resp envelope's data to a String; adds no fields.
 */
package cn.ralrazo.qwpl.entity.resp;

public class AnswerQuestionResp extends Resp<String> {
}
