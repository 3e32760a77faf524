/*
 * Pairs each transaction query type with a code and a localized label, and can turn a constant
 * into an ItemDialogBean for a chooser.
 */
package com.zalvonor.constants.dim;

import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.view.actionsheet.ItemDialogBean;
import com.zalvonor.yopoint.R;

/**
 * 交易记录的查询类型，编码作为 txType 发给服务器，"0" 为全部。
 * 名称在枚举加载时从资源读取一次。
 */
public enum TxTypeEnum {
    /**
     * All twelve labels are fetched through CommonApplication.getContextObject() when the enum
     * class initializes. The application context must therefore be reachable before any code first
     * touches TxTypeEnum. Each label keeps the language that was active at that moment for the
     * life of the process.
     */
    ALL("0", CommonApplication.getContextObject().getString(R.string.all)),// 全部
    /**
     * Apart from ALL, each code is the constant's own identifier. For example,
     * EXPSTXTP.getTypeCode() returns "EXPSTXTP", while ALL returns "0".
     */
    EXPSTXTP("EXPSTXTP", CommonApplication.getContextObject().getString(R.string.txtype_expstxtp)),// 消费
    TXRECEIPT("TXRECEIPT", CommonApplication.getContextObject().getString(R.string.txtype_txreceipt)),// 收款
    SDTOFRD("SDTOFRD", CommonApplication.getContextObject().getString(R.string.txtype_sdtofrd)),// 赠送好友
    FRDSD("FRDSD", CommonApplication.getContextObject().getString(R.string.txtype_frdsd)),// 好友赠送
    YPSD("YPSD", CommonApplication.getContextObject().getString(R.string.txtype_ypsd)),// 平台赠送
    MTSD("MTSD", CommonApplication.getContextObject().getString(R.string.txtype_mtsd)),// 商户赠送
    RECDGET("RECDGET", CommonApplication.getContextObject().getString(R.string.txtype_recdget)),// 推荐获得
    LDYP("LDYP", CommonApplication.getContextObject().getString(R.string.txtype_ldyp)),// 领取积分
    YPMEMCARDREFILL("YPMEMCARDREFILL", CommonApplication.getContextObject().getString(R.string.txtype_ypmemcardrefill)),// 会员卡充值
    YPREDEEMANYWHERE("YPREDEEMANYWHERE", CommonApplication.getContextObject().getString(R.string.txtype_ypredeemanywhere)),// 积分兑换
    YOFUNGIFTSEND("YOFUNGIFTSEND", CommonApplication.getContextObject().getString(R.string.txtype_yofungiftsend));// 礼物赠送

    private String typeCode;
    private String typeName;

    private TxTypeEnum(String _typeCode, String _typeName) {
        this.typeCode = _typeCode;
        this.typeName = _typeName;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getTypeName() {
        return typeName;
    }

    /**
     * 选择框的一项：名称在前，编码在后
     */
    public ItemDialogBean toItemBean() {
        // A new bean is built from the stored fields on each call.
        return new ItemDialogBean(typeName, typeCode);
    }
}
