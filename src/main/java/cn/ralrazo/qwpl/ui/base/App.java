/*
 * Sets up process-wide services in onCreate: the remote api, utilcode, Bugly crash reporting, the
 * WeChat API, JPush and Picasso's debug indicators. mApi and mWxapi are static so other classes,
 * such as LoginActivity.wechatLogin, read them directly; both stay null until onCreate runs.
 */
package cn.ralrazo.qwpl.ui.base;

import android.app.Application;
import android.content.Context;

import cn.ralrazo.qwpl.config.Config;
import cn.ralrazo.qwpl.data.Api;
import cn.ralrazo.qwpl.data.source.remote.RemoteApi;
import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.Utils;
import com.squareup.picasso.Picasso;
import com.tencent.bugly.Bugly;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class App extends Application {

    public static final String TAG = App.class.getSimpleName();

    public static IWXAPI mWxapi;
    public static Api mApi;


    @Override
    public void onCreate() {
        super.onCreate();

        mApi = RemoteApi.getIstance(getBaseContext());
        //utilcode init
        Utils.init(this);

        //bugly 错误收集系统
        Bugly.init(getApplicationContext(), "BUGLY_APP_ID", false);

        //注册weixin
        mWxapi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID", true);
        // createWXAPI only builds the handle, and registering it with the same app id here comes
        // before any sendReq.
        mWxapi.registerApp("WECHAT_APP_ID");

        //JPush
        JPushInterface.setDebugMode(Config.DEBUG);
        JPushInterface.init(App.this);

        //Setup Picasso indicator
        Picasso.with(getBaseContext())
            .setIndicatorsEnabled(Config.DEBUG);
    }

    public Api getApi(){
        return mApi;
    }

    public boolean isLogin() {
        // This is the same check as BaseActivity.isLogin and BaseFragment.isLogin. All of them
        // read the static Config.user, which BaseActivity.setUser writes.
        return Config.user != null;
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

}
