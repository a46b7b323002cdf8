/*
 * Builds the /api/lawyerCert request from a Lawyer object, and the response is LawyerCertResp. The
 * constructor copies each text field unchanged. It turns the three image paths into File objects,
 * which LiteHttp's rich parameter model can send as files next to the String values.
 */
package cn.ralrazo.qwpl.entity.req;

import cn.ralrazo.qwpl.entity.Lawyer;
import cn.ralrazo.qwpl.entity.resp.LawyerCertResp;

import com.litesuits.http.annotation.HttpUri;

import java.io.File;
import java.io.FileNotFoundException;

@HttpUri("/api/lawyerCert")
public class LawyerCertReq extends Req<LawyerCertResp>{
    public String id;

    public String phone;
    public String pwd;
    public String state;
    public String lawyer_num;
    public String insert_dt;
    public String lawyer_name;
    public String unit;

    public String good_field;

    public String years_practice;

    /**
     * File rather than String, unlike the text fields; it is built from lawyer.url_img.
     */
    public File url_img;

    public String sex;

    public String lawyer_card;

    public String city;
    public String total;
    public String casetype_id;
    public File year_photo;
    public File page_photo;

    /**
     * Copies every field from lawyer. A null lawyer.url_img, year_photo or page_photo makes new
     * File throw NullPointerException. FileNotFoundException is declared, but nothing here throws it.
     */
    public LawyerCertReq(Lawyer lawyer) throws FileNotFoundException {
        // The lawyer argument is dereferenced at once, so a null lawyer throws
        // NullPointerException here, before any field is set.
        this.id = lawyer.id;
        this.phone = lawyer.phone;
        this.pwd = lawyer.pwd;
        this.state = lawyer.state;
        this.lawyer_num = lawyer.lawyer_num;
        this.insert_dt = lawyer.insert_dt;
        this.lawyer_name = lawyer.lawyer_name;
        this.unit = lawyer.unit;
        this.good_field = lawyer.good_field;
        this.years_practice = lawyer.years_practice;
        // new File only wraps the path string and does not touch disk, so a path to a missing file
        // is not detected in this constructor.
        this.url_img = new File(lawyer.url_img);
        this.sex = lawyer.sex;
        this.lawyer_card = lawyer.lawyer_card;
        this.city = lawyer.city;
        this.total = lawyer.total;
        this.casetype_id = lawyer.casetype_id;
        // Like url_img, year_photo and page_photo become File objects built from path strings held
        // on the Lawyer.
        this.year_photo = new File(lawyer.year_photo);
        this.page_photo = new File(lawyer.page_photo);

    }
}
