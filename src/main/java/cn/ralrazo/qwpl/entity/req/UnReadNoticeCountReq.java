/*
 * Request for /api/unReadMsgCount that carries one id and expects UnReadNoticeCountResp.
 */
package cn.ralrazo.qwpl.entity.req;

import cn.ralrazo.qwpl.entity.resp.UnReadNoticeCountResp;

import com.litesuits.http.annotation.HttpUri;

@HttpUri("/api/unReadMsgCount")
public class UnReadNoticeCountReq extends Req<UnReadNoticeCountResp> {
      public String id;
       public UnReadNoticeCountReq(String id){

           this.id=id;
       }

}
