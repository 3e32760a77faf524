/*
 * Draws a chart marker as a rounded box with a small triangular arrow. The box sits above the
 * highlighted point, or below it when there is too little room above, and is shifted sideways so
 * it stays inside the chart. On each selection, refreshContent reads the entry's value (the high
 * for candle entries, otherwise y) and passes it with the entry's x to an optional CallBack before
 * the base class refreshes the marker. draw then positions the canvas, paints the arrow and box in
 * one shared color, and renders the inflated layout inside the box.
 */
package com.zalvonor.management.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.TypedValue;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.zalvonor.management.R;

public class CustomMarkerView extends MarkerView {

    private CallBack mCallBack;
    //MarkView中显示文字的TextView
    private TextView tvContent;
    /**
     * One color serves both the box and the arrow, so the two read as a single shape.
     */
    private final int DEFAULT_INDICATOR_COLOR = Color.parseColor("#60000000");
    /**
     * Field initializers run after the MarkerView constructor has finished, so dp2px can reach
     * getResources() here.
     */
    private final int ARROW_HEIGHT = dp2px(5);
    private final int ARROW_WIDTH = dp2px(10);
    private final float ARROW_OFFSET = dp2px(2);
    private final float BG_CORNER = dp2px(2);
    private int bitmapWidth;
    /**
     * This is reset to 0 by each refreshContent, so the bitmapHeight / 2f term in draw's vertical
     * spacing then adds nothing.
     */
    private int bitmapHeight;
    private Bitmap bitmapForDot;

    public CustomMarkerView(Context context) {
        super(context, R.layout.marker_view);
        // The marker_view layout must hold a TextView with id tvContent; if it does not, this
        // field stays null and getTvContent returns null.
        tvContent = (TextView) findViewById(R.id.tvContent);
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    public TextView getTvContent() {
        return tvContent;
    }

    //这个方法的作用是每次选中数据的时候，改变MarkView中的数据。entry中可以取出选中数据的信息
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        bitmapWidth = 80;
        bitmapHeight = 0;
        String val = "";
        // A CandleEntry reports its high and any other entry reports y. Either value becomes text
        // by string concatenation, so 12.5f gives "12.5".
        if (e instanceof CandleEntry) {
            CandleEntry ce = (CandleEntry) e;
            val = ce.getHigh() + "";
        } else {
            val = e.getY() + "";
        }

        //自定义的回调   根据需要添加
        if (mCallBack != null) {
            mCallBack.onCallBack(e.getX(), val);
        }
        // This runs after the callback, so any text the callback writes is already in place when
        // the base class refreshes the marker.
        super.refreshContent(e, highlight);
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        // Without a chart there is no width to clamp against, so the base class positioning is
        // used unchanged.
        if (getChartView() == null) {
            super.draw(canvas, posX, posY);
            return;
        }

        // 背景
        Paint bgPaint = new Paint();
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(DEFAULT_INDICATOR_COLOR);

        //箭头
        Paint sharpPaint = new Paint();
        sharpPaint.setStyle(Paint.Style.FILL);
        sharpPaint.setAntiAlias(true);
        sharpPaint.setColor(DEFAULT_INDICATOR_COLOR);

        //view大小设置
        float width = getWidth(); // view的宽度
        float height = getHeight();// view的高度
        // Every translate below is undone by restoreToCount at the end, so the chart's later
        // drawing is unaffected.
        int saveId = canvas.save();


        // 剪切时，说明 x 坐标是加正号（往右移），反之是负号（往左移）
        float needMoveX = 0;
        // 当 x 坐标小于 view 的一半，只能往右移
        if (width / 2 > posX) {
            // Near the left edge, with width 100 and posX 20, needMoveX is -30 and posX becomes
            // 50. The box then spans 0 to 100, while the arrow, drawn at -30 from the box centre,
            // still points at x 20.
            needMoveX = -(width / 2 - posX);
            posX = (width / 2);
        } else {
            // Near the right edge the box is pushed left so its right side sits at the chart's
            // right edge. needMoveX moves the arrow forward by the same amount.
            float chartWidth = getChartView().getWidth();
            if (posX > chartWidth - width / 2) {
                // With chartWidth 500, width 100 and posX 480, needMoveX is 30 and posX becomes
                // 450, so the box ends at 500 and the arrow sits at 480.
                needMoveX = posX - (chartWidth - width / 2);
                posX = chartWidth - width / 2;
            }
        }
        canvas.translate(posX, posY); // 整体往右上，往右，或往右下移

        Path arrowPath = new Path();
        // This is true when the space above the point is smaller than the arrow, box, offset and
        // half the dot height together; the marker is then drawn below the point.
        if (posY < (ARROW_HEIGHT + height + ARROW_OFFSET + bitmapHeight / 2f)) {
            // After this shift the box occupies -height to 0, and the arrow tip at -(ARROW_HEIGHT
            // + height) lands ARROW_OFFSET plus half the dot height below the point, pointing up.
            canvas.translate(0, (ARROW_HEIGHT + height + ARROW_OFFSET + bitmapHeight / 2f));
            arrowPath.moveTo(needMoveX, -(ARROW_HEIGHT + height)); // 箭头的第一个顶点坐标
            // The triangle's base lies BG_CORNER inside the box edge, so the arrow overlaps the
            // rounded corner instead of stopping at it.
            arrowPath.lineTo(ARROW_WIDTH / 2f + needMoveX, -(height - BG_CORNER)); // 箭头的第二个顶点的坐标
            arrowPath.lineTo(-ARROW_WIDTH / 2f + needMoveX, -(height - BG_CORNER)); // 箭头第三个顶点的坐标
            arrowPath.lineTo(needMoveX, -(ARROW_HEIGHT + height)); // 箭头第四个顶点的坐标，其实由于path 线条的特性。这一步可以省略

            RectF rectF = new RectF(-width / 2f, -height, width / 2f, 0); // 背景的范围
            canvas.drawPath(arrowPath, sharpPaint); // 画三角形
            canvas.drawRoundRect(rectF, BG_CORNER, BG_CORNER, bgPaint); // 画背景
            // This moves the origin to the box's top-left corner, where draw(canvas) renders the
            // layout.
            canvas.translate(-width / 2f, -height);

        } else {

            // In the mirror case the canvas moves up, so the box occupies 0 to height and the
            // arrow tip at ARROW_HEIGHT + height ends ARROW_OFFSET plus half the dot height above
            // the point, pointing down.
            canvas.translate(0, (-height - ARROW_HEIGHT - ARROW_OFFSET - bitmapHeight / 2f));
            arrowPath.moveTo(needMoveX, ARROW_HEIGHT + height); // 箭头的第一个顶点坐标
            arrowPath.lineTo(ARROW_WIDTH / 2f + needMoveX, height - BG_CORNER); // 箭头的第二个顶点的坐标
            arrowPath.lineTo(-ARROW_WIDTH / 2f + needMoveX, height - BG_CORNER); // 箭头第三个顶点的坐标
            arrowPath.lineTo(needMoveX, ARROW_HEIGHT + height); // 箭头第四个顶点的坐标，其实由于path 线条的特性。这一步可以省略

            RectF rectF = new RectF(-width / 2f, 0, width / 2f, height); // 背景的范围
            canvas.drawPath(arrowPath, sharpPaint); // 画倒三角形
            canvas.drawRoundRect(rectF, BG_CORNER, BG_CORNER, bgPaint); // 画背景
            canvas.translate(-width / 2f, 0);

        }

        // This renders the inflated layout, including tvContent, at the current origin, after the
        // background so the text lies on top.
        draw(canvas);
        canvas.restoreToCount(saveId);
    }

    // dp 转 px，截断为整数
    private int dp2px(int dp) {
        // The result is truncated toward zero: 5 dp at density 1.5 is 7.5 px and becomes 7.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Marketview回调接口
     */
    public interface CallBack {

        void onCallBack(float x, String val);

    }
}
