/*
 * Bottom-sheet dialog that fetches work types from the server and lets the user toggle any number
 * of them before submitting the selection to a listener. create() binds the layout, makes this
 * class the adapter's item click handler, sizes the sheet and starts loading at once. lyErr, with
 * its progress bar and txtLoad text, shows the loading, failure and empty states, and tapping
 * txtLoad retries. Item taps flip each entity's select flag in place; submit collects the flagged
 * entities, calls the listener and closes the dialog. show() and dismiss() do nothing before
 * create().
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
import com.galravia.app.adapter.WorkTypeAdapter;
import com.galravia.app.data.entity.WorkTypeEntity;
import com.galravia.app.data.http.callback.ResponseHandler;
import com.galravia.app.data.http.request.ContentApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 选择工种对话框.
 */
public class OrderMoreAddWorkTypeDialog implements RecyclerArrayAdapter.OnItemClickListener {

    private Context context;
    private Dialog dialog;
    private Display display;
    /**
     * Holds the fetched entities; their select flags are the only record of the user's choice.
     */
    private WorkTypeAdapter adapter;
    private OnWorkTypeSelectedListener listener;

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
    @BindView(R.id.pb_load)
    ProgressBar pbLoad;
    @BindView(R.id.txt_load)
    TextView txtLoad;
    @BindView(R.id.ly_err)
    LinearLayout lyErr;

    public OrderMoreAddWorkTypeDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                        .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public OrderMoreAddWorkTypeDialog create() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_work_type_dialog, null, false);
        ButterKnife.bind(this, view);
        // The tips row stays hidden for the whole life of this dialog.
        txtTips.setVisibility(View.GONE);
        recycleView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new WorkTypeAdapter(context);
        adapter.setOnItemClickListener(this);
        recycleView.setAdapter(adapter);

        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        // Body fills the width and half the screen height: on a 1920-pixel-tall display,
        // (int)(1920 * 0.5) = 960 pixels.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        (int) (display.getHeight() * 0.5)
        );
        lyBody.setLayoutParams(layoutParams);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Window spans the full width at the bottom and wraps the half-height body.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        // Loading starts at create time, so data may already be present, or the request may
        // already have failed, by the time show() is called.
        loadWorkTypes();
        return this;
    }

    @Override
    public void onItemClick(int position) {
        WorkTypeEntity entity = adapter.getItem(position);
        int totalCount = 0;
        for (WorkTypeEntity type : adapter.getAllData()) {
            if (!type.equals(entity) && type.isSelect()) {
                totalCount++;
            }
        }
        // Flips only the tapped entity and redraws only that row; any number of items may be
        // selected at once.
        entity.setSelect(!entity.isSelect());
        adapter.notifyItemChanged(position);
    }

    /**
     * 设置监听器.
     *
     * @param listener 监听器
     */
    public void setListener(OnWorkTypeSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 加载工种.
     */
    public void loadWorkTypes() {
        // Each call resets the status area to its loading state before the request is made.
        lyErr.setVisibility(View.VISIBLE);
        pbLoad.setVisibility(View.VISIBLE);
        txtLoad.setText("正在请求工种数据");
        new ContentApi(context, false).getWorkTypes(new ResponseHandler<List<WorkTypeEntity>>() {
            @Override
            public void onError(int errCode, String errMsg) {
                // Failure leaves lyErr visible with the spinner hidden, turning txtLoad into a
                // retry prompt handled in onClick.
                super.onError(errCode, errMsg);
                pbLoad.setVisibility(View.GONE);
                txtLoad.setText("请求失败，点击重试。");
            }

            @Override
            public void onSuccess(List<WorkTypeEntity> data) {
                super.onSuccess(data);
                // A null or empty result is shown as an empty state, not an error; the status text
                // stays and tapping it reloads.
                if (data == null || data.size() == 0) {
                    pbLoad.setVisibility(View.GONE);
                    txtLoad.setText("暂无数据。");
                } else {
                    // The status area is hidden and rows are appended only when at least one item
                    // arrived.
                    lyErr.setVisibility(View.GONE);
                    adapter.addAll(data);
                }
            }
        });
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
                // With no listener set, submit does nothing and the dialog also stays open.
                if (listener != null && adapter != null) {
                    List<WorkTypeEntity> all = adapter.getAllData();
                    // With no loaded items the listener gets null; with items loaded but none
                    // selected it gets an empty list.
                    if (all == null || all.size() == 0) {
                        listener.onSelected(null);
                    } else {
                        List<WorkTypeEntity> select = new ArrayList<>();
                        for (WorkTypeEntity entity : all) {
                            if (entity.isSelect()) {
                                select.add(entity);
                            }
                        }
                        listener.onSelected(select);
                    }
                    // Closes only after the listener has run.
                    dismiss();
                }
                break;
            case R.id.txt_close:
                dismiss();
                break;
            case R.id.txt_load:
                // txtLoad doubles as the retry button after an error or an empty result.
                loadWorkTypes();
                break;
        }
    }

    /**
     * 工种选择回调.
     */
    public interface OnWorkTypeSelectedListener {
        /**
         * Receives null if nothing was loaded, otherwise the selected entities in list order,
         * possibly none.
         */
        void onSelected(List<WorkTypeEntity> list);
    }

}
