// Stand-in for XDroidMvp's ApiSubscriber: requests everything on subscribe and turns any error
// into a NetError for onFail (unless the NetProvider's handleError takes it).
package cn.droidlover.xdroidmvp.net;

import io.reactivex.subscribers.ResourceSubscriber;

public abstract class ApiSubscriber<T> extends ResourceSubscriber<T> {

    protected abstract void onFail(NetError error);

    @Override
    public void onError(Throwable e) {
        NetError error = XApi.toNetError(e);
        if (XApi.provider == null || !XApi.provider.handleError(error)) onFail(error);
    }

    @Override
    public void onComplete() {
    }
}
