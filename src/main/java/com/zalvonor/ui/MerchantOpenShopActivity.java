/*
 * Shows newly opened merchants on two ViewPager pages, physical shops and web shops, each a
 * ListView. A radio group serves as the tabs, with an image that slides under the checked tab. The
 * data comes from getNewOpenMerchants, fetched in getDatas and again on every
 * "action.refresh.list" broadcast, and each response installs new adapters on both lists. Tabs and
 * pages are kept in step both ways: checking a button animates the indicator and moves the pager,
 * and selecting a page clicks the matching button. mCurrentCheckedRadioLeft keeps the indicator's
 * last x so each slide starts where the previous one ended.
 */
package com.zalvonor.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.adapter.MerchantPhysicalShopAdapter;
import com.zalvonor.adapter.MerchantWebShopAdapter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.MerchantApprovalBusiness;
import com.zalvonor.common.wsbean.result.MerchantManageResult;
import com.zalvonor.view.ToastView;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;

public class MerchantOpenShopActivity extends BaseActivity {

    @BindView(R.id.horizontalScrollView)
    HorizontalScrollView mHorizontalScrollView;
    @BindView(R.id.imageview)
    ImageView mImageView;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.btn_physicalShop)
    RadioButton btn_physicalShop;
    @BindView(R.id.btn_webShop)
    RadioButton btn_webShop;
    @BindView(R.id.pager)
    ViewPager mViewPager;
    /**
     * 动画图片偏移量
     */
    private float mCurrentCheckedRadioLeft;//当前处于选中状态的单选按钮的左边缘的x轴坐标

    //已开店实体店
    private ListView physical_listview;
    //已开店网络店
    private ListView web_listview;
    //ViewPager所需要的参数
    private ArrayList<View> mViews = new ArrayList<View>();

    /**
     * One shared business instance serves both the first fetch and every broadcast refresh.
     */
    private MerchantApprovalBusiness business = MerchantApprovalBusiness.shareInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_openshop);
        ButterKnife.bind(this);
        // initProperty must run before getDatas, because the fetch callback sets adapters on the
        // list views it creates.
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();

        // Listeners are registered before setChecked, so if the button was not already checked,
        // the group listener runs, slides the indicator from 0 and selects page 0.
        registListener();

        btn_physicalShop.setChecked(true);
        mViewPager.setCurrentItem(0);

        // This records the starting x, so the first tab change animates from the physical-shop
        // position.
        mCurrentCheckedRadioLeft = getCurrentCheckedRadioLeft();// 获取当前按钮距离最左边的位置
    }

    @Override
    protected void onDestroy() {
        // Any exception from unregisterReceiver is ignored, for example when the receiver is not
        // registered.
        try{
            unregisterReceiver(listReceiver);
        }catch (Exception ignored){}
        super.onDestroy();
    }

    @Override
    protected void initProperty() {
        //加载viewpager的页面布局
        mViews.add(getLayoutInflater().inflate(R.layout.layout_listview, null));
        mViews.add(getLayoutInflater().inflate(R.layout.layout_listview, null));
        physical_listview = (ListView) mViews.get(0).findViewById(R.id.listview);
        web_listview = (ListView) mViews.get(1).findViewById(R.id.listview);
        mViewPager.setAdapter(new MyPagerAdapter());
    }

    @Override
    protected void getIntentParamers() {
        // Registered here and unregistered in onDestroy, so each broadcast with this action starts
        // a new fetch while the activity lives.
        registerReceiver(listReceiver,new IntentFilter("action.refresh.list"));
    }

    @Override
    protected void getDatas() {
        // Success replaces both list adapters with new ones built from the result. On failure only
        // a toast shows, and the lists keep their previous adapters.
        business.getNewOpenMerchants(new SuccessListener<MerchantManageResult>() {
            @Override
            public void onSuccess(MerchantManageResult result) {
                //已开店实体店
                MerchantPhysicalShopAdapter physicalShopAdapter = new MerchantPhysicalShopAdapter(result.getPhysicalInfos());
                physical_listview.setAdapter(physicalShopAdapter);
                //已开店网络店
                MerchantWebShopAdapter webShopAdapter = new MerchantWebShopAdapter(result.getWebShopInfos());
                web_listview.setAdapter(webShopAdapter);
            }
        }, new ErrorListener() {
            @Override
            public void onError(NetWorkError error) {
                ToastView.show(error.getErrorMessage());
            }
        });

    }

    /**
     * 获取梯度指示器所选择的item文字的位置
     *
     * @return 指示器所选择的item文字的左侧
     */
    private float getCurrentCheckedRadioLeft() {
        // Returns the dimension, in pixels, for the checked button's indicator position, or 0 when
        // neither button is checked.
        if (btn_physicalShop.isChecked()) {
            return getResources().getDimension(R.dimen.rdo1);
        } else if (btn_webShop.isChecked()) {
            return getResources().getDimension(R.dimen.width_80_160);
        }
        return 0;
    }

    /**
     * 注册事件监听
     */
    private void registListener() {
        registRadioGroupListener();
        registViewPagerListener();
    }

    /**
     * 注册单选按钮事件
     */
    private void registRadioGroupListener() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // fillAfter keeps the indicator drawn at its end x after the 100 ms slide, because
                // the animation does not move the view's layout position.
                AnimationSet animationSet = new AnimationSet(true);
                TranslateAnimation translateAnimation;

                if (checkedId == R.id.btn_physicalShop) {
                    translateAnimation = new TranslateAnimation(
                            mCurrentCheckedRadioLeft,
                            getResources().getDimension(R.dimen.rdo1), 0f, 0f);
                    animationSet.addAnimation(translateAnimation);
                    animationSet.setFillBefore(false);
                    animationSet.setFillAfter(true);
                    animationSet.setDuration(100);
                    mImageView.startAnimation(animationSet);//开始上面横条图片的动画切换

                    mViewPager.setCurrentItem(0);
                } else if (checkedId == R.id.btn_webShop) {
                    translateAnimation = new TranslateAnimation(
                            mCurrentCheckedRadioLeft,
                            getResources().getDimension(R.dimen.width_80_160), 0f,
                            0f);
                    animationSet.addAnimation(translateAnimation);
                    animationSet.setFillBefore(false);
                    animationSet.setFillAfter(true);
                    animationSet.setDuration(100);
                    mImageView.startAnimation(animationSet);//开始上面横条图片的动画切换

                    mViewPager.setCurrentItem(1);
                }
                // Updated after the animation starts, so the next slide begins at this tab.
                mCurrentCheckedRadioLeft = getCurrentCheckedRadioLeft();// 获取当前按钮距离最左边的位置
                // Scrolls so the checked tab sits width_90_160 to the right of the scroll
                // position; for instance, a left of 160 px and a width of 90 px scroll to x 70.
                mHorizontalScrollView.smoothScrollTo((int) mCurrentCheckedRadioLeft -
                        (int) getResources().getDimension(R.dimen.width_90_160), 0);// 激活某个tab  ，使之居中显示
            }
        });
    }

    /**
     * 注册ViewPager事件
     */
    private void registViewPagerListener() {
        mViewPager.setOnPageChangeListener(new MyPagerOnPageChangeListener());
    }

    @Override
    protected void initViewValue() {

    }

    private class MyPagerOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            // performClick checks the matching button, and its group listener then sets the pager
            // to the page already shown. An already checked button does not change, so the
            // listener does not run.
            if (position == 0) {
                btn_physicalShop.performClick();
            } else if (position == 1) {
                btn_webShop.performClick();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }
    }

    /**
     * ViewPager适配器
     */
    private class MyPagerAdapter extends PagerAdapter {

        /**
         * Only the container loses the view; mViews keeps it, so instantiateItem can add the same
         * page back.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(mViews.get(position));
        }

        @Override
        public void finishUpdate(View container) {

        }

        @Override
        public int getCount() {
            return mViews.size();
        }

        /**
         * The page view itself is returned as the key, which isViewFromObject compares by
         * identity.
         */
        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(mViews.get(position));
            return mViews.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == (object);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }

        @Override
        public Parcelable saveState() {
            // Returning null means the pager saves no state of its own.
            return null;
        }

        @Override
        public void startUpdate(View container) {

        }
    }
    //监听广播   刷新页面
    BroadcastReceiver listReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            business.getNewOpenMerchants(new SuccessListener<MerchantManageResult>() {
                @Override
                public void onSuccess(MerchantManageResult result) {
                    //已开店实体店
                    MerchantPhysicalShopAdapter physicalShopAdapter = new MerchantPhysicalShopAdapter(result.getPhysicalInfos());
                    physical_listview.setAdapter(physicalShopAdapter);
                    //已开店网络店
                    MerchantWebShopAdapter webShopAdapter = new MerchantWebShopAdapter(result.getWebShopInfos());
                    web_listview.setAdapter(webShopAdapter);
                }
            }, new ErrorListener() {
                @Override
                public void onError(NetWorkError error) {
                    ToastView.show(error.getErrorMessage());
                }
            });
        }
    };
}
