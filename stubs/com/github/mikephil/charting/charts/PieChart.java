// Stands in for the chart library, which no registry here serves: only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

/** A pie chart: one slice an entry, its angle in proportion to its value, around a hole with the centre text. */
public class PieChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Legend legend = new Legend();
    private Description description = new Description();
    private PieData data;
    private CharSequence centerText = "";
    private int centerTextColor = Color.BLACK;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public void setCenterText(CharSequence text) {
        centerText = text;
        invalidate();
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
        invalidate();
    }

    /** Draws at once, with no animation. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public void setDescription(Description description) {
        this.description = description;
        invalidate();
    }

    public Legend getLegend() {
        return legend;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no data this stub draws nothing, whereas the real chart library paints its no-data
        // message in the view.
        if (data == null) {
            return;
        }
        PieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float total = 0;
        for (PieEntry entry : entries) {
            total += entry.getValue();
        }
        float textSize = 14 * getResources().getDisplayMetrics().density;
        float cx = getWidth() / 2f, cy = (getHeight() - 2 * textSize) / 2f;
        float radius = Math.min(cx, cy) * 0.9f;
        RectF box = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(data.getValueTextSize() * getResources().getDisplayMetrics().scaledDensity);
        float angle = 270;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = total == 0 ? 0 : 360 * entries.get(i).getValue() / total;
            paint.setColor(set.getColor(i));
            canvas.drawArc(box, angle, sweep, true, paint);
            double middle = Math.toRadians(angle + sweep / 2);
            paint.setColor(set.getValueTextColor());
            canvas.drawText(String.format("%.2f", entries.get(i).getValue()),
                    cx + (float) Math.cos(middle) * radius * 0.75f, cy + (float) Math.sin(middle) * radius * 0.75f, paint);
            angle += sweep;
        }
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, radius / 2, paint);
        paint.setColor(centerTextColor);
        paint.setTextSize(textSize);
        canvas.drawText(centerText.toString(), cx, cy + textSize / 3, paint);

        float x = 0, y = getHeight() - textSize / 2;
        paint.setTextAlign(Paint.Align.LEFT);
        for (int i = 0; i < entries.size(); i++) {
            paint.setColor(set.getColor(i));
            canvas.drawRect(x, y - textSize * 0.8f, x + textSize * 0.8f, y, paint);
            paint.setColor(legend.getTextColor());
            canvas.drawText(entries.get(i).getLabel(), x + textSize, y, paint);
            x += textSize * 1.5f + paint.measureText(entries.get(i).getLabel());
        }
        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setColor(description.getTextColor());
        canvas.drawText(description.getText(), getWidth(), y, paint);
    }
}
