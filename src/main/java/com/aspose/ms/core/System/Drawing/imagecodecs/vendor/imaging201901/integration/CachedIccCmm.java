/*
 * Memoizes ICC colour conversions of double-precision pixels. Each distinct source pixel is
 * converted once through the inherited transform, and later calls with equal values get the stored
 * result. Float pixels always go straight to the parent without caching. Cache keys hold private
 * copies of the source values, so later changes to the caller's arrays cannot alter stored
 * entries.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration;

import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.IccCmm;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class CachedIccCmm extends IccCmm
{
    public CachedIccCmm()
    {
    }

    public CachedIccCmm(Stream inputProfile, Stream outputProfile)
    {
        super(inputProfile, outputProfile);
    }

    @Override
    public void apply(float[] srcPixel, float[] dstPixel)
    {
        super.apply(srcPixel, dstPixel);
    }

    @Override
    public void apply(double[] srcPixel, double[] dstPixel)
    {
        ConvertItem convertItem = new ConvertItem(srcPixel);

        // The lookup compares whole arrays by value, so two separate arrays holding {0.5, 0.2,
        // 0.1} hit the same entry.
        double[] cachedDestPixels = cachedConvertedItems.get(convertItem);
        if (cachedDestPixels == null)
        {
            // Apply conversion and store in cache
            super.apply(srcPixel, dstPixel);

            // The stored result is a separate copy because dstPixel belongs to the caller and may
            // be overwritten on its next use.
            double[] dest = new double[dstPixel.length];
            System.arraycopy(dstPixel, 0, dest, 0, dstPixel.length);

            cachedConvertedItems.put(convertItem, dest);
        }
        else
        {
            // This copies cachedDestPixels.length values, so dstPixel must be at least as long as
            // the first result stored for this source.
            System.arraycopy(cachedDestPixels, 0, dstPixel, 0, cachedDestPixels.length);
        }
    }

    /**
     * Wraps a pixel array so that HashMap matches keys by content rather than by array identity.
     */
    private static class ConvertItem
    {
        public double[] srcPixels;

        private ConvertItem(double[] srcPixels)
        {
            this.srcPixels = new double[srcPixels.length];
            System.arraycopy(srcPixels, 0, this.srcPixels, 0, srcPixels.length);
        }

        @Override
        public boolean equals(Object o)
        {
            if (this == o)
                return true;
            if (o == null || getClass() != o.getClass())
                return false;
            ConvertItem that = (ConvertItem) o;
            return Arrays.equals(srcPixels, that.srcPixels);
        }

        @Override
        public int hashCode()
        {
            return Arrays.hashCode(srcPixels);
        }
    }

    /**
     * The cache gains one entry for each distinct source pixel and nothing here removes entries.
     */
    private Map<ConvertItem, double[]> cachedConvertedItems = new HashMap<ConvertItem, double[]>();
}
