/*
 * Shows a titled image in a dialog that closes when its cancel text is tapped. The caller stores a
 * title and an image path with getPictureDialogData before the dialog is first shown. onCreate
 * then inflates the layout, applies the title and hands the path to the shared ImageLoader.
 */
package com.zalvonor.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvonor.utils.ImageOptionsUtil;
import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ShowPictureDialog extends Dialog {
	private TextView tv_title, tvCancle;
	private ImageView ivPic;
	private String title, imgPath;

	public ShowPictureDialog(Context context) {
		super(context);
	}

	public ShowPictureDialog(Context context, int theme) {
		super(context, theme);

	}

	/**
	 * Must run before the first show(), because onCreate reads both fields only then.
	 */
	public void getPictureDialogData(String title, String imgPath) {
		this.title = title;
		this.imgPath = imgPath;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dialog_showrewardpic);
		initView();
		showPic();

	}

	private void initView() {
		tv_title = (TextView) findViewById(R.id.tv_title);
		ivPic = (ImageView) findViewById(R.id.iv_pic);
		tvCancle = (TextView) findViewById(R.id.tv_cancle);
		tv_title.setText(title);
		tvCancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ShowPictureDialog.this.dismiss();
			}
		});
	}

	private void showPic() {
		// An empty path skips loading and leaves the image view as the layout draws it.
		if (!imgPath.equals("")) {
			ImageLoader.getInstance().displayImage(imgPath, ivPic,
					ImageOptionsUtil.getCardImageOptions());
		}
	}
}
