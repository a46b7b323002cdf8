package cn.ralrazo.qwpl.data;

import android.widget.ImageView;

import cn.ralrazo.qwpl.entity.Lawyer;
import cn.ralrazo.qwpl.util.Log;

/**
 * Every request except reqConfigJiguang reports back through a Listener instead of returning a
 * value. reqConfigJiguang takes no listener, so its outcome never reaches the caller.
 */
public interface Api {
     /**
      * Shared tag for the default Listener callbacks, so all of their log lines can be filtered
      * together.
      */
     String TAG = "qwpl-Api";

    /**
     * 律师登录
     *
     * @param phone
     * @param pwd
     * @param listener
     */
     void reqLogin(String phone, String pwd, Listener listener);

    /**
     * 微信登录
     *
     * @param unionid
     * @param listener
     */
     void reqLogin(String unionid, Listener listener);

    /**
     * 微信登录绑定
     *
     * @param phone
     * @param unionid
     * @param nickname
     * @param headimgurl
     * @param listener
     */
     void reqBindWeChat(String phone, String unionid, String nickname, String headimgurl, Listener listener);

    /**
     * 注册
     *
     * @param phone
     * @param pwd
     * @param listener
     */
     void reqRegister(String phone, String pwd, Listener listener);

    /**
     * 获取图片公告
     *
     * @param listener
     */
     void reqImgNotice(Listener listener);

    ///=========================网聊律所=========================


    /**
     * 律所问题咨询：认领咨询问题 接单
     *
     * @param adviceId
     * @param lawyerId
     * @param listener
     */
     void reqQuestionClaim(String adviceId, String lawyerId, Listener listener);

    /**
     * 待答疑群
     *
     * @param typeId
     * @param pageindex 页码
     * @param pagesize  页大小
     * @param listener
     */
     void reqQuestion(String typeId, long pageindex, long pagesize, Listener listener);

    /**
     * 问题咨询：问题咨询，疑难大案,认领问题(共享的问题)
     *
     * @param adviceId
     * @param lawyerId
     * @param listener
     */
     void reqQuestionIsClaim(String adviceId, String lawyerId, Listener listener);

    /**
     * 律所问题咨询：获取咨询问题咨询  (回答过的）
     *
     * @param lawyerId
     * @param pageindex 页码
     * @param pagesize  页大小
     * @param listener
     */
     void reqQuestionAnwsered(String lawyerId, long pageindex, long pagesize, Listener listener);

    /**
     * 已回答的问题
     *
     * @param lawyerId
     * @param pageindex 页码
     * @param pagesize  页大小
     * @param listener
     */
     void reqAnsweredQuestion(String lawyerId, long pageindex, long pagesize, Listener listener);

    /**
     * 未处理的问题
     *
     * @param lawyerId
     * @param pageindex 页码
     * @param pagesize  页大小
     * @param listener
     */
     void reqUntreatedQuestion(String lawyerId, long pageindex, long pagesize, Listener listener);

    /**
     * 咨询
     *
     * @param listener
     */
     void reqConsult(Listener listener);

    /**
     * 获取类型
     *
     * @param listener
     */
     void reqLawsCaseType(Listener listener);

    /**
     * 获取子类型
     *
     * @param listener
     */
     void reqLawsCaseType(String idP, Listener listener);

    /**
     * 律师执业证登录认证
     *
     * @param url
     * @param id
     * @param lawyer_num
     * @param lawyer_name
     * @param unit
     * @param good_field
     * @param sex
     * @param lawyer_card
     * @param city
     * @param casetype_id
     * @param years_practice
     * @param url_img
     * @param year_photo
     * @param page_photo
     * @param introduce
     * @param listener
     */
     void reqLawyerCert(String url, String id, String lawyer_num,
                                   String lawyer_name, String unit, String good_field, String sex,
                                   String lawyer_card, String city, String casetype_id, String years_practice, String url_img,
                                   String year_photo, String page_photo, String introduce, Listener listener);

    /**
     * 律师回答问题
     *
     * @param id
     * @param ask_user_id
     * @param advice_id
     * @param content
     * @param luname
     * @param img_url
     * @param listener
     */
     void reqAnswerQuestion(String id, String ask_user_id, String advice_id, String content, String luname, String img_url, Listener listener);

    /**
     * 疑难问题咨询
     *
     * @param adviceId
     * @param listener
     */
     void reqProblemAnswer(String adviceId, Listener listener);

    /**
     * 咨询问题单
     *
     * @param adviceId
     * @param listener
     */
     void reqCaseAnswer(String adviceId, Listener listener);

    /**
     * q 文本消息公告
     *
     * @param listener
     */
     void reqTextNotice(Listener listener);

    /**
     * 查询律师未读消息
     *
     * @param lawyerId
     * @param listener
     */
     void reqUnReadNotice(String lawyerId, Listener listener);

    /**
     * 查询律师全部消息
     * @param lawyerId
     * @param listener
     */
     void reqNotice(String lawyerId, Listener listener);

    /**
     * 分页查询律师消息
     *
     * @param lawyerId
     * @param pageindex 页码
     * @param pagesize  页大小
     * @param listener
     */
     void reqNotice(String lawyerId, long pageindex, long pagesize, Listener listener);

     /**
      * Takes only the lawyer id and returns nothing directly; any count must come back through the
      * listener.
      */
     void reqUnReadCountNotice(String lawyerId, Listener listener);

    /**
     * 修改消息状态
     *
     * @param lawyerId
     * @param noticeId
     * @param listener
     */
     void reqReadNotice(String lawyerId, String noticeId, Listener listener);

    /**
     * 值班律师问题咨询
     *
     * @param dutyId
     * @param pageindex 页码
     * @param pagesize  页大小
     * @param listener
     */
     void reqDutyQuestion(String dutyId, int pageindex, int pagesize, Listener listener);
    ///=========================个人中心=========================


    /**
     * 是否值班
     *
     * @param dutyId
     * @param listener
     */
     void reqIsDuty(String dutyId, Listener listener);

    /**
     * 配置极光id
     *
     * @param lawyer
     */
     void reqConfigJiguang(Lawyer lawyer);

    /**
     * 反馈投诉
     *
     * @param id
     * @param content
     * @param listener
     */
     void reqFeedback(String id, String content, Listener listener);

    /**
     * 律师协议
     *
     * @param listener
     */
     void reqLawyerProtocol(Listener listener);

    /**
     * 单个问题详情
     *
     * @param adviceId
     * @param listener
     */
     void reqQuestionOne(String adviceId, Listener listener);

    /**
     * 服务专线
     *
     * @param listener
     */
     void reqServerPhone(Listener listener);

    /**
     * 三倍评价
     *
     * @param adviceId
     * @param giveUp
     * @param degreeHeat
     * @param opposition
     * @param listener
     */
     void reqEvaluate(String adviceId, String giveUp, String degreeHeat, String opposition, Listener listener);

    /**
     * 保存律师行业分类
     *
     * @param id
     * @param caseIds
     * @param caseNames
     * @param listener
     */
     void reqSaveCaseType(String id, String caseIds, String caseNames, Listener listener);

    /**
     * 判断律师是否已答题三次
     * @param adviceId
     * @param lawyerId
     * @param listener
     */
     void reqAnswerThreeLimit(String adviceId, String lawyerId, Listener listener);

    /**
     * 律师排行榜
     * @param listener
     */
     void reqRank(Listener listener);

    /**
     * 提问回答的排行帮助
     * @param listener
     */
     void reqRankHelp(Listener listener);

    /**
     * 疑难大案
     * @param hotcase
     * @param pageindex
     * @param pagesize
     * @param listener
     */
     void reqHotcase(Boolean hotcase,long pageindex, long pagesize, Listener listener);


    /**
     * 找回密码
     * @param phone
     * @param pwd
     * @param listener
     */
     void reqFindPwd(String phone, String pwd, Listener listener);

     /**
      * Takes only the phone number and pairs with reqVerifySMSCode, which is given the id this
      * request returns together with the received code.
      */
     void reqSendSMS(String phone, Listener listener);

    /**
     * 验证手机验证码
     * @param smsId
     * @param code
     * @param listener
     */
     void reqVerifySMSCode(String smsId, String code, Listener listener);

     //新闻
     void reqNews(int offset,int count,Listener listener);

    /**
     * 发送修改密码短信
     */
    void reqSendFindPwdSMS(String mobilePhone, Listener listener);

     /**
      * The listener receives the count as an Integer.
      */
     void reqMyQuestionUnreadCount(String lawyerId, Listener listener);

    /**
     * Every callback has a default body, so callers override only the ones they need. The
     * interface methods take a raw Listener, so T is unchecked and onSuccess receives whatever
     * type is passed in.
     */
    class Listener<T> {
        /**
         * 请求开始的提示语，比如开始加载显示加载提示等
         *
         * @param url
         */
        public void onStart(String url) {
            // Default only logs the url, so showing a loading hint needs an override.
            Log.d(Api.TAG, url);
        }

        /**
         * 请求进度显示
         *
         * @param url
         * @param total
         * @param cur
         */
        public void onLoading(String url, long total, long cur) {
        }

        /**
         * 上传时的数据进度
         *
         * @param url
         * @param total
         * @param cur
         */
        public void onUploading(String url, long total, long cur) {
        }

        /**
         * 请求失败
         *
         * @param error 错误信息
         * @param data  失败时的数据
         */
        public void onFailure(String error, String data) {
            // The message comes first here, unlike the other callbacks, which take the url first.
            Log.d(Api.TAG, error + "\n" + data);
        }

        /**
         * 请求成功
         *
         * @param data 成功返回的数据
         */
        public void onSuccess(T data) {
            // String concatenation prints a null data as "null" instead of throwing.
            Log.d(Api.TAG, "Success data: " + data);
        }

        /**
         * The default calls data.toString(), so a null data throws NullPointerException unless
         * this method is overridden.
         */
        public void onCancel(T data) {
            Log.d(Api.TAG, data.toString());
        }

        /**
         * 失败重连
         *
         * @param retry       请求
         * @param retryIndex  最大重连次数
         * @param retryAmount 当前重连次数
         */
        public void onRetry(String retry, int retryIndex, int retryAmount) {
            // retryIndex is logged as the maximum and retryAmount as the attempt count, which
            // follows the parameter docs rather than the names.
            Log.d(Api.TAG, retry + " - max: " + retryIndex + " - times: " + retryAmount);
        }

        /**
         * 请求结束时提示语
         *
         * @param url
         */
        public void onEnd(String url) {
            // Default only logs, so cleanup that must run after each request belongs in an
            // override.
            Log.d(Api.TAG, url);
        }

        /**
         * 重定向
         *
         * @param url
         * @param max
         * @param times
         */
        public void onRedirect(String url, int max, int times) {
        }
    }

    /**
     * Overload without the width and height arguments.
     */
    void reqImage(String url, ImageView iv, boolean flag);

    /**
     * width and height are the size the image is resized to.
     */
    void reqImage(String url, ImageView iv, int width, int height, boolean flag);

}
