/*
 * Holds the parameters for the /api/noticesm request, whose response is read as
 * AnswerQuestionResp. The six constructor arguments are stored in the same-named public fields,
 * which LiteHttp sends together with the inherited token.
 */
package cn.ralrazo.qwpl.entity.req;

import cn.ralrazo.qwpl.entity.resp.AnswerQuestionResp;

import com.litesuits.http.annotation.HttpUri;

@HttpUri("/api/noticesm")
public class AnswerQuestionReq extends Req<AnswerQuestionResp> {
    public String id;

    /**
     * 提问人的id
     */
    public String ask_user_id;

    public String advice_id;
    /**
     * 内容
     */
    public String content;
    /**
     * 姓名
     */
    public String luname;
    /**
     * 图片url
     */
    public String img_url;

    /**
     * Arguments come in field order, and all six are Strings. Swapping id, ask_user_id or
     * advice_id therefore compiles but sends wrong values.
     */
    public AnswerQuestionReq(String id, String ask_user_id, String advice_id, String content, String luname, String img_url) {
        this.id = id;
        this.ask_user_id = ask_user_id;
        this.advice_id = advice_id;
        this.content = content;
        this.luname = luname;
        this.img_url = img_url;
    }
}
