/*
 * Converts cloud printer records into local NetWorkPrinterBean rows and writes them to the printer
 * database. saveLstToDb walks a list through saveToDb, which maps each record with
 * toNetWorkPrinterBean and stores it through savePrinter, so every save path ends in the same
 * createOrUpdate call.
 */
package com.zalvonor.management.business;

import cn.jesse.nativelogger.NLogger;

import com.zalvonor.common.localstore.db.NetWorkPrinterDB;
import com.zalvonor.common.localstore.localbean.NetWorkPrinterBean;
import com.zalvonor.common.wsbean.info.CloudPrinterInfo;

import java.util.List;

/**
 * 网络打印机的业务逻辑处理类
 */

public class NetWorkPrinterBusiness {
    private static NetWorkPrinterBusiness netWorkPrinterBusiness = new NetWorkPrinterBusiness();

    /**
     * Shared database helper that savePrinter uses for all writes.
     */
    private NetWorkPrinterDB netWorkPrinterDB = NetWorkPrinterDB.shareInstance();

    public static NetWorkPrinterBusiness shareInstance() {
        return netWorkPrinterBusiness;
    }

    /**
     * Copies, one by one, the key id, the address, port, model, type, scn and name fields, and six
     * status flags. Any bean field not set here keeps its default, and the returned bean is never
     * null.
     */
    public NetWorkPrinterBean toNetWorkPrinterBean(CloudPrinterInfo cloudPrinterInfo) {
        NetWorkPrinterBean netWorkPrinterBean = new NetWorkPrinterBean();
        netWorkPrinterBean.setKeyId(cloudPrinterInfo.getKeyId());
        netWorkPrinterBean.setPrinterIp(cloudPrinterInfo.getPrinterIp());
        netWorkPrinterBean.setPrinterModel(cloudPrinterInfo.getPrinterModel());
        netWorkPrinterBean.setPrinterScn(cloudPrinterInfo.getPrinterScn());
        netWorkPrinterBean.setPrintName(cloudPrinterInfo.getPrintName());
        netWorkPrinterBean.setPrintPort(cloudPrinterInfo.getPrintPort());
        netWorkPrinterBean.setPrinterType(cloudPrinterInfo.getPrinterType());
        netWorkPrinterBean.setBookingStatus(cloudPrinterInfo.isBookingStatus());
        netWorkPrinterBean.setCheckProductStatus(cloudPrinterInfo.isCheckProductStatus());
        netWorkPrinterBean.setCustomerStatus(cloudPrinterInfo.isCustomerStatus());
        netWorkPrinterBean.setOrderVoucherStatus(cloudPrinterInfo.isOrderVoucherStatus());
        netWorkPrinterBean.setProduceStatus(cloudPrinterInfo.isProduceStatus());
        netWorkPrinterBean.setVoucherStatus(cloudPrinterInfo.isVoucherStatus());
        NLogger.i("toNetWorkPrinterBean", "=======Success=====");
        return netWorkPrinterBean;
    }

    /**
     * 保存到数据库
     * @param printerInfos
     */
    public void saveLstToDb(List<CloudPrinterInfo> printerInfos) {
        // Logs the count before saving. Each record is written on its own, so if one save throws,
        // the printers before it are already stored.
        NLogger.i("======saveLstToDb=====" + printerInfos.size());
        for (CloudPrinterInfo cloudPrinterInfo : printerInfos) {
            NLogger.i("======getPrinterModel=====" + cloudPrinterInfo.getPrinterType());
            saveToDb(cloudPrinterInfo);
        }
    }

    /**
     * 保存到数据库
     * @param printerInfo
     */
    public void saveToDb(CloudPrinterInfo printerInfo) {
        savePrinter(toNetWorkPrinterBean(printerInfo));
    }

    /**
     * 存储打印机到本地数据库
     * @param netWorkPrinterBean
     */
    public void savePrinter(NetWorkPrinterBean netWorkPrinterBean) {
        // Null beans are skipped; toNetWorkPrinterBean never returns null, so this guard matters
        // only for direct callers.
        if(netWorkPrinterBean != null){
            netWorkPrinterDB.createOrUpdate(netWorkPrinterBean);
        }
    }
}
