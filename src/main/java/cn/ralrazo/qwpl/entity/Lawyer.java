/*
 * Holds a lawyer's account and profile data as public String fields, built either empty or from a
 * 19-argument constructor, and printed in full by toString. It is Serializable, and
 * Api.reqConfigJiguang takes an instance of it. Numeric-looking values such as total and
 * years_practice stay Strings here, unlike User, which declares them int.
 */
package cn.ralrazo.qwpl.entity;

import java.io.Serializable;

public class Lawyer implements Serializable {
    public String year_photo;
    public String lawyer_num;
    public String total;
    public String sex;
    public String url_img;
    public String insert_dt;
    public String page_photo;
    public String casetype_id;
    public String lawyer_name;
    public String phone;
    public String city;
    public String good_field;
    public String years_practice;
    public String pwd;
    public String id;
    public String unit;
    public String introduce;
    public String lawyer_card;
    public String state;

    /**
     * Leaves every field null, for callers that fill fields one by one.
     */
    public Lawyer() {
    }

    /**
     * Parameters follow a different order from the field declarations; all are Strings, so a
     * swapped pair compiles silently and must be checked against this list.
     */
    public Lawyer(String id, String phone, String pwd, String state, String lawyer_num, String insert_dt,
                  String lawyer_name, String unit, String good_field, String years_practice,
                  String url_img, String sex, String lawyer_card, String city,
                  String total, String casetype_id, String year_photo, String page_photo, String introduce) {
        this.id = id;
        this.phone = phone;
        this.pwd = pwd;
        this.state = state;
        this.lawyer_num = lawyer_num;
        this.insert_dt = insert_dt;
        this.lawyer_name = lawyer_name;
        this.unit = unit;
        this.good_field = good_field;
        this.years_practice = years_practice;
        this.url_img = url_img;
        this.sex = sex;
        this.lawyer_card = lawyer_card;
        this.city = city;
        this.total = total;
        this.casetype_id = casetype_id;
        this.year_photo = year_photo;
        this.page_photo = page_photo;
        this.introduce = introduce;
    }

    /**
     * Lists all 19 fields in constructor order, each quoted, so a null field prints as 'null' and
     * cannot be told apart from the text null.
     */
    @Override
    public String toString() {
        return "Lawyer{" +
                "id='" + id + '\'' +
                ", phone='" + phone + '\'' +
                ", pwd='" + pwd + '\'' +
                ", state='" + state + '\'' +
                ", lawyer_num='" + lawyer_num + '\'' +
                ", insert_dt='" + insert_dt + '\'' +
                ", lawyer_name='" + lawyer_name + '\'' +
                ", unit='" + unit + '\'' +
                ", good_field='" + good_field + '\'' +
                ", years_practice='" + years_practice + '\'' +
                ", url_img='" + url_img + '\'' +
                ", sex='" + sex + '\'' +
                ", lawyer_card='" + lawyer_card + '\'' +
                ", city='" + city + '\'' +
                ", total='" + total + '\'' +
                ", casetype_id='" + casetype_id + '\'' +
                ", year_photo='" + year_photo + '\'' +
                ", page_photo='" + page_photo + '\'' +
                ", introduce='" + introduce + '\'' +
                '}';
    }
}
