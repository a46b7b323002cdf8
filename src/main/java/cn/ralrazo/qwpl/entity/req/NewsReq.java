/*
 * Paged request for /api/getNews returning NewsResp. It has int offset and count fields.
 */
package cn.ralrazo.qwpl.entity.req;

import cn.ralrazo.qwpl.entity.resp.NewsResp;

import com.litesuits.http.annotation.HttpUri;

@HttpUri("/api/getNews")
public class NewsReq extends Req<NewsResp> {

    //条目
    public int count = 1;
    //分页数
    public int offset = 0;

    /**
     * Keeps the defaults of offset 0 and count 1.
     */
    public NewsReq() {

    }

    public NewsReq(int offset, int count) {
        this.offset = offset;
        this.count = count;
    }

}
