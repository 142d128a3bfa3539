// Stand-in for the UnionPay (云闪付) payment SDK (com.unionpay), which no registry here serves. No
// wallet app is installed and nothing is paid unless a test's own call to setWallet says otherwise.
// With a wallet set, startPay hands the wallet's answer to the calling activity's onActivityResult
// (request code 10, RESULT_OK, extra "pay_result"), posted on the main thread; since no wallet
// activity can be started here, onActivityResult is called directly by reflection.
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

public class UPPayAssistEx {

    private static String walletResult;

    /**
     * Test hook: payResult non-null means a wallet is installed and answers every payment with it
     * ("success", "fail" or "cancel"); null (the default) means no wallet.
     */
    public static synchronized void setWallet(String payResult) {
        walletResult = payResult;
    }

    public static synchronized boolean checkWalletInstalled(Context context) {
        return walletResult != null;
    }

    public static synchronized void startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        if (walletResult == null) {
            return;
        }
        Intent data = new Intent().putExtra("pay_result", walletResult);
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                onActivityResult.setAccessible(true);
                onActivityResult.invoke(context, 10, Activity.RESULT_OK, data);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
