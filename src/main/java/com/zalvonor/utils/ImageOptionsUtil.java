/*
 * Holds a fixed set of Universal Image Loader display settings, each built once when the class
 * loads and then returned by its own static getter. Every call to the same getter gives back the
 * same shared DisplayImageOptions instance, so a change to how one set is built reaches every
 * caller of that getter. The sets differ in which drawable is shown while loading, for an empty
 * URI and on failure, and in whether decoded bitmaps stay in the memory cache. Two of the sets
 * also fix the scale type and use the RGB_565 bitmap config. The class only supplies settings;
 * callers pass them to the image loader, which does the loading.
 */
package com.zalvonor.utils;

import android.graphics.Bitmap;

import com.zalvonor.yopoint.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/**
 * All members are static and no instance state exists, so the class is only a holder for the
 * shared option objects.
 */
public class ImageOptionsUtil {

    /**
     * Images are down-sampled by a whole-number factor toward the target view size. RGB_565 uses 2
     * bytes per pixel instead of 4 and has no alpha channel, so transparent areas come out opaque.
     */
    private static DisplayImageOptions defaultImageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.img_back_loading).showImageForEmptyUri(R.drawable.ic_empty)
            .showImageOnFail(R.drawable.ic_empty).cacheInMemory(true)
            .cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT).bitmapConfig(Bitmap.Config.RGB_565).build();
    /**
     * 商户LOGO专用
     */
    private static DisplayImageOptions mertImageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.img_back_loading).showImageForEmptyUri(R.drawable.ic_empty)
            .showImageOnFail(R.drawable.ic_empty).cacheInMemory(true)
            .cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).build();
    /**
     * No loading placeholder is set, so the view keeps whatever it showed before until the image
     * or the ic_empty fallback arrives. Scale type and bitmap config are left at the library
     * defaults.
     */
    private static DisplayImageOptions noLoadingImageOptions = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.ic_empty)
            .showImageOnFail(R.drawable.ic_empty).cacheInMemory(true)
            .cacheOnDisk(true).build();
    /**
     * 图片轮播广告
     */
    private static DisplayImageOptions mainAdvImageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.abg).showImageForEmptyUri(R.drawable.abg)
            .showImageOnFail(R.drawable.abg).cacheInMemory(true).cacheOnDisk(true).build();
    /**
     * Built with the same calls as the default-avatar set further down, but it is a separate
     * instance. Without a loading image, man129 appears only for an empty URI or a failed load.
     */
    private static DisplayImageOptions userLogoImageOptions = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.man129).showImageOnFail(R.drawable.man129)
            .cacheInMemory(true).cacheOnDisk(true).build();
    /**
     * The same drawable is used for all three states, so a failed or empty load looks the same as
     * one still in progress.
     */
    private static DisplayImageOptions loadingImageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.img_back_loading).showImageForEmptyUri(R.drawable.img_back_loading)
            .showImageOnFail(R.drawable.img_back_loading).cacheInMemory(true).cacheOnDisk(true).build();
    /**
     * 卡券专用
     */
    private static DisplayImageOptions cardImageOptions = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.ic_empty)
            .showImageOnFail(R.drawable.ic_empty).cacheInMemory(true).cacheOnDisk(true).build();
    /**
     * Memory caching is off, so the decoded sign bitmap is not kept in RAM. A later display
     * decodes it again from the disk cache.
     */
    private static DisplayImageOptions shopSignsImageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.bgimg2).showImageForEmptyUri(R.drawable.bgimg2)
            .showImageOnFail(R.drawable.bgimg2).cacheInMemory(false).cacheOnDisk(true).build();
    /**
     * Uses the same cache pattern as the shop-sign set: disk only, no memory cache, with nopic
     * shown in every fallback state.
     */
    private static DisplayImageOptions nopicImageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.nopic).showImageForEmptyUri(R.drawable.nopic)
            .showImageOnFail(R.drawable.nopic).cacheInMemory(false).cacheOnDisk(true).build();
    /**
     * 优惠专用
     */
    private static DisplayImageOptions discountImageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.discount_defaultbackground).showImageForEmptyUri(R.drawable.discount_defaultbackground)
            .showImageOnFail(R.drawable.discount_defaultbackground).cacheInMemory(true).cacheOnDisk(true).build();
    /**
     * 暂无加载图片
     */
    private static DisplayImageOptions noLoadImageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.no_load).showImageForEmptyUri(R.drawable.no_load)
            .showImageOnFail(R.drawable.no_load).cacheInMemory(true).cacheOnDisk(true).build();
    /**
     * 电子邮件图标默认显示
     */
    private static DisplayImageOptions emailDefaultImageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.email_empty).showImageForEmptyUri(R.drawable.email_empty)
            .showImageOnFail(R.drawable.email_empty).cacheInMemory(true).cacheOnDisk(true).build();
    /**
     * 默认头像
     */
    private static DisplayImageOptions noheaderImageOptions = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.man129).showImageOnFail(R.drawable.man129)
            .cacheInMemory(true).cacheOnDisk(true).build();

    /**
     * 商户图片
     */
    public static DisplayImageOptions getmertImageOptions() {
        // EXACTLY scales the decoded logo to the target view size itself, rather than by the
        // whole-number sample factor that the default set uses.
        return mertImageOptions;
    }

    public static DisplayImageOptions getDefaultImageOptions() {
        return defaultImageOptions;
    }

    /**
     * 加载中不显示占位图片
     */
    public static DisplayImageOptions getNoLoadingImageOptions() {
        return noLoadingImageOptions;
    }

    /**
     * 首页轮播广告
     */
    public static DisplayImageOptions getMainAdvImageOptions() {
        // The abg drawable covers loading, empty URI and failure, so a banner slot never shows the
        // generic ic_empty image.
        return mainAdvImageOptions;
    }

    public static DisplayImageOptions getUserLogoImageOptions() {
        return userLogoImageOptions;
    }

    /**
     * 加载中显示
     */
    public static DisplayImageOptions getLoadingImageOptions() {
        return loadingImageOptions;
    }

    /**
     * 卡券图片
     */
    public static DisplayImageOptions getCardImageOptions() {
        // Like the no-loading set, this shows nothing while loading and ic_empty on an empty URI
        // or failure.
        return cardImageOptions;
    }

    public static DisplayImageOptions getShopSignsImageOptions() {
        return shopSignsImageOptions;
    }

    /**
     * 当无图片加载显示
     */
    public static DisplayImageOptions getNopicImageOptions() {
        return nopicImageOptions;
    }

    /**
     * 当优惠图片正在加载显示
     */
    public static DisplayImageOptions getDiscountImageOptions() {
        // The discount background fills the view in every fallback state, so a discount tile keeps
        // its look before and after a failed load.
        return discountImageOptions;
    }

    public static DisplayImageOptions getNoLoadImageOptions() {
        // no_load is shown for loading, empty URI and failure alike.
        return noLoadImageOptions;
    }

    public static DisplayImageOptions getEmailDefaultImageOptions() {
        // email_empty is used for all three fallback states.
        return emailDefaultImageOptions;
    }

    public static DisplayImageOptions getNoheaderImageOptions() {
        // Shows no placeholder while loading and man129 only when the URI is empty or the load
        // fails.
        return noheaderImageOptions;
    }
}
