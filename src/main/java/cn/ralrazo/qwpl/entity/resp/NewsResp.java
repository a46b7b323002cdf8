/*
 * data is one News object, not a list of them.
 */
package cn.ralrazo.qwpl.entity.resp;

import cn.ralrazo.qwpl.entity.News;

public class NewsResp extends Resp<News> {
}
