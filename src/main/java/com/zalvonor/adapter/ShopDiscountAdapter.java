/*
 * Lists shop promotions from PromBean items. Each row shows the name, type, date range, HTML
 * remark and image, then either an icon and count that depend on the type, or a ticket price with
 * a red, struck-through market price. data starts null, so setData must run before the list asks
 * for the count. Tapping a ticket opens BuyVoucherActivity with the bean. Tapping any other type
 * first fetches the merchant's member card, then opens the hybrid "promotion-detail" page with the
 * promotion and, if a card came back, the card, both as JSON. hideMertGroup is only passed on to
 * the voucher screen.
 */
package com.zalvonor.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.constants.LanguageEnum;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.MemberCardBusiness;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.vo.PromBean;
import com.zalvonor.common.wsbean.info.MemberCardInfo;
import com.zalvonor.common.wsbean.info.PromotionInfo;
import com.zalvonor.constants.dim.PromotionDiscountTypeEnum;
import com.zalvonor.ui.BuyVoucherActivity;
import com.zalvonor.utils.GsonUtil;
import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ShopDiscountAdapter extends BaseAdapter {

    /**
     * Used to inflate rows, read strings, build the voucher intent and open the hybrid page.
     */
    private BaseActivity context;
    /**
     * Null until setData is called.
     */
    private List<PromBean> data;
    //是否隐藏子商户
    private boolean hideMertGroup;
    private MemberCardBusiness memberCardBusiness;

    public ShopDiscountAdapter(BaseActivity context) {
        memberCardBusiness = MemberCardBusiness.shareInstance();
        this.context = context;
    }

    /**
     * Only replaces the reference. The caller must tell the list to redraw.
     */
    public void setData(List<PromBean> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public PromBean getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        final PromBean bean = getItem(i);
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_shop_promotion, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_Name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tv_Type = (TextView) convertView.findViewById(R.id.tv_type);
            viewHolder.tv_EndDate = (TextView) convertView.findViewById(R.id.tv_enddate);
            viewHolder.tv_Remark = (TextView) convertView.findViewById(R.id.tv_remark);
            viewHolder.tv_yopint_price_desc = (TextView) convertView.findViewById(R.id.tv_yopint_price_desc);
            viewHolder.tv_yopint_price = (TextView) convertView.findViewById(R.id.tv_yopint_price);
            viewHolder.tv_NumCount = (TextView) convertView.findViewById(R.id.tv_numcount);
            viewHolder.Tv_Type_Icon = (TextView) convertView.findViewById(R.id.tv_type_icon);
            viewHolder.iv_Image = (ImageView) convertView.findViewById(R.id.iv_image);
            viewHolder.iv_market = (ImageView) convertView.findViewById(R.id.iv_market);
            viewHolder.tv_market_price = (TextView) convertView.findViewById(R.id.tv_market_price);
            convertView.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) convertView.getTag();

        // Recycled rows keep the visibility of the item they showed before, so every optional view
        // is hidden first. The type branches below then show only what their type needs.
        viewHolder.tv_NumCount.setVisibility(View.GONE);
        viewHolder.Tv_Type_Icon.setVisibility(View.GONE);
        viewHolder.tv_yopint_price_desc.setVisibility(View.GONE);
        viewHolder.tv_yopint_price.setVisibility(View.GONE);
        viewHolder.iv_market.setVisibility(View.GONE);
        viewHolder.tv_market_price.setVisibility(View.GONE);
        //赋值
        viewHolder.tv_Name.setText(bean.getName());
        viewHolder.tv_Type.setText(bean.getTypeValue());
        // The start and end dates are joined by "~".
        viewHolder.tv_EndDate.setText(bean.getDateFr() + "~" + bean.getDateEd());
        // The remark is parsed as HTML and joined with TextUtils.concat, which keeps its formatting.
        viewHolder.tv_Remark.setText(TextUtils.concat(context.getString(R.string.description), Html.fromHtml(bean.getRemark())));
        // With a null or empty URL, any pending load into this recycled ImageView is cancelled and
        // the image is cleared, so a picture from an earlier item does not show.
        if (bean.getImageUrl() != null && !bean.getImageUrl().equals("")) {
            viewHolder.iv_Image.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(bean.getImageUrl(), viewHolder.iv_Image, ImageOptionsUtil.getDefaultImageOptions());
        } else {
            ImageLoader.getInstance().cancelDisplayTask(viewHolder.iv_Image);
            viewHolder.iv_Image.setImageDrawable(null);
        }

        // Both of these types show the yopoint icon with ypValue, and Promtype1 also shows its
        // cash value.
        if (PromotionDiscountTypeEnum.DiscountYopoint.getTypeCode().equals(bean.getType())
                || PromotionDiscountTypeEnum.Promtype1.getTypeCode().equals(bean.getType())) {

            //如果是promtype1,则获取支付yocash
            if (bean.getType().equals(PromotionDiscountTypeEnum.Promtype1.getTypeCode())) {
                viewHolder.tv_yopint_price_desc.setVisibility(View.VISIBLE);
                viewHolder.tv_yopint_price.setVisibility(View.VISIBLE);
                viewHolder.tv_yopint_price.setText(bean.getCashValue());
            }

            viewHolder.tv_NumCount.setVisibility(View.VISIBLE);
            viewHolder.Tv_Type_Icon.setVisibility(View.VISIBLE);
            viewHolder.Tv_Type_Icon.setBackgroundResource(R.drawable.yopoint_m);
            viewHolder.tv_NumCount.setText(bean.getYpValue());
        } else if (PromotionDiscountTypeEnum.DiscountYocash.getTypeCode().equals(bean.getType())) {
            viewHolder.tv_NumCount.setVisibility(View.VISIBLE);
            viewHolder.Tv_Type_Icon.setVisibility(View.VISIBLE);
            viewHolder.Tv_Type_Icon.setBackgroundResource(R.drawable.icon03_yocash);
            // Shows cashValue when it is non-empty, otherwise ypValue. For example, cash "" and yp
            // "50" show "50". A null cashValue throws.
            viewHolder.tv_NumCount.setText((bean.getCashValue().equals("") ? bean.getYpValue() : bean.getCashValue()));
        } else if (PromotionDiscountTypeEnum.DiscountStamp.getTypeCode().equals(bean.getType())
                || PromotionDiscountTypeEnum.DiscountStamp2.getTypeCode().equals(bean.getType())
                || PromotionDiscountTypeEnum.Promtype10.getTypeCode().equals(bean.getType())) {
            // All three stamp types use the stamp icon and show ypValue.
            viewHolder.tv_NumCount.setVisibility(View.VISIBLE);
            viewHolder.Tv_Type_Icon.setVisibility(View.VISIBLE);
            viewHolder.Tv_Type_Icon.setBackgroundResource(R.drawable.icon03_stamp);
            viewHolder.tv_NumCount.setText((bean.getYpValue().equals("") ? bean.getYpValue() : bean.getYpValue()));
        } else if (PromotionDiscountTypeEnum.DiscountCard.getTypeCode().equals(bean.getType())) {
            viewHolder.tv_NumCount.setVisibility(View.VISIBLE);
            viewHolder.Tv_Type_Icon.setVisibility(View.VISIBLE);
            viewHolder.Tv_Type_Icon.setBackgroundResource(R.drawable.card);
            viewHolder.tv_NumCount.setText((bean.getYpValue().equals("") ? bean.getYpValue() : bean.getYpValue()));
        } else if (PromotionDiscountTypeEnum.AnywhereDiscount.getTypeCode().equals(bean.getType())) {
            viewHolder.tv_NumCount.setVisibility(View.VISIBLE);
            viewHolder.Tv_Type_Icon.setVisibility(View.VISIBLE);
            viewHolder.Tv_Type_Icon.setBackgroundResource(R.drawable.icon_redeem);
            // ypValue is shown as a percent, so "10" becomes "10%".
            viewHolder.tv_NumCount.setText(bean.getYpValue() + "%");
        } else if (PromotionDiscountTypeEnum.DiscountTicket.getTypeCode().equals(bean.getType())) {
            // The net effect is that the ticket price shows without its description label.
            viewHolder.tv_yopint_price_desc.setVisibility(View.VISIBLE);
            viewHolder.tv_yopint_price.setVisibility(View.VISIBLE);
            viewHolder.tv_yopint_price_desc.setVisibility(View.GONE);

            // Shows a leading space, the price, a space and the currency code.
            viewHolder.tv_yopint_price.setText(" " + bean.getPrice() + " " + bean.getCurCode());

            // The market price shows only when it is non-null, non-empty and parses above zero:
            // "0" stays hidden and "25" shows. Text that is not a number makes Double.valueOf
            // throw.
            if (bean.getMarketPrice() != null && !bean.getMarketPrice().equals("") && Double.valueOf(bean.getMarketPrice()) > 0) {

                viewHolder.iv_market.setVisibility(View.VISIBLE);
                viewHolder.tv_market_price.setVisibility(View.VISIBLE);

                // LanguageEnum.US picks market_en, and any other language picks market_ch.
                if (CommonApplication.getInstance().getLocalLanguage() == LanguageEnum.US) {
                    viewHolder.iv_market.setImageResource(R.drawable.market_en);
                } else {
                    viewHolder.iv_market.setImageResource(R.drawable.market_ch);
                }

                viewHolder.tv_market_price.setText(bean.getMarketPrice());
                // The paint change stays on the recycled TextView, but that view is hidden at the
                // top of each bind unless a ticket shows it again.
                TextPaint textPaint = viewHolder.tv_market_price.getPaint();
                textPaint.setColor(Color.RED);
                textPaint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }

        // A new listener is set on each bind so the click uses this row's current bean.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null type throws here.
                if (bean.getType().equals(PromotionDiscountTypeEnum.DiscountTicket.getTypeCode())) {
                    //优惠券
                    Intent intent = new Intent(context, BuyVoucherActivity.class);
                    intent.putExtra("voucherInfo", bean);
                    intent.putExtra("hideMertGroup", hideMertGroup);
                    // The intent is built with the adapter's context but started through the
                    // static BaseActivity.context.
                    BaseActivity.context.startActivity(intent);
                } else {
                    //hybrid
                    memberCardBusiness.getMerchantVipCard(new SuccessListener<MemberCardInfo>() {
                        @Override
                        public void onSuccess(MemberCardInfo memberCardInfo) {
                            // The bean's fields are copied into a PromotionInfo for the page.
                            // PromType takes the bean's typeValue, TypeValue takes its type, and
                            // MertName takes name2.
                            PromotionInfo promotionInfo = new PromotionInfo();
                            promotionInfo.setMechantCode(bean.getMechantCode());
                            promotionInfo.setKeyId(bean.getProdKeyId());
                            promotionInfo.setPromName(bean.getName());
                            promotionInfo.setPromDesc(bean.getRemark());
                            promotionInfo.setPromType(bean.getTypeValue());
                            promotionInfo.setTypeValue(bean.getType());
                            promotionInfo.setCashValue(bean.getCashValue());
                            promotionInfo.setYpValue(bean.getYpValue());
                            promotionInfo.setStampValue(bean.getStampValue());
                            promotionInfo.setDateFr(bean.getDateFr());
                            promotionInfo.setDateEd(bean.getDateEd());
                            promotionInfo.setImgUrl(bean.getImageUrl());
                            promotionInfo.setMertName(bean.getName2());
                            JSONObject promotionJson = GsonUtil.javaBeanToJsonBean(promotionInfo);
                            JSONObject memberCardJson;
                            Map<String, Object> params = new HashMap<>();
                            params.put("app.mtprom_selected_item", promotionJson);
                            // The card is added only when the lookup returned one. Otherwise the
                            // page gets only the promotion entry.
                            if (memberCardInfo != null) {
                                memberCardJson = GsonUtil.javaBeanToJsonBean(memberCardInfo);
                                params.put("app.MemCard_selItem", memberCardJson);
                            }
                            context.forwardPhoneGap("promotion-detail", params);
                        }
                    }, bean.getMechantCode());
                }
            }
        });
        return convertView;
    }

    /**
     * Holds the views found once with findViewById when a row is inflated, and is kept in the
     * row's tag.
     */
    private class ViewHolder {
        public TextView tv_Name, tv_EndDate, tv_Remark, tv_NumCount, Tv_Type_Icon, tv_Type;
        public TextView tv_yopint_price_desc;
        public ImageView iv_Image;
        public TextView tv_yopint_price;
        public TextView tv_market_price;
        public ImageView iv_market;
    }

    /**
     * The value is read when a row is tapped, so a change applies to later taps without a redraw.
     */
    public void setHideMertGroup(boolean hideMertGroup) {
        this.hideMertGroup = hideMertGroup;
    }
}
