/*
 * Bottom-sheet dialog that shows a caller-supplied list of order work types, lets the user toggle
 * each one and reports the toggled set to a listener. It never loads data itself: create() binds
 * the shared work-type layout, hides the tips and status rows and sizes the sheet, and setData
 * then replaces the list. create() must run before setData, and show and dismiss act only after
 * it, since the adapter and dialog are built there. Submitting does not close the sheet; it closes
 * through the close text or the caller.
 */
package com.galravia.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.galravia.app.R;
import com.galravia.app.adapter.PayTypeAdapter;
import com.galravia.app.data.entity.OrderWorkTypeEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择工种对话框.
 */

public class OrderWorkTypeDialog implements RecyclerArrayAdapter.OnItemClickListener {

    private Context context;
    private Display display;
    private Dialog dialog;
    /**
     * The entities' select flags in this adapter are the only record of the user's choice.
     */
    private PayTypeAdapter adapter;
    private OnWorkTypeSubmitListener listener;

    @BindView(R.id.ly_body)
    LinearLayout lyBody;
    @BindView(R.id.txt_close)
    TextView txtClose;
    @BindView(R.id.txt_submit)
    TextView txtSubmit;
    @BindView(R.id.txt_tips)
    TextView txtTips;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.ly_err)
    LinearLayout lyErr;
    @BindView(R.id.pb_load)
    ProgressBar pbLoad;
    @BindView(R.id.txt_load)
    TextView txtLoad;

    public OrderWorkTypeDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public OrderWorkTypeDialog create() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_work_type_dialog, null, false);
        ButterKnife.bind(this, view);
        txtTips.setVisibility(View.GONE);
        // The status row stays hidden because data comes from setData, not from a request.
        lyErr.setVisibility(View.GONE);

        recycleView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new PayTypeAdapter(context);
        adapter.setOnItemClickListener(this);
        recycleView.setAdapter(adapter);

        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        // Same sizing as the add dialog: full width and half the screen height, e.g. 960 pixels on
        // a 1920-pixel-tall display.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                (int) (display.getHeight() * 0.5)
        );
        lyBody.setLayoutParams(layoutParams);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        return this;
    }

    @Override
    public void onItemClick(int position) {
        // Each tap flips one entity's flag and redraws that row; selections are independent of
        // each other.
        OrderWorkTypeEntity entity = adapter.getItem(position);
        entity.setSelect(!entity.isSelect());
        adapter.notifyItemChanged(position);
    }

    /**
     * 设置监听器.
     *
     * @param listener 监听器
     */
    public void setListener(OnWorkTypeSubmitListener listener) {
        this.listener = listener;
    }

    public void setData(List<OrderWorkTypeEntity> data) {
        // Clearing first means a second call replaces earlier rows instead of appending to them.
        adapter.clear();
        adapter.addAll(data);
    }

    /**
     * 显示对话框.
     */
    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 隐藏对话框.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @OnClick({R.id.txt_submit, R.id.txt_close, R.id.txt_load})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_submit:
                // Without a listener the tap is ignored.
                if (listener != null && adapter != null) {
                    List<OrderWorkTypeEntity> all = adapter.getAllData();
                    // An empty list reports null; a non-empty list with nothing selected reports
                    // an empty list.
                    if (all == null || all.size() == 0) {
                        listener.onSubmit(null);
                    } else {
                        List<OrderWorkTypeEntity> select = new ArrayList<>();
                        for (OrderWorkTypeEntity entity : all) {
                            if (entity.isSelect()) {
                                select.add(entity);
                            }
                        }
                        // The dialog stays open after reporting; the caller decides when to
                        // dismiss it.
                        listener.onSubmit(select);
                    }
                }
                break;
            case R.id.txt_close:
                dismiss();
                break;
        }
    }

    /**
     * 工种提交回调.
     */
    public interface OnWorkTypeSubmitListener {
        /**
         * Receives null when no data was set, otherwise the selected entities in list order.
         */
        void onSubmit(List<OrderWorkTypeEntity> list);
    }
}
