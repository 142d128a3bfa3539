// Stand-in for XDroidMvp's NetError: a failed request (HTTP, I/O or parse failure).
package cn.droidlover.xdroidmvp.net;

public class NetError extends Exception {
    public static final int PARSE_ERROR = 0;
    public static final int NO_CONNECT_ERROR = 1;
    public static final int OTHER_ERROR = 2;

    private final int type;

    public NetError(Throwable cause, int type) {
        super(cause.getMessage() != null ? cause.getMessage() : cause.toString(), cause);
        this.type = type;
    }

    public String getErrorMessage() {
        return getMessage();
    }

    public int getType() {
        return type;
    }
}
