/*
 * Bottom sheet that fetches work types from ContentApi into a list and lets the user pick one, or
 * up to three in multi-choice mode, then hands the picked entries to an OnSubmitListener. Callers
 * construct it, then call build() to inflate and bind the views, create the dialog and start the
 * request, and then call show(). Selection is stored on the entities through setSelect/isSelect,
 * so onItemClick, getSelectedItems and the submit click all read the same adapter data. A load
 * panel with a spinner and text covers the list while loading, on failure and on an empty result,
 * and tapping its text retries.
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
import com.galravia.app.util.ToastUtils;
import com.galravia.app.data.entity.WorkTypeEntity;
import com.galravia.app.data.http.callback.ResponseHandler;
import com.galravia.app.data.http.request.ContentApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 工种选择弹窗
 */

public class WorkTypeDialog implements RecyclerArrayAdapter.OnItemClickListener {

    private Context context;
    private Dialog dialog;
    private Display display;
    private WorkTypeAdapter adapter;
    /**
     * When true, tapping a row selects it and clears all others; when false, rows toggle up to a
     * cap of three and the tips text is shown.
     */
    private boolean singleChoice = true;
    private OnSubmitListener submitListener;

    @BindView(R.id.ly_err)
    LinearLayout lyErr;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.txt_tips)
    TextView txtTips;
    @BindView(R.id.txt_close)
    TextView txtClose;
    @BindView(R.id.txt_submit)
    TextView txtSubmit;
    @BindView(R.id.ly_body)
    LinearLayout lyBody;
    @BindView(R.id.pb_load)
    ProgressBar pbLoad;
    @BindView(R.id.txt_load)
    TextView txtLoad;


    /**
     * Only keeps the default display for sizing; no views exist until build().
     */
    public WorkTypeDialog(Context context, boolean singleChoice) {
        this.context = context;
        this.singleChoice = singleChoice;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Must run before show(), loadData() or any click, since the bound views, adapter and dialog
     * are all created here.
     */
    public WorkTypeDialog build() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_work_type_dialog, null, false);
        // Fills the @BindView fields and routes clicks on close, load and submit to onClick.
        ButterKnife.bind(this, view);
        txtTips.setVisibility(singleChoice ? View.GONE : View.VISIBLE);
        recycleView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new WorkTypeAdapter(context);
        adapter.setOnItemClickListener(this);
        recycleView.setAdapter(adapter);
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        // The list body is fixed at half the screen height, e.g. 960 px on a 1920 px display,
        // while the window spans the full width and wraps its height around the body.
        lyBody.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) (display.getHeight() * 0.5)));
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
        lp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        loadData();
        return this;
    }


    @Override
    public void onItemClick(int position) {
        WorkTypeEntity entity = adapter.getItem(position);
        //如果是单选模式
        if (singleChoice) {
            //将所有选中的都改成未选中
            for (WorkTypeEntity item : adapter.getAllData()) {
                // The tapped row ends up the only selected one; tapping it again keeps it
                // selected.
                if (item.equals(entity)) {
                    item.setSelect(true);
                } else {
                    item.setSelect(false);
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            // Counts selected rows other than the tapped one.
            int selectCount = 0;
            for (WorkTypeEntity item : adapter.getAllData()) {
                if (!item.equals(entity) && item.isSelect()) {
                    selectCount += 1;
                }
            }
            //如果是多选模式,判断已经选择的数量
            if (!entity.isSelect() && selectCount >= 3) {
                ToastUtils.showToast(context, "最多选择3个工种。");
            } else {
                // 如果这个已经选中了,点击就取消选中。
                entity.setSelect(entity.isSelect() ? false : true);
                // Only the toggled row is redrawn.
                adapter.notifyItemChanged(position);
            }
        }
    }

    /**
     * 监听选择提交。
     */
    public void setOnSubmitListener(OnSubmitListener listener) {
        this.submitListener = listener;
    }

    /**
     * 加载数据
     */
    public void loadData() {
        // The error layout doubles as the loading panel, so the spinner and status text show until
        // the response arrives.
        lyErr.setVisibility(View.VISIBLE);
        pbLoad.setVisibility(View.VISIBLE);
        txtLoad.setText("正在请求工种数据");
        //发送请求
        ContentApi contentApi = new ContentApi(context, false);
        contentApi.getWorkTypes(new ResponseHandler<List<WorkTypeEntity>>() {
            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                // The spinner is hidden but the panel stays, so tapping txtLoad calls loadData
                // again.
                pbLoad.setVisibility(View.GONE);
                txtLoad.setText("请求失败，点击重试。");
            }

            @Override
            public void onSuccess(List<WorkTypeEntity> response) {
                super.onSuccess(response);
                // Null and empty results are handled alike and leave the panel showing.
                if (response == null || response.size() == 0) {
                    pbLoad.setVisibility(View.GONE);
                    txtLoad.setText("暂无数据。");
                } else {
                    lyErr.setVisibility(View.GONE);
                    // Appends to whatever the adapter already holds.
                    adapter.addAll(response);
                }
            }
        });
    }

    /**
     * 显示
     */
    public void show() {
        // Does nothing before build() or when the dialog is already visible.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * 关闭
     */
    public void dismiss() {
        // Does nothing if the dialog was never built or is already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 获取选择的数据
     */
    public List<WorkTypeEntity> getSelectedItems() {
        // Null before build(); otherwise a new list, which is empty when nothing is selected.
        if (adapter == null) {
            return null;
        }
        List<WorkTypeEntity> allEntity = adapter.getAllData();
        List<WorkTypeEntity> selEntity = new ArrayList<>();
        for (WorkTypeEntity typeEntity : allEntity) {
            if (typeEntity.isSelect()) {
                selEntity.add(typeEntity);
            }
        }
        return selEntity;
    }


    @OnClick({R.id.txt_close, R.id.txt_load, R.id.txt_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_close:
                dismiss();
                break;
            case R.id.txt_load:
                loadData();
                break;
            case R.id.txt_submit:
                // Without a listener, or before build(), a submit click neither reports nor
                // dismisses.
                if (submitListener != null && adapter != null) {
                    List<WorkTypeEntity> entityList = adapter.getAllData();
                    if (entityList == null || entityList.size() == 0) {
                        // An empty adapter reports null, whereas loaded data with no selection
                        // reports an empty list.
                        submitListener.onSubmit(null);
                    } else {
                        List<WorkTypeEntity> selectEntitys = new ArrayList<>();
                        for (WorkTypeEntity typeEntity : entityList) {
                            if (typeEntity.isSelect()) {
                                selectEntitys.add(typeEntity);
                            }
                        }
                        submitListener.onSubmit(selectEntitys);
                    }
                    dismiss();
                }
                break;
        }
    }

    /**
     * Receives the selected entities, or null when no data was loaded.
     */
    public interface OnSubmitListener {
        void onSubmit(List<WorkTypeEntity> entitys);
    }
}
