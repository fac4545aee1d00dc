package com.aspose.imaging.internal.resampling;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.DisposableObject;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialPixelLoader;

/**
 * Resamples a w x h source to destWidth x destHeight: the source pixels come in through
 * {@link #process} and the destination pixels go out to the loader. Destination pixel (x, y) takes
 * its value at source (int)(scaleX * (x + 0.5)), (int)(scaleY * (y + 0.5)).
 */
abstract class ResamplerBase extends DisposableObject implements IPartialPixelLoader
{
    private final int sourceWidth;
    private final int sourceHeight;
    private final int destWidth;
    private final int destHeight;
    private final IPartialPixelLoader loader;

    protected ResamplerBase(int w, int h, int destWidth, int destHeight, IPartialPixelLoader rectangleLoader)
    {
        if (w <= 0 || h <= 0 || destWidth <= 0 || destHeight <= 0)
        {
            throw new ArgumentOutOfRangeException("w", "The source and destination sizes must be positive.");
        }
        if (rectangleLoader == null)
        {
            throw new ArgumentNullException("rectangleLoader");
        }
        this.sourceWidth = w;
        this.sourceHeight = h;
        this.destWidth = destWidth;
        this.destHeight = destHeight;
        this.loader = rectangleLoader;
    }

    @Override
    public abstract void process(Rectangle rect, Color[] pixelBuffer, Point intTopLeft, Point intBottomRight);

    /** Source pixels per destination pixel across. */
    protected double getScaleX()
    {
        return (double) sourceWidth / destWidth;
    }

    /** Source pixels per destination pixel down. */
    protected double getScaleY()
    {
        return (double) sourceHeight / destHeight;
    }

    /** The kernel's step between source taps: 1 when enlarging, the scale ratio when reducing. */
    protected double getKernelStepX()
    {
        return Math.min(1.0, (double) destWidth / sourceWidth);
    }

    protected double getKernelStepY()
    {
        return Math.min(1.0, (double) destHeight / sourceHeight);
    }

    /** The row length of the destination. */
    protected int getStride()
    {
        return destWidth;
    }

    protected IPartialPixelLoader getLoader()
    {
        return loader;
    }

    /**
     * The destination pixels whose source position falls inside the source rectangle.
     */
    protected Rectangle toDestination(Rectangle source)
    {
        int left = firstInside(source.getLeft(), getScaleX(), destWidth);
        int right = firstInside(source.getRight(), getScaleX(), destWidth);
        int top = firstInside(source.getTop(), getScaleY(), destHeight);
        int bottom = firstInside(source.getBottom(), getScaleY(), destHeight);
        return new Rectangle(left, top, Math.max(0, right - left), Math.max(0, bottom - top));
    }

    // The first destination index d (0..count) whose source position (int)(scale * (d + 0.5)) is
    // at least the given source coordinate.
    private static int firstInside(int source, double scale, int count)
    {
        int d = (int) Math.max(0, Math.min(count, Math.ceil(source / scale - 0.5)));
        while (d > 0 && (int) (scale * (d - 1 + 0.5)) >= source)
        {
            d--;
        }
        while (d < count && (int) (scale * (d + 0.5)) < source)
        {
            d++;
        }
        return d;
    }

    @Override
    protected void releaseManagedResources()
    {
        disposeResources();
        super.releaseManagedResources();
    }

    protected void disposeResources()
    {
    }
}
