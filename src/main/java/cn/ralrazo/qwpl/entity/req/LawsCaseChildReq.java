/*
 * Request for /api/casetypes that carries one type_id and expects LawsCaseChildResp. The toString
 * method prints only that field.
 */
package cn.ralrazo.qwpl.entity.req;

import cn.ralrazo.qwpl.entity.resp.LawsCaseChildResp;

import com.litesuits.http.annotation.HttpUri;

@HttpUri("/api/casetypes")
public class LawsCaseChildReq extends Req<LawsCaseChildResp> {

    public String type_id = null;

    public LawsCaseChildReq(String type_id) {
        this.type_id = type_id;
    }

    /**
     * Output looks like LawsCaseChildReq{type_id='x'}; a null type_id prints as 'null'.
     */
    @Override
    public String toString() {
        return "LawsCaseChildReq{" +
                "type_id='" + type_id + '\'' +
                '}';
    }
}
