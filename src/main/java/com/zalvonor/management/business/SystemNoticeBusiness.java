/*
 * Keeps a local database table of notice records, one per keyid, in step with notice lists fetched
 * elsewhere, and answers which notices are read or unread. All storage goes through the shared
 * notice DB singleton. The sync and query methods reach it through the static singleton field,
 * which is the same instance as this.
 */
package com.zalvonor.management.business;

import com.zalvonor.common.localstore.db.YoPointNoticeDB;
import com.zalvonor.common.localstore.localbean.YoPointNoticeBean;
import com.zalvonor.common.wsbean.info.YoPointNoticeInfo;

import java.util.ArrayList;
import java.util.List;

public class SystemNoticeBusiness {

    private static SystemNoticeBusiness systemNoticeBusiness = new SystemNoticeBusiness();

    private YoPointNoticeDB yoPointNoticeDB;

    public static SystemNoticeBusiness shareInstance() {
        return systemNoticeBusiness;
    }

    private SystemNoticeBusiness() {
        yoPointNoticeDB = YoPointNoticeDB.shareInstance();
    }


    public void saveOrUpdate(YoPointNoticeBean yoPointNoticeBean) {
        yoPointNoticeDB.createOrupdate(yoPointNoticeBean);
    }

    /**
     * Null or empty lists are ignored; otherwise each bean is written with its own createOrupdate
     * call.
     */
    public void saveOrUpdate(List<YoPointNoticeBean> yoPointNoticeBeans) {
        if (yoPointNoticeBeans != null && yoPointNoticeBeans.size() > 0) {
            for (YoPointNoticeBean yoPointNoticeBean : yoPointNoticeBeans) {
                saveOrUpdate(yoPointNoticeBean);
            }
        }
    }

    /**
     * Builds each bean from only the keyid of the incoming notice, so no other notice fields reach
     * the local table.
     */
    public void saveSystemNotices(List<YoPointNoticeInfo> systemNotices) {
        if (systemNotices != null && systemNotices.size() > 0) {
            for (YoPointNoticeInfo yoPointNoticeInfo : systemNotices) {
                YoPointNoticeBean yoPointNoticeBean = new YoPointNoticeBean(yoPointNoticeInfo.getKeyid());
                saveOrUpdate(yoPointNoticeBean);
            }
        }
    }

    public YoPointNoticeBean getSystemNotice(String keyid) {
        return yoPointNoticeDB.getSystemNotice(keyid);
    }

    public List<YoPointNoticeBean> getDataAll() {
        return yoPointNoticeDB.getDataAll();
    }

    public void deleteBeans(List<YoPointNoticeBean> yoPointNoticeBeans) {
        yoPointNoticeDB.deleteAll(yoPointNoticeBeans);
    }

    public void deleteAll() {
        yoPointNoticeDB.deleteAll();
    }

    /**
     * Two-way sync by keyid. Local beans whose keyid is absent from the incoming list are deleted,
     * and incoming keyids absent locally get a fresh bean. Matching beans are left untouched, so
     * their stored read flag survives. Example: local A and B with incoming B and C deletes A,
     * keeps B and adds C. The incoming list must not be null, since it is iterated directly.
     */
    public void updateSystemNoticeCacheData(List<YoPointNoticeInfo> yoPointNotices) {
        List<YoPointNoticeBean> results = systemNoticeBusiness.getDataAll();
        List<YoPointNoticeBean> deleteList = new ArrayList<>();
        if (results != null && results.size() > 0) {
            for (YoPointNoticeBean yoPointNoticeBean : results) {
                boolean isThere = false;
                for (YoPointNoticeInfo yoPointNotice : yoPointNotices) {
                    if (yoPointNoticeBean.getKeyid().equals(yoPointNotice.getKeyid())) {
                        isThere = true;
                        break;
                    }
                }
                if (!isThere) {
                    deleteList.add(yoPointNoticeBean);
                }
            }
            if (deleteList.size() > 0) {
                systemNoticeBusiness.deleteBeans(deleteList);
            }
        }
        for (YoPointNoticeInfo yoPointNotice : yoPointNotices) {
            boolean isThere = false;
            // Compares against the snapshot read before deletion; that does no harm, because a
            // deleted bean never matches an incoming keyid.
            for (YoPointNoticeBean yoPointNoticeBean : results) {
                if (yoPointNotice.getKeyid().equals(yoPointNoticeBean.getKeyid())) {
                    isThere = true;
                    break;
                }
            }
            if (!isThere) {
                YoPointNoticeBean yoPointNoticeBean = new YoPointNoticeBean(yoPointNotice.getKeyid());
                systemNoticeBusiness.saveOrUpdate(yoPointNoticeBean);
            }
        }
    }

    /**
     * Collects the keyids of beans whose read flag is set, in the order getDataAll returns them,
     * and gives an empty list when none are read.
     */
    public List<String> getReadNotice() {
        List<String> result = new ArrayList<>();
        List<YoPointNoticeBean> results = systemNoticeBusiness.getDataAll();
        for (YoPointNoticeBean yoPointNoticeBean : results) {
            if (yoPointNoticeBean.isReadMsg()) {
                result.add(yoPointNoticeBean.getKeyid());
            }
        }
        return result;
    }

    /**
     * Stops at the first unread bean and returns false for an empty table.
     */
    public boolean isThereUnreadNotice() {
        List<YoPointNoticeBean> results = systemNoticeBusiness.getDataAll();
        for (YoPointNoticeBean yoPointNoticeBean : results) {
            if (!yoPointNoticeBean.isReadMsg()) {
                return true;
            }
        }
        return false;
    }
}
