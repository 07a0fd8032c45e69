/*
 * Draws a translucent, thick, round-capped stroke through each laid-out line of text, running from
 * the line's left edge to its right edge. Every constructor runs initPaint, so linePaint is ready
 * before the first draw. onDraw lets the TextView paint its text first and then draws one stroke
 * per line on top of it. setLineColor and setLineWeight change the shared paint and take effect at
 * the next draw.
 */
package com.alvobex.amorepacificmall.app.screen.view.underline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class UnderlineTextView_Store extends AppCompatTextView
{

  public Paint linePaint;


  public UnderlineTextView_Store(Context context)
  {
    super(context);
    initPaint(context);
  }

  public UnderlineTextView_Store(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    initPaint(context);
  }

  public UnderlineTextView_Store(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    initPaint(context);
  }


  public final void initPaint(Context context)
  {
    linePaint = new Paint();
    // The 20 px stroke is centered on the y coordinate, so it reaches 10 px above and 10 px below
    // it. With round caps it also reaches 10 px past each end.
    linePaint.setStrokeWidth(20f);
    // An eight-digit string is read as #AARRGGBB, so the first pair sets the alpha and the text
    // shows through the stroke.
    linePaint.setColor(Color.parseColor("#2e0a64ff"));
    linePaint.setStrokeJoin(Paint.Join.ROUND);    // round line joins
    linePaint.setStrokeCap(Paint.Cap.ROUND);
    linePaint.setPathEffect(new CornerPathEffect(10)); // set the path effect when they join.
    linePaint.setAntiAlias(true);

    Paint tempPaint = getPaint();
    Paint.FontMetricsInt fontMetrics = tempPaint.getFontMetricsInt();


    int gap = Math.abs(fontMetrics.bottom - fontMetrics.ascent - getLineHeight());

  }

  @Override
  public final void onDraw(Canvas canvas)
  {

    // The text is drawn before the lines, so the strokes sit on top of the glyphs.
    super.onDraw(canvas);
    CharSequence text = getText();
    // Empty text returns early, before the layout is queried.
    if (TextUtils.isEmpty(text))
    {
      return;
    }

    int lineCount = getLineCount();

    Layout layout = getLayout();
    int paddingTop = getPaddingTop();
    int paddingLeft = getPaddingLeft();

    // one line per text line, drawn at its baseline and shifted by the left padding
    for (int lineIdx = 0; lineIdx < lineCount; lineIdx++)
    {
      float startPtX = layout.getLineLeft(lineIdx) + paddingLeft;
      float endPtX = layout.getLineRight(lineIdx) + paddingLeft;
      int lineBottom = layout.getLineBottom(lineIdx);
      // getLineBounds accepts a null Rect and returns the baseline in view coordinates with the
      // top padding already included, which is why paddingTop is not added here.
      float baselineY = getLineBounds(lineIdx, null) + 0;
      canvas.drawLine(startPtX, baselineY, endPtX, baselineY, linePaint);
    }

  }

  /**
   *  line color
   */
  public void setLineColor(int color){ linePaint.setColor(color); }

  /**
   *  line width
   */
  public void setLineWeight( float weight ){ linePaint.setStrokeWidth(weight); }
}
