/*
 * Header item showing one worker's profile: avatar, name with order count, work type, star grade,
 * birthday, masked phone, address and description. Views are created on each onCreateView call and
 * kept in fields. bindWorker fills whichever view was created last.
 */
package com.galravia.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.galravia.app.R;
import com.galravia.app.data.entity.WorkInfoEntity;
import com.galravia.app.util.StringUtils;
import com.galravia.app.image.ImageLoader;
import com.galravia.app.widget.SimpleRatingBar;
import com.galravia.app.widget.imageview.CircleImageView;

public class WorkerInfoHeader implements RecyclerArrayAdapter.ItemView {

    private Context context;
    private CircleImageView headImage;
    private TextView nameText, workTypeText, birthdayText, phoneText, addressText, descText;
    private SimpleRatingBar ratingBar;

    public WorkerInfoHeader(Context context) {
        this.context = context;
    }


    @Override
    public View onCreateView(ViewGroup parent) {
        // Views are looked up here, not in the constructor, so bindWorker must run after onCreateView(parent)
        // or its fields are null. A fresh view is inflated on each call.
        View view = LayoutInflater.from(context).inflate(R.layout.head_worker_info, null);
        headImage = (CircleImageView) view.findViewById(R.id.circle_img_head);
        nameText = (TextView) view.findViewById(R.id.txt_name_number);
        ratingBar = (SimpleRatingBar) view.findViewById(R.id.rating_stars);
        workTypeText = (TextView) view.findViewById(R.id.txt_work_type);
        birthdayText = (TextView) view.findViewById(R.id.txt_birthday);
        phoneText = (TextView) view.findViewById(R.id.txt_tell);
        addressText = (TextView) view.findViewById(R.id.txt_address);
        descText = (TextView) view.findViewById(R.id.txt_msg);
        return view;
    }

    @Override
    public void onBindView(View headerView) {

    }

    public void bindWorker(WorkInfoEntity worker) {
        // A null worker leaves every view unchanged.
        if (worker != null) {
            // The avatar is loaded from an empty path with ic_head_def as the default image.
            ImageLoader.loadCenterCrop(context, "", R.drawable.ic_head_def, headImage);
            StringBuilder builder = new StringBuilder();
            if (!StringUtils.isEmpty(worker.getNickName())) {
                builder.append(worker.getNickName());
            }
            // The nickname, if present, comes before the workload count. For example, nickname
            // "abc" and workload 12 give "abc（12单）", and an empty nickname gives "（12单）".
            builder.append("（").append(worker.getWorkload()).append("单）");
            nameText.setText(builder.toString());
            workTypeText.setText(StringUtils.isEmpty(worker.getWorkerTypeName()) ? "" : worker.getWorkerTypeName());
            // INVISIBLE keeps the bar's space in the layout. The bar shows only for a grade above
            // zero, with star count and rating both set to the grade, so grade 4 shows four filled
            // stars.
            ratingBar.setVisibility(View.INVISIBLE);
            if (worker.getGrade() > 0) {
                ratingBar.setVisibility(View.VISIBLE);
                ratingBar.setNumberOfStars(worker.getGrade());
                ratingBar.setRating(worker.getGrade());
            }
            birthdayText.setText(worker.getBirthday());
            addressText.setText(worker.getAddress());
            // The phone is displayed after StringUtils.maskPhone; the other fields are shown as
            // given.
            phoneText.setText(StringUtils.maskPhone(worker.getPhone()));
            descText.setText(worker.getDescriptions());
        }
    }



}
