package addictive.best.puzzle.fun.game.word.com.wordstory.widget;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Fonts from the app's assets, loaded once by file name. init must run before the first lookup.
 */
public final class Rs {
    private static Context context;
    private static final HashMap<String, Typeface> fonts = new HashMap<>();

    public static void init(Context appContext) {
        context = appContext;
    }

    /**
     * A null name gives the default typeface. A name with no asset throws RuntimeException.
     */
    public static Typeface getFont(String fontName) {
        if (fontName == null) {
            return Typeface.DEFAULT;
        }
        Typeface typeface = fonts.get(fontName);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), fontName);
            fonts.put(fontName, typeface);
        }
        return typeface;
    }
}
