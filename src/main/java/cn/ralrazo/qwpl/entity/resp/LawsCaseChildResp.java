/*
 * data is a list of LawsCaseType, the same shape as LawsCaseResp.
 */
package cn.ralrazo.qwpl.entity.resp;

import cn.ralrazo.qwpl.entity.LawsCaseType;

import java.util.List;

public class LawsCaseChildResp extends Resp<List<LawsCaseType>> {
}
