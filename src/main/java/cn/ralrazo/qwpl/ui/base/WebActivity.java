/*
 * Shows one web page from the "url" extra in a WebView under a title bar. The left arrow finishes
 * the activity and the right button does nothing.
 */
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



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        //titleBar
        mTitleBarLayout = (TitleBarLayout)findViewById(R.id.activity_web_title_bar);
        mTitleBarLayout.setAdapter(new TitleBarLayout.Adapter(this, R.drawable.ic_arrows_left, TitleBarLayout.INVISIBLE_RIGHT,"资讯"));

        //web
        mBrowser = (WebView)findViewById(R.id.activity_web_browser);
        // The url is read only here, once per creation, from the intent that started the activity.
        mBrowser.loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * Use this instead of a plain Intent. The url travels as the intent's "url" extra, so an
     * activity the system restores loads the same page.
     */
    public static void startActivity(Context context, String url){
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void left(View v) {
        finish();
    }

    @Override
    public void right(View v) {

    }

}
