/*
 * Holds the drawing state of a metafile renderer: mode constants, transforms, clip, colors, font
 * and current shapes. clone gives a copy whose clip path, world and base transforms, clip bounds
 * and viewport are independent objects. Its other references stay shared with the source.
 */
package com.aspose.imaging.internal.metafile2;

import java.awt.Color;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;

final class GraphicsState implements Cloneable {
    final static int BK_TRANSPARENT = 1;
    final static int BK_OPAQUE = 2;
    final static int FILL_ALTERNATE = 1;
    final static int FILL_WINDING = 2;
    final static int GRAPHICS_COMPATIBLE = 1;
    final static int GRAPHICS_ADVANCED = 2;
    final static int ARC_COUNTERCLOCKWISE = 1;
    final static int ARC_CLOCKWISE = 2;
    final static int MAP_TEXT = 1;
    final static int MAP_LOMETRIC = 2;
    final static int MAP_HIMETRIC = 3;
    final static int MAP_LOENGLISH = 4;
    final static int MAP_HIENGLISH = 5;
    final static int MAP_TWIPS = 6;
    final static int MAP_ISOTROPIC = 7;
    final static int MAP_ANISOTROPIC = 8;
    /**
     * The alignment bits combine. With 26, the value & 1 is 0 (no update), & 6 is 2 (right) and &
     * 24 is 24 (baseline).
     */
    final static int ALIGN_NOUPDATECP = 0;
    final static int ALIGN_UPDATECP = 1;
    final static int ALIGN_UPDATECP_MASK = 1;
    final static int ALIGN_LEFT = 0;
    final static int ALIGN_RIGHT = 2;
    final static int ALIGN_CENTER = 6;
    final static int ALIGN_HORIZONTAL_MASK = 6;
    final static int ALIGN_TOP = 0;
    final static int ALIGN_BOTTOM = 8;
    final static int ALIGN_BASELINE = 24;
    final static int ALIGN_VERTICAL_MASK = 24;
    final static int ALIGN_RTL_READING = 256;
    GeneralPath clipPath = null;
    StringFormat stringFormat;
    PaintSource paintSource;
    TextFont font;
    Paint paint;
    /**
     * With the default textAntialias of 1, getTextAntialias reports 0.
     */
    int textAlignment = 1, textAntialias = 1,
            backgroundMode = 1, mapMode = 0,
            polyFillMode = 0, miterLimit = 13;
    Color foreground = Color.WHITE,
            background = Color.BLACK;
    AffineTransform worldTransform, deviceTransform, baseTransform;
    Rectangle clipBounds, viewport;
    boolean visible = true;
    Shape hitShape, fillShape, strokeShape;
    float fontSize = 10f;

    /**
     * Always returns a copy, never null, because the class implements Cloneable and so super.clone
     * cannot throw here.
     */
    public Object clone() {
        GraphicsState gs2 = null;
        try {
            gs2 = (GraphicsState) super.clone();
            gs2.cloneTransforms();
        } catch (CloneNotSupportedException ex) {
        }
        return gs2;
    }

    /**
     * Reports 1 only when textAntialias is exactly 2; every other value gives 0.
     */
    public int getTextAntialias() {
        return (this.textAntialias == 2 ? 1 : 0);
    }

    /**
     * Runs on the fresh copy, replacing its shared references with clones. deviceTransform, the
     * shapes, paint, font and string format are not copied, so edits made in place to them show in
     * both states.
     */
    private void cloneTransforms() {
        if (this.clipPath != null) {
            this.clipPath = (GeneralPath) this.clipPath.clone();
        }
        if (this.worldTransform != null) {
            this.worldTransform = (AffineTransform) this.worldTransform.clone();
        }
        if (this.baseTransform != null) {
            this.baseTransform = (AffineTransform) this.baseTransform.clone();
        }
        if (this.clipBounds != null) {
            this.clipBounds = (Rectangle) this.clipBounds.clone();
        }
        if (this.viewport != null) {
            this.viewport = (Rectangle) this.viewport.clone();
        }
    }
}
