/*
 * Dialog listing quiz case types to choose from. show(list) copies the items into mDatas, which
 * also backs the list adapter, and opens the dialog. Rows whose parent_quiz_type_id is "0" draw as
 * headings, and all others as entries whose indicator follows isSelected. Taps and the confirm
 * button go to the SelectListener, and update redraws the rows after isSelected values change
 * elsewhere.
 */
package cn.ralrazo.qwpl.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import cn.ralrazo.qwpl.R;
import cn.ralrazo.qwpl.adapter.CommonAdapter;
import cn.ralrazo.qwpl.adapter.ViewHolder;
import cn.ralrazo.qwpl.entity.LawsCaseType;

import java.util.ArrayList;
import java.util.List;

public class SelectCaseTypeDialog extends Dialog {

    private SelectListener listener;
    private Button mSelected;
    /**
     * The same list instance is given to the adapter, so show refills it in place instead of
     * replacing it.
     */
    private List<LawsCaseType> mDatas = new ArrayList<LawsCaseType>();
    private CommonAdapter<LawsCaseType> mAdapter;
    public ListView mList;

    public SelectCaseTypeDialog(@NonNull Context context) {
        super(context);
        this.setContentView(R.layout.dialog_case_type);
        mList = (ListView) findViewById(R.id.caseTypes);
        mSelected = (Button) findViewById(R.id.selected);
        // A transparent window background leaves the layout's own drawing as the dialog's only
        // visible frame.
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Without a listener taps are ignored; heading rows are not filtered out, so a
                // tapped heading is reported too.
                if (listener != null) {
                    // For the item named "全部" (all) the reported name is quiz_type_info instead of
                    // quiz_type_name; the last argument is always true, whatever the item's
                    // isSelected.
                    if (mDatas.get(position).quiz_type_name.equals("全部")) {
                        listener.selected(position,
                                mDatas.get(position).id,
                                mDatas.get(position).quiz_type_info,
                                true);
                    } else {
                        listener.selected(position,
                                mDatas.get(position).id,
                                mDatas.get(position).quiz_type_name,
                                true);
                    }
                }
            }
        });
        mAdapter = new CommonAdapter<LawsCaseType>(getContext(), mDatas, R.layout.item_cast_type) {
            @Override
            public void convert(final ViewHolder helper, final LawsCaseType item) {
                // parent_quiz_type_id must be non-null here; "0" marks a heading, which shows only
                // the title view.
                if (item.parent_quiz_type_id.equals("0")) {
                    helper.setText(R.id.title, item.quiz_type_name);
                    helper.getView(R.id.title).setVisibility(View.VISIBLE);
                    helper.getView(R.id.typell).setVisibility(View.GONE);
                } else {
                    helper.setText(R.id.typeName, item.quiz_type_name);
                    helper.getView(R.id.title).setVisibility(View.GONE);
                    helper.getView(R.id.typell).setVisibility(View.VISIBLE);
                    // Exactly one of the two indicator views is visible: typeCbS when selected,
                    // typeCb otherwise.
                    if (item.isSelected) {
                        helper.getView(R.id.typeCbS).setVisibility(View.VISIBLE);
                        helper.getView(R.id.typeCb).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.typeCb).setVisibility(View.VISIBLE);
                        helper.getView(R.id.typeCbS).setVisibility(View.GONE);
                    }
                }
            }
        };
        mList.setAdapter(mAdapter);
        mSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setListener must be called before this button can be pressed, as the listener is
                // used without a check.
                listener.sure();
            }
        });
        // Back presses and outside touches do not close this dialog.
        this.setCancelable(false);
    }

    public void show(List<LawsCaseType> datas) {
        this.mDatas.clear();
        this.mDatas.addAll(datas);
        mAdapter.notifyDataSetChanged();
        show();
    }

    public void setListener(SelectListener listener) {
        this.listener = listener;
    }

    /**
     * Redraws rows after fields such as isSelected change, without replacing the data.
     */
    public void update() {
        mAdapter.notifyDataSetChanged();
    }
}
