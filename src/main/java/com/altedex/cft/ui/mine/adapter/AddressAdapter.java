/*
 * Binds each saved delivery address to an item_address row and turns the row's three controls into
 * EventBus messages. Each tap posts an AddressOptionEvent carrying the row's Address and an option
 * code, and the subscriber decides what to do; the adapter itself never changes the list or the
 * Address.
 */
package com.altedex.cft.ui.mine.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.cft.R;
import com.altedex.cft.event.AddressOptionEvent;
import com.altedex.cft.mobel.AddressBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddressAdapter extends BaseQuickAdapter<AddressBean.Address, BaseViewHolder> {
    public AddressAdapter(@Nullable List<AddressBean.Address> data) {
        super(R.layout.item_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,AddressBean.Address item) {
        // Name and phone share one text view, joined by three spaces.
        helper.setText(R.id.tv_userName,item.getUserName()+"   "+ item.getUserPhone());
        helper.setText(R.id.tv_address,item.getDetailedAddress());
        CheckBox cb=helper.getView(R.id.cb);
        // The checked state comes from isDefault again on every bind, so a tap toggles the box
        // only until the row is rebound; it stays checked only if the Address's isDefault becomes
        // 1.
        cb.setChecked(item.getIsDefault()==1);
        // Listeners are replaced on every bind, so a recycled row always reports the Address it
        // currently shows.
        cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // option 3: default checkbox tapped
                EventBus.getDefault().post(new AddressOptionEvent(item,3));
            }
        });
        ImageView edit=helper.getView(R.id.iv_edit);
        ImageView del=helper.getView(R.id.iv_del);
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // option 1: edit
                EventBus.getDefault().post(new AddressOptionEvent(item,1));
            }
        });
        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // option 2: delete
                EventBus.getDefault().post(new AddressOptionEvent(item,2));
            }
        });
    }
}
