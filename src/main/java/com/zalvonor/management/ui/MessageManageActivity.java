/*
 * Shows a merchant's message hub entries and keeps their badges current by polling. onCreate reads
 * the merchant info from the intent, then posts a Runnable on a Handler. The Runnable refreshes
 * the chat icon, the unread call-bell badge and the in-shop member badge, and reposts itself every
 * 10 seconds until onDestroy removes it. The chat entry is enabled only when the merchant's IM
 * status is "1". Clicks on the other entries open the member screen, the call-bell screen or an
 * inbox web page built from the merchant code, device token and locale.
 */
package com.zalvonor.management.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.ManagementMerchantInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.ManagementBusiness;
import com.zalvonor.management.business.MemberCardBusiness;
import com.zalvonor.utils.ButtonUtil;
import com.zalvonor.management.utils.LanguageUtil;

public class MessageManageActivity extends BaseActivity {

    @BindView(R.id.iv_atshopChat)
    ImageView iv_atshopChat;
    @BindView(R.id.iv_inBox)
    ImageView iv_inBox;
    @BindView(R.id.iv_serviceBell)
    ImageView iv_serviceBell;
    @BindView(R.id.iv_atShopMember)
    ImageView iv_atShopMember;

    @BindView(R.id.ll_atshopChat)
    LinearLayout ll_atshopChat;
    @BindView(R.id.ll_inBox)
    LinearLayout ll_inBox;
    @BindView(R.id.ll_serviceBell)
    LinearLayout ll_serviceBell;
    @BindView(R.id.ll_atShopMember)
    LinearLayout ll_atShopMember;

    @BindView(R.id.tv_bell_redPoint)
    TextView tv_bell_redPoint;

    @BindView(R.id.tv_member_redPoint)
    TextView tv_member_redPoint;


    /**
     * Read from the intent extra managementMerchantInfo. The chat refresh and the member click
     * both dereference it, so that extra must be present.
     */
    private ManagementMerchantInfo merchantInfo;
    private MemberCardBusiness memberCardBusiness = MemberCardBusiness.shareInstance();
    private ManagementBusiness managementBusiness = ManagementBusiness.shareInstance();

    private String merchanCode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_manage);
        ButterKnife.bind(this);
        initProperty();
        getIntentParamers();
        getDatas();
        initViewValue();
        freshDataTimer();
    }

    @Override
    protected void onDestroy() {
        // 释放资源
        stopBackService();
        super.onDestroy();
    }

    @Override
    protected void initProperty() {
        // The chat entry stays disabled until the first poll has checked the IM status.
        ll_atshopChat.setEnabled(false);
    }

    @Override
    protected void getIntentParamers() {
        merchantInfo = (ManagementMerchantInfo) getIntent().getSerializableExtra("managementMerchantInfo");
        merchanCode = LocalParamers.shareInstance().getMertCode();

    }

    @Override
    protected void getDatas() {

    }

    @Override
    protected void initViewValue() {

    }

    /**
     * Created while the activity is built on the main thread, so the polling runnable runs there
     * and may update views directly.
     */
    private Handler handler = new Handler();

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            getChatCountInterval();
            getNoReadCallBellsSizeByInterval();
            getInShopVipNumByInterval();
            // Reposting from inside run keeps the cycle going: the first run is immediate, then
            // one follows every 10000 ms.
            handler.postDelayed(this, 10000);
        }
    };

    /**
     * 开始定时任务
     */
    private void freshDataTimer() {
        handler.post(runnable);
    }

    /**
     * 停止定时任务
     */
    private void stopBackService() {
        if (handler != null) {
            // Removes any pending run, so no further polls are scheduled after the activity is
            // destroyed.
            handler.removeCallbacks(runnable);
        }
    }


    /**
     * 获取未读消息数量
     */

    private void getChatCountInterval() {
        // The chat state needs no request: it uses the IM status from the intent and the app-wide
        // unread count, and picks the highlighted icon when that count is above 0.
        if ("1".equals(merchantInfo.getImStatus())) {
            if (CommonApplication.unReadMsgCount > 0) {
                iv_atshopChat.setBackgroundResource(R.drawable.side_sup_on);
            } else {
                iv_atshopChat.setBackgroundResource(R.drawable.side_sup);
            }
            ll_atshopChat.setEnabled(true);
        } else {
            iv_atshopChat.setBackgroundResource(R.drawable.side_sup_off);
            ll_atshopChat.setEnabled(false);
        }
    }

    @OnClick({R.id.ll_atshopChat, R.id.ll_serviceBell, R.id.ll_atShopMember, R.id.ll_inBox})
    public void doOperateClick(View view) {
        if (ButtonUtil.isFastClick()) {
            int id = view.getId();
            if (id == R.id.ll_atShopMember) {
                Intent intent = new Intent(this, AtShopMemberActivity.class);
                // hadChat tells the member screen whether IM is on, using the same "1" check as
                // the chat icon.
                intent.putExtra("hadChat", "1".equals(merchantInfo.getImStatus()));
                startActivity(intent);
            } else if (id == R.id.ll_inBox) {
                String lang = LanguageUtil.getLocalLang();
                forwardWebpage("https://www.shop-portal.example/appMertLang.action?mertCode=" + merchanCode + "&tokenId=" + CommonApplication.getInstance().getLocalAppManagement().getImeCode() + "&appLocale=" + lang + "&act=2", true);
            } else if (id == R.id.ll_serviceBell) {
                startActivity(new Intent(this, ManagementCallBellActivity.class));
            }
        }
    }

    /**
     * 通过定时任务获取VIP在店数量
     */

    private void getInShopVipNumByInterval() {
        memberCardBusiness.getInShopVipOnlySize(merchanCode, new SuccessListener<Integer>() {
            @Override
            public void onSuccess(Integer obj) {
                if (obj > 0) {
                    tv_member_redPoint.setVisibility(View.VISIBLE);
                    // The member badge is capped: 150 shows as 99, 42 shows as 42, and 0 hides the
                    // badge.
                    if (obj > 99) {
                        tv_member_redPoint.setText("99");
                    } else {
                        tv_member_redPoint.setText(obj + "");
                    }
                } else {
                    tv_member_redPoint.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 通过定时获取呼叫铃数量
     */
    private void getNoReadCallBellsSizeByInterval() {
        managementBusiness.getNoReadCallBellsSize(merchanCode, new SuccessListener<Integer>() {
            @Override
            public void onSuccess(Integer obj) {
                // Unlike the member badge, the bell count is not capped, so 120 displays as 120; 0
                // or less hides it.
                if (obj > 0) {
                    tv_bell_redPoint.setText(obj + "");
                    tv_bell_redPoint.setVisibility(View.VISIBLE);
                } else {
                    tv_bell_redPoint.setVisibility(View.GONE);
                }
            }
        });
    }

}
