/*
 * Represents four fractional insets of a rectangle, where a positive value cuts that side inward
 * and a negative one extends it outward, and applies them to float rectangles, to integer bounds,
 * inversely to enlarge a rectangle, or to crop encoded image bytes. The static hash helpers
 * combine the image content hash with the crop and an optional mask color range, giving a key for
 * an image as cropped and masked.
 */
package com.aspose.slides.halftone;

import com.aspose.slides.chars.console.MathHelper;
import com.aspose.slides.imaging.bitmap.Rect;
import com.aspose.slides.imaging.bitmap.RectBounds;
import com.aspose.slides.util.CommonHelper;
import com.aspose.slides.util.Preconditions;
import com.aspose.slides.pbdb106a0.brushes.ImageSource;
import com.aspose.slides.util.brushes.PatternSource;
import com.aspose.slides.util.hashing.ContentHash;

public class RelativeRect
{
    public RelativeRect(double l, double r, double t, double b)
    {
        left = l;
        right = r;
        top = t;
        bottom = b;
    }

    /**
     * Every inset is a fraction of the full width or height, for example x=0, width=100, left=0.1
     * and right=0.2 give l=10 and r=80; negative insets pass through and reach outside rc.
     */
    public Rect transformRect(Rect rc)
    {
        double l = rc.getX() + rc.getWidth() * left;
        double r = rc.getX() + rc.getWidth() * (1 - right);
        double t = rc.getY() + rc.getHeight() * top;
        double b = rc.getY() + rc.getHeight() * (1 - bottom);

        return Rect.fromLTRB((float)l, (float)t, (float)r, (float)b);
    }

    public RectBounds transformBounds(RectBounds bounds)
    {
        // Negative insets are clamped to zero so the bounds never grow beyond the input, and the
        // results are rounded by CommonHelper.toInt.
        double l = bounds.getX() + bounds.getWidth() * MathHelper.max(0.0, left);
        double r = bounds.getX() + bounds.getWidth() * (1 - MathHelper.max(0.0, right));
        double t = bounds.getY() + bounds.getHeight() * MathHelper.max(0.0, top);
        double b = bounds.getY() + bounds.getHeight() * (1 - MathHelper.max(0.0, bottom));
        return RectBounds.fromLTRB(CommonHelper.toInt(l), CommonHelper.toInt(t), CommonHelper.toInt(r), CommonHelper.toInt(b));
    }

    public Rect inverseTransformRect(Rect rc)
    {
        // rc is rectangle to extend.

        // if both borders given, these allow to find inverse scale
        double ixScale = 1 / (1 - MathHelper.min(0.0, left + right));
        // Only extending, negative sums change the scale; for example left=right=-0.25 give a sum
        // of -0.5, so ixScale is 1/1.5, and with width 100 this yields rl=16.67 and rr=83.33.
        double iyScale = 1 / (1 - MathHelper.min(0.0, top + bottom));

        // shrink-boundaries never make sense for "inverse-transform" operation, so use only portion that expands

        double l = -MathHelper.min(0.0, left);
        double r = -MathHelper.min(0.0, right);
        double t = -MathHelper.min(0.0, top);
        double b = -MathHelper.min(0.0, bottom);

        double rl = rc.getX() + rc.getWidth() * l * ixScale;
        double rr = rc.getX() + rc.getWidth() * (1 - r * ixScale);
        double rt = rc.getY() + rc.getHeight() * t * iyScale;
        double rb = rc.getY() + rc.getHeight() * (1 - b * iyScale);

        return Rect.fromLTRB((float)rl, (float)rt, (float)rr, (float)rb);
    }

    public ImageSource cropImage(byte dataToCrop[])
    {
        // Cropping requires at least one positive inset because transformBounds ignores negative
        // ones.
        Preconditions.check(hasPositive());
        ImageSource pattern = new ImageSource(dataToCrop);
        try
        {
            RectBounds bounds = new RectBounds(0, 0, pattern.getWidth(), pattern.getHeight());
            RectBounds croppedBounds = transformBounds(bounds);
            return pattern.crop(croppedBounds.copy().copy());
        }
        finally { if (pattern != null) pattern.dispose(); }
    }

    public int hashCode()
    {
        // Different shifts per side keep equal values on different sides from contributing the
        // same bits.
        int hash = PatternSource.hashOf(left) >>1;
        hash ^= PatternSource.hashOf(right) <<3;
        hash ^= PatternSource.hashOf(top) <<1;
        hash ^= PatternSource.hashOf(bottom) >>3;
        return hash;
    }

    public boolean isZero()
    {
        return left == 0 && right == 0 && top == 0 && bottom == 0;
    }
    public boolean hasPositive()
    {
        return (left > 0 || right > 0 || top > 0 || bottom > 0);
    }
    public boolean hasNegative()
    {
        return (left < 0 || right < 0 || top < 0 || bottom < 0);
    }
    public static boolean isNullOrZero(RelativeRect cutRect)
    {
        return cutRect == null || cutRect.isZero();
    }

    public static int computeHash(byte[] imageData, RelativeRect imageCrop)
    {
        int hash = ContentHash.compute(imageData).getValue().hashCode();
        // The crop counts only when it has a positive inset, so a zero or purely extending crop
        // hashes the same as no crop, matching what cropImage can apply.
        hash ^= imageCrop != null && imageCrop.hasPositive() ? imageCrop.hashCode() : 0;
        return hash;
    }

    /** The form PdfResources calls. */
    public static int computeHash(byte[] imageData, RelativeRect imageCrop, ColorRange maskColorRange)
    {
        return computeHashWith(imageData, imageCrop, maskColorRange);
    }

    public static int computeHashWith(byte[] imageData, RelativeRect imageCrop, ColorRange maskColorRange)
    {
        int hash = computeHash(imageData, imageCrop);
        if (maskColorRange != null)
        {
            // A null range leaves the hash unchanged; otherwise the running value is multiplied by
            // 397 before the range hash is mixed in.
            hash = (hash * 397) ^ maskColorRange.hashCode();
        }

        return hash;
    }

    public double getLeft() { return left; }
    public double getRight() { return right; }
    public double getTop() { return top; }
    public double getBottom() { return bottom; }

    final private double left;
    final private double right;
    final private double top;
    final private double bottom;
}
