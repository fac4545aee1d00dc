package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.extensions;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.lang.Operators;

/**
 * Provides extension methods for converting between different rectangle representations.
 */
public class RectangleExtensions {
    /**
     * Casts a System.Drawing.Rectangle to a core.Drawing.Rectangle.
     *
     * @param rect The Rectangle to be cast.
     * @return A core.Drawing.Rectangle representing the input Rectangle.
     */
    public static Rectangle cast(com.aspose.ms.System.Drawing.Rectangle rect) {
        // Rebuilding from the right and bottom edges keeps the same extent as the original X, Y,
        // width and height.
        return Rectangle.fromLeftTopRightBottom(rect.getX(), rect.getY(), rect.getRight(), rect.getBottom());
    }

    /**
     * Casts a core.Drawing.Rectangle to a com.aspose.ms.System.Drawing.Rectangle.
     *
     * @param rect The core.Drawing.Rectangle to be cast.
     * @return A com.aspose.ms.System.Drawing.Rectangle representing the input core.Drawing.Rectangle.
     */
    public static com.aspose.ms.System.Drawing.Rectangle cast(Rectangle rect) {
        return com.aspose.ms.System.Drawing.Rectangle.fromLTRB(rect.getX(), rect.getY(), rect.getRight(), rect.getBottom());
    }

    /**
     * Casts a core.Drawing.RectangleF to a com.aspose.ms.System.Drawing.RectangleF.
     *
     * @param rect The core.Drawing.RectangleF to be cast.
     * @return A com.aspose.ms.System.Drawing.RectangleF representing the input core.Drawing.RectangleF.
     */
    public static RectangleF cast(com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.RectangleF rect) {
        return RectangleF.fromLTRB(rect.getX(), rect.getY(), rect.getRight(), rect.getBottom());
    }

    /**
     * Converts an array of Rectangle or RectangleF to an array of com.aspose.ms.System.Drawing.RectangleF.
     *
     * @param rectsArray The array of Rectangle or RectangleF to be converted.
     * @return An array of com.aspose.ms.System.Drawing.RectangleF.
     */
    public static RectangleF[] convert(com.aspose.ms.System.Array rectsArray) {
        // Integer rectangle arrays are tried before float rectangle arrays, and any other array
        // type throws.
        Rectangle[] rects = com.aspose.ms.lang.Operators.as(com.aspose.ms.System.Array.unboxing(rectsArray), Rectangle[].class);
        if (rects != null) {
            return convert(rects);
        }

        com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.RectangleF[] rectFs = com.aspose.ms.lang.Operators.as(com.aspose.ms.System.Array.unboxing(rectsArray), com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.RectangleF[].class);
        if (rectFs != null) {
            return convert(rectFs);
        }

        // The reported parameter name is "pointsArray", even though this method's argument is
        // rectsArray.
        throw new ArgumentException(StringExtensions.format("Support only {0} or {1} arrays.", new Object[]{Operators.typeOf(Rectangle.class).getName(), Operators.typeOf(com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.RectangleF.class).getName()}), "pointsArray");
    }

    /**
     * Converts an array of core.Drawing.Rectangle to an array of com.aspose.ms.System.Drawing.RectangleF.
     *
     * @param rects The array of Rectangle to be converted.
     * @return An array of RectangleF.
     */
    public static RectangleF[] convert(Rectangle[] rects) {
        // A null array throws, while an empty array returns an empty result.
        RectangleF[] res = (RectangleF[])com.aspose.ms.System.Array.unboxing(Array.createInstance(Operators.typeOf(RectangleF.class), rects.length));
        for (int i = 0; i < rects.length; i++) {
            // Each rectangle is cloned into the slot that was already allocated, not stored by
            // reference.
            RectangleF.fromLTRB(rects[i].getX(), rects[i].getY(), rects[i].getRight(), rects[i].getBottom()).CloneTo(res[i]);
        }

        return res;
    }

    /**
     * Converts an array of core.Drawing.RectangleF to an array of com.aspose.ms.System.Drawing.RectangleF.
     *
     * @param rects The array of core.Drawing.RectangleF to be converted.
     * @return An array of RectangleF.
     */
    public static RectangleF[] convert(com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.RectangleF[] rects) {
        RectangleF[] res = (RectangleF[])com.aspose.ms.System.Array.unboxing(Array.createInstance(Operators.typeOf(RectangleF.class), rects.length));
        for (int i = 0; i < rects.length; i++) {
            // Edges are passed through as floats without rounding.
            RectangleF.fromLTRB(rects[i].getX(), rects[i].getY(), rects[i].getRight(), rects[i].getBottom()).CloneTo(res[i]);
        }

        return res;
    }
}
