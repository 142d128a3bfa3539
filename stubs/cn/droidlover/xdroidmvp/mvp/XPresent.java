// Stand-in for XDroidMvp's XPresent: a presenter holding the screen it serves.
package cn.droidlover.xdroidmvp.mvp;

public class XPresent<V> {
    private V v;

    public void attachV(V view) {
        v = view;
    }

    public void detachV() {
        v = null;
    }

    public V getV() {
        return v;
    }
}
