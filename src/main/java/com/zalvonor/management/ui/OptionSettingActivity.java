/*
 * Shows two tab-switched lists for choosing product options: option groups fetched page by page
 * into the first list, and published merchant options in the second. Each adapter also receives
 * the list that arrived in the launching intent under the same extra key that confirm later
 * returns. onCreate binds views, registers a receiver and the scroll and tab listeners, reads the
 * intent, then starts both network requests. A broadcast on "action_upOptionData" reloads the
 * groups from page one, and scrolling to the end of the first list fetches further pages, guarded
 * by isloading and hadShowAllData. The current tab, kept in switchAdater, decides which add screen
 * the add button opens.
 */
package com.zalvonor.management.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.loading.Loading;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.MertOptionInfo;
import com.zalvonor.common.wsbean.info.MertOptionSearchInfo;
import com.zalvonor.common.wsbean.info.OptionGroupInfo;
import com.zalvonor.common.wsbean.info.YoShopManageSearchInfo;
import com.zalvonor.common.wsbean.info.YoShopProdManageInfo;
import com.zalvonor.common.wsbean.result.GetOptionGroupResult;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.ClassifieAdapter.OptionSettingAdapter;
import com.zalvonor.management.adapter.SelectMertOptionsAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.ProductOptionBusiness;
import com.zalvonor.utils.ButtonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选项设置页面
 */
public class OptionSettingActivity extends BaseActivity{

    @BindView(R.id.tv_nodata)
    TextView tvNodata;

    @BindView(R.id.lv_isoptionclassify)
    ListView lvIsoptionclassify;

    @BindView(R.id.lv_noOptionclassify)
    ListView lvNoOptionclassify;

    @BindView(R.id.hadShowAllTips)
    TextView hadShowAllTips;//没有更多数据时,显示

    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    @BindView(R.id.imageview)
    ImageView mImageView;

    @BindView(R.id.btn_isClassify)
    RadioButton btnIsClassify;

    @BindView(R.id.btn_noClassify)
    RadioButton btnNoClassify;


    /**
     * Reset to 1 by getOptiongroups and pre-incremented before each next-page request, so the
     * first scroll load asks for page 2.
     */
    private int currentPageNo;//当前页
    /**
     * Recomputed on every onScroll: true only while the last row is visible and hadShowAllData is
     * false. onScrollStateChanged reads it when scrolling stops.
     */
    private boolean is_divide_page=false;//是否分页加载
    /**
     * Set when a next page comes back empty; cleared again whenever the groups are reloaded.
     */
    private boolean hadShowAllData;//是否已加载全部数据
    private View footer;
    private View loadingMore;
    private TextView tv_loadText;//加载更多
    /**
     * Start x of the underline animation, updated after each tab change so the next animation
     * starts where the last one ended.
     */
    private float mCurrentCheckedRadioLeft;//当前被选中的RadioButton距左边的距离

    private String memberCode = "";

    private List<OptionGroupInfo> optionGroupInfos = new ArrayList<>();//临时存储选项组列表的集合

    private List<OptionGroupInfo> optionInfos = new ArrayList<>();//已经存在的选项组的列表
    private List<MertOptionInfo> options = new ArrayList<>();

    private YoShopManageSearchInfo searchInfo = new YoShopManageSearchInfo();

    private OptionSettingAdapter optionAdater;
    private SelectMertOptionsAdapter mertOptionadapter;
    YoShopProdManageInfo prodManageInfo;
    /**
     * Starts true so no page load can begin before the first page of groups has arrived and
     * optionAdater exists. Only a non-empty first page clears it, so an empty first page leaves
     * scroll paging off.
     */
    private boolean isloading=true;

    List<MertOptionInfo> tList = new ArrayList<>();
    /**
     * True while the option-group tab is shown, false on the merchant-option tab.
     */
    private boolean switchAdater = true;


    /**
     * Reloads the group list from page one each time the broadcast arrives.
     */
    BroadcastReceiver upOptionData = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getOptiongroups();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_option_setting);
        // Binding must come before initProperty, which uses the bound lists and radio buttons.
        ButterKnife.bind(this);

        // getIntentParamers must run before getDatas, because the requests use memberCode and the
        // adapters built in their callbacks take tList and optionInfos.
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exception from unregisterReceiver is swallowed so it cannot interrupt destruction.
        try {
            unregisterReceiver(upOptionData);
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void initProperty() {
        this.registerReceiver(upOptionData, new IntentFilter("action_upOptionData"));

        // The footers are added here, before either list gets an adapter, which is only set later
        // in the network callbacks.
        footer = View.inflate(this, R.layout.layout_listview_footer, null);
        loadingMore = footer.findViewById(R.id.loadProgressBar);
        tv_loadText = (TextView) footer.findViewById(R.id.tv_loadText);
        // Each list gets its own footer view. loadNextPage shows and hides the first list's progress bar.
        lvIsoptionclassify.addFooterView(footer);
        lvNoOptionclassify.addFooterView(View.inflate(this, R.layout.layout_listview_footer, null));
        btnIsClassify.setChecked(true);
        registRadioGroupListener();
        // Measured after setChecked(true), so it yields the rdo1 offset of the first tab.
        mCurrentCheckedRadioLeft = getCurrentCheckedRadioLeft();//初始化距左边的距离
    }


    @Override
    protected void getIntentParamers() {

        memberCode = LocalParamers.shareInstance().getMertCode();
        // Unchecked casts; if an extra is absent the field becomes null and is passed as-is to its
        // adapter.
        tList = (List<MertOptionInfo>) getIntent().getSerializableExtra("mertOptionInfo");
        optionInfos = (List<OptionGroupInfo>) getIntent().getSerializableExtra("optionGroupInfo");
    }

    @Override
    protected void getDatas() {


        getMertOptions();
        getOptiongroups();
    }

    @Override
    protected void initViewValue() {
        registerLoad();
    }

    /**
     * Requests this merchant's published options. The adapter is only created on a non-empty
     * response, so after an empty one the second list has no adapter and confirm returns an empty
     * list for it.
     */
    public void getMertOptions(){

        MertOptionSearchInfo info = new MertOptionSearchInfo();
        info.setMemberCode(memberCode);
        info.setPublishStatuEnum(MertOptionSearchInfo.PublishStatuEnum.Published);
        ProductOptionBusiness.shareInstance().getProductOptions(info, new SuccessListener<List<MertOptionInfo>>() {
            @Override
            public void onSuccess(List<MertOptionInfo> mertOptionInfoList) {
                if (mertOptionInfoList.size() >0){
                    if (options.size()>0){
                        options.addAll(mertOptionInfoList);
                    }
                    options.addAll(mertOptionInfoList);
                    mertOptionadapter = new SelectMertOptionsAdapter(options, tList);
                    lvNoOptionclassify.setAdapter(mertOptionadapter);
                }
            }
        });
    }

    /**
     * 从网络获取选项组配置
     */

    private void getOptiongroups() {

        // Each call restarts paging: page 1 is requested and hadShowAllData is cleared. Loading is
        // cancelled only in the success callback.
        searchInfo.setMemberCode(memberCode);
        currentPageNo = 1;
        hadShowAllData = false;
        searchInfo.setReqPage(""+currentPageNo);

        Loading.show();

        ProductOptionBusiness.shareInstance().getOptiongroups(searchInfo, new SuccessListener<GetOptionGroupResult>() {
            @Override
            public void onSuccess(GetOptionGroupResult getOptionGroupResult) {

                Loading.cancel();

                // A non-empty result replaces the previous groups and builds a new adapter; an
                // empty result leaves the old list and adapter in place and only shows the no-data
                // text.
                if (getOptionGroupResult.getOptionGroupInfos().size() >0){
                    tvNodata.setVisibility(View.GONE);

                    if (optionGroupInfos.size() >0){
                        optionGroupInfos.clear();
                    }

                    // Clearing the flag here is what enables scroll paging.
                    isloading = false;
                    //添加到本地数组中去
                    optionGroupInfos.addAll(getOptionGroupResult.getOptionGroupInfos());
                    //设置adapter
                    optionAdater = new OptionSettingAdapter(optionGroupInfos,optionInfos);
                    lvIsoptionclassify.setAdapter(optionAdater);

                }else {
                    tvNodata.setVisibility(View.VISIBLE);
                }

            }
        });
    }
    //滚动翻页
    private void registerLoad() {
        // Only the option-group list pages; the merchant-option list loads once.
        lvIsoptionclassify.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (is_divide_page) {
                    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {//当前没滚动在闲置状态
                        // Setting the flag before loadNextPage blocks another request while one is
                        // delayed or pending.
                        if (!isloading) {
                            isloading = true;

                            //显示自定义的ProgressBar
                            loadingMore.setVisibility(View.VISIBLE);
                            //加载下一页
                            loadNextPage();


                        }
                    }
                }
            }

            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount){


                // totalItemCount includes the footer row, so this means the footer is visible. For
                // example, with 10 groups plus the footer, first 5 and 6 visible gives 11 == 11.
                boolean isLastItem=(firstVisibleItem + visibleItemCount) == totalItemCount;
                //滚动到最后一条且还有更多数据时,允许分页加载
                is_divide_page=isLastItem?!hadShowAllData:false;



                //手指滚动没有到最后一条的时候,取消显示"没有更多数据"
                if(!isLastItem){
                    hadShowAllTips.setVisibility(View.GONE);
                }

                //当手指滚动到最后一条的时候,并且没有更多数据时提示"没有更多数据"
                if(isLastItem&&hadShowAllData){
                    hadShowAllTips.setVisibility(View.VISIBLE);
                }

            }
        });

    }

    private void loadNextPage() {
        // The request starts after a 1000 ms delay; the Handler is created on the UI thread from
        // the scroll callback, so the runnable and the view changes run there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The page number is incremented only when the delayed request actually starts.
                // searchInfo is the same object getOptiongroups fills.
                searchInfo.setReqPage(""+(++currentPageNo));
                ProductOptionBusiness.shareInstance().getOptiongroups(searchInfo, new SuccessListener<GetOptionGroupResult>() {
                    @Override
                    public void onSuccess(GetOptionGroupResult getOptionGroupResult) {

                        loadingMore.setVisibility(View.GONE);

                        // New items go into the same list the adapter holds, so
                        // notifyDataSetChanged is enough. An empty page marks the end and shows
                        // the tip.
                        if (getOptionGroupResult.getOptionGroupInfos().size() >0){
                            optionGroupInfos.addAll(getOptionGroupResult.getOptionGroupInfos());
                            optionAdater.notifyDataSetChanged();
                            hadShowAllTips.setVisibility(View.GONE);

                        }else {
                            hadShowAllData = true;
                            hadShowAllTips.setVisibility(View.VISIBLE);
                        }

                        // Cleared for both outcomes so the next idle scroll at the end can try
                        // again, unless hadShowAllData now blocks it.
                        isloading = false;

                    }
                });


            }
        }, 1000);

    }

    /**
     * radiobutton下划线,下的该变
     */
    private float getCurrentCheckedRadioLeft() {
        // Returns the underline offset for the checked button, or 0 if neither is checked.
        if (btnIsClassify.isChecked()) {
            return getResources().getDimension(R.dimen.rdo1);
        } else if (btnNoClassify.isChecked()) {
            return getResources().getDimension(R.dimen.width_80_160);
        }
        return 0;
    }

    @OnClick(R.id.tv_increase)//新增加配置
    protected void addOptionClick(){

        // The screen is opened only when ButtonUtil.isFastClick() returns true.
        if (ButtonUtil.isFastClick()){

            if (switchAdater){
                Intent intent = new Intent(this,AddOptionClassifyActivity.class);
                startActivity(intent);
            }else {
                Intent intent = new Intent(this,AddMertOptionActivity.class);
                startActivity(intent);
            }
        }
    }


    /**
     * 注册RadioGroup
     */
    private void registRadioGroupListener() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //滑动的Tab图标动画
                AnimationSet animationSet = new AnimationSet(true);
                // The underline slides from the previous offset to this tab's offset in 100 ms.
                // setFillAfter keeps it at the end position after the animation.
                if (checkedId == R.id.btn_isClassify) {

                    TranslateAnimation translateAnimation = new TranslateAnimation(
                            mCurrentCheckedRadioLeft,
                            getResources().getDimension(R.dimen.rdo1),
                            0f,
                            0f
                    );
                    animationSet.addAnimation(translateAnimation);
                    animationSet.setFillBefore(false);
                    animationSet.setFillAfter(true);
                    animationSet.setDuration(100);

                    // The no-data label follows the list of the tab being shown, not the last
                    // request.
                    showNodataVisibility(optionGroupInfos);
                    mImageView.startAnimation(animationSet);
                    switchAdater = true;

                    lvIsoptionclassify.setVisibility(View.VISIBLE);
                    lvNoOptionclassify.setVisibility(View.GONE);
                    btnIsClassify.setTextColor(context.getResources().getColor(R.color.header));
                    btnNoClassify.setTextColor(context.getResources().getColor(R.color.vipcard_text_corlor));

                } else if (checkedId == R.id.btn_noClassify) {

                    TranslateAnimation translateAnimation = new TranslateAnimation(
                            mCurrentCheckedRadioLeft,
                            getResources().getDimension(R.dimen.width_80_160),
                            0f,
                            0f
                    );
                    animationSet.addAnimation(translateAnimation);
                    animationSet.setFillBefore(false);
                    animationSet.setFillAfter(true);
                    animationSet.setDuration(100);
                    showNodataVisibility(options);
                    mImageView.startAnimation(animationSet);
                    switchAdater = false;

                    lvNoOptionclassify.setVisibility(View.VISIBLE);
                    lvIsoptionclassify.setVisibility(View.GONE);
                    btnIsClassify.setTextColor(context.getResources().getColor(R.color.vipcard_text_corlor));
                    btnNoClassify.setTextColor(context.getResources().getColor(R.color.header));


                }
                // Read after the check has changed, so it holds the new tab's offset for the next
                // animation.
                mCurrentCheckedRadioLeft = getCurrentCheckedRadioLeft();
            }
        });
    }

    /**
     * Shows the no-data label for a null or empty list, and hides it otherwise.
     */
    private void showNodataVisibility(List list) {
        if(list != null && list.size() > 0){
            tvNodata.setVisibility(View.GONE);
        }else{
            tvNodata.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.tv_confirm)//确认完成
    protected void confirmClick(){

        if (ButtonUtil.isFastClick()){
            List<OptionGroupInfo> infoList  = new ArrayList<>();
            List<MertOptionInfo> optionInfoList = new ArrayList<>();
            // Either adapter can still be null if its request returned nothing or has not returned
            // yet; then an empty list is sent for it.
            if(optionAdater!=null){
                infoList = optionAdater.getSelectOptionGroupInfo();
            }
            if(mertOptionadapter != null){
                optionInfoList = mertOptionadapter.getCheckedItems();
            }

            Intent intent = new Intent();
            // Uses the same extra keys read in getIntentParamers, so the caller can pass the
            // result back in on the next launch.
            intent.putExtra("mertOptionInfo", (Serializable) optionInfoList);
            intent.putExtra("optionGroupInfo", (Serializable) infoList);
            setResult(Activity.RESULT_OK,intent);
            finish();
        }
    }
}
