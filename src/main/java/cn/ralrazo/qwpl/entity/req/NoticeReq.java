/*
 * Paged request for /api/lnotice returning NoticeResp. The id field is always set, and the
 * offset/count window is given explicitly or left at its defaults.
 */
package cn.ralrazo.qwpl.entity.req;

import cn.ralrazo.qwpl.entity.resp.NoticeResp;

import com.litesuits.http.annotation.HttpUri;

@HttpUri("/api/lnotice")
public class NoticeReq extends Req<NoticeResp> {

    public String id;
    //请求数量
    public long count = 10;
    //加载多少页
    public long offset = 0;

    /**
     * Keeps offset 0 and count 10.
     */
    public NoticeReq(String id) {
        this.id = id;
    }

    public NoticeReq(String id, long offset, long count) {
        this.id = id;
        this.offset = offset;
        this.count = count;

    }

}
