/*
 * Builds the home tab: it inflates the layout, binds views and click handlers, registers for
 * EventBus events, then loads the advert carousel, the unread-message badge, the joined-merchant
 * grid and three product strips for the city saved in LocalParamers. Loads are posted on a Handler
 * at 100 ms and 200 ms after a loading spinner is shown, and canelShow closes the spinner once
 * four list callbacks have reported. Choosing a city comes back through onActivityResult with
 * request code 1, which saves the city and repeats the whole load. Tile clicks check registration,
 * and on Android M and later check runtime permissions, before forwarding to web pages or
 * activities; a permission grant resumes the matching action in onPermissionsGranted by request
 * code. A broadcast receiver that redraws the online-buy grid is registered while the fragment is
 * shown and unregistered when it is hidden or its view is destroyed.
 */
package com.zalvonor.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.adapter.InShopEnjoyAdapter;
import com.zalvonor.adapter.JoinMerchantAdapter;
import com.zalvonor.adapter.SelectedDiscountAdapter;
import com.zalvonor.adapter.ShopPingAdapter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.AccountBusiness;
import com.zalvonor.business.AdvertiseBusiness;
import com.zalvonor.business.HomepageBusiness;
import com.zalvonor.business.MessageBusiness;
import com.zalvonor.business.PromotionBusiness;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.view.PackageGridView;
import com.zalvonor.common.view.actionsheet.SpacesItemDecoration;
import com.zalvonor.common.vo.PromBean;
import com.zalvonor.common.wsbean.info.AdvertisingInfo;
import com.zalvonor.common.wsbean.info.MessageEvent;
import com.zalvonor.common.wsbean.info.PromotionInfo;
import com.zalvonor.common.wsbean.info.PromotionQueryInfo;
import com.zalvonor.common.wsbean.info.VipPromProduceInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.common.wsbean.result.GetVipPromProdResult;
import com.zalvonor.common.wsbean.result.GetYoPointResult;
import com.zalvonor.common.wsbean.result.GetYoShopProdResult;
import com.zalvonor.common.wsbean.result.PromotionResult;
import com.zalvonor.constants.dim.PromotionIndustryTypeEnum;
import com.zalvonor.ui.ActivateAccountActivity;
import com.zalvonor.ui.AnywhereRuleActivity;
import com.zalvonor.ui.BuyVoucherActivity;
import com.zalvonor.ui.CityListActivity;
import com.zalvonor.ui.InBoxActivity;
import com.zalvonor.ui.MoreActivity;
import com.zalvonor.ui.MoreShoppingActivity;
import com.zalvonor.ui.PromotionSearchActivity;
import com.zalvonor.ui.TakeAwayActivity;
import com.zalvonor.ui.VipCardActivity;
import com.zalvonor.ui.VoucherMoreActivity;
import com.zalvonor.ui.WebshopActivity;
import com.zalvonor.ui.YoShopProdMenuDetailActivity;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.view.SlideAdvertiseView;
import com.zalvonor.view.loading.Loading;
import com.zalvonor.yopoint.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements EasyPermissions.PermissionCallbacks so that results passed on from
 * onRequestPermissionsResult arrive in onPermissionsGranted and onPermissionsDenied.
 */
@SuppressLint("ValidFragment")
public class HomeFragment extends Fragment implements EasyPermissions.PermissionCallbacks {

    /**
     * View references are filled by findViewById in onCreateView, so they are usable only between
     * onCreateView and onDestroyView.
     */
    private SlideAdvertiseView    slideMenuImage;
    private PackageGridView       joinMerchantGV;
    private PackageGridView       rvShop;
    private RecyclerView          rvDiscount;
    private RecyclerView          rvInShop;
    /**
     * The adapters are created once per view in initProperty; the network callbacks only refill
     * their lists and notify them.
     */
    private InShopEnjoyAdapter    shopAdapter;
    private ShopPingAdapter       shopPingAdapter;
    private JoinMerchantAdapter   joinMerchantAdapter;
    private SelectedDiscountAdapter discountAdapter;
    private TextView     tvNewMsg;
    private ImageView    iv_adView;
    private TextView     tvCityname;
    private LinearLayout llDiscount;
    private LinearLayout llInShopEnjoy;
    private LinearLayout llOnLineBuy;
    private LinearLayout llJoinMert;
    /**
     * Created lazily in initDataFromServer; onDestroyView clears its pending runnables.
     */
    private Handler      mHandler;


    private HomepageBusiness      homepageBusiness      = HomepageBusiness.shareInstance();
    private PromotionBusiness     promotionBusiness     = PromotionBusiness.shareInstance();
    private AccountBusiness       accountBusiness       = AccountBusiness.shareInstance();
    LocalParamers                 localParamers         = LocalParamers.shareInstance();
    /**
     * These lists are handed to the adapters in initProperty, and the callbacks clear and refill
     * them in place, so each adapter keeps the same list object and needs only
     * notifyDataSetChanged. vipPromProduces feeds discountAdapter, shopProduces feeds shopAdapter,
     * shopProduceList feeds shopPingAdapter and promotionInfoList feeds joinMerchantAdapter.
     */
    private List<VipPromProduceInfo> vipPromProduces       = new ArrayList<>();
    private List<YoShopProduceInfo>  shopProduces          = new ArrayList<>();
    private List<YoShopProduceInfo>  shopProduceList       = new ArrayList<>();
    private List<PromotionInfo>      promotionInfoList     = new ArrayList<>();
    private LinearLayoutManager   linearLayoutManager;
    @BindView(R.id.ll_yoShake)
    LinearLayout ll_yoShake;
    @BindView(R.id.scan)
    TextView     scan;
    /**
     * Fixed to the All type code and sent with the VIP and both product queries; nothing in this
     * class changes it.
     */
    private String industryCode = PromotionIndustryTypeEnum.All.getTypeCode();

    /**
     * Request codes passed to EasyPermissions.requestPermissions and matched again in
     * onPermissionsGranted, so each value must stay distinct.
     */
    private final int REQUESTPERMISSION_SCAN    = 1;
    private final int REQUESTPERMISSION_SHAKE   = 2;
    private final int REQUESTPERMISSION_DUBAO   = 3;
    /**
     * Read from the static BaseActivity.context when the fragment is constructed;
     * initDataFromServer later reassigns the static, and most click handlers use the static rather
     * than this field.
     */
    private Context   context                   = BaseActivity.context;
    /**
     * Number of counted list callbacks since the spinner was last shown; canelShow resets it at
     * four, and a city change resets it too.
     */
    private int                                 loadCount                   = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the city picker started by doCityClick; code 2 only reloads the
        // joined-merchant grid.
        switch (requestCode) {
            case 1:
                // A null Intent, for example from leaving the picker with back, keeps the current
                // city and skips the reload.
                if (data == null) return;
                String areaCode   = data.getStringExtra("areaCode");
                String cityCode   = data.getStringExtra("sCityCode");
                String cityName   = data.getStringExtra("sCityName");
                // Only a real change of city empties the app-wide merchant and product caches held
                // by CommonApplication, so that they are fetched again for the new city; picking
                // the same city keeps them.
                if (!cityCode.equals(localParamers.getCityCode())) {
                    CommonApplication.getInstance().getMerchants().clear();
                    CommonApplication.getInstance().getMerchantIndustryTypes().clear();
                    CommonApplication.getInstance().getInShopProducts().clear();
                    CommonApplication.getInstance().getProductIndustryTypes().clear();
                }
                // The city must be saved before the reload, because initViewValue and the delayed
                // runnables read the city code back from localParamers.
                localParamers.saveAreaCode(areaCode);
                localParamers.saveCityCode(cityCode);
                localParamers.saveCityName(cityName);
                tvCityname.setText(cityName);
                promotionBusiness.freshPromotionsByChangeCity();
                // Resetting the counter lets the next four callbacks close the spinner that
                // initViewValue shows again.
                loadCount = 0;
                initViewValue();
                break;
            case 2:
                getYpmerts();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_fragment, container, false);
        ButterKnife.bind(this, view);

        slideMenuImage = (SlideAdvertiseView) view.findViewById(R.id.slideMenuImage);
        rvDiscount = (RecyclerView) view.findViewById(R.id.rv_discount);
        rvInShop = (RecyclerView) view.findViewById(R.id.rv_inShop);
        rvShop = (PackageGridView) view.findViewById(R.id.rv_shop);
        joinMerchantGV = (PackageGridView) view.findViewById(R.id.gv_join_merchant);
        tvNewMsg = (TextView) view.findViewById(R.id.tv_newMsg);
        llDiscount = (LinearLayout) view.findViewById(R.id.ll_discount);
        llInShopEnjoy = (LinearLayout) view.findViewById(R.id.ll_inShopEnjoy);
        llOnLineBuy = (LinearLayout) view.findViewById(R.id.ll_onLineBuy);
        llJoinMert = (LinearLayout) view.findViewById(R.id.ll_joinMert);
        iv_adView = (ImageView) view.findViewById(R.id.iv_adView);
        tvCityname = (TextView) view.findViewById(R.id.tv_cityname);

        // onCreateView runs again each time the view is rebuilt, so this registration is balanced
        // by the unregister in onDestroyView.
        EventBus.getDefault().register(this);


        // Loading runs only while the fragment is attached, because initDataFromServer and
        // regReceiver both call getActivity().
        if (isAdded()) {
            initProperty();
            initViewValue();
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
        // for example after onHiddenChanged has already removed it; the try keeps that from
        // stopping the teardown.
        try {
            if (slideMenuImage != null) {
                slideMenuImage.destroyTimer();
            }

            EventBus.getDefault().unregister(this);

            if (mHandler != null) {
                // A null token removes every pending runnable, including the 100 ms and 200 ms
                // loads, so none of them touches views after the view is gone.
                mHandler.removeCallbacksAndMessages(null);
            }

            destroyReceiver();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Delivered on the main thread; only the "upMerchantLoveCount" tag redraws the merchant grid,
     * and every other tag is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefreshList(MessageEvent event) {
        if (event.getTag().equals("upMerchantLoveCount")) {
            joinMerchantAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Called when the hidden state (as returned by {@link #isHidden()} of
     * the fragment has changed.  Fragments start out not hidden; this will
     * be called whenever the fragment changes state from that.
     *
     * @param hidden True if the fragment is now hidden, false if it is not
     *               visible.
     */
    @Override public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding unregisters the receiver and showing registers it again, so the grid is redrawn
        // from broadcasts only while the tab is on screen.
        if (hidden) {
            destroyReceiver();
        } else {
            regReceiver();
        }
    }

    /**
     * Set a hint to the system about whether this fragment's UI is currently visible
     * to the user. This hint defaults to true and is persistent across fragment instance
     * state save and restore.
     * <p>
     * <p>An app may set this to false to indicate that the fragment's UI is
     * scrolled out of visibility or is otherwise not directly visible to the user.
     * This may be used by the system to prioritize operations such as fragment lifecycle updates
     * or loader ordering behavior.</p>
     *
     * @param isVisibleToUser true if this fragment's UI is currently visible to the user (default),
     *                        false if it is not.
     */
    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The unread badge is refreshed each time the tab becomes visible. Its callback does not
        // count toward the spinner counter.
        if (isVisibleToUser) {
            loadMsgCount();
        }
    }

    /**
     * Fails when the receiver is not registered; onDestroyView wraps its call in a try for that
     * reason.
     */
    private void destroyReceiver() {
        getActivity().unregisterReceiver(refreshProdlistBuyCountReceiver);
    }

    /**
     * Must run before initViewValue, because the load callbacks call methods on the adapters
     * created here.
     */
    private void initProperty() {
        // This manager reports that it cannot scroll vertically, so the discount strip only ever
        // scrolls sideways.
        linearLayoutManager = new LinearLayoutManager(BaseActivity.context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rvDiscount.setLayoutManager(linearLayoutManager);
        // The discount adapter is not attached here; getVippromsBytcityCode attaches it once data
        // arrives.
        discountAdapter = new SelectedDiscountAdapter(vipPromProduces);
        rvDiscount.addItemDecoration(new SpacesItemDecoration(10, 10));
        rvInShop.addItemDecoration(new SpacesItemDecoration(10, 10));
        discountAdapter.setOnItemClickListener(new SelectedDiscountAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The last shown slot works as a "more" tile. With maxShowNums 5, position 4 opens
                // VoucherMoreActivity and positions 0 to 3 open BuyVoucherActivity for that list
                // item.
                if (position == (discountAdapter.getMaxShowNums() - 1)) {
                    Intent intent = new Intent(context, VoucherMoreActivity.class);
                    startActivity(intent);
                } else {
                    // The VIP product is wrapped in a PromotionInfo and then a PromBean, and that
                    // bean is sent under the extra "voucherInfo".
                    VipPromProduceInfo vipPromProduceInfo = vipPromProduces.get(position);
                    PromotionInfo promotionInfo = new PromotionInfo();
                    promotionInfo.setVipPromProduceInfo(vipPromProduceInfo);
                    PromBean promBean = new PromBean(promotionInfo);
                    Intent  intent    = new Intent(context, BuyVoucherActivity.class);
                    intent.putExtra("voucherInfo", promBean);
                    BaseActivity.context.startActivity(intent);
                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(BaseActivity.context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        manager.setAutoMeasureEnabled(true);
        shopAdapter = new InShopEnjoyAdapter(shopProduces);
        rvInShop.setLayoutManager(manager);
        rvInShop.setAdapter(shopAdapter);
        shopAdapter.setOnItemClickListener(new InShopEnjoyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Same last-slot rule as the discount strip; "merttype" "2" matches the type "2"
                // query in getYoshopproductBytcityCode.
                if (position == (shopAdapter.getMaxShowNums() - 1)) {
                    Intent intent = new Intent(context, MoreShoppingActivity.class);
                    intent.putExtra("merttype", "2");
                    BaseActivity.context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, YoShopProdMenuDetailActivity.class);
                    // The cast is needed to pick the Serializable overload of putExtra.
                    intent.putExtra("yoShopProduceInfo", (Serializable) shopProduces.get(position));
                    BaseActivity.context.startActivity(intent);
                }

            }
        });
        // The online-buy grid gets its adapter at once, so its callback only needs to notify.
        shopPingAdapter =new ShopPingAdapter(context,shopProduceList);
        rvShop.setAdapter(shopPingAdapter);

        joinMerchantAdapter = new JoinMerchantAdapter(promotionInfoList);
        joinMerchantGV.setAdapter(joinMerchantAdapter);
        // Gives the merchant adapter a reference back to this fragment.
        joinMerchantAdapter.setHomeFragment(this);
    }


    private void initViewValue() {
        // Both grids are made non-focusable so they do not take focus when filled.
        joinMerchantGV.setFocusable(false);
        rvShop.setFocusable(false);

        // The saved city name is shown only when it is not empty; otherwise the text from the
        // layout stays.
        if (!ValidateUtil.validateEmpty(localParamers.getCityName())) {
            tvCityname.setText(localParamers.getCityName());
        }

        // Starts the loads and then registers the receiver; onActivityResult repeats this pair on
        // a city change.
        initDataFromServer();
        regReceiver();
    }
    /**
     * 注册广播接收器,在线购买数量和购物车数量
     */
    void regReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.refresh_ProdlistBuyCount");
        intentFilter.addAction("action.refresh.shopcartCount");
        getActivity().registerReceiver(refreshProdlistBuyCountReceiver, intentFilter);
    }
    /**
     * The action and extras are ignored; any matching broadcast just redraws the online-buy grid
     * from its current list.
     */
    BroadcastReceiver refreshProdlistBuyCountReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            shopPingAdapter.notifyDataSetChanged();
        }
    };
    /**
     * Shows the spinner and spreads the requests over two delayed batches on the main thread. The
     * 100 ms batch runs the ads, the badge and the merchant grid, and the 200 ms batch runs the
     * three product strips for the saved city. The merchant grid and the three strips make the
     * four callbacks that canelShow counts.
     */
    void initDataFromServer() {
        try {
            // Points the shared static at the current host activity, which the click handlers use
            // later; a host that is not a BaseActivity makes the cast fail, and the catch below
            // takes that.
            BaseActivity.context = (BaseActivity) getActivity();
            Loading.show();
            if (mHandler == null) {
                mHandler = new Handler();
            }
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getCityAds();
                    loadMsgCount();
                    getYpmerts();
                }
            }, 100);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    String cityCode = localParamers.getCityCode();
                    getVippromsBytcityCode(cityCode);
                    getYoshopproductBytcityCode(cityCode);
                    getShopYoshopproductBytcityCode(cityCode);
                }
            }, 200);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Each counted callback adds one, and at four the spinner is cancelled and the count goes back
     * to zero. After the VIP, in-shop, online-buy and merchant callbacks the count is 1, 2, 3 and
     * 4, so the fourth one closes it. Only onSuccess paths call this.
     */
    void canelShow() {
        loadCount++;
        if (loadCount >= 4) {
            Loading.cancel();
            loadCount = 0;
        }
    }

    /**
     * Image URLs are gathered in server order. The fallback iv_adView is hidden only when at least
     * one URL exists, an empty list is still passed to the carousel, and a null result leaves
     * everything as it was.
     */
    private void getCityAds() {
        AdvertiseBusiness.shareInstance().
                getCurrentCityMainScreenAdv(new SuccessListener<List<AdvertisingInfo>>() {
                    @Override
                    public void onSuccess(List<AdvertisingInfo> result) {
                        ArrayList<String> viewUrl = new ArrayList<>();
                        if (result != null) {
                            for (AdvertisingInfo advertisingInfo : result) {
                                //轮播图处理
                                viewUrl.add(advertisingInfo.getImageUrl());
                            }
                            if (viewUrl.size() > 0) {
                                iv_adView.setVisibility(View.GONE);
                            }
                            slideMenuImage.showUrlImageArray(viewUrl, true);
                            slideMenuImage.setAdInfos(result);
                            slideMenuImage.setShowOriginal(false);
                        }
                    }
                });
    }

    /**
     * A non-empty result shows the section, replaces the list contents, sets the shown count and
     * attaches the adapter. An empty or null result hides the section. The spinner is counted on
     * every path.
     */
    private void getVippromsBytcityCode(String cityCode) {
        homepageBusiness.getVipproms(cityCode, industryCode,new SuccessListener<GetVipPromProdResult>() {


            @Override
            public void onSuccess(GetVipPromProdResult getVipPromProdResult) {
                if (getVipPromProdResult != null && getVipPromProdResult.getProdAry().length > 0) {
                    llDiscount.setVisibility(View.VISIBLE);
                    if(vipPromProduces!=null&&vipPromProduces.size()>0){
                        vipPromProduces.clear();
                    }
                    vipPromProduces.addAll(Arrays.asList(getVipPromProdResult.getProdAry()));
                    discountAdapter.setMaxShowNums(getVipPromProdResult.getMaxShowNums());
                    // The adapter is attached here, on each success, and not in initProperty.
                    rvDiscount.setAdapter(discountAdapter);
                    discountAdapter.notifyDataSetChanged();
                } else {
                    llDiscount.setVisibility(View.GONE);
                }
                canelShow();
            }
        });
    }

    /**
     * Loads type "2" products into the in-shop strip. A null result leaves the section's
     * visibility unchanged but still counts toward the spinner.
     */
    private void getYoshopproductBytcityCode(String cityCode) {
        homepageBusiness.getYoshopproducts(cityCode, "2", industryCode,new SuccessListener<GetYoShopProdResult>() {

            @Override
            public void onSuccess(GetYoShopProdResult getYoshopproductResult) {
                if (getYoshopproductResult != null) {
                    if (getYoshopproductResult.getProdAry().length > 0) {
                        llInShopEnjoy.setVisibility(View.VISIBLE);
                        if(shopProduces!=null&&shopProduces.size()>0){
                            shopProduces.clear();
                        }
                        shopProduces.addAll(Arrays.asList(getYoshopproductResult.getProdAry()));
                        shopAdapter.setMaxShowNums(getYoshopproductResult.getMaxShowNums());
                        rvInShop.setAdapter(shopAdapter);
                        shopAdapter.notifyDataSetChanged();
                    } else {
                        llInShopEnjoy.setVisibility(View.GONE);
                    }
                }
                canelShow();
            }
        });
    }
    /**
     * Loads type "1" products into the online-buy grid, whose adapter was attached in
     * initProperty, so only a notify is needed here.
     */
    private void getShopYoshopproductBytcityCode(String cityCode) {
        homepageBusiness.getYoshopproducts(cityCode, "1", industryCode,new SuccessListener<GetYoShopProdResult>() {
            @Override
            public void onSuccess(GetYoShopProdResult getYoshopproductResult) {
                if (getYoshopproductResult != null) {
                    if (getYoshopproductResult.getProdAry().length > 0) {
                        llOnLineBuy.setVisibility(View.VISIBLE);
                        if(shopProduceList!=null&&shopProduceList.size()>0){
                            shopProduceList.clear();
                        }
                        shopProduceList.addAll(Arrays.asList(getYoshopproductResult.getProdAry()));
                        shopPingAdapter.setMaxShowNums(getYoshopproductResult.getMaxShowNums());
                        shopPingAdapter.notifyDataSetChanged();
                    } else {
                        llOnLineBuy.setVisibility(View.GONE);
                    }
                }
                canelShow();
            }
        });
    }

    /**
     * Asks only for the first page of all industry types in the saved city. Each call counts
     * toward the spinner, including calls from onActivityResult code 2.
     */
    private void getYpmerts() {
        PromotionQueryInfo promotionQueryInfo = new PromotionQueryInfo();
        promotionQueryInfo.setCity(localParamers.getCityCode());
        promotionQueryInfo.setType(PromotionIndustryTypeEnum.All.getTypeCode());
        promotionQueryInfo.setPageNo(1);

        homepageBusiness.getYpmerts(promotionQueryInfo,new SuccessListener<PromotionResult>() {

            @Override
            public void onSuccess(PromotionResult result) {
                if (result != null) {
                    if (result.getPromotionAry().length > 0) {
                        llJoinMert.setVisibility(View.VISIBLE);
                        if(promotionInfoList!=null&&promotionInfoList.size()>0){
                            promotionInfoList.clear();
                        }
                        promotionInfoList.addAll(Arrays.asList(result.getPromotionAry()));
                        joinMerchantAdapter.setMaxShowNums(result.getMaxShowNums());
                        joinMerchantAdapter.notifyDataSetChanged();
                    } else {
                        llJoinMert.setVisibility(View.GONE);
                    }
                }
                canelShow();
            }
        });

    }

    /**
     * Runs only for registered users. The badge shows when the count is above zero and hides at
     * zero; a null result leaves it unchanged.
     */
    private void loadMsgCount() {
        if (accountBusiness.hadRegisted()) {
            MessageBusiness.shareInstance().loadMsgCountToMemory(new SuccessListener<GetYoPointResult>() {
                @Override
                public void onSuccess(GetYoPointResult result) {
                    if (result != null) {
                        if (result.getMsgCout() > 0) {
                            tvNewMsg.setVisibility(View.VISIBLE);
                        } else {
                            tvNewMsg.setVisibility(View.GONE);
                        }
                    }
                }

            });

        }
    }

    /**
     * Every tile except take-away and webshop needs a registered account and otherwise opens
     * ActivateAccountActivity. Runtime permission checks happen only on Android M and later, where
     * permissions are asked for at run time.
     */
    @OnClick({R.id.ll_share, R.id.ll_yoShake, R.id.ll_yoCash, R.id.ll_cards, R.id.ll_yofun, R.id.ll_dobao,
              R.id.ll_take_away, R.id.ll_webshop})
    public void doOperateClick(View view) {
        boolean hadRegisted = accountBusiness.hadRegisted();
        switch (view.getId()) {
            case R.id.ll_share:
                if (hadRegisted) {
                    BaseActivity.context.forwardPhoneGap("getgiftbyshare");
                } else {
                    needBindPhone();
                }
                break;
            case R.id.ll_yoShake:
                if (hadRegisted) {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                        String[] permList = {
                            Manifest.permission.CAMERA,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.VIBRATE
                        };
                        // When permissions are missing, the request is sent with
                        // REQUESTPERMISSION_SHAKE and the shake page is opened later from
                        // onPermissionsGranted.
                        if (EasyPermissions.hasPermissions(BaseActivity.context, permList)) {
                            BaseActivity.context.forwardPhoneGap("lucky-shake");
                        } else {
                            EasyPermissions.requestPermissions(
                                BaseActivity.context, getString(R.string.permission_tip),
                                REQUESTPERMISSION_SHAKE, permList);
                        }
                    } else {
                            BaseActivity.context.forwardPhoneGap("lucky-shake");
                    }

                } else {
                    needBindPhone();
                }
                break;
            case R.id.ll_yoCash:
                if (hadRegisted) {
                    Intent intent = new Intent(BaseActivity.context, AnywhereRuleActivity.class);
                    startActivity(intent);
                } else {
                    needBindPhone();
                }
                break;
            case R.id.ll_cards:
                if (hadRegisted) {
                    CommonApplication.isMainToJs = false;

                    Intent intent = new Intent(context, VipCardActivity.class);
                    startActivity(intent);
                } else {
                    needBindPhone();
                }
                break;
            case R.id.ll_yofun:
                if (hadRegisted) {
                    Map<String, Object> map = new HashMap<>();
                    // The value is the saved area code, even though the key is "app.cityCode".
                    map.put("app.cityCode", LocalParamers.shareInstance().getAreaCode());
                    BaseActivity.context.forwardPhoneGap("yofungift", map);
                } else {
                    needBindPhone();
                }
                break;
            case R.id.ll_dobao:
                if (hadRegisted) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        String[] permList = {
                            Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION
                        };
                        if (EasyPermissions.hasPermissions(BaseActivity.context, permList)) {
                            Map<String, Object> map = new HashMap<>();
                            // The value is the text '1' with its single quotes;
                            // onPermissionsGranted sends the same map, so the two must be kept the
                            // same.
                            map.put("app.evt", "'1'");
                            BaseActivity.context.forwardPhoneGap("ypanywhere", map);
                        } else {
                            EasyPermissions.requestPermissions(
                                BaseActivity.context, getString(R.string.permission_tip),
                                REQUESTPERMISSION_DUBAO, permList);
                        }
                    } else {
                        // Below M the same page opens without any permission check.
                        Map<String, Object> map = new HashMap<>();
                        map.put("app.evt", "'1'");
                        BaseActivity.context.forwardPhoneGap("ypanywhere", map);
                    }
                } else {
                    needBindPhone();
                }
                break;
            case R.id.ll_take_away:
                CommonApplication.isMainToJs = false;
                startActivity(new Intent(context, TakeAwayActivity.class));
                break;
            case R.id.ll_webshop:
                startActivity(new Intent(context, WebshopActivity.class));
                break;

            default:
                break;
        }
    }

    @OnClick(R.id.more)
    public void searchClick(){
        // Opens the promotion search screen with no registration check.
        startActivity(new Intent(context,PromotionSearchActivity.class));
    }

    private void doMoreActivity() {
        // Starts MoreActivity through the shared static activity and not through the fragment.
        Intent intent = new Intent(BaseActivity.context, MoreActivity.class);
        BaseActivity.context.startActivity(intent);
    }

    @OnClick(R.id.tv_cityname)
    public void doCityClick(){
        CommonApplication.isMainToJs = false;
        Intent intent = new Intent(context, CityListActivity.class);
        // Request code 1 is the one handled by the city branch of onActivityResult.
        startActivityForResult(intent, 1);
    }

    @OnClick(R.id.iv_inbox)
    public void doInboxClick(){
        // The inbox needs a registered account; otherwise the account activation screen opens.
        if (accountBusiness.hadRegisted()) {
            Intent intent = new Intent(BaseActivity.context, InBoxActivity.class);
            startActivity(intent);
        } else {
            needBindPhone();
        }
    }

    @OnClick({R.id.scan})
    public void scanClick(){
        // Same flow as the dobao tile, but it opens "ypanywhere" with no parameters and uses
        // REQUESTPERMISSION_SCAN.
        if (accountBusiness.hadRegisted()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String[] permList = {
                    Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION
                };
                if (EasyPermissions.hasPermissions(BaseActivity.context, permList)) {
                    BaseActivity.context.forwardPhoneGap("ypanywhere");
                } else {
                    EasyPermissions.requestPermissions(
                        BaseActivity.context,

                        getString(R.string.permission_tip), REQUESTPERMISSION_SCAN, permList);
                }
            } else {
                BaseActivity.context.forwardPhoneGap("ypanywhere");
            }
        } else {
            needBindPhone();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on to EasyPermissions so that it calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // VIBRATE, asked for by shake only, is granted at install.
        if (!EasyPermissions.hasPermissions(BaseActivity.context, Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION)) {
            return;
        }
        // Each request code replays the action of the click that asked for permission.
        if (requestCode == REQUESTPERMISSION_SCAN) {
            BaseActivity.context.forwardPhoneGap("ypanywhere");
        } else if (requestCode == REQUESTPERMISSION_SHAKE) {
            BaseActivity.context.forwardPhoneGap("lucky-shake");
        } else if (requestCode == REQUESTPERMISSION_DUBAO) {
            Map<String, Object> map = new HashMap<>();
            map.put("app.evt", "'1'");
            BaseActivity.context.forwardPhoneGap("ypanywhere", map);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    /**
     * Opens the account activation screen for users who are not registered.
     */
    private void needBindPhone() {
        Intent intent = new Intent(BaseActivity.context, ActivateAccountActivity.class);
        startActivity(intent);

    }

}
