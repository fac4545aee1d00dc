package com.aspose.ms.core.System.Drawing.filter;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Imaging.BitmapData;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.Runtime.InteropServices.Marshal;
import com.aspose.ms.System.msMath;
import com.aspose.ms.lang.Operators;

/**
 * A filter which apply Gaussian blur effect to image.
 * Create Symmetric Matrix from the specified kernel size and standard deviation.
 */
public class SvgGaussianBlur {

    /**
     * Create a Symmetric Matrix from the specified kernel size and standard deviation.
     *
     * @param length Kernel size
     * @param weight The standard deviation of the Gaussian function.
     * @return Return the Symmetric Matrix
     */
    public static double[][] calculate(int length, double weight) {
        // Rows and columns both run from -length/2 to length/2, so length must be odd. An even
        // length writes one index past the end and throws.
        double[][] Kernel = new double[length][length];
        double sumTotal = 0.0;

        int kernelRadius = length / 2;
        double distance = 0;

        // This factor cancels out in the normalization below.
        double calculatedEuler = 1.0 / (2.0 * Math.PI * msMath.pow(weight, 2.0));

        for (int filterY = -kernelRadius; filterY <= kernelRadius; filterY++) {
            for (int filterX = -kernelRadius; filterX <= kernelRadius; filterX++) {
                // Integer squares divided by a double give a double. For length 3 and weight 1,
                // the normalized center is about 0.204, the edges about 0.124 and the corners
                // about 0.075.
                distance = ((filterX * filterX) + (filterY * filterY)) / (2 * (weight * weight));
                Kernel[filterY + kernelRadius][filterX + kernelRadius] = calculatedEuler * msMath.exp(-distance);

                sumTotal += Kernel[filterY + kernelRadius][filterX + kernelRadius];
            }
        }

        // Normalize the kernel so its values sum to one.
        for (int y = 0; y < length; y++) {
            for (int x = 0; x < length; x++) {
                Kernel[y][x] = Kernel[y][x] * (1.0 / sumTotal);
            }
        }
        return Kernel;
    }

    /**
     * Apply filter for image
     *
     * @param sourceBitmap Source bitmap instances
     * @param filterMatrix Symmetric Matrix for applying filters
     * @return Return Bitmap that has been post-processed
     */
    public static Bitmap convolutionFilter(Bitmap sourceBitmap, double[][] filterMatrix) {
        // Factor 1 and bias 0 leave the weighted sums unscaled.
        return convolutionFilter(sourceBitmap, filterMatrix, (float) 1.0, 1.0, 0);
    }

    /**
     * Apply filter for image
     *
     * @param sourceBitmap Source bitmap instances
     * @param filterMatrix Symmetric Matrix for applying filters
     * @param opaticy      Opacity of the Bitmap
     * @return Return Bitmap that has been post-processed
     */
    public static Bitmap convolutionFilter(Bitmap sourceBitmap, double[][] filterMatrix, float opaticy) {
        return convolutionFilter(sourceBitmap, filterMatrix, opaticy, 1.0, 0);
    }

    /**
     * Apply filter for image
     *
     * @param sourceBitmap Source bitmap instances
     * @param filterMatrix Symmetric Matrix for applying filters
     * @param opaticy      Opacity of the Bitmap
     * @param factor       Multiplier applied to each color channel sum
     * @return Return Bitmap that has been post-processed
     */
    public static Bitmap convolutionFilter(Bitmap sourceBitmap, double[][] filterMatrix, float opaticy, double factor) {
        return convolutionFilter(sourceBitmap, filterMatrix, opaticy, factor, 0);
    }

    /**
     * Apply filter for image
     *
     * @param sourceBitmap Source bitmap instances
     * @param filterMatrix Symmetric Matrix for applying filters, of odd size
     * @param opaticy      Multiplier applied to the alpha channel of the result
     * @param factor       Multiplier applied to each color channel sum
     * @param bias         Addition to the Bitmap pixel color value
     * @return Return Bitmap that has been post-processed
     */
    public static Bitmap convolutionFilter(Bitmap sourceBitmap, double[][] filterMatrix, float opaticy, double factor, int bias) {
        // lock mode 1: read only
        BitmapData sourceData = sourceBitmap.lockBits(new Rectangle(0, 0,
                        sourceBitmap.getWidth(), sourceBitmap.getHeight()),
                1, 2498570);

        // Both buffers follow the locked layout: stride bytes per row and four bytes per pixel, in
        // B, G, R, A order.
        byte[] pixelBuffer = new byte[sourceData.getStride() * sourceData.getHeight()];

        byte[] resultBuffer = new byte[sourceData.getStride() * sourceData.getHeight()];

        Marshal.copy(sourceData.getScan0(), pixelBuffer, 0, pixelBuffer.length);

        // Pixels are copied out first, so the source is unlocked before the convolution loop.
        sourceBitmap.unlockBits(sourceData);

        double blue = 0.0;
        double green = 0.0;
        double red = 0.0;
        double alpha = 0.0;

        // The size of dimension 1 sets the offset for both axes, so the matrix is treated as
        // square.
        int filterWidth = Array.boxing(filterMatrix, 2).getLength(1);
        Array.boxing(filterMatrix, 2).getLength(0);

        int filterOffset = (filterWidth - 1) / 2;
        int calcOffset = 0;

        int byteOffset = 0;

        // Pixels within filterOffset of any edge are skipped and stay zero in resultBuffer. A
        // filter wider than the image leaves the whole output zero.
        for (int offsetY = filterOffset; offsetY < sourceBitmap.getHeight() - filterOffset; offsetY++) {
            for (int offsetX = filterOffset; offsetX < sourceBitmap.getWidth() - filterOffset; offsetX++) {
                blue = 0;
                green = 0;
                red = 0;
                alpha = 0;

                byteOffset = offsetY * sourceData.getStride() + offsetX * 4;

                for (int filterY = -filterOffset; filterY <= filterOffset; filterY++) {
                    for (int filterX = -filterOffset; filterX <= filterOffset; filterX++) {
                        calcOffset = byteOffset + (filterX * 4) + (filterY * sourceData.getStride());

                        blue += (double) (((int) pixelBuffer[calcOffset] & 0xFF)) * filterMatrix[filterY + filterOffset][filterX + filterOffset];

                        green += (double) (((int) pixelBuffer[calcOffset + 1] & 0xFF)) * filterMatrix[filterY + filterOffset][filterX + filterOffset];

                        red += (double) (((int) pixelBuffer[calcOffset + 2] & 0xFF)) * filterMatrix[filterY + filterOffset][filterX + filterOffset];

                        alpha += (double) (((int) pixelBuffer[calcOffset + 3] & 0xFF)) * filterMatrix[filterY + filterOffset][filterX + filterOffset];
                    }
                }

                blue = factor * blue + bias;
                green = factor * green + bias;
                red = factor * red + bias;
                alpha = factor * alpha + bias;

                // Each channel is clamped to 0..255 before the byte cast.
                blue = (blue > 255 ? 255 :
                        (blue < 0 ? 0 :
                                blue));

                green = (green > 255 ? 255 :
                        (green < 0 ? 0 :
                                green));

                red = (red > 255 ? 255 :
                        (red < 0 ? 0 :
                                red));

                alpha = (alpha > 255 ? 255 :
                        (alpha < 0 ? 0 :
                                alpha));

                resultBuffer[byteOffset] = Operators.castToByte(blue, 14);
                resultBuffer[byteOffset + 1] = Operators.castToByte(green, 14);
                resultBuffer[byteOffset + 2] = Operators.castToByte(red, 14);
                // Opacity is applied after clamping. Values in 0..1 keep alpha within 0..255.
                resultBuffer[byteOffset + 3] = Operators.castToByte(alpha * opaticy, 14);
            }
        }

        Bitmap resultBitmap = new Bitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight());

        // lock mode 2: write only
        BitmapData resultData = resultBitmap.lockBits(new Rectangle(0, 0, resultBitmap.getWidth(), resultBitmap.getHeight()), 2, 2498570);

        // resultBuffer is laid out with the source stride, so this copy relies on the result lock
        // having the same stride and height.
        Marshal.copy(resultBuffer, 0, resultData.getScan0(), resultBuffer.length);

        resultBitmap.unlockBits(resultData);

        return resultBitmap;
    }
}
