/*
 * Pairs an array of path points with a byte array of per-point types, and deepClone builds a copy
 * of both with new point objects.
 */
package com.aspose.imaging.internal.brushes;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.ICloneable;

public final class PathData implements ICloneable {
    private com.aspose.ms.System.Drawing.PointF[] points;

    public com.aspose.ms.System.Drawing.PointF[] getPoints() {
        return points;
    }

    public void setPoints(com.aspose.ms.System.Drawing.PointF[] value) {
        points = value;
    }

    private byte[] types;

    public byte[] getTypes() {
        return types;
    }

    public void setTypes(byte[] value) {
        types = value;
    }

    @Override
    public Object deepClone()
    {
        PathData newPd = new PathData();
        // If either array is null, the clone keeps both fields null.
        if (types != null && points != null)
        {
            // If either array is empty, the clone gets two empty arrays, even when the other array
            // has entries.
            if (types.length == 0 || points.length == 0)
            {
                newPd.setPoints(new com.aspose.ms.System.Drawing.PointF[0]);
                newPd.setTypes(new byte[0]);
            }
            else
            {
                // The two lengths are copied independently and are not checked against each other.
                byte[] newTyp = new byte[types.length];
                Array.copy(Array.wrap(types), 0, Array.wrap(newTyp), 0, types.length);
                com.aspose.ms.System.Drawing.PointF[] newPoint = new com.aspose.ms.System.Drawing.PointF[points.length];
                for (int i = 0; i < points.length; i++)
                {
                    newPoint[i] = new com.aspose.ms.System.Drawing.PointF(points[i].getX(), points[i].getY());
                }

                newPd.setPoints(newPoint);
                newPd.setTypes(newTyp);
            }
        }

        return newPd;
    }
}
