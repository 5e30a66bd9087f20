// Stands in for the chart library, which no registry here serves: only the members the app calls.
package com.github.mikephil.charting.components;

/** The chart's key: a square in each slice's colour beside the slice's label. */
public class Legend extends ComponentBase {
}
