// A small stand-in for the Bungee transitions library, which no registry here serves.
// The framework's own animations stand for its transitions: it has slides in one direction and fades.
package spencerstudios.com.bungeelib;

import android.app.Activity;
import android.content.Context;

public class Bungee {
    public static void slideLeft(Context context) {
        transition(context, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    public static void swipeRight(Context context) {
        transition(context, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    public static void slideDown(Context context) {
        transition(context, android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static void slideUp(Context context) {
        transition(context, android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static void fade(Context context) {
        transition(context, android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static void shrink(Context context) {
        transition(context, android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private static void transition(Context context, int enterAnim, int exitAnim) {
        ((Activity) context).overridePendingTransition(enterAnim, exitAnim);
    }
}
