/*
 * Request for /api/saveCaseType1 that sends id, caseid and caseName and expects SaveCaseResp.
 */
package cn.ralrazo.qwpl.entity.req;

import cn.ralrazo.qwpl.entity.resp.SaveCaseResp;

import com.litesuits.http.annotation.HttpUri;

@HttpUri("/api/saveCaseType1")
public class SaveCaseReq extends Req<SaveCaseResp> {

    public String id;

    public String caseid;

    public String caseName;

    public SaveCaseReq(String id, String caseid, String caseName) {
        this.id=id;
        this.caseid=caseid;
        this.caseName=caseName;
    }

}
