/*
 * TextView that sets its typeface from Rs.getFont, using a font name from XML or one passed to
 * setFont.
 */
package addictive.best.puzzle.fun.game.word.com.wordstory.widget;

import addictive.best.puzzle.fun.game.word.com.wordstory.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

public class FontTextView extends TextView {

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // Reads the FontTextViewOutLine styleable, so the same fontName attribute serves both
            // widgets; a failed lookup is printed and the default typeface stays.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FontTextViewOutLine);
            try {
                String fontName = typedArray.getString(R.styleable.FontTextViewOutLine_fontName);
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
