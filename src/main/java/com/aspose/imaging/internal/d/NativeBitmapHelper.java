package com.aspose.imaging.internal.d;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ResizeType;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.imageoptions.PngOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.Argb32Helper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.GdiHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IColorPalette;

/**
 * Native bitmap helpers of the raster images: writing pixels into a bitmap and resizing it.
 */
public final class NativeBitmapHelper {
    private NativeBitmapHelper() {
    }

    /**
     * Writes the colours, row after row, into the rectangle of the bitmap (indexed bitmaps take the nearest
     * palette entry).
     */
    public static void savePixels(Bitmap bitmap, Color[] colors, Rectangle rectangle, IColorPalette palette) {
        GdiHelper.fillBitmap(bitmap, Argb32Helper.convert(colors), rectangle.Clone(), palette);
    }

    /**
     * A new bitmap of the new size: the resample types scale the picture; the anchor types copy it one to one,
     * the named corners (or centres) kept together, cropped or padded with transparent pixels.
     */
    public static Bitmap resize(Bitmap bitmap, PngOptions options, StreamContainer container, int newWidth, int newHeight, int resizeType) {
        switch (resizeType) {
            case ResizeType.LanczosResample:
            case ResizeType.NearestNeighbourResample:
                return new Bitmap(bitmap, newWidth, newHeight);
            case ResizeType.None:
                return new Bitmap(newWidth, newHeight, bitmap.getPixelFormat());
            case ResizeType.LeftTopToLeftTop:
            case ResizeType.RightTopToRightTop:
            case ResizeType.RightBottomToRightBottom:
            case ResizeType.LeftBottomToLeftBottom:
            case ResizeType.CenterToCenter:
                break;
            default:
                throw new ArgumentOutOfRangeException("resizeType", "The resize type is not supported.");
        }
        int width = Math.min(bitmap.getWidth(), newWidth);
        int height = Math.min(bitmap.getHeight(), newHeight);
        int fromX = 0, fromY = 0, toX = 0, toY = 0;
        if (resizeType == ResizeType.RightTopToRightTop || resizeType == ResizeType.RightBottomToRightBottom) {
            fromX = bitmap.getWidth() - width;
            toX = newWidth - width;
        } else if (resizeType == ResizeType.CenterToCenter) {
            fromX = (bitmap.getWidth() - width) / 2;
            toX = (newWidth - width) / 2;
        }
        if (resizeType == ResizeType.RightBottomToRightBottom || resizeType == ResizeType.LeftBottomToLeftBottom) {
            fromY = bitmap.getHeight() - height;
            toY = newHeight - height;
        } else if (resizeType == ResizeType.CenterToCenter) {
            fromY = (bitmap.getHeight() - height) / 2;
            toY = (newHeight - height) / 2;
        }
        Bitmap result = new Bitmap(newWidth, newHeight, bitmap.getPixelFormat());
        int[] pixels = new int[width * height];
        GdiHelper.fillPixels(bitmap, pixels, new Rectangle(fromX, fromY, width, height));
        GdiHelper.fillBitmap(result, pixels, new Rectangle(toX, toY, width, height), null);
        return result;
    }
}
