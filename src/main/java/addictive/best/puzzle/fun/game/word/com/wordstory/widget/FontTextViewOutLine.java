package addictive.best.puzzle.fun.game.word.com.wordstory.widget;

import addictive.best.puzzle.fun.game.word.com.wordstory.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class FontTextViewOutLine extends TextView {

    /**
     * Fill colour, white by default. Both colours stay 0, which is transparent, when attrs is
     * null.
     */
    int colorIn;
    int colorOut;

    public FontTextViewOutLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FontTextViewOutLine);
            try {
                String fontName = typedArray.getString(R.styleable.FontTextViewOutLine_fontName);
                colorIn = typedArray.getColor(R.styleable.FontTextViewOutLine_colorIn, Color.WHITE);
                colorOut = typedArray.getColor(R.styleable.FontTextViewOutLine_colorOut, Color.BLACK);
                setTypeface(Rs.getFont(fontName));
            } catch (Exception e) {
                e.printStackTrace();
            }
            typedArray.recycle();
        }


    }

    /**
     * Draws the text twice. First comes an 8-pixel stroke in colorOut, then a fill in colorIn
     * over it. The fill covers the inner half of the stroke, so only a rim outside the glyphs
     * shows. Swapping the passes would hide the fill's edges.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        this.setTextColor(colorOut);
        this.getPaint().setStrokeWidth(8);
        this.getPaint().setStyle(Paint.Style.STROKE);
        super.onDraw(canvas);
        this.setTextColor(colorIn);
        this.getPaint().setStrokeWidth(0);
        this.getPaint().setStyle(Paint.Style.FILL);
        super.onDraw(canvas);
    }

    public void setFont(String font) {
        setTypeface(Rs.getFont(font));
    }

}
