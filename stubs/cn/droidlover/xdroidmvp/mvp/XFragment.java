// Stand-in for XDroidMvp's XFragment: base of the app's tab fragments (layout, ButterKnife
// binding, lazy presenter, lifecycle-bound requests, helpers). context is the host Activity.
package cn.droidlover.xdroidmvp.mvp;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import cn.droidlover.xstatecontroller.XStateController;
import io.reactivex.FlowableTransformer;
import io.reactivex.processors.PublishProcessor;

public abstract class XFragment<P> extends Fragment {
    protected FragmentActivity context;
    private P p;
    private final PublishProcessor<Object> destroyed = PublishProcessor.create();

    public abstract int getLayoutId();

    public abstract void initData(Bundle savedInstanceState);

    public abstract P newP();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        View rootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData(savedInstanceState);
    }

    @SuppressWarnings("unchecked")
    public P getP() {
        if (p == null) {
            p = newP();
            if (p != null) ((XPresent) p).attachV(this);
        }
        return p;
    }

    /** Ends the stream once this fragment is destroyed, so late results are dropped. */
    public <T> FlowableTransformer<T, T> bindToLifecycle() {
        // Streams end only at onDestroy here; RxLifecycle's bindToLifecycle, which XDroidMvp
        // fragments inherit, ends at the event opposite the one during which it was bound, such as
        // onDestroyView for onCreateView.
        return upstream -> upstream.takeUntil(destroyed);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed.onComplete();
        if (p != null) ((XPresent) p).detachV();
    }

    public void readyGo(Class<?> clazz) {
        startActivity(new Intent(context, clazz));
    }

    public void readyGo(Class<?> clazz, Bundle bundle) {
        startActivity(new Intent(context, clazz).putExtras(bundle));
    }

    /** type: 0 success, 1 warning, 2 error; all shown as a plain toast. */
    public void showToast(Context context, String msg, int type) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public void showContent(XStateController controller) {
        controller.showContent();
    }

    public void showEmpty(XStateController controller) {
        controller.showEmpty();
    }

    /** Shows content in a focusable popup at the bottom of anchor's window. */
    public PopupWindow showPopDialog(View content, View anchor) {
        PopupWindow window = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        return window;
    }

    public boolean isWeixinAvilible(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The app's versionName. */
    public String getVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
