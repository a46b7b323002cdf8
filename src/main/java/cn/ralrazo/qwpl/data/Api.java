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
     * 自动登录
     *
     * @param listener
     */
     void reqLogin(String sessionId, Listener listener);

    /**
     * 微信登录绑定
     *
     * @param phone
     * @param pwd
     * @param openid
     * @param listener
     */
     void reqBindWeChat(String phone, String pwd, String openid, String unionid, Listener listener);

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
     * @param lawyerId
     * @param pageindex 页码
     * @param pagesize  页大小
     * @param listener
     */
     void reqQuestion(String lawyerId, long pageindex, long pagesize, Listener listener);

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
     * @param phone
     * @param pwd
     * @param lawyer_name
     * @param lawyer_num
     * @param unit
     * @param good_field
     * @param years_practice
     * @param url_img
     * @param sex
     * @param lawyer_card
     * @param city
     * @param casetype_id
     * @param year_photo
     * @param page_photo
     * @param introduce
     * @param listener
     */
     void reqLawyerCert(String phone, String pwd, String lawyer_name,
                                   String lawyer_num, String unit, String good_field, String years_practice,
                                   String url_img, String sex, String lawyer_card, String city, String casetype_id,
                                   String year_photo, String page_photo, String introduce, Listener listener);

    /**
     * 律师回答问题
     *
     * @param adviceId
     * @param userId
     * @param listener
     */
     void reqAnswerQuestion(String adviceId, String lawyerId, String replyConment, String imgUrl, String userId, String state, Listener listener);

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
     * @param noticeId
     * @param lawyerId
     * @param listener
     */
     void reqReadNotice(String noticeId, String lawyerId, Listener listener);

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
     * @param phoneStr
     * @param mTvContent
     * @param listener
     */
     void reqFeedback(String phoneStr, String mTvContent, Listener listener);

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
     * @param baseListener
     */
     void reqQuestionOne(String adviceId, Listener baseListener);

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
     * @param lawyerId
     * @param adviceId2
     * @param evaContent
     * @param listener
     */
     void reqEvaluate(String adviceId, String lawyerId, String adviceId2, String evaContent, Listener listener);

    /**
     * 保存律师行业分类
     *
     * @param parent0Id
     * @param parent1Id
     * @param parent2Id
     * @param listener
     */
     void reqSaveCaseType(String parent0Id, String parent1Id, String parent2Id, Listener listener);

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
     * @param isHistory
     * @param pageindex
     * @param pagesize
     * @param listener
     */
     void reqHotcase(Boolean isHistory,long pageindex, long pagesize, Listener listener);


    /**
     * 找回密码
     * @param phone
     * @param pwd
     * @param listener
     */
     void reqFindPwd(String phone, String pwd, Listener listener);

     /**
      * Takes only the phone number and pairs with reqVerifySMSCode, which is given the same phone
      * together with the received code.
      */
     void reqSendSMS(String phone, Listener listener);

    /**
     * 验证手机验证码
     * @param phone
     * @param code
     * @param listener
     */
     void reqVerifySMSCode(String phone, String code, Listener listener);

     //新闻
     void reqNews(int start,int end,Listener listener);

    /**
     * 发送修改密码短信
     */
    void reqSendFindPwdSMS(String mobilePhone, Listener listener);

     /**
      * If the result is a MyQuestionUnreadCount, its payload is typed String, so the count has to
      * be parsed before any arithmetic.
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
         * @param e   错误信息
         * @param url 失败时的数据
         */
        public void onFailure(String e, String url) {
            // The message comes before the url here, unlike the other callbacks, which take the
            // url first.
            Log.d(Api.TAG, e + "\n" + url);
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
     * Overload without the errorId and failId arguments.
     */
    void reqImage(String url, ImageView iv, boolean flag);

    /**
     * errorId and failId are int ids for the images used in the error and failure cases.
     */
    void reqImage(String url, ImageView iv, int errorId, int failId, boolean flag);

}
