package com.aspose.ms.core.System.Drawing.stroke2.margin;

/**
 * Contains data for curve margins.
 */
public class CurveMargin {

    /**
     * Offsets are stored as given; the arrays are not copied, so callers must not modify them
     * afterwards.
     */
    public final MarginType resultType;
    public final float[] leftOffset;
    public final float[] rightOffset;

    /**
     * ctor
     *
     * @param resultType result type.
     * @param leftOffset left offsets.
     * @param rightOffset right offsets.
     */
    public CurveMargin(final MarginType resultType, final float[] leftOffset, final float[] rightOffset) {
        this.resultType = resultType;
        this.leftOffset = leftOffset;
        this.rightOffset = rightOffset;
    }
}
