/*
 * data is a single Lawyer, the same shape as LawyerResp.
 */
package cn.ralrazo.qwpl.entity.resp;

import cn.ralrazo.qwpl.entity.Lawyer;

public class SaveCaseResp extends Resp<Lawyer> {
}
