// Stand-in for XDroidMvp's XMainActivity: XActivity plus a bottom popup helper.
package cn.droidlover.xdroidmvp.mvp;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public abstract class XMainActivity<P> extends XActivity<P> {

    /** Shows content in a focusable popup at the bottom of anchor's window. */
    public PopupWindow showPopDialog(View content, View anchor) {
        PopupWindow window = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        return window;
    }
}
