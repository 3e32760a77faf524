/*
 * Fetches page 1 of a group's products and, when that page is non-empty, hands off to
 * GetAllNextPageProdRunner for the remaining pages. ProduceCache.GetProdDataJobRunerRunning is set
 * to 1 in the constructor, so waiters such as PreGetProdDataRunner see it before the task runs. It
 * drops to 0 on an empty first page, a network error, a null search or an exception; otherwise the
 * paging runner clears it when paging ends. Pages for the ALL group or an empty or null code go
 * into the shared all-products list.
 */
package com.zalvonor.thread;

import com.zalvonor.baselibrary.network.ErrorListener;
import com.zalvonor.baselibrary.network.NetWorkError;
import com.zalvonor.baselibrary.network.SuccessListener;
import com.zalvonor.business.ProductBusiness;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.common.wsbean.search.CasherProdSearchInfo;
import com.zalvonor.localcache.ProduceCache;
import com.zalvonor.utils.ThreadManager;

import java.util.List;

public class GetProdDataJobRuner implements Runnable {

	private CasherProdSearchInfo searchInfo;

	public GetProdDataJobRuner(CasherProdSearchInfo searchInfo) {
		// Merely constructing this object raises the flag, even if the task is never executed.
		ProduceCache.getInstance().GetProdDataJobRunerRunning = 1;
		this.searchInfo = searchInfo;
	}

	@Override
	public void run() {
		try {
			if (searchInfo != null) {
				// Resets the paging flag and forces a list query of page 1 with no detail and an
				// empty booth key; later pages mutate this same object.
				ProduceCache.getInstance().PreGetNextProdDataRunnerRunning = 0;
				searchInfo.setDetail(false);
				searchInfo.setBoothKeyid("".intern());
				searchInfo.setReqPage("1".intern());

				ProductBusiness.shareInstance().getProducts(searchInfo, true, true,
						new SuccessListener<List<YoShopProduceInfo>>() {
							@Override
							public void onSuccess(List<YoShopProduceInfo> result) {
								if (result != null && result.size() > 0) {

									// The code is not trimmed here, so a blank code such as "  "
									// is not treated as ALL.
									if ("ALL".intern().equals(searchInfo.getGrpCode())
											|| "".intern().equals(searchInfo.getGrpCode())
											|| searchInfo.getGrpCode() == null) {
										ProduceCache.getInstance().addToAllLst(result);

									}

									getNextPageProd();

								} else {
									ProduceCache.getInstance().GetProdDataJobRunerRunning = 0;
								}
							}
						}, new ErrorListener() {
							@Override
							public void onError(NetWorkError error) {
								ProduceCache.getInstance().GetProdDataJobRunerRunning = 0;
							}
						});

			} else {
				ProduceCache.getInstance().GetProdDataJobRunerRunning = 0;

			}

		} catch (RuntimeException e) {
			ProduceCache.getInstance().GetProdDataJobRunerRunning = 0;
		} catch (Exception e) {
			ProduceCache.getInstance().GetProdDataJobRunerRunning = 0;
		}
	}

	private void getNextPageProd() {

		try {
			// The job flag stays 1 until this paging runner finishes or fails.
			GetAllNextPageProdRunner runner = new GetAllNextPageProdRunner(searchInfo);
			ThreadManager.getThreadPool().execute(runner);

		} catch (RuntimeException e) {
			ProduceCache.getInstance().GetProdDataJobRunerRunning = 0;

		} catch (Exception e) {
			ProduceCache.getInstance().GetProdDataJobRunerRunning = 0;

		}

	}
}
