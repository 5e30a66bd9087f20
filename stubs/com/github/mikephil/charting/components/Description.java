// Stands in for the chart library, which no registry here serves: only the members the app calls.
package com.github.mikephil.charting.components;

/** A line of text drawn in the chart's bottom right corner. */
public class Description extends ComponentBase {
    private String text = "";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
