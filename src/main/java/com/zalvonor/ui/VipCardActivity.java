/*
 * Shows three swipeable pages (member cards, e-cards and payment gateways), with a radio-button
 * tab strip and a ViewPager that keep each other on the same page. onCreate looks up views,
 * attaches listeners and builds the page views in that order, and onResume then reloads member
 * cards from MemberCardBusiness. The e-card and payment pages load their data each time they are
 * selected, and any broadcast with action "frshEcard" reloads the e-card grid. The add-card
 * buttons need camera, fine-location and vibrate permissions through EasyPermissions, and the
 * request code decides what runs once they are granted. Payment rows come from the application's
 * cached YoCashInfo list, ordered by PayGateWayDim.gateWays, and a tap calls bindPersonYoCash and
 * flips the row's opened flag when that call succeeds.
 */
package com.zalvonor.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalvonor.adapter.ECardAdapter;
import com.zalvonor.adapter.YosVipAdapter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.CustomEcardBusiness;
import com.zalvonor.business.MemberCardBusiness;
import com.zalvonor.business.YoCashBusiness;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.wsbean.info.CustomEcardInfo;
import com.zalvonor.common.wsbean.info.MemberCardInfo;
import com.zalvonor.common.wsbean.info.YoCashInfo;
import com.zalvonor.constants.dim.PayGateWayDim;
import com.zalvonor.common.view.listener.OnMultiClickListener;
import com.zalvonor.view.alert.AlertView;
import com.zalvonor.view.listener.ComfirmListener;
import com.zalvonor.view.loading.Loading;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the group's checked-change listener to drive the tabs, and EasyPermissions callbacks
 * that are reached through onRequestPermissionsResult below.
 */
public class VipCardActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, EasyPermissions.PermissionCallbacks {
    private RadioGroup mRadioGroup;
    private RadioButton mRadioButton1;
    private RadioButton mRadioButton2;
    private RadioButton mRadioButton5;
    private ImageView mImageView;
    private HorizontalScrollView mHorizontalScrollView;
    private ViewPager mViewPager;
    /**
     * Page views in pager order: index 0 is member cards, 1 is e-cards and 2 is payment. The
     * adapter, onCheckedChanged and every show method index into this list, so the order must
     * match the three radio buttons.
     */
    private ArrayList<View> mViews;
    /**
     * Used as the start x of the indicator animation and refreshed after each tab change, so each
     * slide begins where the previous one ended.
     */
    private float mCurrentCheckedRadioLeft;// 当前被选中的RadioButton距离左侧的距离
    private GridView memberCardGridView;
    /**
     * Both business helpers come from shared instances taken when the activity is constructed.
     */
    private YoCashBusiness yoCashBusiness = YoCashBusiness.shareInstance();
    private CustomEcardBusiness customEcardBusiness = CustomEcardBusiness.shareInstance();
    /**
     * Visible only while page 0 is selected. Tapping it opens NoCollarCardActivity.
     */
    private TextView iv_noBrought;
    private GridView eCardGridView;
    private ListView paymentListView;
    private TextView tv_viptips;
    private TextView tv_etips;
    private ECardAdapter eCardAdapter;
    
    /**
     * One list instance is cleared and refilled by both showECardData and setECardAdapter, and
     * every ECardAdapter is built over it.
     */
    private List<CustomEcardInfo> eCardList;

    /**
     * One map per payment row, with keys logo, gateWayCode, hasOpened, supCdKeyId, name and mark.
     * The click handler reads and rewrites hasOpened in these same maps.
     */
    private ArrayList<HashMap<String, Object>> listPayment = new ArrayList<>();
    /**
     * Request codes that tell onPermissionsGranted which add-card button asked for permissions: 1
     * is the member page, 2 is the e-card page.
     */
    private final int REQUESTPERMISSION_MEMBER_ADDCARD=1;
    private final int REQUESTPERMISSION_ECARD_ADDCARD=2;

    @Override
    protected void getIntentParamers() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vipcard);
        // iniController must run first because iniListener and iniVariable use the views it looks
        // up.
        iniController();
        iniListener();
        iniVariable();
        // The group listener is already attached, so checking btn1 runs onCheckedChanged, which
        // slides the indicator from 0 to rdo1 and selects page 0.
        mRadioButton1.setChecked(true);
        mViewPager.setCurrentItem(0);
        mCurrentCheckedRadioLeft = getCurrentCheckedRadioLeft();
        initBroadcast();

        // Must follow iniVariable, since it binds buttons inside the inflated page 0 view.
        this.initConstants();
        initViewValue();
    }

    @Override
    protected void onResume(){
        super.onResume();
        // Runs on every resume, so coming back from the add-card or top-up pages shows the current
        // member cards.
        this.showMemberCards();

    }

    @Override
    protected void onDestroy(){
        // Pairs with the registration in initBroadcast, made in onCreate.
        this.unregisterReceiver(this.freshECardAdapterBroadCast);
        super.onDestroy();
    }

    @Override
    protected void initViewValue() {

        findViewById(R.id.reback).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void initProperty() {

    }

    private void initBroadcast(){
        // Any broadcast carrying this action string triggers setECardAdapter through
        // freshECardAdapterBroadCast.
        IntentFilter intentFilter = new IntentFilter("frshEcard");
        this.registerReceiver(this.freshECardAdapterBroadCast,intentFilter);
    }

    @SuppressLint("InflateParams")
    private void iniVariable() {
        mViews = new ArrayList<View>();
        // Inflated with no parent because MyPagerAdapter attaches each view itself in
        // instantiateItem.
        mViews.add(getLayoutInflater().inflate(R.layout.layout_1yos, null));

        mViews.add(getLayoutInflater().inflate(R.layout.layout_2ecard, null));

        mViews.add(getLayoutInflater().inflate(R.layout.layout_payment, null));

        // Page 0 views are looked up once here. The e-card page views are looked up later, in
        // showECardData.
        memberCardGridView =  (GridView)mViews.get(0).findViewById(R.id.gridview_hasbrought);
        tv_viptips=(TextView)mViews.get(0).findViewById(R.id.tv_viptips);



        // The adapter serves these same three prebuilt views, so pages keep their adapters when
        // swiped away and back.
        mViewPager.setAdapter(new MyPagerAdapter());
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each branch slides the indicator over 100 ms from the stored left offset to the checked
        // button's dimension, and fillAfter keeps it there. For example, going from btn1 to btn2
        // moves x from rdo1 to width_50_160 and selects page 1.
        AnimationSet animationSet = new AnimationSet(true);
        TranslateAnimation translateAnimation;
        if (checkedId == R.id.btn1) {
            translateAnimation = new TranslateAnimation(mCurrentCheckedRadioLeft, getResources().getDimension(R.dimen.rdo1),
                    0f, 0f);
            animationSet.addAnimation(translateAnimation);
            animationSet.setFillBefore(false);
            animationSet.setFillAfter(true);
            animationSet.setDuration(100);
            mImageView.startAnimation(animationSet);
            // This can fire onPageSelected, which calls performClick on this same button. An
            // already checked RadioButton stays checked on click, so the group reports no further
            // change and the two listeners stop there.
            mViewPager.setCurrentItem(0);
        } else if (checkedId == R.id.btn2) {
            translateAnimation = new TranslateAnimation(mCurrentCheckedRadioLeft, getResources().getDimension(R.dimen.width_50_160), 0f, 0f);
            animationSet.addAnimation(translateAnimation);
            animationSet.setFillBefore(false);
            animationSet.setFillAfter(true);
            animationSet.setDuration(100);
            mImageView.startAnimation(animationSet);
            mViewPager.setCurrentItem(1);
        } else if (checkedId == R.id.btn5) {
            translateAnimation = new TranslateAnimation(mCurrentCheckedRadioLeft, getResources().getDimension(R.dimen.width_100_160), 0f, 0f);
            animationSet.addAnimation(translateAnimation);
            animationSet.setFillBefore(false);
            animationSet.setFillAfter(true);// True:图片停在动画结束位置
            animationSet.setDuration(100);
            mImageView.startAnimation(animationSet);
            mViewPager.setCurrentItem(2);
        }

        // Read back from whichever button is now checked, ready for the next slide.
        mCurrentCheckedRadioLeft = getCurrentCheckedRadioLeft();
        // HorizontalScrollView clamps a negative target to 0, so this scrolls the tab strip back
        // to its left edge.
        mHorizontalScrollView.smoothScrollTo(-(int) getResources().getDimension(R.dimen.width_90_160), 0);
    }

    /**
     * Maps the checked button to its indicator offset dimension, returning 0f when none of the
     * three is checked.
     */
    private float getCurrentCheckedRadioLeft() {
        if (mRadioButton1.isChecked()) {
            return getResources().getDimension(R.dimen.rdo1);
        } else if (mRadioButton2.isChecked()) {
            return getResources().getDimension(R.dimen.width_50_160);
        } else if (mRadioButton5.isChecked()) {
            return getResources().getDimension(R.dimen.width_100_160);
        }
        return 0f;
    }

    private void iniListener() {
        // Attached before onCreate checks btn1, which is why that check already runs the tab
        // logic.
        mRadioGroup.setOnCheckedChangeListener(this);
        mViewPager.addOnPageChangeListener(new MyPagerOnPageChangeListener());
    }

    private void iniController() {
        eCardList =new ArrayList<CustomEcardInfo>();
        mRadioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        mRadioButton1 = (RadioButton) findViewById(R.id.btn1);
        mRadioButton2 = (RadioButton) findViewById(R.id.btn2);
        mRadioButton5 = (RadioButton) findViewById(R.id.btn5);
        mImageView = (ImageView) findViewById(R.id.img1);
        mHorizontalScrollView = (HorizontalScrollView) findViewById(R.id.horizontalScrollView);
        mViewPager = (ViewPager) findViewById(R.id.pager);
        iv_noBrought =findViewById(R.id.iv_noBrought);
        this.iv_noBrought.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(VipCardActivity.this, NoCollarCardActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Serves a fixed set of prebuilt views rather than creating pages, so the returned key object
     * is the view itself.
     */
    private class MyPagerAdapter extends PagerAdapter {
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(mViews.get(position));

        }

        @Override
        public int getCount() {
            return mViews.size();
        }

        @Override
        public Object instantiateItem(View container, int position) {

            ((ViewPager) container).addView(mViews.get(position));

            return mViews.get(position);
        }

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the page view as its key.
            return view == object;
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }

        @Override
        public Parcelable saveState() {
            // Returning null stores nothing, and restoreState ignores whatever it is given.
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }
    }

    private class MyPagerOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int position) {
            // Page 0 data is loaded in onResume, while pages 1 and 2 reload every time they are
            // selected. Each branch also checks the matching tab, and iv_noBrought is shown only
            // on page 0.
            if (position == 0) {
                mRadioButton1.performClick();
                iv_noBrought.setVisibility(View.VISIBLE);

            } else if (position == 1) {
                // Runs before the tab click, so the loading indicator and request start as soon as
                // the page settles.
                showECardData();
                mRadioButton2.performClick();
                iv_noBrought.setVisibility(View.GONE);

            } else if (position == 2) {
                showPaymentSetting();
                mRadioButton5.performClick();
                iv_noBrought.setVisibility(View.GONE);


            }else if(position == 3){
                mRadioButton5.performClick();
            }
        }
    }

    /**
     * Both callbacks hand a list to setMemberCardsAdapter. On error, the bean carried by
     * NetWorkError is cast to the member card list and shown like a success result.
     */
    private void showMemberCards(){
        MemberCardBusiness.shareInstance().getMemberCards(new SuccessListener<List<MemberCardInfo>>(){

            @Override
            public void onSuccess(List<MemberCardInfo> t) {
                setMemberCardsAdapter(t);
            }
        },new ErrorListener(){

            @Override
            public void onError(NetWorkError netWorkError) {
                List<MemberCardInfo> t=(List<MemberCardInfo>)netWorkError.getParamerBean();
                setMemberCardsAdapter(t);
            }


        });
    }

    private void setMemberCardsAdapter(List<MemberCardInfo> members){
        // An empty list swaps the grid for the tip text. The adapter is still rebuilt either way,
        // and Loading.cancel runs in both cases.
        if(members.size()==0){
            this.tv_viptips.setVisibility(View.VISIBLE);
            this.memberCardGridView.setVisibility(View.GONE);
        }else{
            this.tv_viptips.setVisibility(View.GONE);
            this.memberCardGridView.setVisibility(View.VISIBLE);
        }

        YosVipAdapter memberCardAdapter = new YosVipAdapter(members);
        this.memberCardGridView.setAdapter(memberCardAdapter);
        memberCardAdapter.notifyDataSetChanged();
        Loading.cancel();

    }

    private void showECardData() {
        // Shown here and cancelled in both callbacks. The list is cleared before the request, so a
        // success appends onto an empty list.
        Loading.show();
        eCardList.clear();
        // These fields are set here, and setECardAdapter reuses them when a refresh broadcast
        // arrives.
        this.eCardGridView=(GridView)mViews.get(1).findViewById(R.id.gridview_ecard);
        this.tv_etips=(TextView)mViews.get(1).findViewById(R.id.tv_etips);
        customEcardBusiness.getEcards(
                new SuccessListener<List<CustomEcardInfo>>() {
                    @Override
                    public void onSuccess(List<CustomEcardInfo> t) {
                        eCardList.addAll(t);
                        if(eCardList.size()==0){
                            tv_etips.setVisibility(View.VISIBLE);
                            eCardGridView.setVisibility(View.GONE);
                        }else{
                            tv_etips.setVisibility(View.GONE);
                            eCardGridView.setVisibility(View.VISIBLE);
                            // A new adapter is built only when cards exist. An empty result hides
                            // the grid and keeps whatever adapter it had.
                            eCardAdapter = new ECardAdapter(eCardList);
                            eCardGridView.setAdapter(eCardAdapter);
                            eCardAdapter.notifyDataSetChanged();
                        }
                        Loading.cancel();
                    }
                },
                new ErrorListener() {
                    @Override
                    public void onError(NetWorkError error) {
                        // The list was cleared before the request, so unless another refresh
                        // filled it meanwhile, an error finds it empty and shows the tip.
                        if(eCardList.size()==0){
                            tv_etips.setVisibility(View.VISIBLE);
                            eCardGridView.setVisibility(View.GONE);
                        }else{
                            tv_etips.setVisibility(View.GONE);
                            eCardGridView.setVisibility(View.VISIBLE);
                        }
                        Loading.cancel();
                    }
                });
        // The button's click listener is reset each time this page is selected.
        mViews.get(1).findViewById(R.id.linear_addcard).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // From API 23 the three permissions are checked at runtime. Older versions go
                // straight to CameraActivity.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String[] perms = {Manifest.permission.CAMERA,Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.VIBRATE};
                    if (EasyPermissions.hasPermissions(BaseActivity.context, perms)) {
                        startActivityForResult(new Intent(VipCardActivity.this, CameraActivity.class),1);
                    } else {
                        // Tagged with the e-card code, so a grant leads onPermissionsGranted to
                        // open CameraActivity.
                        EasyPermissions.requestPermissions(BaseActivity.context, getString(R.string.permission_tip), REQUESTPERMISSION_ECARD_ADDCARD, perms);
                    }
                } else {
                    startActivityForResult(new Intent(VipCardActivity.this, CameraActivity.class),1);
                }


            }
        });



    }



    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The callback can arrive with only some permissions granted, so all three are checked
        // again and nothing happens unless every one is held.
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.VIBRATE)) {
            return;
        }
        // Member add-card path: sets the two CommonApplication flags the other PhoneGap entries
        // set, then forwards to the add-card page.
        if(requestCode==REQUESTPERMISSION_MEMBER_ADDCARD){//调用js 打打开新增会员卡
            CommonApplication.goMain = false;
            CommonApplication.isMainToJs=true;
            forwardPhoneGap("merchant-add-vipCard");
        }else if(requestCode==REQUESTPERMISSION_ECARD_ADDCARD){
            startActivityForResult(new Intent(VipCardActivity.this, CameraActivity.class),1);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Any denial, from either button, shows a dialog leading to app settings with the
        // permission_tip1 rationale.
        new AppSettingsDialog.Builder(this)
                .setRationale(getString(R.string.permission_tip1))
                .build()
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passing the result to EasyPermissions is what makes onPermissionsGranted or
        // onPermissionsDenied run on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void initConstants(){//添加点击事件，同时弹出功能页面
        // Top-up needs no permissions: it animates the tapped view, sets the flags and forwards to
        // the top-up page.
        this.mViews.get(0).findViewById(R.id.linear_refill).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                setViewClickAnimation(v);
                CommonApplication.goMain = false;
                CommonApplication.isMainToJs = true;
                forwardPhoneGap("merchant-vipCard-topUp");
            }
        });
        this.mViews.get(0).findViewById(R.id.linear_addcard).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                setViewClickAnimation(v);
                // Same permission gate as the e-card button, but it uses the member request code
                // and opens the PhoneGap add-card page instead of the camera.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    String[] perms = {Manifest.permission.CAMERA,Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.VIBRATE};
                    if (EasyPermissions.hasPermissions(BaseActivity.context, perms)) {
                        CommonApplication.goMain = false;
                        CommonApplication.isMainToJs = true;
                        forwardPhoneGap("merchant-add-vipCard");
                    } else {
                        EasyPermissions.requestPermissions(BaseActivity.context, getString(R.string.permission_tip), REQUESTPERMISSION_MEMBER_ADDCARD, perms);
                    }
                } else {
                    CommonApplication.goMain = false;
                    CommonApplication.isMainToJs = true;
                    forwardPhoneGap("merchant-add-vipCard");
                }
            }
        });
    }







    /**
     * Reloads the e-card grid whenever an "frshEcard" broadcast arrives while the activity is
     * alive.
     */
    BroadcastReceiver freshECardAdapterBroadCast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setECardAdapter();
        }
    };

    /**
     * Refresh path without a loading indicator or error callback. Unlike showECardData, it
     * rebuilds the adapter even for an empty result, reusing the grid and tip views that
     * showECardData looked up.
     */
    private void setECardAdapter() {

        eCardList.clear();
        customEcardBusiness.getEcards(new SuccessListener<List<CustomEcardInfo>>() {
            @Override
            public void onSuccess(List<CustomEcardInfo> t) {
                eCardList.addAll(t);
                if(eCardList.size()==0){
                    tv_etips.setVisibility(View.VISIBLE);
                    eCardGridView.setVisibility(View.GONE);
                }else{
                    tv_etips.setVisibility(View.GONE);
                    eCardGridView.setVisibility(View.VISIBLE);
                }
                eCardAdapter = new ECardAdapter(eCardList);
                eCardGridView.setAdapter(eCardAdapter);
                eCardAdapter.notifyDataSetChanged();
            }
        });

    }

    private void showPaymentSetting() {
        List<YoCashInfo> yoCashInfoList = CommonApplication.getInstance().getYocashInfo();
        Map<String, YoCashInfo> yoCashWayMap = new LinkedHashMap<>();
        // Indexes cached gateway info by way code. A repeated code overwrites the earlier entry,
        // so the last one wins.
        for (YoCashInfo yoCashInfo : yoCashInfoList) {
            yoCashWayMap.put(yoCashInfo.getWayCd(), yoCashInfo);
        }

        paymentListView = (ListView) mViews.get(2).findViewById(R.id.listview_payment);//获取第三个页面里listview控件
        // Cleared first so that selecting the page again does not duplicate rows.
        listPayment.clear();
        // Rows follow the key order of PayGateWayDim.gateWays, and only gateways that have cached
        // info get a row. For example, if gateWays has "001" and "008" but only "008" is cached
        // with hasOpened true, one row appears with the unionInternational name and a check mark.
        for (String gateWayKey : PayGateWayDim.gateWays.keySet()) { //遍历支付方式
            YoCashInfo yoCashInfo = yoCashWayMap.get(gateWayKey);
            HashMap<String, Object> maps = new HashMap<>();
            maps.put("logo", PayGateWayDim.gateWays.get(gateWayKey));//每遍历一个支付方式，放入对应的支付方式logo图标
            maps.put("gateWayCode", gateWayKey);
            if (yoCashInfo != null) {//开通过的第三方付
                boolean hasOpened = yoCashInfo.getHasOpened();
                String supCdKeyId = yoCashInfo.getCshKey();
                maps.put("hasOpened", hasOpened);
                maps.put("supCdKeyId", supCdKeyId);
                // The display name is chosen by gateway code, and any other code gets a single
                // space.
                if ("001".equals(gateWayKey)) {
                    maps.put("name", getString(R.string.cupay));
                } else if ("008".equals(gateWayKey)) {
                    maps.put("name", getString(R.string.unionInternational));
                } else {
                    maps.put("name", " ");
                }
                // The mark icon reflects the stored opened flag: a check mark when open, an empty
                // circle otherwise.
                if (hasOpened)
                    maps.put("mark", R.drawable.circle_checkmark);
                else
                    maps.put("mark", R.drawable.circle_nomark);

                listPayment.add(maps);
            }
        }
        // Only logo, name and mark are bound to views. gateWayCode, hasOpened and supCdKeyId stay
        // in the map for the click handler.
        SimpleAdapter saImg = new SimpleAdapter(this,listPayment, R.layout.vipcardgridview_payment, new String[]{"logo", "name", "mark"}, new int[]{R.id.payment_logo, R.id.payment_name, R.id.payment_mark});
        paymentListView.setAdapter(saImg);
        //添加点击
        paymentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Hold the most recently clicked row and its mark view. The network callbacks read
            // these fields when they run.
            private HashMap<String, Object> checkedPayment;
            private ImageView imageMark;
            private boolean hasOpened;

            @Override
            public void onItemClick(AdapterView<?> parent, View view,final int position, long id) {
                checkedPayment = listPayment.get(position);
                imageMark = (ImageView) view.findViewById(R.id.payment_mark);
                // Rows with no hasOpened entry are ignored.
                if(checkedPayment==null)return;
                if(checkedPayment.get("hasOpened")==null)
                    return;

                // The stored value is turned into a string before parsing, and a missing or empty
                // value counts as "false". A stored Boolean true parses to true.
                hasOpened = Boolean.parseBoolean(listPayment.get(position).get("hasOpened")!=null&&!listPayment.get(position).get("hasOpened").toString().equals("")?listPayment.get(position).get("hasOpened").toString():"false");
                // An open gateway asks for confirmation first, while a closed one is bound at
                // once. Both paths call bindPersonYoCash with the row's gateway code and pass no
                // error callback.
                if(hasOpened){//如果当前支付方式是已经开通的，就弹出确认关闭的提示窗
                    String message = VipCardActivity.this.getString(R.string.paymentCloseConfirm);
                    AlertView.showConfirmDialog(message, new ComfirmListener() {
                        @Override
                        public void doComfirm() {//确认关闭
                            final String gateWayCode = checkedPayment.get("gateWayCode").toString();
                            yoCashBusiness.bindPersonYoCash(gateWayCode, new SuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void v) {
                                    // Writing the flag back into the row map means the next tap
                                    // reads the new state, and the icon is swapped in place
                                    // without rebuilding the adapter.
                                    checkedPayment.put("hasOpened", false);
                                    imageMark.setImageResource(R.drawable.circle_nomark);
                                }
                            });
                        }
                    });
                }else{//如果当前支付方式没有开通，就直接开通
                    final String gateWayCode = checkedPayment.get("gateWayCode").toString();
                    yoCashBusiness.bindPersonYoCash(gateWayCode, new SuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void v) {
                            // Marks the row opened and shows the check mark only after the bind
                            // call succeeds.
                            checkedPayment.put("hasOpened", true);
                            imageMark.setImageResource(R.drawable.circle_checkmark);
                        }
                    });
                }
            }
        });
    }
}
