/*
 * Blurs a bitmap with a separable integer kernel, a horizontal pass and then a vertical pass.
 * processImage gets the kernel, its sum and a lookup table from getPrecalculatedValues, and uses
 * fillMatrix to split the locked source bytes into per-channel arrays. The horizontal pass writes
 * into the second set of arrays. The vertical pass reads those arrays and writes bytes straight
 * into the locked destination. Both passes share one weight table, so any change to the weights
 * affects each direction alike.
 */
package com.aspose.ms.core.System.Drawing.filter;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Imaging.BitmapData;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.IntPtr;
import com.aspose.ms.System.Runtime.InteropServices.Marshal;

public class SlidesGaussianBlur {

    /**
     * Returns a new bitmap, and the source bitmap is unlocked before it returns. A radius of 0
     * gives a one-entry kernel of weight 1, so each pixel is copied unchanged. A negative radius
     * gives a negative array size and throws NegativeArraySizeException.
     */
    public static Bitmap processImage(Bitmap bitmap, int radius) {
        Bitmap destImage = new Bitmap(bitmap.getWidth(), bitmap.getHeight(), 2498570);

        //get precalculated values 
        int[] kernel = null;
        int kernelSum = 0;
        int[][] multiplicationTable = null;

        // One-element arrays act as out-parameters so that getPrecalculatedValues can hand back
        // three results.
        int[][] referenceToKernel = {kernel};
        int[] referenceToKernelSum = {kernelSum};
        int[][][] referenceToMultiplicationTable = {multiplicationTable};

        getPrecalculatedValues(radius, referenceToKernel, referenceToKernelSum, referenceToMultiplicationTable);

        kernel = referenceToKernel[0];
        kernelSum = referenceToKernelSum[0];
        multiplicationTable = referenceToMultiplicationTable[0];

        // get image matrices
        Rectangle rect = new Rectangle(0, 0, bitmap.getWidth(), bitmap.getHeight());

        // lock mode 1: read only
        BitmapData sourceRaw = bitmap.lockBits(rect.Clone(), 1, bitmap.getPixelFormat());
        int totalPixels = sourceRaw.getWidth() * sourceRaw.getHeight();
        int[] matrixB = new int[totalPixels];
        int[] matrixG = new int[totalPixels];
        int[] matrixR = new int[totalPixels];
        int[] matrixA = new int[totalPixels];

        int[] matrixB2 = new int[totalPixels];
        int[] matrixG2 = new int[totalPixels];
        int[] matrixR2 = new int[totalPixels];
        int[] matrixA2 = new int[totalPixels];

        // Channels are split out once here, so both passes can index pixels by row * width +
        // column.
        fillMatrix(matrixB, matrixG, matrixR, matrixA, sourceRaw);

        // we are done with bitmap
        bitmap.unlockBits(sourceRaw);

        // perform initial blur filter (horizontal one), filling in second matrix
        int start = 0;
        int index = 0;
        for (int i = 0; i < sourceRaw.getHeight(); i++) {
            for (int j = 0; j < sourceRaw.getWidth(); j++) {
                int sumA = 0;
                int sumR = 0;
                int sumG = 0;
                int sumB = 0;

                // read starts radius pixels left of the current pixel and walks across the window,
                // one kernel entry at a time.
                int read = index - radius;
                for (int x = 0; x < kernel.length; x++) {
                    // Positions left of the row start reuse the row's first pixel, and those past
                    // the row end reuse its last pixel. The edge pixels are repeated rather than
                    // dropped, so every window sums to the full kernelSum weight.
                    if (read < start)
                    {
                        sumB += multiplicationTable[x][matrixB[start]];
                        sumG += multiplicationTable[x][matrixG[start]];
                        sumR += multiplicationTable[x][matrixR[start]];
                        sumA += multiplicationTable[x][matrixA[start]];
                    } else {
                        if(read > start + sourceRaw.getWidth() - 1)
                        {
                            int idx = start + sourceRaw.getWidth() - 1;
                            sumB += multiplicationTable[x][matrixB[idx]];
                            sumG += multiplicationTable[x][matrixG[idx]];
                            sumR += multiplicationTable[x][matrixR[idx]];
                            sumA += multiplicationTable[x][matrixA[idx]];
                        } else {
                            sumB += multiplicationTable[x][matrixB[read]];
                            sumG += multiplicationTable[x][matrixG[read]];
                            sumR += multiplicationTable[x][matrixR[read]];
                            sumA += multiplicationTable[x][matrixA[read]];
                        }
                    }
                    read++;
                }

                // Integer division truncates. Each weighted sum is at most kernelSum * 255, so
                // every result stays within 0..255.
                matrixB2[index] = (sumB / kernelSum);
                matrixG2[index] = (sumG / kernelSum);
                matrixR2[index] = (sumR / kernelSum);
                matrixA2[index] = (sumA / kernelSum);
                index++;
            }
            start += sourceRaw.getWidth();
        }
        // now perform vertical blur filter, get results to destination image
        // lock mode 2: write only
        BitmapData destRaw = destImage.lockBits(rect.Clone(), 2, bitmap.getPixelFormat());
        IntPtr ptrDest = destRaw.getScan0();
        int offset = 0;
        for (int i = 0; i < sourceRaw.getHeight(); i++)
        {
            // y is the top row of the vertical window. start can be negative here, but read always
            // equals tempy * width + j, so it is only used once tempy is a real row.
            int y = i - radius;
            start = y * sourceRaw.getWidth();
            for (int j = 0; j < sourceRaw.getWidth(); j++)
            {
                int sumA = 0;
                int sumR = 0;
                int sumG = 0;
                int sumB = 0;

                int read = start + j;
                int tempy = y;
                for (int x = 0; x < kernel.length; x++)
                {
                    // Rows above the top repeat row 0 at column j, and rows below the bottom
                    // repeat the last row. For width 10, height 5 and j 3, the last row's index is
                    // 50 - (10 - 3) = 47.
                    if(tempy < 0)
                    {
                        sumB += multiplicationTable[x][matrixB2[j]];
                        sumG += multiplicationTable[x][matrixG2[j]];
                        sumR += multiplicationTable[x][matrixR2[j]];
                        sumA += multiplicationTable[x][matrixA2[j]];
                    } else {
                        if(tempy > sourceRaw.getHeight() - 1)
                        {
                            int idx = totalPixels - (sourceRaw.getWidth() - j);
                            sumB += multiplicationTable[x][matrixB2[idx]];
                            sumG += multiplicationTable[x][matrixG2[idx]];
                            sumR += multiplicationTable[x][matrixR2[idx]];
                            sumA += multiplicationTable[x][matrixA2[idx]];
                        } else {
                            sumB += multiplicationTable[x][matrixB2[read]];
                            sumG += multiplicationTable[x][matrixG2[read]];
                            sumR += multiplicationTable[x][matrixR2[read]];
                            sumA += multiplicationTable[x][matrixA2[read]];
                        }
                    }
                    read += sourceRaw.getWidth();
                    tempy++;
                }

                // Output is written as four bytes per pixel, in the same B, G, R, A order that
                // fillMatrix reads. offset runs on continuously across rows.
                Marshal.writeByte(ptrDest, offset++,(byte)(sumB / kernelSum));
                Marshal.writeByte(ptrDest, offset++,(byte)(sumG / kernelSum));
                Marshal.writeByte(ptrDest, offset++,(byte)(sumR / kernelSum));
                Marshal.writeByte(ptrDest, offset++,(byte)(sumA / kernelSum));
            }
        }

        destImage.unlockBits(destRaw);

        return destImage;
    }

    /**
     * Weights are squares of position counted from the nearest end. For radius 2, the kernel is
     * [1, 4, 9, 4, 1] and kernelSum is 19. Row x of the table holds kernel[x] * v for every byte
     * value v. This lets both passes look up a product instead of multiplying.
     */
    static void getPrecalculatedValues(int radius, int[][] kernel, int[] kernelSum, int[][][] multiplicationTable)
    {
        int size = radius * 2 + 1;
        kernel[0] = new int[size];
        kernelSum[0] = 0;
        multiplicationTable[0] = new int[size][256];

        for ( int i = 1; i <= radius; i++ )
        {
            int szi = radius - i;
            int szj = radius + i;

            // Both kernel positions at distance i from the centre get the same weight, so the
            // kernel stays symmetric.
            int tmp0 = (szi + 1) * (szi + 1);
            kernel[0][szi] = (tmp0);
            kernel[0][szj] = (tmp0);

            kernelSum[0] += kernel[0][szj] + kernel[0][szi];

            for ( int j = 0; j < 256; j++ )
            {
                int tmp1 = kernel[0][szj] * j;
                multiplicationTable[0][szi][j] = tmp1;
                multiplicationTable[0][szj][j] = tmp1;
            }
        }

        // center weight
        kernel[0][radius] = (radius + 1) * (radius + 1);
        // The centre weight (radius + 1)^2 is the largest weight, and it is added to the sum only
        // once.
        kernelSum[0] += kernel[0][radius];
        // calc mult
        for ( int j = 0; j < 256; j++ )
        {
            multiplicationTable[0][radius][j] = kernel[0][radius] * j;
        }
    }

    /**
     * Reads four bytes per pixel from the locked data, in B, G, R, A order, into the four arrays.
     * The byte offset advances by exactly four for each pixel.
     */
    static void fillMatrix(int[] matrixB, int[] matrixG, int[] matrixR, int[] matrixA, BitmapData sourceRaw)
    {
        IntPtr ptr = sourceRaw.getScan0();
        int index = 0;
        int ptrOffset = 0;
        for (int i = 0; i < sourceRaw.getHeight(); i++) {
            for (int j = 0; j < sourceRaw.getWidth(); j++) {
                // Masking with 0xFF turns the signed byte into an index from 0 to 255, which the
                // multiplication table needs.
                matrixB[index] = (int) Marshal.readByte(ptr, ptrOffset++) & 0xFF;
                matrixG[index] =  (int) Marshal.readByte(ptr, ptrOffset++) & 0xFF;
                matrixR[index] =  (int) Marshal.readByte(ptr, ptrOffset++) & 0xFF;
                matrixA[index] =  (int) Marshal.readByte(ptr, ptrOffset++) & 0xFF;
                index++;
            }
        }
    }
}
