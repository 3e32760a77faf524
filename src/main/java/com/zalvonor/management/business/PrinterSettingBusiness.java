/*
 * Reads and writes the printer setting for the small ticket printer type through the shared
 * printer setting store. initPrinterSetting returns the stored setting, or builds a default one,
 * saves it and returns it when nothing is stored, so later reads through
 * getSmallTicketPrinterSetting find that saved default.
 */
package com.zalvonor.management.business;

import com.zalvonor.common.localstore.paramer.LocalParamers;
import com.zalvonor.management.localstore.db.PrinterSettingDB;
import com.zalvonor.common.localstore.localbean.PrinterSettingBean;
import com.zalvonor.management.print.PrinterType;

public class PrinterSettingBusiness {

    /**
     * Created eagerly; the constructor is private, so shareInstance is the only way to get the
     * instance.
     */
    private static PrinterSettingBusiness business = new PrinterSettingBusiness();

    private PrinterSettingDB printerSettingDB;

    private PrinterSettingBusiness() {
        printerSettingDB = PrinterSettingDB.shareInstance();
    }

    public static PrinterSettingBusiness shareInstance() {
        return business;
    }

    /**
     * A null bean is ignored without error instead of being passed to the store.
     */
    public void savePrinterSetting(PrinterSettingBean printerSettingBean) {
        if (printerSettingBean != null) {
            printerSettingDB.savePrinterSetting(printerSettingBean);
        }
    }

    /**
     * 获取对应类型的打印设置
     */
    public PrinterSettingBean getSmallTicketPrinterSetting() {
        // The lookup uses only the small ticket printer type id; initPrinterSetting treats a null
        // result as meaning no setting is stored.
        String printerType = PrinterType.SmallTicketPrinter.getId();
        return printerSettingDB.findPrinterByPrinterType(printerType);
    }

    /**
     * 初始化默认的打印设置
     */
    public PrinterSettingBean initPrinterSetting() {
        PrinterSettingBean printerSettingBean;

        printerSettingBean = getSmallTicketPrinterSetting();
        if (printerSettingBean == null) {
            // Default values: print type "58", language "zh-CN", and every status flag true except
            // product status. Merchant code and creator come from the current login parameters.
            printerSettingBean = new PrinterSettingBean();
            printerSettingBean.setPrinterType(PrinterType.SmallTicketPrinter.getId());
            printerSettingBean.setPrintType("58");
            printerSettingBean.setPrintLanguage("zh-CN");
            printerSettingBean.setCashierStatus(true);
            printerSettingBean.setCustomerStatus(true);
            printerSettingBean.setOrderVoucherStatus(true);
            printerSettingBean.setProductStatus(false);
            printerSettingBean.setVoucherStatus(true);
            printerSettingBean.setCheckProductStatus(true);
            printerSettingBean.setMerchantCode(LocalParamers.shareInstance().getMertCode());
            printerSettingBean.setCreateBy(LocalParamers.shareInstance().getMangerName());

            // Saving here means the next call finds this bean instead of building a second
            // default.
            savePrinterSetting(printerSettingBean);
        }

        return printerSettingBean;
    }
}
