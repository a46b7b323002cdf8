package cn.ralrazo.qwpl.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;

import cn.ralrazo.qwpl.R;
import cn.ralrazo.qwpl.ui.view.TitleBarLayout;

public class WebActivity extends BaseActivity implements TitleBarLayout.OnClickListener{

    private Fragment mLastFrag;
    private TitleBarLayout mTitleBarLayout;
    private WebView mBrowser;
    /**
     * Static, so all instances load whichever url was set by the most recent startActivity call.
     */
    private static String WEB_URL;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        //titleBar
        mTitleBarLayout = (TitleBarLayout)findViewById(R.id.activity_web_title_bar);
        mTitleBarLayout.setAdapter(new TitleBarLayout.Adapter(this, R.drawable.ic_arrows_left, -1,"资讯"));

        //web
        mBrowser = (WebView)findViewById(R.id.activity_web_browser);
        mBrowser.loadUrl(WEB_URL);
    }

    /**
     * Use this instead of a plain Intent. The url travels only through WEB_URL, not as an extra.
     */
    public static void startActivity(Context content, String url){
        WEB_URL = url;
        Intent intent = new Intent(content, WebActivity.class);
        content.startActivity(intent);
    }

    @Override
    public void left(View v) {
        // The back arrow simply closes the page.
        finish();
    }

    @Override
    public void right(View v) {

    }

}
