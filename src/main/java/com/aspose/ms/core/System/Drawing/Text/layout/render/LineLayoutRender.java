/*
 * Contract for one laid-out text line: draw it at a point, outline it under a matrix, and report
 * its rendered advance.
 */
package com.aspose.ms.core.System.Drawing.Text.layout.render;

import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.System.Drawing.Graphics;

import java.awt.Shape;

public interface LineLayoutRender {
    void draw(Graphics g, float x, float y);
    Shape getOutline(Matrix m);
    float getRenderedAdvance();
}
