/*
 * Draws only a fixed-style arc and ignores attrs; the library view also styles itself from
 * attributes and draws progress text.
 */
package antonkozyriatskyi.circularprogressindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the circular progress library's indicator (not served here): a View that draws progress as an arc. */
public class CircularProgressIndicator extends View {
    public double progress, max = 100;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(12);
        paint.setColor(0xFF1565C0);
    }

    public void setProgress(double progress, double max) {
        this.progress = progress;
        this.max = max;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawArc(new RectF(6, 6, getWidth() - 6, getHeight() - 6), -90, (float) (360 * progress / max), false, paint);
    }
}
