/*
 * Builds small popup menus that cover a list row, a full-size image preview, and delete
 * confirmations. Every show method inflates a layout, sizes a new PopupWindow from the anchor
 * view, shows it, and stores the new window in mPopupWindow. It then copies that method's buttons
 * and layouts into public static fields. Callers must call a show method first and then read those
 * fields to attach listeners. The fields are null before the first call, and a later call replaces
 * them.
 */
package com.zalvonor.utils;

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

import com.zalvonor.base.BaseActivity;
import com.zalvonor.common.wsbean.info.YoShopProdImgInfo;
import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 协助界面显示的功能方法
 */
public class PreviewUtil {
    /**
     * Holds only the most recently created popup. Each show method overwrites it, so dismiss() can
     * close only the latest one.
     */
    private static PopupWindow mPopupWindow;

    /**
     * Set by preview(); these refer to the views of the last preview popup.
     */
    public static Button btn_delPic;
    public static LinearLayout reback;

    /**
     * btn_delete is set by delItems(); btn_delItems is set by operateItems().
     */
    public static Button btn_delete;
    public static Button btn_delItems;

    /**
     * Set by operateItems(); they are hidden when the row is at the top or bottom of the list.
     */
    public static LinearLayout ll_moveDown;
    public static LinearLayout ll_up;

    /**
     * Set by delItem().
     */
    public static Button btn_de;

    //操作当前ListView item的菜单
    public static void operateItems(View parent, int position, int trSize) {
        // Inflated with a null root, so the layout's root params are dropped; the popup's size is
        // set explicitly below instead.
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(BaseActivity.context).inflate(R.layout.longclick_prodrelase, null);


        mPopupWindow = new PopupWindow(BaseActivity.context);
        // A background drawable is set so that outside-touch dismissal works; on older Android
        // versions PopupWindow ignores outside touches without one.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setContentView(view);
        // The popup gets the anchor row's own width and height, so it exactly covers that row.
        mPopupWindow.setWidth(parent.getWidth());
        mPopupWindow.setHeight(parent.getHeight());
        // mutate() limits the alpha change (100 of 255) to this inflated view, not to other views
        // that share the same drawable resource.
        view.getBackground().mutate().setAlpha(100);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        // A y offset of minus the row height moves the drop-down up so it sits over the row rather
        // than below it.
        mPopupWindow.showAsDropDown(parent, 0, -parent.getHeight());

        btn_delItems = (Button) view.findViewById(R.id.btn_del);
        ll_moveDown = (LinearLayout) view.findViewById(R.id.ll_moveDown);
        ll_up = (LinearLayout) view.findViewById(R.id.ll_up);

        // The first row has nothing above it, so move-up is hidden. INVISIBLE keeps its space, so
        // the other items don't shift.
        if ((position == 0)) {

            ll_up.setVisibility(View.INVISIBLE);
        }
        // The last row is trSize - 1, so move-down is hidden there. With trSize 1, both the up and
        // down items are hidden.
        if ((position == (trSize - 1))) {

            ll_moveDown.setVisibility(View.INVISIBLE);
        }

    }

    //图片预览
    public static void preview(ViewGroup parent, YoShopProdImgInfo voImg) {

        RelativeLayout view = (RelativeLayout) LayoutInflater.from(BaseActivity.context).inflate(R.layout.longclick_prodrelase_gridview, null);
        mPopupWindow = new PopupWindow(BaseActivity.context);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setContentView(view);
        mPopupWindow.setWidth(parent.getWidth());
        mPopupWindow.setHeight(parent.getHeight());
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        // Unlike the row menus, the preview is centred on the parent instead of being anchored
        // over a row.
        mPopupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);

        ImageView iv_disPlay = (ImageView) view.findViewById(R.id.iv_disPlay);
        // A non-empty URL is loaded through ImageLoader first. If there is none, the raw bytes are
        // decoded; if both are missing, the image view keeps its layout default.
        if(voImg.getImgUrl() != null && !"".equals(voImg.getImgUrl())){
            ImageLoader.getInstance().displayImage(voImg.getImgUrl(), iv_disPlay, ImageOptionsUtil.getDefaultImageOptions());
        } else if(voImg.getImgUrlByte() != null){
            iv_disPlay.setImageBitmap(BitmapFactory.decodeByteArray(voImg.getImgUrlByte(), 0, voImg.getImgUrlByte().length));
        }
        btn_delPic = (Button) view.findViewById(R.id.btn_del);
        reback = (LinearLayout) view.findViewById(R.id.reback);

    }

    //删除配送费时
    public static void delItems(View parent) {
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(BaseActivity.context).inflate(R.layout.longclick_freight_del, null);

        mPopupWindow = new PopupWindow(BaseActivity.context);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setContentView(view);
        mPopupWindow.setWidth(parent.getWidth());
        mPopupWindow.setHeight(parent.getHeight());
        view.getBackground().mutate().setAlpha(100);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.showAsDropDown(parent, 0, -parent.getHeight());
        btn_delete = (Button) view.findViewById(R.id.btn_del);
    }

    public static void delItem(View parent){
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(BaseActivity.context).inflate(R.layout.longclick_del, null);

        mPopupWindow = new PopupWindow(BaseActivity.context);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setContentView(view);
        mPopupWindow.setWidth(parent.getWidth());
        mPopupWindow.setHeight(parent.getHeight());
        view.getBackground().mutate().setAlpha(100);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.showAsDropDown(parent, 0, -parent.getHeight());
        btn_de = (Button) view.findViewById(R.id.btn_de);
    }

    /**
     * Null until a show method has run; isShowing() skips a popup that has already been closed.
     */
    public static void dismiss() {
        if (mPopupWindow == null)
            return;

        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

}
