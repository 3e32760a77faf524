/*
 * Downloads a bitmap through the application's shared Volley request queue and passes it to the
 * caller's listener on success.
 */
package com.zalvonor.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.zalvonor.common.CommonApplication;

/**
 * Volley 请求
 */
public class HttpClientHelper {

    private HttpClientHelper() {
    }

    /**
     * 异步下载图片（原尺寸），失败时只打印错误，listener 不会被调用
     */
    public static void loadImage(String url, Response.Listener<Bitmap> listener) {
        // Max width and height of 0 tell Volley not to downscale, so the scale type has no effect;
        // pixels decode as ARGB_8888, four bytes each.
        ImageRequest request = new ImageRequest(url, listener, 0, 0, ImageView.ScaleType.CENTER_INSIDE,
                Bitmap.Config.ARGB_8888, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        });
        CommonApplication.getRequestQueue().add(request);
    }
}
