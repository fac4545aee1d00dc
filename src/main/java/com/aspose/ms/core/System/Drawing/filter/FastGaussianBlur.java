/*
 * Blurs a 24- or 32-bit bitmap in place by running up to five box-blur passes whose widths are
 * chosen so their combined variance approaches that of a Gaussian. processBlur unpacks the locked
 * pixel bytes into four int channel arrays. getBoxBlurForGauss turns the sigma and pass count into
 * box widths, and processColorBlur or processColorChannelBlur run the passes. Each pass is a
 * horizontal running-sum blur followed by a vertical one, and passes alternate between the source
 * and destination arrays: passes one, three and five end in the destination and passes two and
 * four in the source. Rows or columns shorter than a box fall back to a direct per-sample sum.
 */
package com.aspose.ms.core.System.Drawing.filter;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Image;
import com.aspose.ms.System.Drawing.Imaging.BitmapData;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.msMath;
import com.aspose.ms.lang.Operators;

/**
 * Approximates a Gaussian blur by applying several successive box blurs.
 */
public class FastGaussianBlur
{
    /**
     * Blurs the bitmap in place, using blurRadius as the Gaussian sigma and blurringIteration as
     * the number of box passes, of which at most five run. Throws on a null bitmap, a negative
     * radius, a non-positive iteration count or any pixel format other than the two listed. A zero
     * radius or an empty bitmap returns without locking the pixels.
     */
    public static void processBlur(Bitmap bitmap, double blurRadius, int blurringIteration)
    {
        if (bitmap == null)
        {
            throw new ArgumentNullException("bitmap cannot null.");
        }

        if (blurRadius < 0f)
        {
            throw new ArgumentException("blurRadius cannot be negative.");
        }

        if (blurringIteration <= 0)
        {
            throw new ArgumentException("blurringIteration cannot be zero or negative.");
        }

        // 2498570 = Format32bppArgb, 137224 = Format24bppRgb
        if (!(bitmap.getPixelFormat() == 2498570 || bitmap.getPixelFormat() == 137224))
        {
            throw new ArgumentException("bitmap should have PixelFormat:Format32bppArgb or Format24bppRgb.");
        }

        if (blurRadius > 0 && bitmap.getWidth() != 0 && bitmap.getHeight() != 0)
        {
            // Four bytes per pixel when the format has alpha, three otherwise. The same flag
            // decides below whether an alpha byte is read and written, so for a 24-bit bitmap the
            // alpha array stays all zeros and is blurred but never stored.
            boolean isAlphaUsed = Image.getPixelFormatSize(bitmap.getPixelFormat()) >= 32;

            // One int per pixel per channel, with no row padding, so index i maps to row i / width
            // and column i % width.
            int componentLength = bitmap.getWidth() * bitmap.getHeight();
            final int[] srcAlpha = new int[componentLength];
            final int[] srcRed = new int[componentLength];
            final int[] srcGreen = new int[componentLength];
            final int[] srcBlue = new int[componentLength];

            // lock mode 3 = read/write
            final BitmapData bmpData = bitmap.lockBits(new Rectangle(0, 0, bitmap.getWidth(), bitmap.getHeight()), 3, bitmap.getPixelFormat());
            // The finally block unlocks the bitmap even if copying or blurring throws.
            try
            {

            // The locked buffer holds height rows of |stride| bytes each; stride includes any row
            // padding.
            int bytes = msMath.abs(bmpData.getStride()) * bitmap.getHeight();
            byte[] argbValues = new byte[bytes];

            // The locked pixel bytes are copied into argbValues so the unpacking loop works on a
            // plain array.
            byte[] bytes_vb = (byte[])bmpData.getScan0().toPointer().getData();

            // Copy the RGB values into the array.
            System.arraycopy(bytes_vb, 0, argbValues, 0, bytes);

            int index = 0;
            // Unpacks each pixel's bytes in blue, green, red, then alpha order, restarting index
            // at each row's stride offset so padding bytes at row ends are skipped. For example,
            // with width 3, 24-bit pixels and stride 12, pixel 3 starts at byte 12, not 9.
            for (int i = 0; i < componentLength; i++)
            {
                if (i % bitmap.getWidth() == 0)
                {
                    // each row starts a whole stride after the previous one, past its padding
                    index = i / bitmap.getWidth() * msMath.abs(bmpData.getStride());
                }
                // Masking with 0xFF turns the signed Java byte into 0..255, so byte -1 becomes
                // 255.
                srcBlue[i] = argbValues[index++] & 0xFF;
                srcGreen[i] = argbValues[index++] & 0xFF;
                srcRed[i] = argbValues[index++] & 0xFF;
                if (isAlphaUsed)
                {
                    srcAlpha[i] = argbValues[index++] & 0xFF;
                }
            }

            // blurring
            int[] dstAlpha = new int[srcRed.length];
            int[] dstRed = new int[srcRed.length];
            int[] dstGreen = new int[srcGreen.length];
            int[] dstBlue = new int[srcBlue.length];

            // Box widths for each pass, computed once and shared by all four channels.
            int[] bxs = getBoxBlurForGauss(blurRadius, blurringIteration);

            // Channel order in both arrays is alpha, red, green, blue, which the four-channel blur
            // routines index as 0 to 3.
            int[][] srcColor = {srcAlpha, srcRed, srcGreen, srcBlue};
            int[][] dstColor = {dstAlpha, dstRed, dstGreen, dstBlue};

            // processColorBlur may put new channel arrays into dstColor and srcColor, so the local
            // channel references are reloaded afterwards from whichever holds the last pass.
            processColorBlur(srcColor, dstColor, bitmap.getWidth(), bitmap.getHeight(), blurRadius, blurringIteration, bxs);
            // Passes 1, 3 and 5 leave their result in dstColor and passes 2 and 4 in srcColor.
            // Three iterations therefore end in dstColor and four in srcColor; with six or more
            // only five passes run, ending in dstColor.
            int[][] resultColor = blurringIteration == 2 || blurringIteration == 4 ? srcColor : dstColor;
            dstAlpha = resultColor[0];
            dstRed = resultColor[1];
            dstGreen = resultColor[2];
            dstBlue = resultColor[3];

            // Repacks the channels with the same stride-aware indexing as the unpacking loop, so
            // padding bytes keep the values copied from the bitmap.
            index = 0;
            for (int i = 0; i < componentLength; i++)
            {
                if (i % bitmap.getWidth() == 0)
                {
                    index = i / bitmap.getWidth() * msMath.abs(bmpData.getStride());
                }
                // Each value is clamped to 0..255 before the narrowing cast, because (byte) 256
                // would wrap to 0.
                argbValues[index++] = (byte)(dstBlue[i] > 255 ? 255 : dstBlue[i] < 0 ? 0 : dstBlue[i]);
                argbValues[index++] = (byte)(dstGreen[i] > 255 ? 255 : dstGreen[i] < 0 ? 0 : dstGreen[i]);
                argbValues[index++] = (byte)(dstRed[i] > 255 ? 255 : dstRed[i] < 0 ? 0 : dstRed[i]);
                if (isAlphaUsed)
                {
                    argbValues[index++] = (byte)(dstAlpha[i] > 255 ? 255 : dstAlpha[i] < 0 ? 0 : dstAlpha[i]);
                }
            }

            // Fetches the locked buffer's data again and copies all |stride| * height bytes back
            // into it, padding included.
            byte[] byte_vb = (byte[])bmpData.getScan0().toPointer().getData();
            // Copy the values back into the bitmap.
            System.arraycopy(argbValues, 0, byte_vb, 0, bytes);

            }
            finally
            {
                bitmap.unlockBits(bmpData);
            }
        }
    }

    /**
     * Single-channel entry that computes box widths from blurRadius as sigma and runs the passes
     * on one channel. srcColorChannel is overwritten along the way, and the result ends in
     * dstColorChannel after one, three or five passes and in srcColorChannel after two or four.
     */
    public static void processColorChannelBlur(int[] srcColorChannel, int[] dstColorChannel, int imgWidth, int imgHeight, double blurRadius, int blurringIteration)
    {
        int[] bxs = getBoxBlurForGauss(blurRadius, blurringIteration);
        processColorChannelBlur(srcColorChannel, dstColorChannel, imgWidth, imgHeight, blurRadius, blurringIteration, bxs);
    }
    /**
     * Runs up to five box passes, swapping the roles of the two arrays on each pass so no third
     * buffer is needed. bxs must hold at least min(blurringIteration, 5) widths, and a zero radius
     * leaves both arrays untouched.
     */
    private static void processColorChannelBlur(int[] srcColorChannel, int[] dstColorChannel, int imgWidth, int imgHeight, double blurRadius, int blurringIteration, int[] bxs)
    {
        if (blurRadius < 0f)
        {
            throw new ArgumentException("blurRadius cannot be negative.");
        }

        if (blurringIteration <= 0)
        {
            throw new ArgumentException("blurringIteration cannot be zero or negative.");
        }

        if (blurRadius > 0)
        {
            if (blurringIteration >= 1)
            {
                // Box width w becomes radius (w - 1) / 2. Widths from getBoxBlurForGauss are odd,
                // so width 5 gives radius 2 exactly.
                processBoxBlur(srcColorChannel, dstColorChannel, imgWidth, imgHeight, (bxs[0] - 1) / 2);
            }

            if (blurringIteration >= 2)
            {
                processBoxBlur(dstColorChannel, srcColorChannel, imgWidth, imgHeight, (bxs[1] - 1) / 2);
            }

            if (blurringIteration >= 3)
            {
                processBoxBlur(srcColorChannel, dstColorChannel, imgWidth, imgHeight, (bxs[2] - 1) / 2);
            }

            if (blurringIteration >= 4)
            {
                processBoxBlur(dstColorChannel, srcColorChannel, imgWidth, imgHeight, (bxs[3] - 1) / 2);
            }

            if (blurringIteration >= 5)
            {
                processBoxBlur(srcColorChannel, dstColorChannel, imgWidth, imgHeight, (bxs[4] - 1) / 2);
            }
        }
    }

    /**
     * Four-channel counterpart of processColorChannelBlur. Each pass replaces the inner arrays of
     * one outer array with new ones, so callers must reread the channels from whichever outer
     * array holds the last pass. Both outer arrays need at least four channel arrays of imgWidth *
     * imgHeight values.
     */
    public static void processColorBlur(int[][] srcColor, int[][] dstColor, int imgWidth, int imgHeight, double blurRadius, int blurringIteration, int[] bxs)
    {
        if (blurRadius < 0f)
        {
            throw new ArgumentException("blurRadius cannot be negative.");
        }

        if (blurringIteration <= 0)
        {
            throw new ArgumentException("blurringIteration cannot be zero or negative.");
        }

        if (blurRadius > 0)
        {
            if (blurringIteration >= 1)
            {
                // Pass 1 reads srcColor and leaves its result in dstColor; pass 2 reverses the
                // roles, and so on.
                processColorBoxBlur(srcColor, dstColor, imgWidth, imgHeight, (bxs[0] - 1) / 2);
            }

            if (blurringIteration >= 2)
            {
                processColorBoxBlur(dstColor, srcColor, imgWidth, imgHeight, (bxs[1] - 1) / 2);
            }

            if (blurringIteration >= 3)
            {
                processColorBoxBlur(srcColor, dstColor, imgWidth, imgHeight, (bxs[2] - 1) / 2);
            }

            if (blurringIteration >= 4)
            {
                processColorBoxBlur(dstColor, srcColor, imgWidth, imgHeight, (bxs[3] - 1) / 2);
            }

            if (blurringIteration >= 5)
            {
                processColorBoxBlur(srcColor, dstColor, imgWidth, imgHeight, (bxs[4] - 1) / 2);
            }
        }
    }

    /**
     * Copies src into dst, blurs rows from that copy back into src, then blurs columns from src
     * into dst. After the call dst holds the full two-dimensional box blur and src holds only the
     * horizontal result.
     */
    private static void processBoxBlur(int[] srcColorChannel, int[] dstColorChannel, int imgWidth, int imgHeight, int blurRadius)
    {
        for (int i = 0; i < srcColorChannel.length; i++)
        {
            dstColorChannel[i] = srcColorChannel[i];
        }

        processBoxBlurHorizontal(dstColorChannel, srcColorChannel, imgWidth, imgHeight, blurRadius);

        processBoxBlurTotal(srcColorChannel, dstColorChannel, imgWidth, imgHeight, blurRadius);
    }

    /**
     * Same three steps as processBoxBlur for every channel, except that dstColor's slots receive
     * fresh clones instead of being overwritten. That is why the channel arrays held by the
     * caller's outer arrays change identity on every pass.
     */
    private static void processColorBoxBlur(int[][] srcColor, int[][] dstColor, int imgWidth, int imgHeight, int blurRadius)
    {
        for (int i = 0; i < srcColor.length; i++)
        {
            dstColor[i] = srcColor[i].clone();
        }

        processColorBoxBlurHorizontal(dstColor, srcColor, imgWidth, imgHeight, blurRadius);

        processColorBoxBlurTotal(srcColor, dstColor, imgWidth, imgHeight, blurRadius);
    }

    /**
     * Running-sum blur along each row with the edge samples repeated beyond both ends, so each
     * output costs one add and one subtract whatever the radius. The three phases need imgWidth >=
     * 2r + 1; narrower rows go to processBoxBlurLine.
     */
    private static void processBoxBlurHorizontal(int[] srcColorChannel, int[] dstColorChannel, int imgWidth, int imgHeight, int blurRadius)
    {
        if (imgWidth < blurRadius + blurRadius + 1)
        {
            for (int i = 0; i < imgHeight; i++)
            {
                processBoxBlurLine(srcColorChannel, dstColorChannel, i * imgWidth, 1, imgWidth, blurRadius);
            }
            return;
        }
        double linearCoff = 1d / (blurRadius + blurRadius + 1);
        for (int i = 0; i < imgHeight; i++)
        {
            int trgIndex = i * imgWidth;
            int fIndex = trgIndex;
            int rIndex = trgIndex + blurRadius;
            int firstValueInRow = srcColorChannel[trgIndex];
            int lastValueInRow = srcColorChannel[trgIndex + imgWidth - 1];

            // The sum starts as the window centred one sample left of the row: r + 1 copies of the
            // first value for the positions off the left edge, plus the first r real samples.
            // Example with r = 1 and row 10, 20, 30, 40: 2 * 10 + 10 = 30.
            int accumulatedValue = (blurRadius + 1) * firstValueInRow;
            for (int j = 0; j < blurRadius; j++)
            {
                accumulatedValue += srcColorChannel[trgIndex + j];
            }

            // Left phase: the sample entering on the right is real, but the one leaving is still a
            // padded copy of the first value. In the example the outputs are 40 / 3, rounded to
            // 13, then 60 / 3 = 20.
            for (int j = 0; j <= blurRadius; j++)
            {
                accumulatedValue += srcColorChannel[rIndex++] - firstValueInRow;
                // Adding 0.5 before converting rounds a non-negative average half up.
                dstColorChannel[trgIndex++] = Operators.castToInt32((accumulatedValue) * linearCoff + 0.5d, 14);
            }

            // Middle phase: both ends of the window are real samples, and fIndex trails the new
            // output by r + 1. In the example output 2 is (60 + 40 - 10) / 3 = 30.
            for (int j = blurRadius + 1; j < imgWidth - blurRadius; j++)
            {
                accumulatedValue += srcColorChannel[rIndex++] - srcColorChannel[fIndex++];
                dstColorChannel[trgIndex++] = Operators.castToInt32((accumulatedValue) * linearCoff + 0.5d, 14);
            }

            // Right phase: the entering sample is the padded last value. In the example output 3
            // is (90 + 40 - 20) / 3, about 36.67, rounded to 37.
            for (int j = imgWidth - blurRadius; j < imgWidth; j++)
            {
                accumulatedValue += lastValueInRow - srcColorChannel[fIndex++];
                dstColorChannel[trgIndex++] = Operators.castToInt32((accumulatedValue) * linearCoff + 0.5d, 14);
            }
        }
    }

    /**
     * Vertical counterpart of the horizontal pass: the same three running-sum phases walk down
     * each column in steps of imgWidth, padding with the column's top and bottom values. Columns
     * shorter than 2r + 1 use processBoxBlurLine.
     */
    private static void processBoxBlurTotal(int[] srcColorChannel, int[] dstColorChannel, int imgWidth, int imgHeight, int blurRadius)
    {
        if (imgHeight < blurRadius + blurRadius + 1)
        {
            for (int i = 0; i < imgWidth; i++)
            {
                processBoxBlurLine(srcColorChannel, dstColorChannel, i, imgWidth, imgHeight, blurRadius);
            }
            return;
        }
        double linearCoff = 1d / (blurRadius + blurRadius + 1);
        for (int i = 0; i < imgWidth; i++)
        {
            int trgIndex = i;
            // lastIndex marks the sample leaving the window and trails trgIndex by r + 1 rows once
            // the middle phase starts; rIndex marks the sample entering and leads by r rows.
            int lastIndex = trgIndex;
            int rIndex = trgIndex + blurRadius * imgWidth;
            int fValue = srcColorChannel[trgIndex];
            int lValue = srcColorChannel[trgIndex + imgWidth * (imgHeight - 1)];
            int accumulatedValue = (blurRadius + 1) * fValue;
            for (int j = 0; j < blurRadius; j++)
            {
                accumulatedValue += srcColorChannel[trgIndex + j * imgWidth];
            }

            for (int j = 0; j <= blurRadius; j++)
            {
                accumulatedValue += srcColorChannel[rIndex] - fValue;
                dstColorChannel[trgIndex] = Operators.castToInt32((accumulatedValue) * linearCoff + 0.5d, 14);
                rIndex += imgWidth;
                trgIndex += imgWidth;
            }

            for (int j = blurRadius + 1; j < imgHeight - blurRadius; j++)
            {
                accumulatedValue += srcColorChannel[rIndex] - srcColorChannel[lastIndex];
                dstColorChannel[trgIndex] = Operators.castToInt32((accumulatedValue) * linearCoff + 0.5d, 14);
                lastIndex += imgWidth;
                rIndex += imgWidth;
                trgIndex += imgWidth;
            }

            for (int j = imgHeight - blurRadius; j < imgHeight; j++)
            {
                accumulatedValue += lValue - srcColorChannel[lastIndex];
                dstColorChannel[trgIndex] = Operators.castToInt32((accumulatedValue) * linearCoff + 0.5d, 14);
                lastIndex += imgWidth;
                trgIndex += imgWidth;
            }
        }
    }

    /**
     * Keeps the running sums of processBoxBlurHorizontal for alpha, red, green and blue in
     * lockstep, so each index is computed once per pixel; only channels 0 to 3 are read. Narrow
     * rows fall back to the single-channel routine for each channel.
     */
    private static void processColorBoxBlurHorizontal(int[][] srcColor, int[][] dstColor, int imgWidth, int imgHeight, int blurRadius)
    {
        if (imgWidth < blurRadius + blurRadius + 1)
        {
            for (int c = 0; c < srcColor.length; c++)
            {
                processBoxBlurHorizontal(srcColor[c], dstColor[c], imgWidth, imgHeight, blurRadius);
            }
            return;
        }
        double linearCoff = 1d / (blurRadius + blurRadius + 1);
        for (int i = 0; i < imgHeight; i++)
        {
            int trgIndex = i * imgWidth;
            int fIndex = trgIndex;
            int rIndex = trgIndex + blurRadius;
            int firstValueInRowA = srcColor[0][trgIndex];
            int firstValueInRowR = srcColor[1][trgIndex];
            int firstValueInRowG = srcColor[2][trgIndex];
            int firstValueInRowB = srcColor[3][trgIndex];
            int lastValueInRowA = srcColor[0][trgIndex + imgWidth - 1];
            int lastValueInRowR = srcColor[1][trgIndex + imgWidth - 1];
            int lastValueInRowG = srcColor[2][trgIndex + imgWidth - 1];
            int lastValueInRowB = srcColor[3][trgIndex + imgWidth - 1];

            int accumulatedValueA = (blurRadius + 1) * firstValueInRowA;
            int accumulatedValueR = (blurRadius + 1) * firstValueInRowR;
            int accumulatedValueG = (blurRadius + 1) * firstValueInRowG;
            int accumulatedValueB = (blurRadius + 1) * firstValueInRowB;
            for (int j = 0; j < blurRadius; j++)
            {
                accumulatedValueA += srcColor[0][trgIndex + j];
                accumulatedValueR += srcColor[1][trgIndex + j];
                accumulatedValueG += srcColor[2][trgIndex + j];
                accumulatedValueB += srcColor[3][trgIndex + j];
            }

            for (int j = 0; j <= blurRadius; j++)
            {
                accumulatedValueA += srcColor[0][rIndex] - firstValueInRowA;
                accumulatedValueR += srcColor[1][rIndex] - firstValueInRowR;
                accumulatedValueG += srcColor[2][rIndex] - firstValueInRowG;
                accumulatedValueB += srcColor[3][rIndex] - firstValueInRowB;

                rIndex++;

                // A plain int cast truncates toward zero, which rounds half up here as long as the
                // sums are not negative.
                dstColor[0][trgIndex] = (int)(accumulatedValueA * linearCoff + 0.5d);
                dstColor[1][trgIndex] = (int)(accumulatedValueR * linearCoff + 0.5d);
                dstColor[2][trgIndex] = (int)(accumulatedValueG * linearCoff + 0.5d);
                dstColor[3][trgIndex] = (int)(accumulatedValueB * linearCoff + 0.5d);

                trgIndex++;
            }

            for (int j = blurRadius + 1; j < imgWidth - blurRadius; j++)
            {
                accumulatedValueA += srcColor[0][rIndex] - srcColor[0][fIndex];
                accumulatedValueR += srcColor[1][rIndex] - srcColor[1][fIndex];
                accumulatedValueG += srcColor[2][rIndex] - srcColor[2][fIndex];
                accumulatedValueB += srcColor[3][rIndex] - srcColor[3][fIndex];

                rIndex++;
                fIndex++;

                dstColor[0][trgIndex] = (int)(accumulatedValueA * linearCoff + 0.5d);
                dstColor[1][trgIndex] = (int)(accumulatedValueR * linearCoff + 0.5d);
                dstColor[2][trgIndex] = (int)(accumulatedValueG * linearCoff + 0.5d);
                dstColor[3][trgIndex] = (int)(accumulatedValueB * linearCoff + 0.5d);

                trgIndex++;
            }

            for (int j = imgWidth - blurRadius; j < imgWidth; j++)
            {
                accumulatedValueA += lastValueInRowA - srcColor[0][fIndex];
                accumulatedValueR += lastValueInRowR - srcColor[1][fIndex];
                accumulatedValueG += lastValueInRowG - srcColor[2][fIndex];
                accumulatedValueB += lastValueInRowB - srcColor[3][fIndex];

                fIndex++;

                dstColor[0][trgIndex] = (int)(accumulatedValueA * linearCoff + 0.5d);
                dstColor[1][trgIndex] = (int)(accumulatedValueR * linearCoff + 0.5d);
                dstColor[2][trgIndex] = (int)(accumulatedValueG * linearCoff + 0.5d);
                dstColor[3][trgIndex] = (int)(accumulatedValueB * linearCoff + 0.5d);

                trgIndex++;
            }
        }
    }

    /**
     * Vertical four-channel pass mirroring processBoxBlurTotal, with the same phases, padding and
     * narrow-column fallback.
     */
    private static void processColorBoxBlurTotal(int[][] srcColor, int[][] dstColor, int imgWidth, int imgHeight, int blurRadius)
    {
        if (imgHeight < blurRadius + blurRadius + 1)
        {
            for (int c = 0; c < srcColor.length; c++)
            {
                processBoxBlurTotal(srcColor[c], dstColor[c], imgWidth, imgHeight, blurRadius);
            }
            return;
        }
        double linearCoff = 1d / (blurRadius + blurRadius + 1);
        for (int i = 0; i < imgWidth; i++)
        {
            int trgIndex = i;
            int lastIndex = trgIndex;
            int rIndex = trgIndex + blurRadius * imgWidth;
            int fValueA = srcColor[0][trgIndex];
            int fValueR = srcColor[1][trgIndex];
            int fValueG = srcColor[2][trgIndex];
            int fValueB = srcColor[3][trgIndex];
            int lValueA = srcColor[0][trgIndex + imgWidth * (imgHeight - 1)];
            int lValueR = srcColor[1][trgIndex + imgWidth * (imgHeight - 1)];
            int lValueG = srcColor[2][trgIndex + imgWidth * (imgHeight - 1)];
            int lValueB = srcColor[3][trgIndex + imgWidth * (imgHeight - 1)];
            int accumulatedValueA = (blurRadius + 1) * fValueA;
            int accumulatedValueR = (blurRadius + 1) * fValueR;
            int accumulatedValueG = (blurRadius + 1) * fValueG;
            int accumulatedValueB = (blurRadius + 1) * fValueB;
            for (int j = 0; j < blurRadius; j++)
            {
                accumulatedValueA += srcColor[0][trgIndex + j * imgWidth];
                accumulatedValueR += srcColor[1][trgIndex + j * imgWidth];
                accumulatedValueG += srcColor[2][trgIndex + j * imgWidth];
                accumulatedValueB += srcColor[3][trgIndex + j * imgWidth];
            }

            // Top phase: entering samples are real, while the ones leaving are copies of the
            // column's top value.
            for (int j = 0; j <= blurRadius; j++)
            {
                accumulatedValueA += srcColor[0][rIndex] - fValueA;
                accumulatedValueR += srcColor[1][rIndex] - fValueR;
                accumulatedValueG += srcColor[2][rIndex] - fValueG;
                accumulatedValueB += srcColor[3][rIndex] - fValueB;

                dstColor[0][trgIndex] = (int)(accumulatedValueA * linearCoff + 0.5d);
                dstColor[1][trgIndex] = (int)(accumulatedValueR * linearCoff + 0.5d);
                dstColor[2][trgIndex] = (int)(accumulatedValueG * linearCoff + 0.5d);
                dstColor[3][trgIndex] = (int)(accumulatedValueB * linearCoff + 0.5d);

                rIndex += imgWidth;
                trgIndex += imgWidth;
            }

            for (int j = blurRadius + 1; j < imgHeight - blurRadius; j++)
            {
                accumulatedValueA += srcColor[0][rIndex] - srcColor[0][lastIndex];
                accumulatedValueR += srcColor[1][rIndex] - srcColor[1][lastIndex];
                accumulatedValueG += srcColor[2][rIndex] - srcColor[2][lastIndex];
                accumulatedValueB += srcColor[3][rIndex] - srcColor[3][lastIndex];

                dstColor[0][trgIndex] = (int)(accumulatedValueA * linearCoff + 0.5d);
                dstColor[1][trgIndex] = (int)(accumulatedValueR * linearCoff + 0.5d);
                dstColor[2][trgIndex] = (int)(accumulatedValueG * linearCoff + 0.5d);
                dstColor[3][trgIndex] = (int)(accumulatedValueB * linearCoff + 0.5d);

                lastIndex += imgWidth;
                rIndex += imgWidth;
                trgIndex += imgWidth;
            }

            // Bottom phase: the padded bottom value enters while real samples leave.
            for (int j = imgHeight - blurRadius; j < imgHeight; j++)
            {
                accumulatedValueA += lValueA - srcColor[0][lastIndex];
                accumulatedValueR += lValueR - srcColor[1][lastIndex];
                accumulatedValueG += lValueG - srcColor[2][lastIndex];
                accumulatedValueB += lValueB - srcColor[3][lastIndex];

                dstColor[0][trgIndex] = (int)(accumulatedValueA * linearCoff + 0.5d);
                dstColor[1][trgIndex] = (int)(accumulatedValueR * linearCoff + 0.5d);
                dstColor[2][trgIndex] = (int)(accumulatedValueG * linearCoff + 0.5d);
                dstColor[3][trgIndex] = (int)(accumulatedValueB * linearCoff + 0.5d);

                lastIndex += imgWidth;
                trgIndex += imgWidth;
            }
        }
    }

    /**
     * Blurs one line of samples with edge padding by summing each window directly. Used when the
     * line is too short for the running-sum phases.
     */
    private static void processBoxBlurLine(int[] src, int[] dst, int start, int step, int length, int blurRadius)
    {
        double linearCoff = 1d / (blurRadius + blurRadius + 1);
        for (int k = 0; k < length; k++)
        {
            int accumulatedValue = 0;
            for (int d = -blurRadius; d <= blurRadius; d++)
            {
                // Each window position is clamped into 0..length - 1, repeating the end samples
                // just as the running-sum phases do. Example with r = 1 and samples 10, 20: output
                // 0 is (10 + 10 + 20) / 3, rounded to 13, and output 1 is (10 + 20 + 20) / 3,
                // rounded to 17.
                accumulatedValue += src[start + step * Math.min(Math.max(k + d, 0), length - 1)];
            }
            dst[start + step * k] = (int)(accumulatedValue * linearCoff + 0.5d);
        }
    }

    /**
     * Returns n odd box widths whose summed variances approximate sigma squared, using the
     * variance (w * w - 1) / 12 of a box of width w. The blur passes use only the first five
     * entries.
     */
    private static int[] getBoxBlurForGauss(double sigma, int n)
    {
        // Ideal common width if all n boxes were equal, found by solving n * (w * w - 1) / 12 =
        // sigma * sigma for w; it is always at least 1.
        double widthIdealOfLinearFilter = msMath.sqrt(((12d * sigma * sigma) / n) + 1);

        int widthFirstIdeal = Operators.castToInt32(msMath.floor(widthIdealOfLinearFilter), 14);

        // Widths must be odd so each box has a whole radius. The lower width is rounded down to
        // odd, and the other candidate is two wider.
        if (widthFirstIdeal % 2 == 0)
        {
            widthFirstIdeal--;
        }

        int widthSecondIdeal = widthFirstIdeal + 2;
        // m is how many boxes take the lower width wl so that m * (wl * wl - 1) + (n - m) * (wu *
        // wu - 1) = 12 * sigma * sigma. Example with sigma = 2 and n = 3: the ideal width is
        // sqrt(17), about 4.12, so wl = 3 and wu = 5, and m = (48 - 27 - 36 - 9) / -16 = 1.5,
        // rounded to 2, giving widths 3, 3, 5.
        double mIdeal = (12 * sigma * sigma - n * widthFirstIdeal * widthFirstIdeal - 4 * n * widthFirstIdeal - 3 * n) / (-4 * widthFirstIdeal - 4);
        double m = msMath.round(mIdeal);

        int[] result = new int[n];
        for (int i = 0; i < n; i++)
        {
            // The narrower boxes come first in the result.
            result[i] = i < m ? widthFirstIdeal : widthSecondIdeal;
        }

        return result;
    }
}
