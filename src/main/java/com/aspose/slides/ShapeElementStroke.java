/*
 * Captures the line settings used to draw a shape element: width, color, style, dash, end cap, and
 * arrowhead style, length and width at both ends. One constructor makes a plain line from a color
 * and width, with zero styles and arrowhead sizes of 1. The other copies each value out of a
 * LineFormat when it runs, so later changes to that LineFormat are not reflected here. Outside the
 * package, the public getters are the only way to read these values.
 */
package com.aspose.slides;

import com.aspose.slides.imaging.bitmap.Color2;
import java.awt.Color;

public class ShapeElementStroke {
    float width;
    /**
     * Each stroke owns this instance, and both constructors copy into it with copyTo rather than
     * keeping the caller's Color2.
     */
    Color2 colorSource = new Color2();
    int style;
    int dashStyle;
    boolean roundEndCap;
    int beginArrowheadStyle;
    int beginArrowheadLength;
    int beginArrowheadWidth;
    int endArrowheadStyle;
    int endArrowheadLength;
    int endArrowheadWidth;


    public float getWidth() {
        return width;
    }

    Color2 getColorSource() {
        return colorSource;
    }

    /**
     * Converts the stored color to a new AWT Color on each call.
     */
    public Color getColor() {
        return getColorSource().toAwtColor();
    }

    public int getStyle() {
        return style;
    }

    public int getDashStyle() {
        return dashStyle;
    }

    public boolean getRoundEndCap() {
        return roundEndCap;
    }

    public int getBeginArrowheadStyle() {
        return beginArrowheadStyle;
    }

    public int getBeginArrowheadLength() {
        return beginArrowheadLength;
    }

    public int getBeginArrowheadWidth() {
        return beginArrowheadWidth;
    }

    public int getEndArrowheadStyle() {
        return endArrowheadStyle;
    }

    public int getEndArrowheadLength() {
        return endArrowheadLength;
    }

    public int getEndArrowheadWidth() {
        return endArrowheadWidth;
    }

    ShapeElementStroke(Color2 color, float width) {
        this.width = width;
        color.copyTo(colorSource);
        style = 0;
        dashStyle = 0;
        roundEndCap = false;
        endArrowheadStyle = 0;
        beginArrowheadStyle = 0;
        // Arrowhead lengths and widths start at 1, not 0, while every style value starts at 0.
        endArrowheadLength = 1;
        beginArrowheadLength = 1;
        endArrowheadWidth = 1;
        beginArrowheadWidth = 1;
    }

    ShapeElementStroke(LineFormat lineFormat) {
        // The cast narrows the LineFormat width to float.
        width = (float)lineFormat.getWidth();
        lineFormat.getColorSource().copyTo(colorSource);
        style = lineFormat.getStyle();
        dashStyle = lineFormat.getDashStyle();
        roundEndCap = lineFormat.getRoundEndCap();
        beginArrowheadStyle = lineFormat.getBeginArrowheadStyle();
        beginArrowheadLength = lineFormat.getBeginArrowheadLength();
        beginArrowheadWidth = lineFormat.getBeginArrowheadWidth();
        endArrowheadStyle = lineFormat.getEndArrowheadStyle();
        endArrowheadLength = lineFormat.getEndArrowheadLength();
        endArrowheadWidth = lineFormat.getEndArrowheadWidth();
    }
}
