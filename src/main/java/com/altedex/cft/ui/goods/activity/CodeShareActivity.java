/*
 * Shows a share card for one product: the product's image, name and prices, a QR code built from
 * the current user's invite code, and that user's ranking, codes and score among the product's
 * joined users. initData sends three presenter requests with the user id and the product id from
 * the intent, then opens the share dialog in the same call. The public methods taking isSuccess, a
 * bean and a NetError fill the card, and each does nothing unless isSuccess is true and the bean's
 * code is 0. A dialog choice posts a message to shareHandler, which captures the screen as a
 * bitmap, passes it to ShareSDK, and closes the activity once sharing ends.
 */
package com.altedex.cft.ui.goods.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.common.base.Joiner;
import com.altedex.cft.R;
import com.altedex.cft.data.PreManager;
import com.altedex.cft.mobel.BaseModel;
import com.altedex.cft.mobel.GoodsInfoBean;
import com.altedex.cft.mobel.JoinUserBean;
import com.altedex.cft.mobel.UserBean;
import com.altedex.cft.present.CodeSharePresent;
import com.altedex.cft.util.QRCodeUtil;
import com.altedex.cft.util.StringUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class CodeShareActivity extends XActivity<CodeSharePresent> {

    /**
     * Message codes for shareHandler, values 1 to 4. The dialog sends only the first three; QZONE
     * is handled but never sent from this file.
     */
    private static final int WXSCENESESSION = 0x01;//微信好友
    private static final int WXSCENETIMELINE = 0x02;
    private static final int QQFRIEND = 0x03;
    private static final int QZONE = 0x04;
    /**
     * Set by detailUser and placed in the QR code's payload; empty until a user result arrives.
     */
    String inviteCode = "";

    @BindView(R.id.iv_topGoodsPic)
    ImageView ivTopGoodsPic;
    @BindView(R.id.tv_topGoodsName)
    TextView tvTopGoodsName;
    @BindView(R.id.tv_topStr)
    TextView tv_topStr;
    @BindView(R.id.tv_goodsType)
    TextView tvGoodsType;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_realPrice)
    TextView tvRealPrice;
    @BindView(R.id.tv_oldPrice)
    TextView tvOldPrice;
    @BindView(R.id.iv_userPic)
    ImageView ivUserPic;
    @BindView(R.id.tv_pm)
    TextView tvPm;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.ll_userName)
    LinearLayout llUserName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_pre)
    TextView tvPre;
    @BindView(R.id.tv_after)
    TextView tvAfter;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.ll_userCode)
    LinearLayout llUserCode;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.ll)
    RelativeLayout ll;

    @Override
    public int getLayoutId() {
        return R.layout.layout_user_code_share;
    }

    /**
     * Shared by both prices in detail: 12.5 renders as "12.50" and 3 as "3.00".
     */
    DecimalFormat format = new DecimalFormat("0.00");
    /**
     * Taken from the "productId" intent extra; getStringExtra gives null when the extra is absent,
     * and that value is passed on as is.
     */
    String productId = "";

    @Override
    public void initData(Bundle savedInstanceState) {
        productId = getIntent().getStringExtra("productId");
        getP().detail(PreManager.instance(context).getUserId());
        getP().detail(PreManager.instance(context).getUserId(), productId);
        getP().joinUsers(PreManager.instance(context).getUserId(), productId);
        // The dialog opens without waiting for the three requests above, so the captured image
        // holds whatever has been filled in by the time a target is chosen.
        shareDialog();
    }

    /**
     * Inflates dialog_share into a cancellable AlertDialog; each of its three buttons posts its
     * target code to shareHandler and dismisses the dialog.
     */
    private void shareDialog() {
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(true);
        alertDialog.show();

        TextView tv_wx = view.findViewById(R.id.tv_wx);
        TextView tv_wx_circle = view.findViewById(R.id.tv_wx_circle);
        TextView tv_qq = view.findViewById(R.id.tv_qq);

        android.os.Message msg = new android.os.Message();

        // Sharing is posted to shareHandler rather than run here. The capture and SDK call happen
        // after this click returns and dismiss has been requested.
        tv_wx.setOnClickListener(v -> {
            msg.what = WXSCENESESSION;
            shareHandler.sendEmptyMessage(WXSCENESESSION);
            alertDialog.dismiss();
        });

        tv_wx_circle.setOnClickListener(v -> {
            msg.what = WXSCENETIMELINE;
            shareHandler.sendEmptyMessage(WXSCENETIMELINE);
            alertDialog.dismiss();
        });

        tv_qq.setOnClickListener(v -> {
            msg.what = QQFRIEND;
            shareHandler.sendEmptyMessage(QQFRIEND);
            alertDialog.dismiss();
        });
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so the screen capture and SDK call in handleMessage run on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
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
     * Any scene other than WXSCENESESSION, including WXSCENETIMELINE, goes to the moments
     * platform.
     */
    private void wxShare(int scene) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_IMAGE);
        // the whole screen is captured as the shared image
        View view = ll.getRootView();
        view.setDrawingCacheEnabled(true);
        // The cache must be built before getDrawingCache returns a bitmap of the current screen;
        // it stays enabled afterwards.
        view.buildDrawingCache();

        Bitmap image = view.getDrawingCache();
        sp.setTitle("彩蝠团");
        sp.setText("快和我一起参团拿奖！");
        sp.setImageData(image);


        Platform wx;
        if (scene == WXSCENESESSION) {
            wx = ShareSDK.getPlatform(Wechat.NAME);
        } else {
            wx = ShareSDK.getPlatform(WechatMoments.NAME);
        }

        // The activity finishes in all three outcomes; only onComplete reports the share to the
        // presenter with the user and product ids and shows a toast.
        wx.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                getP().share(PreManager.instance(context).getUserId(), productId);
                showToast(context, "已获得积分可在我的积分查看", 0);
                finish();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                finish();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                finish();
            }
        });
        wx.share(sp);
    }

    /**
     * The scene argument is not read: QQFRIEND and QZONE both share through the QQ platform, with
     * the same screen capture and listener as wxShare.
     */
    private void qqShare(int scene) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_IMAGE);
        View view = ll.getRootView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();

        Bitmap image = view.getDrawingCache();
        sp.setTitle("彩蝠团");
        sp.setText("快和我一起参团拿奖！");
        sp.setImageData(image);


        Platform qq;
        qq = ShareSDK.getPlatform(QQ.NAME);

        qq.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                getP().share(PreManager.instance(context).getUserId(), productId);
                showToast(context, "已获得积分可在我的积分查看", 0);
                finish();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                finish();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                finish();
            }
        });
        qq.share(sp);
    }

    /**
     * Uses the app-specific external files directory when storage is mounted and that directory is
     * non-null; otherwise it falls back to internal app storage.
     */
    private String getFileRoot(Context context) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File external = context.getExternalFilesDir(null);
            if (external != null) {
                return external.getAbsolutePath();
            }
        }
        return context.getFilesDir().getAbsolutePath();
    }

    @Override
    public CodeSharePresent newP() {
        return new CodeSharePresent();
    }

    /**
     * Stores the invite code, writes a 300 by 300 QR JPEG under getFileRoot, then reads the file
     * back into ivCode.
     */
    public void detailUser(boolean isSuccess, UserBean bean, NetError error) {
        if (isSuccess) {
            if (bean.getCode() == 0) {
                inviteCode = bean.getData().getInviteCode();
                // The millisecond timestamp gives every call a new file name, such as
                // qr_<millis>.jpg, so earlier files are never overwritten.
                String qrPath = getFileRoot(context) + File.separator + "qr_" + System.currentTimeMillis() + ".jpg";
                boolean success = QRCodeUtil.createQRImage("http://app.example/register?inviteCode=" + inviteCode, 300, 300,
                        BitmapFactory.decodeResource(getResources(), 0), qrPath);
                if (success) {
                    Bitmap bitmap = BitmapFactory.decodeFile(qrPath);
                    ivCode.setImageBitmap(bitmap);
                } else {
                    // If the image was not written, ivCode keeps its previous content and only a
                    // toast is shown.
                    showToast(context, "异常", 2);
                }
            }
        }
    }

    /**
     * The images field holds a JSON array string. If parsing fails, the entries read before the
     * error are kept, and only the first one, if any, is shown.
     */
    public void detail(boolean isSuccess, GoodsInfoBean bean, NetError error) {
        if (isSuccess) {
            if (bean.getCode() == 0) {
                List<String> url = new ArrayList<>();
                try {
                    org.json.JSONArray jsonArray = new org.json.JSONArray(bean.getData().getImages());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        url.add(jsonArray.get(i).toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (CollectionUtils.isNotEmpty(url)) {
                    ILFactory.getLoader().loadNet(ivTopGoodsPic, url.get(0), null);
                }

                tvTopGoodsName.setText(bean.getData().getName());
                tvRealPrice.setText("￥" + format.format(bean.getData().getGroupBuy()));
                tvOldPrice.setText("￥" + format.format(bean.getData().getOriginalPrice()));
                // OR-ing the flag keeps the paint's existing flags and adds the strikethrough,
                // marking the original price as crossed out.
                tvOldPrice.getPaint().setFlags(tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }
    }

    /**
     * Finds the current user among the joined users and fills the user section; the user's rank is
     * their position in the list plus one.
     */
    public void joinUsers(boolean isSuccess, JoinUserBean bean, NetError error) {
        if (isSuccess) {
            if (bean.getCode() == 0) {
                if (CollectionUtils.isNotEmpty(bean.getData())) {
                    List<JoinUserBean.JoinUser> joinUsers = bean.getData();
                    for (int i = 0; i < joinUsers.size(); i++) {
                        // The numeric user id is turned into a string with + "" so it can be
                        // compared with the stored id. The loop does not stop at a match, so if
                        // several entries match, the last one's values stay on screen.
                        if (StringUtils.equals(joinUsers.get(i).getUserId() + "", PreManager.instance(context).getUserId())) {
                            ILFactory.getLoader().loadCircle(joinUsers.get(i).getHeadImage(), ivUserPic, null);
                            tvUserName.setText(joinUsers.get(i).getRealName());
                            // hide the middle digits of the account
                            String phone = joinUsers.get(i).getAccount()
                                    .substring(0, 3) + "****" + joinUsers.get(i).getAccount()
                                    .substring(7, joinUsers.get(i).getAccount().length());
                            tvPhone.setText(phone);
                            llUserCode.setVisibility(View.VISIBLE);
                            // Each code is wrapped in a font tag whose color depends on isActive
                            // equal to 1 or not, and the tags are joined with spaces. For codes 4
                            // (active) and 7 (inactive), the HTML is the two tags separated by one
                            // space, and Html.fromHtml renders them in their two colors.
                            if (CollectionUtils.isNotEmpty(joinUsers.get(i).getPreList())) {
                                List<String> preList = new ArrayList<>();
                                for (int j = 0; j < joinUsers.get(i).getPreList().size(); j++) {
                                    if (joinUsers.get(i).getPreList().get(j).getIsActive() == 1) {
                                        preList.add("<font color = \"#F86B51\">" + joinUsers.get(i).getPreList().get(j).getCode() + "</font>");
                                    } else {
                                        preList.add("<font color = \"#A3A5A8\">" + joinUsers.get(i).getPreList().get(j).getCode() + "</font>");
                                    }
                                }
                                tvPre.setText(Html.fromHtml("前五位：" + Joiner.on(" ").join(preList)));
                            }

                            // Built the same way as the first list, into tvAfter; if either list
                            // is empty, its TextView keeps its layout text.
                            if (CollectionUtils.isNotEmpty(joinUsers.get(i).getAfterList())) {
                                List<String> afterList = new ArrayList<>();
                                for (int j = 0; j < joinUsers.get(i).getAfterList().size(); j++) {
                                    if (joinUsers.get(i).getAfterList().get(j).getIsActive() == 1) {
                                        afterList.add("<font color = \"#F86B51\">" + joinUsers.get(i).getAfterList().get(j).getCode() + "</font>");
                                    } else {
                                        afterList.add("<font color = \"#A3A5A8\">" + joinUsers.get(i).getAfterList().get(j).getCode() + "</font>");
                                    }
                                }
                                tvAfter.setText(Html.fromHtml("后五位：" + Joiner.on(" ").join(afterList)));
                            }

                            tvScore.setText(joinUsers.get(i).getScore() + "分");
                            tvPm.setVisibility(View.VISIBLE);
                            // Rank is the list index plus one, so the third entry shows 3, both
                            // here and in the heading below.
                            tvPm.setText((i + 1) + "");
                            tv_topStr.setText("恭喜，抢购排名" + (i+1) + "，继续坚持努力再创抢购奇迹");
                        }
                    }
                }
            }
        }
    }

    /**
     * The result of the share report is ignored; the activity has already been asked to finish in
     * the platform listener.
     */
    public void share(boolean isSuccess, BaseModel bean, NetError error) {
    }
}
