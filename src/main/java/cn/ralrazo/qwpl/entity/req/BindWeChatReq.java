/*
 * Holds the parameters for /api/bindWeChat: id plus the unionid, nickname and headimgurl values.
 * The response is BindWeChatResp.
 */
package cn.ralrazo.qwpl.entity.req;

import cn.ralrazo.qwpl.entity.resp.BindWeChatResp;

import com.litesuits.http.annotation.HttpUri;

@HttpUri("/api/bindWeChat")
public class BindWeChatReq extends Req<BindWeChatResp>{

    public String id;

    public String unionid;
    public String nickname;
    public String headimgurl;

    public BindWeChatReq(String id, String unionid,String nickname, String headimgurl) {
       this.id=id;
        this.unionid = unionid;
        this.nickname = nickname;
        this.headimgurl = headimgurl;
    }

    /**
     * Prints the four own fields but not the inherited token; a null field appears as the text
     * null through string concatenation.
     */
    @Override
    public String toString() {
        return "BindWeChatReq{" +
                "id='" + id + '\'' +
                ", unionid='" + unionid + '\'' +
                ", nickname='" + nickname + '\'' +
                ", headimgurl='" + headimgurl + '\'' +
                '}';
    }
}
