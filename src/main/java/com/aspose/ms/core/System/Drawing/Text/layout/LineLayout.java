package com.aspose.ms.core.System.Drawing.Text.layout;

import com.aspose.ms.System.Drawing.Font;
import com.aspose.ms.System.Drawing.Graphics;

import java.awt.Shape;

/**
 * One laid-out line of a TextLineIterator. Positions are text indices; "native" coordinates are
 * the drawing origin of the line inside the layout box (baseline for horizontal text).
 */
public interface LineLayout {
    float getAscent();

    float getDescent();

    float getLeading();

    float getLineSpacing();

    float getAdvance();

    float getAdvanceBetween(int beginInd, int endInd);

    int getTextStartPos();

    int getTextEndPos();

    float getShiftY();

    float getNativeX();

    float getNativeY();

    void draw(Graphics g, float x, float y);

    Shape getOutline(float x, float y);

    Shape getAlterOutline(float x, float y, Font font);
}
