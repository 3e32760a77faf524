/*
 * Shows small long-press popups over list or grid items: move up/down and delete controls,
 * delete-only overlays, and a full-size image preview. Each show method inflates a fresh layout,
 * stores the new window in the single shared mPopupWindow and publishes its buttons in static
 * fields. Callers are expected to call a show method first and then attach click listeners to the
 * matching static button. Because every call overwrites the shared window, dismiss closes only the
 * most recently shown popup. All inflation uses BaseActivity.context, which must be set before any
 * of these methods run.
 */
package com.zalvonor.management.utils;

import com.zalvonor.utils.ImageOptionsUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.zalvonor.common.CommonApplication;
import com.zalvonor.common.wsbean.info.YoShopProdImgInfo;
import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;

/**
 * 商品预览
 * 长按选中预览
 */
public class PreviewUtil {

    /**
     * Only the popup created most recently is held here; earlier popups are no longer reachable
     * through it.
     */
    private static PopupWindow mPopupWindow;
    /**
     * These fields point into whichever layout was inflated last. btn_delItems and btn_delPic both
     * come from R.id.btn_del, but from different layouts.
     */
    public static Button btn_delItems;
    public static LinearLayout ll_moveDown;
    public static LinearLayout ll_up;
    public static Button btn_delPic;
    public static Button btn_delete;
    public static Button btn_de;

    public static void operateItems(View view, int positon, int imgList) {
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(BaseActivity.context).inflate(R.layout.longclick_prodrelase, null);
        mPopupWindow = new PopupWindow(BaseActivity.context);
        // An empty drawable gives the window a non-null background, which PopupWindow uses to
        // handle outside touches and the back key.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setContentView(relativeLayout);
        mPopupWindow.setWidth(view.getWidth());
        mPopupWindow.setHeight(view.getHeight());
        // mutate() separates this background's state from other users of the same drawable before
        // its alpha is set to 100 of 255, so only this overlay turns translucent.
        relativeLayout.getBackground().mutate().setAlpha(100);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        // Shifting the drop-down up by the anchor's height makes the popup sit directly over the
        // anchor, which matches its size.
        mPopupWindow.showAsDropDown(view, 0, -view.getHeight());
        btn_delItems = (Button) relativeLayout.findViewById(R.id.btn_del);
        ll_moveDown = (LinearLayout) relativeLayout.findViewById(R.id.ll_moveDown);
        ll_up = (LinearLayout) relativeLayout.findViewById(R.id.ll_up);
        // The first item cannot move up and the last cannot move down. A one-item list (imgList 1,
        // positon 0) hides both controls. INVISIBLE keeps their space in the layout.
        if (positon == 0) {
            ll_up.setVisibility(View.INVISIBLE);
        }
        if (positon == imgList - 1) {
            ll_moveDown.setVisibility(View.INVISIBLE);
        }
    }

    public static void preview(ViewGroup viewGroup, YoShopProdImgInfo yoShopProdImgInfo) {
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(BaseActivity.context).inflate(R.layout.longclick_prodrelase_gridview, null);
        mPopupWindow = new PopupWindow(BaseActivity.context);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setContentView(relativeLayout);
        mPopupWindow.setWidth(viewGroup.getWidth());
        mPopupWindow.setHeight(viewGroup.getHeight());
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.showAtLocation(viewGroup, Gravity.CENTER, 0, 0);

        ImageView iv_disPlay = (ImageView) relativeLayout.findViewById(R.id.iv_disPlay);
        // A non-empty URL takes priority and loads asynchronously. Otherwise the raw bytes are
        // decoded in place. With neither, the view keeps its layout default.
        if (yoShopProdImgInfo.getImgUrl() != null && !"".equals(yoShopProdImgInfo.getImgUrl())) {
            CommonApplication.getInstance().getImageLoader().displayImage(yoShopProdImgInfo.getImgUrl(), iv_disPlay, ImageOptionsUtil.getDefaultImageOptions());
        } else {
            if (yoShopProdImgInfo.getImgUrlByte() != null) {
                // decodeByteArray returns null for bytes it cannot decode, which leaves the image
                // view empty.
                Bitmap bit = BitmapFactory.decodeByteArray(yoShopProdImgInfo.getImgUrlByte(), 0, yoShopProdImgInfo.getImgUrlByte().length);
                iv_disPlay.setImageBitmap(bit);
            }
        }
        btn_delPic = (Button) relativeLayout.findViewById(R.id.btn_del);
    }

    /**
     * 删除数据
     *
     * @param view
     */
    public static void delItems(View view) {
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(BaseActivity.context).inflate(R.layout.longclick_freight_del, null);
        mPopupWindow = new PopupWindow(BaseActivity.context);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setContentView(relativeLayout);
        mPopupWindow.setWidth(view.getWidth());
        mPopupWindow.setHeight(view.getHeight());
        relativeLayout.getBackground().mutate().setAlpha(100);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.showAsDropDown(view, 0, -view.getHeight());
        btn_delete = (Button) relativeLayout.findViewById(R.id.btn_del);
    }

    public static void delItem(View view) {
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(BaseActivity.context).inflate(R.layout.longclick_del, null);
        mPopupWindow = new PopupWindow(BaseActivity.context);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setContentView(relativeLayout);
        mPopupWindow.setWidth(view.getWidth());
        mPopupWindow.setHeight(view.getHeight());
        relativeLayout.getBackground().mutate().setAlpha(100);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.showAsDropDown(view, 0, -view.getHeight());
        btn_de = (Button) relativeLayout.findViewById(R.id.btn_de);
    }

    public static void dismiss() {
        // This call is harmless when no popup was ever shown or the last one was already closed.
        if (mPopupWindow == null) {
            return;
        }
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
}
