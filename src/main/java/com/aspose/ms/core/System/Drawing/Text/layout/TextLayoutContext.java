package com.aspose.ms.core.System.Drawing.Text.layout;

import com.aspose.ms.System.Drawing.StringFormat;

import java.util.ArrayList;
import java.util.List;

/**
 * State of the line being wrapped: the text, where the line begins and ends, the available line
 * length (width) and stacking extent (height), the tab stops, and the items (runs between tabs)
 * the wrap strategy adds.
 */
public class TextLayoutContext {
    public final String txt;
    public final String newLine = "\n";
    public final float width;
    public final float height;
    public final StringFormat format;
    public final float firstTabOffset;
    public final float[] tabStops;
    public int beginInd;
    public int endInd;

    private final List<float[]> lineItems = new ArrayList<float[]>();

    public TextLayoutContext(String txt, float width, float height, StringFormat format, float firstTabOffset,
                             float[] tabStops) {
        this.txt = txt;
        this.width = width;
        this.height = height;
        this.format = format;
        this.firstTabOffset = firstTabOffset;
        this.tabStops = tabStops;
    }

    /**
     * Adds the run of text from beginInd up to endInd, placed shiftX from the start of the line.
     */
    public void addLineItem(int beginInd, int endInd, float shiftX) {
        lineItems.add(new float[]{beginInd, endInd, shiftX});
    }

    /**
     * Items of the current line as {begin, end, shiftX}.
     */
    public List<float[]> getLineItems() {
        return lineItems;
    }

    /**
     * Starts the next line at endInd.
     */
    void startLine(int begin) {
        beginInd = begin;
        endInd = begin;
        lineItems.clear();
    }
}
