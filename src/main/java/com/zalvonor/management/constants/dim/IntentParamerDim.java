/*
 * Holds string key constants; each key's text differs from the constant's name, so callers must
 * use the constant rather than retype the name.
 */
package com.zalvonor.management.constants.dim;

public class IntentParamerDim {
	public static final String TAKE_PHOTO_BROADCAST_DIM = "takePhotoBroadcastDim";
	public static final String RESPONSEBACK = "responseBack";
	// 保存系统拍的照片
	public static final String PHOTO_DATA = "picdata";
	// 用意判断是修改还是添加
	public static final String PHOTO_TYPE = "phototype";
	// 显示网页
	public static final String WEB_URL = "webUrl";
}
