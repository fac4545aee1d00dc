/*
 * Holds mutable drawing state: pen, paint source, clip, mapping and drawing modes, colors,
 * transforms, rectangles and the current path. clone gives an independent copy of the path, base
 * and page transforms and view and device rectangles, while the remaining references stay shared
 * with the original.
 */
package com.aspose.slides.pa2137a2a.pf4dd765c.pbdb106a0.p6a2feef8;

import java.awt.Color;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;

final class GraphicsState
        implements Cloneable {
    static final int POLY_ALTERNATE = 1;
    static final int POLY_WINDING = 2;
    static final int BK_TRANSPARENT = 1;
    static final int BK_OPAQUE = 2;
    static final int STRETCH_ANDSCANS = 1;
    static final int STRETCH_ORSCANS = 2;
    static final int FLAG_1A = 0x01;
    static final int FLAG_2A = 0x02;
    static final int FLAG_1B = 0x01;
    static final int FLAG_2B = 0x02;
    static final int FLAG_3 = 0x03;
    static final int FLAG_4 = 0x04;
    static final int FLAG_5 = 0x05;
    static final int FLAG_6 = 0x06;
    static final int FLAG_7 = 0x07;
    static final int FLAG_8 = 0x08;
    static final int FLAG_0A = 0x00;
    static final int FLAG_1C = 0x01;
    static final int FLAG_1D = 0x01;
    static final int FLAG_0B = 0x00;
    static final int FLAG_2C = 0x02;
    static final int FLAG_6B = 0x06;
    static final int FLAG_6C = 0x06;
    static final int FLAG_0C = 0x00;
    static final int FLAG_8B = 0x08;
    static final int FLAG_24A = 24;
    static final int FLAG_24B = 24;
    static final int FLAG_256 = 256;
    /**
     * Null until a path is started; cloneFields copies it only when present.
     */
    GeneralPath path = null;
    Pen2 pen;
    PaintSource paintSource;
    ClipState clip;
    Paint paint;
    int mapMode;
    int stretchMode;
    int bkMode;
    int textAlign;
    int polyMode;
    int rasterOp;
    Color backgroundColor;
    Color textColor;
    AffineTransform baseTransform;
    AffineTransform worldTransform;
    AffineTransform pageTransform;
    Rectangle viewRect;
    Rectangle deviceRect;
    Shape clipShape;
    Shape shapeA;
    Shape shapeB;
    boolean visible;
    float miterLimit;

    /**
     * Because the class implements Cloneable, super.clone does not throw here, so the catch is not
     * reached and the result is non-null.
     */
    public Object clone() {
        GraphicsState copy = null;
        try {
            copy = (GraphicsState) super.clone();
            copy.cloneFields();
        } catch (CloneNotSupportedException e) {
        }

        return copy;
    }

    /**
     * Maps stretchMode 2 to 1 and every other mode, including the default 1, to 0.
     */
    public int stretchFlag() {
        return this.stretchMode == 2 ? 1 : 0;
    }

    /**
     * Deep-copies only these five objects; worldTransform, clip, pen, paint and the shapes point
     * at the same instances as in the original, so replace rather than mutate them in a copy.
     */
    private void cloneFields() {
        if (path != null) {
            path = (GeneralPath) path.clone();
        }
        if (baseTransform != null) {
            baseTransform = (AffineTransform) baseTransform.clone();
        }
        if (pageTransform != null) {
            pageTransform = (AffineTransform) pageTransform.clone();
        }
        if (viewRect != null) {
            viewRect = (Rectangle) viewRect.clone();
        }
        if (deviceRect != null) {
            deviceRect = (Rectangle) deviceRect.clone();
        }
    }

    /**
     * Besides the mode defaults shown, colors start as white background and black text, and
     * transforms, rectangles and pen stay null until set.
     */
    GraphicsState() {
        mapMode = 1;
        stretchMode = 1;
        bkMode = 1;
        textAlign = 0;
        polyMode = 0;
        rasterOp = 13;
        backgroundColor = Color.WHITE;
        textColor = Color.BLACK;

        visible = true;
        miterLimit = 10f;
    }
}
