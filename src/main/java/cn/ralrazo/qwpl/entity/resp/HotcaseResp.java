/*
 * data is a list of Hotcase; it may be null or empty.
 */
package cn.ralrazo.qwpl.entity.resp;

import cn.ralrazo.qwpl.entity.Hotcase;

import java.util.List;

public class HotcaseResp extends Resp<List<Hotcase>> {
}
