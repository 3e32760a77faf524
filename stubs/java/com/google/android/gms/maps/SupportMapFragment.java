/*
 * Stand-in for Google Maps (com.google.android.gms:play-services-maps), which the registry here
 * does not serve. Written from the app's callers: the fragment that holds the map.
 * With no map tiles here, its view writes plainly where the camera looks and each marker.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.MarkerOptions;

public class SupportMapFragment extends Fragment {

    private final GoogleMap map = new GoogleMap();

    /**
     * The callback gets the map on the main thread.
     */
    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        map.view = new MapText(inflater.getContext(), map);
        return map.view;
    }

    @Override
    public void onDestroyView() {
        map.view = null;
        super.onDestroyView();
    }

    private static class MapText extends View {

        private final GoogleMap map;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        MapText(Context context, GoogleMap map) {
            super(context);
            this.map = map;
            paint.setColor(Color.DKGRAY);
            paint.setTextSize(14f * getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            float line = paint.getTextSize() * 1.5f;
            float y = line;
            canvas.drawText(map.camera == null ? "camera not moved"
                    : "camera " + map.camera.target + "  zoom " + map.camera.zoom, line / 2, y, paint);
            for (MarkerOptions marker : map.markers) {
                y += line;
                canvas.drawText("marker " + marker.getPosition(), line / 2, y, paint);
            }
        }
    }
}
