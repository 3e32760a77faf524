/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves; its native part is
 * not loaded. Written from the app's callers: the map view. With no map tiles here,
 * it writes plainly where the map looks, the user's position and each marker.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {

    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(14f * getResources().getDisplayMetrics().density);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float line = paint.getTextSize() * 1.5f;
        float y = line;
        canvas.drawText("centre " + map.status.target + "  zoom " + map.status.zoom, line / 2, y, paint);
        if (map.myLocationEnabled && map.myLocationData != null) {
            y += line;
            canvas.drawText("my location " + map.myLocationData.latitude + "," + map.myLocationData.longitude,
                    line / 2, y, paint);
        }
        for (MarkerOptions marker : map.markers) {
            y += line;
            canvas.drawText("marker " + marker.position, line / 2, y, paint);
        }
    }
}
