// Stand-in for the XStateController library: a FrameLayout that shows either its content
// children, its loading view or its empty view.
package cn.droidlover.xstatecontroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class XStateController extends FrameLayout {
    private View loadingView;
    private View emptyView;

    public XStateController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadingView(View view) {
        loadingView = replace(loadingView, view);
    }

    public void emptyView(View view) {
        emptyView = replace(emptyView, view);
    }

    private View replace(View old, View view) {
        removeView(old);
        view.setVisibility(GONE);
        addView(view);
        return view;
    }

    public void showLoading() {
        show(loadingView);
    }

    public void showEmpty() {
        show(emptyView);
    }

    public void showContent() {
        show(null);
    }

    /** Shows only shown, or (for null) every child that is not a state view. */
    private void show(View shown) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean content = child != loadingView && child != emptyView;
            child.setVisibility(child == shown || (shown == null && content) ? VISIBLE : GONE);
        }
    }
}
