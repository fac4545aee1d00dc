package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.AsposeMsArrayHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialPixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IResizeController;

/// <summary>
/// Helper class for resampling
/// </summary>
class ResampleHelper
{
    /// <summary>
    /// Resamples the images using the direct resample method
    /// </summary>
    public static void resample(RasterCachedImage image, int newWidth, int newHeight, int resizeType)
    {
        // get the resize controller
        IResizeController resizeController = image.beginResize(newWidth, newHeight);
        // The controller is disposed in the finally block even when resampling or finishResize
        // throws, so it never outlives this call.
        try {
            // check if resize is necessary
            if (resizeType != java.lang.Integer.valueOf((ResizeType.None))) {
                // create pixels finalizer
                ResamplerFinalizer finalizer = new ResamplerFinalizer(resizeController);

                // create resampler
                Resampler resampler = Resampler.getResampler(
                        resizeType,
                        image.getWidth(),
                        image.getHeight(),
                        newWidth,
                        newHeight,
                        finalizer);

                // process image
                image.loadPartialPixels(image.getBounds().Clone(), resampler);
            }

            // finish resize process
            resizeController.finishResize();
        } finally {
            // beginResize is called outside the try, so this null check only matters if it can
            // return null.
            if (resizeController != null) {
                ((IDisposable) resizeController).dispose();
            }
        }
    }

    /// <summary>
    /// Resamples the specified pixels.
    /// </summary>
    public static int[] resample(
            int[] pixels, int pixelsWidth, int pixelsHeight, int newWidth, int newHeight, int resizeType)
    {
        // None yields a fresh buffer of newWidth*newHeight colors without reading the source
        // pixels.
        switch (resizeType) {
            case ResizeType.None:
                return AsposeMsArrayHelper.getColors(newWidth * newHeight);
            case ResizeType.LeftTopToLeftTop:
            case ResizeType.RightTopToRightTop:
            case ResizeType.RightBottomToRightBottom:
            case ResizeType.LeftBottomToLeftBottom:
            case ResizeType.CenterToCenter:
                // The crop modes copy pixels one to one with no scaling, anchored at the named
                // corner or the center.
                return scaleWithCrop(pixels, pixelsWidth, pixelsHeight, newWidth, newHeight, resizeType);
            case ResizeType.LanczosResample:
                return scaleLanczos(pixels, pixelsWidth, pixelsHeight, newWidth, newHeight);
            case ResizeType.NearestNeighbourResample:
                return nearestNeighbourResample(pixels, pixelsWidth, pixelsHeight, newWidth, newHeight);
            default:
                throw new ArgumentOutOfRangeException("resizeType", "The resize type is not supported.");
        }
    }

    /// <summary>
    /// Resamples the specified pixels.
    /// </summary>
    /// <param name="pixels">The pixels.</param>
    /// <param name="pixelsWidth">Width of the pixels.</param>
    /// <param name="pixelsHeight">Height of the pixels.</param>
    /// <param name="newWidth">The new width.</param>
    /// <param name="newHeight">The new height.</param>
    /// <param name="resampleType">Type of the resample.</param>
    /// <returns>The resampled pixels</returns>
    private static int[] scaleWithCrop(
            int[] pixels, int pixelsWidth, int pixelsHeight, int newWidth, int newHeight, int resampleType)
    {
        Point commonPoint;

        // New image rectangle
        Rectangle newImageRect;

        // Calculate width and height
        int width = Math.min(pixelsWidth, newWidth);
        // Only the overlap of the old and new sizes is copied; if the new size is larger, the rest
        // of the result keeps the buffer's initial values.
        int height = Math.min(pixelsHeight, newHeight);

        // Depending of the resample type
        switch (resampleType) {
            // Each case picks a source origin (commonPoint) and a target rectangle of the same
            // width and height, so both sides stay inside their own bounds.
            case ResizeType.LeftTopToLeftTop:
                commonPoint = new Point(0, 0);
                newImageRect = new Rectangle(0, 0, width, height);
                break;
            case ResizeType.RightTopToRightTop:
                commonPoint = new Point(pixelsWidth - width, 0);
                newImageRect = new Rectangle(newWidth - width, 0, width, height);
                break;
            case ResizeType.RightBottomToRightBottom:
                commonPoint = new Point(pixelsWidth - width, pixelsHeight - height);
                newImageRect = new Rectangle(newWidth - width, newHeight - height, width, height);
                break;
            case ResizeType.LeftBottomToLeftBottom:
                commonPoint = new Point(0, pixelsHeight - height);
                newImageRect = new Rectangle(0, newHeight - height, width, height);
                break;
            case ResizeType.CenterToCenter:
                // Integer division splits an odd margin toward the top left; for example 10 to 7
                // gives (10-7)/2 = 1.
                commonPoint = new Point((pixelsWidth - width) / 2, (pixelsHeight - height) / 2);
                newImageRect = new Rectangle((newWidth - width) / 2, (newHeight - height) / 2, width, height);
                break;
            default:
                throw new ArgumentOutOfRangeException("resizeType", "The resize type is not supported.");
        }

        // Cache
        int[] retVal = AsposeMsArrayHelper.getColors((newHeight * newWidth));

        // Rest pixels copy
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // source index
                int pixel = pixels[((x + commonPoint.getX())
                        + (((y + commonPoint.getY()) * pixelsWidth)))];
                // The target index uses newWidth as its row stride and the source index uses
                // pixelsWidth; mixing them up would shear the image.
                int newPixel = (x + newImageRect.getLeft())
                        + (((y + newImageRect.getTop()) * newWidth));
                retVal[newPixel] = pixel;
            }
        }

        // return the result
        return retVal;
    }

    /**
     * Lanczos(a) filter kernel size
     */
    private final static int LancrosFilterSize = 3;

    /**
     * Lanczos(a) filter map
     */
    private final static double[][] LancrosFilter = new double[2 * LancrosFilterSize + 1][2 * LancrosFilterSize + 1];
    static {
        // Initialize the Lancros filter map
        for (int i = -LancrosFilterSize; i <= LancrosFilterSize; ++i) {
            // The table holds a separable 7x7 kernel, indexed from -3..3 shifted by +3, and is
            // built once when the class loads.
            for (int j = -LancrosFilterSize; j <= LancrosFilterSize; ++j) {
                // Calculate X part of the kernel
                double kernelX;
                // At zero the closed form is 0/0, so the limit value of 1 is set directly.
                if (i == 0) {
                    kernelX = 1.0;
                } else {
                    // L(x) = a*sin(pi*x)*sin(pi*x/a)/(pi^2*x^2) with a = 3. At nonzero integer x,
                    // sin(pi*x) is zero in exact math, so these weights are only floating-point
                    // residue next to the center weight of 1.
                    kernelX = LancrosFilterSize
                            * msMath.sin(i * Math.PI) * msMath.sin((i * Math.PI) / LancrosFilterSize)
                            / (Math.PI * Math.PI * i * i);
                }

                // Calculate Y part of the kernel
                double kernelY;
                if (j == 0) {
                    kernelY = 1.0;
                } else {
                    kernelY = LancrosFilterSize
                            * msMath.sin(j * Math.PI) * msMath.sin((j * Math.PI) / LancrosFilterSize)
                            / (Math.PI * Math.PI * j * j);
                }

                // Calculate kernel result
                double kernel = kernelX * kernelY;
                LancrosFilter[i + LancrosFilterSize][j + LancrosFilterSize] = kernel;
            }
        }
    }

    /// <summary>
    /// Resamples the image using the LANCZOS method
    /// </summary>
    /// <param name="pixels">The pixels.</param>
    /// <param name="width">The width.</param>
    /// <param name="height">The height.</param>
    /// <param name="newWidth">The new width.</param>
    /// <param name="newHeight">The new height.</param>
    /// <returns>The scaled pixels.</returns>
    private static int[] scaleLanczos(int[] pixels, int width, int height, int newWidth, int newHeight)
    {
        // Check arguments
        if (pixels == null) {
            throw new ArgumentNullException("pixels");
        }

        // The length check guards the index originalX + originalY * width used below.
        if (pixels.length != width * height) {
            throw new ArgumentOutOfRangeException("pixels", "The pixels length should be equal to the width*height");
        }

        // Get the scale
        double scaleX = newWidth / (double) width;
        // invertScale maps a target pixel back to source units; for example 100 to 50 gives a
        // scale of 0.5 and an inverse of 2.
        double scaleY = newHeight / (double) height;
        double invertScaleX = 1.0 / scaleX;
        double invertScaleY = 1.0 / scaleY;

        // The function accumulators
        double[][] accumulateR = new double[newHeight][newWidth];
        double[][] accumulateG = new double[newHeight][newWidth];
        double[][] accumulateB = new double[newHeight][newWidth];
        double[][] accumulateA = new double[newHeight][newWidth];

        // Count pixels around target pixel (to calculate the average)
        double[][] count = new double[newHeight][newWidth];

        // Pass one sums kernel-weighted channels and the sum of the weights used, so edge pixels
        // with clipped taps are still normalized correctly.
        for (int x = 0; x < newWidth; x++) {
            for (int y = 0; y < newHeight; y++) {
                // Get original center XY
                int originalCenterX = (int) (invertScaleX * (x + 0.5));
                // Target pixel 3 at inverse scale 2 samples source center (int)(2*3.5) = 7.
                int originalCenterY = (int) (invertScaleY * (y + 0.5));

                // Go through Lancros kernel
                for (int i = -LancrosFilterSize; i <= LancrosFilterSize; i++) {
                    for (int j = -LancrosFilterSize; j <= LancrosFilterSize; j++) {
                        // Get current XY
                        int originalX = originalCenterX + i;
                        int originalY = originalCenterY + j;

                        // Check the originalX and originalY are not our of range
                        if (originalX >= 0 && originalX < width
                                && originalY >= 0 && originalY < height) {
                            // Get current factor from kernel
                            double kernel = LancrosFilter[i + LancrosFilterSize][j + LancrosFilterSize];

                            // Increase the pixel count
                            count[y][x] += kernel;

                            // Get current pixel
                            int color = pixels[originalX + originalY * width];

                            // The ARGB channels are unpacked from the packed int; the arithmetic
                            // shift is masked so a set alpha high bit does not leak into the
                            // value.
                            int a = (color >> 24) & 0xff;
                            int r = (color >> 16) & 0xff;
                            int g = (color >> 8) & 0xff;
                            int b = color & 0xff;

                            // Modify function values
                            accumulateR[y][x] += (kernel * r);
                            accumulateG[y][x] += (kernel * g);
                            accumulateB[y][x] += (kernel * b);
                            accumulateA[y][x] += (kernel * a);
                        }
                    }
                }
            }
        }

        // Calculate RGB values and create result pixels
        int[] resizedPixels = AsposeMsArrayHelper.getColors((newHeight * newWidth));

        for (int x = 0; x < newWidth; x++) {
            for (int y = 0; y < newHeight; y++) {
                // Get RGB values
                int R = (int) ((accumulateR[y][x] / count[y][x]) + 0.5);
                int G = (int) ((accumulateG[y][x] / count[y][x]) + 0.5);
                int B = (int) ((accumulateB[y][x] / count[y][x]) + 0.5);
                int A = (int) ((accumulateA[y][x] / count[y][x]) + 0.5);

                // Check what we get
                if (A > 0xff)
                    A = 0xff;

                // Weighted sums can fall outside 0..255, so each channel is clamped before
                // packing.
                if (A < 0)
                    A = 0;

                if (R > 0xff)
                    R = 0xff;

                if (G > 0xff)
                    G = 0xff;

                if (B > 0xff)
                    B = 0xff;

                if (R < 0)
                    R = 0;

                if (G < 0)
                    G = 0;

                if (B < 0)
                    B = 0;

                //  create result pixels
                resizedPixels[x + y * newWidth] = ColorHelper.toArgb(ColorHelper.fromArgb(A, R, G, B));
            }
        }

        return resizedPixels;
    }

    /// <summary>
    /// Resamples the image using the nearest neighbour method
    /// </summary>
    private static int[] nearestNeighbourResample(
            int[] pixels, int pixelsWidth, int pixelsHeight, int newWidth, int newHeight)
    {
        // Check arguments
        if (pixels == null) {
            throw new ArgumentNullException("pixels");
        }

        if (pixels.length != (pixelsWidth * pixelsHeight)) {
            throw new ArgumentOutOfRangeException("pixels", "The pixels length should be equal to the width*height");
        }

        //  Get the scale
        double scaleX = newWidth / (double) pixelsWidth;
        double scaleY = newHeight / (double) pixelsHeight;
        double invertScaleX = 1.0 / scaleX;
        double invertScaleY = 1.0 / scaleY;

        // Create result pixels
        int[] resizedPixels = AsposeMsArrayHelper.getColors(newWidth * newHeight);
        // No kernel is used here; each target pixel takes the source pixel under its
        // back-projected center.
        for (int x = 0; x < newWidth; x++) {
            for (int y = 0; y < newHeight; y++) {
                //  Get original center XY values
                int originalCenterX = (int) (invertScaleX * (x + 0.5));
                int originalCenterY = (int) (invertScaleY * (y + 0.5));

                // Get pixel and make it as result pixel
                int pixel = pixels[originalCenterX + originalCenterY * pixelsWidth];
                resizedPixels[x + y * newWidth] = pixel;
            }
        }

        return resizedPixels;
    }

    /// <summary>
    /// Pixels finalizer for the partial pixels loader.
    /// </summary>
    private static class ResamplerFinalizer implements IPartialPixelLoader
    {
        /// <summary>
        /// The resize controller
        /// </summary>
        private final IResizeController resizeController;

        /// <summary>
        /// Initializes a new instance of the <see cref="ResamplerFinalizer"/> class.
        /// </summary>
        /// <param name="resizeController">The resize controller.</param>
        public ResamplerFinalizer(IResizeController resizeController)
        {
            // The finalizer forwards every processed block to the controller that the image opened
            // for this resize.
            this.resizeController = resizeController;
        }

        /// <summary>
        /// Processes the specified pixels.
        /// </summary>
        /// <param name="pixelsRectangle">The pixels rectangle.</param>
        /// <param name="pixels">The pixels.</param>
        /// <param name="start">The start point.</param>
        /// <param name="end">The end point.</param>
        @Override
        public void process(Rectangle pixelsRectangle, int[] pixels, Point start, Point end)
        {
            // Cloned rectangle and points are passed on so the controller cannot alter the
            // caller's values.
            resizeController.resizePartialPixels(pixels, pixelsRectangle.Clone(), start.Clone(), end.Clone());
        }
    }
}
