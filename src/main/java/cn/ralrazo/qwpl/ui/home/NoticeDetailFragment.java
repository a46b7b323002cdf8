/*
 * Shows one notice passed in through the arguments and, for answerable notices, lets the user open
 * the question behind it. newInstance stores the notice in the arguments, onCreate reads it back
 * into mNotice, and onCreateView fills the title, content and time from it, so onCreate must run
 * before the view is built. Each onStart sends a read report for the notice. The answer button
 * loads the linked question and opens AnswerProblemFragment2, and the back button returns to the
 * notices list.
 */
package cn.ralrazo.qwpl.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ralrazo.qwpl.R;
import cn.ralrazo.qwpl.data.Api;
import cn.ralrazo.qwpl.entity.Notice;
import cn.ralrazo.qwpl.entity.Problem;
import cn.ralrazo.qwpl.ui.base.BaseFragment;
import cn.ralrazo.qwpl.ui.view.TitleBarLayout;
import cn.ralrazo.qwpl.util.Log;

public class NoticeDetailFragment extends BaseFragment implements TitleBarLayout.OnClickListener, View.OnClickListener {
	@BindView(R.id.title)					TextView 	mTitle;
	@BindView(R.id.content)					TextView 	mContent;
	@BindView(R.id.input_answer_ll)			LinearLayout mInputAnswerll;
	@BindView(R.id.input_answer)         	TextView mInputAnswer;
	@BindView(R.id.time)					TextView mTime;

	/**
	 * Read from the arguments in onCreate; every later callback assumes it is non-null.
	 */
	private Notice	mNotice;

	/**
	 * The notice travels in the arguments, so a fragment the system rebuilds through the empty
	 * constructor gets it back in onCreate.
	 */
	public static NoticeDetailFragment newInstance(Notice ln) {
		Bundle args = new Bundle();
		args.putSerializable("notice", ln);
		NoticeDetailFragment nd = new NoticeDetailFragment();
		nd.setArguments(args);
		return nd;
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mNotice = (Notice) getArguments().getSerializable("notice");
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_notice_detail, container, false);
		ButterKnife.bind(this, view);
		setTitleAdapter(TitleBarLayout.newAdapter(this, R.drawable.ic_arrows_left, TitleBarLayout.INVISIBLE_RIGHT, "我的通知"));

		mTitle.setText(mNotice.ln_title);
		// Four tab characters in front of the content indent its first line.
		mContent.setText("\t\t\t\t"+mNotice.ln_conment);
		mTime.setText(mNotice.ln_dt);

		// Notices of any type other than "0" can be answered
		if (!mNotice.ln_type.equals("0")) {
			mInputAnswerll.setVisibility(View.VISIBLE);
			mInputAnswer.setOnClickListener(this);
		}
		return view;
	}

	@Override public void onStart() {
		super.onStart();
		hideNav();

		// Runs on every start, including each return to this screen, so one notice may be reported
		// as read more than once; success only logs the server reply.
		mApi.reqReadNotice(getUser().phone, mNotice.ln_id, new Api.Listener<String>(){
			@Override public void onSuccess(String data) {
				super.onSuccess(data);
				Log.d(data, "： 已读");
			}
		});
	}

	@Override public void onStop() {
		super.onStop();
		showNav();
	}

	@Override public void left(View v) {
		// getInstance hands back the shared list fragment, which keeps its rows and offset from
		// before.
		switchContent(this, NoticesFragment.getInstance(getUser()));
	}

	@Override public void right(View v) {}

	@Override public void onClick(View v) {
		if (v.getId() == R.id.input_answer) {
			// Loads the question by the notice's ln_aid, not its ln_id; on failure a toast shows
			// and this screen stays, and onEnd calls hideDialog.
			mApi.reqQuestionOne(mNotice.ln_aid, new Api.Listener<Problem>() {
				@Override public void onSuccess(Problem data) {
					super.onSuccess(data);
					AnswerProblemFragment2 fra = AnswerProblemFragment2.newInstance(data, NoticeDetailFragment.this);
					switchContent(NoticeDetailFragment.this, fra);
				}
				@Override public void onFailure(String error, String data) {
					super.onFailure(error, data);
					showToast("加载失败");
				}
				@Override public void onEnd(String result) {
					super.onEnd(result);
					hideDialog();
				}
			});
		}
	}
}
