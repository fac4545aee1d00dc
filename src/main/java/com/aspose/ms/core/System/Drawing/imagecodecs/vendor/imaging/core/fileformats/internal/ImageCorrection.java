/*
 * Applies in-place corrections to arrays of packed ARGB pixels. Gamma, brightness and contrast
 * each unpack every pixel, change only the red, green and blue channels, and repack them with the
 * original alpha. Gamma uses per-channel lookup tables built once per call, brightness adds a
 * clamped offset, and contrast scales each channel around mid-grey. The Otsu method instead reads
 * the pixels into a grey-level histogram and returns the threshold that best separates dark from
 * light.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.internal;

import com.aspose.ms.System.msMath;
import com.aspose.ms.lang.Operators;

public class ImageCorrection
{
    public static void gammaCorrection(int[] image, float gammaR, float gammaG, float gammaB)
    {
        // Lookup tables hold the result for every 8-bit input, so the power function runs 768
        // times per call instead of three times per pixel.
        final byte[] rGamma = new byte[256];
        final byte[] gGamma = new byte[256];
        final byte[] bGamma = new byte[256];
        for (int i = 0; i < 256; i++)
        {
            // The +0.5 rounds to nearest and the min caps the result at 255. For example, gamma
            // 2.0 at input 64 gives 255 * sqrt(0.251) + 0.5 = 128.2, which becomes 128.
            rGamma[i] = Operators.castToByte(msMath.min(255, Operators.castToInt32(Double.valueOf(255.0 * msMath.pow(i / 255.0, 1.0 / gammaR) + 0.5), 14)), 9);
            gGamma[i] = Operators.castToByte(msMath.min(255, Operators.castToInt32(Double.valueOf(255.0 * msMath.pow(i / 255.0, 1.0 / gammaG) + 0.5), 14)), 9);
            bGamma[i] = Operators.castToByte(msMath.min(255, Operators.castToInt32(Double.valueOf(255.0 * msMath.pow(i / 255.0, 1.0 / gammaB) + 0.5), 14)), 9);
        }

        for (int i = 0; i < image.length; i++)
        {
            final int color = image[i];
            // Unpacks alpha, red, green and blue from bits 31-24, 23-16, 15-8 and 7-0.
            final int a = (color >> 24) & 0xff;
            final int red = (color >> 16) & 0xff;
            final int green = (color >> 8) & 0xff;
            final int blue = (color) & 0xff;
            image[i] =
                (a << 24)
                    |
                    (Operators.castToInt32(rGamma[red], 6) << 16)
                    |
                    (Operators.castToInt32(gGamma[green], 6) << 8)
                    |
                    (Operators.castToInt32(bGamma[blue], 6));
        }
    }

    public static void correctBrightness(int[] image, int brightness)
    {
        // The offset is clamped to [-255, 255], which is enough to push any channel to either end
        // of its range.
        if (brightness < -255)
        {
            brightness = -255;
        }

        if (brightness > 255)
        {
            brightness = 255;
        }

        for (int i = 0; i < image.length; i++)
        {
            final int color = image[i];
            final int a = (color >> 24) & 0xff;
            final int red = (color >> 16) & 0xff;
            final int green = (color >> 8) & 0xff;
            final int blue = (color) & 0xff;
            {
                // Each channel is clamped separately. For example, red 200 with brightness 80
                // gives 280, which is stored as 255.
                int rValue = red + brightness;
                if (rValue < 0)
                {
                    rValue = 0;
                }

                if (rValue > 255)
                {
                    rValue = 255;
                }

                int gValue = green + brightness;
                if (gValue < 0)
                {
                    gValue = 0;
                }

                if (gValue > 255)
                {
                    gValue = 255;
                }

                int bValue = blue + brightness;
                if (bValue < 0)
                {
                    bValue = 0;
                }

                if (bValue > 255)
                {
                    bValue = 255;
                }

                image[i] =
                    (a << 24)
                        |
                        (rValue << 16)
                        |
                        (gValue << 8)
                        |
                        (bValue);
            }
        }
    }

    public static void correctContrast(int[] image, float contrast)
    {
        if (contrast < -100)
        {
            contrast = -100;
        }

        if (contrast > 100)
        {
            contrast = 100;
        }

        // Maps the [-100, 100] setting to a squared factor. For example, 50 gives 1.5 squared, or
        // 2.25, and -100 gives 0, which turns every channel into mid-grey 127.5.
        contrast = (100.0f + contrast) / 100.0f;
        contrast *= contrast;


        for (int i = 0; i < image.length; i++)
        {
            final int color = image[i];
            final int a = (color >> 24) & 0xff;
            final int red = (color >> 16) & 0xff;
            final int green = (color >> 8) & 0xff;
            final int blue = (color) & 0xff;

            {
                float r = red / 255.0f;
                float g = green / 255.0f;
                float b = blue / 255.0f;

                // Scales the distance from 0.5. For example, red 200 with factor 2.25 gives
                // ((0.784 - 0.5) * 2.25 + 0.5) * 255 = 290, which the clamp below cuts to 255.
                r = ((r - 0.5f) * contrast + 0.5f) * 255.0f;
                g = ((g - 0.5f) * contrast + 0.5f) * 255.0f;
                b = ((b - 0.5f) * contrast + 0.5f) * 255.0f;

                // Clamping keeps each channel within [0, 255] before it is narrowed through a byte
                // and packed.
                if (r < 0)
                {
                    r = 0;
                }

                if (r > 255)
                {
                    r = 255;
                }

                if (g < 0)
                {
                    g = 0;
                }

                if (g > 255)
                {
                    g = 255;
                }

                if (b < 0)
                {
                    b = 0;
                }

                if (b > 255)
                {
                    b = 255;
                }
                image[i] =
                    (a << 24)
                        |
                        (Operators.castToInt32(Operators.castToByte(r, 13), 6) << 16)
                        |
                        (Operators.castToInt32(Operators.castToByte(g, 13), 6) << 8)
                        |
                        (Operators.castToInt32(Operators.castToByte(b, 13), 6));
            }
        }
    }

    /// Returns a threshold in range [0;255]
    public static byte getThresholdOtsuMethod(int[] colors)
    {
        // Converts each pixel to grey with BT.709 weights and ignores alpha. The weights sum to 1
        // and the value is truncated, so every index falls in 0..255.
        final int[] color_histogram = new int[256];
        for (int i = 0; i < colors.length; i++)
        {
            final int r = (colors[i] >> 16) & 0xff;
            final int g = (colors[i] >> 8) & 0xff;
            final int b = (colors[i]) & 0xff;
            // BT709
            final int greyValue = Operators.castToInt32(0.2126 * r + 0.7152 * g + 0.0722 * b, 14);
            color_histogram[greyValue]++;
        }

        // For an empty array the total is 0, every step of the loop below skips, and the threshold
        // stays 0.
        final int total = colors.length;

        // first part of the formula
        float sum = 0;
        {
            // `sum` is the total intensity of all pixels, which is used to derive the foreground
            // mean at each candidate threshold.
            for (int i = 0; i < 256; i++)
            {
                sum += i * color_histogram[i];
            }
        }

        float sumB = 0;
        int wB = 0;
        int wF = 0;
        float varMax = 0;

        int threshold = 0;
        // Each `t` splits the histogram into background (levels at or below `t`) and foreground
        // (levels above it). The `t` with the largest between-class variance wins.
        for (int t = 0; t < 256; t++)
        {
            wB += color_histogram[t]; // Weight Background
            if (wB == 0)
            {
                continue;
            }

            wF = total - wB; // Weight Foreground
            // Once every pixel is background, no later `t` can give a two-class split.
            if (wF == 0)
            {
                break;
            }

            sumB += t * color_histogram[t];

            final float mB = sumB / wB; // Mean Background
            final float mF = (sum - sumB) / wF; // Mean Foreground
            // Calculate Between Class Variance
            final float varBetween = Operators.castToFloat(wB, 9) * wF * (mB - mF) * (mB - mF);
            // Check if new maximum found
            if (varBetween > varMax)
            {
                varMax = varBetween;
                threshold = t;
            }
        }
        // A Java byte is signed, so a threshold above 127 reads as negative unless the caller
        // masks it with 0xff.
        return Operators.castToByte(threshold, 9);
    }
}
