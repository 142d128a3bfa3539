/*
 * Tests the address book the way user 1 uses it: the list in AddressActivity, the form in
 * NewAddressActivity and the region picker in PoiActivity. Each test drives the screens through
 * taps, then checks both the shown texts and what the backend now stores, through a direct Api
 * call. The tests rely on the seed data: user 1 starts with one default address, and the picker
 * has three provinces, the last of them without cities.
 */
package com.altedex.cft.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altedex.cft.JobBase;
import com.altedex.cft.R;
import com.altedex.cft.body.NewAddressBody;
import com.altedex.cft.mobel.AddressBean;
import com.altedex.cft.net.Api;
import com.altedex.cft.ui.mine.activity.AddressActivity;
import com.altedex.cft.ui.mine.activity.NewAddressActivity;
import com.altedex.cft.ui.mine.activity.PoiActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddressTest extends JobBase {

    /**
     * The user is signed in before the activity is built, so the first list request already
     * carries id 1. The wait ends once the first row is laid out.
     */
    private ActivityController<AddressActivity> openList() {
        signIn(1);
        ActivityController<AddressActivity> c = Robolectric.buildActivity(AddressActivity.class,
                new Intent(app, AddressActivity.class)).setup();
        waitFor(() -> rows(c.get()) > 0);
        return c;
    }

    /**
     * This counts the row views currently attached to the RecyclerView, not the adapter's items.
     */
    private static int rows(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.recyclerView)).getChildCount();
    }

    private static View row(Activity a, int i, int id) {
        return ((RecyclerView) a.findViewById(R.id.recyclerView)).getChildAt(i).findViewById(id);
    }

    private static void fill(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * The pause, stop, restart and resume cycle plays the list coming back to the front after the
     * form closes. The wait relies on the list reloading at that point.
     */
    private static void back(ActivityController<?> c, String shown) {
        c.pause().stop().restart().resume();
        waitFor(() -> texts(c.get()).contains(shown));
    }

    private static String city(Activity form) {
        return ((TextView) form.findViewById(R.id.tv_city)).getText().toString();
    }

    /**
     * Reads the backend with a blocking call, independent of what the screen shows.
     */
    private List<AddressBean.Address> saved() {
        return Api.getMineModelService().addressList("1").blockingFirst().getData();
    }

    @Test
    public void addsAddressWithRegionPickedFromProvinceThenCity() {
        ActivityController<AddressActivity> list = openList();
        assertTrue(texts(list.get()).containsAll(Arrays.asList("演示用户   13800000000", "南山区科技园1号")));
        click(list.get().findViewById(R.id.tv_right));
        NewAddressActivity form = (NewAddressActivity) next(list.get());
        assertTrue(texts(form).contains("添加收货地址"));
        // The form checks the name first; the phone and address are only reached once a name is
        // filled in.
        click(form.findViewById(R.id.tv_right));
        assertEquals("请输入收货人姓名", toast());
        fill(form, R.id.edit_userName, "小刘");
        fill(form, R.id.edit_phone, "13900000000");
        click(form.findViewById(R.id.tv_right));
        assertEquals("请输入收货地址", toast());
        fill(form, R.id.edit_address, "天河路1号");

        click(form.findViewById(R.id.tv_city));
        PoiActivity poi = (PoiActivity) next(form);
        waitFor(() -> texts(poi).containsAll(Arrays.asList("广东省", "浙江省", "北京市")));
        // Row 0 is a province with cities, so the picker stays open and lists them. Row 1 is then
        // a city; picking it closes the picker and writes province and city joined, as "广东省深圳市".
        click(((RecyclerView) poi.findViewById(R.id.recyclerView)).getChildAt(0));
        waitFor(() -> texts(poi).containsAll(Arrays.asList("广州市", "深圳市")));
        click(((RecyclerView) poi.findViewById(R.id.recyclerView)).getChildAt(1));
        assertTrue(poi.isFinishing());
        assertEquals("广东省深圳市", city(form));

        click(form.findViewById(R.id.tv_right));
        // Saving is asynchronous, so the test waits for the form to close before it reads the
        // toast.
        waitFor(form::isFinishing);
        assertEquals("保存成功", toast());
        back(list, "小刘   13900000000");
        assertTrue(texts(list.get()).contains("天河路1号"));
        // The new address comes second, after the seeded one.
        assertEquals("广东省深圳市", saved().get(1).getRegion());
    }

    @Test
    public void provinceWithoutCitiesIsTheWholeRegion() {
        signIn(1);
        NewAddressActivity form = start(NewAddressActivity.class);
        click(form.findViewById(R.id.tv_city));
        PoiActivity poi = (PoiActivity) next(form);
        // There are three provinces. The third has no cities, so picking it closes the picker with
        // the province alone.
        waitFor(() -> rows(poi) == 3);
        click(((RecyclerView) poi.findViewById(R.id.recyclerView)).getChildAt(2));
        waitFor(poi::isFinishing);
        assertEquals("北京市", city(form));
    }

    @Test
    public void editsAddress() {
        ActivityController<AddressActivity> list = openList();
        click(row(list.get(), 0, R.id.iv_edit));
        NewAddressActivity form = (NewAddressActivity) next(list.get());
        assertTrue(texts(form).containsAll(Arrays.asList("修改收货地址", "演示用户", "13800000000", "广东省深圳市", "南山区科技园1号")));
        // A single space is not caught the way the empty fields were; the incomplete-data toast
        // has to be awaited, so it arrives only after the save request, and the form stays open.
        fill(form, R.id.edit_address, " ");
        click(form.findViewById(R.id.tv_right));
        waitFor(() -> "请填写完整的收货信息".equals(toast()));
        assertFalse(form.isFinishing());
        fill(form, R.id.edit_address, "南山区科技园2号");
        click(form.findViewById(R.id.tv_right));
        waitFor(form::isFinishing);
        assertEquals("保存成功", toast());
        back(list, "南山区科技园2号");
        // Editing replaces the stored address rather than adding a second one.
        assertEquals(1, saved().size());
    }

    @Test
    public void setsDefaultAndDeletesAfterConfirm() {
        signIn(1);
        // A second address is saved through the Api before the list opens, so the list shows two
        // rows and only the seeded one is default.
        Api.getMineModelService().addressSave("1", new NewAddressBody("天河路1号", "广东省广州市", "小刘", "13900000000")).blockingFirst();
        ActivityController<AddressActivity> list = openList();
        waitFor(() -> rows(list.get()) == 2);
        assertFalse(((CheckBox) row(list.get(), 1, R.id.cb)).isChecked());
        // Checking row 1 moves the default: row 0 becomes unchecked, so only one address is
        // default at a time.
        click(row(list.get(), 1, R.id.cb));
        waitFor(() -> !((CheckBox) row(list.get(), 0, R.id.cb)).isChecked());
        assertTrue(((CheckBox) row(list.get(), 1, R.id.cb)).isChecked());

        click(row(list.get(), 1, R.id.iv_del));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否确认删除此地址？", shadowOf(dialog).getMessage().toString());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> rows(list.get()) == 1);
        assertFalse(texts(list.get()).contains("天河路1号"));
        // Once the default address is deleted after confirming, the one remaining address is shown
        // as default.
        assertTrue(((CheckBox) row(list.get(), 0, R.id.cb)).isChecked());
        assertEquals(1, saved().size());
    }
}
