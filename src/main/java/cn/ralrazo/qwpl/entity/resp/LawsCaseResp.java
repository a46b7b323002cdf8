/*
 * data is a list of LawsCaseType, the same shape as LawsCaseChildResp.
 */
package cn.ralrazo.qwpl.entity.resp;

import cn.ralrazo.qwpl.entity.LawsCaseType;

import java.util.List;

public class LawsCaseResp extends Resp<List<LawsCaseType>> {
}
