/*
 * Base for the app's screens. onCreate locks portrait orientation, inflates the subclass layout
 * from getLayoutId and binds its views with ButterKnife. It then registers the activity on the
 * shared ActivityStack and caches the intent extras and the support FragmentManager, and onDestroy
 * removes the activity from the stack again. Views are bound and the fragment manager is set only
 * inside onCreate, so replaceFragment and any bound field work only after super.onCreate returns.
 * Each dialog helper shows a confirm dialog whose listener starts one order or material progress
 * screen for the given order UUID.
 */
package com.galravia.app.ui.base;

import android.app.Application;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.galravia.app.ActivityStack;
import com.galravia.app.ui.material.MaterialProgressActivity;
import com.galravia.app.ui.order.owner.more.OrderOwnerMoreProcessActivity;
import com.galravia.app.ui.order.owner.sign.OrderOwnerProcessActivity;
import com.galravia.app.ui.order.worker.more.OrderWorkerMoreProgressActivity;
import com.galravia.app.ui.order.worker.sign.OrderWorkerProgressActivity;
import com.galravia.app.util.DialogUtils;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Self-reference that stays equal to this. It is used as the Context, the binding target and
     * the stack entry, including inside the anonymous listeners below.
     */
    protected BaseActivity activity = this;

    /**
     * Assigned at the end of onCreate, so replaceFragment called before then throws
     * NullPointerException.
     */
    private FragmentManager fragmentManager;

    protected abstract int getLayoutId();

    public void replaceFragment(int containId, Fragment fragment) {
        // commit() schedules the replacement instead of running it at once, and it throws
        // IllegalStateException if called after the activity's state has been saved.
        fragmentManager.beginTransaction().replace(containId, fragment).commit();
    }

    public ActivityStack activityStack;

    /**
     * Null when the launching intent carried no extras.
     */
    protected Bundle extras;

    /**
     * 设置透明状态栏，低版本则改为无标题全屏
     */
    public void setTranslucentStatusBar() {
        // KITKAT is API 19, the first level that offers FLAG_TRANSLUCENT_STATUS.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            // requestWindowFeature must run before setContentView. On older devices this branch
            // therefore only works if a subclass calls this method before super.onCreate sets the
            // layout.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置屏幕永远不旋转
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // getLayoutId runs here, before any code a subclass puts after super.onCreate, so it must
        // not depend on state that code sets up.
        setContentView(getLayoutId());
        // Binding must follow setContentView because ButterKnife looks the views up in the
        // inflated layout. Subclasses such as BaseToolBarActivity rely on bound fields being set
        // once super.onCreate returns.
        ButterKnife.bind(activity);
        activityStack = ActivityStack.getInstance();
        // Pairs with the removal in onDestroy, so the stack holds exactly the activities between
        // those two callbacks.
        activityStack.pushActivity(activity);
        extras = getIntent().getExtras();
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activityStack.removeActivity(activity);
    }

    /**
     * 界面隐藏时触发一次垃圾回收
     *
     * @param level
     */
    @Override
    public void onTrimMemory(int level) {
        // Any level other than TRIM_MEMORY_UI_HIDDEN goes straight to the superclass without a
        // collection hint.
        switch (level) {
            case Application.TRIM_MEMORY_UI_HIDDEN:
                System.gc();
                break;
            default:
        }
        super.onTrimMemory(level);
    }

    /**
     * ====================== showDialog BEGIN
     */

    /**
     * 显示提示弹框，确认后进入业主订单进度页
     */
    public void showOwnerProcessDialog(final String orderUuid, String strMsg) {
        // The listener ignores its dialog and button arguments; which buttons reach it is decided
        // inside DialogUtils.showConfirmDialog.
        DialogUtils.showConfirmDialog(activity, strMsg, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // orderUuid is declared final so the anonymous listener can capture it.
                startActivity(OrderOwnerProcessActivity.newIntent(activity, orderUuid));
            }
        });
    }

    /**
     * 显示提示弹框，确认后进入业主添加材料订单进度页
     */
    public void showOwnerMoreProcessDialog(final String orderUuid, String strMsg) {
        DialogUtils.showConfirmDialog(activity, strMsg, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(OrderOwnerMoreProcessActivity.newIntent(activity, orderUuid));
            }
        });
    }

    /**
     * 显示提示弹框，确认后进入工人订单进度页
     */
    public void showWorkerProgressDialog(final String orderUuid, String strMsg) {
        DialogUtils.showConfirmDialog(activity, strMsg, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // This screen is built with createIntent where the other helpers use newIntent;
                // both take the activity and the order UUID.
                startActivity(OrderWorkerProgressActivity.createIntent(activity, orderUuid));
            }
        });
    }

    /**
     * 显示提示弹框，确认后进入工人添加材料订单进度页
     */
    public void showWorkerMoreProgressDialog(final String orderUuid, String strMsg) {
        DialogUtils.showConfirmDialog(activity, strMsg, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(OrderWorkerMoreProgressActivity.newIntent(activity, orderUuid));
            }
        });
    }

    /**
     * 显示提示弹框，确认后进入材料进度页
     */
    public void showMaterialProgressDialog(final String orderUuid, String strMsg) {
        DialogUtils.showConfirmDialog(activity, strMsg, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(MaterialProgressActivity.newIntent(activity, orderUuid));
            }
        });
    }

    /**
     * ====================== showDialog END
     */

}
