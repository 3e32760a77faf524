package com.zalvonor.adapter;

import com.zalvonor.common.wsbean.info.YoShopProduceInfo;

import java.util.List;

/**
 * Products of one member-card transaction. The rows are the same as the order product list:
 * name, quantity, price, options and option amount.
 */
public class VipCardProductDetailAdapter extends OrderProductListAdapter {

    public VipCardProductDetailAdapter(List<YoShopProduceInfo> list) {
        super(list);
    }
}
