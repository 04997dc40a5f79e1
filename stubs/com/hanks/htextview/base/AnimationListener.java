// A small stand-in for the HTextView library's AnimationListener, which no registry here serves.
package com.hanks.htextview.base;

public interface AnimationListener {
    void onAnimationEnd(HTextView textView);
}
