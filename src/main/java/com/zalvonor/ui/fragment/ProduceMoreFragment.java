/*
 * Shows a grid of products for one merttype and industryType pair. It fills the grid first from an
 * app-wide in-memory map held by CommonApplication, and only when that map has no non-empty list
 * for the industry does it send a network request, whose first page is then stored back into the
 * map. onCreateView binds views, registers with EventBus and, when attached, builds the adapter,
 * registers a broadcast receiver, loads data and installs the scroll listener, in that order.
 * Further pages are requested each time the grid settles at its bottom, until an empty page sets
 * hadShowAllData. The receiver and "refreshcart" events only redraw the adapter.
 */
package com.zalvonor.ui.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.adapter.ProduceMoreAdapter;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.HomepageBusiness;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.MessageEvent;
import com.zalvonor.common.wsbean.info.VipPromotionQueryInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.common.wsbean.result.GetYoShopProdResult;
import com.zalvonor.view.ToastView;
import com.zalvonor.view.loading.Loading;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("ValidFragment")
public class ProduceMoreFragment extends Fragment {


    /**
     * Handed to ProduceMoreAdapter at creation and afterwards only cleared and appended to, never
     * reassigned, so it stays the same object the adapter was given.
     */
    private List<YoShopProduceInfo> mList = new ArrayList<>();
    /**
     * Last page requested: getProdceData sets it to 1, loadNextPage pre-increments it, and a
     * failed next-page request decrements it back.
     */
    private int currentPageNo;
    /**
     * Recomputed on every onScroll; true only while the last item is visible and hadShowAllData is
     * false.
     */
    private boolean is_divide_page;
    /**
     * Set once a next-page reply is empty, which stops further page loads until getProdceData
     * resets it.
     */
    private boolean hadShowAllData;
    /**
     * Starts true so no next-page request can begin before the first load ends; cleared when the
     * cached list is used or the first request's success callback runs.
     */
    private boolean isloading = true;
    @BindView(R.id.gv_produce)
    GridView gvProduce;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    @BindView(R.id.hadShowAllTips)
    TextView tvHadShowAllTips;
    @BindView(R.id.loadProgressBar)
    LinearLayout loadProgressBar;
    /**
     * One query object serves the first page and every later page; after getProdceData only its
     * page number changes.
     */
    private VipPromotionQueryInfo vipPromotionQueryInfo = new VipPromotionQueryInfo();
    private HomepageBusiness homepageBusiness = HomepageBusiness.shareInstance();
    private String industryType;
    private String merttype;
    private ProduceMoreAdapter produceAdapter;

    public ProduceMoreFragment() {
    }

    public ProduceMoreFragment(String merttype, String industryType) {
        this.industryType = industryType;
        this.merttype = merttype;
        Bundle bundle = new Bundle();
        bundle.putString("merttype", merttype);
        bundle.putString("industryType", industryType);
        setArguments(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.produce_more_fragment, container, false);
        ButterKnife.bind(this, view);
        // Recreated by the system through the no-argument constructor: the two are taken back here.
        if (merttype == null) {
            merttype = getArguments().getString("merttype");
            industryType = getArguments().getString("industryType");
        }
        // Paired with the unregister in onDestroyView; EventBus rejects a second registration of
        // the same subscriber, so the two must stay paired.
        EventBus.getDefault().register(this);
        // initWithView must run before getProdceData, because the cache path fills mList and
        // notifies produceAdapter at once.
        if (isAdded()) {
            initWithView();
            getProdceData();
            doFlipListener();
        }
        return view;
    }

    /**
     * Delivered on the main thread; only the "refreshcart" tag redraws the grid, and all other
     * tags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefreshList(MessageEvent messageEvent) {
        if (messageEvent.getTag().equals("refreshcart")) {
            produceAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both unregistrations share one try block and errors are only printed. A hidden fragment's
        // receiver was already unregistered by onHiddenChanged, so it is left alone here.
        try {
            if (!isHidden()) {
                getActivity().unregisterReceiver(refreshProdlistBuyCountReceiver);
            }
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the receiver registered only while the fragment is shown: each hide unregisters it,
     * and each show registers it again with the same filter that initWithView used.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            getActivity().unregisterReceiver(refreshProdlistBuyCountReceiver);
        } else {
            getActivity().registerReceiver(refreshProdlistBuyCountReceiver, new IntentFilter("action.refresh_ProdlistBuyCount"));
        }
    }

    private void initWithView() {
        produceAdapter = new ProduceMoreAdapter(mList);
        gvProduce.setAdapter(produceAdapter);
        getActivity().registerReceiver(refreshProdlistBuyCountReceiver, new IntentFilter("action.refresh_ProdlistBuyCount"));

    }

    /**
     * Only redraws the grid from mList; it fetches nothing.
     */
    BroadcastReceiver refreshProdlistBuyCountReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            produceAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Resets paging to page 1 and fills the query, then picks the cache map by merttype. For a
     * merttype other than "1" or "2" nothing is loaded and isloading stays true, so next-page
     * loading never starts.
     */
    private void getProdceData() {
        currentPageNo = 1;
        hadShowAllData = false;

        vipPromotionQueryInfo.setIndustry(industryType);
        vipPromotionQueryInfo.setCityCode(LocalParamers.shareInstance().getCityCode());
        vipPromotionQueryInfo.setPageNo(currentPageNo);
        if (merttype.equals("1")) {

            Map<String, List<YoShopProduceInfo>> webShopProds = CommonApplication.getInstance().getWebShopProducts();

            getYoShopProduceCachingData(webShopProds);
        } else if (merttype.equals("2")) {
            Map<String, List<YoShopProduceInfo>> inShopProds = CommonApplication.getInstance().getInShopProducts();

            getYoShopProduceCachingData(inShopProds);
        }

    }

    /**
     * The cached list is used only when the map is non-empty and holds a non-empty list for
     * industryType; every other case goes to the network. tvNodata is left unchanged on the cache
     * path.
     */
    private void getYoShopProduceCachingData(Map<String, List<YoShopProduceInfo>> mapDatas) {
        if (mapDatas != null && mapDatas.size() > 0) {
            List<YoShopProduceInfo> list = mapDatas.get(industryType);
            if (list != null && list.size() > 0) {
                if (mList != null && mList.size() > 0) {
                    mList.clear();
                }
                mList.addAll(list);
                produceAdapter.notifyDataSetChanged();
                isloading = false;
            } else {
                getYoshopproducts();
            }
        } else {
            getYoshopproducts();
        }
    }

    private void getYoshopproducts() {
        // A success reply replaces mList with the reply array and hides tvNodata; an empty reply
        // shows tvNodata and leaves mList as it was.
        Loading.show();
        homepageBusiness.getYoshopproductsmore(merttype, vipPromotionQueryInfo, new SuccessListener<GetYoShopProdResult>() {
            @Override
            public void onSuccess(GetYoShopProdResult getYoShopProdResult) {
                Loading.cancel();
                if (getYoShopProdResult != null && getYoShopProdResult.getProdAry().length > 0) {
                    if (mList != null && mList.size() > 0) {
                        mList.clear();
                    }
                    mList.addAll(Arrays.asList(getYoShopProdResult.getProdAry()));
                    produceAdapter.notifyDataSetChanged();

                    tvNodata.setVisibility(View.GONE);

                    // Only this first page is cached; pages appended later by loadNextPage are not
                    // stored, so a recreated view shows just page 1 from the cache.
                    saveYoshopProducts(Arrays.asList(getYoShopProdResult.getProdAry()));

                } else {
                    tvNodata.setVisibility(View.VISIBLE);
                }
                isloading = false;

            }
        });
    }

    /**
     * Writes into the same map that getProdceData reads for this merttype, keyed by industryType,
     * replacing any earlier list.
     */
    private void saveYoshopProducts(List<YoShopProduceInfo> yoShopProduceInfos) {
        if (merttype.equals("1")) {
            CommonApplication.getInstance().getWebShopProducts().put(industryType, yoShopProduceInfos);
        } else if (merttype.equals("2")) {

            CommonApplication.getInstance().getInShopProducts().put(industryType, yoShopProduceInfos);

        }
    }

    private void doFlipListener() {
        gvProduce.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Needs the last scroll to have ended at the bottom, scrolling to have settled,
                // and no request pending. isloading is set before the call so that a second idle
                // event cannot start a duplicate request.
                if (is_divide_page && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && !isloading) {
                    isloading = true;
                    loadProgressBar.setVisibility(View.VISIBLE);
                    loadNextPage();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: firstVisibleItem 12, visibleItemCount 8 and totalItemCount 20 give 20
                // == 20, so the grid is at its bottom. An empty grid gives 0 + 0 == 0 and also
                // counts as at the bottom.
                boolean isAtBottom = (firstVisibleItem + visibleItemCount == totalItemCount);
                is_divide_page = isAtBottom && !hadShowAllData;
                if (!isAtBottom) {
                    tvHadShowAllTips.setVisibility(View.GONE);
                }
                if (isAtBottom && hadShowAllData) {
                    tvHadShowAllTips.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void loadNextPage() {


        // After page 1, the first call asks for page 2; the error path decrements the number so
        // that a retry asks for page 2 again.
        vipPromotionQueryInfo.setPageNo(++currentPageNo);
        homepageBusiness.getYoshopproductsmore(merttype, vipPromotionQueryInfo, new SuccessListener<GetYoShopProdResult>() {
            @Override
            public void onSuccess(GetYoShopProdResult getYoShopProdResult) {
                Loading.cancel();
                loadProgressBar.setVisibility(View.GONE);
                // A non-empty reply is appended after the existing items. An empty reply marks the
                // end, so the next onScroll cannot set is_divide_page.
                if (getYoShopProdResult != null && getYoShopProdResult.getProdAry().length > 0) {
                    mList.addAll(Arrays.asList(getYoShopProdResult.getProdAry()));
                    produceAdapter.notifyDataSetChanged();
                    tvHadShowAllTips.setVisibility(View.GONE);
                } else {
                    hadShowAllData = true;
                    tvHadShowAllTips.setVisibility(View.VISIBLE);
                }
                isloading = false;
            }
        }, new ErrorListener() {
            @Override
            public void onError(NetWorkError networkError) {
                // A failed request is no longer pending, so the next flick may try the same page again.
                isloading = false;
                currentPageNo--;
                ToastView.showFaild(networkError.getErrorMessage());
            }
        });
    }
}
