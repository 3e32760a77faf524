/*
 * Converts server printer descriptions into local NetWorkPrinterBean rows, then stores, queries
 * and deletes them through NetWorkPrinterDB. Single and list saves convert each CloudPrinterInfo
 * and write it with createOrUpdate one at a time, while saveBatchPrinter hands an already built
 * bean list to the DB's save in one call. Lookups and deletes go straight to the DB, filtering by
 * the printer type string "5" or by key id.
 */
package com.zalvonor.business;

import com.zalvonor.common.localstore.db.NetWorkPrinterDB;
import com.zalvonor.common.localstore.localbean.NetWorkPrinterBean;
import com.zalvonor.common.wsbean.info.CloudPrinterInfo;
import com.zalvonor.baselibrary.util.ValidateUtil;

import java.util.List;

public class NetWorkPrinterBusiness {

    /**
     * Eagerly built instance returned by shareInstance.
     */
    private static NetWorkPrinterBusiness netWorkPrinterBusiness = new NetWorkPrinterBusiness();

    private NetWorkPrinterDB netWorkPrinterDB = NetWorkPrinterDB.shareInstance();

    public static NetWorkPrinterBusiness shareInstance() {
        return netWorkPrinterBusiness;
    }

    /**
     * Copies each field one to one into a new bean, so it never returns null; a null cloudPrint
     * fails on the first getter.
     */
    public NetWorkPrinterBean toNetWorkPrinterBean(CloudPrinterInfo cloudPrint) {
        NetWorkPrinterBean netWorkPrinterBean = new NetWorkPrinterBean();
        netWorkPrinterBean.setKeyId(cloudPrint.getKeyId());
        netWorkPrinterBean.setPrinterIp(cloudPrint.getPrinterIp());
        netWorkPrinterBean.setPrinterModel(cloudPrint.getPrinterModel());
        netWorkPrinterBean.setPrinterScn(cloudPrint.getPrinterScn());
        netWorkPrinterBean.setPrintName(cloudPrint.getPrintName());
        netWorkPrinterBean.setPrintPort(cloudPrint.getPrintPort());
        netWorkPrinterBean.setPrinterType(cloudPrint.getPrinterType());
        netWorkPrinterBean.setBookingStatus(cloudPrint.isBookingStatus());
        netWorkPrinterBean.setCheckProductStatus(cloudPrint.isCheckProductStatus());
        netWorkPrinterBean.setCustomerStatus(cloudPrint.isCustomerStatus());
        netWorkPrinterBean.setOrderVoucherStatus(cloudPrint.isOrderVoucherStatus());
        netWorkPrinterBean.setProduceStatus(cloudPrint.isProduceStatus());
        netWorkPrinterBean.setVoucherStatus(cloudPrint.isVoucherStatus());
        return netWorkPrinterBean;
    }

    public void saveLstToDb(List<CloudPrinterInfo> printerInfos) {
        // Each printer is converted and written separately through createOrUpdate, in list order.
        for(CloudPrinterInfo printerInfo :printerInfos){
            saveToDb(printerInfo);
        }
    }

    public void saveToDb(CloudPrinterInfo printerInfo) {
        savePrinter(toNetWorkPrinterBean(printerInfo));
    }

    public void savePrinter(NetWorkPrinterBean netWorkPrinterBean) {
        // The null check matters only for direct callers, since saveToDb always passes a newly
        // built bean.
        if(netWorkPrinterBean!=null){
            netWorkPrinterDB.createOrUpdate(netWorkPrinterBean);
        }
    }

    public void saveBatchPrinter(List<NetWorkPrinterBean> netWorkPrintList) {
        // A null or empty list skips the DB entirely; otherwise the whole list goes to save in one
        // call.
        if (netWorkPrintList != null && netWorkPrintList.size() > 0) {
            netWorkPrinterDB.save(netWorkPrintList);
        }
    }

    /**
     * 获取标签打印机
     */
    public List<NetWorkPrinterBean> getLabelPrinters() {
        return netWorkPrinterDB.findByPrinterType("5");
    }

    public void deleteLabelPrinter(String keyId){
        // The delete runs only when ValidateUtil.validateEmpty reports the key as not empty;
        // otherwise the call does nothing.
        if(!ValidateUtil.validateEmpty(keyId)){
            netWorkPrinterDB.deleteByKeyid(keyId);
        }
    }
}
