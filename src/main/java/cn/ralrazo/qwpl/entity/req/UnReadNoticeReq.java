/*
 * Request for /api/unReadNotice that carries one id and expects UnReadNoticeResp.
 */
package cn.ralrazo.qwpl.entity.req;

import cn.ralrazo.qwpl.entity.resp.UnReadNoticeResp;

import com.litesuits.http.annotation.HttpUri;

@HttpUri("/api/unReadNotice")
public class UnReadNoticeReq extends Req<UnReadNoticeResp> {
      public String id;
       public UnReadNoticeReq(String id){

           this.id=id;
       }

}
