/*
 * Robolectric tests for the code result screen and the share card of a group-buy. drawProduct1
 * fills and draws product 1 through the API before the screens open. The result screen then shows
 * ranks, scores, activation marks and a share entry; the share card shows the user's result and an
 * invite QR code, which the test decodes with ZXing. Views are found either by id or through view,
 * which builds ids such as tv_topNum1 by name at run time. open waits for one chosen view to get
 * text and then settles, so no reply lands during the assertions.
 */
package com.altedex.cft.codes;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.altedex.cft.JobBase;
import com.altedex.cft.R;
import com.altedex.cft.body.SaveCodeBody;
import com.altedex.cft.net.Api;
import com.altedex.cft.ui.goods.activity.CodePublicActivity;
import com.altedex.cft.ui.goods.activity.CodeShareActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.sharesdk.framework.Platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CodeResultTest extends JobBase {

    /**
     * Product 1 (3 members) already holds users 2 and 3 with codes. User 3 activates the codes in
     * slots 0 and 1, then user 1 joins and saves codes, which fills the group and draws it.
     */
    private void drawProduct1() {
        // Gives user 3 twenty points before the two activeOne calls that follow.
        server.addPoints(3, 20);
        Api.getHomeModelService().activeOne("3", "20").blockingFirst();
        Api.getHomeModelService().activeOne("3", "21").blockingFirst();
        Api.getHomeModelService().joinGroup("1", "1").blockingFirst();
        // The join id exists only after joinGroup, so it is read back before saveCode needs it.
        int joinId = Api.getHomeModelService().userCode("1", "1").blockingFirst().getData().getJoinId();
        // User 1 saves 5..1 and 10..6. As the third member after users 2 and 3, user 1 fills the
        // three-member group.
        Api.getHomeModelService().saveCode("1", "" + joinId, new SaveCodeBody(Arrays.asList("5", "4", "3", "2", "1"),
                Arrays.asList("10", "9", "8", "7", "6"))).blockingFirst();
    }

    /** Starts the screen with GoodsInfoActivity's extras and waits until every reply is shown. */
    private <T extends Activity> T open(Class<T> type, String productId, int groupStatus, int id) {
        T a = start(type, new Intent(app, type).putExtra("productId", productId).putExtra("groupStatus", groupStatus));
        // The chosen view gets text only when the screen's data has arrived; settle then lets any
        // other replies finish first.
        waitFor(() -> text(a, id).length() > 0);
        settle();
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Resolves an id by name, with i formatted into the pattern. An unknown name gives id 0, which
     * surfaces as a null view.
     */
    private static View view(Activity a, String name, int i) {
        return a.findViewById(a.getResources().getIdentifier(String.format(name, i), "id", a.getPackageName()));
    }

    /** The texts of the five views named like tv_topNum1 ... tv_topNum5. */
    private static List<String> five(Activity a, String name) {
        List<String> out = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            out.add(((TextView) view(a, name, i)).getText().toString());
        }
        return out;
    }

    /**
     * The resource id the drawable was built from, used to tell mark and background images apart.
     */
    private static int resId(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    /**
     * The most recently created dialog, even after it has been dismissed, so isShowing can be
     * checked after a click.
     */
    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Reads a user's points from the profile detail API, not from any screen.
     */
    private static int points(int userId) {
        return Api.getMineModelService().detail("" + userId).blockingFirst().getData().getPoints();
    }

    @Test
    public void drawnResultShowsRankScoresAndMarks() {
        drawProduct1();
        signIn(3);
        CodePublicActivity a = open(CodePublicActivity.class, "1", 3, R.id.tv_topNum1);
        // User 3 ranks first on the drawn product.
        assertEquals("1", text(a, R.id.tv_currentRanking));
        // The total of 97 is the sum of the ten slot scores asserted below: top 20 + 18 + 9 + 9 +
        // 6 = 62 and bottom 6 + 9 + 8 + 8 + 4 = 35, so 62 + 35 = 97.
        assertEquals("97", text(a, R.id.tv_currentScore));
        assertEquals("我的计分选码  报名时间：2025-01-01 01:00:00", text(a, R.id.tv_time));
        // The tv_topNum rows hold the drawn result, while the ...User rows hold user 3's own
        // codes.
        assertEquals(Arrays.asList("1", "3", "2", "5", "9"), five(a, "tv_topNum%d"));
        assertEquals(Arrays.asList("10", "8", "6", "7", "4"), five(a, "tv_bottomNum%d"));
        assertEquals(Arrays.asList("1", "2", "3", "4", "5"), five(a, "tv_topNum%dUser"));
        assertEquals(Arrays.asList("6", "7", "8", "9", "10"), five(a, "tv_bottomNum%dUser"));
        // Only the first label of each score row carries its text prefix.
        assertEquals(Arrays.asList("得分20", "18", "9", "9", "6"), five(a, "tv_topNum%dUserScore"));
        assertEquals(Arrays.asList("基础分10", "9", "9", "9", "6"), five(a, "tv_topNum%dUserBaseScore"));
        assertEquals(Arrays.asList("得分6", "9", "8", "8", "4"), five(a, "tv_bottomNum%dUserScore"));
        // Only slot 1 holds the same code in the drawn row and the user's row (1 and 1), and only
        // slot 1 is expected to have the yellow background.
        assertEquals(R.drawable.view_yellow_num, resId(view(a, "tv_topNum%dUser", 1).getBackground()));
        assertEquals(R.drawable.view_num, resId(view(a, "tv_topNum%dUser", 2).getBackground()));
        // Slot names are 1-based, so slots 2 and 3 here are slots 1 and 2 of drawProduct1's
        // Javadoc: one activated, one not.
        assertEquals(R.mipmap.icon_jh, resId(((ImageView) view(a, "iv_topNum%dUser", 2)).getDrawable()));
        assertEquals(R.mipmap.icon_wjh, resId(((ImageView) view(a, "iv_topNum%dUser", 3)).getDrawable()));
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_feedback).getVisibility());

        assertEquals("分享得积分", text(a, R.id.tv_right));
        // The share text opens the share card for the same product id.
        click(a.findViewById(R.id.tv_right));
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(CodeShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("1", share.getStringExtra("productId"));
    }

    @Test
    public void beforeTheDrawOnlyMyCodesShow() {
        signIn(2);
        // groupStatus 1 is before the draw. The wait is on the own-code view because tv_topNum1
        // stays empty at this stage.
        CodePublicActivity a = open(CodePublicActivity.class, "1", 1, R.id.tv_topNum1User);
        assertEquals(Arrays.asList("3", "7", "1", "9", "5"), five(a, "tv_topNum%dUser"));
        // Before the draw, the rank shows a dash, the drawn slots stay blank, and the score row,
        // feedback button and share text are hidden.
        assertEquals("-", text(a, R.id.tv_currentRanking));
        assertEquals("", text(a, R.id.tv_topNum1));
        assertEquals(View.GONE, a.findViewById(R.id.ll_topNumUserScore).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.btn_feedback).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.tv_right).getVisibility());
    }

    @Test
    public void feedbackCopiesTheServiceIdAndOpensWeChat() {
        signIn(2);
        CodePublicActivity a = open(CodePublicActivity.class, "3", 3, R.id.tv_topNum1);
        // Feedback copies the service id to the clipboard and opens a dialog. With the messaging
        // app not installed, confirming only toasts and dismisses the dialog.
        click(a.findViewById(R.id.btn_feedback));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("cft_kefu", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(dialog().findViewById(R.id.btn_apply));
        assertEquals("请先安装微信", toast());
        assertFalse(dialog().isShowing());

        // Once the package is registered with the shadow package manager, the same confirm
        // launches that app's launcher activity.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);
        click(a.findViewById(R.id.btn_feedback));
        click(dialog().findViewById(R.id.btn_apply));
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals("com.tencent.mm.ui.LauncherUI", open.getComponent().getClassName());
    }

    @Test
    public void shareCardShowsMyResultAndInviteQrAndSharingEarnsPoints() throws Exception {
        drawProduct1();
        signIn(3);
        CodeShareActivity a = open(CodeShareActivity.class, "1", 0, R.id.tv_score);
        assertEquals(Arrays.asList("蓝牙降噪耳机", "￥299.00", "￥599.00", "小李", "138****0002", "1", "前五位：1 2 3 4 5",
                "后五位：6 7 8 9 10", "97分", "恭喜，抢购排名1，继续坚持努力再创抢购奇迹", "扫码注册，一起参团"), texts(a));
        // Reads spans 1 and 2, so the text must carry at least three color spans. Only those two
        // colors are pinned.
        Spanned pre = (Spanned) ((TextView) a.findViewById(R.id.tv_pre)).getText();
        ForegroundColorSpan[] colors = pre.getSpans(0, pre.length(), ForegroundColorSpan.class);
        assertEquals(0xFFF86B51, colors[1].getForegroundColor());
        assertEquals(0xFFA3A5A8, colors[2].getForegroundColor());

        // Copies the bitmap's pixels into an int array and decodes them with ZXing, so the check
        // is on the encoded link, not on the image itself.
        Bitmap qr = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.iv_code)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        assertEquals("http://app.example/register?inviteCode=CF0003", new QRCodeReader().decode(new BinaryBitmap(
                new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());

        // Points are read before sharing. The toast and finishing are checked at once, but the +20
        // award is awaited.
        int before = points(3);
        // dialog() is the share sheet the card opened; tv_qq is one of its buttons.
        click(dialog().findViewById(R.id.tv_qq));
        assertTrue(Platform.lastShare().startsWith("QQ"));
        assertEquals("已获得积分可在我的积分查看", toast());
        assertTrue(a.isFinishing());
        waitFor(() -> points(3) == before + 20);
    }

    @Test
    public void shareCardOfAProductWithoutPictures() throws Exception {
        // reseed empties product 3's image list before the card starts, so the card must still
        // render the name and prices with no picture.
        reseed("\"images\": [\"{base}img/p3a.png\"]", "\"images\": []");
        signIn(2);
        CodeShareActivity a = open(CodeShareActivity.class, "3", 0, R.id.tv_topGoodsName);
        assertEquals(Arrays.asList("不锈钢保温杯", "￥69.00", "￥129.00"), texts(a).subList(0, 3));
    }
}
