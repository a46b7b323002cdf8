/*
 * Request for /api/register returning RegisterResp. It always sends id and pwd, and it can also
 * carry unionid, nickname and headimgurl.
 */
package cn.ralrazo.qwpl.entity.req;

import cn.ralrazo.qwpl.entity.resp.RegisterResp;

import com.litesuits.http.annotation.HttpUri;

@HttpUri("/api/register")
public class RegisterReq extends Req<RegisterResp> {

    public String id;

    public String pwd;

    public String unionid;
    public String nickname;
    public String headimgurl;

    /**
     * Leaves unionid, nickname and headimgurl null.
     */
    public RegisterReq(String id, String pwd) {
        this.pwd = pwd;
        this.id=id;
    }

    public RegisterReq(String id, String pwd, String unionid,String nickname, String headimgurl) {
        this.id=id;
        this.pwd = pwd;
        this.unionid = unionid;
        this.nickname = nickname;
        this.headimgurl = headimgurl;
    }

    /**
     * Prints only id and pwd under the label UserReq; the three optional fields are left out.
     */
    @Override
    public String toString() {
        return "UserReq{" +
                "id='" + id + '\'' +
                ", pwd='" + pwd + '\'' +
                '}';
    }
}
