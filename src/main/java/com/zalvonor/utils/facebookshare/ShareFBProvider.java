/*
 * Keeps one lazily created provider that launches the share screen with the bean and holds a
 * single result callback. handleShareResult maps a result code onto that callback; if none is
 * registered, the result is dropped.
 */
package com.zalvonor.utils.facebookshare;

import android.content.Intent;
import android.os.Bundle;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.ui.FaceBookShareActivity;

public class ShareFBProvider {
	
	private static ShareFBProvider mProvider = null;

	/**
	 * Only one callback is held at a time; registering replaces any earlier one.
	 */
	private IFBShareCallback mCallBack;
	public static final int SHARE_OK = 0;
	public static final int SHARE_CANCEL = 1;
	
	public interface IFBShareCallback {
		public void shareFBSuccess();
		public void shareFBFail();
		public void shareFBCancel();
	}
	
	public static ShareFBProvider getInstance(){
		if(mProvider == null){
			mProvider = new ShareFBProvider();
		}
		return mProvider;
	}
	
	public void shareTo(ShareBean bean){
		// Starts the screen from the static context held by BaseActivity, not from a
		// caller-supplied context.
		Intent intent = new Intent(BaseActivity.context, FaceBookShareActivity.class);
		Bundle bundle = new Bundle();
		// The bean travels as a serializable extra under the key "bean".
		bundle.putSerializable("bean", bean);
		intent.putExtras(bundle);
		BaseActivity.context.startActivity(intent);
	}
	
	public void registerCallback(IFBShareCallback iback){
		mCallBack = iback;
	}
	
	public void unregisterCallback(){
		mCallBack = null;
	}
	
	public void handleShareResult(int result){
		switch (result) {
		case SHARE_OK:
			if(mCallBack != null){
				mCallBack.shareFBSuccess();
			}
			break;
			
		case SHARE_CANCEL:
			if(mCallBack != null){
				mCallBack.shareFBCancel();
			}
			break;
			// Any code other than SHARE_OK or SHARE_CANCEL, such as 2 or -1, is reported as a
			// failure.
			default:
				if(mCallBack != null){
					mCallBack.shareFBFail();
				}
				break;
		}
	}

}
