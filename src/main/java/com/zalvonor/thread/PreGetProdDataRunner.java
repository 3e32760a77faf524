/*
 * Prefetches products for each group in the list except priorGrp, one group at a time. It waits
 * for any running GetProdDataJobRuner, then for each group starts one with the merchant code and
 * group code and polls GetProdDataJobRunerRunning until it leaves 1. When done, or on an
 * exception, the flag is set to -1.
 */
package com.zalvonor.thread;

import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.wsbean.info.YoShopProdGroupInfo;
import com.zalvonor.common.wsbean.search.CasherProdSearchInfo;
import com.zalvonor.localcache.ProduceCache;
import com.zalvonor.utils.ThreadManager;

import java.util.List;

public class PreGetProdDataRunner implements Runnable {

	private List<YoShopProdGroupInfo> groups;
	private String priorGrp;

	public PreGetProdDataRunner(List<YoShopProdGroupInfo> groups, String priorGrp) {
		this.groups = groups;
		this.priorGrp = priorGrp;
	}

	@Override
	public void run() {
		try {
			ProduceCache.getInstance().dialog = true;

			String merchantCode = CommonApplication.getInstance().getManagementMerchantInfo().getMerchantCode();
			long threadCreateTime = System.currentTimeMillis();

			if (!(groups == null || groups.size() < 1)) {

				while (ProduceCache.getInstance().GetProdDataJobRunerRunning == 1) {

					Thread.sleep(3000l);
				}

				for (YoShopProdGroupInfo grp : groups) {
					// priorGrp is trimmed but the group code is not; a null priorGrp means every
					// group is fetched.
					if (priorGrp == null || !priorGrp.trim().equals(grp.getGrpCode())) {
						CasherProdSearchInfo searchInfo = new CasherProdSearchInfo();
						searchInfo.setMemberCode(merchantCode);
						searchInfo.setGrpCode(grp.getGrpCode());
						GetProdDataJobRuner runer = new GetProdDataJobRuner(searchInfo);
						ThreadManager.getThreadPool().execute(runer);

						while (ProduceCache.getInstance().GetProdDataJobRunerRunning == 1) {
							Thread.sleep(1500l);
						}
					}
				}

				Thread.sleep(5000l);
			}
			// -1 is set even when the group list was null or empty.
			ProduceCache.getInstance().GetProdDataJobRunerRunning = -1;

			threadCreateTime = System.currentTimeMillis();

		} catch (Exception e) {
			ProduceCache.getInstance().GetProdDataJobRunerRunning = -1;

			e.printStackTrace();
		}
	}

}
