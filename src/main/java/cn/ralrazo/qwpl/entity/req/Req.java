/*
 * Shared base of every request class here: it extends LiteHttp's HttpRichParamModel typed by
 * response E and adds the token field.
 */
package cn.ralrazo.qwpl.entity.req;

import com.litesuits.http.request.param.HttpRichParamModel;

public abstract class Req<E> extends HttpRichParamModel<E> {
    public String token = "YOUR_API_TOKEN";
}
