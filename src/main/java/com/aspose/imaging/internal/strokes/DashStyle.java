/*
 * Applies a numeric dash type to a Pen. Types 1 to 6 set a custom dash pattern from the static
 * arrays, while 0 and 7 to 10 select a built-in dash style by number. The type is stored unchecked
 * and is only validated when draw runs.
 */
package com.aspose.imaging.internal.strokes;

import com.aspose.ms.System.ArgumentOutOfRangeException;

public class DashStyle extends com.aspose.imaging.internal.strokes.LineStyle
{
    /**
     * Patterns alternate dash and gap lengths, so dashDot {4, 3, 1, 3} is a dash of 4, a gap of 3,
     * a dot of 1 and a gap of 3.
     */
    private static final float[] dashDot = new float[]{4f, 3f, 1f, 3f};
    private static final float[] dash = new float[]{4f, 3f};
    private static final float[] dot = new float[]{1f, 3f};
    private static final float[] dashDotDot = new float[]{8f, 3f, 1f, 3f, 1f, 3f};
    private static final float[] longDashDot = new float[]{8f, 3f, 1f, 3f};
    private static final float[] longDash = new float[]{8f, 3f};

    private int dashType = 0;


    @Override
    public void draw(com.aspose.ms.System.Drawing.Pen pen)
    {
        switch (getDashType())
        {
            case 0:
                pen.setDashStyle(0);
                break;
            // The static arrays are passed here without copying, so they must not be modified.
            case 1:
                pen.setDashPattern(dash);
                break;
            case 2:
                pen.setDashPattern(dashDot);
                break;
            case 3:
                pen.setDashPattern(dot);
                break;
            case 4:
                pen.setDashPattern(longDash);
                break;
            case 5:
                pen.setDashPattern(longDashDot);
                break;
            case 6:
                pen.setDashPattern(dashDotDot);
                break;
            case 7:
                pen.setDashStyle(1);
                break;
            case 8:
                pen.setDashStyle(3);
                break;
            case 9:
                pen.setDashStyle(4);
                break;
            case 10:
                pen.setDashStyle(2);
                break;
            default:
                // Any type outside 0 to 10, which setDashType accepts, fails only at this point.
                throw new ArgumentOutOfRangeException();
        }
    }

    /**
     * The new instance gets only dashType; nothing else is transferred by this method.
     */
    @Override
    public com.aspose.imaging.internal.strokes.LineStyle copy()
    {
        com.aspose.imaging.internal.strokes.DashStyle result = new com.aspose.imaging.internal.strokes.DashStyle();
        result.setDashType(getDashType());
        return result;
    }

    public int getDashType()
    {
        return dashType;
    }

    public void setDashType(int value)
    {
        dashType = value;
    }

}
