/*
 * Builds the owner's My tab from views found once in initView. Most rows open a screen through
 * entry. Logout calls the server first and only then forgets the local user. onResume shows the
 * cached user at once and then the server's copy, so the header is never blank and is corrected
 * when the answer arrives.
 */
package com.galravia.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galravia.app.R;
import com.galravia.app.data.entity.UserInfoEntity;
import com.galravia.app.data.http.callback.ResponseHandler;
import com.galravia.app.data.http.request.UserRequest;
import com.galravia.app.data.local.UserManager;
import com.galravia.app.image.ImageLoader;
import com.galravia.app.ui.base.BaseFragment;
import com.galravia.app.ui.card.CardActivity;
import com.galravia.app.ui.common.HistoryListActivity;
import com.galravia.app.ui.common.NewsCollectListActivity;
import com.galravia.app.ui.share.ShareActivity;
import com.galravia.app.ui.user.BillActivity;
import com.galravia.app.ui.user.LoginActivity;
import com.galravia.app.ui.user.MyInfoActivity;
import com.galravia.app.ui.user.MyWalletActivity;
import com.galravia.app.ui.user.UserHeadActivity;
import com.galravia.app.util.StringUtils;

/**
 * The owner's My tab: the user's head image and name (they open UserHeadActivity), an entry for
 * each of the user's screens, and logout.
 */
public class OwnerMyFragment extends BaseFragment {

    /**
     * These are kept as fields so that showUser can refresh them on every resume, not only in
     * initView.
     */
    private ImageView imgHead;
    private TextView txtName;

    public static OwnerMyFragment newInstance() {
        return new OwnerMyFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        imgHead = (ImageView) rootView.findViewById(R.id.img_head);
        txtName = (TextView) rootView.findViewById(R.id.txt_name);
        // The head image and the name both lead to the same screen.
        entry(imgHead, UserHeadActivity.class);
        entry(txtName, UserHeadActivity.class);
        entry(rootView.findViewById(R.id.txt_my_info), MyInfoActivity.class);
        entry(rootView.findViewById(R.id.txt_wallet), MyWalletActivity.class);
        entry(rootView.findViewById(R.id.txt_bill), BillActivity.class);
        entry(rootView.findViewById(R.id.txt_card), CardActivity.class);
        entry(rootView.findViewById(R.id.txt_share), ShareActivity.class);
        entry(rootView.findViewById(R.id.txt_collect), NewsCollectListActivity.class);
        entry(rootView.findViewById(R.id.txt_history), HistoryListActivity.class);
        entry(rootView.findViewById(R.id.txt_cooperation), CooperationActivity.class);
        // Logout goes through the server first and does not clear the local user at once.
        rootView.findViewById(R.id.txt_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new UserRequest(getBaseActivity(), true).logout(new ResponseHandler<String>() {
                    @Override
                    public void onSuccess(String data) {
                        super.onSuccess(data);
                        // The local user is cleared only after the server answers with success. If
                        // logout fails, the user stays saved and the screen stays as it is.
                        UserManager.getInstance(getBaseActivity()).clear();
                        startActivity(new Intent(getBaseActivity(), LoginActivity.class));
                        // Finishing the host activity means Back on the login screen does not
                        // return to the logged-in tabs.
                        getBaseActivity().finish();
                    }
                });
            }
        });
    }

    /**
     * The final parameter lets the anonymous listener capture the target class. Every click starts
     * a fresh instance of that screen.
     */
    private void entry(View view, final Class<?> screen) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getBaseActivity(), screen));
            }
        });
    }

    /**
     * Shows the saved user, then the server's copy, which UserRequest saves: the head image and
     * name change on other screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The cached user is drawn first so the header is filled while the request is still
        // running.
        showUser(UserManager.getInstance(getBaseActivity()).getUserInfo());
        new UserRequest(getBaseActivity(), false).getUserInfo(new ResponseHandler<UserInfoEntity>() {
            @Override
            public void onSuccess(UserInfoEntity user) {
                super.onSuccess(user);
                // The answer can arrive after the fragment is detached, and showUser's isAdded
                // check drops it in that case.
                showUser(user);
            }
        });
    }

    private void showUser(UserInfoEntity user) {
        // A null user leaves the views unchanged, and isAdded stops a late answer from touching a
        // detached fragment.
        if (user != null && isAdded()) {
            // An empty nickname falls back to the phone. With no nickname and phone 13800000000,
            // the name line shows 13800000000.
            txtName.setText(StringUtils.isEmpty(user.getNickName()) ? user.getPhone() : user.getNickName());
            ImageLoader.loadCircle(getBaseActivity(), user.getHeadImg(), R.drawable.ic_user_def_head, imgHead);
        }
    }
}
