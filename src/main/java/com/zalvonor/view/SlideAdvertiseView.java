/*
 * Displays a paged banner of images loaded from URLs, with a row of dots and an optional
 * ten-second auto-advance. showUrlImageArray copies the URLs and calls initUI, which builds one
 * ImageView and one dot per URL and attaches the adapter and page listener. When auto-sliding more
 * than one image, the adapter reports a near-endless count and folds each position onto an image
 * by modulo. A Timer posts to handler to advance the page, and each image's touch listener treats
 * short taps as clicks that open the ad link, report the click and may open a full-screen gallery.
 */
package com.zalvonor.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.business.AdvertiseBusiness;
import com.zalvonor.common.wsbean.info.AdvertisingInfo;
import com.zalvonor.common.wsbean.info.MessageEvent;
import com.zalvonor.ui.SlideMenuImageActivity;
import com.zalvonor.ui.WebViewActivity;
import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class SlideAdvertiseView extends FrameLayout {

	private ViewPager viewPager;
	/**
	 * Starts empty so the adapter and initUI see a zero length rather than null before any URLs
	 * arrive.
	 */
	private String[] imgUrlArray = new String[] {};
	private ImageView[] mImageViews;
	private ImageView[] mImageTips;
	private Context mContext;

	/**
	 * Last selected pager position; in endless mode it can grow far past the image count.
	 */
	private int currentItem = 0;

	private Timer timer;
	private boolean isAutoSlide;
	/**
	 * True gives FIT_XY and false CENTER_CROP; it is read only when initUI builds the views.
	 */
	private boolean showOriginal = true;
	/**
	 * Indexed by the same position as imgUrlArray, so the list must follow the URL order.
	 */
	private List<AdvertisingInfo> adInfos;
	private boolean showFullScreen;

	public int getCurrentItem() {
		return currentItem;
	}

	public SlideAdvertiseView(Context context) {
		this(context, null);
		this.mContext = context;
	}

	public SlideAdvertiseView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		this.mContext = context;
	}

	public SlideAdvertiseView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.mContext = context;
	}


	/**
	 * The timer thread only posts here, so currentItem is bumped and setCurrentItem runs on the
	 * thread that created this view.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			currentItem++;
			viewPager.setCurrentItem(currentItem);
		}
	};

	/**
	 * Creates at most one Timer, and while timer is non-null further calls do nothing, so
	 * destroyTimer must clear it before a restart. The first tick comes after ten seconds, then
	 * one every ten seconds.
	 */
	private void autoStartPlay() {
		if (null == timer) {
			timer = new Timer();
			timer.schedule(new TimerTask() {

				@Override
				public void run() {
					handler.obtainMessage().sendToTarget();
				}
			}, 10 * 1000, 10 * 1000);
		}
	}

	private void initUI(Context context) {
		if ((imgUrlArray == null) || (imgUrlArray.length == 0)) {
			return;
		}
		removeAllViews();
		LayoutInflater.from(context).inflate(R.layout.layout_slideshow, this,
				true);
		LinearLayout pointLayout = (LinearLayout) findViewById(R.id.dotLayout);
		pointLayout.removeAllViews();
		mImageTips = new ImageView[imgUrlArray.length];
		mImageViews = new ImageView[imgUrlArray.length];
		for (int i = 0; i < imgUrlArray.length; i++) {
			ImageView imageView = new ImageView(context);
			if(showOriginal) {
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			}else{
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			}
			ImageLoader.getInstance().displayImage(imgUrlArray[i], imageView);
			mImageViews[i] = imageView;
			ImageView imageTip = new ImageView(context);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					getResources().getDimensionPixelSize(R.dimen.dp_10),
					getResources().getDimensionPixelSize(R.dimen.dp_10));
			layoutParams.leftMargin = 4;
			layoutParams.rightMargin = 4;
			// With a single image the dot is still added to the row but gets no background and is
			// not stored, leaving that slot of mImageTips null.
			if (imgUrlArray.length > 1) {
				mImageTips[i] = imageTip;
				if (i == 0) {
					mImageTips[i]
							.setBackgroundResource(R.drawable.point_press_green);
				} else {
					mImageTips[i].setBackgroundResource(R.drawable.point_nopress);
				}
			}
			pointLayout.addView(imageTip, layoutParams);
		}
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		viewPager.setFocusable(true);
		viewPager.setAdapter(new MyPagerAdapter());
		viewPager.addOnPageChangeListener(new MyPageChangeListener());
		// A single image never starts the timer, which matches the adapter count of 1.
		if (isAutoSlide && imgUrlArray.length > 1) {
			autoStartPlay();
		}
	}

	public void showUrlImageArray(List<String> imgUrlList,
			final boolean isAutoSlide) {
		// A null or empty list leaves the previous images and the auto-slide setting in place.
		if ((imgUrlList != null) && (imgUrlList.size() > 0)) {
			try {
				imgUrlArray = imgUrlList.toArray(new String[imgUrlList.size()]);
			} catch (Exception e) {
				e.printStackTrace();
			}
			this.isAutoSlide = isAutoSlide;
			initUI(mContext);
		}
	}

	/**
	 * position is the already reduced image index, so it addresses adInfos and the URL array
	 * directly.
	 */
	public void onTouchViewPager(View view,final int position){
		view.setOnTouchListener(new OnTouchListener() {
			private int downX;
			private long downTime;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:

					// Drops queued page advances while the finger is down. The timer itself keeps
					// running and posting.
					handler.removeCallbacksAndMessages(null);

					downX = (int) event.getX();
					downTime = System.currentTimeMillis();

					break;
				case MotionEvent.ACTION_MOVE:

					break;
				case MotionEvent.ACTION_UP:
					// Elapsed milliseconds and horizontal pixel distance since ACTION_DOWN; for
					// example a 200 ms touch drifting 12 px passes both limits below.
					long moveTime = System.currentTimeMillis() - downTime;
					float moveX = Math.abs(downX - event.getX());
					// a short tap with little horizontal movement counts as a click
					if (moveTime < 500 && moveX < 30) {
						if (adInfos != null && adInfos.size() > 0) {
							AdvertisingInfo info = adInfos
									.get(position);
							if (info.getLinkUrl() != null
									&& !"".equals(info.getLinkUrl())) {
								// Links starting with http or www open in WebViewActivity through
								// the webUrl extra, and links starting with pages launch a WeChat
								// mini program at that path. Any other non-empty link opens
								// nothing.
								if (info.getLinkUrl().startsWith("http")
										|| info.getLinkUrl().startsWith("www")) {
									Intent it = new Intent(BaseActivity.context,
											WebViewActivity.class);
									it.putExtra("webUrl",
											info.getLinkUrl());
									BaseActivity.context.startActivity(it);
								} else if(info.getLinkUrl().startsWith("pages")){
									IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
									WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
									req.userName = "YOUR_MINI_PROGRAM_ID";
									req.path = info.getLinkUrl();
									req.miniprogramType = 0;

									api.sendReq(req);
								}
							}
							// The click is reported for any matching ad, even one with an empty
							// link.
							AdvertiseBusiness.shareInstance().getClickadv(info.getAdvId());
						}
						if (showFullScreen) {
							List<String> pictureList = Arrays.asList(imgUrlArray);

							Intent it = new Intent(BaseActivity.context,
									SlideMenuImageActivity.class);
							it.putExtra("pictureList",
									(Serializable) pictureList);
							BaseActivity.context.startActivity(it);
						}
					}
					// Starts posting again only if the timer was cleared; an existing timer is
					// left as is.
					autoStartPlay();
					break;
				default:
					break;
				}
				return true;
			}
		});
	}
	private class MyPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int arg0) {
			// Keeps currentItem in step with manual swipes, so the next tick advances from the
			// page the user left.
			currentItem = arg0;

			for (int i = 0; i < mImageTips.length; i++) {

				// The dot index is the page modulo the image count; for example page 7 of three
				// images lights dot 1.
				if (i == arg0 % mImageTips.length) {
					mImageTips[i]
							.setBackgroundResource(R.drawable.point_press_green);
				} else {
					mImageTips[i].setBackgroundResource(R.drawable.point_nopress);
				}
			}
			// EventBus subscribers learn of each page change through this tag.
			EventBus.getDefault().post(new MessageEvent("slideadvertisepage"));
		}

	}

	private class MyPagerAdapter extends PagerAdapter {



		@Override
		public int getCount() {
			// Integer.MAX_VALUE pages let the pager keep advancing, and instantiateItem folds each
			// position onto a real image.
			if (isAutoSlide) {
				if(imgUrlArray.length >1) {
					return Integer.MAX_VALUE;
				}else{
					return 1;
				}
			}
			return imgUrlArray.length;
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}


		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			// Reuses the one cached view for each image; with three images, positions 4 and 7 both
			// get mImageViews[1]. It is first taken out of the container, since a view can have
			// only one parent.
			int newPosition = position % mImageViews.length;
			ImageView imageView = mImageViews[newPosition];
			if (container != null) {
				container.removeView(imageView);
			}
			container.addView(imageView);
			onTouchViewPager(imageView,newPosition);
			return imageView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
		}
	}

	public void setShowFullScreen(boolean showFullScreen) {
		this.showFullScreen = showFullScreen;
	}

	public void setShowOriginal(boolean showOriginal) {
		this.showOriginal = showOriginal;
	}

	public void setAdInfos(List<AdvertisingInfo> adInfos) {
		this.adInfos = adInfos;
	}

	/**
	 * Cancels pending ticks and clears timer so that autoStartPlay can create a new one.
	 */
	public void destroyTimer(){
		try {
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
		}catch(Exception e){
		}
	}
}
