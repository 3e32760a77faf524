/*
 * Shows and edits the add-on options for one product line of an order, where cartNo identifies the
 * line. The four-argument constructor builds optionGroupInfos by matching the catalog product's
 * option groups against the order product's current options. onCreateView inflates the list and
 * its footer. It then runs initAdditionDatas, which fills both adapters, shows the add-on total,
 * rebuilds optKeyids from every option with a positive quantity and wires the custom add-on save
 * button. getProduceOptions also reads and writes the local ProduceOptionDB history and adds
 * detail ids to the application-wide ReviseDetailVo.
 */
package com.zalvonor.management.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.loading.Loading;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.db.ProduceOptionDB;
import com.zalvonor.common.localstore.localbean.ProduceOptionBean;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.view.PackageGridView;
import com.zalvonor.common.vo.MertOptionVo;
import com.zalvonor.common.vo.ProduceSpecOrderVo;
import com.zalvonor.common.vo.ReviseDetailVo;
import com.zalvonor.common.wsbean.info.CasherChangeOrderOptInfo;
import com.zalvonor.common.wsbean.info.OptionGroupInfo;
import com.zalvonor.common.wsbean.info.ProduceOptionInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.common.wsbean.result.GetPosResult;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.SettleAdditionOptionAdapter;
import com.zalvonor.management.adapter.SettleAddtionItemAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.ChangeOrderProdsOptBusiness;
import com.zalvonor.management.utils.NumberUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.management.view.alert.AlertView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The lint check is suppressed because this fragment receives its state through a non-default
 * constructor, and that state is not restored when the system recreates it with the no-arg
 * constructor.
 */
@SuppressLint("ValidFragment")
public class SettleAddDetailFragment extends Fragment {


    private ListView optionGroupView; // 选项分类

    private SettleAdditionOptionAdapter mAdditionOptionAdapter;
    /**
     * Serial number of the cart line (productSCN). Options are kept only when their prodscn equals
     * it, and the save button parses it with Long.valueOf, so it must be numeric.
     */
    private String cartNo;
    /**
     * Catalog product whose option groups and prodOptAry define which options are shown;
     * yoShopProduceInfo supplies the order's current ids and quantities for them.
     */
    private YoShopProduceInfo produceInfo;
    private SettleAddtionItemAdapter itemAdapter;
    private TextView tvAdditionPrice; // 加料价格
    private View viewFooter;
    private PackageGridView gvMatch; // 匹配商品圆gridview
    private List<ProduceOptionBean> optionBeanList;
    private EditText etSelfOption; //自定义加料输入框
    private Button btnSaveSelfOption; //自定义加料保存按钮
    private LinearLayout llCosumeAdd;    //自定义加料
    private String opt;
    /**
     * Set by packOptions or getProduceOptions to the prodOptAry entry flagged isCustomAdition "1"
     * for this cartNo; if several match, the last one wins, and it stays null when none match.
     */
    private ProduceOptionInfo customAdition;
    private String additionContent;
    /**
     * Cleared and refilled on each initAdditionDatas run; getOptKeyids hands out this same list.
     */
    private List<String> optKeyids = new ArrayList<>(); //所选加料id的集合
    private ProduceSpecOrderVo produceOrderVo;
    private List<OptionGroupInfo> optionGroupInfos;
    private YoShopProduceInfo yoShopProduceInfo;

    /**
     * Used when the system recreates the fragment. It then has no product, so no options are shown.
     */
    public SettleAddDetailFragment() {
    }

    /**
     * cartNo is assigned before getProduceInfos runs, because that method stamps and matches
     * options by cartNo; changing the order would leave every option with a null prodscn.
     */
    public SettleAddDetailFragment(ProduceSpecOrderVo produceOrderVo, YoShopProduceInfo yoShopProduce, YoShopProduceInfo otherProduceInfo, String productSCN) {
        this.cartNo = productSCN;
        produceInfo = otherProduceInfo;
        yoShopProduceInfo = yoShopProduce;
        this.produceOrderVo = produceOrderVo;
        optionGroupInfos = getProduceInfos(otherProduceInfo.getOptionGroupInfos(), yoShopProduceInfo);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setorder_addition, container, false);
        optionGroupView = (ListView) view.findViewById(R.id.recycle_option);
        // The footer is inflated without a parent because addFooterView attaches it to the
        // ListView later.
        viewFooter = inflater.inflate(R.layout.footer_setorder_option_detail, null);
        gvMatch = (PackageGridView) viewFooter.findViewById(R.id.gv_match);
        tvAdditionPrice = (TextView) viewFooter.findViewById(R.id.tv_addition_price);
        etSelfOption = (EditText) viewFooter.findViewById(R.id.et_selfOption);
        btnSaveSelfOption = (Button) viewFooter.findViewById(R.id.btn_saveSelfOption);
        llCosumeAdd = (LinearLayout) viewFooter.findViewById(R.id.ll_cosumeAdd);
        // Without a product (no-arg constructor) or once detached, the views stay empty and no
        // listener is set on the save button.
        if (isAdded() && produceInfo != null) {
            initAdditionDatas();
        }
        return view;
    }

    /**
     * 设置加料数据
     */
    private void initAdditionDatas() {
        // Guards against stacking a second copy of the footer if this method runs again on the
        // same list.
        if (optionGroupView.getFooterViewsCount() == 0) {
            optionGroupView.addFooterView(viewFooter);
        }
        if (optionGroupInfos != null && optionGroupInfos.size() > 0) {
            // The adapter is created once and later fed new data through setData. If there are no
            // groups, it stays null and the list gets a null adapter.
            if (mAdditionOptionAdapter == null) {
                mAdditionOptionAdapter = new SettleAdditionOptionAdapter(produceOrderVo, optionGroupInfos, yoShopProduceInfo.getProdDetailKeyid(), yoShopProduceInfo.getCurCode());
            } else {
                mAdditionOptionAdapter.setData(optionGroupInfos, cartNo);
            }
        }
        optionGroupView.setAdapter(mAdditionOptionAdapter);
        // Arrays.asList wraps prodOptAry without copying, so getProduceOptions writes qty and
        // detailKeyid straight into produceInfo's option objects.
        optionBeanList = getProduceOptions(Arrays.asList(produceInfo.getProdOptAry()), yoShopProduceInfo);
        itemAdapter = new SettleAddtionItemAdapter(optionBeanList, yoShopProduceInfo.getProdDetailKeyid());

        // The total is refreshed only when there is at least one option; otherwise tvAdditionPrice
        // keeps its layout visibility.
        if (optionBeanList != null && optionBeanList.size() > 0) {
            gvMatch.setAdapter(itemAdapter);
            setOptionAmt();
        }
        // Rebuilds optKeyids from scratch. Double.valueOf throws on a null or non-numeric
        // qty.
        optKeyids.clear();
        // For example, a qty of "2" parses to 2.0 and its optKeyid is added, while "0" is skipped;
        // an id can appear twice if both lists hold it.
        for (ProduceOptionBean produceOptionBean : optionBeanList) {
            if (Double.valueOf(produceOptionBean.getQty()) > 0) {
                optKeyids.add(produceOptionBean.getOptKeyid());
            }
        }
        for (OptionGroupInfo group : optionGroupInfos) {
            List<ProduceOptionInfo> optList = group.getOptionProductInfo();
            for (ProduceOptionInfo info : optList) {
                if (Double.valueOf(info.getQty()) > 0) {
                    optKeyids.add(info.getOptKeyid());
                }
            }
        }
        // 可自定义加料
        if (yoShopProduceInfo.isCustomRmkStatus()) {
            // The saved custom text is prefilled only when it is non-empty, but its optKeyid is
            // recorded whenever a custom add-on exists.
            if (customAdition != null) {
                additionContent = customAdition.getOptName();
                if (!ValidateUtil.validateEmpty(additionContent)) {
                    etSelfOption.setText(additionContent);
                }
                optKeyids.add(customAdition.getOptKeyid());
            }
            llCosumeAdd.setVisibility(View.VISIBLE);
        } else {
            llCosumeAdd.setVisibility(View.GONE);
        }
        // Each run replaces the save button's previous click listener.
        doSaveSelfOptionClick();
    }

    /**
     * 设置加料总金额
     */
    private void setOptionAmt() {
        // Sums price × quantity over every option. For example, 1.5 × 2 + 3.0 × 1 = 6.0 is shown
        // after produceInfo's currency code inside parentheses; a sum of 0 hides the label.
        double sumAmt = 0;
        for (ProduceOptionBean beanInfo : optionBeanList) {
            sumAmt += beanInfo.getPriceValueD() * beanInfo.getQtyInt();
        }
        if (sumAmt > 0) {
            String price = " (" + produceInfo.getCurCode() + " " + NumberUtil.doubleTwoDecimalFormat(sumAmt) + ")";
            tvAdditionPrice.setText(price);
            tvAdditionPrice.setVisibility(View.VISIBLE);
        } else {
            tvAdditionPrice.setVisibility(View.GONE);
        }
    }

    /**
     * 自定义加料保存事件监听
     */
    public void doSaveSelfOptionClick() {
        // Sends the trimmed text as the custom add-on name with quantity 0 for this line. It
        // reuses customAdition's optKeyid when one exists and sets none otherwise.
        btnSaveSelfOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = etSelfOption.getText().toString().trim();
                CasherChangeOrderOptInfo orderProd = new CasherChangeOrderOptInfo();

                orderProd.setOrderKeyid(yoShopProduceInfo.getProdDetailKeyid());
                orderProd.setOpt(LocalParamers.shareInstance().getAuthName());
                orderProd.setChangeQty("0");
                MertOptionVo mertOptionVo = new MertOptionVo();
                if (customAdition != null) {
                    mertOptionVo.setOptKeyid(customAdition.getOptKeyid());
                }
                // Long.valueOf throws NumberFormatException if cartNo is null or not numeric.
                mertOptionVo.setProdScn(Long.valueOf(cartNo));
                mertOptionVo.setOptQty(0);
                mertOptionVo.setOptName(content);
                orderProd.setMertOptionVo(mertOptionVo);
                final String tips = getString(R.string.save_customAdd_tips);
                // The loading indicator is cancelled inside onSuccess.
                Loading.show();
                ChangeOrderProdsOptBusiness.shareInstance().saveProdCustomOpt(orderProd, new SuccessListener<GetPosResult>() {
                    @Override
                    public void onSuccess(GetPosResult result) {
                        Loading.cancel();
                        // Other screens pick up the new order state from this broadcast: the
                        // action "action.refresh_yoshopBuyCount" carries the first order header of
                        // the result.
                        Intent intent = new Intent();
                        intent.setAction("action.refresh_yoshopBuyCount");
                        intent.putExtra("GetPoResult", result.getOrderHeaders()[0]);
                        BaseActivity.context.sendBroadcast(intent);
                        AlertView.showTipsDialog(tips);
                    }
                });
            }
        });
    }

    /**
     * Returns copy() results of groupList with every option's prodscn set to cartNo. For each
     * group whose keyid matches one of yoProduct's groups, an option with the same optName takes
     * the optKeyid, qty and detailKeyid of the yoProduct option, but only where that option's
     * prodscn equals cartNo. For example, "Cheese" in group G picks up qty "1" from yoProduct's
     * G/"Cheese" tagged with this cartNo, and stays unchanged if that option is tagged with
     * another line.
     */
    public List<OptionGroupInfo> getProduceInfos(List<OptionGroupInfo> groupList, YoShopProduceInfo yoProduct) {
        List<OptionGroupInfo> groupLists = new ArrayList<>();
        //深复制
        for (OptionGroupInfo groupInfo : groupList) {
            groupLists.add(groupInfo.copy());
        }
        //设置SCN
        for (OptionGroupInfo group : groupLists) {
            for (ProduceOptionInfo option : group.getOptionProductInfo()) {
                option.setProdscn(cartNo);
            }
        }
        // Matching compares every option of every group pair; when several yoProduct options share
        // a name and cartNo, the last one overwrites the earlier ones.
        for (OptionGroupInfo group : groupLists) {
            for (OptionGroupInfo group1 : yoProduct.getOptionGroupInfos()) {
                if (group.getKeyid().equals(group1.getKeyid())) {
                    List<ProduceOptionInfo> options = group.getOptionProductInfo();
                    List<ProduceOptionInfo> options1 = group1.getOptionProductInfo();
                    for (ProduceOptionInfo old : options) {
                        for (ProduceOptionInfo newInfo : options1) {
                            if (old.getOptName().equals(newInfo.getOptName()) && cartNo.equals(newInfo.getProdscn())) {
                                old.setOptKeyid(newInfo.getOptKeyid());
                                old.setQty(newInfo.getQty());
                                old.setDetailKeyid(newInfo.getDetailKeyid());
                            }
                        }
                    }
                }
            }
        }
        return groupLists;


    }

    /**
     * Works like getProduceInfos for a flat option list: it copies options, overwrites matches by
     * name and cartNo, and stamps prodscn = cartNo on every copy, matched or not. It adds each
     * matched detailKeyid to ReviseDetailVo once, sets customAdition, and stores the vo back on
     * the application.
     */
    public List<ProduceOptionInfo> packOptions(List<ProduceOptionInfo> options, YoShopProduceInfo yoProduct) {
        ReviseDetailVo reviseDetailVo = CommonApplication.getInstance().getReviseDetailVo();
        List<String> detailKeyids = reviseDetailVo.getDetailKeyids();
        List<ProduceOptionInfo> reults = new ArrayList<>();
        for (ProduceOptionInfo optionInfo : options) {
            reults.add(optionInfo.copy());
        }
        for (ProduceOptionInfo old : reults) {
            for (ProduceOptionInfo newInfo : yoProduct.getProdOptAry()) {
                if (old.getOptName().equals(newInfo.getOptName()) && cartNo.equals(newInfo.getProdscn())) {
                    old.setOptKeyid(newInfo.getOptKeyid());
                    old.setQty(newInfo.getQty());
                    old.setDetailKeyid(newInfo.getDetailKeyid());
                    // The contains check keeps detailKeyids free of duplicates across repeated
                    // calls.
                    if (!detailKeyids.contains(newInfo.getDetailKeyid())) {
                        detailKeyids.add(newInfo.getDetailKeyid());
                    }
                }
            }
            old.setProdscn(cartNo);
        }
        //customAdition
        for (ProduceOptionInfo info : yoProduct.getProdOptAry()) {
            if ("1".equals(info.getIsCustomAdition())) {
                if (cartNo.equals(info.getProdscn())) {
                    customAdition = info;
                }
            }
        }
        CommonApplication.getInstance().setReviseDetailVo(reviseDetailVo);
        return reults;
    }


    /**
     * Unlike packOptions, updates the passed options in place by matching optKeyid, with no
     * prodscn check. Each option becomes the stored history bean for this product and cart when
     * one exists; several matching stored beans are all added. Otherwise a new bean is built, and
     * if its qty is not "0" it is written to ProduceOptionDB and its detailKeyid is recorded in
     * ReviseDetailVo.
     */
    public List<ProduceOptionBean> getProduceOptions(List<ProduceOptionInfo> options, YoShopProduceInfo yoProduct) {
        ReviseDetailVo reviseDetailVo = CommonApplication.getInstance().getReviseDetailVo();
        List<String> detailKeyids = reviseDetailVo.getDetailKeyids();
        //查询该商品自定义加料历史记录
        List<ProduceOptionBean> reults = new ArrayList<>();
        // Loads the stored add-on rows for this product and cart line.
        List<ProduceOptionBean> customOptions = ProduceOptionDB.shareInstance().getCartOptions(yoProduct.getProdKeyId(), cartNo);
        for (ProduceOptionInfo optionInfo : options) {
            for (ProduceOptionInfo newInfo : yoProduct.getProdOptAry()) {
                if (optionInfo.getOptKeyid().equals(newInfo.getOptKeyid())) {
                    optionInfo.setQty(newInfo.getQty());
                    optionInfo.setDetailKeyid(newInfo.getDetailKeyid());
                }
            }
            //该加料不在历史加料列表中
            boolean isOption = true;
            for (ProduceOptionBean optionBean : customOptions) {
                if (yoProduct.getProdKeyId().equals(optionBean.getProdKeyId())) {
                    if (optionInfo.getOptKeyid().equals(optionBean.getOptKeyid())) {
                        reults.add(optionBean);
                        isOption = false;
                    }
                }
            }
            if (isOption) {
                ProduceOptionBean bean = new ProduceOptionBean(optionInfo, yoProduct.getProdKeyId(), cartNo);
                reults.add(bean);
                // Only the exact string "0" counts as unselected; any other qty string, such as
                // "0.0", is persisted.
                if (!"0".equals(optionInfo.getQty())) {
                    bean.setCartNum(optionInfo.getQty());
                    bean.setProdscn("1");
                    bean.setDetailKeyid(optionInfo.getDetailKeyid());
                    ProduceOptionDB.shareInstance().createOrUpdateCustomAdition(bean);
                    if (!detailKeyids.contains(optionInfo.getDetailKeyid())) {
                        detailKeyids.add(optionInfo.getDetailKeyid());
                    }
                }
            }
        }
        //customAdition
        for (ProduceOptionInfo info : yoProduct.getProdOptAry()) {
            if ("1".equals(info.getIsCustomAdition())) {
                if (cartNo.equals(info.getProdscn())) {
                    customAdition = info;
                }
            }
        }
        CommonApplication.getInstance().setReviseDetailVo(reviseDetailVo);
        return reults;
    }

    public YoShopProduceInfo getYoShopProduceInfo() {
        return yoShopProduceInfo;
    }

    public SettleAddtionItemAdapter getAdapter() {
        return itemAdapter;
    }

    public void setAdapter(SettleAddtionItemAdapter adapter) {
        this.itemAdapter = adapter;
    }

    public List<OptionGroupInfo> getOptionGroupInfos() {
        return optionGroupInfos;
    }

    /**
     * Live list: callers see it cleared and refilled whenever initAdditionDatas runs.
     */
    public List<String> getOptKeyids() {
        return optKeyids;
    }

    public void setYoShopProduceInfo(YoShopProduceInfo yoShopProduceInfo) {
        this.yoShopProduceInfo = yoShopProduceInfo;
    }

    /**
     * Changing cartNo here does not re-stamp options already built in optionGroupInfos.
     */
    public void setProScn(String cartNo) {
        this.cartNo = cartNo;
    }

    public String getProScn() {
        return cartNo;
    }

    public void setOptionGroupInfos(List<OptionGroupInfo> optionGroupInfos) {
        this.optionGroupInfos = optionGroupInfos;
    }


}
