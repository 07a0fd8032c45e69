/*
 * Paints a thick underline behind each line longer than nine characters. The color comes from the
 * view's styled attribute, or a translucent default when none is set. onDraw reads each line's
 * character range from the Layout and shortens it by a rule that depends on the line's position.
 * It then turns the character positions into x coordinates and draws the strokes before calling
 * super.onDraw, so the text ends up on top of them.
 */
package com.alvobex.amorepacificmall.app.screen.view.underline;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.util2.AppLog;
import app.util2.DisplayUtils;

import com.alvobex.amorepacificmall.R;

public class UnderlinedTextView extends AppCompatTextView
{

  public Paint linePaint;
  public Rect bounds;

  public UnderlinedTextView(Context context)
  {
    this(context, null);
  }

  public UnderlinedTextView(Context context, AttributeSet attrs)
  {
    this(context, attrs, 0);
  }

  public UnderlinedTextView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    float density = context.getResources().getDisplayMetrics().density;

    // The attribute at index 0 of the styleable is the underline color. The default is used when
    // the attribute is unset.
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UnderlinedTextView, defStyle, 0);

    // Underline color
    int lineColor = a.getColor(0, 0x332977ff);
    // The TypedArray must be recycled once the values are read. The color has already been copied
    // into lineColor.
    a.recycle();

    bounds = new Rect();
    linePaint = new Paint();
    linePaint.setStyle(Paint.Style.STROKE);
    linePaint.setColor(lineColor);
    // The stroke width is 20 raw pixels, whatever the screen density.
    linePaint.setStrokeWidth((float) 20);
  }

  @Override
  public final void onDraw(Canvas canvas)
  {
    // When no layout exists yet, getLineCount returns 0, so the loop never runs and the null
    // layout is never used.
    int lineCount = getLineCount();
    Layout layout = getLayout();

    int baseline = 0;
    for (int i = 0; i < lineCount; i++)
    {

      // Fills bounds with the line's rectangle and returns its baseline in view coordinates.
      baseline = getLineBounds(i, bounds);
      int firstCharInLine = layout.getLineStart(i);
      int lastCharInLine = layout.getLineEnd(i);

      int lineCharLength = lastCharInLine - firstCharInLine;

      boolean add_Extra = false;

      if (lineCharLength > 9)
      {
        add_Extra = true;

        // A single line, or any line after the first, ends 10 characters early. For example, a
        // 14-character line starting at 0 ends its stroke at character 4.
        if (lineCount == 1 || i != 0)
        {
          lastCharInLine -= 10;
        } else
        {
          // first of several lines: shorten only when the next line is short
          int firstCharInLine_2 = layout.getLineStart(i + 1);
          int lastCharInLine_2 = layout.getLineEnd(i + 1);
          int lineCharLength_2 = lastCharInLine_2 - firstCharInLine_2;
          if (lineCharLength_2 < 9)
          {
            // The first line is shortened by however much the short next line falls short of 10
            // characters. For example, a 15-character first line followed by a 4-character line
            // gives 15 - (10 - 4) = 9.
            lastCharInLine -= 10 - lineCharLength_2;
          }
        }

      }

      float x_start = layout.getPrimaryHorizontal(firstCharInLine);
      // The advance of the line's first character stands in for the width of its last character.
      // It is added to the last character's left edge to find where the stroke ends.
      float x_diff = layout.getPrimaryHorizontal(firstCharInLine + 1) - x_start;
      // If the line shrank to zero characters (a line of exactly 10), the stroke would have zero
      // length. Only lines longer than 9 characters reach drawLine anyway.
      float x_stop = lastCharInLine > firstCharInLine ? layout.getPrimaryHorizontal(lastCharInLine - 1) + x_diff : x_start;

      AppLog.debug("onDraw  lineCharLength : " + lineCharLength + "   firstCharInLine : " + firstCharInLine
          + "     lastCharInLine  : " + lastCharInLine + "   x_start : " + x_start + "   x_diff : " + x_diff
          + "   x_stop : " + x_stop + "   baseline : " + baseline);

      if (add_Extra)
      {
        // The stroke runs 5 dp, converted to pixels, past the computed end.
        canvas.drawLine(x_start, baseline + 0, x_stop + DisplayUtils.convertDpToPixel(getContext(), 5), baseline + 0, linePaint);
      }
    }
    // Calling the superclass last paints the text over the strokes.
    super.onDraw(canvas);
  }

}
