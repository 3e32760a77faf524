/*
 * Edits one option group (a name, a choose count and the products in it), either a new group or
 * one passed in through the "optionGroupInfo" extra. The product list always starts with a blank
 * ProduceOptionInfo placeholder and is handed to the grid adapter together with the real entries.
 * The receiver registered in initProperty rebuilds that list whenever a
 * "optionClass_addOptionData" broadcast carries a chosen product list. Confirm validates the
 * inputs into optionGroupInfo and saves it, and delete removes the group by keyid; both broadcast
 * "action_upOptionData" on success and close the screen.
 */
package com.zalvonor.management.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.ToastView;
import com.zalvonor.baselibrary.view.loading.Loading;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.view.listener.ComfirmListener;
import com.zalvonor.common.wsbean.info.MertOptionInfo;
import com.zalvonor.common.wsbean.info.OptionGroupInfo;
import com.zalvonor.common.wsbean.info.ProduceOptionInfo;
import com.zalvonor.common.wsbean.info.RemoveInfo;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.ClassifieAdapter.ProduceClassifieGridviewAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.ProductOptionBusiness;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.management.view.NoScrollGridView;
import com.zalvonor.management.view.alert.AlertView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * className:AddOptionClassifyActivity
 * Function:商品信息添加分类页面
 */
public class AddOptionClassifyActivity extends BaseActivity {
    @BindView(R.id.et_combinationName)
    EditText etCombinationName;
    @BindView(R.id.et_chooseCount)
    EditText etChooseCount;
    @BindView(R.id.gv_addProduce)
    NoScrollGridView gvAddProduce;
    @BindView(R.id.tv_prodCount)
    TextView tvProdCount;
    @BindView(R.id.tv_classified)
    TextView tvClassified;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    private ProduceClassifieGridviewAdapter adapter;   //商品分组适配器
    /**
     * Starts as an empty group so the validation and save steps have an object to fill when no
     * extra is passed; getIntentParamers replaces it with the passed group.
     */
    private OptionGroupInfo optionGroupInfo = new OptionGroupInfo(); //选项分组信息
    /**
     * Index 0 is always a blank placeholder and real products start at index 1, which is why
     * counts, validation and saving all skip the first item.
     */
    private List<ProduceOptionInfo> optionProductInfos = new ArrayList<>(); //分组的商品或添加商品

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_option_classify);
        ButterKnife.bind(this);
        // Order matters: the receiver is registered first so later selection broadcasts reach this
        // screen, and getIntentParamers must run before initViewValue, which copies the group's
        // name, count and products into the views.
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exception from unregistering is swallowed, so a receiver that is not registered does
        // not make onDestroy throw.
        try {
            unregisterReceiver(upOptionData);
        } catch (Exception e) {
        }
    }

    @Override
    protected void initProperty() {
        // From Android 13 (API 33) a runtime receiver needs an export flag; RECEIVER_NOT_EXPORTED
        // limits delivery to broadcasts from this app, while older versions use the two-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(upOptionData, new IntentFilter("optionClass_addOptionData"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(upOptionData, new IntentFilter("optionClass_addOptionData"));
        }
    }

    @Override
    protected void getIntentParamers() {
        Serializable serializable = getIntent().getSerializableExtra("optionGroupInfo");
        if (serializable != null) {
            // A passed group with an empty keyid keeps the layout's own title and delete-button
            // visibility; only a group with a keyid switches to edit mode.
            optionGroupInfo = (OptionGroupInfo) serializable;
            //keyid为空则为新增
            if (!ValidateUtil.validateEmpty(optionGroupInfo.getKeyid())) {
                tvDelete.setVisibility(View.VISIBLE);
                tvClassified.setText(getString(R.string.optionClassified_edit_classcification));
            }
        } else {
            // With no extra at all, optionGroupInfo stays the empty instance from the field
            // initializer, so this is a brand-new group.
            tvClassified.setText(getString(R.string.optionClassified_add_new_classification));
        }
    }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void initViewValue() {
        // Numeric keyboard only; validateInputMsg still parses the text and rejects anything that
        // is not an integer.
        etChooseCount.setInputType(InputType.TYPE_CLASS_NUMBER);
        //添加商品数据
        ProduceOptionInfo produceOptionInfo = new ProduceOptionInfo();
        // Added before any real products so the placeholder always sits at index 0.
        optionProductInfos.add(produceOptionInfo);
        //填充选项分组信息
        if (optionGroupInfo != null) {
            etCombinationName.setText(optionGroupInfo.getGroupName());
            etChooseCount.setText(optionGroupInfo.getChooseCount());
            // The label counts only the group's own products, e.g. a group with 3 products shows 3
            // while optionProductInfos then holds 4.
            tvProdCount.setText("" + optionGroupInfo.getOptionProductInfo().size());
            optionProductInfos.addAll(optionGroupInfo.getOptionProductInfo());
        }
        adapter = new ProduceClassifieGridviewAdapter(optionProductInfos);
        gvAddProduce.setAdapter(adapter);
    }

    /**
     * @Title confirmClick
     * @Description 确定按钮
     */
    @OnClick(R.id.tv_confirm)
    public void confirmClick() {
        if (ButtonUtil.isFastClick()) {
            //完成验证保存
            if (validateInputMsg()) {
                //保存前去掉第一项
                optionGroupInfo.setOptionProductInfo(new ArrayList<>(optionProductInfos.subList(1, optionProductInfos.size())));
                optionGroupInfo.setMemberCode(LocalParamers.shareInstance().getMertCode());
                Loading.show();
                ProductOptionBusiness.shareInstance().saveOptiongroup(optionGroupInfo, new SuccessListener<YPRestResult>() {
                    @Override
                    public void onSuccess(YPRestResult result) {
                        Loading.cancel();
                        ToastView.showSuccess(getString(R.string.wifiset_save_success));
                        Intent intent = new Intent();
                        // Screens listening for "action_upOptionData" can react to the saved group
                        // before this one finishes.
                        intent.setAction("action_upOptionData");
                        sendBroadcast(intent);
                        finish();
                    }
                });
            }
        }
    }

    /**
     * @Title validateInputMsg
     * @Description 验证页面输入信息
     */
    public boolean validateInputMsg() {
        if (optionGroupInfo == null) {
            optionGroupInfo = new OptionGroupInfo();
        }
        //1.验证组合名称是否为空
        if (ValidateUtil.validateEmpty(etCombinationName)) {
            etCombinationName.requestFocus();
            ToastView.show(getString(R.string.addtable_classifiedEmptyTips));
            return false;
        } else {
            optionGroupInfo.setGroupName(etCombinationName.getText().toString());
        }
        //3.验证可选项是否为空
        int chooseCount = 0;
        // An empty choose count only moves focus; validation goes on with chooseCount 0, so only
        // the at-least-one-product rule applies.
        if (ValidateUtil.validateEmpty(etChooseCount)) {
            etChooseCount.requestFocus();
        } else {
            try {
                chooseCount = Integer.parseInt(etChooseCount.getText().toString());
            } catch (NumberFormatException e) {
                etChooseCount.requestFocus();
                ToastView.showNormalTips(getString(R.string.optionClassified_product_tips2));
                return false;
            }
            // Only a positive count is written to the group; 0 or a negative number leaves the
            // group's previous chooseCount as it was.
            if (chooseCount > 0) {
                optionGroupInfo.setChooseCount(etChooseCount.getText().toString());
            }
        }
        //2、4.验证分组的商品是否为空
        if (optionProductInfos == null || optionProductInfos.size() <= 1) {
            ToastView.showNormalTips(getString(R.string.optionClassified_product_tips));
            return false;
        } else {
            // The +1 accounts for the placeholder: with chooseCount 3, two products give size 3 <
            // 4 and fail, while three products give size 4 and pass.
            if (optionProductInfos.size() < chooseCount + 1) {
                ToastView.showNormalTips(getString(R.string.optionClassified_product_tips2));
                return false;
            }
            // Stores the list itself, not a copy; confirmClick then replaces it with a copy that
            // leaves out the blank entry.
            optionGroupInfo.setOptionProductInfo(optionProductInfos);
        }
        return true;
    }

    /**
     * @Title deleteDataClick
     * @Description 删除
     */
    @OnClick(R.id.tv_delete)
    protected void deleteDataClick() {
        // Reached from tv_delete, which getIntentParamers shows for groups with a keyid. The
        // server call runs only after the user confirms, and the group's keyid is sent as a
        // one-element keyids array.
        AlertView.showConfirmDialog(getString(R.string.sureDelete), new ComfirmListener() {
            @Override
            public void doComfirm() {
                String[] infoKeys = {optionGroupInfo.getKeyid()};
                RemoveInfo removeInfo = new RemoveInfo();
                removeInfo.setKeyids(infoKeys);
                ProductOptionBusiness.shareInstance().deleteOptiongroup(removeInfo, new SuccessListener<YPRestResult>() {
                    @Override
                    public void onSuccess(YPRestResult result) {
                        ToastView.showSuccess(getString(R.string.delete_successfully));
                        Intent intent = new Intent();
                        intent.setAction("action_upOptionData");
                        sendBroadcast(intent);
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Replaces the whole selection with the list in the "mertOptionInfo" extra instead of
     * appending to it. Each MertOptionInfo becomes a ProduceOptionInfo that carries only its keyid
     * (as optKeyid) and optName. The placeholder is added again first so index 0 stays blank, and
     * the count label shows the chosen products without it.
     */
    BroadcastReceiver upOptionData = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            optionProductInfos.clear();
            List<MertOptionInfo> mertOptionInfos = (List<MertOptionInfo>) intent.getSerializableExtra("mertOptionInfo");
            ProduceOptionInfo produceOptionInfo = new ProduceOptionInfo();
            optionProductInfos.add(produceOptionInfo);
            tvProdCount.setText("" + mertOptionInfos.size());
            //填充所选的商品到适配器
            for (MertOptionInfo mertOptionInfo : mertOptionInfos) {
                ProduceOptionInfo optionInfo = new ProduceOptionInfo();
                optionInfo.setOptKeyid(mertOptionInfo.getKeyid());
                optionInfo.setOptName(mertOptionInfo.getOptName());
                optionProductInfos.add(optionInfo);
            }
            adapter.notifyDataSetChanged();
        }
    };
}
