/*
 * Full-screen page viewer: reads a URL and a title from the launching Intent, shows the title in a
 * TitleBarLayout whose left arrow finishes the activity, and loads the URL into the bound WebView.
 * ButterKnife.bind must run before initTitle, which uses the bound title bar.
 */
package cn.ralrazo.qwpl.ui.view;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ralrazo.qwpl.R;
import cn.ralrazo.qwpl.ui.base.BaseActivity;

public class H5Activity extends BaseActivity implements TitleBarLayout.OnClickListener {

    /**
     * Intent extra keys that callers use to pass the page address and its title.
     */
    public static final String URL = "url";
    public static final String TITLE = "title";

    @BindView(R.id.main_title)
    TitleBarLayout mTitleBar;
    @BindView(R.id.h5)
    WebView mH5;

    private String mUrl, mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);

        ButterKnife.bind(this);

        initArgs();

        initTitle();

        // Nothing is loaded when the extra is missing or empty, leaving the WebView blank.
        if (mUrl != null && !mUrl.equals("")) {
            mH5.loadUrl(mUrl);
        }
    }

    private void initTitle() {
        mTitleBar.setAdapter(TitleBarLayout.newAdapter(
                this,
                R.drawable.ic_arrows_left,
                TitleBarLayout.INVISIBLE_RIGHT,
                mTitle));
    }

    private void initArgs() {
        mUrl = getIntent().getStringExtra(URL);
        // A missing title becomes "" so the title bar never receives null.
        mTitle = getIntent().getStringExtra(TITLE) == null ? "" : getIntent().getStringExtra(TITLE);
    }

    @Override
    public void left(View v) {
        finish();
    }

    @Override
    public void right(View v) {

    }
}
