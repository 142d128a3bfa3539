/*
 * Robolectric tests of the "mine" tab of MainActivity. Every test first calls openMine for user 1
 * (directly or through leaves), then drives clicks and compares the screen with the backend, read
 * through Api and the JobBase server. Helpers find which URL the avatar loaded by reading Glide's
 * request on the view through reflection, download the server's copy of an uploaded avatar, and
 * fetch the latest AlertDialog. Each openMine call rebuilds `controller` and `main`, so later
 * helpers always act on the most recent screen. The leaves helper holds the cancel-then-confirm
 * flow that the logout and account-cancel tests share.
 */
package com.altedex.cft.mine;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.SingleRequest;
import com.altedex.cft.JobBase;
import com.altedex.cft.R;
import com.altedex.cft.data.PreManager;
import com.altedex.cft.mobel.UserBean;
import com.altedex.cft.net.Api;
import com.altedex.cft.ui.MainActivity;
import com.altedex.cft.ui.mine.activity.AddressActivity;
import com.altedex.cft.ui.mine.activity.CollectionActivity;
import com.altedex.cft.ui.mine.activity.CouponActivity;
import com.altedex.cft.ui.mine.activity.EarnestMoneyActivity;
import com.altedex.cft.ui.mine.activity.FeedBackActivity;
import com.altedex.cft.ui.mine.activity.IntegralActivity;
import com.altedex.cft.ui.mine.activity.LoginActivity;
import com.altedex.cft.ui.mine.activity.OrderActivity;
import com.altedex.cft.ui.mine.activity.UpdateNameActivity;
import com.altedex.cft.ui.mine.activity.WebActivity;
import com.altedex.cft.ui.mine.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Random;

import javax.imageio.ImageIO;

import cn.sharesdk.framework.Platform;
import okhttp3.OkHttpClient;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineTest extends JobBase {
    /**
     * Kept so tests can drive the screen's lifecycle after setup: editsNickname replays a restart
     * to force a reload, and leaves destroys the screen.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    /**
     * Blocks until tv_realName has text, which is how the helper knows the profile request has
     * returned. A second call builds a fresh MainActivity and replaces both fields;
     * signsInOnceADay relies on this to check that state outlives the old screen.
     */
    private void openMine(int userId) {
        signIn(userId);
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        main = controller.get();
        click(main.findViewById(R.id.tab_mine));
        waitFor(() -> text(R.id.tv_realName).length() > 0);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Blocks on the first emission of the profile call, so assertions compare the UI with what the
     * server holds rather than with what the screen shows.
     */
    private UserBean.User user(int userId) {
        return Api.getMineModelService().detail("" + userId).blockingFirst().getData();
    }

    /**
     * Writes a 640x480 JPEG of random pixels. Noise compresses poorly, so the file is large and
     * the upload tests can require the uploaded copy to be smaller. Seed 1 gives the same image on
     * every run.
     */
    private static File photo(File file) throws IOException {
        BufferedImage image = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(1);
        // Pixels are filled row by row: x is k % 640 and y is k / 640, so k = 641 lands on (1, 1).
        for (int k = 0; k < 640 * 480; k++) image.setRGB(k % 640, k / 640, random.nextInt());
        ImageIO.write(image, "jpg", file);
        return file;
    }

    /** Waits until the avatar shows the image at url, as Glide's request for the view names it. */
    private void avatar(String url) {
        ImageView pic = main.findViewById(R.id.iv_userPic);
        waitFor(() -> {
            // Glide keeps its current Request on the view under this tag. The check passes only
            // once that request has completed and its private model field equals url, so a
            // finished load of an older image does not count.
            Request request = (Request) pic.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
            return request != null && request.isComplete() && url.equals(field(SingleRequest.class, "model", request));
        });
    }

    /**
     * Any lookup or access failure becomes an AssertionError, so the test fails plainly and
     * callers inside waitFor lambdas need no checked exceptions.
     */
    private static Object field(Class<?> type, String name, Object of) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(of);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the uploaded avatar and returns the bytes the server keeps for it. */
    private byte[] newAvatar() throws IOException {
        // The test expects the server to store user 1's upload under this name, so this helper
        // only fits user 1.
        String head = server.baseUrl() + "upload/1.jpg";
        avatar(head);
        assertEquals(head, user(1).getHeadImage());
        // Fetches with a separate OkHttpClient rather than through Api, so the bytes are the
        // stored file itself; the size checks in the avatar tests depend on this.
        return new OkHttpClient().newCall(new okhttp3.Request.Builder().url(head).build()).execute().body().bytes();
    }

    /**
     * Takes whatever dialog was shown last; if that was not an AlertDialog, the cast throws
     * ClassCastException.
     */
    private AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void showsProfile() {
        openMine(1);
        // The name, phone, check-in label and version label only need to appear somewhere in the
        // activity's texts, not in a particular view.
        assertTrue(texts(main).containsAll(Arrays.asList("演示用户", "13800000000", "签到", "版本 1.0")));
        avatar(server.baseUrl() + "img/head1.png");
    }

    @Test
    public void signsInOnceADay() {
        openMine(1);
        int points = user(1).getPoints();
        click(main.findViewById(R.id.tv_sign));
        waitFor(() -> "签到成功".equals(toast()));
        assertEquals("今日已签到", text(R.id.tv_sign));
        // If points starts at p, the first check-in must leave the server at p + 10.
        assertEquals(points + 10, user(1).getPoints());

        // A second tap on the same day must only toast the already-checked-in message and leave
        // the points at p + 10.
        click(main.findViewById(R.id.tv_sign));
        waitFor(() -> "今日已签到".equals(toast()));
        assertEquals(points + 10, user(1).getPoints());

        // A new MainActivity must still show the checked-in label, so this state comes from the
        // server and not from the old view.
        openMine(1);
        assertEquals("今日已签到", text(R.id.tv_sign));
    }

    /**
     * Taps the avatar, then an item in the popup that the tap opens, and returns the for-result
     * launch that item caused. It needs the camera and storage permissions already granted;
     * without them the tap starts a permission request instead of the popup.
     */
    private ShadowActivity.IntentForResult pick(int choice) {
        click(main.findViewById(R.id.iv_userPic));
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(choice));
        return shadowOf(main).getNextStartedActivityForResult();
    }

    @Test
    public void changesAvatarWithCamera() throws IOException {
        // Permissions are granted before the screen opens, so the avatar tap shows the picker
        // popup.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openMine(1);
        // The first capture is cancelled with no data. The next pick must still start a fresh
        // capture, so a cancel may not break the flow.
        shadowOf(main).receiveResult(pick(R.id.rl_photograph).intent, Activity.RESULT_CANCELED, null);

        ShadowActivity.IntentForResult camera = pick(R.id.rl_photograph);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera result carries no data, so the app has to read the file behind EXTRA_OUTPUT.
        // The test writes the JPEG in external storage under that uri's last path segment.
        File shot = photo(new File(Environment.getExternalStorageDirectory(), output.getLastPathSegment()));
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        byte[] uploaded = newAvatar();
        // A smaller upload shows the app compressed the shot before sending it, and the absent
        // toast shows compression did not fail.
        assertTrue(uploaded.length > 0 && uploaded.length < shot.length());
        assertFalse(ShadowToast.showedToast("图片压缩失败,请重新上传"));
    }

    @Test
    public void avatarNeedsPermissionElseComesFromGallery() throws IOException {
        openMine(1);
        click(main.findViewById(R.id.iv_userPic));
        // Without permissions, the avatar tap starts the platform's permission request activity.
        // The test answers it by hand, echoing the requested names with -1 (denied) for both
        // entries.
        ShadowActivity.IntentForResult ask = shadowOf(main).getNextStartedActivityForResult();
        String names = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
        shadowOf(main).receiveResult(ask.intent, Activity.RESULT_OK, new Intent()
                .putExtra(names, ask.intent.getStringArrayExtra(names))
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{-1, -1}));
        // Denial must end in the toast and no picker.
        waitFor(() -> "图片上传需开启拍照权限".equals(toast()));

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowActivity.IntentForResult gallery = pick(R.id.rl_local);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        File picked = photo(new File(Environment.getExternalStorageDirectory(), "picked.jpg"));
        // Gallery results arrive as content uris, so the file is exposed through the app's
        // FileProvider authority.
        Uri content = FileProvider.getUriForFile(app, "com.altedex.cft.fileprovider", picked);
        shadowOf(main).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(content));
        byte[] uploaded = newAvatar();
        assertTrue(uploaded.length > 0 && uploaded.length < picked.length());
    }

    @Test
    public void editsNickname() throws IOException {
        openMine(1);
        click(main.findViewById(R.id.tv_realName));
        UpdateNameActivity edit = (UpdateNameActivity) next(main);
        EditText name = edit.findViewById(R.id.edit_name);
        assertEquals("演示用户", name.getText().toString());
        // An empty nickname is rejected locally with a toast, before any request is made.
        name.setText("");
        click(edit.findViewById(R.id.tv_right));
        assertEquals("请输入昵称", toast());
        name.setText("阿福");
        // With the server stopped the save fails; the error toast names the local server host, and
        // the edit screen must stay open so the user can retry.
        server.stop();
        click(edit.findViewById(R.id.tv_right));
        waitFor(() -> toast().contains("127.0.0.1"));
        assertFalse(edit.isFinishing());

        reseed();
        // After reseed() the same tap succeeds and the edit screen finishes.
        click(edit.findViewById(R.id.tv_right));
        waitFor(edit::isFinishing);
        assertEquals("修改成功", toast());
        // Replays the onRestart path as when the edit screen closes; the tab must refetch and show
        // the new name.
        controller.pause().stop().restart().resume();
        waitFor(() -> text(R.id.tv_realName).equals("阿福"));
        assertEquals("阿福", user(1).getRealName());
    }

    @Test
    public void entriesOpenTheirScreens() {
        openMine(1);
        // Each row holds a view id, the activity class it must start and, optionally, an int extra
        // name and value. For example, tv_waitGainOrder must start OrderActivity with index 2.
        Object[][] entries = {
                {R.id.tv_allOrder, OrderActivity.class, "index", 1}, {R.id.tv_waitGainOrder, OrderActivity.class, "index", 2},
                {R.id.tv_finishOrder, OrderActivity.class, "index", 3}, {R.id.rl_about, WebActivity.class, "type", 6},
                {R.id.tv_collection, CollectionActivity.class}, {R.id.tv_integral, IntegralActivity.class},
                {R.id.tv_coupon, CouponActivity.class}, {R.id.tv_earnestMoney, EarnestMoneyActivity.class},
                {R.id.rl_address, AddressActivity.class}, {R.id.rl_feedback, FeedBackActivity.class}};
        for (Object[] entry : entries) {
            click(main.findViewById((Integer) entry[0]));
            // getNextStartedActivity consumes the intent, so each row sees only the launch its own
            // click caused.
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) entry[1]).getName(), intent.getComponent().getClassName());
            // Only rows longer than two check an extra; a missing extra reads as 0 and fails the
            // match.
            if (entry.length > 2) assertEquals(entry[3], intent.getIntExtra((String) entry[2], 0));
        }
    }

    @Test
    public void clearsCache() throws IOException {
        openMine(1);
        // One file sits in a subfolder of the internal cache and one directly in the external
        // cache, so clearing must cover subdirectories and both cache roots.
        File inner = new File(app.getCacheDir(), "img/a.jpg"), outer = new File(app.getExternalCacheDir(), "b.jpg");
        // The assert also fails if either file already exists, because createNewFile then returns
        // false.
        assertTrue(inner.getParentFile().mkdirs() && inner.createNewFile() && outer.createNewFile());
        click(main.findViewById(R.id.rl_clearCache));
        click(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertFalse(inner.exists() || outer.exists());
    }

    @Test
    public void copiesServiceWechatIdAndOpensWechat() {
        openMine(1);
        Fragment mine = main.getSupportFragmentManager().findFragmentById(R.id.fl_main);
        // wxCode is a private MineFragment field filled from the server. The test waits until it
        // is loaded before tapping, or the clipboard would not hold the service id.
        waitFor(() -> !"".equals(field(MineFragment.class, "wxCode", mine)));
        click(main.findViewById(R.id.rl_server));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("cft_kefu", clipboard.getPrimaryClip().getItemAt(0).getText().toString().trim());
        // With WeChat absent, the dialog's button must only toast and start nothing.
        click(dialog().findViewById(R.id.btn_apply));
        assertEquals("请先安装微信", toast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // Registering a package named after WeChat lets the same button launch WeChat's launcher
        // activity.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(wechat);
        click(main.findViewById(R.id.rl_server));
        click(dialog().findViewById(R.id.btn_apply));
        assertEquals("com.tencent.mm.ui.LauncherUI", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sharesInviteLink() {
        openMine(1);
        String link = "http://invite.example/register?inviteCode=CF0001";
        int[] targets = {R.id.tv_wx, R.id.tv_wx_circle, R.id.tv_qq};
        String[] platforms = {"Wechat", "WechatMoments", "QQ"};
        // The views and platform names are index-aligned. Each round reopens the share dialog, and
        // lastShare() must report the platform name and the invite link joined by ": ".
        for (int k = 0; k < 3; k++) {
            click(main.findViewById(R.id.iv_share));
            click(dialog().findViewById(targets[k]));
            // The dialog must close after every choice.
            assertFalse(dialog().isShowing());
            assertEquals(platforms[k] + ": " + link, Platform.lastShare());
        }
    }

    /**
     * The negative button must keep user id "1" and start nothing. The positive button must clear
     * the stored id and start LoginActivity with exactly NEW_TASK and CLEAR_TASK.
     */
    private void leaves(int id, String title, String confirm) {
        openMine(1);
        click(main.findViewById(id));
        assertEquals(title, shadowOf(dialog()).getTitle());
        click(dialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals("1", PreManager.instance(app).getUserId());
        assertNull(shadowOf(main).getNextStartedActivity());
        click(main.findViewById(id));
        assertEquals(confirm, dialog().getButton(AlertDialog.BUTTON_POSITIVE).getText());
        click(dialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("", PreManager.instance(app).getUserId());
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        // The login screen is then started while the old MainActivity is destroyed.
        Activity screen = start(LoginActivity.class, login);
        controller.pause().stop().destroy();
        // Advancing the main looper six seconds runs any delayed work the old screen posted; none
        // of it may finish the login screen.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void logsOut() {
        leaves(R.id.btn_backLogin, "确认退出登录吗？", "退出");
    }

    @Test
    public void cancelsAccount() {
        leaves(R.id.rl_logout, "确认注销此账号？", "注销");
    }
}
