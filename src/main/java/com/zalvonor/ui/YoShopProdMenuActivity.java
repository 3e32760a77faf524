/*
 * Shows one merchant's products as a list of product groups beside a paged product list, with a
 * collapsible cart panel and a fee footer, and leads on to checkout. onCreate binds the views,
 * registers for EventBus and three in-app broadcast receivers, reads the PromotionInfo and table
 * extras, builds the adapters, then requests the groups and the other fees. Products load only
 * when a group broadcast arrives, and the first page of each group is cached by group code. Cart
 * contents live in CartBusiness keyed by merchantCode, and showCartFee recomputes every total from
 * them whenever the cart changes.
 */
package com.zalvonor.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.zalvonor.adapter.CartAdapter;
import com.zalvonor.adapter.YoShopProdGroupRecyclerAdapter;
import com.zalvonor.adapter.YoShopProdMenuRecyclerAdapter;
import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.BasicAppBusiness;
import com.zalvonor.business.CartBusiness;
import com.zalvonor.business.ManagementBusiness;
import com.zalvonor.business.OtherFeeBusiness;
import com.zalvonor.business.PromotionBusiness;
import com.zalvonor.business.YoShopBusiness;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.vo.CartSumVo;
import com.zalvonor.common.vo.CartVo;
import com.zalvonor.common.wsbean.info.MessageEvent;
import com.zalvonor.common.wsbean.info.OtherFeeInfo;
import com.zalvonor.common.wsbean.info.PromotionInfo;
import com.zalvonor.common.wsbean.info.ShopTypeSupportInfo;
import com.zalvonor.common.wsbean.info.YoShopProdGroupInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.common.wsbean.search.CasherProdSearchInfo;
import com.zalvonor.constants.AdapterConstants;
import com.zalvonor.ui.fragment.YoShopProdMenuDetailFragment;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.utils.YPAbsoluteSizeSpan;
import com.zalvonor.utils.YpNumberUtil;
import com.zalvonor.view.AppBarStateChangeListener;
import com.zalvonor.view.CircularImageView;
import com.zalvonor.view.CustomSwitchButton;
import com.zalvonor.view.ToastView;
import com.zalvonor.view.loading.Loading;
import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YoShopProdMenuActivity extends BaseActivity {

    @BindView(R.id.tv_menuTypeName)
    TextView tv_menuTypeName;
    @BindView(R.id.tv_merchantName)
    TextView tv_merchantName;
    @BindView(R.id.tv_noProdData)
    TextView tv_noProdData;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    @BindView(R.id.ivLogo)
    CircularImageView ivLogo;
    @BindView(R.id.tvBusinessBour)
    TextView tvBusinessBour;
    @BindView(R.id.tvTakeAwayTime)
    TextView tvTakeAwayTime;

    private BasicAppBusiness basicAppBusiness = BasicAppBusiness.shareInstance();
    private YoShopBusiness business = YoShopBusiness.shareInstance();
    private YoShopProdGroupRecyclerAdapter typeAdapter;
    /**
     * Backing list handed to typeAdapter. getDatas appends the groups to it, and the adapter sees
     * them after notifyDataSetChanged.
     */
    private List<YoShopProdGroupInfo> typelist = new ArrayList<YoShopProdGroupInfo>();
    private YoShopProdMenuRecyclerAdapter detailAdapter;
    /**
     * This is the list object the detail adapter was built with. It is cleared and refilled in
     * place, never replaced, so the adapter keeps reading the same instance.
     */
    private List<YoShopProduceInfo> detailList = new ArrayList<YoShopProduceInfo>();
    /**
     * Holds the first page of products for each group code, and only the first page. Later pages
     * are appended to detailList, not to the cached list, so returning to a group shows page one
     * again and paging restarts from page 2.
     */
    private Map<String, List<YoShopProduceInfo>> maplist = new HashMap<String, List<YoShopProduceInfo>>();
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    /**
     * Blocks scroll paging while a request is pending. It starts true, so no next page is
     * requested until the first page of some group has come back or been restored from the cache.
     */
    private boolean isloading = true;
    /**
     * Page number of the last page requested for currentGrpCode. showProdMenuFirstPageList resets
     * it to 1 and loadNextPageData pre-increments it, so the first scroll load asks for page 2.
     */
    private int currentPageNo = 1;
    private PromotionInfo promotionInfo;

    @BindView(R.id.listview_menuType)
    RecyclerView listview_menuType;
    @BindView(R.id.listview_menuDetail)
    RecyclerView listview_menuDetail;
    @BindView(R.id.app_bar)
    AppBarLayout appbar;
    private LinearLayoutManager layoutManager;

    @BindView(R.id.fl_prodmenu_detail)
    FrameLayout flProdmenuDetail;
    @BindView(R.id.layout_noData)
    LinearLayout layoutNoData;
    @BindView(R.id.layout_childMenu)
    ImageView layout_childMenu;
    @BindView(R.id.rlShare)
    RelativeLayout rlShare;
    @BindView(R.id.llSearch)
    ImageView llSearch;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.llFunction)
    LinearLayout llFunction;
    @BindView(R.id.cvCart)
    RelativeLayout cvCart;
    /**
     * Key for every cart, group and product request. It is set once in getIntentParamers from the
     * promotion info.
     */
    private String merchantCode;
    private String currencyCode;
    @BindView(R.id.layout_prodListShow)
    LinearLayout layout_prodListShow;
    @BindView(R.id.tvOrderTotalFee)
    TextView tvOrderTotalFee;
    @BindView(R.id.tvCartProdNumb)
    TextView tvCartProdNumb;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvNoCartData)
    TextView tvNoCartData;
    @BindView(R.id.tvOrginFee)
    TextView tvOrginFee;
    @BindView(R.id.tvDiscout)
    TextView tvDiscout;
    @BindView(R.id.llPacking)
    LinearLayout llPacking;
    @BindView(R.id.llProdDis)
    LinearLayout llProdDis;
    @BindView(R.id.llAfterDisPrice)
    LinearLayout llAfterDisPrice;
    @BindView(R.id.tvProdTotalFee)
    TextView tvProdTotalFee;
    @BindView(R.id.tvPackfee)
    TextView tvPackfee;
    @BindView(R.id.tvAfterDisTotal)
    TextView tvAfterDisTotal;
    @BindView(R.id.tvOtherTotalFee)
    TextView tvOtherTotalFee;
    @BindView(R.id.tvTaxfee)
    TextView tvTaxfee;
    @BindView(R.id.tvServiceFee)
    TextView tvServiceFee;
    @BindView(R.id.tvDiscountTotal)
    TextView tvDiscountTotal;
    @BindView(R.id.tvDiscountFee)
    TextView tvDiscountFee;
    @BindView(R.id.rlDiscountGroup)
    RelativeLayout rlDiscountGroup;
    @BindView(R.id.rlOtherFeeGroup)
    RelativeLayout rlOtherFeeGroup;
    @BindView(R.id.llDiscount_detail)
    LinearLayout llDiscountDetail;
    @BindView(R.id.llOtherDetailFee)
    LinearLayout llOtherDetailFee;
    @BindView(R.id.ivOtherFeeIndicate)
    ImageView ivOtherFeeIndicate;
    @BindView(R.id.ivDiscountIndicate)
    ImageView ivDiscountIndicate;
    @BindView(R.id.llDiscout)
    LinearLayout llDiscout;
    /**
     * Open flags of the two footer price groups. Each click handler clears the other flag when it
     * opens its own, so at most one of the two is marked open.
     */
    private boolean showOtherFeeGroup = false;
    private boolean showDiscountDetail = false;
    /**
     * Passed to the order details screen as the pickUp extra. Only the last checkout branch in
     * toSettlementClick sets it, and it sets it to true.
     */
    private boolean pickUp;
    @BindView(R.id.rlCartPage)
    RelativeLayout rlCartPage;

    @BindView(R.id.tvProductName)
    TextView tvProductName;

    @BindView(R.id.tvOrderDiscount)
    TextView tvOrderDiscount;

    @BindView(R.id.recyCartprod)
    RecyclerView recyCartprod;

    /**
     * True while the cart panel is open, and setCartShow flips it. Callers that must close the
     * panel set it to true first and then call showCartClick.
     */
    private boolean isShowCart;
    private CartAdapter cartAdapter;
    private CartBusiness cartBusiness = CartBusiness.shareInstance();
    private CartSumVo cartSumVo;
    /**
     * Created on the first product detail request and then kept. showCartFee updates its cart
     * count whenever it exists.
     */
    private YoShopProdMenuDetailFragment prodMenuDetailFragment;
    /**
     * Set from ManagementBusiness on each checkout tap, before doYoShopOrderDetailsActivity reads
     * it as the isWebShop extra.
     */
    private boolean webShop;

    @BindView(R.id.sbntPacking)
    CustomSwitchButton sbntPacking;

    @BindView(R.id.tvOtherCur)
    TextView tvOtherCur;
    @BindView(R.id.tvPackingfeeCur)
    TextView tvPackingfeeCur;
    @BindView(R.id.tvToPayCur)
    TextView tvToPayCur;

    @BindView(R.id.llSettingCharge)
    LinearLayout llSettingCharge;
    @BindView(R.id.tvSettingCharge)
    TextView tvSettingCharge;
    @BindView(R.id.rlFooter)
    RelativeLayout rlFooter;

    /**
     * Both come from the intent. A non-empty tableKeyId shows the packing switch, adds the seat
     * fee into the cart sum and routes restaurant checkout to the dispatch screen.
     */
    private String tableNo;
    private String tableKeyId;
    /**
     * Seat fee from the intent, 0 when the extra is absent. It goes into packCartSum only when a
     * table key is present, and a value above 0 shows the seat-charge row.
     */
    private double teaPositionFee = 0;
    private String teaPositionNumber;
    /**
     * Passed on to both checkout screens. While it is true, the seat-charge row is never shown.
     */
    private boolean addOrderStatus;
    private String orderKeyId;
    /**
     * When true, the cart panel opens on start, and clearing the cart also sends the
     * shopcart-count broadcast.
     */
    private boolean cartpage;

   /**
    * Sets parentGropInfo, which doChooseChildMenu reads later, then loads the first page of the
    * group.
    */
   BroadcastReceiver refreshFoodDetailReceiver=new BroadcastReceiver() {
       @Override
       public void onReceive(Context context, Intent intent) {
           // The extra must be a YoShopProdGroupInfo, because getGrpName is called on it right
           // away; a missing extra fails at that call.
           parentGropInfo= (YoShopProdGroupInfo) intent.getSerializableExtra("gropInfo");


           tv_menuTypeName.setText(parentGropInfo.getGrpName());

           //如果有子分组，显示选择按钮
           if(parentGropInfo.getYoShopProdGroupInfoNext() != null &&
                   parentGropInfo.getYoShopProdGroupInfoNext().length >0){
               layout_childMenu.setVisibility(View.VISIBLE);
           }else{
               layout_childMenu.setVisibility(View.GONE);
           }

           //根据菜单分组麦地那查询
           showProdMenuFirstPageList(parentGropInfo.getGrpCode());
       }
   };
    private YoShopProdGroupInfo parentGropInfo;
    /**
     * Group code used for next-page requests. It is set on every first-page load, whether the page
     * comes from the cache or from the server.
     */
    private String currentGrpCode;

    /**
     * Loads a child group by its code and shows its name. parentGropInfo keeps the parent, while
     * later pages are requested with the child's code.
     */
    BroadcastReceiver childMenuChooseReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both extras come with the broadcast. The child code becomes currentGrpCode, and a
            // null grpCode would fail as soon as maplist holds any entry, because equals is called
            // on it.
            String grpCode=intent.getStringExtra("grpCode");
            String childMenuName=intent.getStringExtra("childMenuName");
            showProdMenuFirstPageList(grpCode);
            tv_menuTypeName.setText(childMenuName);


        }
    };
    /**
     * Listens on the same action that sendBroadCastToRefreshCartNum sends, so this activity's own
     * cart changes also come back here and redraw the totals.
     */
    BroadcastReceiver refreshShopcartCountReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //刷新所有商品数量
            showCartFee();
        }
    };


    /**
     * The order of these calls matters. initProperty only registers receivers, getIntentParamers
     * sets merchantCode and creates the type and detail adapters, and getDatas uses merchantCode.
     * initViewValue needs cartAdapter, which its own first call to showCartFee creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yoshop_prod_menu);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        this.initProperty();
        this.getIntentParamers();
        this.getDatas();
        this.initViewValue();
    }

    /**
     * Runs on the main thread, and the tag must be non-null because equals is called on it.
     * Besides the totals, it asks the detail adapter to refresh its rows so they follow the cart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefreshList(MessageEvent event) {
        if (event.getTag().equals("refreshcart")) {
            showCartFee();
            detailAdapter.upYoShopProdMenuData();
        }
    }

    /**
     * Asks any listener of action.refresh_ProdlistBuyCount to refresh per-product counts. No
     * receiver for that action is registered in this class.
     */
    private void sendBroadCastToRefreshProNum(){
        //刷新商品列表数量
        Intent intent = new Intent();
        intent.setAction("action.refresh_ProdlistBuyCount");
        sendBroadcast(intent);
    }

    /**
     * This action is also delivered to refreshShopcartCountReceiver in this activity, which calls
     * showCartFee.
     */
    private void sendBroadCastToRefreshCartNum(){
        Intent intent = new Intent();
        intent.setAction("action.refresh.shopcartCount");
        sendBroadcast(intent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();


        // EventBus and the receivers are unregistered on every destroy.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        // unregisterReceiver throws when a receiver is not registered, and the catch keeps that
        // from escaping onDestroy.
        try{
            unregisterReceiver(refreshFoodDetailReceiver);
            unregisterReceiver(childMenuChooseReceiver);
            unregisterReceiver(refreshShopcartCountReceiver);
        }catch (Exception e){}


    }

    /**
     * All three receivers are registered as not exported, so broadcasts from other apps are not
     * delivered to them.
     */
    @Override
    protected void initProperty() {
        ContextCompat.registerReceiver(this, refreshFoodDetailReceiver, new IntentFilter("action.refrsh_foodDetail"), ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(this, childMenuChooseReceiver, new IntentFilter("action.refresh_foodDetail_byChildMenu"), ContextCompat.RECEIVER_NOT_EXPORTED);
        ContextCompat.registerReceiver(this, refreshShopcartCountReceiver, new IntentFilter("action.refresh.shopcartCount"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }


    /**
     * Besides reading extras, this sets merchantCode and currencyCode and builds both list
     * adapters. It must therefore run before getDatas and before either group receiver loads
     * products.
     */
    @Override
    protected void getIntentParamers() {
        promotionInfo = (PromotionInfo) getIntent().getSerializableExtra("promotionInfo");
        // When the extra is absent, a new PromotionInfo is used, so the getter calls below run on
        // an object rather than on null.
        if (promotionInfo == null) {
            promotionInfo = new PromotionInfo();
        }

        tableNo=getIntent().getStringExtra("tableNo");
        tableKeyId=getIntent().getStringExtra("tableKeyId");
        teaPositionFee=getIntent().getDoubleExtra("teaPositionFee",0);
        cartpage=getIntent().getBooleanExtra("cartpage",false);
        teaPositionNumber=getIntent().getStringExtra("teaPositionNumber");
        addOrderStatus=getIntent().getBooleanExtra("addOrderStatus",false);
        orderKeyId=getIntent().getStringExtra("orderKeyId");

        merchantCode = promotionInfo.getMechantCode();
        currencyCode = promotionInfo.getCurrencyCode();

        // Restaurants get the ordering title and every other merchant gets the shopping title. The
        // same check chooses the checkout branch in toSettlementClick.
        if(PromotionBusiness.shareInstance().isRestaurant(merchantCode)){
            tv_merchantName.setText(getString(R.string.order_eat));
        }else{
            tv_merchantName.setText(getString(R.string.shopping));
        }

        tvProductName.setText(promotionInfo.getMertName());
        typeAdapter = new YoShopProdGroupRecyclerAdapter(typelist, BaseActivity.context);
        listview_menuType.setAdapter(typeAdapter);
        // A click here only moves the highlight. In this class, products are loaded only through
        // the two group receivers.
        typeAdapter.setmOnItemClickListener(new YoShopProdGroupRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                typeAdapter.setItemSelection(position); // 根据点击position设置选中
                typeAdapter.notifyDataSetChanged();
            }
        });

        // Kept as a field because the scroll listener reads visible positions from it.
        layoutManager = new LinearLayoutManager(BaseActivity.context);
        listview_menuDetail.setLayoutManager(layoutManager);
        listview_menuDetail.setHasFixedSize(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setAutoMeasureEnabled(true);

        detailAdapter = new YoShopProdMenuRecyclerAdapter(detailList, merchantCode);
        listview_menuDetail.setAdapter(detailAdapter);

        //加载更多
        listview_menuDetail.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Once scrolling stops with item 0 fully visible, the app bar expands with
                // animation, so the header comes back when the list is at the top.
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    int position=layoutManager.findFirstCompletelyVisibleItemPosition();

                    if(position==0){
                        appbar.setExpanded(true,true);
                    }
                }



            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Paging starts when nothing is loading, the scroll is downward, and the last
                // visible position is within two of the end. For example, with 20 items a last
                // visible position of 18 or 19 starts a load, but 17 does not.
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                int totalItemCount = layoutManager.getItemCount();
                if (!isloading && dy > 0) {

                    if (lastVisibleItem >= totalItemCount - 2) {
                        //创建底部
                        detailAdapter.setFooterViewShow(true);
                        loadNextPageData();
                        // Setting this after the call still blocks further triggers, because
                        // loadNextPageData only posts its request one second later. The success
                        // callback clears the flag again.
                        isloading = true;
                    }

                }
            }
        });


        // The expanded header shows the function row, and the collapsed one shows the merchant
        // title and the more button instead. Any other state leaves visibility unchanged.
        appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    llFunction.setVisibility(View.VISIBLE);
                    tv_merchantName.setVisibility(View.GONE);
                    ivMore.setVisibility(View.GONE);
                } else if (state == State.COLLAPSED) {
                    llFunction.setVisibility(View.GONE);
                    tv_merchantName.setVisibility(View.VISIBLE);
                    ivMore.setVisibility(View.VISIBLE);
                }
            }

        });



    }

    /**
     * Sends two independent requests for merchantCode: the group list, and the other fees, whose
     * arrival runs initViewValue again to redraw the cart sums. Loading is cancelled only in the
     * group success callback.
     */
    @Override
    protected void getDatas() {
        Loading.show();
        business.getYoUserProdGroups(merchantCode, new SuccessListener<List<YoShopProdGroupInfo>>() {
            @Override
            public void onSuccess(List<YoShopProdGroupInfo> result) {
                Loading.cancel();
                if (result != null && result.size() > 0) {
                    // Groups are appended, not replaced. getDatas runs only once, from onCreate,
                    // so the list starts empty.
                    typelist.addAll(result);
                    typeAdapter.notifyDataSetChanged();
                    tv_nodata.setVisibility(View.GONE);
                    layout_prodListShow.setVisibility(View.VISIBLE);
                } else {
                    tv_nodata.setVisibility(View.VISIBLE);
                    layout_prodListShow.setVisibility(View.GONE);
                }

            }
        });


        OtherFeeBusiness.shareInstance().getOtherFee(merchantCode,new SuccessListener<OtherFeeInfo>() {
            @Override
            public void onSuccess(OtherFeeInfo result) {
                // This is the second run of initViewValue after the one in onCreate. It sets the
                // listeners again and rebuilds the type list's layout manager.
                initViewValue();
            }
        });

    }

    /**
     * showCartFee must run first, because it creates cartAdapter through initCartAdapter, and
     * cartAdapter's listener is set further down.
     */
    @Override
    protected void initViewValue() {
        showCartFee();
        boolean pakeUp=LocalParamers.shareInstance().getPakeUp();
        sbntPacking.setChecked(pakeUp);

        // With a table key, the packing switch is offered. Without one, the switch is hidden and
        // the stored packing flag is forced to true.
        if(!ValidateUtil.validateEmpty(tableKeyId)){
            llPacking.setVisibility(View.VISIBLE);
        }else{
            llPacking.setVisibility(View.GONE);
            LocalParamers.shareInstance().savePakeUp(true);
        }

        rlShare.setVisibility(View.GONE);



        // Taken from BaseActivity.context. showProdmenuDetailFragment needs this to have run
        // before it adds the fragment.
        fragmentManager = BaseActivity.context.getSupportFragmentManager();
        if (promotionInfo.getLogImgUrl() != null) {
            ImageLoader.getInstance().displayImage(promotionInfo.getLogImgUrl(), ivLogo, ImageOptionsUtil.getCardImageOptions());
        }

        // An empty opening time falls back to the whole day, 00:00~23:59. An empty delivery time
        // leaves that text as the layout has it.
        if(!ValidateUtil.validateEmpty(promotionInfo.getOptTm())){
            String breakfastStr = getString(R.string.opttime)+": "+promotionInfo.getOptTm();
            tvBusinessBour.setText(breakfastStr);
        }else{
            tvBusinessBour.setText(getString(R.string.opttime)+": "+"00:00~23:59");
        }

        if(!ValidateUtil.validateEmpty(promotionInfo.getTakeAwayTime())){
            String takeAwayTime = getString(R.string.deliver_time) + ": " + promotionInfo.getTakeAwayTime();
            tvTakeAwayTime.setText(takeAwayTime);
        }

        final LinearLayoutManager manager = new LinearLayoutManager(BaseActivity.context);
        listview_menuType.setLayoutManager(manager);
        listview_menuType.setHasFixedSize(true);

        // Each toggle stores the flag and then recomputes the totals from the cart.
        sbntPacking.setOnCheckedChangeListener(new CustomSwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CustomSwitchButton buttonView, boolean isChecked) {
                if(isChecked){
                    LocalParamers.shareInstance().savePakeUp(true);
                }else{
                    LocalParamers.shareInstance().savePakeUp(false);
                }
                showCartFee();
            }
        });

        // After a cart row click, the menu rows and totals are redrawn and both refresh broadcasts
        // are sent. The shopcart broadcast also reaches refreshShopcartCountReceiver in this
        // activity.
        cartAdapter.setOnItemClickListener(new CartAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view) {
                detailAdapter.upYoShopProdMenuData();
                showCartFee();

                sendBroadCastToRefreshCartNum();
                sendBroadCastToRefreshProNum();

            }
        });

        // Opened with cartpage set, the cart panel starts expanded (and stays so when the fees arrive and this runs
        // again: setCartShow toggles).
        if(cartpage && !isShowCart){
            setCartShow();
        }

    }


    /**
     * Posts the next-page request one second after the scroll trigger, on a Handler created on the
     * main thread. A non-empty result is appended to detailList, and the footer is hidden in
     * either case.
     */
    private void loadNextPageData(){
        Handler mHandler= new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                CasherProdSearchInfo info = new CasherProdSearchInfo();
                info.setMemberCode(merchantCode);
                // The group code is the one whose first page was shown last.
                info.setGrpCode(currentGrpCode);
                // Pre-increment means that after page 1 was shown, the first call requests "2" and
                // the next requests "3". The first-page request sets no page number at all.
                info.setReqPage("" + ++currentPageNo);
                info.setProdImg(true);
                info.setDetail(false);
                business.getYoShopProds(info, new SuccessListener<List<YoShopProduceInfo>>() {
                    @Override
                    public void onSuccess(List<YoShopProduceInfo> result) {
                        // result must not be null, because size is read on it. An empty page marks
                        // the list as fully shown but still clears isloading.
                        if (result.size() > 0) {
                            detailList.addAll(result);
                        }else{
                            hadShowAllData=true;
                        }
                        detailAdapter.setFooterViewShow(false);
                        detailAdapter.upYoShopProdMenuData();
                        isloading = false;
                    }
                });
            }
        },1000);
    }
    /**
     * Set true when a next page comes back empty, and reset for each new first page.
     */
    private boolean hadShowAllData;     //商品列表是否已经全部展示

    /**
     * Resets paging for grpCode, then either restores the cached first page or fetches it. Both
     * paths end with isloading false, so scroll paging can start. Before detailAdapter exists
     * nothing loads, but currentGrpCode and the page counter are already reset.
     */
    private void showProdMenuFirstPageList(final String grpCode){
        currentGrpCode = grpCode;
        currentPageNo = 1;
        hadShowAllData = false;
        if (detailAdapter != null) {

            boolean containsKey = false;
            // A linear search of maplist by key, equal in effect to containsKey plus get. The loop
            // runs maplist.size() times, so it.next() never goes past the end.
            Iterator<Map.Entry<String, List<YoShopProduceInfo>>> it = maplist.entrySet().iterator();
            for (int i = 0; i < maplist.size(); i++) {
                Map.Entry<String, List<YoShopProduceInfo>> entry = it.next();
                if (grpCode.equals(entry.getKey())) {
                    containsKey = true;
                    List<YoShopProduceInfo> list = entry.getValue();
                    if (list.size() > 0) {
                        tv_noProdData.setVisibility(View.GONE);
                        listview_menuDetail.setVisibility(View.VISIBLE);
                    } else {
                        tv_noProdData.setVisibility(View.VISIBLE);
                        listview_menuDetail.setVisibility(View.GONE);
                    }
                    detailList.clear();
                    detailList.addAll(list);
                    detailAdapter.upYoShopProdMenuData();
                    isloading = false;
                    break;
                }
            }

            if (!containsKey) {
                Loading.show();

                CasherProdSearchInfo info = new CasherProdSearchInfo();
                info.setMemberCode(merchantCode);
                info.setGrpCode(grpCode);
                info.setProdImg(true);
                info.setDetail(false);
                // This request carries no page number and fetches the first page. Loading is
                // cancelled only on success, after the result is shown and cached.
                business.getYoShopProds(info, new SuccessListener<List<YoShopProduceInfo>>() {
                    @Override
                    public void onSuccess(List<YoShopProduceInfo> result) {
                        setViewIsShow(result, grpCode);
                        detailList.clear();
                        detailList.addAll(result);
                        detailAdapter.upYoShopProdMenuData();
                        isloading = false;
                        putDataToMapList(grpCode, result);
                        Loading.cancel();
                    }
                });
            }
        }
    }

    /**
     * An empty result for the empty group code hides the footer and the cart and shows the
     * full-screen no-data layout. An empty result for any other group only swaps the list for the
     * no-product text.
     */
    private void setViewIsShow(List<YoShopProduceInfo> list, String grpCode) {
        if (list.size() > 0) {
            listview_menuDetail.setVisibility(View.VISIBLE);
            tv_noProdData.setVisibility(View.GONE);
        } else {
            if ("".equals(grpCode)) {
                layoutNoData.setVisibility(View.VISIBLE);
                rlFooter.setVisibility(View.GONE);
                cvCart.setVisibility(View.GONE);
            } else {

                tv_noProdData.setVisibility(View.VISIBLE);
                listview_menuDetail.setVisibility(View.GONE);

            }

        }
    }

    /**
     * Overwrites any earlier entry for the same group code.
     */
    private void putDataToMapList(String grpCode,
                                  List<YoShopProduceInfo> list) {

        maplist.put(grpCode, list);

    }




    /**
     * isFastClick gates the launch, with its rule kept in ButtonUtil. The parent passed on is
     * whatever refreshFoodDetailReceiver stored last.
     */
    @OnClick(R.id.layout_childMenu)
    public void doChooseChildMenu() {
        if(ButtonUtil.isFastClick()){

            Intent intent=new Intent(this,YoshopGropChildActivity.class);
            intent.putExtra("gropParentInfo",parentGropInfo);
            intent.putExtra("merchantName",promotionInfo.getMertName());
            startActivity(intent);


        }
    }


    @OnClick(R.id.llSearch)
    public void doSearchClick() {
        if(ButtonUtil.isFastClick()){
            Intent intent=new Intent(this,YoShopSearchActivity.class);
            intent.putExtra("merchantCode",merchantCode);
            startActivity(intent);
        }
    }

    /**
     * Hides the share layout, which initViewValue already hides on start.
     */
    @OnClick(R.id.tvCancel)
    public void docancelClick() {
        if(ButtonUtil.isFastClick()){
            rlShare.setVisibility(View.GONE);
        }
    }

    /**
     * With an empty cart and the panel closed, this shows a toast instead of opening. Otherwise it
     * toggles, so an open panel always closes, even when the cart is empty. Callers that want a
     * close set isShowCart to true and call this.
     */
    @OnClick(R.id.cvCart)
    public void showCartClick() {

        if (cartBusiness.getCartProducts(merchantCode) == 0 && !isShowCart) {
            ToastView.showNormalTips(getString(R.string.cart_empty));
        }else{
            setCartShow();
        }
    }

    /**
     * Opening shrinks the cart button to dp_40 with a dp_2 bottom margin and a dp_15 count badge,
     * then refreshes the totals. Closing restores dp_60, dp_7 and dp_24.
     */
    private void setCartShow(){
        if (!isShowCart) {
            isShowCart = true;
            rlCartPage.setVisibility(View.VISIBLE);
            int viewSize= BaseActivity.context.getResources().getDimensionPixelSize(R.dimen.dp_40);
            int bottomMarge=BaseActivity.context.getResources().getDimensionPixelSize(R.dimen.dp_2);
            int text_size=BaseActivity.context.getResources().getDimensionPixelSize(R.dimen.dp_15);
            setCartIconSize(viewSize,bottomMarge,text_size);
            showCartFee();
        } else {
            isShowCart = false;
            rlCartPage.setVisibility(View.GONE);
            int viewSize= BaseActivity.context.getResources().getDimensionPixelSize(R.dimen.dp_60);
            int bottomMarge=BaseActivity.context.getResources().getDimensionPixelSize(R.dimen.dp_7);
            int txt_size=BaseActivity.context.getResources().getDimensionPixelSize(R.dimen.dp_24);
            setCartIconSize(viewSize,bottomMarge,txt_size);
        }
    }


    /**
     * The adapter and its layout manager are made once, on the first showCartFee, and later calls
     * only swap the data. currencyCode is fixed into the adapter when it is created.
     */
    private void initCartAdapter(List<CartVo> list) {
        if(cartAdapter==null){
            final LinearLayoutManager manager = new LinearLayoutManager(this);
            recyCartprod.setLayoutManager(manager);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            manager.setAutoMeasureEnabled(true);
            cartAdapter = new CartAdapter(list,currencyCode);
            recyCartprod.setAdapter(cartAdapter);
        }else{
            cartAdapter.setNewData(list);
        }
    }

    /**
     * Width and height are set equal, so the cart button and the count badge stay square at the
     * given pixel size.
     */
    private void setCartIconSize(int viewSize,int bottomMarge,int text_size){
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cvCart.getLayoutParams();
        layoutParams.height = viewSize;
        layoutParams.width = viewSize;
        layoutParams.bottomMargin = bottomMarge;
        cvCart.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams tvFountCount = (RelativeLayout.LayoutParams) tvCartProdNumb.getLayoutParams();
        tvFountCount.height = text_size;
        tvFountCount.width = text_size;
        tvCartProdNumb.setLayoutParams(tvFountCount);
    }


    /**
     * Opening first calls the helper with the still-false flag, which shows a detail group and
     * turns its arrow up, and then calls it with true to hide the other group. Closing passes the
     * true flag, which hides the group again.
     */
    @OnClick(R.id.rlOtherFeeGroup)
    public void showOtherFeeGroupClick() {
        if (!showOtherFeeGroup) {
            controlFooterPriceExpandable(showOtherFeeGroup, llDiscountDetail, ivOtherFeeIndicate);
            showOtherFeeGroup = true;
            showDiscountDetail = false;
            controlFooterPriceExpandable(true, llOtherDetailFee, ivDiscountIndicate);
        } else {
            controlFooterPriceExpandable(showOtherFeeGroup, llDiscountDetail, ivOtherFeeIndicate);
            showOtherFeeGroup = false;
        }
    }

    @OnClick(R.id.rlDiscountGroup)
    public void showDiscountGroupClick() {
        if (!showDiscountDetail) {
            controlFooterPriceExpandable(showDiscountDetail, llOtherDetailFee, ivDiscountIndicate);
            showDiscountDetail = true;
            showOtherFeeGroup = false;
            controlFooterPriceExpandable(true, llDiscountDetail, ivOtherFeeIndicate);
        } else {
            controlFooterPriceExpandable(showDiscountDetail, llOtherDetailFee, ivDiscountIndicate);
            showDiscountDetail = false;
        }
    }


    /**
     * flag is the current open state. False shows the group and sets the up arrow; true hides it
     * and sets the right arrow.
     */
    private void controlFooterPriceExpandable(boolean flag, LinearLayout priceDetailGroup, ImageView tvSituationTitle) {
        if (!flag) {
            priceDetailGroup.setVisibility(View.VISIBLE);
            tvSituationTitle.setBackgroundResource(R.drawable.arrow_up);
        } else {
            priceDetailGroup.setVisibility(View.GONE);
            tvSituationTitle.setBackgroundResource(R.drawable.arrow_right);
        }
    }


    /**
     * After clearing, isShowCart is set true so that showCartClick closes the panel instead of
     * showing the empty-cart toast. The shopcart broadcast is sent only when cartpage is set,
     * while the product-count broadcast is always sent.
     */
    @OnClick(R.id.tvDelete)
    public void deleteCartClick(){
        CartBusiness.shareInstance().clearCart(merchantCode);

        detailAdapter.upYoShopProdMenuData();

        isShowCart = true;
        showCartClick();
        showCartFee();

        if(cartpage) {
            sendBroadCastToRefreshCartNum();
        }
        sendBroadCastToRefreshProNum();
    }

    /**
     * Recomputes everything from CartBusiness for merchantCode. The list feeds the cart adapter,
     * and packCartSum builds the sums, taking the seat fee and a true flag when a table key
     * exists. Most money fields are then written as currency, a space and a two-decimal value.
     */
    public void showCartFee() {
        List<CartVo> cartVoList = cartBusiness.getCartList(merchantCode);
        if (cartVoList.size() > 0) {
            tvNoCartData.setVisibility(View.GONE);
        } else {
            tvNoCartData.setVisibility(View.VISIBLE);
        }
        initCartAdapter(cartVoList);

        if(!ValidateUtil.validateEmpty(tableKeyId)){
            cartSumVo = cartBusiness.packCartSum(merchantCode, cartVoList, teaPositionFee,true);
        }else{
            cartSumVo = cartBusiness.packCartSum(merchantCode, cartVoList,false);

        }
        setCurCode();
        tvOtherTotalFee.setText(cartSumVo.getOtherTotal());



        tvProdTotalFee.setText(currencyCode);
        tvProdTotalFee.append(AdapterConstants.ONESPACE);
        tvProdTotalFee.append(YpNumberUtil.numFormat_2(cartSumVo.getProdMarketPriceTotal()));

        tvOrginFee.setText(currencyCode);
        tvOrginFee.append(AdapterConstants.ONESPACE);
        tvOrginFee.append(YpNumberUtil.numFormat_2(cartSumVo.getProdMarketPriceTotal()));

        tvDiscout.setText(AdapterConstants.MINUS);
        tvDiscout.append(currencyCode);
        tvDiscout.append(AdapterConstants.ONESPACE);
        tvDiscout.append(YpNumberUtil.numFormat_2(cartSumVo.getProductDis()));

        tvTaxfee.setText(getString(R.string.new_order_tax_Fee));
        tvTaxfee.append(cartSumVo.getTaxRate());

        tvDiscountFee.setText(currencyCode);
        tvDiscountFee.append(AdapterConstants.ONESPACE);
        tvDiscountFee.append(YpNumberUtil.numFormat_2(cartSumVo.getTaxAmount()));

        tvServiceFee.setText(getString(R.string.order_prod_serviceFee));
        tvServiceFee.append(cartSumVo.getServiceRate());

        tvAfterDisTotal.setText(currencyCode);
        tvAfterDisTotal.append(AdapterConstants.ONESPACE);
        tvAfterDisTotal.append(YpNumberUtil.numFormat_2(cartSumVo.getServiceAmount()));

        tvDiscountTotal.setText(currencyCode);
        tvDiscountTotal.append(AdapterConstants.ONESPACE);
        tvDiscountTotal.append(YpNumberUtil.numFormat_2(cartSumVo.getProdPriceTotal()));

        tvPackfee.setText(YpNumberUtil.numFormat_2(cartSumVo.getPackAmount()));

        tvOrderDiscount.setText(getString(R.string.selforder_discout));
        tvOrderDiscount.append(AdapterConstants.MINUS);
        tvOrderDiscount.append(cartSumVo.getAutoServiceDisc());

        tvOrderTotalFee.setText(YpNumberUtil.numFormat_2(cartSumVo.getAmountToBePaid()));
        String priCurCode=currencyCode+" "+cartSumVo.getAmountToBePaid();
        // currencyCode must be non-null here, because its length is passed as the span length. The
        // label joins the currency, a space and the unformatted amount to pay.
        SpannableString priceText = YPAbsoluteSizeSpan.setTextSize(priCurCode, getResources().getDimensionPixelSize(R.dimen.sp_12), currencyCode.length());
        // getCartNum must parse as an int. A count of 0 hides both the badge and the price label.
        if (Integer.parseInt(cartSumVo.getCartNum()) > 0) {
            tvCartProdNumb.setText(cartSumVo.getCartNum());
            tvCartProdNumb.setVisibility(View.VISIBLE);
            tvPrice.setVisibility(View.VISIBLE);
            tvPrice.setText(priceText);
        } else {
            tvCartProdNumb.setVisibility(View.GONE);
            tvPrice.setVisibility(View.GONE);
        }

        setViewEnabled();


        // Keeps an open detail fragment's cart count in step with the totals.
        if(prodMenuDetailFragment != null){
            prodMenuDetailFragment.showShopcartProdCount();
        }

    }

    private void setCurCode() {
        tvOtherCur.setText(currencyCode);
        tvPackingfeeCur.setText(currencyCode);
        tvToPayCur.setText(currencyCode);

    }

    /**
     * Each amount string is parsed as a double and must be numeric. A row is shown only when its
     * value is above 0, so "0.00" hides it.
     */
    private void setViewEnabled() {

        if(Double.parseDouble(cartSumVo.getProductDis())>0) {
            llDiscout.setVisibility(View.VISIBLE);
        }else{
            llDiscout.setVisibility(View.GONE);
        }

        if(Double.parseDouble(cartSumVo.getTaxAmount())>0) {
            llProdDis.setVisibility(View.VISIBLE);
        }else{
            llProdDis.setVisibility(View.GONE);
        }


        if(Double.parseDouble(cartSumVo.getServiceAmount())>0) {
            llAfterDisPrice.setVisibility(View.VISIBLE);
        }else{
            llAfterDisPrice.setVisibility(View.GONE);
        }

        // The other-fee row stays visible but accepts clicks only when other expenses are above 0.
        if (Double.parseDouble(cartSumVo.getOtherExpensesTotal()) > 0) {        //启用click事件，在此判断是否显示
            rlOtherFeeGroup.setEnabled(true);
        } else {
            rlOtherFeeGroup.setEnabled(false);
        }

        // The seat-charge row is shown only when not adding to an order and the fee is above 0.
        // This method never hides it again.
        if(!addOrderStatus){
            if(teaPositionFee>0){
                llSettingCharge.setVisibility(View.VISIBLE);
                tvSettingCharge.setText(currencyCode);
                tvSettingCharge.append(AdapterConstants.ONESPACE);
                tvSettingCharge.append(YpNumberUtil.doubleFormatStr_2(teaPositionFee));
            }
        }

    }

    /**
     * With a non-empty cart, web shops go straight to order details, and restaurants with a table
     * go to the dispatch screen with the table extras. Restaurants without a table first ask the
     * server whether pickup or takeaway is supported. Every other merchant goes to order details
     * with pickUp set.
     */
    @OnClick(R.id.rlCart_bottom)
    public void toSettlementClick() {
        if(ButtonUtil.isFastClick()){

            if (cartBusiness.getCartProducts(merchantCode) > 0) {
                Boolean isMerchantType = PromotionBusiness.shareInstance().isRestaurant(merchantCode);
                webShop = ManagementBusiness.shareInstance().isWebShop(merchantCode);

                if(webShop){
                    doYoShopOrderDetailsActivity();

                } else if (isMerchantType) {


                    isShowCart = true;
                    if(!ValidateUtil.validateEmpty(tableKeyId)){
                        Intent intent=new Intent(this,YoShoDispatchPickUpActivity.class);
                        intent.putExtra("merchantCode",merchantCode);
                        intent.putExtra("currencyCode",currencyCode);
                        intent.putExtra("tableNo",tableNo);
                        intent.putExtra("tableKeyId",tableKeyId);
                        intent.putExtra("teaPositionFee",teaPositionFee);
                        intent.putExtra("teaPositionNumber",teaPositionNumber);
                        intent.putExtra("addOrderStatus",addOrderStatus);
                        intent.putExtra("orderKeyId",orderKeyId);
                        startActivity(intent);
                        showCartClick();
                    }else{
                        // This result arrives later, after the panel has been closed below, and
                        // webShop is false in this branch when the callback reads it.
                        basicAppBusiness.getShopTypeSupport(merchantCode, new SuccessListener<ShopTypeSupportInfo>() {
                            @Override
                            public void onSuccess(ShopTypeSupportInfo result) {
                                boolean canPickup=result.isCanPickup();
                                boolean canTakeaway=result.isCanTakeaway();

                                if(canPickup || canTakeaway){
                                    doYoShopOrderDetailsActivity();
                                }else{
                                    ToastView.show(getString(R.string.dont_support_takeaway_order));
                                }

                            }
                        });
                    }


                }else{
                    pickUp=true;
                    doYoShopOrderDetailsActivity();
                }

                // Forces the panel closed whichever branch ran, because isShowCart true makes
                // showCartClick toggle it shut.
                isShowCart = true;
                showCartClick();
            }else{
                ToastView.showNormalTips(getString(R.string.cart_empty));
            }


        }
    }

    /**
     * Reads pickUp and webShop from the fields, so the caller must set them first.
     */
    private void doYoShopOrderDetailsActivity(){

        Intent intent=new Intent(this, YoShopOrderDetailsActivity.class);
        intent.putExtra("merchantCode",merchantCode);
        intent.putExtra("currencyCode",currencyCode);
        intent.putExtra("mertAddress",promotionInfo.getMertAddress());
        intent.putExtra("pickUp",pickUp);
        intent.putExtra("isWebShop",webShop);
        intent.putExtra("addOrderStatus",addOrderStatus);
        intent.putExtra("orderKeyId",orderKeyId);
        startActivity(intent);

    }

    /**
     * Shows the expanded-header layout without expanding the app bar.
     */
    @OnClick(R.id.ivMore)
    public void moreClick() {
        llFunction.setVisibility(View.VISIBLE);
        tv_merchantName.setVisibility(View.GONE);
        ivMore.setVisibility(View.GONE);
    }

    /**
     * Both arrays are outputs. loc must have at least two elements for getLocationInWindow, and
     * end receives the cart button's width and height in pixels.
     */
    public void setLocationVal(int[] loc, int[] end) {
        //屏幕底部读取购物车控件的位置和大小
        cvCart.getLocationInWindow(loc);
        end[0] = cvCart.getWidth();
        end[1] = cvCart.getHeight();

    }

    /**
     * 显示商品详情Fragment
     */
    public void showProdmenuDetailFragment(YoShopProduceInfo prodInfo){
        //显示详情Fragment
        flProdmenuDetail.setVisibility(View.VISIBLE);
        // The fragment is created and added once, and later calls only swap its product. Hiding
        // only hides the container, so the same fragment is reused. commitAllowingStateLoss lets
        // the commit go through even after state has been saved.
        if(prodMenuDetailFragment == null){
            prodMenuDetailFragment =new YoShopProdMenuDetailFragment(BaseActivity.context,prodInfo);
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.fl_prodmenu_detail, prodMenuDetailFragment);
            fragmentTransaction.commitAllowingStateLoss();
        }else{
            prodMenuDetailFragment.setYoShopProduceInfo(prodInfo);
        }
    }

    /**
     * 隐藏商品详情Fragment
     */
    public void hideProdmenuDetailFragment(){
        flProdmenuDetail.setVisibility(View.GONE);
    }

    @OnClick(R.id.barek_home)
    public void barekHomeClick(){
        finish();
    }

    /**
     * Sets isShowCart true before the call, so the panel closes instead of toggling open.
     */
    @OnClick(R.id.officeLinear)
    public void dismissCartView(){
        isShowCart = true;
        showCartClick();
    }


}
