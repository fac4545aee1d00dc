/*
 * Picks a stroke builder from the start and end cap codes: DirectDelegateStrokeBuilder when both
 * are in a fixed set of codes, and CollectStrokeBuilder otherwise.
 */
package com.aspose.ms.core.System.Drawing.stroke.strokebuilder;

import com.aspose.ms.core.System.Drawing.stroke.StrokePathConsumer;

public class StrokeBuilderFactory
{
    public static StrokeBuilder create(float lineWidth, StrokePathConsumer pc2d, int startCapStyle, int endCapStyle, int dashCap)
    {
        // The dash cap code plays no part in the choice; it is only forwarded.
        if (isDirectStrokeBuilder(startCapStyle, endCapStyle))
        {
            return new DirectDelegateStrokeBuilder(lineWidth, pc2d, startCapStyle, endCapStyle, dashCap);
        }
        else
        {
            return new CollectStrokeBuilder(lineWidth, pc2d, startCapStyle, endCapStyle, dashCap);
        }
    }

    public static boolean isDirectStrokeBuilder(int startCapStyle, int endCapStyle)
    {
        return isDirectStrokeBuilder(startCapStyle) && isDirectStrokeBuilder(endCapStyle);
    }

    /**
     * True only for 16, 0, 1, 2 and 3. For example, start 2 with end 5 gives false and so a
     * CollectStrokeBuilder.
     */
    public static boolean isDirectStrokeBuilder(int capStyle)
    {
        return capStyle == 16 ||
                capStyle == 0 ||
                capStyle == 1 ||
                capStyle == 2 ||
                capStyle == 3;
    }
}
