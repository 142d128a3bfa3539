/*
 * Shows the signed-in user's profile page and sends its taps to other screens, to dialogs, to the
 * avatar upload and to invite sharing. Network work goes through the MinePresent presenter.
 * initData, onHiddenChanged and onResume ask it for user details, and replies come back through
 * the public callbacks detail, indexSetList, uploadImage, sign and updateUser, each with a success
 * flag, a result bean and an error. A new avatar comes from the camera or the gallery through
 * onActivityResult, is uploaded by uploadImage and saved by updateUser, and a fresh detail request
 * then redraws it. The invite code and the support code fetched here are kept in fields and read
 * later by the share calls and the clipboard dialog.
 */
package com.altedex.cft.ui.mine.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.altedex.cft.R;
import com.altedex.cft.body.UpdateUserBody;
import com.altedex.cft.data.PreManager;
import com.altedex.cft.mobel.BaseModel;
import com.altedex.cft.mobel.IndexSetListBean;
import com.altedex.cft.mobel.UploadImgBean;
import com.altedex.cft.mobel.UserBean;
import com.altedex.cft.present.MinePresent;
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
import com.altedex.cft.util.DataCleanManager;
import com.altedex.cft.util.PhotoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.collections4.CollectionUtils;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * XFragment supplies getP(), context, readyGo and showToast, and getLayoutId and newP tell it
 * which layout to inflate and which presenter to build. Here context is used as an Activity, for
 * runOnUiThread and findViewById.
 */
public class MineFragment extends XFragment<MinePresent> {
    @BindView(R.id.tv_version)
    TextView tv_version;

    @BindView(R.id.tv_realName)
    TextView tvRealName;

    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.tv_wxCode)
    TextView tvWxCode;

    @BindView(R.id.tv_sign)
    TextView tvSign;

    @BindView(R.id.iv_userPic)
    ImageView ivUserPic;

    @BindView(R.id.tv_allOrder)
    TextView tvAllOrder;

    @BindView(R.id.tv_finishOrder)
    TextView tvFinishOrder;

    @BindView(R.id.tv_waitGainOrder)
    TextView tvWaitGainOrder;
    /**
     * goCamera writes these two before the camera starts, and onActivityResult reads them back
     * when the photo returns.
     */
    private File cameraSavePath;//拍照照片路径
    private Uri uri;//照片uri地址
    /**
     * Shared by every tap that opens a screen with extras, and each such case makes a new Bundle
     * before filling it.
     */
    Bundle bundle;

    /**
     * Emptied at the start of every onActivityResult and replaced by the gallery selection.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Server path of the last uploaded avatar, taken from the first entry of the upload reply and
     * sent on in the user update.
     */
    private String headPath = "";//头像路径
    /**
     * Request codes for onActivityResult: 5 marks the PictureSelector gallery and 6 the system
     * camera intent.
     */
    public static final int EXPERIENCE_IMAGE = 5;
    public static final int TAKE_PHOTO = 6;
    /**
     * Plain text of the first indexSetList entry, which wxDialog copies to the clipboard.
     */
    String wxCode = "";
    /**
     * Shared by the three confirmation dialogs in onViewClicked, and each case builds a new one.
     */
    AlertDialog.Builder builder;
    /**
     * Filled from the user detail reply and added to the registration link by wxShare and qqShare.
     */
    String inviteCode = "";

    /**
     * Holds the last compressed camera photo that was handed to the upload.
     */
    File tempFile;

    /**
     * These are the msg.what codes for shareHandler. wxShare sends everything except WXSCENESESSION
     * to moments, and qqShare ignores the code.
     */
    private static final int WXSCENESESSION = 1;//微信好友
    private static final int WXSCENETIMELINE = 2;//微信朋友圈
    private static final int QQFRIEND = 3;//QQ好友

    private static final int QZONE = 4;//QQ空间


    /**
     * Bound to the looper of the thread that builds the fragment, so each posted code runs its
     * share call later, after the dialog click handler has returned.
     */
    @SuppressLint("HandlerLeak")
    private Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Codes not listed here are dropped without effect.
            switch (msg.what) {
                case WXSCENESESSION:
                    wxShare(WXSCENESESSION);
                    break;
                case WXSCENETIMELINE:
                    wxShare(WXSCENETIMELINE);
                    break;
                case QQFRIEND:
                    qqShare(QQFRIEND);
                    break;
                case QZONE:
                    qqShare(QZONE);
                    break;
            }
        }
    };

    /**
     * Runs once the view is ready. It asks for the stored user's details and for the index setting
     * list with argument 7, whose first entry becomes wxCode, and then shows the app version.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        getP().detail(PreManager.instance(context).getUserId());
        getP().indexSetList(7);
        tv_version.setText("版本 " + getVersion());
    }

    /**
     * Fragments switched by show and hide get no onResume, so the details are reloaded here each
     * time the page is shown again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getP().detail(PreManager.instance(context).getUserId());
        }
    }

    /**
     * isVisible is false while the fragment is hidden, so a resume behind another page does not
     * refetch.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isVisible()) {
            getP().detail(PreManager.instance(context).getUserId());
        }
    }

    /**
     * Html.fromHtml strips the markup so the clipboard gets plain text. On a failed call, a
     * non-zero code or empty data, the previous wxCode is kept.
     */
    public void indexSetList(boolean isSuccess, IndexSetListBean result, NetError error) {
        if (isSuccess && result.getCode() == 0 && CollectionUtils.isNotEmpty(result.getData())) {
            wxCode = Html.fromHtml(result.getData().get(0).getContent()).toString();
        }
    }

    /**
     * Fills the avatar (drawn as a circle), name, account and invite code. This file only ever
     * sets tvSign to the signed text, so a value of 1 marks it and any other value leaves the
     * label as it was.
     */
    public void detail(boolean isSuccess, UserBean result, NetError error) {
        if (isSuccess && result.getCode() == 0) {
            ILFactory.getLoader().loadCircle(result.getData().getHeadImage(), ivUserPic, null);
            tvRealName.setText(result.getData().getRealName());
            tvPhone.setText(result.getData().getAccount());
            inviteCode = result.getData().getInviteCode();
            if (result.getData().getIsSign() == 1) {
                tvSign.setText("今日已签到");
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public MinePresent newP() {
        return new MinePresent();
    }

    /**
     * ButterKnife binds every listed id to this method. The switch picks the action by view id,
     * and an id with no case does nothing.
     */
    @OnClick({R.id.tv_earnestMoney, R.id.tv_finishOrder, R.id.tv_allOrder, R.id.tv_integral, R.id.tv_waitGainOrder,
            R.id.tv_collection, R.id.iv_share, R.id.rl_address, R.id.rl_clearCache, R.id.rl_feedback, R.id.rl_about, R.id.iv_userPic
            , R.id.tv_coupon, R.id.rl_server, R.id.btn_backLogin, R.id.tv_realName, R.id.rl_logout, R.id.tv_sign, 2131296802})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_share:
                shareDialog();
                break;
            case R.id.tv_realName:
                // The current name is passed under "name" to the edit screen.
                bundle = new Bundle();
                bundle.putString("name", tvRealName.getText().toString());
                readyGo(UpdateNameActivity.class, bundle);
                break;
            case R.id.tv_collection://收藏
                readyGo(CollectionActivity.class);
                break;
            case R.id.tv_allOrder:
                bundle = new Bundle();
                // The order screen gets an index for the tapped label: 1 for all orders, 2 for the
                // waiting label and 3 for the finished label below.
                bundle.putInt("index", 1);
                readyGo(OrderActivity.class, bundle);
                break;
            case R.id.tv_finishOrder:
                bundle = new Bundle();
                bundle.putInt("index", 3);
                readyGo(OrderActivity.class, bundle);
                break;
            case R.id.tv_integral:
                readyGo(IntegralActivity.class);
                break;
            case R.id.tv_waitGainOrder:
                bundle = new Bundle();
                bundle.putInt("index", 2);
                readyGo(OrderActivity.class, bundle);
                break;
            case R.id.rl_address:
                readyGo(AddressActivity.class);
                break;
            case R.id.rl_clearCache:
                // The cache is cleared only when the positive button is chosen, inside the
                // dialog's lambda.
                builder = new AlertDialog.Builder(context);
                //设置提示框的标题
                builder.setTitle("是否清除缓存？").
                        //设置确定按钮
                                setPositiveButton("清除", (dialogInterface, i) -> DataCleanManager.clearAllCache(context));
                //设置取消按钮,null是什么都不做，并关闭对话框
                builder.setNegativeButton("取消", null);
                builder.show();
                break;
            case R.id.rl_feedback://建议反馈
                readyGo(FeedBackActivity.class);
                break;
            case R.id.rl_about://关于我们
                bundle = new Bundle();
                // WebActivity receives type 6 for this entry.
                bundle.putInt("type", 6);
                readyGo(WebActivity.class, bundle);
                break;
            case R.id.iv_userPic:
                // Changing the avatar starts with the permission request, and the photo chooser
                // appears only after it is granted.
                initCameraPermiss();
                break;
            case R.id.tv_coupon://优惠券
                readyGo(CouponActivity.class);
                break;
            case R.id.rl_server://客服
                wxDialog();
                break;
            case R.id.btn_backLogin://退出登录

                // Nothing changes until the positive button is pressed.
                builder = new AlertDialog.Builder(context);
                //设置提示框的标题
                builder.setTitle("确认退出登录吗？").
                        //设置确定按钮
                                setPositiveButton("退出", (dialog, which) -> {
                                    PreManager.instance(context).saveUserId("");
                                    // NEW_TASK together with CLEAR_TASK drops every activity in
                                    // the task, so Back cannot return to this page after the
                                    // stored id is cleared.
                                    startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                });
                //设置取消按钮,null是什么都不做，并关闭对话框
                builder.setNegativeButton("取消", null);
                builder.show();
                break;
            case R.id.rl_logout:
                // This dialog runs the same local steps as signing out: it clears the stored id
                // and restarts at the login screen.
                builder = new AlertDialog.Builder(context);
                //设置提示框的标题
                builder.setTitle("确认注销此账号？").
                        //设置确定按钮
                                setPositiveButton("注销", (dialog, which) -> {
                                    PreManager.instance(context).saveUserId("");
                                    startActivity(new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                });
                //设置取消按钮,null是什么都不做，并关闭对话框
                builder.setNegativeButton("取消", null);
                builder.show();
                break;
            case R.id.tv_sign:
                // The reply arrives in sign(), and the label changes only after a successful
                // response.
                getP().sign(PreManager.instance(context).getUserId());
                break;
            case R.id.tv_earnestMoney://保证金
                readyGo(EarnestMoneyActivity.class);
                break;
        }
    }

    private void wxDialog() {
        // wxCode is copied before the dialog opens, so it is on the clipboard whether the user
        // then opens WeChat or cancels.
        ClipboardManager manager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", wxCode);
        manager.setPrimaryClip(clipData);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_wx, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        // Not cancelable, so only the two buttons close it.
        dialog.setCancelable(false);
        dialog.show();

        Button apply = view.findViewById(R.id.btn_apply);
        Button cancel = view.findViewById(R.id.btn_cancel);

        apply.setOnClickListener(v -> {
            if (isWeixinAvilible(context)) {
                Intent intent = new Intent();
                // When the app is found, it is started at its launcher screen through an explicit
                // component, and NEW_TASK places it in its own task.
                ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(cmp);
                startActivity(intent);
            } else {
                showToast(context, "请先安装微信", 1);
            }
            dialog.dismiss();
        });

        cancel.setOnClickListener(v -> dialog.dismiss());
    }

    private void initCameraPermiss() {
        RxPermissions permissions = new RxPermissions(context);
        //拍照获取照片
        permissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                showPhotoDialog();
            } else {
                showToast(context, "图片上传需开启拍照权限", 1);
            }
        });
    }

    private void showPhotoDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_selected_photo, null);
        // The chooser pops up anchored on the host activity's view with id ll, and each option
        // dismisses the window after starting its action.
        PopupWindow window = showPopDialog(view, context.findViewById(R.id.ll));
        view.findViewById(R.id.rl_photograph).setOnClickListener(v -> {
            goCamera();
            window.dismiss();
        });
        view.findViewById(R.id.rl_local).setOnClickListener(v -> {
            // Limited to one image with compression on, and the result comes back under
            // EXPERIENCE_IMAGE.
            PictureSelector.create(context)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(1)// 最大图片选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .previewImage(true)// 是否可预览图片
                    .previewEggs(true)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isCamera(true)// 是否显示拍照按钮
                    .compress(true)// 是否压缩
                    .isGif(false)// 是否显示gif图片
                    .openClickSound(false)// 是否开启点击声音
                    .forResult(EXPERIENCE_IMAGE);//结果回调onActivityResult
            window.dismiss();
        });
        view.findViewById(R.id.rl_cancle).setOnClickListener(v -> window.dismiss());
    }

    /**
     * 启动相机
     */
    private void goCamera() {
        // The millisecond timestamp in the name keeps repeated shots from overwriting one another
        // in the external storage root.
        cameraSavePath = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, "com.altedex.cft.fileprovider", cameraSavePath);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(cameraSavePath);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The camera writes straight to EXTRA_OUTPUT, so the returned intent is not read and the
        // photo is found again through uri and cameraSavePath.
        startActivityForResult(intent, TAKE_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        selectList.clear();
        // Only EXPERIENCE_IMAGE is treated as a gallery result; any other request code takes the
        // camera branch, when a photo was taken.
        if (requestCode == EXPERIENCE_IMAGE) {
            // obtainMultipleResult reads the selection from the returned intent, and with
            // maxSelectNum 1 it holds at most one item.
            selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0) {
                uploadImg(selectList);
            }
        } else if (resultCode == Activity.RESULT_OK) {
            // PhotoUtils turns the saved uri and file into a path that Luban can load.
            String uriPath = PhotoUtils.getUriPath(uri, cameraSavePath);
            // ignoreBy(100) leaves files of 100 KB or less uncompressed, the compressed output
            // goes to the app cache directory, and the filter rejects empty paths and names ending
            // in .gif in any letter case.
            Luban.with(context).load(uriPath).ignoreBy(100).setTargetDir(PhotoUtils.getCachePath(context)).
                    filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"))).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(File file) {
                    // The upload is started on the UI thread of the host activity.
                    context.runOnUiThread(() -> {
                        Map<String, RequestBody> maps = new HashMap<>();
                        // The quotes inside the key let it carry a part name and a filename
                        // together, for a camera shot named 1234.jpg giving file0";
                        // filename="1234.jpg.
                        maps.put("file0\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
                        tempFile = file;
                        getP().uploadImage(maps);
                    });
                }

                @Override
                public void onError(Throwable e) {
                    // A failed compression only shows a retry toast, and nothing is uploaded.
                    context.runOnUiThread(() -> showToast(context, "图片压缩失败,请重新上传", 2));
                }
            }).launch();
        }
    }

    /**
     * Each item's compressed path is preferred when the selector made one, and the original path
     * is used otherwise. Every key is file1 plus the file name, so two files with the same name
     * share one map entry and the later one stays.
     */
    private void uploadImg(List<LocalMedia> list) {
        Map<String, RequestBody> maps = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getCompressPath() != null) {
                File file = new File(list.get(i).getCompressPath());
                maps.put("file1\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
            } else {
                File file = new File(list.get(i).getPath());
                maps.put("file1\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
            }
        }
        getP().uploadImage(maps);
    }

    /**
     * Only the first returned path is used. It is sent as the new head image in a user update,
     * whose reply triggers a detail reload.
     */
    public void uploadImage(boolean isSuccess, UploadImgBean result, NetError error) {
        if (isSuccess && result.getCode() == 0) {
            headPath = result.getData().get(0);
            UpdateUserBody updateUserBody = new UpdateUserBody();
            updateUserBody.setHeadImage(headPath);
            getP().updateUser(PreManager.instance(context).getUserId(), updateUserBody);
        }
    }

    /**
     * A network failure shows nothing, while a server refusal shows the server's message.
     */
    public void sign(boolean isSuccess, BaseModel result, NetError error) {
        if (isSuccess) {
            if (result.getCode() == 0) {
                showToast(context, "签到成功", 0);
                tvSign.setText("今日已签到");
            } else {
                showToast(context, result.getMsg(), 1);
            }
        }
    }

    /**
     * Reloads the details whatever the outcome, so the shown avatar follows the server's current
     * record.
     */
    public void updateUser(boolean isSuccess, BaseModel result, NetError error) {
        getP().detail(PreManager.instance(context).getUserId());
    }

    /**
     * Each option posts its code to shareHandler and closes the dialog, and the share itself runs
     * when the message is handled.
     */
    private void shareDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        // Unlike wxDialog, this dialog can be closed with Back or by tapping outside it. It offers
        // no QZONE entry.
        dialog.setCancelable(true);
        dialog.show();
        TextView tvWx = view.findViewById(R.id.tv_wx);
        TextView tvWxCircle = view.findViewById(R.id.tv_wx_circle);
        TextView tvQq = view.findViewById(R.id.tv_qq);
        Message message = new Message();
        tvWx.setOnClickListener(v -> {
            message.what = WXSCENESESSION;
            shareHandler.sendEmptyMessage(WXSCENESESSION);
            dialog.dismiss();
        });
        tvWxCircle.setOnClickListener(v -> {
            message.what = WXSCENETIMELINE;
            shareHandler.sendEmptyMessage(WXSCENETIMELINE);
            dialog.dismiss();
        });
        tvQq.setOnClickListener(v -> {
            message.what = QQFRIEND;
            shareHandler.sendEmptyMessage(QQFRIEND);
            dialog.dismiss();
        });
    }

    /**
     * 微信好友分享,微信朋友圈
     */
    private void wxShare(int type) {
        // The link carries inviteCode as it stands when the message is handled, so it reflects the
        // latest detail reply. The logo bitmap is decoded again for each share.
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        shareParams.setUrl("http://invite.example/register?inviteCode=" + inviteCode);
        shareParams.setTitle("彩蝠团");
        shareParams.setText("好友邀你一起随彩蝠团穿越 2999年，体验梦一样的抢购感觉。新人注册赠送价值100元会员积分奖励。");
        shareParams.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.share_logo, null));
        Platform platform;
        // Only WXSCENESESSION picks the chat platform, and every other value falls through to
        // moments.
        if (type == WXSCENESESSION) {
            platform = ShareSDK.getPlatform(Wechat.NAME);
        } else {
            platform = ShareSDK.getPlatform(WechatMoments.NAME);
        }
        // 设置分享事件回调
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> result) {


            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {


            }

            @Override
            public void onCancel(Platform platform, int action) {


            }
        });
        // 执行图文分享
        platform.share(shareParams);
    }

    /**
     * QQ好友分享
     */
    private void qqShare(int type) {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        // The invite link goes in the title URL here, while wxShare puts it in the page URL.
        shareParams.setTitleUrl("http://invite.example/register?inviteCode=" + inviteCode);
        shareParams.setTitle("彩蝠团");
        shareParams.setText("抢个高货，混混社会\n告诉你，姐姐我也是有身份的人");
        shareParams.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.share_logo, null));
        // Both QQFRIEND and QZONE share through the QQ platform, since type is not read.
        Platform platform = ShareSDK.getPlatform(QQ.NAME);
        // 设置分享事件回调
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> result) {


            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {


            }

            @Override
            public void onCancel(Platform platform, int action) {


            }
        });
        // 执行图文分享
        platform.share(shareParams);
    }
}
