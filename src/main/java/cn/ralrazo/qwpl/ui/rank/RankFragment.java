/*
 * Shows a leaderboard page, whose address comes from the API, in a WebView with a help button in
 * the title bar. initWebView sets up the WebView and then asks mApi for the leaderboard URL; the
 * success callback loads it and keeps it in mURL. Each finished page is compared with mURL: on the
 * entry page the nav is shown and the left image hidden, and on any linked page the left image
 * appears so left() can step back through WebView history. The help button fetches HTML through
 * mApi and shows it in a dialog.
 */
package cn.ralrazo.qwpl.ui.rank;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrazo.qwpl.R;
import cn.ralrazo.qwpl.data.Api;
import cn.ralrazo.qwpl.data.source.remote.RemoteApi;
import cn.ralrazo.qwpl.ui.base.BaseFragment;
import cn.ralrazo.qwpl.ui.view.TitleBarLayout;

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;
import org.sufficientlysecure.htmltextview.HtmlTextView;

public class RankFragment extends BaseFragment implements TitleBarLayout.OnClickListener {
    /**
     * Holds the leaderboard and every page opened from it, since links load in this same view.
     */
    private WebView mLeader;
    /**
     * URL returned by reqRank; null until that request succeeds, and used to tell the entry page
     * from linked pages.
     */
    private String mURL;

    public RankFragment() {
    }

    public static RankFragment newInstance() {
        RankFragment fragment = new RankFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_leaderboard, container, false);
        mLeader = (WebView) view.findViewById(R.id.leader);
        setTitleAdapter(new TitleBarLayout.Adapter(this,
                R.drawable.ic_arrows_left,
                R.drawable.ic_help,
                "排行榜"));
        initWebView(mLeader);
        return view;
    }

    /**
     * The left image starts hidden because the entry page needs no back arrow; mApi is assigned
     * here, so right() relies on onCreateView having run first.
     */
    private void initWebView(final WebView webView) {
        hideLeftImage();
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean handled = false;
                // Back is consumed only on key down and only when there is history; otherwise
                // returning false lets the event pass on.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK
                        && webView.canGoBack()) {
                    webView.goBack();
                    handled = true;
                }
                return handled;
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showProgressDialog("加载中");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideDialog();
                // Exact string equality: a page whose final URL differs from the reqRank value in
                // any character, for example after a redirect, is treated as a linked page.
                if (url.equals(mURL)) {
                    hideLeftImage();
                    showNav();
                } else {
                    showLeftImage();
                    hideNav();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps navigation inside this WebView,
                // so the history used by the back key and left() builds up.
                view.loadUrl(url);
                return true;
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        mApi = RemoteApi.getIstance(getContext());
        mApi.reqRank(new Api.Listener<String>() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                webView.loadUrl(data);
                mURL = data;
            }

            @Override
            public void onFailure(String error, String data) {
                // Failure only goes to the base listener: no page is loaded and mURL stays null.
                super.onFailure(error, data);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        showNav();
    }

    @Override
    public void left(View v) {
        // The left image is only shown on pages reached from the entry page, where there is
        // history to go back through.
        mLeader.goBack();
    }

    @Override
    public void right(View v) {
        // Only success is overridden; failures fall to the base Api.Listener behaviour.
        mApi.reqRankHelp(new Api.Listener<String>() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                showDialogByHtml("排行榜说明", data);
            }
        });
    }

    public void showDialogByHtml(String title, String html) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_dialog_html, null);
        HtmlTextView htmlView = (HtmlTextView) view.findViewById(R.id.html_text);
        htmlView.setMovementMethod(ScrollingMovementMethod.getInstance());
        // HtmlHttpImageGetter fetches img sources over HTTP into this text view, and the scrolling
        // movement method lets long help text scroll inside the dialog.
        htmlView.setHtml(html, new HtmlHttpImageGetter(htmlView));
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        // With a null listener the OK button just closes the dialog.
        builder.setPositiveButton("确定", null);
        builder.show();
    }
}
