/*
 * Builds receipt text from an order result and sends it line by line to a printer service, with
 * all work done on one background thread. The ticket methods each queue a PosAsynncTask on the
 * shared executor. The task loads the small-ticket printer setting, turns off the ticket kinds
 * that call should not print, converts the order with setOrderBean and passes both to
 * smallTicketPrint. smallTicketPrint has YoCloudPosTicket render one text per enabled ticket kind
 * and hands each text to sendDataPrintf. sendDataPrintf calls reConnect first, then turns each
 * line into bytes for AidlUtil. The add-order method skips rendering and sends ready-made strings
 * straight to sendDataPrintf.
 */
package com.zalvonor.management.utils;

import com.zalvonor.baselibrary.util.ValidateUtil;
import android.util.Log;

import cn.jesse.nativelogger.NLogger;

import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.common.wsbean.info.SalesPromMatchInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.management.base.BaseActivity;
import com.zalvonor.management.business.PrinterSettingBusiness;
import com.zalvonor.management.constants.dim.OrderWayEnum;
import com.zalvonor.common.localstore.localbean.PrinterSettingBean;
import com.zalvonor.management.print.PrintLabel;
import com.zalvonor.management.print.PrinterType;
import com.zalvonor.management.print.asynncTask.PosAsynncTask;
import com.zalvonor.management.print.printerface.BackgroundInit;
import com.zalvonor.management.print.printerface.UiExecute;
import com.zalvonor.yocloud.PrinterEnum;
import com.zalvonor.yocloud.ResumeMethodEnum;
import com.zalvonor.yocloud.TicketTypeEnum;
import com.zalvonor.yocloud.YoCloudPosTicket;
import com.zalvonor.yocloud.bean.OrderBean;
import com.zalvonor.yocloud.bean.ProductAttachBean;
import com.zalvonor.yocloud.bean.ProductBean;
import com.zalvonor.yocloud.util.PrintUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 打印工具类
 */
public class PrintUtil {

    /**
     * A single-thread executor runs every print task from this class one at a time, in the order
     * submitted, so tickets from separate calls cannot interleave on the printer.
     */
    private static ExecutorService FULL_TASK_EXECUTOR = Executors.newSingleThreadScheduledExecutor();
    /**
     * Upper bound on reconnect attempts in reConnect. With a 1500 ms sleep after each attempt,
     * this is at most about 4.5 s of waiting before sending goes ahead.
     */
    private final int reCount = 3;
    /**
     * Eagerly created shared instance returned by getInstance. Apart from the constant reCount,
     * the class keeps no per-instance state.
     */
    private static PrintUtil mPrintUtil = new PrintUtil();
    /**
     * Shared formatter used only by dateFormatStr.
     */
    static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static PrintUtil getInstance() {
        return mPrintUtil;
    }

    /**
     * Switches off product, check-product, voucher, cashier and customer tickets. The
     * order-voucher and bill flags keep their saved values, so only those two kinds can print
     * here. The flags are changed on the object that getSmallTicketPrinterSetting returns.
     */
    public void startAsynncTaskOrderVoucherPrint(final GetPoResult poResult,final UiExecute uiExecute){
        try {
            PosAsynncTask pat = new PosAsynncTask(uiExecute, new BackgroundInit() {
                @Override
                public boolean doinbackground() {
                    try {
                        PrinterSettingBean smallTicketBean = PrinterSettingBusiness.shareInstance()
                                .getSmallTicketPrinterSetting();
                        // If the setting or the order result is null, the task returns false
                        // without printing.
                        if(smallTicketBean != null && poResult != null){
                            //所有打印开关
                            smallTicketBean.setProductStatus(false);
                            smallTicketBean.setCheckProductStatus(false);
                            smallTicketBean.setVoucherStatus(false);
                            smallTicketBean.setCashierStatus(false);
                            smallTicketBean.setCustomerStatus(false);
                            OrderBean orderBean = setOrderBean(poResult,smallTicketBean.getPrintLanguage());
                            // setOrderBean returns null when no product line survives, and then
                            // nothing is printed.
                            if(orderBean == null) return false;
                            return smallTicketPrint(
                                    orderBean,
                                    smallTicketBean
                            );
                        }
                    }catch (Exception o){
                        o.printStackTrace();
                    }
                    return false;
                }
            });
            pat.executeOnExecutor(FULL_TASK_EXECUTOR);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends already-rendered ticket strings as they are. The setting is read only to check that
     * one exists. If it is missing, or the list is null or empty, no task is created and uiExecute
     * is never used.
     */
    public void startAsynncTaskAddOrderPrint(final List<String> printDatas,final UiExecute uiExecute){
        try {
            PrinterSettingBean smallTicketBean = PrinterSettingBusiness.shareInstance()
                    .getSmallTicketPrinterSetting();
            if (smallTicketBean == null) return;
            if(printDatas != null && printDatas.size() >0) {
                PosAsynncTask pat = new PosAsynncTask(uiExecute, new BackgroundInit() {
                    @Override
                    public boolean doinbackground() {
                        try {
                            if (printDatas != null && printDatas.size() > 0) {
                                for (String printData : printDatas) {
                                    sendDataPrintf(printData);
                                }
                                // Returns true once the loop ends, even if some strings were null
                                // and sendDataPrintf skipped them. An exception stops the loop
                                // partway and gives false, but strings sent before it have already
                                // printed.
                                return true;
                            }
                        } catch (Exception o) {
                            NLogger.i("PrintUtil","startAsynncTaskAddOrderPrint====doinbackground ex====:"+o.getMessage());
                        }
                        return false;
                    }
                });
                pat.executeOnExecutor(FULL_TASK_EXECUTOR);
            }
        }catch (Exception e){
            NLogger.i("PrintUtil","startAsynncTaskAddOrderPrint====ex====:"+e.getMessage());
        }
    }

    /**
     * Leaves the cashier and bill flags at their saved values and switches the other ticket kinds
     * off.
     */
    public void startAsynncTaskCashierPrint(final GetPoResult poResult,final UiExecute uiExecute){
        try {
            PosAsynncTask pat = new PosAsynncTask(uiExecute, new BackgroundInit() {
                @Override
                public boolean doinbackground() {
                    try {
                        PrinterSettingBean smallTicketBean = PrinterSettingBusiness.shareInstance()
                                .getSmallTicketPrinterSetting();
                        if(smallTicketBean != null && poResult != null){
                            //所有打印开关
                            smallTicketBean.setProductStatus(false);
                            smallTicketBean.setCheckProductStatus(false);
                            smallTicketBean.setVoucherStatus(false);
                            smallTicketBean.setOrderVoucherStatus(false);
                            smallTicketBean.setCustomerStatus(false);

                            Log.i("print", "start========smallTicketPrint======"+new Date().toString());

                            OrderBean orderBean = setOrderBean(poResult,smallTicketBean.getPrintLanguage());
                            if(orderBean == null) return false;
                            return smallTicketPrint(
                                    orderBean,
                                    smallTicketBean
                            );
                        }
                    }catch (Exception o){
                        o.printStackTrace();
                    }
                    return false;
                }
            });
            pat.executeOnExecutor(FULL_TASK_EXECUTOR);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Leaves the customer and bill flags at their saved values and switches the other ticket kinds
     * off.
     */
    public void startAsynncTaskCustomerPrint(final GetPoResult poResult,final UiExecute uiExecute){
        try {
            PosAsynncTask pat = new PosAsynncTask(uiExecute, new BackgroundInit() {
                @Override
                public boolean doinbackground() {
                    try {
                        PrinterSettingBean smallTicketBean = PrinterSettingBusiness.shareInstance()
                                .getSmallTicketPrinterSetting();
                        if(smallTicketBean != null && poResult != null){
                            //所有打印开关
                            smallTicketBean.setProductStatus(false);
                            smallTicketBean.setCheckProductStatus(false);
                            smallTicketBean.setVoucherStatus(false);
                            smallTicketBean.setOrderVoucherStatus(false);
                            smallTicketBean.setCashierStatus(false);

                            Log.i("print", "start========smallTicketPrint======"+new Date().toString());

                            OrderBean orderBean = setOrderBean(poResult,smallTicketBean.getPrintLanguage());
                            if(orderBean == null) return false;
                            return smallTicketPrint(
                                    orderBean,
                                    smallTicketBean
                            );
                        }
                    }catch (Exception o){
                        o.printStackTrace();
                    }
                    return false;
                }
            });
            pat.executeOnExecutor(FULL_TASK_EXECUTOR);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * The only variant that forces a flag on. All other kinds are off, so when the printer type
     * matches, exactly one bill ticket is printed.
     */
    public void startAsynncTaskBillPrint(final GetPoResult poResult,final UiExecute uiExecute){
        try {
            PosAsynncTask pat = new PosAsynncTask(uiExecute, new BackgroundInit() {
                @Override
                public boolean doinbackground() {
                    try {
                        PrinterSettingBean smallTicketBean = PrinterSettingBusiness.shareInstance()
                                .getSmallTicketPrinterSetting();
                        if(smallTicketBean != null && poResult != null){
                            //所有打印开关
                            smallTicketBean.setProductStatus(false);
                            smallTicketBean.setCheckProductStatus(false);
                            smallTicketBean.setVoucherStatus(false);
                            smallTicketBean.setOrderVoucherStatus(false);
                            smallTicketBean.setCashierStatus(false);
                            smallTicketBean.setCustomerStatus(false);
                            smallTicketBean.setBillStatus(true);

                            Log.i("print", "start========smallTicketPrint======"+new Date().toString());

                            OrderBean orderBean = setOrderBean(poResult,smallTicketBean.getPrintLanguage());
                            if(orderBean == null) return false;
                            return smallTicketPrint(
                                    orderBean,
                                    smallTicketBean
                            );
                        }
                    }catch (Exception o){
                        o.printStackTrace();
                    }
                    return false;
                }
            });
            pat.executeOnExecutor(FULL_TASK_EXECUTOR);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Copies header, amount and contact fields from poResult into an OrderBean, then builds the
     * product rows. It returns null when no row results. A null product array throws at
     * proAry.length, and the callers' catch blocks turn that into false.
     */
    protected OrderBean setOrderBean(GetPoResult poResult, String printLanguage) {
        Log.i("setOrderBean","start========setOrderBean======");
        Log.i("setOrderBean", poResult.ptoString());
        OrderBean orderBean = new OrderBean();
        //促销内容
        orderBean.setPromotionalText("");
        //二维码：打印二维码开关打开且有二维码时出现
        boolean isShowQrCode = LocalParamers.shareInstance().getPrintQrCodeFlag();
        // The QR code is set only when the local print-QR flag is on and the code is non-empty.
        // Otherwise the bean's QR field is left as it was when created.
        if (isShowQrCode) {
            if (!ValidateUtil.validateEmpty(poResult.getQrCode())) {
                orderBean.setQrCode(poResult.getQrCode());
            }
        }
        orderBean.setMerchantName(poResult.getMtName());
        orderBean.setCurrency(poResult.getCurCode());
        //单剪
        orderBean.setSingleCut(true);
        orderBean.setRemark(poResult.getRemark());
        orderBean.setCashier(poResult.getCashBy());
        orderBean.setPrintBy(poResult.getPrintBy());
        //重印次数
        orderBean.setPrintTimes(poResult.getPrintTimes());
        orderBean.setHeadCount(poResult.getGuestQty());
        //订单编号
        orderBean.setBarCode(poResult.getPoCode());
        orderBean.setOtherAmount(poResult.getOtherAmount());
        orderBean.setPayStatus(poResult.getPayDesc());
        //商家地址
        orderBean.setShopAddress(poResult.getShopAddress());
        orderBean.setCreateBy(poResult.getOperator(printLanguage));
        orderBean.setCreateDate(poResult.getOrderDateFormat());
        // An OnShop use-way gives present with the table number. Takeaway gives takeway with no
        // desk number. Any other value, including null, gives pickup, and the localized pick-up
        // label goes into the desk-number slot.
        if (OrderWayEnum.OnShop.getTypeCode().equals(poResult.getUseWay())) {
            orderBean.setResumeMethodEnum(ResumeMethodEnum.present);
            orderBean.setDeskNo(poResult.getTableNo());
        }else if (OrderWayEnum.Takeaway.getTypeCode().equals(poResult.getUseWay())) {
            orderBean.setResumeMethodEnum(ResumeMethodEnum.takeway);
        }else{
            orderBean.setResumeMethodEnum(ResumeMethodEnum.pickup);
            orderBean.setDeskNo(PrintLabel.PickUp.getLabel(printLanguage));
        }
        //取餐号码
        orderBean.setQueueNo(poResult.getCallNo());
        //外卖费
        orderBean.setDeliverAmount(poResult.getFreightFee());
        //收件人姓名
        orderBean.setContactName(poResult.getRevName());
        //收件人电话
        orderBean.setContactTelNo(poResult.getContactTel());
        orderBean.setContactAddress(poResult.getRevAddress());
        //配送范围
        orderBean.setRegion(poResult.getDeliverArea());
        //门店电话
        orderBean.setMemberTel(poResult.getMerchantTel());
        //美食店电话
        orderBean.setFoodMerTelNo(PrintLabel.MerchantTel.getLabel(printLanguage)+poResult.getMerchantTel());
        orderBean.setOrderCode(poResult.getPoCode());
        orderBean.setTotalTaxAmount(poResult.getTaxAmtD());
        // Uses the print difference amount only when it is positive. For example, a difference of
        // 0 with an order amount of 50 gives a subtotal of 50.
        orderBean.setSubTotal(poResult.getPrintDifAmtD() > 0 ? poResult.getPrintDifAmtD() : poResult.getOrderAmtD());
        orderBean.setTotalAmount(poResult.getOrderAmtD());
        orderBean.setServiceAmount(poResult.getServiceFeeAmtD());
        orderBean.setRealAmount(poResult.getPoAmtD());
        orderBean.setReturnAmount(poResult.getChangeAmount());
        orderBean.setMemberDiscAmount(poResult.getCardCodeShow());
        orderBean.setDiyDiscAmount(poResult.getAutoDiscAmtD());
        orderBean.setTotalDiscAmount(poResult.getDiscAmtD());

        List<ProductBean> productList = new ArrayList<ProductBean>();
        YoShopProduceInfo[] proAry = poResult.getProdAry();
        Log.i("setOrderBean","===proAry.length===="+proAry.length);
        for (YoShopProduceInfo info : proAry) {
            Log.i("setOrderBean","info.getProdQty()======"+info.getProdQty());
            // Items with a quantity of zero or less produce no row.
            if (info.getQty() > 0) {
                // Items whose package type is "1" expand into one row per unit through
                // getMatchProductBean. Every other item becomes a single row.
                if ("1".equals(info.getPackageType())) {
                    //组合
                    List<ProductBean> mBeans = getMatchProductBean(info);
                    if (mBeans.size() > 0) {
                        productList.addAll(mBeans);
                    }
                } else {
                    //非组合
                    ProductBean productBean = getProductBean(info);
                    if (productBean != null) {
                        productList.add(productBean);
                    }
                }
            }
        }
        // An order with no printable rows becomes null, so callers skip printing it.
        if (productList.size() > 0) {
            orderBean.setProductList(productList);
        }else {
            orderBean = null;
        }

        return orderBean;
    }

    /**
     * Builds one row for a plain item. Note that the alias name goes into prodName and the name
     * goes into prodAliasName. The amount is the initial unit price times the quantity, for
     * example 12.5 × 3 = 37.5.
     */
    protected ProductBean getProductBean(YoShopProduceInfo info) {
        if (info == null) return null;
        ProductBean productBean = new ProductBean();
        productBean.setProdName(info.getProdAliasName());
        productBean.setProdAliasName(info.getProdName());
        int qty = info.getQty();
        productBean.setAmount(info.getProdInitPriceD()*qty);
        productBean.setPrice(info.getProdInitPriceD());
        try {
            productBean.setQty(qty);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The discount text joins the promotion and member discounts, each shown only when
        // positive. If getDisAmt gives "2" and getVipDiscAmt gives "1", the text is "-2   -1".
        // With neither discount it stays empty.
        String disc = "";
        if (info.getDisAmtD() > 0) {
            //促销折扣
            disc += "-"+info.getDisAmt();
        }
        if (info.getVipDiscAmtD() > 0) {
            //会员折扣
            disc += "   -"+info.getVipDiscAmt();
        }
        productBean.setDisc(disc);
        productBean.setRemark(info.getRemarkDesc());
        productBean.setOptAmt(info.getOptAmtD());
        productBean.setAttachList(info.toProductAttachBeans());
        return productBean;
    }
    /**
     * Produces one TC row per unit i = 1..qty. Each row has a quantity of 1 and an amount equal to
     * the unit initial price. Its options come from getOptBean(""+i), and its child groups come
     * from setSalesPromMatchInfo for the same unit number.
     */
    protected List<ProductBean> getMatchProductBean(YoShopProduceInfo info) {
        List<ProductBean> productList = new ArrayList<ProductBean>();

        int qty = info.getQty();
        StringBuilder stringBuilder=new StringBuilder();
        for (int i = 1; i <= qty; i++) {
            ProductBean productBean = new ProductBean();
            productBean.setRemark(info.getRemarkDesc());
            productBean.setProdAliasName(info.getProdName());
            productBean.setAmount(info.getProdInitPriceD());
            productBean.setPrice(info.getProdInitPriceD());
            try {
                productBean.setQty(1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            StringBuilder disc = new StringBuilder("");
            if (info.getDisAmtD() > 0) {
                disc.append("-").append(info.getDisAmt());
            }
            if (info.getVipDiscAmtD() > 0) {
                disc.append("   -").append(info.getVipDiscAmt());
            }
            productBean.setDisc(disc.toString());
            productBean.setAttachList(info.getOptBean(""+i));
            // The builder is reused across units, so it is cleared here to stop one unit's option
            // list from carrying into the next unit's name.
            stringBuilder.delete(0,stringBuilder.length());
            int index = 0;
            List<ProductAttachBean> attachList = productBean.getAttachList();
            double optAmt = 0;
            if (attachList != null && attachList.size() > 0) {
                stringBuilder.append("(");
                // Lists each option's name, adding " xqty/$price" only for priced options, and
                // adds priced options to optAmt. For example, Ice at price 0 and Pearl at 0.5 with
                // qty 2 give "(Ice,Pearl x2/$0.5)" and optAmt 1.0.
                for (ProductAttachBean attach : attachList) {
                    int porNo = index+1;
                    stringBuilder.append(attach.getAttachName());
                    if (attach.getAttachPrice() > 0) {
                        optAmt += attach.getAttachPrice() * attach.getAttachQty();
                        stringBuilder.append(" x" + attach.getAttachQty() + "/$" + attach.getAttachPrice());
                    }
                    // Puts a comma between entries but not after the last one.
                    if (porNo < attachList.size()) {
                        stringBuilder.append(",");
                    }
                    index++;
                }
                stringBuilder.append(")");
            }
            productBean.setProdName(info.getProdAliasName()+stringBuilder.toString());
            productBean.setOptAmt(optAmt);
            productBean.setProdType("TC");
            List<SalesPromMatchInfo> salesPromMatchInfos = info.getSalesPromMatchInfos();
            List<ProductBean> pbList=new ArrayList<ProductBean>();
            for (SalesPromMatchInfo matchInfo : salesPromMatchInfos) {
                ProductBean matchProductBean = setSalesPromMatchInfo(matchInfo,i);
                if(matchProductBean!=null){
                    pbList.add(matchProductBean);
                }
            }
            // A unit is added only if at least one match group produced children for it. Units
            // with no matched children are dropped from the output.
            if(pbList.size()>0){
                productBean.setPbList(pbList);
                productList.add(productBean);
            }
        }
        return productList;
    }

    /**
     * Builds a ZH group row priced at the promotion price. Its CO child rows come only from option
     * products whose match sequence equals matchScn, the unit number passed in. It returns null
     * when no option product belongs to that unit.
     */
    protected ProductBean setSalesPromMatchInfo(SalesPromMatchInfo salesPromMatchInfo,int matchScn) {
        ProductBean productBean=new ProductBean();
        try{
            productBean.setProdType("ZH");
            productBean.setPrice(salesPromMatchInfo.getPromPriceD());
            productBean.setQty(1);
            productBean.setProdName(salesPromMatchInfo.getPromName());
            productBean.setProdAliasName(salesPromMatchInfo.getPromName());
            productBean.setAmount(salesPromMatchInfo.getPromPriceD());
            productBean.setOptAmt(0.0);
            StringBuilder stringBuilder=new StringBuilder();
            List<YoShopProduceInfo> yoShopProduceInfos = salesPromMatchInfo.getOptionProductInfo();
            List<ProductBean> childList=new ArrayList<ProductBean>();
            for (YoShopProduceInfo produceInfo : yoShopProduceInfos) {
                if(produceInfo.getMatchProScn()==matchScn){
                    ProductBean child = new ProductBean();
                    child.setProdCode(produceInfo.getProdCode());
                    child.setPrice(produceInfo.getProdPriceD());
                    child.setAmount(produceInfo.getProdPriceD());
                    child.setProdAliasName(produceInfo.getProdName());
                    child.setQty(1);
                    child.setProdType("CO");
                    child.setAttachList(produceInfo.getOptBean(""+matchScn));
                    // The alias name goes into prodName here as well, the same swap as in
                    // getProductBean.
                    child.setProdName(produceInfo.getProdAliasName());
                    child.setOptAmt(produceInfo.getOptAmtD());
                    childList.add(child);
                }
            }
            if(childList.size()==0){
                productBean=null;
            }else{
                productBean.setPbList(childList);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return productBean;
    }
    /**
     * Prints only when the configured printer type equals the small-ticket printer id; any other
     * type returns false. Each enabled flag requests one copy of its ticket kind. All kinds are
     * rendered together by toData, then each is sent in turn. A send failure propagates to the
     * caller.
     */
    private boolean smallTicketPrint(OrderBean orderBean,PrinterSettingBean smallTicketBean) throws Exception {
        boolean printFlaf = false;
        if (orderBean == null || smallTicketBean == null) return printFlaf;
        if (PrinterType.SmallTicketPrinter.getId().equals(smallTicketBean.getPrinterType())) {
            Integer printNum = 1;
            HashMap<TicketTypeEnum, Integer> ticketTypeMap = new HashMap<>();
            if (smallTicketBean.isCashierStatus()) {
                //收银单，默认打印一张
                ticketTypeMap.put(TicketTypeEnum.cashier, printNum);
            }
            if (smallTicketBean.isCustomerStatus()) {
                //客用单-只有打开"打印客用单"开关，才会打印客户单
                ticketTypeMap.put(TicketTypeEnum.consumer, printNum);
            }
            if (smallTicketBean.isProductStatus()) {
                //紧凑式打印厨房单
                ticketTypeMap.put(TicketTypeEnum.product, printNum);
            }
            if (smallTicketBean.isCheckProductStatus()) {
                //标准式打印厨房单
                ticketTypeMap.put(TicketTypeEnum.productCheck, printNum);
            }
            if (smallTicketBean.isVoucherStatus()) {
                //湄外卖订货单
                ticketTypeMap.put(TicketTypeEnum.productMacauFood, printNum);
            }
            if (smallTicketBean.isOrderVoucherStatus()) {
                //湄外卖结账单
                ticketTypeMap.put(TicketTypeEnum.order, printNum);
            }

            if (smallTicketBean.isBillStatus()) {
                //账单，默认打印一张
                ticketTypeMap.put(TicketTypeEnum.bill, printNum);
            }
            YoCloudPosTicket ticket = new YoCloudPosTicket(orderBean,smallTicketBean.getPrintLanguage(), PrinterEnum.android,
                    smallTicketBean.getSizeEnum(), ticketTypeMap);
            ticket.setSunmi(true);
            HashMap<TicketTypeEnum, String> printDatas = ticket.toData();
            // HashMap key order is not fixed, so the order in which the different ticket kinds
            // come out of the printer is not guaranteed. The flag becomes true once any kind has
            // been sent.
            for (TicketTypeEnum typeEnum : ticketTypeMap.keySet()) {
                String dataPrintf = printDatas.get(typeEnum);
                sendDataPrintf(dataPrintf);
                printFlaf = true;
            }
        }
        return printFlaf;
    }
    /**
     * Splits the text on CRLF and skips empty lines. Each remaining line is converted to bytes and
     * sent on its own.
     */
    private void sendDataPrintf(String dataPrintf) throws Exception{
        // The reconnect check runs before the null check, so even a null text can trigger
        // reconnect attempts.
        reConnect();
        if(dataPrintf==null) return;
        String[] ticket = dataPrintf.split("\r\n");
        byte[] bu = null;
        for (String lineData : ticket) {
            if(ValidateUtil.validateEmpty(lineData)){
                continue;
            }
            // Lines starting with "0x" are sent as raw bytes parsed from hex. replace removes
            // every "0x" in the line, not only the leading one, so "0x1B0x40" is parsed as "1B40".
            if (lineData.startsWith("0x")) {
                bu = PrintUtils.hexStringToBytes(lineData.replace("0x", ""));
            } else{
                String printText = lineData+"\n";
                // A text line gets a trailing newline and is encoded as GBK. An encoding failure
                // throws out of this method.
                bu = printText.getBytes("GBK");
            }
            // Lines whose conversion gives no bytes are skipped, not sent.
            if (bu == null || bu.length <= 0) continue;
            AidlUtil.getInstance().sendRawData(bu);
        }
        // Waits 100 ms after each whole ticket, before control returns to send the next one.
        Thread.sleep(100);
    }
    /**
     * 重新连接商米打印服务
     * @throws InterruptedException
     */
    private void reConnect() throws InterruptedException {
        boolean conncet = AidlUtil.getInstance().isConnect();
        int i = 0;
        while (!conncet && i < reCount) {
            i++;
            AidlUtil.getInstance().connectPrinterService(BaseActivity.context);
            Thread.sleep(1500);
            conncet = AidlUtil.getInstance().isConnect();
        }
    }

    /**
     * Formats the current time using the shared yyyy-MM-dd HH:mm:ss pattern.
     */
    public static String dateFormatStr(){
        Date date = new Date();
        return sdf.format(date);
    }
}
