package com.zalvonor.constants.dim;

/**
 * intent传输参数字段
 */
public class IntentParamerDim {
    //------------------------------------------------------------
    /** 传递url字段 */
    public static final String WEB_URL = "webUrl";
    //------------------------------------------------------------
    /** Bundle 传递标题字段 */
    public static final String HEADERTITLE = "headerTitle";
    //------------------------------------------------------------
    /** Bundle 传递返回结果字段 */
    public static final String RESPONSEBACK = "responseBack";
    //------------------------------------------------------------
    //bundle传递照片的字段
    /** Bundle 传递照片数据字段 */
    public static final String PHOTO_DATA = "picdata";
    /** Bundle 传递照片类型字段 */
    public static final String PHOTO_TYPE = "phototype";
    //------------------------------------------------------------
    //拍照广播
    public static final String TAKE_PHOTO_BROADCAST_DIM = "takePhotoBroadcastDim";

}
