/*
 * Shows one project from a worker's profile with the community, area, owner nickname, comment and
 * a five-column grid of photos. Tapping a photo posts a WorkInfoPhotoEvent on the default EventBus
 * with the entity's image list and the tapped position. Viewing the photo is left to a subscriber
 * elsewhere.
 */
package com.galravia.app.adapter.holder;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.galravia.app.R;
import com.galravia.app.adapter.AddPhotoAdapter;
import com.galravia.app.data.entity.WorkInfoProjectListEntity;
import com.galravia.app.event.WorkInfoPhotoEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * @title 工种界面
 */
public class WorkerInfoViewHolder extends BaseViewHolder<WorkInfoProjectListEntity> {
    public WorkerInfoViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_worker_info);
    }

    @Override
    public void setData(final WorkInfoProjectListEntity data) {
        super.setData(data);
        RecyclerView rvList = $(R.id.recycle_view);
        TextView txtArea = $(R.id.txt_area);
        TextView txtName = $(R.id.txt_name);
        TextView txtOwnerName = $(R.id.txt_owner_name);
        TextView txtMsg = $(R.id.txt_msg);


        //设置照片列表
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 5));
        final AddPhotoAdapter adapter = new AddPhotoAdapter(rvList);
        rvList.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View itemView, int position) {
                // The image list is cast to ArrayList, so getImgList() must return that type here.
                // The position is the tapped index within the list.
                EventBus.getDefault().post(new WorkInfoPhotoEvent((ArrayList<String>) data.getImgList(), position));
            }
        });
        final List<String> list = data.getImgList();
        // A null or empty image list skips setData, leaving the fresh adapter with its initial
        // contents.
        if (list != null && list.size() != 0) {
            adapter.setData(list);
        }
        //设置数据源
        txtName.setText("小区：" + data.getCommunity());
        // The acreage is joined with the square-metre sign, so 85 shows as "面积：85㎡".
        txtArea.setText("面积：" + data.getAcreage() + "㎡");
        txtOwnerName.setText(data.getUserNickName());
        txtMsg.setText(data.getCommentDes());

    }

}
