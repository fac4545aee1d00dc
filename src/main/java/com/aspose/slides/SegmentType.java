/*
 * Integer codes 0 to 3 for path segment kinds, with no NotDefined member, registered with Enum at
 * class initialization.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

public final class SegmentType extends Enum {
    private SegmentType() {
    }
    public static final int Line = 0;
    public static final int Curve = 1;
    public static final int NewPolygon = 2;
    public static final int ClosePolygon = 3;
    static {
        Enum.register(new SegmentTypeTable(SegmentType.class, Integer.class));
    }
}
