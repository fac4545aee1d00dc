/*
 * Arc-shaped records keep a bounding rectangle plus a start and an end point, read and write them
 * as two-byte fields, and turn them into a java.awt Arc2D. Subclasses choose the closure type and
 * call getShape from render. The points must come from a constructor or from read before getShape
 * runs, because both angles are measured from the centre of the rectangle.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.drawing;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.utils.LittleEndian;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.base.WmfRectangleBasedRecord;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Arc2D;
import java.io.IOException;

public abstract class WmfArcBasedRecord extends WmfRectangleBasedRecord {
    Point startPoint;
    Point endPoint;

    public WmfArcBasedRecord() {
    }

    protected WmfArcBasedRecord(Rectangle rect, Point startPoint, Point endPoint) {
        super(rect);
        this.startPoint = startPoint;
        this.endPoint = endPoint;
    }

    /**
     * The end point comes before the start point, and in each point the y word precedes the x
     * word. The rest of the buffer goes to the rectangle reader, so the 8 bytes consumed here are
     * the ones getInheritedSize adds.
     */
    public void read(byte[] data, int offset, int length)
        throws MetafilesException, IOException {
        endPoint = new Point(LittleEndian.getWORD(data, offset + 2), LittleEndian.getWORD(data, offset));
        offset += 4;
        startPoint = new Point(LittleEndian.getWORD(data, offset + 2), LittleEndian.getWORD(data, offset));
        offset += 4;
        super.read(data, offset, length);
    }

    public int getInheritedSize() {
        return super.getInheritedSize() + 8;
    }

    public int write(byte[] data, int offset) {
        LittleEndian.putRevPOINTS(data, offset, endPoint);
        offset += 4;
        LittleEndian.putRevPOINTS(data, offset, startPoint);
        offset += 4;
        return super.write(data, offset);
    }

    /**
     * Example: counter-clockwise, a start of 90 and an end of 0 turns the end into 360 and gives
     * an extent of 270. Clockwise, a start of 0 and an end of 90 turns the end into -270 and gives
     * an extent of -270.
     */
    protected final Arc2D.Float getShape(int arcDirection, int shapeType) {
        float startAngle = pointToAngle(startPoint);
        float endAngle = pointToAngle(endPoint);

        // 2 = clockwise arc direction
        if (arcDirection == 2) {
            if (endAngle > startAngle)
                endAngle -= 360f;
        } else {
            if (endAngle < startAngle)
                endAngle += 360f;
        }

        float extentAngle = endAngle - startAngle;
        // Equal start and end angles draw the full ellipse, not an empty arc.
        if (Math.abs(extentAngle) < 0.00001)
            extentAngle = 360f;

        return new Arc2D.Float(rect, startAngle, extentAngle, shapeType);
    }

    private final float pointToAngle(Point point) {
        double centerX = rect.getCenterX();
        double centerY = rect.getCenterY();

        double x = point.x - centerX;
        double y = point.y - centerY;
        double r = Math.sqrt(x * x + y * y);

        final double PI = Math.PI;
        // The result is negated because y grows downward. A point 10 right of and 10 above the
        // centre gives atan2 of -45 degrees and returns 45. A point straight below gives -90,
        // which the wrap turns into 270.
        float angle = (float)(-Math.atan2(y / r, x / r) * 180 / PI);

        if (angle < 0) {
            angle += 360f;
        }

        return angle;
    }
}
