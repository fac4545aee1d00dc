package com.aspose.slides;

import com.aspose.slides.ms.System.EnumBase;

/**
 * Kinds of path segment, valued 0 to 3. There is no NotDefined member.
 */
public final class SegmentType extends EnumBase {
    private SegmentType() {
    }
    public static final int Line = 0;
    public static final int Curve = 1;
    public static final int NewPolygon = 2;
    public static final int ClosePolygon = 3;
    static {
        EnumBase.register(new SegmentTypeTable(SegmentType.class, Integer.class));
    }
}
