/*
 * Shows the list of people returned by MemberCardBusiness.getInShopVip, or a no-data label when
 * that list is empty. onCreate binds the views and then runs the BaseActivity hooks in a fixed
 * order: initProperty, getIntentParamers, getDatas, initViewValue. hadChat must be read before
 * getDatas, because the success callback passes it to the adapter. The loading indicator is shown
 * before the request and cancelled inside the success callback.
 */
package com.zalvonor.management.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.baselibrary.view.loading.Loading;
import com.zalvonor.common.wsbean.info.PersonInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.adapter.AtShopMemberAdapter;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.MemberCardBusiness;

import java.util.ArrayList;
import java.util.List;

public class AtShopMemberActivity extends BaseActivity {
    @BindView(R.id.atshop_listview)
    ListView atshop_listview;

    private MemberCardBusiness memberCardBusiness;
    private List<PersonInfo> personList;
    private AtShopMemberAdapter atShopMemberAdapter;
    /**
     * Read from the "hadChat" intent extra, false when the extra is absent, and passed unchanged
     * to each adapter built here.
     */
    private boolean hadChat;

    /**
     * Set in the constructor so the business object and a non-null list exist before onCreate runs
     * any hook.
     */
    public AtShopMemberActivity() {
        memberCardBusiness = MemberCardBusiness.shareInstance();
        personList = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atshop_member);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
    }

    /**
     * 初始化控件属性
     */
    @Override
    protected void initProperty() {

    }

    @Override
    protected void getIntentParamers() {
        hadChat = getIntent().getBooleanExtra("hadChat",false);
    }

    @Override
    protected void getDatas() {
        Loading.show();
        memberCardBusiness.getInShopVip(new SuccessListener<List<PersonInfo>>() {
            @Override
            public void onSuccess(List<PersonInfo> data) {
                // With zero entries no adapter is set, and the no-data label, which has no bound
                // field, is found by id and made visible.
                if (data.size() > 0) {
                    personList = data;
                    // Each successful load replaces the list reference and builds a fresh adapter
                    // around it.
                    atShopMemberAdapter = new AtShopMemberAdapter(personList, hadChat);
                    atshop_listview.setAdapter(atShopMemberAdapter);
                    atShopMemberAdapter.notifyDataSetChanged();
                } else {
                    findViewById(R.id.tv_nodata).setVisibility(View.VISIBLE);
                }
                // Reached on both the filled and the empty branch, so the indicator closes either
                // way once data arrives.
                Loading.cancel();
            }
        });
    }

    @Override
    protected void initViewValue() {

    }
}
