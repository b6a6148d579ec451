/*
 * Sets up push messaging, crash reporting with in-app upgrades, and social sharing, in that order,
 * when the process starts. Push registration happens only in the main process. The push logger,
 * Bugly and sharing setups run in every process that creates this application.
 */
package com.galravia.app;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.Process;
import android.support.multidex.MultiDexApplication;

import com.galravia.app.ui.MainActivity;
import com.galravia.app.util.LogUtils;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;

import java.util.List;

public class LiBaApplication extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        initPush();
        initBugly();
        initShare();
    }

    private void initShare() {
        // 微信 appid appsecret
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        // QQ和Qzone appid appkey
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        // Debug output of the share library is off, and UMShareAPI.get is called with this
        // application only after the platform keys are set.
        Config.DEBUG = false;
        UMShareAPI.get(this);
    }

    private void initBugly() {
        Beta.autoInit = true;
        Beta.autoCheckUpgrade = true;
        // The upgrade delay is 10 * 1000 = 10000 ms, and downloads go to the public Downloads
        // directory. MainActivity is added to the activities allowed to show upgrade dialogs.
        Beta.initDelay = 10 * 1000;
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        Beta.canShowUpgradeActs.add(MainActivity.class);
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }

    private void initPush() {
        if (isMainProcess()) {
            com.xiaomi.mipush.sdk.MiPushClient.registerPush(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        }
        // Both overloads log only the message text, prefixed with "MiPush" and no separator.
        Logger.setLogger(this, new LoggerInterface() {
            @Override
            public void log(String s) {
                LogUtils.log("MiPush" + s);
            }

            @Override
            public void log(String s, Throwable throwable) {
                LogUtils.log("MiPush" + s);
            }
        });
    }

    /**
     * Returns true only when a running-process entry has this pid and a name equal to the package
     * name, which is the default name of an app's main process.
     */
    private boolean isMainProcess() {
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

}
