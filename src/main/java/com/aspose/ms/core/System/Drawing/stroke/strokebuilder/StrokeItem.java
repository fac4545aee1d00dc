/*
 * Stores one path command as a type code plus a flat float array of its points, and replays it
 * onto either consumer interface. The factories size the array by type (2, 2, 4, 6 or 0 floats),
 * the private constructor rejects unknown codes, and paint switches on the type to call the
 * matching consumer method. getCheckPoint reports the segment's endpoint. The type can be changed
 * after creation, which the stroke builder uses to replay an item as a moveTo.
 */
package com.aspose.ms.core.System.Drawing.stroke.strokebuilder;

import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.core.System.Drawing.stroke.StrokePathConsumer;
import com.aspose.ms.core.System.Drawing.stroke2.PathConsumer;

import java.util.Arrays;

public class StrokeItem
{
    /**
     * The codes are checked only by the constructor; setType accepts any int.
     */
    public static final int TYPE_MOVE_TO = 2;
    public static final int TYPE_LINE_TO = 4;
    public static final int TYPE_QUAD_TO = 6;
    public static final int TYPE_CURVE_TO = 8;
    public static final int TYPE_CLOSE = 10;

    public static StrokeItem createMoveToItem(float x, float y)
    {
        return new StrokeItem(TYPE_MOVE_TO, new float[]{x, y});
    }

    public static StrokeItem createLineToItem(float x, float y)
    {
        return new StrokeItem(TYPE_LINE_TO, new float[]{x, y});
    }

    public static StrokeItem createQuadToItem(float x1, float y1, float x2, float y2)
    {
        return new StrokeItem(TYPE_QUAD_TO, new float[]{x1, y1, x2, y2});
    }

    public static StrokeItem createCurveToItem(float x1, float y1, float x2, float y2, float x3, float y3)
    {
        return new StrokeItem(TYPE_CURVE_TO, new float[]{x1, y1, x2, y2, x3, y3});
    }

    public static StrokeItem createCloseItem()
    {
        return new StrokeItem(TYPE_CLOSE, new float[0]);
    }

    private int type;
    private float[] coords;

    public StrokeItem(StrokeItem item)
    {
        // Copies the coordinate array, so changes to the copy's coords do not reach the source
        // item.
        this(item.getType(), Arrays.copyOf(item.coords, item.coords.length));
    }

    private StrokeItem(int type, float[] coords)
    {
        if (type != TYPE_MOVE_TO &&
                type != TYPE_LINE_TO &&
                type != TYPE_QUAD_TO &&
                type != TYPE_CURVE_TO &&
                type != TYPE_CLOSE)
        {
            throw new IllegalArgumentException("Illegal type " + type + " for StrokeItem");
        }

        this.type = type;
        // The array is kept as given, not copied.
        this.coords = coords;
    }

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public float[] getCoords()
    {
        // Returns the live array; writing into it changes what paint emits.
        return coords;
    }

    public PointF getCheckPoint()
    {
        // Returns the last stored point, the endpoint of the segment: for a quad (1, 2, 3, 4) that
        // is (3, 4). Close has no point and yields null, and a type code not listed here throws.
        switch (type)
        {
            case TYPE_MOVE_TO:
                return new PointF(coords[0], coords[1]);
            case TYPE_LINE_TO:
                return new PointF(coords[0], coords[1]);
            case TYPE_QUAD_TO:
                return new PointF(coords[2], coords[3]);
            case TYPE_CURVE_TO:
                return new PointF(coords[4], coords[5]);
            case TYPE_CLOSE:
                return null;
            default:
                throw new IllegalArgumentException("Illegal type " + type + " for StrokeItem ");
        }
    }

    public void paint(StrokePathConsumer out)
    {
        // Unknown type codes fall through the switch and emit nothing, unlike getCheckPoint, which
        // throws.
        switch (type)
        {
            case TYPE_MOVE_TO:
                out.moveTo(coords[0], coords[1]);
                break;
            case TYPE_LINE_TO:
                out.lineTo(coords[0], coords[1]);
                break;
            case TYPE_QUAD_TO:
                out.quadTo(coords[0], coords[1], coords[2], coords[3]);
                break;
            case TYPE_CURVE_TO:
                out.curveTo(coords[0], coords[1], coords[2], coords[3], coords[4], coords[5]);
                break;
            case TYPE_CLOSE:
                out.close();
                break;
        }

    }

    public void paint(PathConsumer out)
    {
        // Same mapping for PathConsumer, whose close method is closePath.
        switch (type)
        {
            case TYPE_MOVE_TO:
                out.moveTo(coords[0], coords[1]);
                break;
            case TYPE_LINE_TO:
                out.lineTo(coords[0], coords[1]);
                break;
            case TYPE_QUAD_TO:
                out.quadTo(coords[0], coords[1], coords[2], coords[3]);
                break;
            case TYPE_CURVE_TO:
                out.curveTo(coords[0], coords[1], coords[2], coords[3], coords[4], coords[5]);
                break;
            case TYPE_CLOSE:
                out.closePath();
                break;
        }

    }
}
