/*
 * data is a single Problem, unlike the list in QuestionResp.
 */
package cn.ralrazo.qwpl.entity.resp;

import cn.ralrazo.qwpl.entity.Problem;

public class QuestionOneResp extends Resp<Problem> {
}
