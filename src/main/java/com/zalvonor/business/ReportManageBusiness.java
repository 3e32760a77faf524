/*
 * Forwards report queries and report time-slot changes from the screens to the shared report DAO,
 * and builds the fixed option lists used by the filter dialogs. Each remote method reads a token
 * and passes it, with the caller's search object, to the DAO. The DAO's callback gets a wrapper
 * that either takes one list out of the result or passes the result on whole, and it calls the
 * caller's listener only when that listener is not null. Most calls use the auth token of the
 * current management merchant, but saveReportTimes, deleteReportTimes and getReportTimes use the
 * locally stored YP token. Error listeners are forwarded to the DAO unchanged.
 */
package com.zalvonor.business;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.view.actionsheet.IActionSheetItem;
import com.zalvonor.common.view.actionsheet.ItemDialogBean;
import com.zalvonor.common.wsbean.info.CashierCashReportInfo;
import com.zalvonor.common.wsbean.info.CashierInfo;
import com.zalvonor.common.wsbean.info.PayGrpDateCashRptInfo;
import com.zalvonor.common.wsbean.info.ProdGrpSearchInfo;
import com.zalvonor.common.wsbean.info.ReportSearchDateParameter;
import com.zalvonor.common.wsbean.info.ReportTimesInfo;
import com.zalvonor.common.wsbean.info.ReportTimesSearchInfo;
import com.zalvonor.common.wsbean.result.CashDailyRptResult;
import com.zalvonor.common.wsbean.result.CashierCashReportResult;
import com.zalvonor.common.wsbean.result.CashierResult;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.common.wsbean.result.OptionDateCashRptResult;
import com.zalvonor.common.wsbean.result.OrderRptResult;
import com.zalvonor.common.wsbean.result.ProdDateCashRptResult;
import com.zalvonor.common.wsbean.result.ProdGrpCashRptResult;
import com.zalvonor.common.wsbean.result.ReportSearchDateParameterResult;
import com.zalvonor.common.wsbean.result.ReportTimesResult;
import com.zalvonor.common.wsbean.result.YPRestResult;
import com.zalvonor.common.wsbean.search.CashReportSearchInfo;
import com.zalvonor.common.wsbean.search.OrderSearchInfo;
import com.zalvonor.common.wsbean.search.ProdSellSearchInfo;
import com.zalvonor.common.wsbean.search.ReportSearchInfo;
import com.zalvonor.constants.dim.OrderSourceEnum;
import com.zalvonor.constants.dim.PayDescEnum;
import com.zalvonor.dao.ReportManageDao;
import com.zalvonor.yopoint.R;

import java.util.ArrayList;
import java.util.List;

/**
 * <b>功能描述：</b> 报表管理
 */
public class ReportManageBusiness {

    /**
     * Eagerly created single instance; the private constructor leaves shareInstance as the only
     * way to reach it.
     */
    private static ReportManageBusiness reportManageBusiness = new ReportManageBusiness();
    /**
     * Set once in the constructor, so every method below that uses this field talks to the same
     * DAO object.
     */
    private ReportManageDao             reportManageDao;

    private ReportManageBusiness() {
        this.reportManageDao = ReportManageDao.shareInstance();
    }

    /**
     * Returns the instance built when the class was initialised, so there is no lazy creation to
     * guard.
     */
    public static ReportManageBusiness shareInstance() {
        return reportManageBusiness;
    }

    /**
     *支付方式汇总报表
     * @param cashReportSearchInfo
     * @param success
     * @param errors
     */
    public void getPaygrpDateCashRpt(CashReportSearchInfo cashReportSearchInfo,
                                     SuccessListener<PayGrpDateCashRptInfo> success, ErrorListener... errors){
        // The token is read again on every call rather than cached in this class.
        String authToken = CommonApplication.getInstance().getManagementMerchantInfo().getAuthToken();
        // Unlike the other queries, the caller's listener goes to the DAO as is, so it gets the
        // DAO's result directly and is not null-checked here.
        reportManageDao.getSearch_pay_grp_date_cash_rpt(authToken,cashReportSearchInfo , success, errors);
    }

    /**
     * 获取动态报表日期时间段
     * 
     * @param errors
     */
    public void getDateParameters(final SuccessListener<List<ReportSearchDateParameter>> success,
            ErrorListener... errors) {
        String authToken = CommonApplication.getInstance().getManagementMerchantInfo().getAuthToken();
        // The wrapper narrows the result to its list of date parameters, so callers never see the
        // result object itself.
        reportManageDao.getDateParameters(authToken, new SuccessListener<ReportSearchDateParameterResult>() {
            @Override
            public void onSuccess(ReportSearchDateParameterResult result) {
                // The list is taken from the result before the listener check, so it is read even
                // when no listener was given.
                List<ReportSearchDateParameter> list = result.getDateParameters();
                // A null success listener is allowed: the request is still sent, and only the
                // result is dropped.
                if (success != null) {
                    success.onSuccess(list);
                }
            }
        }, errors);
    }

    /**
     * 获取cashier
     * 
     * @param corpName
     * @param success
     * @param errors
     */
    public void getcashiers(String corpName, final SuccessListener<List<CashierInfo>> success,
            ErrorListener... errors) {
        String authToken = CommonApplication.getInstance().getManagementMerchantInfo().getAuthToken();
        // corpName is passed through untouched, and the wrapper returns only the cashier list from
        // the result.
        reportManageDao.getcashiers(authToken, corpName, new SuccessListener<CashierResult>() {
            @Override
            public void onSuccess(CashierResult result) {
                List<CashierInfo> list = result.getCashierInfos();
                if (success != null) {
                    success.onSuccess(list);
                }
            }
        }, errors);
    }

    /**
     * 获取营业汇总明细
     * @param reportSearchInfo
     * @param success
     * @param errors
     */
    public void getCashReports(ReportSearchInfo reportSearchInfo,
            final SuccessListener<List<CashierCashReportInfo>> success, ErrorListener... errors) {
        String authToken = CommonApplication.getInstance().getManagementMerchantInfo().getAuthToken();
        // Same pattern as above: the wrapper takes out the cash report list and passes only that
        // on.
        reportManageDao.getCashReports(authToken, reportSearchInfo, new SuccessListener<CashierCashReportResult>() {
            @Override
            public void onSuccess(CashierCashReportResult result) {
                List<CashierCashReportInfo> list = result.getCashReports();
                if (success != null) {
                    success.onSuccess(list);
                }
            }
        }, errors);
    }

    /**
     * 查询商品类别汇总
     * @param prodGrpSearchInfo
     * @param success
     * @param errors
     */
    public void searchProdGrpCashRpt(ProdGrpSearchInfo prodGrpSearchInfo,
            final SuccessListener<ProdGrpCashRptResult> success, ErrorListener... errors) {
        String authToken = CommonApplication.getInstance().getManagementMerchantInfo().getAuthToken();
        // Reaches the DAO through shareInstance again instead of the field, and the result is
        // passed on whole rather than unwrapped.
        ReportManageDao.shareInstance().searchProdGrpCashRpt(
                authToken,prodGrpSearchInfo, new SuccessListener<ProdGrpCashRptResult>() {
                    @Override
                    public void onSuccess(ProdGrpCashRptResult result) {
                        if (success != null) {
                            success.onSuccess(result);
                        }
                    }
                }, errors);
    }

    /**
     * 查询每日营业汇总
     * @param cashReportSearchInfo
     * @param success
     * @param errors
     */
    public void getSearchDailyRpt(CashReportSearchInfo cashReportSearchInfo,
            final SuccessListener<CashDailyRptResult> success, ErrorListener... errors) {
        String authToken = CommonApplication.getInstance().getManagementMerchantInfo().getAuthToken();
        // Also reaches the DAO through shareInstance, and the daily report result reaches the
        // caller unchanged.
        ReportManageDao.shareInstance().getSearchDailyRpt(
                authToken,cashReportSearchInfo, new SuccessListener<CashDailyRptResult>() {
                    @Override
                    public void onSuccess(CashDailyRptResult result) {
                        if (success != null) {
                            success.onSuccess(result);
                        }
                    }
                }, errors);
    }


    /**
     * 获取商品对版报表
     * @param prodSellSearchInfo
     * @param success
     * @param errors
     */
    public void getSearchProdCashRpt(ProdSellSearchInfo prodSellSearchInfo,
                                     final SuccessListener<ProdDateCashRptResult> success, ErrorListener... errors){
        String authToken = CommonApplication.getInstance().getManagementMerchantInfo().getAuthToken();
        // Pass-through wrapper whose only work is the null check on the caller's listener.
        reportManageDao.getSearchProdCashRpt(authToken, prodSellSearchInfo, new SuccessListener<ProdDateCashRptResult>() {
            @Override
            public void onSuccess(ProdDateCashRptResult result) {
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, errors);
    }

    /**
     * 获取商品款式但位销售报表
     * @param cashReportSearchInfo
     * @param success
     * @param errors
     */
    public void getSearchOptionCashRpt(ReportSearchInfo cashReportSearchInfo,
                                       final SuccessListener<OptionDateCashRptResult> success, ErrorListener... errors){
        String authToken = CommonApplication.getInstance().getManagementMerchantInfo().getAuthToken();
        // The search object is a ReportSearchInfo, the same type getCashReports takes, and the
        // wrapper forwards the result unchanged.
        reportManageDao.getSearchOptionCashRpt(authToken, cashReportSearchInfo, new SuccessListener<OptionDateCashRptResult>() {
            @Override
            public void onSuccess(OptionDateCashRptResult optionDateCashRptResult) {
                if (success != null) {
                    success.onSuccess(optionDateCashRptResult);
                }
            }
        }, errors);
    }

    /**
     * 订单报表明细
     *
     * @param searchInfo
     * @param success
     * @param errors
     */
    public void getgetOrderRptsByOrderSearchInfo(OrderSearchInfo searchInfo, final SuccessListener<OrderRptResult> success,
                                                 ErrorListener... errors) {
        String authToken = CommonApplication.getInstance().getManagementMerchantInfo().getAuthToken();
        // Delegates to the DAO's getOrderRpts and forwards the order report result whole.
        reportManageDao.getOrderRpts(authToken, searchInfo, new SuccessListener<OrderRptResult>() {
            @Override
            public void onSuccess(OrderRptResult result) {
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, errors);
    }

    /**
     * 获取所有时间段
     * @param corpName
     * @param success
     * @param errors
     */
    public void getPeriodTimes(String corpName, final SuccessListener<List<ReportTimesInfo>> success,
                               ErrorListener... errors) {
        String authToken = CommonApplication.getInstance().getManagementMerchantInfo().getAuthToken();
        // Uses the merchant auth token like the queries above, unlike the three time-slot methods
        // below; the wrapper takes out the report time list.
        reportManageDao.getPeriodTimes(authToken, corpName, new SuccessListener<ReportTimesResult>() {
            @Override
            public void onSuccess(ReportTimesResult result) {
                if (success != null) {
                    // The list is read only after the listener check, so nothing is read from the
                    // result when no listener is given.
                    success.onSuccess(result.getReportTimes());
                }
            }
        }, errors);
    }

    /**
     * 保存时间段
     * @param periodTimesInfo
     * @param success
     * @param errors
     */
    public void saveReportTimes(ReportTimesInfo periodTimesInfo, final SuccessListener<YPRestResult> success,
                                ErrorListener... errors) {
        // The token comes from local parameters instead of the merchant info, so this call depends
        // on a YP token having been stored locally.
        String token = LocalParamers.shareInstance().getYPToken();
        // The save result is forwarded whole, so the caller can inspect the reply.
        reportManageDao.saveReportTimes(token, periodTimesInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult result) {
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, errors);
    }

    /**
     * 删除动态时间段
     * @param keyid
     * @param success
     * @param errors
     */
    public void deleteReportTimes(String keyid, final SuccessListener<YPRestResult> success,
                                  ErrorListener... errors) {
        // keyid goes to the DAO as a plain string, whereas the sales classes wrap their keys in a
        // RemoveInfo.
        String token = LocalParamers.shareInstance().getYPToken();
        reportManageDao.deleteReportTimes(token, keyid, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult ypRestResult) {
                if (success != null) {
                    success.onSuccess(ypRestResult);
                }
            }
        }, errors);
    }

    /**
     * 获取动态时间段列表
     * @param reportTimesSearchInfo
     * @param success
     * @param errors
     */
    public void getReportTimes(ReportTimesSearchInfo reportTimesSearchInfo,
                               final SuccessListener<ReportTimesResult> success, ErrorListener... errors) {
        // Same YP token source as save and delete, so listing, saving and deleting time slots all
        // send the same token.
        String token = LocalParamers.shareInstance().getYPToken();
        reportManageDao.getReportTimes(token, reportTimesSearchInfo, new SuccessListener<ReportTimesResult>() {
            @Override
            public void onSuccess(ReportTimesResult reportTimesResult) {
                if (success != null) {
                    success.onSuccess(reportTimesResult);
                }
            }
        }, errors);
    }

    /**
     * @param purchaseOrder
     * @param success
     * @param errors
     */
    public void getYoshoporderdetail(String purchaseOrder, final SuccessListener<GetPoResult> success,
            ErrorListener... errors) {
        String authToken = CommonApplication.getInstance().getManagementMerchantInfo().getAuthToken();
        // The purchase order string goes to the DAO with the auth token, and the result is
        // forwarded unchanged.
        reportManageDao.getYoshoporderdetail(authToken, purchaseOrder, new SuccessListener<GetPoResult>() {
            @Override
            public void onSuccess(GetPoResult result) {
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, errors);
    }

    /**
     * 返回数据下拉对话框
     * @return
     */
    public List<IActionSheetItem> getOrderSource() {
        // A new list is built on each call, so a caller may change the returned list without
        // affecting later calls.
        List<IActionSheetItem> arrayList = new ArrayList<>();

        // The leading entry carries the localized text for all with an empty code, unlike
        // getPayStatusItems, whose entry for all uses "2". BaseActivity.context must already be
        // set, or getString throws a NullPointerException.
        arrayList.add(new ItemDialogBean(BaseActivity.context.getString(R.string.setorder_all), ""));
        // The seven order sources follow in fixed order, each shown by its type name and
        // identified by its type code; the list keeps this insertion order.
        arrayList.add(new ItemDialogBean(OrderSourceEnum.YoPos.getTypeName(), OrderSourceEnum.YoPos.getTypeCode()));
        arrayList.add(new ItemDialogBean(OrderSourceEnum.YoApp.getTypeName(), OrderSourceEnum.YoApp.getTypeCode()));
        arrayList.add(new ItemDialogBean(OrderSourceEnum.YoAppManager.getTypeName(), OrderSourceEnum.YoAppManager.getTypeCode()));
        arrayList.add(new ItemDialogBean(OrderSourceEnum.YoWechat.getTypeName(), OrderSourceEnum.YoWechat.getTypeCode()));
        arrayList.add(new ItemDialogBean(OrderSourceEnum.YoPad.getTypeName(), OrderSourceEnum.YoPad.getTypeCode()));
        arrayList.add(new ItemDialogBean(OrderSourceEnum.YoBot.getTypeName(), OrderSourceEnum.YoBot.getTypeCode()));
        arrayList.add(new ItemDialogBean(OrderSourceEnum.YoWeb.getTypeName(), OrderSourceEnum.YoWeb.getTypeCode()));
        return arrayList;
    }
    /**
     * 返回数据下拉对话框
     * @return
     */
    public List<IActionSheetItem> getpayDescs() {
        List<IActionSheetItem> arrayList = new ArrayList<>();
        // Same leading entry for all as in getOrderSource, with an empty code.
        arrayList.add(new ItemDialogBean(BaseActivity.context.getString(R.string.setorder_all), ""));
        // Thirteen payment methods follow, giving fourteen entries in total; each uses the enum's
        // display name and type code, so adding a method means adding a line here.
        arrayList.add(new ItemDialogBean(PayDescEnum.UnionPay.getName(), PayDescEnum.UnionPay.getTypeCode()));
        arrayList.add(new ItemDialogBean(PayDescEnum.CashonDelivery.getName(), PayDescEnum.CashonDelivery.getTypeCode()));
        arrayList.add(new ItemDialogBean(PayDescEnum.YopointAnywhere.getName(), PayDescEnum.YopointAnywhere.getTypeCode()));
        arrayList.add(new ItemDialogBean(PayDescEnum.ChinaBankOfMacau.getName(), PayDescEnum.ChinaBankOfMacau.getTypeCode()));
        arrayList.add(new ItemDialogBean(PayDescEnum.UnionInternational.getName(), PayDescEnum.UnionInternational.getTypeCode()));
        arrayList.add(new ItemDialogBean(PayDescEnum.Paypal.getName(), PayDescEnum.Paypal.getTypeCode()));
        arrayList.add(new ItemDialogBean(PayDescEnum.Alipay.getName(), PayDescEnum.Alipay.getTypeCode()));
        arrayList.add(new ItemDialogBean(PayDescEnum.WeChatPay.getName(), PayDescEnum.WeChatPay.getTypeCode()));
        arrayList.add(new ItemDialogBean(PayDescEnum.VisaMasterCard.getName(), PayDescEnum.VisaMasterCard.getTypeCode()));
        arrayList.add(new ItemDialogBean(PayDescEnum.VipCard.getName(), PayDescEnum.VipCard.getTypeCode()));
        arrayList.add(new ItemDialogBean(PayDescEnum.PrepareCard.getName(), PayDescEnum.PrepareCard.getTypeCode()));
        arrayList.add(new ItemDialogBean(PayDescEnum.CipherPay.getName(), PayDescEnum.CipherPay.getTypeCode()));
        arrayList.add(new ItemDialogBean(PayDescEnum.Cash.getName(), PayDescEnum.Cash.getTypeCode()));
        return arrayList;
    }



    /**
     * 获取支付状态集合
     *
     * @return
     */
    public List<IActionSheetItem> getPayStatusItems() {
        List<IActionSheetItem> arrayList = new ArrayList<>();
        // Here the entry for all has code "2", so a selection always yields "2", "0" or "1"; for
        // example, choosing the paid entry gives "1".
        arrayList.add(new ItemDialogBean(BaseActivity.context.getString(R.string.setorder_all), "2"));
        arrayList.add(new ItemDialogBean(BaseActivity.context.getString(R.string.enum_nopaid), "0"));
        arrayList.add(new ItemDialogBean(BaseActivity.context.getString(R.string.enum_alreadypaid), "1"));
        // Three entries, built fresh on each call.
        return arrayList;
    }
}
