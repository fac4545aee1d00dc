/*
 * A record made of points with per-point type bytes that it turns into a GeneralPath. When played,
 * it stores that path on the render state.
 */
package com.aspose.imaging.internal.metafile2;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.GeneralPath;

abstract class PathRecord extends MetafileRecord {
    /**
     * A type byte is read in two parts: bits 0x06 give the kind (0x02 line, 0x04 curve, 0x06 move)
     * and bit 0x01 closes the figure after that point.
     */
    final static byte POINT_CLOSE = (byte) 0x01;
    final static byte POINT_LINE = (byte) 0x02;
    final static byte POINT_CURVE = (byte) 0x04;
    final static byte POINT_TYPE_MASK = (byte) 0x06;
    Rectangle bounds;
    byte[] pointTypes;
    Point[] points;


    /**
     * windingMode must be one GeneralPath accepts (WIND_EVEN_ODD or WIND_NON_ZERO).
     */
    public GeneralPath toPath(int windingMode) {
        GeneralPath p = buildPath();
        p.setWindingRule(windingMode);
        return p;
    }

    /**
     * Each case moves i past the points it uses: one for a move or line, three for a curve. Types
     * [0x06, 0x02, 0x03] give a moveTo, a lineTo, and a lineTo that closes the figure. The first
     * point handled must be a move, since GeneralPath rejects a line or curve before one.
     */
    public GeneralPath buildPath() {
        GeneralPath p = new GeneralPath();
        int i = 0;
        while (i < this.pointTypes.length) {
            switch (this.pointTypes[i] & POINT_TYPE_MASK) {
                case POINT_LINE:
                    p.lineTo(this.points[i].x, this.points[i].y);
                    i += 1;
                    break;
                case POINT_CURVE:
                    p.curveTo(this.points[i].x, this.points[i].y, this.points[i + 1].x, this.points[i + 1].y, this.points[i + 2].x, this.points[i + 2].y);
                    i += 3;
                    break;
                case POINT_TYPE_MASK:
                    p.moveTo(this.points[i].x, this.points[i].y);
                    i += 1;
                    break;
                // Points whose kind is 0 are stepped over without drawing, though their close bit
                // is still honored.
                default:
                    i += 1;
                    break;
            }
            // Looks at the last point just used, so for a curve the close bit of the third control
            // point counts.
            if ((this.pointTypes[i - 1] & POINT_CLOSE) != 0) {
                p.closePath();
            }
        }
        return p;
    }


    /**
     * super.play is the empty base method, so the only effect here is setting the path.
     */
    public void play(RenderState state, RenderTarget image, int dataOffset) throws MetafileException {
        state.setPath(buildPath());
        super.play(state, image, dataOffset);
    }
}
