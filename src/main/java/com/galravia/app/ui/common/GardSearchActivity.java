/*
 * Searches compounds by name and hands the chosen one to whoever listens for GardenEvent. The
 * keyboard's search action calls searchGarden, whose results replace the contents of
 * GardenAdapter. A tap on a result posts the event, then closes this screen and CityListActivity,
 * which opened it.
 */
package com.galravia.app.ui.common;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.galravia.app.R;
import com.galravia.app.adapter.GardenAdapter;
import com.galravia.app.util.KeyboardUtils;
import com.galravia.app.util.StringUtils;
import com.galravia.app.util.ToastUtils;
import com.galravia.app.data.entity.GardenEntity;
import com.galravia.app.data.http.callback.ResponseHandler;
import com.galravia.app.data.http.request.ContentApi;
import com.galravia.app.event.GardenEvent;
import com.galravia.app.ui.base.BaseToolBarActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GardSearchActivity extends BaseToolBarActivity implements RecyclerArrayAdapter.OnItemClickListener {
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.recycle_view)
    RecyclerView recyclerView;

    /**
     * Created once in initViews and reused across searches, so each new result set replaces the
     * last one in place.
     */
    private GardenAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_search;
    }

    @Override
    protected void initViews() {
        super.initViews();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new GardenAdapter(activity);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search key starts a query; other editor actions pass through
                // untouched.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = editSearch.getText().toString();
                    KeyboardUtils.hideKeyboard(activity, editSearch);
                    searchGarden(keyword);
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after the search starts.
                return false;
            }
        });
    }

    /**
     * An empty keyword shows a toast and sends no request.
     */
    public void searchGarden(String keyword) {
        if (StringUtils.isEmpty(keyword)) {
            ToastUtils.showToast(activity, "请输入搜索小区名称");
            return;
        }
        new ContentApi(activity, true).searchGardens(keyword, new ResponseHandler<List<GardenEntity>>() {
            @Override
            public void onSuccess(List<GardenEntity> data) {
                super.onSuccess(data);
                // An empty result keeps the previous results on screen and only shows a toast. A
                // non-empty one clears the list before adding, so results never pile up across
                // searches.
                if (data == null || data.size() == 0) {
                    ToastUtils.showToast(activity, "未查询到您搜索的小区");
                } else {
                    adapter.clear();
                    adapter.addAll(data);
                }
            }
        });
    }

    // Item click on a search result
    @Override
    public void onItemClick(int position) {
        GardenEntity entity = adapter.getItem(position);
        if (entity != null) {
            EventBus.getDefault().post(new GardenEvent(entity));
            finish();
            // CityListActivity is closed as well, so neither picker screen stays open and the user
            // returns to whatever screen came before them.
            activityStack.finishActivity(CityListActivity.class);
        }
    }
}
