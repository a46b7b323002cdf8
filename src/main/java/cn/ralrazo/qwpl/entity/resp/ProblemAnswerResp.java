/*
 * data is a list of ProblemAnswer; it may be null or empty.
 */
package cn.ralrazo.qwpl.entity.resp;

import cn.ralrazo.qwpl.entity.ProblemAnswer;

import java.util.List;

public class ProblemAnswerResp extends Resp<List<ProblemAnswer>> {
}
