package net.talrotro.chinese_art_gallery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.webkit.WebView;

/**
 * WebView that reports taps: a tap gives onClick(true), the second tap of a double tap (within
 * 500 ms of the last one) gives onClick(false). Drags and pinches are no taps.
 */
public class MyWebView extends WebView {

    private static final int DOUBLE_TAP_TIME = 500;
    private OnItemClickListener onItemClickListener;
    private long lastTapTime = -DOUBLE_TAP_TIME;
    private float downX, downY;
    private boolean isTap;

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                isTap = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - downX) > slop || Math.abs(event.getY() - downY) > slop) {
                    isTap = false;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_CANCEL:
                isTap = false;
                break;
            case MotionEvent.ACTION_UP:
                if (isTap && onItemClickListener != null) {
                    boolean isFirstTap = event.getEventTime() - lastTapTime > DOUBLE_TAP_TIME;
                    // A third quick tap starts a new gesture instead of counting as another second tap.
                    lastTapTime = isFirstTap ? event.getEventTime() : -DOUBLE_TAP_TIME;
                    onItemClickListener.onClick(isFirstTap);
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    public interface OnItemClickListener {
        void onClick(boolean isFirstTap);
    }
}
