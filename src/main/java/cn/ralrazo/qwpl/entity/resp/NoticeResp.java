/*
 * data is a list of Notice, the same shape as UnReadNoticeResp.
 */
package cn.ralrazo.qwpl.entity.resp;

import cn.ralrazo.qwpl.entity.Notice;

import java.util.List;

public class NoticeResp extends Resp<List<Notice>> {
}
