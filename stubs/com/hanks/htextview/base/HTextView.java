// A small stand-in for the HTextView library's HTextView, which no registry here serves:
// a TextView that types its text one character per tick, then tells its listener.
package com.hanks.htextview.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

public class HTextView extends TextView {
    private static final long TICK_MS = 40;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AnimationListener animationListener;
    private CharSequence target = "";
    private int shown;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (shown < target.length()) {
                shown++;
                setText(target.subSequence(0, shown));
                handler.postDelayed(this, TICK_MS);
            } else if (animationListener != null) {
                animationListener.onAnimationEnd(HTextView.this);
            }
        }
    };

    public HTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void animateText(CharSequence text) {
        handler.removeCallbacks(tick);
        target = text;
        shown = 0;
        setText("");
        handler.postDelayed(tick, TICK_MS);
    }

    public void setAnimationListener(AnimationListener listener) {
        animationListener = listener;
    }
}
