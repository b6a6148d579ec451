/*
 * Receives push callbacks from the push SDK, reads the "data" JSON extra, parses it into a
 * PushDataEntity and, when a user is logged in, routes it by its key to one handler per message
 * type. Handlers inspect the ActivityStack singleton (how many activities are tracked, whether
 * MainActivity is among them, which one is on top) to decide what to do. On a notification tap
 * they launch the app, bring it forward and post an EventBus refresh when the target screen is
 * already on top, or start the target screen, with MainActivity beneath it if the main screen is
 * missing. Without a tap, the order, material and order-progress handlers act only while
 * MainActivity is on the stack: they post a refresh event if the target screen is showing, or ask
 * the current BaseActivity to show a dialog. The plain-message and payment handlers do nothing
 * without a tap.
 */
package com.galravia.app.mipush;

import android.content.Context;
import android.content.Intent;

import com.galravia.app.ActivityStack;
import com.galravia.app.data.entity.PushDataEntity;
import com.galravia.app.data.entity.UserInfoEntity;
import com.galravia.app.data.local.UserManager;
import com.galravia.app.event.MainEvent;
import com.galravia.app.event.OrderMaterialEvent;
import com.galravia.app.event.OrderMoreOwnerEvent;
import com.galravia.app.event.OrderMoreWorkerEvent;
import com.galravia.app.event.OrderSignOwnerEvent;
import com.galravia.app.event.OrderSignWorkerEvent;
import com.galravia.app.ui.MainActivity;
import com.galravia.app.ui.base.BaseActivity;
import com.galravia.app.ui.material.MaterialProgressActivity;
import com.galravia.app.ui.order.owner.more.OrderMsgPayActivity;
import com.galravia.app.ui.order.owner.more.OrderOwnerMoreProcessActivity;
import com.galravia.app.ui.order.owner.sign.OrderOwnerProcessActivity;
import com.galravia.app.ui.order.worker.more.OrderWorkerMoreProgressActivity;
import com.galravia.app.ui.order.worker.sign.OrderWorkerProgressActivity;
import com.galravia.app.util.AppUtils;
import com.galravia.app.util.JsonUtils;
import com.galravia.app.util.LogUtils;
import com.galravia.app.util.StringUtils;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.greenrobot.eventbus.EventBus;

/**
 * Each SDK callback below calls super first and logs the raw message before anything else.
 */
public class MiPushMessageReceiver extends PushMessageReceiver {
    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        super.onReceivePassThroughMessage(context, message);
        LogUtils.log("MiPush onReceivePassThroughMessage " + "服务器向客户端发送的透传消息 = " + message.toString());
        // The payload travels in the extra map under the key "data"; every message-bearing
        // callback reads it the same way.
        String dataJson = message.getExtra().get("data");
        LogUtils.log("MiPush " + "扩展的数据 data = " + dataJson);
        // isClick is false, so handlers can only post events or show dialogs on this path;
        // starting an activity is reserved for taps.
        disposeData(context, dataJson, false);
    }


    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        super.onNotificationMessageClicked(context, message);
        LogUtils.log("MiPush onNotificationMessageClicked " + "服务器向客户端发送的通知消息，户手动点击通知后触发 = " + message.toString());
        String dataJson = message.getExtra().get("data");
        LogUtils.log("MiPush " + "扩展的数据 data = " + dataJson);
        // isClick is true, so this is the only callback that can launch the app or open a screen.
        disposeData(context, dataJson, true);
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        super.onNotificationMessageArrived(context, message);
        LogUtils.log("MiPush onNotificationMessageArrived " + "通知消息到达客户端时触发 = " + message.toString());
        String dataJson = message.getExtra().get("data");
        LogUtils.log("MiPush " + "扩展的数据 data = " + dataJson);
        // An arrived notification is handled like a pass-through message, so while the main screen
        // is up the user can get an in-app dialog before tapping anything.
        disposeData(context, dataJson, false);
    }


    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        super.onCommandResult(context, message);
        // Command results are only logged; nothing is stored or acted on.
        LogUtils.log("MiPush onCommandResult " + "客户端向服务器发送命令后的响应结果 = " + message.toString());
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        super.onReceiveRegisterResult(context, message);
        // The registration result is only logged here.
        LogUtils.log("MiPush onReceiveRegisterResult " + "客户端向服务器发送注册命令后的响应结果 = " + message.toString());
    }

    /**
     * Parses the payload and dispatches by type. A payload that cannot be parsed still opens the
     * app on a tap and is ignored otherwise. A parsed message is ignored entirely, even on a tap,
     * when UserManager has no user info.
     */
    private void disposeData(Context context, String dataJson, boolean isClick) {
        PushDataEntity entity = null;
        try {
            entity = JsonUtils.fromJson(dataJson, PushDataEntity.class);
            // If fromJson returns null, this toString call throws and the catch below absorbs it,
            // so a null result and malformed JSON both reach the null branch.
            LogUtils.log("MiPush " + "entity = " + entity.toString());
        } catch (Exception e) {
            entity = null;
            LogUtils.log("MiPush " + "json解析出错");
        }
        if (entity == null) {
            if (isClick) {
                openApp(context);
            }
        } else {
            UserInfoEntity userInfo = UserManager.getInstance(context).getUserInfo();
            if (userInfo != null) {
                int key = entity.getKey();  //消息类型 0：普通消息  1：单工种装修  2：多工种装修 3：单次付款 4：材料
                String businessId = entity.getBusinessId();  //详情Id
                String msg = entity.getMessage();  //消息体
                double payMoney = 0;
                // The switch has no default, so a key outside 0 to 4 is dropped without any
                // action, even on a tap.
                switch (key) {
                    case 0:
                        LogUtils.log("普通消息");
                        sysMsg(context, isClick);
                        break;
                    case 1:
                        LogUtils.log("单工种装修");
                        // A missing or empty businessId drops order messages, because the order
                        // screens need an id to open.
                        if (!StringUtils.isEmpty(businessId)) {
                            singleOrder(context, isClick, businessId, msg, userInfo);
                        }
                        break;
                    case 2:
                        LogUtils.log("多工种装修");
                        if (!StringUtils.isEmpty(businessId)) {
                            moreOrder(context, isClick, businessId, msg, userInfo);
                        }
                        break;
                    case 3:
                        LogUtils.log("单次付款");
                        try {
                            String msgId = entity.getMsgId();  //消息id
                            // The cast works only when the parser produced a Double for attach; a
                            // null attach fails on unboxing and any other type fails the cast.
                            // Both failures are caught, so the payment push does nothing, even on
                            // a tap. Example: attach 120.5 gives payMoney 120.5, which is passed
                            // on to OrderMsgPayActivity.createIntent.
                            payMoney = (Double) entity.getAttach();
                            ownerFirstPay(context, isClick, businessId, msgId, payMoney);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 4:
                        LogUtils.log("材料");
                        // Unlike keys 1 and 2, this is called without checking businessId for
                        // emptiness.
                        material(context, isClick, businessId, msg);
                        break;
                }
            }
        }
    }


    /**
     * Role 1 gets the owner screens and every other role gets the worker screens. On a tap with an
     * empty activity stack the app is only launched, and businessId is not used. If the target screen
     * is already on top, the app is brought to the front and a refresh event is posted instead of
     * starting a duplicate.
     */
    private void moreOrder(Context context, boolean isClick, String businessId, String msg, UserInfoEntity userInfo) {
        ActivityStack appManager = ActivityStack.getInstance();
        if (isClick) {
            if (appManager.getActivities().size() == 0) {
                startApp(context);
            } else {
                if (userInfo.getRole() == 1) {
                    // MainActivity on the stack means the target can simply be pushed on top of
                    // the existing task.
                    if (appManager.findActivity(MainActivity.class) != null) {
                        if (appManager.currentActivity() instanceof OrderOwnerMoreProcessActivity) {
                            appBack(context);
                            // This class posts false on the tap path and true on the arrival path
                            // for the same event type.
                            postEvent(new OrderMoreOwnerEvent(false));
                            LogUtils.log("click onRefresh");
                        } else {
                            LogUtils.log("click startActivity");
                            startActivity(context, OrderOwnerMoreProcessActivity.newIntent(context, businessId));
                        }
                    } else {
                        LogUtils.log("click startActivity intents");
                        // startActivities from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK
                        // on the first intent; later intents join that task, so MainActivity ends
                        // up beneath the target and Back returns to it.
                        Intent intent = new Intent(context, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivitys(context, new Intent[]{intent, OrderOwnerMoreProcessActivity.newIntent(context, businessId)});
                    }
                } else {
                    if (appManager.findActivity(MainActivity.class) != null) {
                        if (appManager.currentActivity() instanceof OrderWorkerMoreProgressActivity) {
                            appBack(context);
                            postEvent(new OrderMoreWorkerEvent(false));
                        } else {
                            startActivity(context, OrderWorkerMoreProgressActivity.newIntent(context, businessId));
                        }
                    } else {
                        Intent intent = new Intent(context, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivitys(context, new Intent[]{intent, OrderWorkerMoreProgressActivity.newIntent(context, businessId)});
                    }
                }
            }
        } else {
            // The arrival path requires a tracked activity and MainActivity on the stack;
            // otherwise the message is shown only as the system notification.
            if (appManager.getActivities().size() > 0) {
                if (appManager.findActivity(MainActivity.class) != null) {
                    if (userInfo.getRole() == 1) {
                        if (appManager.currentActivity() instanceof OrderOwnerMoreProcessActivity) {
                            postEvent(new OrderMoreOwnerEvent(true));
                        } else {
                            ((BaseActivity) (appManager.currentActivity())).showOwnerMoreProcessDialog(businessId, msg);
                        }
                    } else {
                        if (appManager.currentActivity() instanceof OrderWorkerMoreProgressActivity) {
                            postEvent(new OrderMoreWorkerEvent(true));
                        } else {
                            ((BaseActivity) (appManager.currentActivity())).showWorkerMoreProgressDialog(businessId, msg);
                        }
                    }
                }
            }
        }
    }

    /**
     * Mirrors moreOrder for single-trade orders. Role 1 gets the owner screen and
     * OrderSignOwnerEvent, and any other role gets the worker screen, built with createIntent
     * rather than newIntent. The event flag is false on a tap and true on arrival.
     */
    private void singleOrder(Context context, boolean isClick, String businessId, String msg, UserInfoEntity userInfo) {
        ActivityStack appManager = ActivityStack.getInstance();
        // currentActivity is null when nothing is tracked, so a placeholder text is logged
        // instead.
        LogUtils.log("appManager.currentActivity() = " + (appManager.currentActivity() == null ? "没有activity" : appManager.currentActivity()));
        if (isClick) {
            if (appManager.getActivities().size() == 0) {
                startApp(context);
            } else {
                if (userInfo.getRole() == 1) {
                    if (appManager.findActivity(MainActivity.class) != null) {
                        if (appManager.currentActivity() instanceof OrderOwnerProcessActivity) {
                            appBack(context);
                            postEvent(new OrderSignOwnerEvent(false));
                        } else {
                            startActivity(context, OrderOwnerProcessActivity.newIntent(context, businessId));
                        }
                    } else {
                        Intent intent = new Intent(context, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivitys(context, new Intent[]{intent, OrderOwnerProcessActivity.newIntent(context, businessId)});
                    }
                } else {
                    if (appManager.findActivity(MainActivity.class) != null) {
                        if (appManager.currentActivity() instanceof OrderWorkerProgressActivity) {
                            appBack(context);
                            postEvent(new OrderSignWorkerEvent(false));
                        } else {
                            startActivity(context, OrderWorkerProgressActivity.createIntent(context, businessId));
                        }
                    } else {
                        Intent intent = new Intent(context, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivitys(context, new Intent[]{intent, OrderWorkerProgressActivity.createIntent(context, businessId)});
                    }
                }
            }
        } else {
            if (appManager.getActivities().size() > 0) {
                if (appManager.findActivity(MainActivity.class) != null) {
                    if (userInfo.getRole() == 1) {
                        if (appManager.currentActivity() instanceof OrderOwnerProcessActivity) {
                            postEvent(new OrderSignOwnerEvent(true));
                        } else {
                            ((BaseActivity) (appManager.currentActivity())).showOwnerProcessDialog(businessId, msg);
                        }
                    } else {
                        if (appManager.currentActivity() instanceof OrderWorkerProgressActivity) {
                            postEvent(new OrderSignWorkerEvent(true));
                        } else {
                            ((BaseActivity) (appManager.currentActivity())).showWorkerProgressDialog(businessId, msg);
                        }
                    }
                }
            }
        }
    }


    /**
     * Has no role check: owners and workers get the same material screen and the same
     * argument-free OrderMaterialEvent on both the tap and arrival paths.
     */
    private void material(Context context, boolean isClick, String businessId, String msg) {
        ActivityStack appManager = ActivityStack.getInstance();
        if (isClick) {
            if (appManager.getActivities().size() == 0) {
                startApp(context);
            } else {
                if (appManager.findActivity(MainActivity.class) != null) {
                    // When the material screen is already on top, bringing the app forward and
                    // posting a refresh replaces a second instance.
                    if (appManager.currentActivity() instanceof MaterialProgressActivity) {
                        appBack(context);
                        postEvent(new OrderMaterialEvent());
                    } else {
                        startActivity(context, MaterialProgressActivity.newIntent(context, businessId));
                    }

                } else {
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivitys(context, new Intent[]{intent, MaterialProgressActivity.newIntent(context, businessId)});
                }
            }
        } else {
            if (appManager.getActivities().size() > 0) {
                if (appManager.findActivity(MainActivity.class) != null) {
                    if (appManager.currentActivity() instanceof MaterialProgressActivity) {
                        postEvent(new OrderMaterialEvent());
                    } else {
                        ((BaseActivity) (appManager.currentActivity())).showMaterialProgressDialog(businessId, msg);
                    }
                }

            }
        }
    }


    /**
     * Acts only on a tap. With MainActivity on the stack it reacts only when MainActivity itself
     * is on top, by bringing the app forward and posting MainEvent. If any other screen is on top,
     * nothing happens.
     */
    private void sysMsg(Context context, boolean isClick) {
        ActivityStack appManager = ActivityStack.getInstance();
        if (isClick) {
            if (appManager.getActivities().size() == 0) {
                startApp(context);
            } else {
                LogUtils.log("appManager.currentActivity() =" + appManager.currentActivity());
                if (appManager.findActivity(MainActivity.class) != null) {
                    if (appManager.currentActivity() instanceof MainActivity) {
                        appBack(context);
                        postEvent(new MainEvent());
                    }
                } else {
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The startActivity helper adds SINGLE_TOP to the NEW_TASK flag already set
                    // here.
                    startActivity(context, intent);
                }
            }
        }
    }


    /**
     * Acts only on a tap; an arriving payment push shows no dialog. If the payment screen is
     * already on top it is only brought forward: no event is posted and the new msgId and amount
     * are not delivered.
     */
    private void ownerFirstPay(Context context, boolean isClick, String businessId, String msgId, double payMoney) {
        ActivityStack appManager = ActivityStack.getInstance();
        if (isClick) {
            if (appManager.getActivities().size() == 0) {
                startApp(context);
            } else {
                if (appManager.findActivity(MainActivity.class) != null) {
                    if (appManager.currentActivity() instanceof OrderMsgPayActivity) {
                        appBack(context);
                    } else {
                        startActivity(context, OrderMsgPayActivity.createIntent(context, businessId, msgId, payMoney));
                    }

                } else {
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivitys(context, new Intent[]{intent, OrderMsgPayActivity.createIntent(context, businessId, msgId, payMoney)});
                }
            }
        }
    }

    /**
     * Handles taps on payloads that could not be parsed. It never opens a detail screen, only
     * starts the app or returns to it.
     */
    private void openApp(Context context) {
        ActivityStack appManager = ActivityStack.getInstance();
        if (appManager.getActivities().size() == 0) {
            startApp(context);
        } else {
            if (appManager.findActivity(MainActivity.class) != null) {
                // MainActivity exists, so the task already holds the main screen and it only needs
                // to come to the foreground.
                appBack(context);
            } else {
                Intent intent = new Intent(context, MainActivity.class);
                // No flag is set here because the startActivity helper adds NEW_TASK, which a
                // receiver context requires.
                startActivity(context, intent);
            }
        }
    }


    /**
     * Used whenever the ActivityStack tracks no activities, for example when the process was
     * started by the push itself. It opens the launcher activity that the package manager reports
     * for this package.
     */
    private void startApp(Context context) {
        LogUtils.log("启动app");
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setFlags replaces any flags the launch intent carried. RESET_TASK_IF_NEEDED with
        // NEW_TASK resumes an existing task for the app in its normal state instead of stacking a
        // new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 应用在后台时将其切到前台
     */
    private void appBack(Context appContext) {
        // Only a backgrounded app is moved; when it is already in front the call does nothing but
        // log.
        if (AppUtils.isAppInBackground(appContext)) {
            AppUtils.bringAppToFront(appContext);
        }
        // Queries the state again after the move, so the log shows the result rather than the
        // state that was checked.
        LogUtils.log("应用是否在后台 " + AppUtils.isAppInBackground(appContext));
    }

    private void startActivity(Context context, Intent intent) {
        LogUtils.log("启动activity");
        // addFlags keeps any flags the caller set. With SINGLE_TOP, an intent for the activity
        // already on top is delivered to that instance instead of creating another one.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    private void startActivitys(Context context, Intent[] intents) {
        // The array order becomes the back stack order, with the last intent on top.
        context.startActivities(intents);
    }

    /**
     * Posts synchronously through the default EventBus. Only subscribers registered at that moment
     * receive the event; it is not sticky, so it is lost if the target screen is not registered.
     */
    public void postEvent(Object object) {
        EventBus.getDefault().post(object);
    }

}
