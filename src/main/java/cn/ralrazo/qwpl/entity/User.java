/*
 * Holds a lawyer's profile much like Lawyer, but total and years_practice are ints and there is no
 * introduce field. Its only constructor takes 18 arguments, so every instance is built complete;
 * there is no empty constructor. The class is not Serializable, unlike Lawyer.
 */
package cn.ralrazo.qwpl.entity;

public class User {
    public String lawyer_num;
    /**
     * An int, so it defaults to 0 rather than null and cannot express a missing count.
     */
    public int total;              //总答疑数
    public String sex;          //性别
    public String url_img;      //头像
    public String insert_dt;
    public String page_photo;    //背景图片
    public String casetype_id;     //案件类型 -子类型
    public int years_practice;  //执业年限
    public String lawyer_name;  //律师 姓名
    public String phone;        //律师 手机号
    public String city;         //律师 城市
    public String good_field;   //律师 擅长领域
    public String pwd;
    public String id;
    public String unit;
    public String lawyer_card;
    public String state;
    public String year_photo;    //执业证照片


    /**
     * Parameter order differs from field order; years_practice is the tenth argument and total the
     * fifteenth, both ints, so passing them swapped compiles and silently exchanges the two
     * values.
     */
    public User(String id, String phone, String pwd, String state, String lawyer_num, String insert_dt,
                String lawyer_name, String unit, String good_field, int years_practice,
                String url_img, String sex, String lawyer_card, String city,
                int total, String casetype_id, String year_photo, String page_photo) {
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

    }

    /**
     * Prints the int fields and casetype_id without quotes and every other field quoted.
     */
    @Override
    public String toString() {
        return "User{" +
                "id='" + id + '\'' +
                ", phone='" + phone + '\'' +
                ", pwd='" + pwd + '\'' +
                ", state='" + state + '\'' +
                ", lawyer_num='" + lawyer_num + '\'' +
                ", insert_dt='" + insert_dt + '\'' +
                ", lawyer_name='" + lawyer_name + '\'' +
                ", unit='" + unit + '\'' +
                ", good_field='" + good_field + '\'' +
                ", years_practice=" + years_practice +
                ", url_img='" + url_img + '\'' +
                ", sex='" + sex + '\'' +
                ", lawyer_card='" + lawyer_card + '\'' +
                ", city='" + city + '\'' +
                ", total=" + total +
                ", casetype_id=" + casetype_id +
                ", year_photo='" + year_photo + '\'' +
                ", page_photo='" + page_photo + '\'' +
                '}';
    }
}
