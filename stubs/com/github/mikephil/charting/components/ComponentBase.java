// Stands in for the chart library, which no registry here serves: only the members the app calls.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/** What the chart's description and legend share: the colour of their text. */
public abstract class ComponentBase {
    private int textColor = Color.BLACK;

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }
}
