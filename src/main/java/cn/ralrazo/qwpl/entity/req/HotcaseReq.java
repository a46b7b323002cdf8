/*
 * Paged request for /api/hotcase returning HotcaseResp. A Boolean hotcase flag is sent with the
 * offset/count window.
 */
package cn.ralrazo.qwpl.entity.req;

import cn.ralrazo.qwpl.entity.resp.HotcaseResp;

import com.litesuits.http.annotation.HttpUri;

@HttpUri("/api/hotcase")
public class HotcaseReq extends Req<HotcaseResp> {
    /**
     * Boxed Boolean, so it may be null as well as true or false.
     */
    public Boolean hotcase;
    //请求数量
    public  long count = 10;
    //加载多少页
    public  long offset = 0;



    public HotcaseReq(Boolean hotcase, long offset, long count) {
        this.hotcase = hotcase;
        this.offset = offset;
        this.count = count;

    }


}
