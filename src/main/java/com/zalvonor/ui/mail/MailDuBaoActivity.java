/*
 * Shows a collection-card message as a grid of numbered slots. Slots 1 to imgQty are made visible.
 * Slots whose numbers were already collected are cleared. The collected numbers come from the
 * comma list in allImgScn, or from the single imgScn value when that list is empty. The slot count
 * is compared with the collected count to pick the card's state logo, which is saved with the read
 * flag into the local store. On every resume the message is fetched again by id, replaces info, is
 * saved as read and has its status redrawn.
 */
package com.zalvonor.ui.mail;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.localstore.localbean.YpMessageBean;
import com.zalvonor.common.wsbean.result.YpMessageInfoResult;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.view.alert.AlertView;
import com.zalvonor.view.listener.ComfirmListener;
import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MailDuBaoActivity extends MailBaseActivity {
    private ImageView iv_cardImg;
    private TextView tv_couponName, tv_endDate;
    private WebView re_right;
    /**
     * Slot n maps to R.id.tvn at index n - 1, so this list's order must match the slot numbering.
     */
    private List<Integer> ids = new ArrayList<>();
    /**
     * Collected slot numbers parsed from the message; its size, not the slot values, decides the
     * completed state below.
     */
    private List<Integer> dataScn = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maildubao);
        iv_cardImg = (ImageView) findViewById(R.id.iv_cardImg);
        tv_couponName = (TextView) findViewById(R.id.tv_couponName);
        tv_endDate = (TextView) findViewById(R.id.tv_endDate);
        re_right = (WebView) findViewById(R.id.re_right);
        ButterKnife.bind(this);
        initProperty();
    }

    protected void onResume() {
        super.onResume();
        // Runs on each resume, including the first one after onCreate, so the screen always
        // reflects the server copy of the message.
        inBoxBusiness.getMsgInfoByMsgId(info.getMsgId(), new SuccessListener<YpMessageInfoResult>() {
            @Override
            public void onSuccess(YpMessageInfoResult result) {
                if (result != null && result.getMsgInfo() != null) {
                    // The tip appears only when the copy held so far was not sent on but the
                    // server copy now is, meaning the message was transferred since it was loaded;
                    // info must be replaced only after this comparison.
                    if (!info.isSendTo() && result.getMsgInfo().isSendTo()) {
                        AlertView.showTipsDialog(BaseActivity.context.getString(R.string.have_transfer), new ComfirmListener() {
                            @Override
                            public void doComfirm() {
                            }
                        });
                    }
                    info = result.getMsgInfo();
                    info.setReadMsg(true);
                    // The local record is rebuilt from the fresh info so the read flag is stored
                    // together with the latest server fields.
                    YpMessageBean bean = new YpMessageBean(info);
                    bean.setReadFlag(true);
                    inBoxBusiness.updateLocalBean(bean);
                    showStatus(info);
                }
            }
        });
    }

    @Override
    protected void initProperty() {
        showView(info);
        ImageLoader.getInstance().displayImage(info.getMsgImgUrl(), iv_cardImg, ImageOptionsUtil.getNoLoadingImageOptions());
        re_right.loadDataWithBaseURL(null, info.getMsgContents(), "text/html", "utf-8", null);
        tvTitle.setText(info.getPromTitle());
        tv_couponName.setText(info.getAllImgScn());
        tv_endDate.setText(getString(R.string.promotion_deadline) + ": " + info.getEndDate());
        showStatus(info);
        ids.add(R.id.tv1);
        ids.add(R.id.tv2);
        ids.add(R.id.tv3);
        ids.add(R.id.tv4);
        ids.add(R.id.tv5);
        ids.add(R.id.tv6);
        ids.add(R.id.tv7);
        ids.add(R.id.tv8);
        ids.add(R.id.tv9);
        ids.add(R.id.tv10);
        ids.add(R.id.tv11);
        ids.add(R.id.tv12);
        ids.add(R.id.tv13);
        ids.add(R.id.tv14);
        ids.add(R.id.tv15);
        ids.add(R.id.tv16);
        ids.add(R.id.tv17);
        ids.add(R.id.tv18);
        ids.add(R.id.tv19);
        ids.add(R.id.tv20);
        // imgQty is a string parsed with Integer.valueOf, so a non-numeric value throws
        // NumberFormatException; ids holds 20 entries, so qty must not exceed 20 or ids.get throws
        // IndexOutOfBoundsException.
        int qty = Integer.valueOf(info.getImgQty());
        for (int i = 1; i <= qty; i++) {
            findViewById(ids.get(i - 1)).setVisibility(View.VISIBLE);
        }

        String allImgScn = info.getAllImgScn();
        // With no comma list, the single imgScn value is the only collected slot; if both are
        // empty, dataScn stays empty and no slot is cleared.
        if (ValidateUtil.validateEmpty(allImgScn)) {
            if (!ValidateUtil.validateEmpty(info.getImgScn())) {
                dataScn.add(Integer.valueOf(info.getImgScn()));
                for (int i = 1; i <= qty; i++) {
                    for (Integer j : dataScn) {
                        // Integer j is unboxed for this comparison, so it compares numbers rather
                        // than references.
                        if (j == i) {
                            findViewById(ids.get(i - 1)).setBackgroundResource(R.color.transparent);
                            ((TextView) findViewById(ids.get(i - 1))).setText("");
                        }
                    }
                }
            }
        } else {
            // Each comma-separated piece must be a plain integer; for example qty 5 and "1,3,5"
            // clear slots 1, 3 and 5 and leave dataScn with size 3.
            String[] arr = allImgScn.split(",");
            if (arr.length > 0) {
                for (String s : arr) {
                    dataScn.add(Integer.valueOf(s));
                }
                // Numbers outside 1..qty never match a slot, but they still count toward
                // dataScn.size() in the completion check below.
                for (int i = 1; i <= qty; i++) {
                    for (Integer j : dataScn) {
                        if (j == i) {
                            findViewById(ids.get(i - 1)).setBackgroundResource(R.color.transparent);
                            ((TextView) findViewById(ids.get(i - 1))).setText("");
                        }
                    }
                }
            }
        }

        // The prize view stays hidden unless the card is complete and its points have not yet been
        // collected.
        tvPrize.setVisibility(View.GONE);
        YpMessageBean bean = new YpMessageBean(info);
        // With qty 5 and five collected numbers and isGetYp false, state2 is chosen; once isGetYp
        // is true, state0 applies whatever the count; otherwise state1.
        if (qty == dataScn.size() && !info.isGetYp()) {
            tvPrize.setVisibility(View.VISIBLE);
            bean.setLogImgUrl("drawable://" + R.drawable.dobo_state2);
        } else if (info.isGetYp()) {
            bean.setLogImgUrl("drawable://" + R.drawable.dobo_state0);
        } else {
            bean.setLogImgUrl("drawable://" + R.drawable.dobo_state1);
        }
        bean.setReadFlag(true);
        inBoxBusiness.updateLocalBean(bean);
    }
}
