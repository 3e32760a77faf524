/*
 * A RelativeLayout that feeds every touch event to a GestureDetector and acts on the results
 * through its own listener methods. A horizontal drag of more than 50 pixels recolors the layout's
 * background: light blue for a rightward drag and white for a leftward one. Vertical drags and
 * flings are only logged.
 */
package com.zalvonor.management.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalvonor.management.R;
import com.zalvonor.management.base.BaseActivity;

public class GestureRelativeLayout extends RelativeLayout implements GestureDetector.OnGestureListener {
    int width_x;
    int height_y;

    float moveX ;
    float moveY;
    Context context;
    private LinearLayout myItme;
    public void setSelectItme(LinearLayout myItme){
        this.myItme=myItme;
    }
    private GestureDetector gestureDetector;// 声明手势识别器
    /**
     * Threshold in pixels shared by the horizontal and vertical checks in onScroll and onFling.
     */
    private int   verticalMinDistance = 50; // 最小滑动距离（像素）
    /**
     * With zero, the fling checks accept any non-zero velocity, since they compare the absolute
     * value with a strict greater-than.
     */
    private int   minVelocity         = 0; // 最小滑动速度（像素/每秒钟）
    private final static int FLING_MIN_DISTANCE = 20;
    private final static int FLING_MIN_VELOCITY = 200;
    public GestureRelativeLayout(Context context) {
        super(context);
        gestureDetector = new GestureDetector(context,this);
        this.context=context;
    }
    public GestureRelativeLayout(Context context, AttributeSet attribute) {
        super(context, attribute);
        gestureDetector = new GestureDetector(context, this);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);

        // Returning true claims the touch sequence, so the detector also receives the move and up
        // events it needs to report scrolls and flings.
        return true;
    }
    @Override
    public boolean onDown(MotionEvent motionEvent) {
        Log.d("pingan","onDown");
        return true;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent1, MotionEvent motionEvent2, float distanceX, float distanceY) {
        //motionEvent1 滑动开始
        //motionEvent2 滑动结束

        if (motionEvent1.getX() - motionEvent2.getX() < -verticalMinDistance) {
            setBackground(BaseActivity.context.getDrawable(R.color.bg_lightblue));
        } else if (motionEvent1.getX() - motionEvent2.getX() > verticalMinDistance) {
            setBackground(BaseActivity.context.getDrawable(R.color.white));

        } else if (distanceY < -verticalMinDistance) {
            Log.d("pingan","向下手势");
        } else if (distanceY > verticalMinDistance) {
            Log.d("pingan","向上手势");
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        Log.d("pingan","onFling");
        // Horizontal direction is tested first, so a diagonal fling that passes both thresholds is
        // logged as left or right.
        if (e1.getX() - e2.getX() > verticalMinDistance && Math.abs(velocityX) > minVelocity) {
            Log.d("pingan","向左手势");
        } else if (e2.getX() - e1.getX() > verticalMinDistance && Math.abs(velocityX) > minVelocity) {
            Log.d("pingan","向右手势");
        }else if (e1.getY() - e2.getY() > verticalMinDistance && Math.abs(velocityY) > minVelocity) {

            Log.d("pingan","向上手势");
        } else if (e2.getY() - e1.getY() > verticalMinDistance && Math.abs(velocityY) > minVelocity) {
            Log.d("pingan","向下手势");
        }
        return true;
    }
}
