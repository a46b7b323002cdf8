/*
 * data is a list of Problem, the same shape as QuestionResp.
 */
package cn.ralrazo.qwpl.entity.resp;

import cn.ralrazo.qwpl.entity.Problem;

import java.util.List;

public class ProblemResp extends Resp<List<Problem>> {
}
