/*
 * Loads app-wide state once from an Activity: screen size into static fields, a preferences helper
 * over the PREF_FILE store, and post and leader lists parsed with Gson from raw JSON resources
 * into the AppDataManager singleton. initBaseInfo must run before getAppPreferencesHelper or
 * setLayoutParamConstrain are used, because until then the helper is null and both screen sizes
 * are 0.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory.utils;

import addictive.best.puzzle.fun.game.word.com.wordstory.R;
import addictive.best.puzzle.fun.game.word.com.wordstory.data.AppDataManager;
import addictive.best.puzzle.fun.game.word.com.wordstory.data.pref.AppPreferencesHelper;
import addictive.best.puzzle.fun.game.word.com.wordstory.model.ContentLeader;
import addictive.best.puzzle.fun.game.word.com.wordstory.model.ContentPost;

import android.app.Activity;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public final class AppUtils {
    public static int scrWidth;
    public static int scrHeight;
    private static AppPreferencesHelper appPreferencesHelper;
    private static final String PREF_FILE = "PREF_FILE";
    public static HashMap<Character, Integer> mapStringToImageId;

    /**
     * The context must be an Activity, since initSceneDimension casts it; a ClassCastException
     * there stops the later loads.
     */
    public static void initBaseInfo(Context context) {
        initSceneDimension(context);
        initDataManager(context);
        initPost(context);
        initLeader(context);
    }


    private static void initSceneDimension(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager()
                .getDefaultDisplay()
                .getMetrics(displayMetrics);
        scrHeight = displayMetrics.heightPixels;
        scrWidth = displayMetrics.widthPixels;
    }

    private static void initDataManager(Context context) {
        appPreferencesHelper = new AppPreferencesHelper(context, PREF_FILE);
    }

    public static AppPreferencesHelper getAppPreferencesHelper() {
        return appPreferencesHelper;
    }

    private static void initPost(Context context) {
        // Reads the whole raw resource into one string, maps it onto ContentPost and hands its
        // list to the shared data manager; initLeader does the same with R.raw.leader and
        // ContentLeader.
        InputStream is = context.getResources().openRawResource(R.raw.post);
        String contentJSON = inputStreamToString(is);
        Gson gson = new Gson();
        ContentPost contentPost = gson.fromJson(contentJSON, ContentPost.class);
        AppDataManager.getInstance().setListPost(contentPost.getListPost());
    }

    private static void initLeader(Context context) {
        InputStream is = context.getResources().openRawResource(R.raw.leader);
        String contentJSON = inputStreamToString(is);
        Gson gson = new Gson();
        ContentLeader contentLeader = gson.fromJson(contentJSON, ContentLeader.class);
        AppDataManager.getInstance().setListLeader(contentLeader.getListLeader());
    }

    public static String inputStreamToString(InputStream stream) {
        try (InputStream in = stream) {
            // Sizes the buffer from available() and reads once. Bytes are decoded with the
            // platform default charset. Returns null on IOException. The stream is closed after.
            byte[] bytes = new byte[in.available()];
            in.read(bytes, 0, bytes.length);
            return new String(bytes);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Sizes v to a fraction of the screen by integer division, so scrWidth 1080 with widthRatio 4
     * gives 270 pixels. The height ratio is the first argument. A ratio of 0 throws
     * ArithmeticException, and the new params replace v's old ones, dropping any constraints they
     * held.
     */
    public static void setLayoutParamConstrain(View v, int heightRatio, int widthRatio) {
        int width = scrWidth / widthRatio;
        int height = scrHeight / heightRatio;

        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(width, height);
        v.setLayoutParams(params);
    }
}
