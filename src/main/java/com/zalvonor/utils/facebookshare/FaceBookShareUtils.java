/*
 * Builds a fixed share payload and passes it to the shared provider, which opens the share screen.
 * It then registers a callback that forwards the provider's success, failure or cancel result to
 * the caller's listener. Each handler unregisters itself before forwarding, so one share result
 * reaches the listener at most once.
 */
package com.zalvonor.utils.facebookshare;

import android.os.Build;

public class FaceBookShareUtils {
	
	public static void share(IShareCallback iback) {
		ShareBean bean = new ShareBean();
		bean.url = "https://www.share.example";
		bean.title = "ShareApp";
		// Below API 14 nothing is shared and the caller's callback is never invoked.
		if(Build.VERSION.SDK_INT >= 14){
			shareToFB(bean,iback);
		}		
	}
	
	public static void shareToFB(ShareBean bean,final IShareCallback shareCallback){
		final ShareFBProvider provider = ShareFBProvider.getInstance();
		provider.shareTo(bean);
		provider.registerCallback(new ShareFBProvider.IFBShareCallback() {
			@Override
			public void shareFBSuccess() {
				provider.unregisterCallback();
				// A null listener is allowed; the result is then dropped after unregistering.
				if(shareCallback!=null){
					shareCallback.onShareSuccess("SOURCE_FACEBOOK");
				}
			}
			
			@Override
			public void shareFBFail() {
				provider.unregisterCallback();
				if(shareCallback!=null){
					shareCallback.onShareFail();
				}
			}
			
			@Override
			public void shareFBCancel() {
				provider.unregisterCallback();
				if(shareCallback!=null){
					shareCallback.onShareCancel();
				}
			}
		});
	}
	
	public interface IShareCallback {
		public void onShareSuccess(String shareSource);
		public void onShareFail();
		public void onShareCancel();
	}

}
