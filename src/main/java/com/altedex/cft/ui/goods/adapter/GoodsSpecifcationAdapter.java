/*
 * Binds product specifications as rows, each showing a spec name and a horizontal nested list of
 * its values. Tapping a value posts a GoodsSpecifcationEvent with the row's position and the
 * value's position, so a listener can tell which option of which spec was picked.
 */
package com.altedex.cft.ui.goods.adapter;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.cft.R;
import com.altedex.cft.event.GoodsSpecifcationEvent;
import com.altedex.cft.mobel.GoodsSpecifcationBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoodsSpecifcationAdapter extends BaseQuickAdapter<GoodsSpecifcationBean.GoodsSpecifcation.ProductNamesBean, BaseViewHolder> {
    /**
     * Both fields are replaced on every bind, so they hold only the objects of the row bound last.
     */
    GoodsSpecifcationValueAdapter valueAdapter;
    Context context;
    LinearLayoutManager manager;

    public GoodsSpecifcationAdapter(Context context, @Nullable List<GoodsSpecifcationBean.GoodsSpecifcation.ProductNamesBean> data) {
        super(R.layout.item_goods_specifcation, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSpecifcationBean.GoodsSpecifcation.ProductNamesBean item) {
        helper.setText(R.id.tv_key, item.getProName());
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // Each bind gives the row's RecyclerView a new horizontal layout manager and a new
        // adapter.
        manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        valueAdapter = new GoodsSpecifcationValueAdapter(context, item.getValues());
        recyclerView.setAdapter(valueAdapter);
        // getAdapterPosition is read when the tap happens, so it reports the row's position at
        // that moment, not at bind time.
        valueAdapter.setOnItemClickListener((adapter, view, position) -> EventBus.getDefault().post(new GoodsSpecifcationEvent(helper.getAdapterPosition(), position)));
    }
}
