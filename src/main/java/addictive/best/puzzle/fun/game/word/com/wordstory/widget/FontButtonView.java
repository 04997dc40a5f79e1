/*
 * Button whose typeface comes from Rs.getFont, looked up by the fontName XML attribute at
 * inflation or by a name passed to setFont later.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory.widget;

import addictive.best.puzzle.fun.game.word.com.wordstory.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Button;

public class FontButtonView extends Button {

    private static final String FORMAT_ELLIPSIZE = "..";

    public FontButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without attributes, as when built from code, no lookup happens. recycle runs after the
        // catch, so the TypedArray is released even when the lookup throws.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FontButtonView);
            try {
                // Any failure is printed and the default typeface stays.
                String fontName = typedArray.getString(R.styleable.FontButtonView_fontName);
                setTypeface(Rs.getFont(fontName));
            } catch (Exception e) {
                e.printStackTrace();
            }
            typedArray.recycle();
        }
    }

    public void setFont(String font) {
        setTypeface(Rs.getFont(font));
    }
}
