/*
 * Hosts four tab fragments behind a bottom navigation bar. Each fragment is created on first use
 * and then kept, hidden and shown inside the single R.id.fl_main container. initData must run
 * first, because setDefaultFragment stores the FragmentManager and the current fragment that
 * switchContent relies on. The activity also exits on a second back press within two seconds, and
 * hands gallery results on to the mine tab.
 */
package com.altedex.cft.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.XMainActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.altedex.cft.R;
import com.altedex.cft.ui.goods.fragment.ClassFragment;
import com.altedex.cft.ui.home.fragment.HomeFragment;
import com.altedex.cft.ui.mine.fragment.MineFragment;
import com.altedex.cft.ui.tg.fragment.TuanGouFragment;
import com.altedex.cft.util.BottomNavigationViewHelper;

/**
 * 首页
 */
public class MainActivity extends XMainActivity {

    @BindView(R.id.bnve)
    BottomNavigationViewEx navigation;
    private FragmentManager fragmentManager;
    HomeFragment homeFragment;
    ClassFragment classFragment;
    TuanGouFragment tuanGouFragment;
    MineFragment mineFragment;
    /**
     * This is the fragment currently shown in R.id.fl_main; switchContent hides it before showing
     * the next one.
     */
    Fragment fragment;

    int auditStatus=1;
    private String goType="";

    @Override
    public int getLayoutId() {
        return R.layout.layout_main;
    }

    /**
     * Left empty without calling super, so nothing is written to outState.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    private final BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = item -> {
        // All four icons go back to their unselected images first, so only the tapped item ends up
        // with its pressed image.
        refreshItemIcon();
        switch (item.getItemId()) {
            case R.id.tab_home:
                showFragment(0);
                item.setIcon(R.mipmap.menu_a_p);

                return true;
            case R.id.tab_tourism:
                showFragment(1);
                item.setIcon(R.mipmap.menu_b_p);

                return true;
            case R.id.tab_mall:
                showFragment(2);
                item.setIcon(R.mipmap.menu_c_p);
                return true;

            case R.id.tab_mine:
                showFragment(3);
                item.setIcon(R.mipmap.menu_d_p);
                return true;

        }
        // Unknown item ids return false, so the bar does not mark them as selected.
        return false;
    };

    @Override
    public void initData(Bundle savedInstanceState) {
        BottomNavigationViewHelper.disableShiftMode(navigation);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        if (homeFragment == null) {
                homeFragment = new HomeFragment();
            }
        setDefaultFragment(homeFragment);

        // Selecting the first item goes through the listener set above: the icons reset and home
        // gets its pressed image, while showFragment(0) finds homeFragment already current and
        // changes nothing.
        navigation.setSelectedItemId(navigation.getMenu().getItem(0).getItemId());
        // A null tint list shows the menu icons in their own colors instead of tinting them.
        navigation.setItemIconTintList(null);

    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    public void refreshItemIcon(){
        navigation.getMenu().findItem(R.id.tab_home).setIcon(R.mipmap.menu_a_n);
        navigation.getMenu().findItem(R.id.tab_tourism).setIcon(R.mipmap.menu_b_n);
        navigation.getMenu().findItem(R.id.tab_mall).setIcon(R.mipmap.menu_c_n);
        navigation.getMenu().findItem(R.id.tab_mine).setIcon(R.mipmap.menu_d_n);
    }

    private long mPressedTime = 0;

    @Override
    public void onBackPressed() {

        long mNowTime = System.currentTimeMillis();//获取当前按键时间
        // For example, a first press at time t is compared against 0 and only shows the toast,
        // storing t. A second press at t+1500 ms falls within 2000 ms and exits, while one at
        // t+2500 ms shows the toast again and restarts the window.
        if ((mNowTime - mPressedTime) > 2000) {//比较两次按键时间差
            Toast.makeText(MainActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            mPressedTime = mNowTime;
        } else {//退出程序
            this.finish();
            System.exit(0);
        }
    }


    /**
     * Indices 0 to 3 follow the tab order in the listener; any other index does nothing.
     */
    private void showFragment(int index) {
        if(index == 0) {
            if (homeFragment == null) {
                homeFragment = new HomeFragment();
            }
            switchContent(homeFragment);
        }else if (index == 1) {
            if (classFragment == null) {
                classFragment = new ClassFragment();
            }
            switchContent(classFragment);
        }else if (index == 2) {
            if (tuanGouFragment == null) {
                tuanGouFragment=new TuanGouFragment();
            }
            switchContent(tuanGouFragment);
        }else if(index == 3) {
            if (mineFragment == null) {
                mineFragment = new MineFragment();
            }
            switchContent(mineFragment);
        }
    }

    /**
     * 设置默认的fragment
     */
    private void setDefaultFragment(Fragment to) {
        fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().add(R.id.fl_main, to).commit();
        fragment = to;
    }

    /**
     * Nothing happens when to is already current. Otherwise the current fragment is hidden, not
     * removed, so each tab keeps its views and state, and to is added on first display or shown if
     * it was added before.
     */
    public void switchContent(Fragment to) {
        if (fragment != to) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            if (!to.isAdded()) { // 先判断是否被add过
                transaction.hide(fragment).add(R.id.fl_main, to).commit();
            } else {
                transaction.hide(fragment).show(to).commit(); // 隐藏当前的fragment，显示下一个
            }
            fragment = to;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests a fragment started itself (the camera) reach it through super. The gallery is
        // started with this activity, so its result is handed on to the mine tab, if it was opened.
        if (mineFragment != null && requestCode == MineFragment.EXPERIENCE_IMAGE) {
            mineFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

}
