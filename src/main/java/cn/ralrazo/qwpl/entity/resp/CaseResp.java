/*
 * data is a list of CaseAnswer; it may be null or empty.
 */
package cn.ralrazo.qwpl.entity.resp;

import cn.ralrazo.qwpl.entity.CaseAnswer;

import java.util.List;

public class CaseResp extends Resp<List<CaseAnswer>> {
}
