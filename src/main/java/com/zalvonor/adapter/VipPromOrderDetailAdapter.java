/*
 * Feeds a ListView with one row per coupon detail, each showing the merchant logo, a numbered
 * label and a collapsible QR code panel. Which row is open is kept in the single index
 * currentItem. Tapping a row's show button toggles that index and calls notifyDataSetChanged, so
 * getView redraws every visible row and the previously open one collapses. Row 0 is opened once
 * automatically through recordFirstDisplay. setVoucherPayStatus records paid codes in payStatus,
 * poCode and poCodeMap, which getView reads to swap the show button for the used and verified
 * panels. QR content is either the product's validQrCode or text built from the row's fields,
 * chosen by couponType.
 */
package com.zalvonor.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.wsbean.info.VipPromOrderDetailInfo;
import com.zalvonor.common.wsbean.info.VipPromProduceInfo;
import com.zalvonor.ui.VoucherVerificationActivity;
import com.zalvonor.utils.CreateQRCodeUtil;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VipPromOrderDetailAdapter extends BaseAdapter implements View.OnClickListener {
    private boolean[] showControl;
    private List<VipPromOrderDetailInfo> couponDetailList;
    private VipPromProduceInfo vipPromProduceInfo;
    /**
     * Code from the latest setVoucherPayStatus call; compared with each row's poCode in getView.
     */
    private String poCode = "";
    private String memberLogo;
    private String couponType;
    /**
     * Position of the expanded row, or -1 when every row is collapsed.
     */
    private int currentItem = -1;
    /**
     * Every code passed to setVoucherPayStatus; getView consults only the keys, never the stored
     * Boolean.
     */
    private Map<String, Boolean> poCodeMap = new HashMap<>();
    /**
     * Cleared by defaultOpenFirstSheet, so row 0 is auto-opened only on its first bind.
     */
    private boolean recordFirstDisplay = true;//首次默认显示的是第一张
    /**
     * 自定义监听器
     */
    private OnItemClickListener mOnItemClickListener = null;
    private boolean payStatus;//记录已支付的优惠劵

    /**
     * Leaves couponDetailList null, and getCount and getView dereference it, so a list must be
     * supplied before the adapter is attached.
     */
    public VipPromOrderDetailAdapter() {

    }

    public VipPromOrderDetailAdapter(List<VipPromOrderDetailInfo> couponDetailList, VipPromProduceInfo vipPromProduceInfo, String memberLogo, String couponType) {
        this.couponDetailList = couponDetailList;
        this.vipPromProduceInfo = vipPromProduceInfo;
        this.memberLogo = memberLogo;
        this.couponType = couponType;
    }


    /**
     * 按钮点击事件需要的方法
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // The clicked view's tag must hold an Integer row position, as getView sets on
        // llShowRqCode; any other tag type throws ClassCastException here.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick((Integer) v.getTag());
        }
    }

    //创建接口回调
    public interface OnItemClickListener {
        /**
         * Receives a row position, both from show-button taps and with 0 when the first row opens
         * automatically.
         */
        void onItemClick(int p);
    }

    //实例化监听器和set方法
    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    @Override
    public int getCount() {
        // Both branches yield size(), so an empty list gives 0 rows.
        return couponDetailList.size() == 0 ? 0 : couponDetailList.size();
    }

    @Override
    public Object getItem(int position) {
        return couponDetailList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;

        // A new row is inflated and bound only when the ListView has no recycled view; otherwise
        // the holder stored in the recycled view's tag is reused.
        if (convertView == null) {
            convertView = View.inflate(BaseActivity.context, R.layout.item_vip_prom_order_detail, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The position travels in the tag because the click listener below reads it from the view.
        holder.llShowRqCode.setTag(position);
        final VipPromOrderDetailInfo info = couponDetailList.get(position);
        // With no logo the recycled ImageView keeps whatever image it showed before.
        if (!ValidateUtil.validateEmpty(memberLogo)) {
            ImageLoader.getInstance().displayImage(memberLogo, holder.ivMerchantLogo, ImageOptionsUtil.getCardImageOptions());
        }

        // The open row regenerates its QR bitmap on every bind.
        if (currentItem == position) {//如果position与展开的item位置一致，则展开
            holder.ivVoucherQr.setImageBitmap(createQrBitmap(info));
            holder.llVoucherQrcode.setVisibility(View.VISIBLE);
            holder.ivArrow.setBackgroundResource(R.drawable.arrow_down);
        } else {
            // Collapsing also hides the verified panel, which the branch below may show again.
            holder.llVoucherQrcode.setVisibility(View.GONE);//收起布局
            holder.llVerified.setVisibility(View.GONE);
            holder.ivArrow.setBackgroundResource(R.drawable.arrow_right);
        }

        // The verified panel appears only for the row that matches the last paid code and is open
        // at this moment.
        if (payStatus && poCode.equals(info.getPoCode()) && currentItem == position) {
            holder.llUsed.setVisibility(View.VISIBLE);
            holder.llVerified.setVisibility(View.VISIBLE);
            holder.llVoucherQrcode.setVisibility(View.GONE);
            holder.llShowRqCode.setVisibility(View.GONE);
        } else {
            if (poCodeMap != null && poCodeMap.size() > 0) {
                // A matching key breaks out after showing the used panel, so HashMap order does
                // not matter. Example: keys A and B, row code B: key A first shows the button,
                // then key B hides it and shows used.
                for (String key : poCodeMap.keySet()) {
                    if (key.equals(info.getPoCode())) {
                        holder.llVerified.setVisibility(View.GONE);
                        holder.llShowRqCode.setVisibility(View.GONE);
                        holder.llUsed.setVisibility(View.VISIBLE);
                        break;
                    } else {
                        holder.llShowRqCode.setVisibility(View.VISIBLE);
                        holder.llUsed.setVisibility(View.GONE);
                    }
                }
            } else {
                holder.llShowRqCode.setVisibility(View.VISIBLE);
                holder.llUsed.setVisibility(View.GONE);
            }
        }

        // The resource's XXX is replaced by a space and the 1-based position, e.g. position 2
        // gives " 3".
        String overdueNumStr = BaseActivity.context.getString(R.string.overdue_num).replace("XXX", " " + (position + 1));
        holder.tvOverdueNum.setText(overdueNumStr);

        // True only for position 0; the method acts only on the first call.
        if (1 == (position + 1)) {//第一条默认展开布局
            defaultOpenFirstSheet(holder);
        }

        final ViewHolder finalViewHolder = holder;
        holder.llShowRqCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //显示二维码
                Bitmap bitmap;
                // Same choice of QR content as createQrBitmap: the product code when present,
                // otherwise text built from this row.
                if (ValidateUtil.validateEmpty(vipPromProduceInfo.getValidQrCode())) {//如果二维码字段为空，则生成优惠券二维码;否则显示消费券二维码
                    if("3".equals(couponType)){//电子券
                        bitmap = CreateQRCodeUtil.getQRCodeBitmap(new StringBuffer().append("voucher:").append(info.getPoCode()).toString());
                    }else{//商家优惠券
                        bitmap = CreateQRCodeUtil.getQRCodeBitmap(new StringBuffer()
                                .append("txCode:").append(info.getTxCode()).append(";")
                                .append("txDate:").append(info.getTxDate()).append(";")
                                .append("amount:").append(info.getTxTypeValue()).append(";")
                                .append("poCode:").append(info.getPoCode()).append(";")
                                .toString());
                    }

                } else {
                    bitmap = CreateQRCodeUtil.getQRCodeBitmap(vipPromProduceInfo.getValidQrCode());
                }
                // The bitmap is set at once, and the refresh below then rebuilds it for the newly
                // open row.
                finalViewHolder.ivVoucherQr.setImageBitmap(bitmap);

                // This local shadows the parameter; it comes from the tag set when the view was
                // last bound.
                int position = (int) v.getTag();//获取当前需要展开收起的position;
                // Toggle example: currentItem 2 and tapping row 2 gives -1; tapping row 4 instead
                // gives 4.
                if (position == currentItem) {
                    currentItem = -1;//如果当前的为之前已经展开的，则收起
                } else {
                    currentItem = position;//否则展开当前
                }

                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick((Integer) v.getTag());
                }
                // A full refresh is needed so the row that was open before is redrawn collapsed.
                notifyDataSetChanged();
            }
        });

        // Type "3" rows hide the link to the other validation screen.
        if ("3".equals(couponType)) {
            holder.tvOtherValidation.setVisibility(View.GONE);
        } else {
            holder.tvOtherValidation.setVisibility(View.VISIBLE);
        }
        holder.llForwardToFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Launches the released WeChat mini program page through the open SDK, passing
                    // the product's poCode rather than the row's. Any exception is caught and
                    // ignored, so a failed launch shows nothing.
                    IWXAPI api = WXAPIFactory.createWXAPI(BaseActivity.context, "YOUR_WECHAT_APP_ID");
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = "YOUR_MINI_PROGRAM_ID";  // 填小程序原始id
                    req.path = "pages/shareCouponFromApp/shareCouponFromApp?couponKeyId=" + vipPromProduceInfo.getPoCode(); //拉起小程序页面的可带参路径
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                    api.sendReq(req);
                } catch (Exception e) {

                }
            }
        });

        holder.tvOtherValidation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the verification screen with the product info, this row's poCode and the
                // logo.
                Intent intent = new Intent(BaseActivity.context, VoucherVerificationActivity.class);
                intent.putExtra("voucherInfo", vipPromProduceInfo);
                intent.putExtra("poCode", info.getPoCode());
                intent.putExtra("memberLogo", memberLogo);//生成验券码时需要用到
                BaseActivity.context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * The product's validQrCode wins when non-empty. Otherwise type "3" encodes "voucher:" plus
     * poCode. Other types encode semicolon-terminated pairs, e.g. txCode T1, txDate D, amount 10,
     * poCode P gives "txCode:T1;txDate:D;amount:10;poCode:P;".
     */
    private Bitmap createQrBitmap(VipPromOrderDetailInfo info) {
        if (!ValidateUtil.validateEmpty(vipPromProduceInfo.getValidQrCode())) {
            return CreateQRCodeUtil.getQRCodeBitmap(vipPromProduceInfo.getValidQrCode());
        }
        if ("3".equals(couponType)) {//电子券
            return CreateQRCodeUtil.getQRCodeBitmap(new StringBuffer().append("voucher:").append(info.getPoCode()).toString());
        }
        return CreateQRCodeUtil.getQRCodeBitmap(new StringBuffer()
                .append("txCode:").append(info.getTxCode()).append(";")
                .append("txDate:").append(info.getTxDate()).append(";")
                .append("amount:").append(info.getTxTypeValue()).append(";")
                .append("poCode:").append(info.getPoCode()).append(";")
                .toString());
    }

    /**
     * Opens row 0 with its QR code and tells the listener 0, but calls no notifyDataSetChanged; it
     * always reads list item 0, whichever holder it receives.
     */
    private void defaultOpenFirstSheet(ViewHolder holder) {
        if (recordFirstDisplay) {
            holder.llVoucherQrcode.setVisibility(View.VISIBLE);
            holder.ivArrow.setBackgroundResource(R.drawable.arrow_down);
            VipPromOrderDetailInfo info = couponDetailList.get(0);
            recordFirstDisplay = false;
            Bitmap bitmap;
            if (ValidateUtil.validateEmpty(vipPromProduceInfo.getValidQrCode())) {
                if ("3".equals(couponType)) {//电子券
                    bitmap = CreateQRCodeUtil.getQRCodeBitmap(new StringBuffer().append("voucher:").append(info.getPoCode()).toString());
                } else {//商家优惠券
                    bitmap = CreateQRCodeUtil.getQRCodeBitmap(new StringBuffer()
                            .append("txCode:").append(info.getTxCode()).append(";")
                            .append("txDate:").append(info.getTxDate()).append(";")
                            .append("amount:").append(info.getTxTypeValue()).append(";")
                            .append("poCode:").append(info.getPoCode()).append(";")
                            .toString());
                }

            } else {
                bitmap = CreateQRCodeUtil.getQRCodeBitmap(vipPromProduceInfo.getValidQrCode());
            }
            holder.ivVoucherQr.setImageBitmap(bitmap);
            // Setting currentItem makes later binds of row 0 take the expanded branch in getView.
            currentItem = 0;
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(0);
            }
        }
    }

    /**
     * 定点刷新
     *
     * @param mListView
     * @param position
     */
    public void notifyDataSetChanged(ListView mListView, int position) {
        // Rebinds a single row in place when it is on screen. The child index is position minus
        // the first visible position, e.g. first visible 3 and position 5 gives child 2. Rows off
        // screen are skipped and are rebound when scrolled in.
        int firstVisiblePosition = mListView.getFirstVisiblePosition();
        int lastVisiblePosition = mListView.getLastVisiblePosition();
        if (position >= firstVisiblePosition && position <= lastVisiblePosition) {
            View view = mListView.getChildAt(position - firstVisiblePosition);
            getView(position, view, mListView);
        }
    }


    /**
     * Keeps only the latest pair in payStatus and poCode, while poCodeMap accumulates every code;
     * the full refresh applies both to all visible rows.
     */
    public void setVoucherPayStatus(boolean payStatus, String poCode) {
        this.payStatus = payStatus;
        this.poCode = poCode;
        poCodeMap.put(poCode, payStatus);
        notifyDataSetChanged();
    }


    /**
     * The annotated fields are filled by the binding class when ButterKnife.bind runs in the
     * constructor.
     */
    static class ViewHolder {
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.iv_voucher_qr)
        ImageView ivVoucherQr;
        @BindView(R.id.tv_other_validation)
        TextView tvOtherValidation;
        @BindView(R.id.ll_voucher_qrcode)
        LinearLayout llVoucherQrcode;
        @BindView(R.id.ll_showRqCode)
        LinearLayout llShowRqCode;
        @BindView(R.id.iv_merchantLogo)
        ImageView ivMerchantLogo;
        @BindView(R.id.tv_overdue_num)
        TextView tvOverdueNum;
        @BindView(R.id.ll_used)
        LinearLayout llUsed;
        @BindView(R.id.ll_verified)
        LinearLayout llVerified;
        @BindView(R.id.ll_forward_to_friend)
        LinearLayout llForwardToFriend;


        ViewHolder(View view) {
            // The Unbinder returned by bind is not kept, so these views are never cleared.
            ButterKnife.bind(this, view);
        }
    }

}
