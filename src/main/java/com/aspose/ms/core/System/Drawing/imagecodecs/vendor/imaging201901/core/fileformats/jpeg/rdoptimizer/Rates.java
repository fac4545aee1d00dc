package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.rdoptimizer;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.IndexOutOfRangeException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.rdoptimizer.cachedcalc.CachedCalculation;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.rdoptimizer.utils.QTools;
import com.aspose.ms.lang.Operators;

/**
 * <p>
 * 8x8 block DCT coefficients ocurrence rates (for every Q quant value) for
 * finding a path with the optimal rate/distortion ratio
 * </p>
 * <p>
 * Filled with:
 * </p>
 * <p>
 * Column - Q value for quantizer Row - DCT coordinate (starting from left top to
 * right bottom like 1-2 3-4) Cell [x,y] = scaled rate of xth DCT coordinate
 * quantized with (y+1)th Q quantizer value
 * </p>
 */
class Rates extends CachedCalculation {

    /**
     * Size of the fast entropy cache; occurrence counts of 4999 or more bypass it.
     */
    private static final int MAXCOUNT = 5000;
    /**
     * <p>
     * Maximum Q value for calculation
     * </p>
     */
    private final int maxQ;
    /**
     * <p>
     * Bits per pixels scale
     * </p>
     */
    private final int bppScale;
    /**
     * <p>
     * The fast cache
     * </p>
     */
    private double[] fastcache;
    /**
     * <p>
     * Rate table (number of bits used by 8x8 block coefficients to be coded by
     * Huffman code table)
     * </p>
     */
    private int[][] r;

    /**
     * <p>
     * 8x8 block size
     * </p>
     */
    private int blockSize;

    /**
     * <p>
     * Initializes a new instance of the {@link Rates} class.
     * </p>
     *
     * @param blockSize
     *            The 8x8 block size.
     * @param maxQ
     *            Maximal possible Q value for calculation.
     * @param bppScale
     *            The BPP scale.
     */
    public Rates(int blockSize, int maxQ, int bppScale) {
        setR(new int[blockSize][]);
        for (int i = 0; i < blockSize; i++) {
            getR()[i] = new int[maxQ];
        }
        setBlockSize(blockSize);
        this.maxQ = maxQ;
        this.bppScale = bppScale;
    }

    /**
     * <p>
     * Gets the rate table.
     * </p>
     *
     * @return The rate table.
     */
    public final int[][] getR() {
        return r;
    }

    /**
     * <p>
     * Sets the rate table.
     * </p>
     *
     * @param value
     *            The rate table.
     */
    private void setR(int[][] value) {
        r = value;
    }

    /**
     * <p>
     * Gets the maximum rate of 8x8 block coefficients
     * </p>
     *
     * @return The maximum rate.
     */
    public final int getMaxRate() {
        int maxR = 0;
        for (int i = 0; i < Array.boxing(getR(), 1, true).getLength(0); i++) {
            for (int j = 0; j < getR()[0].length; j++) {
                if (getR()[i][j] > maxR) {
                    maxR = getR()[i][j];
                }
            }
        }

        return (maxR);
    }

    /**
     * <p>
     * Gets the total rate - sum of all 8x8 block coefficient rates
     * </p>
     *
     * @return The sum of all rates objects
     */
    public final int getTotalRate() {
        int totalR = 0;
        for (int i = 0; i < Array.boxing(getR(), 1, true).getLength(0); i++) {
            for (int j = 0; j < getR()[0].length; j++) {
                totalR += getR()[i][j];
            }
        }

        return (totalR);
    }

    /**
     * <p>
     * Gets the 8x8 block size.
     * </p>
     *
     * @return The block size.
     */
    public final int getBlockSize() {
        return blockSize;
    }

    /**
     * <p>
     * Sets the 8x8 block size.
     * </p>
     *
     * @param value
     *            The 8x8 block size.
     */
    private void setBlockSize(int value) {
        blockSize = value;
    }

    /**
     * <p>
     * Fills the rate table with given rate values
     * </p>
     *
     * @param n
     *            The DCT number.
     * @param q
     *            The quantization value.
     * @param entropy
     *            I(n,q) - standard "information" or "surprise" for value in set
     *            - entropy: S - sum i=1..n(-p(xi)*Log2(p(xi))
     */
    public final void assign(int n, int q, double entropy) {
        // Like Distortions, n equal to blockSize passes this check and fails in the array.
        if (n > getBlockSize()) {
            throw new IndexOutOfRangeException("Pixel number exceeds block size");
        }
        if (q > maxQ) {
            throw new IndexOutOfRangeException("Quantization value exceeds configured maximum");
        }

        // Entropy is averaged over the 64 coefficients and then scaled to an integer by bppScale,
        // with the fraction truncated.
        getR()[n][QTools.quant2Index(q)] = Operators.castToInt32((entropy / 64) * bppScale, 14);
    }

    /**
     * <p>
     * Calculates entropy for given int values
     * </p>
     * <p>
     * Results for the block count of the first call are kept in a fast cache.
     * </p>
     *
     * @param occursCount
     *            Number of occures.
     * @param blockCount
     *            Total blocks count to make calculations.
     * @return The calculated entropy
     */
    public final double calculate(int occursCount, int blockCount) {
        // the first cache slot holds the block count the cache was built for
        if (fastcache == null) {
            // Slot 0 records the block count and slot k+1 holds the entropy for k occurrences.
            fastcache = new double[MAXCOUNT];
            fastcache[0] = blockCount;
        }
        Entropy entropy = new Entropy(occursCount, blockCount);
        double res = 0;
        // The cache is used only for the block count it was built for; other counts are computed
        // every time.
        boolean inCacheRange = (fastcache.length > occursCount + 1)
                && (Operators.castToInt32(fastcache[0], 14) == blockCount);
        if (inCacheRange) {
            res = fastcache[occursCount + 1];
        }

        // A cached zero cannot be told from an empty slot, so zero entropies are recomputed each
        // time.
        if (res == 0) {
            res = calculate(entropy);
            if (inCacheRange) {
                fastcache[occursCount + 1] = res;
            }
        }
        return (res);
    }

    /**
     * <p>
     * Gets the Q rates array for the specified quantization table.
     * </p>
     *
     * @param qtable
     *            The quantization table.
     * @return The the rates array
     */
    public final int[] getQRates(int[] qtable) {
        // Positions with no table cell are left at a rate of zero.
        int[] ratesChoosen = new int[qtable.length];
        for (int i = 0; i < qtable.length; i++) {
            int iq = QTools.quant2Index(qtable[i]);
            if ((i < getBlockSize()) && (iq < maxQ)) {
                ratesChoosen[i] = getR()[i][iq];
            }
        }

        return ratesChoosen;
    }
}
