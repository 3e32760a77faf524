/*
 * Turns report-screen requests into ReportManageDao calls and returns each reply through the
 * caller's SuccessListener. Every network method reads its token from LocalParamers when called,
 * and some also read the merchant code. Most methods wrap the caller's listener in an anonymous
 * one that either takes a list out of the result or forwards the whole result, and skip the
 * callback when the caller passed null. Error listeners always go to the DAO unchanged. Report
 * queries use the auth token, while saving, deleting and fetching report times through
 * getReportTimes use the YP token. The last four methods build picker items for order source,
 * payment type and payment status filters, each list starting with an "all" entry.
 */
package com.zalvonor.management.business;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.common.constants.dim.OrderSourceEnum;
import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.view.actionsheet.IActionSheetItem;
import com.zalvonor.common.view.actionsheet.ItemDialogBean;
import com.zalvonor.common.wsbean.info.CashierCashReportInfo;
import com.zalvonor.common.wsbean.info.CashierInfo;
import com.zalvonor.common.wsbean.info.PayGrpDateCashRptInfo;
import com.zalvonor.common.wsbean.info.PayTypeInfo;
import com.zalvonor.common.wsbean.info.ProdGrpSearchInfo;
import com.zalvonor.common.wsbean.info.ReportSearchDateParameter;
import com.zalvonor.common.wsbean.info.ReportTimesInfo;
import com.zalvonor.common.wsbean.info.ReportTimesSearchInfo;
import com.zalvonor.common.wsbean.result.CashDailyRptResult;
import com.zalvonor.common.wsbean.result.CashierCashReportResult;
import com.zalvonor.common.wsbean.result.CashierResult;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.common.wsbean.result.OptionDateCashRptResult;
import com.zalvonor.common.wsbean.result.OrderReportSearchResult;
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
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.constants.dim.PayDescEnum;
import com.zalvonor.management.dao.ReportManageDao;

import java.util.ArrayList;
import java.util.List;

public class ReportManageBusiness {
    /**
     * Single shared instance, created when the class loads; the private constructor below leaves
     * shareInstance() as the only way to reach it.
     */
    private static ReportManageBusiness reportManageBusiness = new ReportManageBusiness();
    /**
     * DAO singleton stored once at construction. Every network method here uses this field except
     * searchProdGrpCashRpt and getSearchDailyRpt, which call ReportManageDao.shareInstance() each
     * time.
     */
    private ReportManageDao reportManageDao = ReportManageDao.shareInstance();

    private ReportManageBusiness() {
    }

    public static ReportManageBusiness shareInstance() {
        return reportManageBusiness;
    }

    /**
     * 查询某一天支付类型时间段明细.
     * <p></p>
     *
     * @param reportSearchInfo
     * @param success
     * @param error
     */
    public void getPaygrpDateCashRpt(CashReportSearchInfo reportSearchInfo, SuccessListener<PayGrpDateCashRptInfo> success, ErrorListener... error) {
        // The token is read on each call rather than kept in a field, so a token replaced after
        // login is used by the next request.
        String authToken = LocalParamers.shareInstance().getAuthToken();
        // Unlike the other report calls, the caller's listener goes to the DAO without a wrapper,
        // so this class does not guard a null success listener here.
        reportManageDao.getSearch_pay_grp_date_cash_rpt(authToken, reportSearchInfo, success, error);
    }


    /**
     * 报表查询的时间参数.
     * <p></p>
     *
     * @param success
     * @param error
     */
    public void getDateParameters(final SuccessListener<List<ReportSearchDateParameter>> success, ErrorListener... error) {
        String authToken = LocalParamers.shareInstance().getAuthToken();
        reportManageDao.getDateParameters(authToken, new SuccessListener<ReportSearchDateParameterResult>() {
            @Override
            public void onSuccess(ReportSearchDateParameterResult result) {
                // Only the date parameter list is passed on; the rest of the result object is
                // dropped.
                List<ReportSearchDateParameter> list = result.getDateParameters();
                // A null success listener is allowed: the request still runs and its reply is
                // discarded.
                if (success != null) {
                    success.onSuccess(list);
                }
            }
        }, error);
    }

    /**
     * 获取收银员.
     * <p></p>
     *
     * @param success
     * @param error
     */
    public void getcashiers(final SuccessListener<List<CashierInfo>> success, ErrorListener... error) {
        // The cashier lookup needs the merchant code along with the auth token; both are read from
        // LocalParamers on each call.
        String memeberCode = LocalParamers.shareInstance().getMertCode();
        String authToken = LocalParamers.shareInstance().getAuthToken();
        reportManageDao.getcashiers(authToken, memeberCode, new SuccessListener<CashierResult>() {
            @Override
            public void onSuccess(CashierResult result) {
                // Only the cashier list is forwarded, so the caller never sees the CashierResult
                // wrapper.
                List<CashierInfo> list = result.getCashierInfos();
                if (success != null) {
                    success.onSuccess(list);
                }
            }
        }, error);

    }


    /**
     * 获取收银报表.
     * <p></p>
     *
     * @param searchInfo
     * @param success
     * @param error
     */
    public void getCashReports(ReportSearchInfo searchInfo, final SuccessListener<List<CashierCashReportInfo>> success, ErrorListener... error) {
        String authToken = LocalParamers.shareInstance().getAuthToken();
        reportManageDao.getCashReports(authToken, searchInfo, new SuccessListener<CashierCashReportResult>() {
            @Override
            public void onSuccess(CashierCashReportResult result) {
                // Unwraps the cash report list.
                List<CashierCashReportInfo> list = result.getCashReports();
                // The same null check as the other wrappers: a missing listener means the report
                // list is fetched and then dropped.
                if (success != null) {
                    success.onSuccess(list);
                }
            }
        }, error);
    }

    /**
     * 商品销售统计
     *
     * @param searchInfo
     * @param success
     * @param error
     */
    public void searchProdGrpCashRpt(ProdGrpSearchInfo searchInfo, final SuccessListener<ProdGrpCashRptResult> success, ErrorListener... error) {
        String authToken = LocalParamers.shareInstance().getAuthToken();
        // The wrapper only adds the null check; the whole ProdGrpCashRptResult reaches the caller,
        // because the caller's listener and the DAO use the same result type.
        ReportManageDao.shareInstance().searchProdGrpCashRpt(authToken, searchInfo, new SuccessListener<ProdGrpCashRptResult>() {
            @Override
            public void onSuccess(ProdGrpCashRptResult result) {
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, error);
    }

    /**
     * 获取日营业报表.
     * <p></p>
     *
     * @param searchInfo
     * @param success
     * @param error
     */
    public void getSearchDailyRpt(CashReportSearchInfo searchInfo, final SuccessListener<CashDailyRptResult> success, ErrorListener... error) {
        String authToken = LocalParamers.shareInstance().getAuthToken();
        // As with searchProdGrpCashRpt, the DAO is looked up through shareInstance() and the
        // result is forwarded whole, not unwrapped.
        ReportManageDao.shareInstance().getSearchDailyRpt(authToken, searchInfo, new SuccessListener<CashDailyRptResult>() {
            @Override
            public void onSuccess(CashDailyRptResult result) {
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, error);
    }

    /**
     * 商品时间段销售明细.
     * <p></p>
     *
     * @param searchInfo
     * @param success
     * @param error
     */
    public void getSearchProdCashRpt(ProdSellSearchInfo searchInfo, final SuccessListener<ProdDateCashRptResult> success, ErrorListener... error) {
        String authToken = LocalParamers.shareInstance().getAuthToken();
        // The product time-slot search object is sent unchanged, and the full
        // ProdDateCashRptResult comes back to the caller.
        reportManageDao.getSearchProdCashRpt(authToken, searchInfo, new SuccessListener<ProdDateCashRptResult>() {
            @Override
            public void onSuccess(ProdDateCashRptResult result) {
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, error);
    }

    /**
     * 桌台对应餐段明细.
     * <p></p>
     *
     * @param searchInfo
     * @param success
     * @param error
     */
    public void getSearchOptionCashRpt(ReportSearchInfo searchInfo, final SuccessListener<OptionDateCashRptResult> success, ErrorListener... error) {
        String authToken = LocalParamers.shareInstance().getAuthToken();
        // Takes the same ReportSearchInfo type as getCashReports but calls a different DAO method
        // and returns the whole OptionDateCashRptResult.
        reportManageDao.getSearchOptionCashRpt(authToken, searchInfo, new SuccessListener<OptionDateCashRptResult>() {
            @Override
            public void onSuccess(OptionDateCashRptResult result) {
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, error);
    }

    /**
     * 根据查询条件获取订单报表.
     * <p></p>
     *
     * @param searchInfo
     * @param success
     * @param error
     */
    public void getgetOrderRptsByOrderSearchInfo(OrderSearchInfo searchInfo, final SuccessListener<OrderRptResult> success, ErrorListener... error) {
        String authToken = LocalParamers.shareInstance().getAuthToken();
        // The DAO method is getOrderRpts; the OrderSearchInfo is sent as given and the full
        // OrderRptResult is forwarded.
        reportManageDao.getOrderRpts(authToken, searchInfo, new SuccessListener<OrderRptResult>() {
            @Override
            public void onSuccess(OrderRptResult result) {
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, error);
    }

    /**
     * 查询设置的报表时间段.
     * <p></p>
     *
     * @param success
     * @param error
     */
    public void getPeriodTimes(final SuccessListener<List<ReportTimesInfo>> success, ErrorListener... error) {
        // Period times are read here with the auth token and merchant code. getReportTimes below
        // reads them with the YP token and a search object instead.
        String memeberCode = LocalParamers.shareInstance().getMertCode();
        String authToken = LocalParamers.shareInstance().getAuthToken();
        reportManageDao.getPeriodTimes(authToken, memeberCode, new SuccessListener<ReportTimesResult>() {
            @Override
            public void onSuccess(ReportTimesResult result) {
                if (success != null) {
                    // Takes the report-times list out of the result. getReportTimes, by contrast,
                    // hands the caller the whole ReportTimesResult.
                    success.onSuccess(result.getReportTimes());
                }
            }
        }, error);
    }

    /**
     * 创建或修改店铺运营时间段.
     *
     * @param reportTimesInfo
     * @param success
     * @param error
     */
    public void saveReportTimes(final ReportTimesInfo reportTimesInfo, final SuccessListener<YPRestResult> success, ErrorListener... error) {
        // The report-time write calls (save here and delete below) send the YP token, not the auth
        // token that the report queries use.
        String ypToken = LocalParamers.shareInstance().getYPToken();
        // One call covers both create and update; the DAO receives the same ReportTimesInfo either
        // way, and the reply is forwarded whole.
        reportManageDao.saveReportTimes(ypToken, reportTimesInfo, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult result) {
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, error);
    }

    /**
     * 删除一个门店的营业时间段.
     * <p></p>
     *
     * @param keyid
     * @param success
     * @param error
     */
    public void deleteReportTimes(String keyid, final SuccessListener<YPRestResult> success, ErrorListener... error) {
        String ypToken = LocalParamers.shareInstance().getYPToken();
        // The key is sent as a plain string. The sales delete methods in this package wrap their
        // key in a RemoveInfo array instead.
        reportManageDao.deleteReportTimes(ypToken, keyid, new SuccessListener<YPRestResult>() {
            @Override
            public void onSuccess(YPRestResult result) {
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, error);
    }

    /**
     * 获取所选选择的时间段.
     * <p></p>
     *
     * @param reportTimesSearchInfo
     * @param success
     * @param error
     */
    public void getReportTimes(ReportTimesSearchInfo reportTimesSearchInfo, final SuccessListener<ReportTimesResult> success, ErrorListener... error) {
        String ypToken = LocalParamers.shareInstance().getYPToken();
        // The ReportTimesSearchInfo goes to the DAO unchanged, and the caller receives the whole
        // ReportTimesResult rather than a list.
        reportManageDao.getReportTimes(ypToken, reportTimesSearchInfo, new SuccessListener<ReportTimesResult>() {
            @Override
            public void onSuccess(ReportTimesResult result) {
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, error);
    }

    /**
     * 通过订单号，查询一笔订单的所有商品详情.
     * <p></p>
     *
     * @param poCode
     * @param success
     * @param error
     */
    public void getYoshoporderdetail(String poCode, final SuccessListener<GetPoResult> success, ErrorListener... error) {
        String authToken = LocalParamers.shareInstance().getAuthToken();
        // Order details are looked up by order code with the auth token, and the whole GetPoResult
        // is forwarded.
        reportManageDao.getYoshoporderdetail(authToken, poCode, new SuccessListener<GetPoResult>() {
            @Override
            public void onSuccess(GetPoResult result) {
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, error);
    }

    /**
     * 获取查询条件.
     * <p></p>
     *
     * @param success
     * @param error
     */
    public void getOrderReportSearch(final SuccessListener<OrderReportSearchResult> success, ErrorListener... error) {
        String authToken = LocalParamers.shareInstance().getAuthToken();
        String mertCode = LocalParamers.shareInstance().getMertCode();
        // The search conditions depend on the merchant code as well as the auth token; both are
        // read fresh on each call.
        reportManageDao.orderReportSearch(authToken, mertCode, new SuccessListener<OrderReportSearchResult>() {
            @Override
            public void onSuccess(OrderReportSearchResult result) {
                if (success != null) {
                    success.onSuccess(result);
                }
            }
        }, error);
    }

    /**
     * Builds the order source filter choices: an "all" entry with an empty code, followed by nine
     * OrderSourceEnum constants in a fixed order. Each item pairs the enum's type name with its
     * type code. A new list is built on each call.
     */
    public List<IActionSheetItem> getOrderSource() {
        List<IActionSheetItem> items = new ArrayList<>();
        // The "all" label is read from string resources through BaseActivity.context, so that
        // context must be set before this runs.
        items.add(new ItemDialogBean(BaseActivity.context.getString(R.string.setorder_all), ""));
        items.add(new ItemDialogBean(OrderSourceEnum.YoPos.getTypeName(), OrderSourceEnum.YoPos.getTypeCode()));
        items.add(new ItemDialogBean(OrderSourceEnum.YoAppManager.getTypeName(), OrderSourceEnum.YoAppManager.getTypeCode()));
        items.add(new ItemDialogBean(OrderSourceEnum.YoScan.getTypeName(), OrderSourceEnum.YoScan.getTypeCode()));
        items.add(new ItemDialogBean(OrderSourceEnum.YoScale.getTypeName(), OrderSourceEnum.YoScale.getTypeCode()));
        items.add(new ItemDialogBean(OrderSourceEnum.YoWechat.getTypeName(), OrderSourceEnum.YoWechat.getTypeCode()));
        items.add(new ItemDialogBean(OrderSourceEnum.YoPad.getTypeName(), OrderSourceEnum.YoPad.getTypeCode()));
        items.add(new ItemDialogBean(OrderSourceEnum.YoApp.getTypeName(), OrderSourceEnum.YoApp.getTypeCode()));
        items.add(new ItemDialogBean(OrderSourceEnum.YoBot.getTypeName(), OrderSourceEnum.YoBot.getTypeCode()));
        items.add(new ItemDialogBean(OrderSourceEnum.YoWeb.getTypeName(), OrderSourceEnum.YoWeb.getTypeCode()));
        return items;
    }

    /**
     * Fixed payment filter list: the "all" entry with an empty code, then thirteen PayDescEnum
     * constants, each labelled by getName() and coded by getTypeCode().
     */
    public List<IActionSheetItem> getpayDescs() {
        List<IActionSheetItem> items = new ArrayList<>();

        // Same "all" entry and empty code as the order source picker, so both filters mark "all"
        // the same way.
        items.add(new ItemDialogBean(BaseActivity.context.getString(R.string.setorder_all), ""));
        items.add(new ItemDialogBean(PayDescEnum.UnionPay.getName(), PayDescEnum.UnionPay.getTypeCode()));
        items.add(new ItemDialogBean(PayDescEnum.CashonDelivery.getName(), PayDescEnum.CashonDelivery.getTypeCode()));
        items.add(new ItemDialogBean(PayDescEnum.YopointAnywhere.getName(), PayDescEnum.YopointAnywhere.getTypeCode()));
        items.add(new ItemDialogBean(PayDescEnum.ChinaBankOfMacau.getName(), PayDescEnum.ChinaBankOfMacau.getTypeCode()));
        items.add(new ItemDialogBean(PayDescEnum.UnionInternational.getName(), PayDescEnum.UnionInternational.getTypeCode()));
        items.add(new ItemDialogBean(PayDescEnum.Paypal.getName(), PayDescEnum.Paypal.getTypeCode()));
        items.add(new ItemDialogBean(PayDescEnum.Alipay.getName(), PayDescEnum.Alipay.getTypeCode()));
        items.add(new ItemDialogBean(PayDescEnum.WeChatPay.getName(), PayDescEnum.WeChatPay.getTypeCode()));
        items.add(new ItemDialogBean(PayDescEnum.VisaMasterCard.getName(), PayDescEnum.VisaMasterCard.getTypeCode()));
        items.add(new ItemDialogBean(PayDescEnum.VipCard.getName(), PayDescEnum.VipCard.getTypeCode()));
        items.add(new ItemDialogBean(PayDescEnum.PrepareCard.getName(), PayDescEnum.PrepareCard.getTypeCode()));
        items.add(new ItemDialogBean(PayDescEnum.CipherPay.getName(), PayDescEnum.CipherPay.getTypeCode()));
        items.add(new ItemDialogBean(PayDescEnum.Cash.getName(), PayDescEnum.Cash.getTypeCode()));

        return items;
    }

    /**
     * Overload that builds the payment filter from the given PayTypeInfo entries instead of the
     * enum, keeping their order after the "all" entry. An empty list yields only the "all" entry.
     */
    public List<IActionSheetItem> getpayDescs(List<PayTypeInfo> payTypes) {
        List<IActionSheetItem> items = new ArrayList<>();

        items.add(new ItemDialogBean(BaseActivity.context.getString(R.string.setorder_all), ""));

        for (PayTypeInfo info : payTypes) {
            // Each item shows the payment type's name, and its value becomes the item's code.
            items.add(new ItemDialogBean(info.getPayTypeName(), info.getPayTypeValue()));
        }

        return items;
    }

    /**
     * Payment status choices: three entries labelled from string resources.
     */
    public List<IActionSheetItem> getPayStatusItems() {
        List<IActionSheetItem> items = new ArrayList<>();

        // Unlike the other pickers, the "all" entry here carries the code "2" rather than an empty
        // string, beside "0" and "1" for the unpaid and paid labels.
        items.add(new ItemDialogBean(BaseActivity.context.getString(R.string.setorder_all), "2"));
        items.add(new ItemDialogBean(BaseActivity.context.getString(R.string.enum_nopaid), "0"));
        items.add(new ItemDialogBean(BaseActivity.context.getString(R.string.enum_alreadypaid), "1"));

        return items;
    }

}
