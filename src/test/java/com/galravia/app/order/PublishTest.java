/*
 * Drives the owner's order publishing through real screens. The options screen picks single or
 * multi work type, the info form takes the owner's details, garden, work types, area, date and
 * material, the photo screen takes a description and pictures, and the review screen submits. Each
 * screen is opened from the intent its predecessor launched, so the steps must run in that order.
 * The saved order is then read back through DecorateOrderApi, and one test walks through every
 * validation message in turn.
 */
package com.galravia.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;

import com.galravia.app.AppTest;
import com.galravia.app.R;
import com.galravia.app.data.entity.OrderEntity;
import com.galravia.app.data.http.request.DecorateOrderApi;
import com.galravia.app.ui.common.CityListActivity;
import com.galravia.app.ui.common.GardSearchActivity;
import com.galravia.app.ui.common.GardenListActivity;
import com.galravia.app.event.OrderSignAddEvent;
import com.galravia.app.ui.order.OrdersOptionsActivity;
import com.galravia.app.ui.order.owner.more.OrderMoreAddInfoActivity;
import com.galravia.app.ui.order.owner.more.OrderMoreAddPhotoActivity;
import com.galravia.app.ui.order.owner.more.OrderMoreAddShowActivity;
import com.galravia.app.ui.order.owner.more.OrderOwnerMoreProcessActivity;
import com.galravia.app.ui.order.owner.sign.OrderOwnerProcessActivity;
import com.galravia.app.ui.order.owner.sign.OrderSignAddInfoActivity;
import com.galravia.app.ui.order.owner.sign.OrderSignAddPhotoActivity;
import com.galravia.app.ui.order.owner.sign.OrderSignAddShowActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * The owner publishes orders: options → info (garden, work type, date, material) → photos →
 * review → submit; the new order's process screen opens.
 */
@Config(qualifiers = "h1000dp")
public class PublishTest extends AppTest {

    /**
     * Builds the activity from the given intent and runs it through setup, so its views exist
     * before the caller touches them. Intents taken with next make each screen open exactly as its
     * predecessor asked.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for the row of a list and taps it. */
    static View tapRow(View root, int position) {
        View row = row(list(root), position);
        click(row);
        return row;
    }

    static void tapSubmit(Activity activity) {
        click(activity.findViewById(R.id.btn_submit));
    }

    /** Picks the work types of the given rows in the dialog the screen opens. */
    static void chooseWorkTypes(Activity activity, int... rows) {
        click(activity.findViewById(R.id.txt_work_type));
        // The work-type picker is a dialog rather than an activity, so its view comes from the
        // latest dialog. Each listed row is tapped in turn, and the dialog's submit then applies
        // all of them at once.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (int row : rows) {
            tapRow(dialog.findViewById(R.id.recycle_view), row);
        }
        click(dialog.findViewById(R.id.txt_submit));
    }

    /** Opens the date picker and takes the day it offers (today). */
    static void chooseStartDate(AppCompatActivity activity) {
        click(activity.findViewById(R.id.txt_open_time));
        // The date picker is a dialog fragment under the tag YEAR_MONTH_DAY. Its confirm button
        // has no id here, so it is found by its text and the first match is tapped, which keeps
        // the date the picker opens on.
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("YEAR_MONTH_DAY");
        ArrayList<View> sure = new ArrayList<>();
        picker.getView().findViewsWithText(sure, "确定", View.FIND_VIEWS_WITH_TEXT);
        click(sure.get(0));
    }

    /** Taps the grid's add cell and answers the picker as it would with these photos. */
    static void pickPhotos(Activity activity, ArrayList<String> paths) {
        tapRow(activity.findViewById(R.id.ly_add_photo), 0);
        // The photo picker is never run: its launch intent is taken and answered at once with the
        // given paths under EXTRA_SELECTED_IMAGES, as the picker would return them.
        Intent picker = next(activity, BGAPhotoPickerActivity.class);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("EXTRA_SELECTED_IMAGES", paths));
        waitFor(() -> true);
    }

    /** Taps the grid's first photo and leaves its preview (back key) with these photos still chosen. */
    static void previewKeeping(Activity activity, ArrayList<String> kept) throws InterruptedException {
        // The grid takes no second tap within a second.
        Thread.sleep(1000);
        tapRow(activity.findViewById(R.id.ly_add_photo), 0);
        Intent preview = next(activity, BGAPhotoPickerPreviewActivity.class);
        // Leaving the preview returns RESULT_CANCELED, yet the grid keeps the list it carries. The
        // tests pass one path fewer than they picked and later find that count on the saved order.
        shadowOf(activity).receiveResult(preview, Activity.RESULT_CANCELED, new Intent().putExtra("EXTRA_SELECTED_IMAGES", kept));
        waitFor(() -> true);
    }

    /** From the info screen through the city and garden lists; the garden comes back by GardenEvent. */
    static void chooseGarden(Activity info, int area, int garden) {
        click(info.findViewById(R.id.txt_garden));
        // Each list screen is opened from the intent the previous one launched; area and garden
        // are row positions in those lists.
        CityListActivity cities = open(CityListActivity.class, next(info, CityListActivity.class));
        tapRow(cities.findViewById(R.id.easy_recycle_view), area);
        GardenListActivity gardens = open(GardenListActivity.class, next(cities, GardenListActivity.class));
        tapRow(gardens.findViewById(R.id.easy_recycle_view), garden);
        // Choosing a garden closes both the garden list and the city list beneath it, which
        // returns the flow to the info form.
        assertTrue(gardens.isFinishing());
        assertTrue(cities.isFinishing());
    }

    @Test
    public void ownerPublishesASingleWorkTypeOrderWithPhotos() throws Exception {
        login("13800000001", "123456");
        OrdersOptionsActivity options = open(OrdersOptionsActivity.class, new Intent(context, OrdersOptionsActivity.class));
        click(options.findViewById(R.id.ly_work_single));
        OrderSignAddInfoActivity info = open(OrderSignAddInfoActivity.class, next(options, OrderSignAddInfoActivity.class));

        type(info, R.id.edit_name, "王先生");
        chooseGarden(info, 0, 1);
        assertEquals("东湖小区", text(info, R.id.txt_garden));
        type(info, R.id.edit_address, "3栋1201");
        chooseWorkTypes(info, 2);
        assertEquals("木工", text(info, R.id.txt_work_type));
        type(info, R.id.edit_area, "95.5");
        type(info, R.id.edit_money, "12000");
        chooseStartDate(info);
        ((RadioButton) info.findViewById(R.id.rb_my)).setChecked(true);
        tapSubmit(info);

        OrderSignAddPhotoActivity photo = open(OrderSignAddPhotoActivity.class, next(info, OrderSignAddPhotoActivity.class));
        type(photo, R.id.edit_msg, "全屋柜子");
        ArrayList<String> photos = photos(3);
        // The picker gets a copy, so removing the second path afterwards leaves the three picked
        // paths intact. The two that remain are what the preview keeps.
        pickPhotos(photo, new ArrayList<>(photos));
        photos.remove(1);
        previewKeeping(photo, photos);
        tapSubmit(photo);

        OrderSignAddShowActivity show = open(OrderSignAddShowActivity.class, next(photo, OrderSignAddShowActivity.class));
        // The material line reflects the rb_my radio checked on the info form, and the area is
        // shown as 95.5 with the square-metre sign appended.
        assertEquals("自己购买", text(show, R.id.txt_material_source));
        assertEquals("95.5㎡", text(show, R.id.txt_area));
        assertEquals(View.VISIBLE, show.findViewById(R.id.ly_add_photo).getVisibility());
        tapSubmit(show);
        // Submission is answered asynchronously, so the test waits until the review screen has
        // launched something before reading the process intent.
        waitFor(() -> shadowOf(show).peekNextStartedActivity() != null);
        Intent process = next(show, OrderOwnerProcessActivity.class);
        // Opening the process screen closes the whole publishing chain, not only the review
        // screen.
        assertTrue(show.isFinishing() && photo.isFinishing() && info.isFinishing());

        // The new order's id travels in the uuid extra. A single-work-type order is stored with
        // order type 1, material type 1 from rb_my, and the two kept photos.
        String id = process.getStringExtra("uuid");
        Result<OrderEntity> order = new Result<>();
        new DecorateOrderApi(context, false).getOrderDetail(id, order);
        OrderEntity o = order.ok();
        assertEquals("东湖小区", o.getCommunity());
        assertEquals("木工", o.getWorkTypeName());
        assertEquals(1, o.getMaterialType());
        assertEquals(1, o.getOrderType());
        assertEquals(2, o.getPicList().size());

        OrderOwnerProcessActivity screen = open(OrderOwnerProcessActivity.class, process);
        TextView tips = screen.findViewById(R.id.txt_order_tips);
        // The tip appears only once the screen has loaded the order, so the test waits for it
        // before reading its text.
        waitFor(() -> tips.isShown());
        assertEquals("您的订单已提交，请等待工人抢单...", tips.getText().toString());
    }

    @Test
    public void ownerPublishesAMultiWorkTypeOrderWithAGardenFoundBySearch() throws Exception {
        login("13800000001", "123456");
        OrdersOptionsActivity options = open(OrdersOptionsActivity.class, new Intent(context, OrdersOptionsActivity.class));
        click(options.findViewById(R.id.ly_work_more));
        OrderMoreAddInfoActivity info = open(OrderMoreAddInfoActivity.class, next(options, OrderMoreAddInfoActivity.class));

        type(info, R.id.edit_name, "李女士");
        click(info.findViewById(R.id.txt_garden));
        CityListActivity cities = open(CityListActivity.class, next(info, CityListActivity.class));
        click(cities.findViewById(R.id.txt_search));
        // Here the garden is found by searching rather than browsing. The search screen opens from
        // the city list, and the editor action runs the search as the keyboard's search key would.
        GardSearchActivity search = open(GardSearchActivity.class, next(cities, GardSearchActivity.class));
        EditText keyword = search.findViewById(R.id.edit_search);
        keyword.setText("阳光");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        tapRow(search.findViewById(R.id.recycle_view), 1);
        // Tapping result row 1 closes both the search screen and the city list, and fills the info
        // form's garden.
        assertTrue(search.isFinishing() && cities.isFinishing());
        assertEquals("阳光里", text(info, R.id.txt_garden));
        type(info, R.id.edit_address, "8号楼502");
        chooseWorkTypes(info, 0, 1, 3);
        // Rows 0, 1 and 3 are shown joined by commas in the order picked; three is the least the
        // multi form accepts.
        assertEquals("水电,泥瓦,油漆", text(info, R.id.txt_work_type));
        type(info, R.id.edit_area, "120");
        chooseStartDate(info);
        tapSubmit(info);

        OrderMoreAddPhotoActivity photo = open(OrderMoreAddPhotoActivity.class, next(info, OrderMoreAddPhotoActivity.class));
        type(photo, R.id.edit_msg, "老房翻新");
        ArrayList<String> photos = photos(5);
        pickPhotos(photo, new ArrayList<>(photos));
        // Five photos are picked and the last removed, so four are kept and the stored order lists
        // four pictures.
        photos.remove(4);
        previewKeeping(photo, photos);
        tapSubmit(photo);

        OrderMoreAddShowActivity show = open(OrderMoreAddShowActivity.class, next(photo, OrderMoreAddShowActivity.class));
        assertEquals("水电,泥瓦,油漆", text(show, R.id.txt_work_type));
        tapSubmit(show);
        waitFor(() -> shadowOf(show).peekNextStartedActivity() != null);
        Intent process = next(show, OrderOwnerMoreProcessActivity.class);

        Result<OrderEntity> order = new Result<>();
        new DecorateOrderApi(context, false).getOrderDetail(process.getStringExtra("uuid"), order);
        OrderEntity o = order.ok();
        // A multi-work-type order has order type 2 and one entry in getWorkTypeStayList for each
        // chosen type.
        assertEquals(2, o.getOrderType());
        assertEquals("阳光里", o.getCommunity());
        assertEquals(3, o.getWorkTypeStayList().size());
        assertEquals(4, o.getPicList().size());

        OrderOwnerMoreProcessActivity screen = open(OrderOwnerMoreProcessActivity.class, process);
        TextView tips = screen.findViewById(R.id.txt_order_tips);
        waitFor(() -> tips.isShown());
        // The multi process screen tells the owner that a project lead, not a worker, will grab
        // the order.
        assertEquals("您的订单已提交，请等待项目负责人抢单...", tips.getText().toString());
    }

    /** Each check of the forms stops at its own message, in the forms' order. */
    @Test
    public void theFormsNameWhatIsMissing() {
        login("13800000001", "123456");
        OrderSignAddInfoActivity info = open(OrderSignAddInfoActivity.class, new Intent(context, OrderSignAddInfoActivity.class));
        // fill[i] supplies exactly what message i complains of, so after each refused submit one
        // more field is filled.
        Runnable[] fill = {
                () -> type(info, R.id.edit_name, "王先生"),
                () -> chooseGarden(info, 2, 0),
                () -> type(info, R.id.edit_address, "1栋"),
                () -> chooseWorkTypes(info, 0),
                () -> type(info, R.id.edit_area, "0"),
                () -> type(info, R.id.edit_area, "60"),
                () -> chooseStartDate(info),
        };
        // Area appears twice: 0 is refused with the same message as an empty field, and 60 then
        // passes. There are eight messages but only seven fills, so the material stays unchosen
        // and the last submit stops on it.
        String[] messages = {"请输入姓名。", "请选择小区。", "请填写详细地址。", "请选择工种。", "请输入房屋面积。",
                "请输入房屋面积。", "请选择开工日期。", "请选择施工材料。"};
        for (int i = 0; i < messages.length; i++) {
            tapSubmit(info);
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            assertEquals(null, shadowOf(info).getNextStartedActivity());
            if (i < fill.length) {
                fill[i].run();
            }
        }

        OrderMoreAddInfoActivity more = open(OrderMoreAddInfoActivity.class, new Intent(context, OrderMoreAddInfoActivity.class));
        type(more, R.id.edit_name, "李女士");
        chooseGarden(more, 0, 0);
        type(more, R.id.edit_address, "2栋");
        chooseWorkTypes(more, 0, 1);
        tapSubmit(more);
        // Two work types pass every earlier check on the multi form but fall short of the three it
        // requires.
        assertEquals("多工种订单，请最少选择三个工种。", ShadowToast.getTextOfLatestToast());

        Intent photoIntent = new Intent(context, OrderSignAddPhotoActivity.class)
                .putExtra("params", new OrderSignAddEvent("王先生", null, "1栋", null, "60", "", 0, 0));
        OrderSignAddPhotoActivity photo = open(OrderSignAddPhotoActivity.class, photoIntent);
        tapSubmit(photo);
        assertEquals("描述一下您具体的施工内容吧。", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(photo).getNextStartedActivity());
    }
}
