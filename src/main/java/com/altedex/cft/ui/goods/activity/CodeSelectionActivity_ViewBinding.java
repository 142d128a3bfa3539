/*
 * Binds the title, two buttons and two RecyclerViews of a CodeSelectionActivity layout to the
 * activity's fields, and sends clicks on both buttons and the back arrow to its onViewClicked
 * method. The constructor keeps the three clickable views so unbind can detach their listeners
 * after nulling the activity fields. A second unbind throws because target is already null.
 */
package com.altedex.cft.ui.goods.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.cft.R;

public class CodeSelectionActivity_ViewBinding implements Unbinder {
    private CodeSelectionActivity target;

    private View viewBtnDeviceSelection;

    private View viewBtnSave;

    private View viewIvTitleBack;

    @UiThread
    public CodeSelectionActivity_ViewBinding(CodeSelectionActivity target) {
        // Searches from the decor view, so the activity's layout must already be set on the
        // window, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CodeSelectionActivity_ViewBinding(final CodeSelectionActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The plain View stays here for listener removal, and the cast Button copy is stored on
        // the activity.
        viewBtnDeviceSelection = Utils.findRequiredView(source, R.id.btn_deviceSelection, "field 'btnDeviceSelection' and method 'onViewClicked'");
        target.btnDeviceSelection = Utils.castView(viewBtnDeviceSelection, R.id.btn_deviceSelection, "field 'btnDeviceSelection'", Button.class);
        // One handler serves all three clickable views, so onViewClicked must switch on the
        // clicked view's id.
        viewBtnDeviceSelection.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewBtnSave = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
        target.btnSave = Utils.castView(viewBtnSave, R.id.btn_save, "field 'btnSave'", Button.class);
        viewBtnSave.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Both lists are required, so a layout missing either id throws here instead of leaving a
        // null field.
        target.recyclerViewPre = Utils.findRequiredViewAsType(source, R.id.recyclerViewPre, "field 'recyclerViewPre'", RecyclerView.class);
        target.recyclerViewAfter = Utils.findRequiredViewAsType(source, R.id.recyclerViewAfter, "field 'recyclerViewAfter'", RecyclerView.class);
        // The back arrow gets a listener but no activity field.
        viewIvTitleBack = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
        viewIvTitleBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CodeSelectionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.btnDeviceSelection = null;
        target.btnSave = null;
        target.recyclerViewPre = null;
        target.recyclerViewAfter = null;

        // The listeners capture target, so they are detached before the view references are
        // dropped.
        viewBtnDeviceSelection.setOnClickListener(null);
        viewBtnDeviceSelection = null;
        viewBtnSave.setOnClickListener(null);
        viewBtnSave = null;
        viewIvTitleBack.setOnClickListener(null);
        viewIvTitleBack = null;
    }
}
