/*
 * Drives the user screens of the app through Robolectric against the test server that AppTest
 * provides: the My tab's entries, the avatar flow, and the My info form for an owner and for a
 * newly registered worker. Each test logs in or registers first, so the saved user decides which
 * sections and entries appear. Helpers split the work: opens and next follow a click into the
 * started screen, pickAndCrop answers the picker and crop requests, and loaded waits out the
 * progress dialog before a form is read. pickAndCrop is package-visible and static so other tests
 * can reuse it.
 */
package com.galravia.app.user;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.galravia.app.AppTest;
import com.galravia.app.R;
import com.galravia.app.StoragePaths;
import com.galravia.app.data.entity.UserInfoEntity;
import com.galravia.app.data.local.UserManager;
import com.galravia.app.ui.CooperationActivity;
import com.galravia.app.ui.MainActivity;
import com.galravia.app.ui.card.CardActivity;
import com.galravia.app.ui.common.HistoryListActivity;
import com.galravia.app.ui.common.NewsCollectListActivity;
import com.galravia.app.ui.share.ShareActivity;
import com.galravia.app.ui.user.BillActivity;
import com.galravia.app.ui.user.MyInfoActivity;
import com.galravia.app.ui.user.MyWalletActivity;
import com.galravia.app.ui.user.UserHeadActivity;
import com.galravia.app.widget.ProgressMessageDialog;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

/** The My tab, my info with the certification, and the avatar. */
public class MyInfoTest extends AppTest {

    /** FileProvider keeps the first test's storage root, while each test has its own. */
    @Before
    public void resetFileProvider() throws Exception {
        // The field is FileProvider's static per-authority cache of path strategies; once cleared,
        // the next URI request rebuilds the strategy from the current test's storage root.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Clicks the entry, then builds and sets up the target screen from the intent next gives for
     * main and screen; asSubclass throws ClassCastException if screen is not an Activity.
     */
    private void opens(Activity main, int entry, Class<?> screen) {
        click(main.findViewById(entry));
        Robolectric.buildActivity(screen.asSubclass(Activity.class), next(main, screen)).setup();
    }

    /** What an image view shows once its cross-fade ends. */
    private static Drawable shown(ImageView view) {
        // Layer 0 of a TransitionDrawable is the outgoing picture and layer 1 is the incoming one,
        // so layer 1 is what stays once the fade ends; any other drawable is returned as it is.
        Drawable d = view.getDrawable();
        return d instanceof TransitionDrawable ? ((TransitionDrawable) d).getDrawable(1) : d;
    }

    /** Opens the My tab for the saved user; checks the head image and name, then each entry's screen. */
    private void myTabOpensEachScreen(String name, boolean coupons) {
        // The My tab's name and head are filled only after the user has loaded, so each check
        // below waits rather than reading at once.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.rab_tab_my));
        TextView shownName = main.findViewById(R.id.txt_name);
        waitFor(() -> shownName.getText().length() > 0);
        assertEquals(name, shownName.getText().toString());
        // The served head image replaces the placeholder.
        ImageView head = main.findViewById(R.id.img_head);
        // Waiting for a GlideDrawable, rather than any drawable, tells a loaded image apart from
        // the placeholder.
        waitFor(() -> shown(head) instanceof GlideDrawable);
        opens(main, R.id.img_head, UserHeadActivity.class);
        opens(main, R.id.txt_name, UserHeadActivity.class);
        opens(main, R.id.txt_my_info, MyInfoActivity.class);
        opens(main, R.id.txt_wallet, MyWalletActivity.class);
        opens(main, R.id.txt_bill, BillActivity.class);
        // Only the owner's tab offers coupons; for the worker the entry is hidden, so clicking it
        // would start nothing.
        if (coupons) {
            opens(main, R.id.txt_card, CardActivity.class);
        } else {
            assertEquals(View.GONE, main.findViewById(R.id.txt_card).getVisibility());
        }
        opens(main, R.id.txt_share, ShareActivity.class);
        opens(main, R.id.txt_collect, NewsCollectListActivity.class);
        opens(main, R.id.txt_history, HistoryListActivity.class);
        opens(main, R.id.txt_cooperation, CooperationActivity.class);
    }

    @Test
    public void myTabOfOwnerAndWorker() {
        // Logging in again replaces the saved user, so the second pass sees the worker's name and
        // entries, not the owner's.
        login("13800000001", "123456");
        myTabOpensEachScreen("王先生", true);
        login("13900000001", "123456");
        myTabOpensEachScreen("李师傅", false);
    }

    /** Answers the photo picker's request with the photo it hands back, then the crop request with its output. */
    static void pickAndCrop(Activity screen, File photo, int width, int height) throws Exception {
        // Whatever started last must be the photo picker; the assertion fails if the click started
        // nothing or started a different screen.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(BGAPhotoPickerActivity.class.getName(), picker.getComponent().getClassName());
        // The picked photo is 200×150; the crop result written below has its own width and height,
        // which lets a test tell the cropped image from the picked one.
        ArrayList<String> chosen = new ArrayList<>(Collections.singletonList(image(photo, 200, 150).getPath()));
        // BGAPhotoPickerActivity hands the chosen paths back under its EXTRA_SELECTED_IMAGES.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("EXTRA_SELECTED_IMAGES", chosen));
        Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        Uri output = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // The image is written at the crop's own output path before the result is delivered, so
        // the screen finds a file there when it reads the URI.
        image(new File(output.getPath()), width, height);
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
    }

    @Test
    public void avatarIsPickedCroppedUploadedAndShown() throws Exception {
        login("13800000001", "123456");
        // Built without an intent, the screen reads the user that the login above saved.
        UserHeadActivity head = Robolectric.buildActivity(UserHeadActivity.class).setup().get();
        click(head.findViewById(R.id.toolbar_subtitle));
        // A 48×48 crop is square, which is what the width-equals-height check below relies on.
        pickAndCrop(head, new File(Environment.getExternalStorageDirectory(), "DCIM/me.jpg"), 48, 48);
        waitFor(() -> "头像更新成功。".equals(ShadowToast.getTextOfLatestToast()));
        // The square crop shows (the old head image is 3:2).
        ImageView img = head.findViewById(R.id.img_head);
        // Both conditions are needed: a GlideDrawable rules out the placeholder, and equal sides
        // rule out the old 3:2 head.
        waitFor(() -> shown(img) instanceof GlideDrawable
                && shown(img).getIntrinsicWidth() == shown(img).getIntrinsicHeight());
        // The saved user's head image is the stored file, served back as uploaded.
        String url = login("13800000001", "123456").getHeadImg();
        // Logging in again fetches the user from the server, so the URL is the one it now holds;
        // execute blocks until the whole body has been read.
        byte[] served = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute().body().bytes();
        // Byte-for-byte equality shows the server keeps exactly the file written at
        // photoDir/userHead.jpeg, not a re-encoded copy.
        assertArrayEquals(Files.readAllBytes(new File(StoragePaths.photoDir, "userHead.jpeg").toPath()), served);
    }

    private static void submitShows(Activity a, String toast) {
        click(a.findViewById(R.id.btn_submit));
        // Only the latest toast is checked, so a prompt that repeats the previous toast's text
        // would pass at once.
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Awaits the calls that show the loading dialog. */
    private static void loaded() {
        // True as soon as no ProgressMessageDialog is showing, which includes the case where none
        // has been shown yet.
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof ProgressMessageDialog && d.isShowing()) {
                    return false;
                }
            }
            return true;
        });
    }

    /** My info as the My tab opens it, once the user has arrived. */
    private MyInfoActivity openMyInfo() {
        // The explicit intent matches the one the My tab sends; loaded then keeps the fields from
        // being read before the user's data fills them.
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class, new Intent(context, MyInfoActivity.class)).setup().get();
        loaded();
        return info;
    }

    /** Picks a date in the birthday picker. */
    private static void pickBirthday(MyInfoActivity info, int year, int month, int day) {
        click(info.findViewById(R.id.txt_time));
        // The picker is found by its tag; its child 1 holds the wheels and its child 0 holds the
        // row whose third view is clicked.
        ViewGroup picker = (ViewGroup) info.getSupportFragmentManager().findFragmentByTag("YEAR_MONTH_DAY").getView();
        // Year, month and day wheels sit at children 0, 2 and 4; values are set directly, so 6 for
        // June shows as "06" in the date text.
        ViewGroup wheels = (ViewGroup) picker.getChildAt(1);
        ((NumberPicker) wheels.getChildAt(0)).setValue(year);
        ((NumberPicker) wheels.getChildAt(2)).setValue(month);
        ((NumberPicker) wheels.getChildAt(4)).setValue(day);
        // This click closes the picker and writes the date into txt_time, which the callers then
        // assert, for example 1988, 6, 15 giving "1988-06-15".
        click(((ViewGroup) picker.getChildAt(0)).getChildAt(2));
    }

    @Test
    public void ownerEditsAndSavesInfo() {
        login("13800000001", "123456");
        MyInfoActivity info = openMyInfo();
        // An owner never gets the ID card section; only an uncertified worker does.
        assertEquals(View.GONE, info.findViewById(R.id.ly_id_card).getVisibility());
        // Validation runs in order: the name is checked first, then the gender, each stopping the
        // submit with its own toast.
        submitShows(info, "请输入真实姓名。");
        type(info, R.id.edit_name, "王大明");
        submitShows(info, "请选择性别。");
        // Birthday, address and note have no prompts of their own, so a form complete after this
        // click already saves.
        click(info.findViewById(R.id.rb_woman));
        pickBirthday(info, 1988, 6, 15);
        assertEquals("1988-06-15", text(info, R.id.txt_time));
        type(info, R.id.edit_address, "阳光花园3栋");
        type(info, R.id.edit_msg, "喜欢简约风格");
        submitShows(info, "修改成功。");

        // A fresh screen reloads the saved user, so each field shows what the server stored, not
        // what is left from typing.
        MyInfoActivity again = openMyInfo();
        assertEquals("王大明", text(again, R.id.edit_name));
        assertTrue(((RadioButton) again.findViewById(R.id.rb_woman)).isChecked());
        assertEquals("1988-06-15", text(again, R.id.txt_time));
        assertEquals("阳光花园3栋", text(again, R.id.edit_address));
        assertEquals("喜欢简约风格", text(again, R.id.edit_msg));
    }

    @Test
    public void newWorkerCertifies() throws Exception {
        // Role 2 registers a worker, which is why the ID card and work type sections show below.
        register("13700000007", "123456", 2);
        MyInfoActivity info = openMyInfo();
        assertEquals(View.VISIBLE, info.findViewById(R.id.ly_id_card).getVisibility());
        assertEquals(View.VISIBLE, info.findViewById(R.id.ly_work_type).getVisibility());
        type(info, R.id.edit_name, "孙师傅");
        click(info.findViewById(R.id.rb_man));
        pickBirthday(info, 1982, 3, 9);
        // This number has 17 characters, one short of the 18 an ID card needs, so it must be
        // rejected before anything else is checked.
        type(info, R.id.edit_id_card, "11010119820309001");
        submitShows(info, "请输入正确的身份证。");
        type(info, R.id.edit_id_card, "110101198203090017");
        // The ID card number passes and the photos are checked next; the front and back are each
        // picked and cropped to 65×45.
        submitShows(info, "请选择身份证正反面上传。");
        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
        click(info.findViewById(R.id.img_id_card_front));
        pickAndCrop(info, new File(dcim, "front.jpg"), 65, 45);
        click(info.findViewById(R.id.img_id_card_side));
        pickAndCrop(info, new File(dcim, "back.jpg"), 65, 45);
        // With the photos in place, the work type is the last required field.
        submitShows(info, "请选择工种。");

        click(info.findViewById(R.id.ly_work_type));
        Dialog types = ShadowDialog.getLatestDialog();
        RecyclerView rows = types.findViewById(R.id.recycle_view);
        // More than two rows must be bound before position 2 can be clicked.
        waitFor(() -> rows.getChildCount() > 2);
        click(rows.findViewHolderForAdapterPosition(0).itemView);
        click(rows.findViewHolderForAdapterPosition(2).itemView);
        click(types.findViewById(R.id.txt_submit));
        // Positions 0 and 2 are chosen; they are shown joined by a comma and saved as the type ids
        // "1,3".
        assertEquals("水电,木工", text(info, R.id.txt_work_type));
        submitShows(info, "提交成功");

        // Certified: the sections are gone and the saved user shows what was sent.
        MyInfoActivity again = openMyInfo();
        // Once certified, the ID card section is hidden again, while the entered values still fill
        // the form.
        assertEquals(View.GONE, again.findViewById(R.id.ly_id_card).getVisibility());
        assertEquals("孙师傅", text(again, R.id.edit_name));
        assertEquals("1982-03-09", text(again, R.id.txt_time));
        assertEquals("110101198203090017", text(again, R.id.edit_id_card));
        UserInfoEntity user = UserManager.getInstance(context).getUserInfo();
        // Auth 1 means the submit reached the saved user.
        assertEquals(1, user.getAuth());
        assertEquals("1,3", user.getWorkType());
    }
}
