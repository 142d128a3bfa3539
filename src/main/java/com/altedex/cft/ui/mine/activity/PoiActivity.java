/*
 * Lets the user pick a region in two steps, both shown in one list. It loads provinces first.
 * Tapping a province remembers its name and asks the presenter for that province's cities, and the
 * reply puts a new adapter into the same RecyclerView. Tapping a city posts a SelectedCityEvent on
 * the default EventBus carrying the province and city names joined together, then closes the
 * screen. If the city request fails or returns nothing, the event carries the province name alone.
 */
package com.altedex.cft.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altedex.cft.R;
import com.altedex.cft.event.SelectedCityEvent;
import com.altedex.cft.mobel.ProvincesBean;
import com.altedex.cft.present.PoiPresent;
import com.altedex.cft.ui.mine.adapter.PoiAdapter;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

public class PoiActivity extends XActivity<PoiPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    PoiAdapter adapter;

    /**
     * Shared between the two steps: it is set when a province is tapped and read by cities() to
     * build the event text.
     */
    String provinceName = "";

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("选择地区");
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        getP().provinces();

    }

    /**
     * If provinces fail to load, nothing happens: the screen stays open with an empty list and no
     * message.
     */
    public void provinces(boolean isSuccess, ProvincesBean provincesBean, NetError error) {
        if (isSuccess && provincesBean.getCode() == 0 && CollectionUtils.isNotEmpty(provincesBean.getData())) {
            adapter = new PoiAdapter(provincesBean.getData());
            recyclerView.setAdapter(adapter);

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The name is stored before the city request so that cities() already has it
                    // when the reply arrives.
                    provinceName = provincesBean.getData().get(position).getName();

                    // The tapped entry's city id is sent as a string to fetch that province's
                    // cities.
                    getP().cities("" + provincesBean.getData().get(position).getCityId());
                }
            });

        }
    }

    public void cities(boolean isSuccess, ProvincesBean provincesBean, NetError error) {
        if (isSuccess && provincesBean.getCode() == 0 && CollectionUtils.isNotEmpty(provincesBean.getData())) {
            adapter = new PoiAdapter(provincesBean.getData());
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Names are joined with no separator: province A and city B produce AB.
                    EventBus.getDefault().post(new SelectedCityEvent(provinceName+provincesBean.getData().get(position).getName()));
                    finish();
                }
            });

        }else {
            // Reached on a failed request, a nonzero code or an empty city list. The province
            // alone is then treated as the selection.
            EventBus.getDefault().post(new SelectedCityEvent(provinceName));
            finish();
        }
    }

    @Override
    public PoiPresent newP() {
        return new PoiPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_poi_search;
    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        finish();
    }
}
