/*
 * Implements Api over the network: each method that calls liteHttp.executeAsync builds a request
 * object, queues it on one shared LiteHttp client, and turns the client's callbacks into calls on
 * the caller's Api.Listener. A reply counts as success only when its status field is 200, with a
 * few methods adding or relaxing that rule. On success the payload, usually the data field, goes
 * to listener.onSuccess. Any other status, and any HttpException, goes to listener.onFailure as a
 * user-facing message plus a detail string, and some methods also bracket the call with onStart
 * and onEnd. The class is a lazily built singleton whose static Context, captured on first
 * creation, is later used for image loading, string resources and push alias/tag setup. After
 * phone login and after saving case types, the returned Lawyer is passed to reqConfigJiguang so
 * push tags follow the lawyer's case types.
 */
package cn.ralrazo.qwpl.data.source.remote;

import android.content.Context;
import android.widget.ImageView;

import cn.ralrazo.qwpl.R;
import cn.ralrazo.qwpl.config.Config;
import cn.ralrazo.qwpl.data.Api;
import cn.ralrazo.qwpl.entity.Lawyer;
import cn.ralrazo.qwpl.entity.req.AnswerQuestionReq;
import cn.ralrazo.qwpl.entity.req.AnswerThreeLimitReq;
import cn.ralrazo.qwpl.entity.req.AnsweredQuestionReq;
import cn.ralrazo.qwpl.entity.req.BindWeChatReq;
import cn.ralrazo.qwpl.entity.req.CaseReq;
import cn.ralrazo.qwpl.entity.req.ConsultReq;
import cn.ralrazo.qwpl.entity.req.DutyQuestionReq;
import cn.ralrazo.qwpl.entity.req.EvaluateReq;
import cn.ralrazo.qwpl.entity.req.FeedbackReq;
import cn.ralrazo.qwpl.entity.req.FindPwdReq;
import cn.ralrazo.qwpl.entity.req.HotcaseReq;
import cn.ralrazo.qwpl.entity.req.ImgNoticeReq;
import cn.ralrazo.qwpl.entity.req.IsDutyReq;
import cn.ralrazo.qwpl.entity.req.LawsCaseReq;
import cn.ralrazo.qwpl.entity.req.LawyerProtocolReq;
import cn.ralrazo.qwpl.entity.req.LoginByWxReq;
import cn.ralrazo.qwpl.entity.req.LoginReq;
import cn.ralrazo.qwpl.entity.req.MyQuestionUnreadCountReq;
import cn.ralrazo.qwpl.entity.req.NewsReq;
import cn.ralrazo.qwpl.entity.req.NoticeReq;
import cn.ralrazo.qwpl.entity.req.ProblemAnswerReq;
import cn.ralrazo.qwpl.entity.req.QuestionClaimReq;
import cn.ralrazo.qwpl.entity.req.QuestionIsClaimReq;
import cn.ralrazo.qwpl.entity.req.QuestionOneReq;
import cn.ralrazo.qwpl.entity.req.QuestionReq;
import cn.ralrazo.qwpl.entity.req.RankHelpReq;
import cn.ralrazo.qwpl.entity.req.RankReq;
import cn.ralrazo.qwpl.entity.req.ReadNoticeReq;
import cn.ralrazo.qwpl.entity.req.RegisterReq;
import cn.ralrazo.qwpl.entity.req.SaveCaseReq;
import cn.ralrazo.qwpl.entity.req.SendSMSReq;
import cn.ralrazo.qwpl.entity.req.ServerPhoneReq;
import cn.ralrazo.qwpl.entity.req.TextNoticeReq;
import cn.ralrazo.qwpl.entity.req.UnReadNoticeCountReq;
import cn.ralrazo.qwpl.entity.req.UnReadNoticeReq;
import cn.ralrazo.qwpl.entity.req.UntreatedQuestionReq;
import cn.ralrazo.qwpl.entity.req.VerifySMSReq;
import cn.ralrazo.qwpl.entity.resp.AnswerQuestionResp;
import cn.ralrazo.qwpl.entity.resp.AnswerThreeLimitResp;
import cn.ralrazo.qwpl.entity.resp.BindWeChatResp;
import cn.ralrazo.qwpl.entity.resp.CaseResp;
import cn.ralrazo.qwpl.entity.resp.ConsultResp;
import cn.ralrazo.qwpl.entity.resp.DutyQuestionResp;
import cn.ralrazo.qwpl.entity.resp.EvaluateResp;
import cn.ralrazo.qwpl.entity.resp.FeedbackResp;
import cn.ralrazo.qwpl.entity.resp.FindPwdResp;
import cn.ralrazo.qwpl.entity.resp.HotcaseResp;
import cn.ralrazo.qwpl.entity.resp.ImgNoticeResp;
import cn.ralrazo.qwpl.entity.resp.IsDutyResp;
import cn.ralrazo.qwpl.entity.resp.LawsCaseResp;
import cn.ralrazo.qwpl.entity.resp.LawyerProtocolResp;
import cn.ralrazo.qwpl.entity.resp.LawyerResp;
import cn.ralrazo.qwpl.entity.resp.LoginResp;
import cn.ralrazo.qwpl.entity.resp.MyQuestionUnreadCountResp;
import cn.ralrazo.qwpl.entity.resp.NewsResp;
import cn.ralrazo.qwpl.entity.resp.NoticeResp;
import cn.ralrazo.qwpl.entity.resp.ProblemAnswerResp;
import cn.ralrazo.qwpl.entity.resp.QuestionOneResp;
import cn.ralrazo.qwpl.entity.resp.QuestionResp;
import cn.ralrazo.qwpl.entity.resp.RankHelpResp;
import cn.ralrazo.qwpl.entity.resp.RankResp;
import cn.ralrazo.qwpl.entity.resp.ReadNoticeResp;
import cn.ralrazo.qwpl.entity.resp.RegisterResp;
import cn.ralrazo.qwpl.entity.resp.SaveCaseResp;
import cn.ralrazo.qwpl.entity.resp.SendSMSResp;
import cn.ralrazo.qwpl.entity.resp.ServerPhoneResp;
import cn.ralrazo.qwpl.entity.resp.TextNoticeResp;
import cn.ralrazo.qwpl.entity.resp.UnReadNoticeCountResp;
import cn.ralrazo.qwpl.entity.resp.UnReadNoticeResp;
import cn.ralrazo.qwpl.entity.resp.VerifySMSResp;
import cn.ralrazo.qwpl.util.Log;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.Gson;
import com.litesuits.http.LiteHttp;
import com.litesuits.http.data.GsonImpl;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.impl.huc.HttpUrlClient;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.AbstractRequest;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.content.multi.FilePart;
import com.litesuits.http.request.content.multi.MultipartBody;
import com.litesuits.http.request.content.multi.StringPart;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

/**
 * Methods that call liteHttp.executeAsync return as soon as the request is queued; the outcome
 * reaches the listener later through the HttpListener overrides, so no result exists when the
 * method returns. The two image methods likewise hand work to Picasso and return at once.
 */
public class RemoteApi implements Api {
    /**
     * Used only by the two-argument Log.d calls in reqNews; every other log call in this class
     * uses the one-argument form.
     */
    public static final String TAG = "RemoteApi";
    /**
     * Volatile so that a thread reading it in the unsynchronized first check of getIstance sees a
     * fully published reference; it stays null until getIstance is first called.
     */
    private static volatile RemoteApi instance;
    /**
     * One client shared by every request; built once in the constructor, so its base URL, timeouts
     * and default method apply to all calls made through it.
     */
    private LiteHttp liteHttp;
    /**
     * Static and assigned only inside the block that creates the singleton; reqImage,
     * reqServerPhone and reqConfigJiguang read it, so getIstance must have run before those are
     * used.
     */
    private static Context mContext;

    /**
     * Double-checked locking: the outer null test keeps later calls free of the lock, and the
     * inner test stops two threads that both saw null from each building a client. Only the
     * context given to the call that actually creates the instance is stored; contexts passed on
     * any later call are ignored.
     */
    public static RemoteApi getIstance(Context context) {
        if (instance == null) {
            synchronized (RemoteApi.class) {
                if (instance == null) {
                    instance = new RemoteApi(context);
                    mContext = context;
                }
            }
        }
        return instance;
    }

    /**
     * Request paths resolve against Config.BASE_URL and JSON replies are converted into the
     * response classes through Gson. Debug output follows Config.DEBUG, statistics are on, and
     * network detection before sending is off. Socket and connect timeouts are each 50 × 1000 =
     * 50,000 ms. Requests that set no method go out as POST.
     */
    private RemoteApi(Context context) {
        liteHttp = LiteHttp.build(context)
                .setHttpClient(new HttpUrlClient()).setJsonConvertor(new GsonImpl())
                .setBaseUrl(Config.BASE_URL).setDebugged(Config.DEBUG)
                .setDoStatistics(true).setDetectNetwork(false).setUserAgent("Mozilla/5.0 (...)")
                .setSocketTimeout(50 * 1000)    // 50s
                .setConnectTimeout(50 * 1000)
                .setDefaultHttpMethod(HttpMethods.Post)
                .create();
    }

    /**
     * Unlike most methods here, a transport failure passes the exception's own message as the user
     * text instead of the fixed retry text. The listener never receives onStart or onEnd from this
     * request. The cancel, retry, redirect and end overrides only log or defer to the base
     * handler.
     */
    @Override
    public void reqNews(int offset, int count, final Api.Listener listener) {
        Log.d(TAG, "reqNews");
        liteHttp.executeAsync(new NewsReq(offset, count)
                .setHttpListener(new HttpListener<NewsResp>() {
                    @Override
                    public void onStart(AbstractRequest<NewsResp> request) {
                        // Logs the request's string form when it starts, so the offset and count
                        // sent can be checked in debug output.
                        Log.d(TAG, request.reqToString());
                    }

                    @Override
                    public void onSuccess(NewsResp newsResp, Response<NewsResp> response) {
                        Log.d(TAG, "onSuccess");
                        // Only status 200 forwards the data field. Any other status reports
                        // failure with the fixed "request failed, please retry later" text and the
                        // whole reply's string form as detail.
                        if (newsResp.status == 200) {
                            listener.onSuccess(newsResp.data);
                        } else {
                            listener.onFailure("请求数据失败, 请稍后重试", newsResp.toString());
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, Response<NewsResp> response) {
                        // The detail string is the raw body text the client holds for this
                        // response.
                        listener.onFailure(e.getMessage(), response.getRawString());
                    }

                    @Override
                    public void onCancel(NewsResp newsResp, Response<NewsResp> response) {
                        Log.d(TAG, "onCancel: " + response.toString());
                    }

                    @Override
                    public void onRetry(AbstractRequest<NewsResp> request, int countSum, int countLeft) {
                        super.onRetry(request, countSum, countLeft);
                    }

                    @Override
                    public void onRedirect(AbstractRequest<NewsResp> request, int countSum, int countLeft) {
                        super.onRedirect(request, countSum, countLeft);
                    }

                    @Override
                    public void onEnd(Response<NewsResp> response) {
                        super.onEnd(response);
                    }
                })
        );
    }

    /**
     * Follows the status-200 rule, but a transport failure shows the fixed retry text rather than
     * the exception message. No onStart or onEnd reaches the listener, so a caller showing a
     * loading state must clear it in its success and failure handlers.
     */
    @Override
    public void reqRank(final Api.Listener listener) {  // 排行榜
        liteHttp.executeAsync(new RankReq().setHttpListener(new HttpListener<RankResp>() {
            @Override
            public void onSuccess(RankResp rankResp, Response<RankResp> response) {
                // The base handler runs first; the status check then decides which single listener
                // callback fires for this reply, onSuccess or onFailure.
                super.onSuccess(rankResp, response);
                if (rankResp.status == 200) {
                    listener.onSuccess(rankResp.data);
                } else {
                    listener.onFailure("请求数据失败, 请稍后重试", rankResp.toString());
                }
            }

            @Override
            public void onFailure(HttpException e, Response<RankResp> response) {
                super.onFailure(e, response);
                listener.onFailure("请求数据失败, 请稍后重试", response.getRawString());
            }
        }));
    }

    /**
     * Same handling as reqRank: status 200 forwards data, anything else and any transport failure
     * report the fixed retry text.
     */
    @Override
    public void reqConsult(final Api.Listener listener) {  // 今日咨询
        liteHttp.executeAsync(new ConsultReq()
                .setHttpListener(new HttpListener<ConsultResp>() {
                    @Override
                    public void onSuccess(ConsultResp consultResp, Response<ConsultResp> response) {
                        super.onSuccess(consultResp, response);
                        if (consultResp.status == 200) {
                            listener.onSuccess(consultResp.data);
                        } else {
                            listener.onFailure("请求数据失败, 请稍后重试", consultResp.toString());
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, Response<ConsultResp> response) {
                        super.onFailure(e, response);
                        listener.onFailure("请求数据失败, 请稍后重试", response.getRawString());
                    }
                })
        );

    }

    /**
     * Takes no parameters and follows the reqRank pattern: the data field on status 200, the fixed
     * retry text otherwise.
     */
    @Override
    public void reqTextNotice(final Api.Listener listener) {
        liteHttp.executeAsync(new TextNoticeReq().setHttpListener(new HttpListener<TextNoticeResp>() {
            @Override
            public void onSuccess(TextNoticeResp textNoticeResp, Response<TextNoticeResp> response) {
                super.onSuccess(textNoticeResp, response);
                if (textNoticeResp.status == 200) {
                    listener.onSuccess(textNoticeResp.data);
                } else {
                    listener.onFailure("请求数据失败, 请稍后重试", textNoticeResp.toString());
                }
            }

            @Override
            public void onFailure(HttpException e, Response<TextNoticeResp> response) {
                super.onFailure(e, response);
                listener.onFailure("请求数据失败, 请稍后重试", response.getRawString());
            }
        }));
    }

    /**
     * On a non-200 reply the server's own msg field becomes the user text, where the earlier list
     * requests use fixed text; the reply's string form is the detail. Transport failures still use
     * the fixed retry text.
     */
    @Override
    public void reqUnReadCountNotice(String id, final Api.Listener listener) {
        liteHttp.executeAsync(new UnReadNoticeCountReq(id).setHttpListener(new HttpListener<UnReadNoticeCountResp>() {
            @Override
            public void onSuccess(UnReadNoticeCountResp resp, Response<UnReadNoticeCountResp> response) {
                super.onSuccess(resp, response);
                if (resp.status == 200) {
                    listener.onSuccess(resp.data);
                } else {
                    listener.onFailure(resp.msg, resp.toString());
                }
            }

            @Override
            public void onFailure(HttpException e, Response<UnReadNoticeCountResp> response) {
                super.onFailure(e, response);
                listener.onFailure("请求数据失败, 请稍后重试", response.getRawString());
            }
        }));
    }

    /**
     * Sends both ids to ReadNoticeReq; reply handling is the same as reqUnReadCountNotice, with
     * the server msg shown on a non-200 status.
     */
    @Override
    public void reqReadNotice(String id, String ln_id, final Api.Listener listener) {
        liteHttp.executeAsync(new ReadNoticeReq(id, ln_id).setHttpListener(new HttpListener<ReadNoticeResp>() {
            @Override
            public void onSuccess(ReadNoticeResp resp, Response<ReadNoticeResp> response) {
                super.onSuccess(resp, response);
                if (resp.status == 200) {
                    listener.onSuccess(resp.data);
                } else {
                    listener.onFailure(resp.msg, resp.toString());
                }
            }

            @Override
            public void onFailure(HttpException e, Response<ReadNoticeResp> response) {
                super.onFailure(e, response);
                listener.onFailure("请求数据失败, 请稍后重试", response.getRawString());
            }
        }));
    }

    /**
     * This overload sends only the id and gives the listener no onStart or onEnd, unlike the paged
     * overload below that shares the same reply type.
     */
    @Override
    public void reqNotice(String id, final Api.Listener listener) {
        liteHttp.executeAsync(new NoticeReq(id).setHttpListener(new HttpListener<NoticeResp>() {
            @Override
            public void onSuccess(NoticeResp resp, Response<NoticeResp> response) {
                super.onSuccess(resp, response);
                if (resp.status == 200) {
                    listener.onSuccess(resp.data);
                } else {
                    listener.onFailure(resp.msg, resp.toString());
                }
            }

            @Override
            public void onFailure(HttpException e, Response<NoticeResp> response) {
                super.onFailure(e, response);
                listener.onFailure("请求数据失败, 请稍后重试", response.getRawString());
            }
        }));
    }

    /**
     * Brackets the call with listener.onStart("") and listener.onEnd(""). onEnd is forwarded from
     * the client's end callback rather than from the result handlers, so the listener receives it
     * however the request finished.
     */
    @Override
    public void reqNotice(String id, long offset, long count, final Api.Listener listener) {   // 公告
        liteHttp.executeAsync(new NoticeReq(id, offset, count).setHttpListener(new HttpListener<NoticeResp>() {
            @Override
            public void onStart(AbstractRequest<NoticeResp> request) {
                super.onStart(request);
                // An empty string is passed because this method has nothing to report at start;
                // the listener uses it only as a signal.
                listener.onStart("");
            }

            @Override
            public void onSuccess(NoticeResp resp, Response<NoticeResp> response) {
                super.onSuccess(resp, response);
                if (resp.status == 200) {
                    listener.onSuccess(resp.data);
                } else {
                    listener.onFailure(resp.msg, resp.toString());
                }
            }

            @Override
            public void onFailure(HttpException e, Response<NoticeResp> response) {
                super.onFailure(e, response);
                listener.onFailure("请求数据失败, 请稍后重试", response.getRawString());
            }

            @Override
            public void onEnd(Response<NoticeResp> response) {
                super.onEnd(response);
                listener.onEnd("");
            }
        }));
    }

    /**
     * Same bracketing as the paged reqNotice: onStart and onEnd with empty strings, the data field
     * on status 200, the server msg otherwise.
     */
    @Override
    public void reqUnReadNotice(String id, final Api.Listener listener) {  // 未读公告
        liteHttp.executeAsync(new UnReadNoticeReq(id).setHttpListener(new HttpListener<UnReadNoticeResp>() {
            @Override
            public void onStart(AbstractRequest<UnReadNoticeResp> request) {
                super.onStart(request);
                listener.onStart("");
            }

            @Override
            public void onSuccess(UnReadNoticeResp resp, Response<UnReadNoticeResp> response) {
                super.onSuccess(resp, response);
                if (resp.status == 200) {
                    listener.onSuccess(resp.data);
                } else {
                    listener.onFailure(resp.msg, resp.toString());
                }
            }

            @Override
            public void onFailure(HttpException e, Response<UnReadNoticeResp> response) {
                super.onFailure(e, response);
                listener.onFailure("请求数据失败, 请稍后重试", response.getRawString());
            }

            @Override
            public void onEnd(Response<UnReadNoticeResp> response) {
                super.onEnd(response);
                listener.onEnd("");
            }
        }));
    }

    /**
     * Takes no parameters; status 200 forwards data, and every failure path uses the fixed retry
     * text.
     */
    @Override
    public void reqImgNotice(final Api.Listener listener) {  // 轮播图
        liteHttp.executeAsync(new ImgNoticeReq().setHttpListener(new HttpListener<ImgNoticeResp>() {
            @Override
            public void onSuccess(ImgNoticeResp imgNoticeResp, Response<ImgNoticeResp> response) {
                super.onSuccess(imgNoticeResp, response);
                if (imgNoticeResp.status == 200) {
                    listener.onSuccess(imgNoticeResp.data);
                } else {
                    listener.onFailure("请求数据失败, 请稍后重试", imgNoticeResp.toString());
                }
            }

            @Override
            public void onFailure(HttpException e, Response<ImgNoticeResp> response) {
                super.onFailure(e, response);
                listener.onFailure("请求数据失败, 请稍后重试", response.getRawString());
            }
        }));
    }

    /**
     * Treats an empty list as failure. A reply with status 200 and a data list of size 0 reaches
     * the listener as onFailure with the retry text, not as onSuccess with an empty list, so a
     * caller paging with offset and count sees failure once no more items come back. onEnd passes
     * the response's charset name rather than an empty string.
     */
    @Override
    public void reqHotcase(Boolean hotcase, long offset, long count, final Api.Listener listener) {  // 热门案例
        liteHttp.executeAsync(new HotcaseReq(hotcase, offset, count).setHttpListener(new HttpListener<HotcaseResp>() {
            @Override
            public void onSuccess(HotcaseResp hotcaseResp, Response<HotcaseResp> response) {
                super.onSuccess(hotcaseResp, response);
                if (hotcaseResp.status == 200 && hotcaseResp.data.size() != 0) {
                    listener.onSuccess(hotcaseResp.data);
                } else {
                    listener.onFailure("请求数据失败, 请稍后重试", hotcaseResp.toString());
                }
            }

            @Override
            public void onFailure(HttpException e, Response<HotcaseResp> response) {
                super.onFailure(e, response);
                listener.onFailure("请求数据失败, 请稍后重试", response.getRawString());
            }

            @Override
            public void onEnd(Response<HotcaseResp> response) {
                super.onEnd(response);
                listener.onEnd(response.getCharSet());
            }
        }));
    }



    /**
     * The onStart override only calls the base handler, so this request sends no onStart or onEnd
     * to the listener.
     */
    @Override
    public void reqCaseAnswer(String askId, final Api.Listener listener) {
        liteHttp.executeAsync(new CaseReq(askId).setHttpListener(new HttpListener<CaseResp>() {
            @Override
            public void onStart(AbstractRequest<CaseResp> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(CaseResp caseResp, Response<CaseResp> response) {
                super.onSuccess(caseResp, response);
                if (caseResp.status == 200) {
                    listener.onSuccess(caseResp.data);
                } else {
                    listener.onFailure("请求数据失败, 请稍后重试", caseResp.toString());
                }
            }

            @Override
            public void onFailure(HttpException e, Response<CaseResp> response) {
                super.onFailure(e, response);
                listener.onFailure("请求数据失败, 请稍后重试", response.getRawString());
            }
        }));
    }

    /**
     * The four strings are passed unchanged into EvaluateReq; any non-200 reply shows the fixed
     * retry text, not the server msg.
     */
    @Override
    public void reqEvaluate(String advice_id, String give_up, String degree_heat, String opposition, final Api.Listener listener) {
        liteHttp.executeAsync(new EvaluateReq(advice_id, give_up, degree_heat, opposition).setHttpListener(new HttpListener<EvaluateResp>() {
            @Override
            public void onSuccess(EvaluateResp resp, Response<EvaluateResp> response) {
                super.onSuccess(resp, response);
                if (resp.status == 200) {
                    listener.onSuccess(resp.data);
                } else {
                    listener.onFailure("请求数据失败, 请稍后重试", resp.toString());
                }
            }

            @Override
            public void onFailure(HttpException e, Response<EvaluateResp> response) {
                super.onFailure(e, response);
                listener.onFailure("请求数据失败, 请稍后重试", response.getRawString());
            }
        }));
    }

    /**
     * Here listener.onEnd("") is sent from inside onSuccess and onFailure rather than from an
     * onEnd override, so it always follows the result callback directly on the same call path.
     * onStart comes from the client's start callback.
     */
    @Override
    public void reqLawsCaseType(final Api.Listener listener) {
        liteHttp.executeAsync(new LawsCaseReq().setHttpListener(new HttpListener<LawsCaseResp>() {
            @Override
            public void onStart(AbstractRequest<LawsCaseResp> request) {
                super.onStart(request);
                listener.onStart("");
            }

            @Override
            public void onSuccess(LawsCaseResp resp, Response<LawsCaseResp> response) {
                super.onSuccess(resp, response);
                if (resp.status == 200) {
                    listener.onSuccess(resp.data);
                } else {
                    listener.onFailure("请求数据失败, 请稍后重试", resp.toString());
                }
                listener.onEnd("");
            }

            @Override
            public void onFailure(HttpException e, Response<LawsCaseResp> response) {
                super.onFailure(e, response);
                listener.onFailure("请求数据失败, 请稍后重试", response.getRawString());
                listener.onEnd("");
            }
        }));
    }

    /**
     * Same flow as the no-argument overload; the type string is the only extra value given to
     * LawsCaseReq.
     */
    @Override
    public void reqLawsCaseType(String type, final Api.Listener listener) {
        liteHttp.executeAsync(new LawsCaseReq(type).setHttpListener(new HttpListener<LawsCaseResp>() {
            @Override
            public void onStart(AbstractRequest<LawsCaseResp> request) {
                super.onStart(request);
                listener.onStart("");
            }

            @Override
            public void onSuccess(LawsCaseResp resp, Response<LawsCaseResp> response) {
                super.onSuccess(resp, response);
                if (resp.status == 200) {
                    listener.onSuccess(resp.data);
                } else {
                    listener.onFailure("请求数据失败, 请稍后重试", resp.toString());
                }
                listener.onEnd("");
            }

            @Override
            public void onFailure(HttpException e, Response<LawsCaseResp> response) {
                super.onFailure(e, response);
                listener.onFailure("请求数据失败, 请稍后重试", response.getRawString());
                listener.onEnd("");
            }
        }));
    }

    /**
     * After a 200 reply the data goes first to the listener and then to reqConfigJiguang, so push
     * alias and tags are rebuilt from the saved case types. Because of that order, an exception
     * thrown by listener.onSuccess would stop the push setup from running. onEnd("") follows the
     * result in both handlers.
     */
    @Override
    public void reqSaveCaseType(String id, String caseid, String caseName, final Api.Listener listener) {
        liteHttp.executeAsync(new SaveCaseReq(id, caseid, caseName).setHttpListener(new HttpListener<SaveCaseResp>() {
            @Override
            public void onStart(AbstractRequest<SaveCaseResp> request) {
                super.onStart(request);
                listener.onStart("");
            }

            @Override
            public void onSuccess(SaveCaseResp resp, Response<SaveCaseResp> response) {
                super.onSuccess(resp, response);
                if (resp.status == 200) {
                    listener.onSuccess(resp.data);
                    reqConfigJiguang(resp.data);
                } else {
                    listener.onFailure("请求数据失败, 请稍后重试", resp.toString());
                }
                listener.onEnd("");
            }

            @Override
            public void onFailure(HttpException e, Response<SaveCaseResp> response) {
                super.onFailure(e, response);
                listener.onFailure("请求数据失败, 请稍后重试", response.getRawString());
                listener.onEnd("");
            }
        }));
    }

    /**
     * On status 200 the whole reply object, not a data field, is handed to listener.onSuccess, so
     * the caller reads what it needs from ServerPhoneResp itself. The busy message comes from the
     * string resources through the static context.
     */
    @Override
    public void reqServerPhone(final Api.Listener listener) {
        liteHttp.executeAsync(new ServerPhoneReq().setHttpListener(new HttpListener<ServerPhoneResp>() {
            @Override
            public void onSuccess(ServerPhoneResp serverPhoneResp, Response<ServerPhoneResp> response) {
                super.onSuccess(serverPhoneResp, response);
                if (serverPhoneResp.status == 200) {
                    if (serverPhoneResp == null) {
                        listener.onFailure(mContext.getString(R.string.server_phone_busy), "客服电话 is null, 请在后台设置");
                    } else {
                        listener.onSuccess(serverPhoneResp);
                    }
                } else {
                    listener.onFailure("请求数据失败, 请稍后重试", serverPhoneResp.toString());
                }
            }

            @Override
            public void onFailure(HttpException e, Response<ServerPhoneResp> response) {
                super.onFailure(e, response);
                listener.onFailure("请求数据失败, 请稍后重试", response.getRawString());
            }
        }));
    }

    @Override
    public void reqQuestionAnwsered(String id, long offset, long count, final Api.Listener listener) {

    }

    /**
     * onStart receives the request's reqToString text instead of an empty string. Non-200 replies
     * show the server msg, and onEnd("") is sent from the client's end callback.
     */
    @Override
    public void reqQuestionOne(String advice_id, final Api.Listener listener) {
        liteHttp.executeAsync(new QuestionOneReq(advice_id).setHttpListener(new HttpListener<QuestionOneResp>() {
            @Override
            public void onStart(AbstractRequest<QuestionOneResp> request) {
                super.onStart(request);
                listener.onStart(request.reqToString());
            }
            @Override
            public void onSuccess(QuestionOneResp resp, Response<QuestionOneResp> response) {
                super.onSuccess(resp, response);
                if (resp.status == 200) {
                    listener.onSuccess(resp.data);
                } else {
                    listener.onFailure(resp.msg, resp.toString());
                }
            }

            @Override
            public void onFailure(HttpException e, Response<QuestionOneResp> response) {
                super.onFailure(e, response);
                listener.onFailure("请求数据失败, 请稍后重试", response.getRawString());
            }

            @Override
            public void onEnd(Response<QuestionOneResp> response) {
                super.onEnd(response);
                listener.onEnd("");
            }
        }));
    }

    /**
     * The paged question list for one type id: offset and count go into QuestionReq. Reply
     * handling matches reqQuestionOne.
     */
    @Override
    public void reqQuestion(String typId, long offset, long count, final Api.Listener listener) {
        liteHttp.executeAsync(new QuestionReq(typId, offset, count).setHttpListener(new HttpListener<QuestionResp>() {
            @Override
            public void onStart(AbstractRequest<QuestionResp> request) {
                super.onStart(request);
                listener.onStart(request.reqToString());
            }
            @Override
            public void onSuccess(QuestionResp resp, Response<QuestionResp> response) {
                super.onSuccess(resp, response);
                if (resp.status == 200) {
                    listener.onSuccess(resp.data);
                } else {
                    listener.onFailure(resp.msg, resp.toString());
                }
            }

            @Override
            public void onFailure(HttpException e, Response<QuestionResp> response) {
                super.onFailure(e, response);
                listener.onFailure("请求数据失败, 请稍后重试", response.getRawString());
            }

            @Override
            public void onEnd(Response<QuestionResp> response) {
                super.onEnd(response);
                listener.onEnd("");
            }
        }));
    }

    /**
     * Parses into QuestionResp, the same reply class as reqQuestion, so every question list
     * reaches the listener in one data shape. onStart gets request.toString() here rather than
     * reqToString().
     */
    @Override
    public void reqUntreatedQuestion(String id, long offset, long count, final Api.Listener listener) {
        liteHttp.executeAsync(new UntreatedQuestionReq(id, offset, count).setHttpListener(new HttpListener<QuestionResp>() {
            @Override
            public void onStart(AbstractRequest<QuestionResp> request) {
                super.onStart(request);
                listener.onStart(request.toString());
            }

            @Override
            public void onSuccess(QuestionResp resp, Response<QuestionResp> response) {
                super.onSuccess(resp, response);
                if (resp.status == 200) {
                    listener.onSuccess(resp.data);
                } else {
                    listener.onFailure(resp.msg, resp.toString());
                }
            }

            @Override
            public void onFailure(HttpException e, Response<QuestionResp> response) {
                super.onFailure(e, response);
                listener.onFailure("请求数据失败, 请稍后重试", response.getRawString());
            }

            @Override
            public void onEnd(Response<QuestionResp> response) {
                super.onEnd(response);
                listener.onEnd("");
            }
        }));
    }



    /**
     * Same shape as reqUntreatedQuestion; only the request class differs, and the reply is parsed
     * into QuestionResp.
     */
    @Override
    public void reqAnsweredQuestion(String id, long offset, long count, final Api.Listener listener) {
        liteHttp.executeAsync(new AnsweredQuestionReq(id, offset, count).setHttpListener(new HttpListener<QuestionResp>() {
            @Override
            public void onStart(AbstractRequest<QuestionResp> request) {
                super.onStart(request);
                listener.onStart(request.toString());
            }

            @Override
            public void onSuccess(QuestionResp resp, Response<QuestionResp> response) {
                super.onSuccess(resp, response);
                if (resp.status == 200) {
                    listener.onSuccess(resp.data);
                } else {
                    listener.onFailure(resp.msg, resp.toString());
                }
            }

            @Override
            public void onFailure(HttpException e, Response<QuestionResp> response) {
                super.onFailure(e, response);
                listener.onFailure("请求数据失败, 请稍后重试", response.getRawString());
            }

            @Override
            public void onEnd(Response<QuestionResp> response) {
                super.onEnd(response);
                listener.onEnd("");
            }
        }));
    }

    // 三种问答列表的问答详情
    @Override
    public void reqProblemAnswer(String id, final Api.Listener listener) {
        // Sends only the record id. The server msg is shown on a non-200 status, and no start or
        // end callback reaches the listener.
        liteHttp.executeAsync(new ProblemAnswerReq(id).setHttpListener(new HttpListener<ProblemAnswerResp>() {
            @Override
            public void onSuccess(ProblemAnswerResp resp, Response<ProblemAnswerResp> response) {
                super.onSuccess(resp, response);
                if (resp.status == 200) {
                    listener.onSuccess(resp.data);
                } else {
                    listener.onFailure(resp.msg, resp.toString());
                }
            }

            @Override
            public void onFailure(HttpException e, Response<ProblemAnswerResp> response) {
                super.onFailure(e, response);
                listener.onFailure("请求数据失败, 请稍后重试", response.getRawString());
            }
        }));
    }

    /**
     * The six strings go unchanged into AnswerQuestionReq. onStart carries the request's
     * reqToString text and onEnd carries response.toString(), so the listener gets descriptive
     * strings at both ends.
     */
    @Override
    public void reqAnswerQuestion(String id, String ask_user_id, String advice_id,
                                  String content, String luname, String img_url, final Api.Listener listener) {
        liteHttp.executeAsync(new AnswerQuestionReq(id, ask_user_id, advice_id, content, luname, img_url)
                .setHttpListener(new HttpListener<AnswerQuestionResp>() {
                    @Override
                    public void onStart(AbstractRequest<AnswerQuestionResp> request) {
                        super.onStart(request);
                        listener.onStart(request.reqToString());
                    }

                    @Override
                    public void onSuccess(AnswerQuestionResp resp, Response<AnswerQuestionResp> response) {
                        super.onSuccess(resp, response);
                        if (resp.status == 200) {
                            listener.onSuccess(resp.data);
                        } else {
                            listener.onFailure(resp.msg, resp.toString());
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, Response<AnswerQuestionResp> response) {
                        super.onFailure(e, response);
                        listener.onFailure("请求数据失败, 请稍后重试", response.getRawString());
                    }

                    @Override
                    public void onEnd(Response<AnswerQuestionResp> response) {
                        super.onEnd(response);
                        listener.onEnd(response.toString());
                    }
                }));
    }

    /**
     * On a non-200 status the reply's data field, not its string form, is passed as the failure
     * detail next to the server msg. onEnd carries the raw body text.
     */
    @Override
    public void reqRegister(String phone, String pwd, final Api.Listener listener) {
        liteHttp.executeAsync(new RegisterReq(phone, pwd).setHttpListener(new HttpListener<RegisterResp>() {
            @Override
            public void onStart(AbstractRequest<RegisterResp> request) {
                super.onStart(request);
                listener.onStart(request.toString());
            }

            @Override
            public void onSuccess(RegisterResp resp, Response<RegisterResp> response) {
                super.onSuccess(resp, response);
                if (resp.status == 200) {
                    listener.onSuccess(resp.data);
                } else {
                    listener.onFailure(resp.msg, resp.data);
                }
            }

            @Override
            public void onFailure(HttpException e, Response<RegisterResp> response) {
                super.onFailure(e, response);
                listener.onFailure("请求数据失败, 请稍后重试", response.getRawString());
            }

            @Override
            public void onEnd(Response<RegisterResp> response) {
                super.onEnd(response);
                listener.onEnd(response.getRawString());
            }
        }));
    }

    /**
     * The four values go into BindWeChatReq. Failure reporting mirrors reqRegister: the server msg
     * with the data field as detail, and the raw body at onEnd.
     */
    @Override
    public void reqBindWeChat(String phone, String unionid, String nickname, String headimgurl, final Api.Listener listener) {
        liteHttp.executeAsync(new BindWeChatReq(phone, unionid, nickname, headimgurl).setHttpListener(new HttpListener<BindWeChatResp>() {
            @Override
            public void onStart(AbstractRequest<BindWeChatResp> request) {
                super.onStart(request);
                listener.onStart(request.toString());
            }

            @Override
            public void onSuccess(BindWeChatResp resp, Response<BindWeChatResp> response) {
                super.onSuccess(resp, response);
                if (resp.status == 200) {
                    listener.onSuccess(resp.data);
                } else {
                    listener.onFailure(resp.msg, resp.data);
                }
            }

            @Override
            public void onFailure(HttpException e, Response<BindWeChatResp> response) {
                super.onFailure(e, response);
                listener.onFailure("请求数据失败, 请稍后重试", response.getRawString());
            }

            @Override
            public void onEnd(Response<BindWeChatResp> response) {
                super.onEnd(response);
                listener.onEnd(response.getRawString());
            }
        }));
    }


    /**
     * The try block covers the status check, listener.onSuccess and reqConfigJiguang. An exception
     * from any of them, such as the listener throwing, becomes onFailure with the retry text and
     * the exception message, so a caller can see onSuccess followed by onFailure. A transport
     * failure of any kind shows the "account or password incorrect, please retry" text.
     */
    @Override
    public void reqLogin(String phone, String pwd, final Api.Listener listener) {
        liteHttp.executeAsync(new LoginReq(phone, pwd).setHttpListener(new HttpListener<LoginResp>() {
            @Override
            public void onStart(AbstractRequest<LoginResp> request) {
                super.onStart(request);
                listener.onStart(request.toString());
            }

            @Override
            public void onSuccess(LoginResp resp, Response<LoginResp> response) {
                super.onSuccess(resp, response);
                try {
                    if (resp.status == 200) {
                        listener.onSuccess(resp.data);
                        // Registers the logged-in lawyer for push only after the listener has
                        // received the data.
                        reqConfigJiguang(resp.data);
                    } else {
                        listener.onFailure(resp.msg, response.getRawString());
                    }
                } catch (Exception e) {
                    listener.onFailure("请求数据失败, 请稍后重试", e.getMessage());
                }
            }

            @Override
            public void onFailure(HttpException e, Response<LoginResp> response) {
                super.onFailure(e, response);
                listener.onFailure("账号或者密码不正确, 请重试 !", response.getRawString());
            }

            @Override
            public void onEnd(Response<LoginResp> response) {
                super.onEnd(response);
                listener.onEnd(response.getRawString());
            }
        }));
    }

    /**
     * Status 200 forwards data, and status 100 calls listener.onSuccess(null). The listener must
     * therefore treat a null payload as a distinct outcome, while any other status reports the
     * server msg. Unlike phone login, no push configuration follows a successful reply.
     */
    @Override
    public void reqLogin(String unionid, final Api.Listener listener) {     // 微信登录
        liteHttp.executeAsync(new LoginByWxReq(unionid).setHttpListener(new HttpListener<LoginResp>() {
            @Override
            public void onStart(AbstractRequest<LoginResp> request) {
                super.onStart(request);
                listener.onStart(request.toString());
            }

            @Override
            public void onSuccess(LoginResp resp, Response<LoginResp> response) {
                super.onSuccess(resp, response);
                try {
                    if (resp.status == 200) {
                        listener.onSuccess(resp.data);
                    } else if (resp.status == 100) {
                        listener.onSuccess(null);
                    } else {
                        listener.onFailure(resp.msg, response.getRawString());
                    }
                } catch (Exception e) {
                    listener.onFailure("请求数据失败, 请稍后重试", e.getMessage());
                }
            }

            @Override
            public void onFailure(HttpException e, Response<LoginResp> response) {
                super.onFailure(e, response);
                listener.onFailure("账号或者密码不正确, 请重试 !", response.getRawString());
            }

            @Override
            public void onEnd(Response<LoginResp> response) {
                super.onEnd(response);
                listener.onEnd(response.getRawString());
            }
        }));
    }

    /**
     * Same try/catch and failure texts as phone login, but a 200 reply only forwards data without
     * configuring push.
     */
    @Override
    public void reqFindPwd(String phone, String pwd, final Api.Listener listener) {
        liteHttp.executeAsync(new FindPwdReq(phone, pwd).setHttpListener(new HttpListener<FindPwdResp>() {
            @Override
            public void onStart(AbstractRequest<FindPwdResp> request) {
                super.onStart(request);
                listener.onStart(request.toString());
            }

            @Override
            public void onSuccess(FindPwdResp resp, Response<FindPwdResp> response) {
                super.onSuccess(resp, response);
                try {
                    if (resp.status == 200) {
                        listener.onSuccess(resp.data);
                    } else {
                        listener.onFailure(resp.msg, response.getRawString());
                    }
                } catch (Exception e) {
                    listener.onFailure("请求数据失败, 请稍后重试", e.getMessage());
                }
            }

            @Override
            public void onFailure(HttpException e, Response<FindPwdResp> response) {
                super.onFailure(e, response);
                listener.onFailure("账号或者密码不正确, 请重试 !", response.getRawString());
            }

            @Override
            public void onEnd(Response<FindPwdResp> response) {
                super.onEnd(response);
                listener.onEnd(response.getRawString());
            }
        }));
    }

    /**
     * Takes no parameters. Status 200 forwards data; otherwise the server msg is shown with the
     * reply's string form as detail.
     */
    @Override
    public void reqRankHelp(final Api.Listener listener) {
        liteHttp.executeAsync(new RankHelpReq().setHttpListener(new HttpListener<RankHelpResp>() {
            @Override
            public void onSuccess(RankHelpResp resp, Response<RankHelpResp> response) {
                super.onSuccess(resp, response);
                if (resp.status == 200) {
                    listener.onSuccess(resp.data);
                } else {
                    listener.onFailure(resp.msg, resp.toString());
                }
            }

            @Override
            public void onFailure(HttpException e, Response<RankHelpResp> response) {
                super.onFailure(e, response);
                listener.onFailure("请求数据失败, 请稍后重试", response.getRawString());
            }
        }));
    }

    /**
     * Like reqServerPhone, the whole IsDutyResp object goes to onSuccess, so the caller reads its
     * fields directly rather than a data field.
     */
    @Override
    public void reqIsDuty(String id, final Api.Listener listener) {
        liteHttp.executeAsync(new IsDutyReq(id).setHttpListener(new HttpListener<IsDutyResp>() {
            @Override
            public void onSuccess(IsDutyResp resp, Response<IsDutyResp> response) {
                super.onSuccess(resp, response);
                if (resp.status == 200) {
                    listener.onSuccess(resp);
                } else {
                    listener.onFailure(resp.msg, resp.toString());
                }
            }

            @Override
            public void onFailure(HttpException e, Response<IsDutyResp> response) {
                super.onFailure(e, response);
                listener.onFailure("请求数据失败, 请稍后重试", response.getRawString());
            }
        }));
    }

    /**
     * Offset and count are ints here, where the other paged methods take longs. onStart gets
     * reqToString() and onEnd gets response.toString().
     */
    @Override
    public void reqDutyQuestion(String id, int offset, int count, final Api.Listener listener) {
        liteHttp.executeAsync(new DutyQuestionReq(id, offset, count).setHttpListener(new HttpListener<DutyQuestionResp>() {
            @Override
            public void onStart(AbstractRequest<DutyQuestionResp> request) {
                super.onStart(request);
                listener.onStart(request.reqToString());
            }

            @Override
            public void onSuccess(DutyQuestionResp resp, Response<DutyQuestionResp> response) {
                super.onSuccess(resp, response);
                if (resp.status == 200) {
                    //成功
                    listener.onSuccess(resp.data);
                } else {
                    listener.onFailure(resp.msg, resp.toString());
                }
            }

            @Override
            public void onFailure(HttpException e, Response<DutyQuestionResp> response) {
                super.onFailure(e, response);
                listener.onFailure("请求数据失败, 请稍后重试", response.getRawString());
            }

            @Override
            public void onEnd(Response<DutyQuestionResp> response) {
                super.onEnd(response);
                listener.onEnd(response.toString());
            }
        }));
    }

    /**
     * Builds its own StringRequest against the caller-supplied url instead of a typed request
     * class, so the reply arrives as text and is parsed with Gson in onSuccess. Form fields and up
     * to three image files are sent as one multipart body.
     */
    @Override
    public void reqLawyerCert(String url, String id, String lawyer_num, String lawyer_name,
                              String unit, String good_field, String sex, String lawyer_card,
                              String city, String casetype_id, String years_practice,
                              String url_img, String year_photo, String page_photo,
                              String introduce, final Api.Listener listener) {
        // The listener is attached first; the request is queued only at the end of this method,
        // after the body is set.
        StringRequest postRequest = (StringRequest) new StringRequest(url).setMethod(HttpMethods.Post)
                .setHttpListener(new HttpListener<String>(true, false, true) {
            @Override
            public void onStart(AbstractRequest<String> request) {
                super.onStart(request);
                listener.onStart("");
            }

            @Override
            public void onUploading(AbstractRequest<String> request, long total, long len) {
                // Logs the two progress counters the client reports while the multipart body is
                // sent; nothing is forwarded to the listener.
                Log.d("File upload: " + total +" : " + len);
            }

            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                Log.d("onSuccess-----> " + s);
                // Parsing happens here because the request yields plain text. Malformed JSON, or a
                // body that parses to null, ends in the catch and reports the "save failed" text
                // with the exception message. A parsed reply with a non-200 status shows its msg
                // with an empty detail.
                try {
                    Gson gson = new Gson();
                    LawyerResp lawyerResp = gson.fromJson(s, LawyerResp.class);
                    if (lawyerResp.status == 200) {
                        listener.onSuccess(lawyerResp.data);
                    } else {
                        listener.onFailure(lawyerResp.msg, "");
                    }
                } catch (Exception e) {
                    Log.e(e.getMessage());
                    listener.onFailure("保存失败", e.getMessage());
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                Log.d("HttpException-----> " + e.getMessage());
                // The exception message itself is the user text here, and the detail is empty.
                listener.onFailure(e.getMessage(), "");
            }

            @Override
            public void onEnd(Response<String> response) {
                // Skips the base handler and signals the listener that the request has finished,
                // whatever its result.
                listener.onEnd("");
            }
        });


        // Ten text parts are added unconditionally in a fixed order; years_practice is optional
        // and added only when it is non-null.
        MultipartBody body = new MultipartBody();
        body.addPart(new StringPart("id", id));
        body.addPart(new StringPart("lawyer_num", lawyer_num));
        body.addPart(new StringPart("lawyer_name", lawyer_name));
        body.addPart(new StringPart("unit", unit));
        body.addPart(new StringPart("good_field",  good_field));
        body.addPart(new StringPart("sex", sex));
        body.addPart(new StringPart("lawyer_card", lawyer_card));
        body.addPart(new StringPart("city", city));
        body.addPart(new StringPart("casetype_id", casetype_id));
        body.addPart(new StringPart("introduce", introduce));
        if (years_practice != null) {
            body.addPart(new StringPart("years_practice", years_practice));
        }

        // Each photo path is attached only when it is non-null and names an existing file, always
        // labelled image/jpeg. A missing file is left out of the upload rather than failing the
        // call; for example, a url_img path to a deleted file sends the form without a url_img
        // part.
        if (url_img != null) {
            File file = new File(url_img);
            if (file.exists()) {
                body.addPart(new FilePart("url_img", file, "image/jpeg"));
            }
        }
        if (year_photo != null) {
            File file = new File(year_photo);
            if (file.exists()) {
                body.addPart(new FilePart("year_photo", file, "image/jpeg"));
            }
        }
        if (page_photo != null) {
            File file = new File(page_photo);
            if (file.exists()) {
                body.addPart(new FilePart("page_photo", file, "image/jpeg"));
            }
        }


        // Attaches the finished body and queues the request; the method returns before the upload
        // starts.
        postRequest.setHttpBody(body);
        liteHttp.executeAsync(postRequest);
    }

    /**
     * The try/catch and failure texts follow the login methods, including the "account or password
     * incorrect" text on any transport failure.
     */
    @Override
    public void reqMyQuestionUnreadCount(String id, final Api.Listener listener) {
        liteHttp.executeAsync(new MyQuestionUnreadCountReq(id).setHttpListener(new HttpListener<MyQuestionUnreadCountResp>() {
            @Override
            public void onSuccess(MyQuestionUnreadCountResp resp, Response<MyQuestionUnreadCountResp> response) {
                super.onSuccess(resp, response);
                try {
                    if (resp.status == 200) {
                        listener.onSuccess(resp.data);
                    } else {
                        listener.onFailure(resp.msg, response.getRawString());
                    }
                } catch (Exception e) {
                    listener.onFailure("请求数据失败, 请稍后重试", e.getMessage());
                }
            }

            @Override
            public void onFailure(HttpException e, Response<MyQuestionUnreadCountResp> response) {
                super.onFailure(e, response);
                listener.onFailure("账号或者密码不正确, 请重试 !", response.getRawString());
            }
        }));
    }

    /**
     * Relative paths are resolved by plain concatenation: for url "upload/a.jpg" Picasso loads
     * Config.BASE_URL + "upload/a.jpg", with no separator added. Any url starting with "http",
     * including "https", is used as is. url must be non-null because startsWith is called on it.
     * Loading uses the static context and fills imageView asynchronously.
     */
    @Override
    public void reqImage(String url, ImageView imageView, boolean isRound) {
        String s = url;
        if (!url.startsWith("http")) {
            s = Config.BASE_URL + url;
        }

        RequestCreator rc = Picasso.with(mContext).load(s);
        // Rounding is applied as a Picasso transformation built with the values 15 and 15, before
        // the image is delivered into the view.
        if (isRound) {
            rc.transform(new RoundedCornersTransformation(15, 15));
        }
        rc.into(imageView);
    }

    /**
     * Same URL resolution and rounding as the three-argument overload, but the image is also
     * resized to width by height pixels before being placed in the view.
     */
    @Override
    public void reqImage(String url, ImageView imageView, int width, int height, boolean isRound) {
        String s = url;
        if (!url.startsWith("http")) {
            s = Config.BASE_URL + url;
        }
        RequestCreator rc = Picasso.with(mContext).load(s);
        if (isRound) {
            rc.transform(new RoundedCornersTransformation(15, 15));
        }
        rc.resize(width, height).into(imageView);
    }

    /**
     * On success the reply's msg, not a data field, goes to onSuccess. On a non-200 status msg is
     * used as both the user text and the detail.
     */
    @Override
    public void reqAnswerThreeLimit(String advices_id, String phone, final Api.Listener listener) {
        liteHttp.executeAsync(new AnswerThreeLimitReq(advices_id, phone)
                .setHttpListener(new HttpListener<AnswerThreeLimitResp>() {
                    @Override
                    public void onSuccess(AnswerThreeLimitResp resp, Response<AnswerThreeLimitResp> response) {
                        super.onSuccess(resp, response);
                        if (resp.status == 200) {
                            listener.onSuccess(resp.msg);
                        } else {
                            listener.onFailure(resp.msg, resp.msg);
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, Response<AnswerThreeLimitResp> response) {
                        super.onFailure(e, response);
                        listener.onFailure("请求数据失败, 请稍后重试", response.getRawString());
                    }
                }));
    }

    /**
     * Takes no parameters; data on status 200, otherwise msg as both the text and the detail.
     */
    @Override
    public void reqLawyerProtocol(final Api.Listener listener) {
        liteHttp.executeAsync(new LawyerProtocolReq()
                .setHttpListener(new HttpListener<LawyerProtocolResp>() {
                    @Override
                    public void onSuccess(LawyerProtocolResp resp, Response<LawyerProtocolResp> response) {
                        super.onSuccess(resp, response);
                        if (resp.status == 200) {
                            listener.onSuccess(resp.data);
                        } else {
                            listener.onFailure(resp.msg, resp.msg);
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, Response<LawyerProtocolResp> response) {
                        super.onFailure(e, response);
                        listener.onFailure("请求数据失败, 请稍后重试", response.getRawString());
                    }
                }));
    }

    /**
     * Does nothing for a null lawyer. Otherwise the lawyer's phone becomes the push alias, and its
     * comma-separated case type ids become the push tags.
     */
    @Override
    public void reqConfigJiguang(Lawyer lawyer) {
        if (lawyer != null) {
            Set<String> tag = new HashSet<>();
            // A HashSet removes duplicates: "2,5,2" yields the tags {"2","5"}. A null or empty
            // casetype_id leaves the set empty, but the alias is still registered. Java's split
            // drops trailing empty strings, so "2," gives {"2"}, while ",2" keeps an empty-string
            // tag.
            if (lawyer.casetype_id != null && !lawyer.casetype_id.equals("")) {
                String[] ss = lawyer.casetype_id.split(",");
                for (String s :  ss) {
                    tag.add(s);
                }
            }
            
            // Hands the alias and tag set to the push SDK with the static context; the callback
            // only logs the result code, alias and tags, and nothing reaches any Api.Listener.
            JPushInterface.setAliasAndTags(mContext, lawyer.phone, tag, new TagAliasCallback() {
                @Override
                public void gotResult(int responseCode, String alias, Set<String> tags) {
                    Log.d("极光推送配置： " + responseCode + " - Alias:" + alias + " - Tag:" + Arrays.toString(tags.toArray(new String[tags.size()])));
                }
            });
        }
    }

    /**
     * Passes true as the second SendSMSReq argument, where reqSendFindPwdSMS passes false; the two
     * methods are otherwise identical. On failure the server msg is used as both the text and the
     * detail.
     */
    @Override
    public void reqSendSMS(String phone, final Api.Listener listener) {
        liteHttp.executeAsync(new SendSMSReq(phone, true)
                .setHttpListener(new HttpListener<SendSMSResp>() {
                    @Override
                    public void onSuccess(SendSMSResp resp, Response<SendSMSResp> response) {
                        super.onSuccess(resp, response);
                        if (resp.status == 200) {
                            listener.onSuccess(resp.data);
                        } else {
                            listener.onFailure(resp.msg, resp.msg);
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, Response<SendSMSResp> response) {
                        super.onFailure(e, response);
                        listener.onFailure("请求数据失败, 请稍后重试", response.getRawString());
                    }
                }));
    }

    /**
     * Same as reqSendSMS except for the false flag given to SendSMSReq.
     */
    @Override
    public void reqSendFindPwdSMS(String phone, final Api.Listener listener) {
        liteHttp.executeAsync(new SendSMSReq(phone, false)
                .setHttpListener(new HttpListener<SendSMSResp>() {
                    @Override
                    public void onSuccess(SendSMSResp resp, Response<SendSMSResp> response) {
                        super.onSuccess(resp, response);
                        if (resp.status == 200) {
                            listener.onSuccess(resp.data);
                        } else {
                            listener.onFailure(resp.msg, resp.msg);
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, Response<SendSMSResp> response) {
                        super.onFailure(e, response);
                        listener.onFailure("请求数据失败, 请稍后重试", response.getRawString());
                    }
                }));
    }

    /**
     * Both codes go unchanged into VerifySMSReq. Status 200 forwards data; otherwise msg is used
     * as both the text and the detail.
     */
    @Override
    public void reqVerifySMSCode(String code, String SMSCode, final Api.Listener listener) {
        liteHttp.executeAsync(new VerifySMSReq(code, SMSCode)
                .setHttpListener(new HttpListener<VerifySMSResp>() {
                    @Override
                    public void onSuccess(VerifySMSResp resp, Response<VerifySMSResp> response) {
                        super.onSuccess(resp, response);
                        if (resp.status == 200) {
                            listener.onSuccess(resp.data);
                        } else {
                            listener.onFailure(resp.msg, resp.msg);
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, Response<VerifySMSResp> response) {
                        super.onFailure(e, response);
                        listener.onFailure("请求数据失败, 请稍后重试", response.getRawString());
                    }
                }));
    }

    /**
     * Sends the id and content through FeedbackReq, with the same msg-based failure reporting as
     * the SMS methods.
     */
    @Override
    public void reqFeedback(String id, String content, final Api.Listener listener) {
        liteHttp.executeAsync(new FeedbackReq(id, content)
                .setHttpListener(new HttpListener<FeedbackResp>() {
                    @Override
                    public void onSuccess(FeedbackResp resp, Response<FeedbackResp> response) {
                        super.onSuccess(resp, response);
                        if (resp.status == 200) {
                            listener.onSuccess(resp.data);
                        } else {
                            listener.onFailure(resp.msg, resp.msg);
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, Response<FeedbackResp> response) {
                        super.onFailure(e, response);
                        listener.onFailure("请求数据失败, 请稍后重试", response.getRawString());
                    }
                }));
    }

    /**
     * The reply is parsed with AnswerThreeLimitResp, the class reqAnswerThreeLimit uses, but here
     * its data field, not msg, goes to onSuccess.
     */
    @Override
    public void reqQuestionClaim(String advices_id, String phone, final Api.Listener listener) {
        liteHttp.executeAsync(new QuestionClaimReq(advices_id, phone)
                .setHttpListener(new HttpListener<AnswerThreeLimitResp>() {
                    @Override
                    public void onSuccess(AnswerThreeLimitResp resp, Response<AnswerThreeLimitResp> response) {
                        super.onSuccess(resp, response);
                        if (resp.status == 200) {
                            listener.onSuccess(resp.data);
                        } else {
                            listener.onFailure(resp.msg, resp.msg);
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, Response<AnswerThreeLimitResp> response) {
                        super.onFailure(e, response);
                        listener.onFailure("请求数据失败, 请稍后重试", response.getRawString());
                    }
                }));
    }

    /**
     * Same reply class and handling as reqQuestionClaim; only the request class,
     * QuestionIsClaimReq, differs.
     */
    @Override
    public void reqQuestionIsClaim(String advices_id, String phone, final Api.Listener listener) {
        liteHttp.executeAsync(new QuestionIsClaimReq(advices_id, phone)
                .setHttpListener(new HttpListener<AnswerThreeLimitResp>() {
                    @Override
                    public void onSuccess(AnswerThreeLimitResp resp, Response<AnswerThreeLimitResp> response) {
                        super.onSuccess(resp, response);
                        if (resp.status == 200) {
                            listener.onSuccess(resp.data);
                        } else {
                            listener.onFailure(resp.msg, resp.msg);
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, Response<AnswerThreeLimitResp> response) {
                        super.onFailure(e, response);
                        listener.onFailure("请求数据失败, 请稍后重试", response.getRawString());
                    }
                }));
    }
}
