// Stand-in for XDroidMvp's XActivity: base of the app's screens (layout, ButterKnife binding,
// lazy presenter, lifecycle-bound requests, toast/dialog helpers).
package cn.droidlover.xdroidmvp.mvp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import cn.droidlover.xstatecontroller.XStateController;
import io.reactivex.FlowableTransformer;
import io.reactivex.processors.PublishProcessor;

public abstract class XActivity<P> extends AppCompatActivity {
    protected Activity context;
    private P p;
    private ProgressDialog dialog;
    private final PublishProcessor<Object> destroyed = PublishProcessor.create();

    public abstract int getLayoutId();

    public abstract void initData(Bundle savedInstanceState);

    public abstract P newP();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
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

    /** Ends the stream once this screen is destroyed, so late results are dropped. */
    public <T> FlowableTransformer<T, T> bindToLifecycle() {
        // Streams end only at onDestroy here; RxLifecycle's bindToLifecycle, which XDroidMvp
        // screens inherit, ends at the event opposite the one during which it was bound, such as
        // onPause for onResume.
        return upstream -> upstream.takeUntil(destroyed);
    }

    @Override
    protected void onDestroy() {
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

    public void showSweetDialog(Context context) {
        if (dialog == null) dialog = new ProgressDialog(context);
        dialog.show();
    }

    public void hideSweetDialog(int type, String msg) {
        if (dialog != null) dialog.dismiss();
    }

    public void showContent(XStateController controller) {
        controller.showContent();
    }

    public void showEmpty(XStateController controller) {
        controller.showEmpty();
    }

    public boolean isWeixinAvilible(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
