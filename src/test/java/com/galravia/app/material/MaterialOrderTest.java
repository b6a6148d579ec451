/*
 * Tests of the owner's material orders through their screens. An order is added through the home
 * grid, the photo picker and the add screen. Orders are also made directly with submit, after
 * which the server object quotes, finishes or voids them to move them between states.
 * MaterialProgressActivity shows each state as a different fragment in fl_body, and awaitState
 * waits for the expected one. Every screen is opened through open, so the @After method can tear
 * it down. The wallet payment uses the SMS code that the server object recorded.
 */
package com.galravia.app.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;

import com.galravia.app.AppTest;
import com.galravia.app.R;
import com.galravia.app.data.http.request.BankCardApi;
import com.galravia.app.data.http.request.MaterialOrderApi;
import com.galravia.app.ui.MainActivity;
import com.galravia.app.ui.material.AddMaterialInfoActivity;
import com.galravia.app.ui.material.MaterialFinishFragment;
import com.galravia.app.ui.material.MaterialOfferFragment;
import com.galravia.app.ui.material.MaterialPayActivity;
import com.galravia.app.ui.material.MaterialPayOverFragment;
import com.galravia.app.ui.material.MaterialProgressActivity;
import com.galravia.app.ui.material.MaterialWaitOfferFragment;
import com.galravia.app.ui.orderrecord.MaterialOrderFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The owner's material orders through their screens against the backend replacement: adding one
 * from the home grid, the list tabs, and the progress screen in each state. The quote and the
 * delivery are the platform's: the server object sets them.
 */
public class MaterialOrderTest extends AppTest {

    /**
     * Controllers of every screen opened through open, in the order they were opened, so
     * closeScreens can destroy each one after the test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Screens left open would stay subscribed to the app's events. */
    @After
    public void closeScreens() {
        // Pending work is drained first, then each screen runs pause, stop and destroy, the
        // reverse of what setup ran.
        drain();
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup runs create, start and resume before the controller is recorded.
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** Awaits the state fragment that the progress screen shows. */
    private static View awaitState(MaterialProgressActivity progress, Class<? extends Fragment> state) {
        // Matches the exact class, so a subclass of the wanted fragment would not count. It also
        // waits for the fragment's view to exist, because the returned view is read right away.
        waitFor(() -> {
            Fragment f = progress.getSupportFragmentManager().findFragmentById(R.id.fl_body);
            return f != null && f.getClass() == state && f.getView() != null;
        });
        return progress.getSupportFragmentManager().findFragmentById(R.id.fl_body).getView();
    }

    /** The wallet's dialog that asks for the SMS code, once the code has gone out. */
    private static Dialog awaitCodeDialog() {
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // Checking for cedit_code tells the code dialog apart from any other dialog that was
            // shown last.
            return d != null && d.isShowing() && d.findViewById(R.id.cedit_code) != null;
        });
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Adds a material order through the home grid's 材料 cell, the last photo taken out again in
     * the preview; answers its progress screen.
     */
    private MaterialProgressActivity addOrder(String list, int photos) throws Exception {
        MainActivity main = open(MainActivity.class, new Intent(context, MainActivity.class));
        RecyclerView grid = main.findViewById(R.id.recycle_view_grid);
        // Grid cell index 2 is the material cell.
        click(row(grid, 2));
        AddMaterialInfoActivity add = open(AddMaterialInfoActivity.class, next(main, AddMaterialInfoActivity.class));
        ((EditText) add.findViewById(R.id.cedit_material)).setText(list);
        // The "+" cell opens the BGA picker; it answers the chosen files.
        click(row(add.findViewById(R.id.ly_add_photo), 0));
        Intent picker = next(add, BGAPhotoPickerActivity.class);
        ArrayList<String> chosen = photos(photos);
        // The result carries a copy of the list, so removing the last photo from chosen afterwards
        // does not change what the screen received.
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("EXTRA_SELECTED_IMAGES", new ArrayList<>(chosen)));
        // The last photo is dropped, so the preview hands back photos minus one. With 3 chosen, 2
        // remain, which is the photo count the first test expects.
        chosen.remove(photos - 1);
        // The grid takes no second tap within a second.
        Thread.sleep(1000);
        // Now that photos are present, cell 0 opens the preview rather than the picker, as the
        // expected next screen shows.
        click(row(add.findViewById(R.id.ly_add_photo), 0));
        // The preview answers RESULT_CANCELED with the shortened list, and the add screen still
        // takes that list as its photos.
        shadowOf(add).receiveResult(next(add, BGAPhotoPickerPreviewActivity.class), Activity.RESULT_CANCELED,
                new Intent().putStringArrayListExtra("EXTRA_SELECTED_IMAGES", chosen));
        click(add.findViewById(R.id.btn_submit));
        MaterialProgressActivity progress = open(MaterialProgressActivity.class, next(add, MaterialProgressActivity.class));
        // On a successful submit, the add screen closes itself when it opens the progress screen.
        assertTrue(add.isFinishing());
        return progress;
    }

    /** Adds an order with one photo through the app's own request, as the add screen sends it. */
    private String submit(String list) throws Exception {
        Result<String> id = new Result<>();
        // One photo is sent because the add screen refuses an order without a photo.
        new MaterialOrderApi(context, false).submitMaterialOrder(list, photos(1), id);
        return id.ok();
    }

    /** Opens the progress screen of an order as the list and the push open it. */
    private MaterialProgressActivity progress(String id) {
        return open(MaterialProgressActivity.class, MaterialProgressActivity.newIntent(context, id));
    }

    /** The rows of a list page, by their descriptions. */
    private static List<String> rows(RecyclerView list) {
        // Reads only the children that are laid out, not the adapter's data. Children without a
        // txt_des view are skipped.
        List<String> des = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.txt_des);
            if (t != null) {
                des.add(t.getText().toString());
            }
        }
        return des;
    }

    @Test
    public void addsAnOrderFromTheHomeGridThatWaitsForTheQuote() throws Exception {
        // A new phone starts the account with no orders.
        register("13700001101", "123456", 1);
        MaterialProgressActivity progress = addOrder("水泥 10袋\n瓷砖 20箱", 3);
        View wait = awaitState(progress, MaterialWaitOfferFragment.class);
        assertEquals("订单已提交，请耐心等待系统报价...", ((TextView) wait.findViewById(R.id.txt_order_tips)).getText().toString());
        // The screen shows each line of the list with a line break after it, even the last one.
        assertEquals("水泥 10袋\n瓷砖 20箱\n", ((TextView) progress.findViewById(R.id.txt_material)).getText().toString());
        RecyclerView photos = progress.findViewById(R.id.recycle_photo);
        waitFor(() -> photos.getAdapter().getItemCount() == 2);
    }

    @Test
    public void listTabsShowTheOrdersByStateAndOpenTheirProgress() throws Exception {
        register("13700001103", "123456", 1);
        // Four orders, one in each state: waiting for a quote, quoted but unpaid, paid and
        // finished, and voided.
        submit("水泥");
        String quoted = submit("瓷砖");
        server.quoteMaterialOrder(quoted, 300, "按件计价");
        String done = submit("木板");
        server.quoteMaterialOrder(done, 500, "按件计价");
        Result<String> deal = new Result<>();
        // Pays the 500 quote with payClassify 3. The answer is a query string that holds the deal
        // number.
        new BankCardApi(context, false).pay(3, 2, "500.0", done, "", "", "", deal);
        // Keeps only the value of a leading out_trade_no parameter; "out_trade_no=A1&x=2" gives
        // "A1". The server object then marks that deal as paid.
        server.alipayPaid(deal.ok().replaceAll("^out_trade_no=([^&]*).*$", "$1"));
        server.finishMaterialOrder(done);
        String invalid = submit("石膏");
        server.invalidMaterialOrder(invalid);

        MainActivity main = open(MainActivity.class, new Intent(context, MainActivity.class));
        click(main.findViewById(R.id.rab_tab_order));
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        waitFor(() -> true);
        ViewPager kindPages = main.findViewById(R.id.view_pager);
        // Kind tab 1 holds the material orders. Its own tab layout and pager are inside that
        // fragment's view.
        MaterialOrderFragment materials = (MaterialOrderFragment) ((FragmentPagerAdapter) kindPages.getAdapter()).getItem(1);
        TabLayout tabs = materials.getView().findViewById(R.id.tab_layout);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) materials.getView().findViewById(R.id.c_viewpager)).getAdapter();
        String[] titles = {"全部", "待付款", "已完成"};
        // The all tab lists the four orders newest first. The unpaid tab holds only the quoted
        // order, and the done tab only the finished one. The waiting and voided orders show only
        // under all.
        String[] expected = {"石膏 木板 瓷砖 水泥", "瓷砖", "木板"};
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText());
            tabs.getTabAt(i).select();
            waitFor(() -> true);
            RecyclerView list = list(pages.getItem(i).getView());
            String want = expected[i];
            // Pages load after the tab is selected, so this waits until the joined descriptions
            // equal the expected ones.
            waitFor(() -> String.join(" ", rows(list)).equals(want));
        }
        tabs.getTabAt(0).select();
        waitFor(() -> true);
        RecyclerView all = list(pages.getItem(0).getView());
        assertEquals("无效订单", ((TextView) row(all, 0).findViewById(R.id.txt_tips)).getText().toString());
        assertEquals("完成", ((TextView) row(all, 1).findViewById(R.id.txt_tips)).getText().toString());
        // Row 0 is the voided order. A tap on it only shows a toast and starts nothing.
        click(row(all, 0));
        assertEquals("无效订单", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).peekNextStartedActivity());
        // Row 2 is the quoted order, so its progress shows the offer with its 300 price.
        click(row(all, 2));
        MaterialProgressActivity progress = open(MaterialProgressActivity.class, next(main, MaterialProgressActivity.class));
        View offer = awaitState(progress, MaterialOfferFragment.class);
        assertEquals("300元", ((TextView) offer.findViewById(R.id.txt_money)).getText().toString());
    }

    @Test
    public void agreesToTheQuotePaysFromTheWalletAndSeesItPaidThenFinished() throws Exception {
        login("13800000001", "123456");
        String id = submit("水泥 10袋");
        server.quoteMaterialOrder(id, 880.5, "按实际用量计价");
        MaterialProgressActivity progress = progress(id);
        View offer = awaitState(progress, MaterialOfferFragment.class);
        assertEquals("880.5元", ((TextView) offer.findViewById(R.id.txt_money)).getText().toString());
        assertEquals("按实际用量计价", ((TextView) offer.findViewById(R.id.txt_jisuan)).getText().toString());
        click(offer.findViewById(R.id.btn_agree));

        MaterialPayActivity pay = open(MaterialPayActivity.class, next(progress, MaterialPayActivity.class));
        RecyclerView types = pay.findViewById(R.id.recycle_view);
        // Waits until more than one payment type is listed before paying.
        waitFor(() -> types.getAdapter().getItemCount() > 1);
        Button submit = pay.findViewById(R.id.btn_submit);
        assertEquals("确认支付(880.5)", submit.getText().toString());
        click(submit);
        Dialog code = awaitCodeDialog();
        ((EditText) code.findViewById(R.id.cedit_code)).setText(server.lastSmsCode("13800000001", 4));
        click(code.findViewById(R.id.btn_submit));
        waitFor(pay::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());

        // Back on the progress screen, a pull reloads the order: paid, then delivered.
        progress.onRefresh();
        awaitState(progress, MaterialPayOverFragment.class);
        server.finishMaterialOrder(id);
        progress.onRefresh();
        View finish = awaitState(progress, MaterialFinishFragment.class);
        // The finished state's button closes the progress screen.
        click(finish.findViewById(R.id.btn_submit));
        assertTrue(progress.isFinishing());
    }

    @Test
    public void rejectsTheQuoteAfterTheDialogAndWaitsForTheNextOne() throws Exception {
        register("13700001104", "123456", 1);
        String id = submit("水泥");
        submit("瓷砖");
        server.quoteMaterialOrder(id, 120, "按件计价");
        MaterialProgressActivity progress = progress(id);
        click(awaitState(progress, MaterialOfferFragment.class).findViewById(R.id.btn_down));
        // Rejecting the quote asks first; confirm then answers the dialog's question.
        assertEquals("是否拒绝系统报价?", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        confirm();
        waitFor(() -> "已拒绝系统报价。".equals(ShadowToast.getTextOfLatestToast()));
        // After a rejection the wait fragment shows a different tip from the one shown for a new
        // order.
        View wait = awaitState(progress, MaterialWaitOfferFragment.class);
        assertEquals("您拒绝了系统的报价，请耐心等待系统再次报价...", ((TextView) wait.findViewById(R.id.txt_order_tips)).getText().toString());
    }

    @Test
    public void addingWantsTheListAndAPhoto() {
        register("13700001102", "123456", 1);
        AddMaterialInfoActivity add = open(AddMaterialInfoActivity.class, new Intent(context, AddMaterialInfoActivity.class));
        // The list is checked before the photos. Each failure only shows a toast, and nothing is
        // started.
        click(add.findViewById(R.id.btn_submit));
        assertEquals("请输入材料清单", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.cedit_material)).setText("水泥");
        click(add.findViewById(R.id.btn_submit));
        assertEquals("请至少上传一张清单照片，以便确认。", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(add).peekNextStartedActivity());
    }
}
