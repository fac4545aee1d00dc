package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.rdoptimizer;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.IndexOutOfRangeException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.DataMissmatchError;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.rdoptimizer.utils.QTools;
import com.aspose.ms.lang.Operators;

/**
 * <p>
 * Distortions table
 * </p>
 * <p>
 * Filled with 8x8 block DCT coefficients distortions values (difference between
 * actual and dequanted value) Column - Q value for quantizer Row - DCT
 * coordinate (starting from left top to right bottom like 1-2 3-4) Cell [x,y] -
 * error of (x)th DCT coordinate after dequant to (y+1)th Q quantizer value
 * </p>
 */
class Distortions {
    /**
     * <p>
     * 8x8 block DCT coefficients
     * </p>
     */
    private final int blockSize;
    /**
     * <p>
     * Maximum Q value for calculation
     * </p>
     */
    private final int maxQ;
    /**
     * <p>
     * values distortion table (double)
     * </p>
     */
    private double[][] d;

    /**
     * <p>
     * Initializes a new instance of the {@link Distortions} class.
     * </p>
     *
     * @param blockSize
     *            Coefficients per block
     * @param maxQ
     *            Maximum Q value
     */
    public Distortions(int blockSize, int maxQ) {
        // Rows are DCT positions and columns are Q indices, so every row has exactly maxQ cells,
        // all starting at zero.
        setD(new double[blockSize][]);
        for (int i = 0; i < blockSize; i++) {
            getD()[i] = new double[maxQ];
        }
        this.blockSize = blockSize;
        this.maxQ = maxQ;
    }

    /**
     * <p>
     * Gets the distortionstable.
     * </p>
     *
     * @return The distortions array
     */
    public final double[][] getD() {
        return d;
    }

    /**
     * <p>
     * Sets the distortionstable.
     * </p>
     *
     * @param value
     *            The distortions table.
     */
    private void setD(double[][] value) {
        d = value;
    }

    /**
     * <p>
     * Gets the maximum distortion
     * </p>
     *
     * @return The MAX distortion.
     */
    public final double getMaxDistortion() {
        // Starts at zero, so an all-zero or all-negative table reports zero.
        double maxD = 0;
        // Assumes every row has the same length as row 0, which the constructor guarantees.
        for (int i = 0; i < Array.boxing(getD(), 1, true).getLength(0); i++) {
            for (int j = 0; j < getD()[0].length; j++) {
                if (getD()[i][j] > maxD) {
                    maxD = getD()[i][j];
                }
            }
        }

        return maxD;
    }

    /**
     * <p>
     * Gets the total distortion
     * </p>
     *
     * @return The total distortion.
     */
    public final double getTotalDistortion() {
        double totalD = 0;
        for (int i = 0; i < Array.boxing(getD(), 1, true).getLength(0); i++) {
            for (int j = 0; j < getD()[0].length; j++) {
                totalD += getD()[i][j];
            }
        }

        return totalD;
    }

    /**
     * <p>
     * Assigns the specified DCT coordinate n.
     * </p>
     *
     * @param n
     *            The DCT coordinate.
     * @param q
     *            The q quant value.
     * @param error
     *            The distortion error.
     * @param ntotal
     *            The coefficients cycle count
     */
    public final void assign(int n, int q, double error, int ntotal) {
        // Only values above blockSize are rejected; n equal to blockSize still reaches the array
        // and fails there with the array's own exception.
        if (n > blockSize) {
            throw new IndexOutOfRangeException("Pixel number exceeds block size");
        }
        if (q > maxQ) {
            throw new IndexOutOfRangeException("Quantization value exceeds configured maximum");
        }

        // Stores the mean error per occurrence; an ntotal of zero gives infinity or NaN, not an
        // exception.
        getD()[n][QTools.quant2Index(q)] = (error / ntotal);
    }

    /**
     * <p>
     * Calculates the specified d.
     * </p>
     *
     * @param originalValue
     *            The original value.
     * @param v
     *            The V.
     * @param occursCount
     *            The total coefficients count.
     * @param q
     *            The x.
     * @return The accumulated distortion.
     */
    public final double calculate(double originalValue, int v, int occursCount, int q) {
        // quant idct result value
        int quantizedValue = (v / (q << 1));
        // error calculation
        double difference = (originalValue - (q * quantizedValue));
        // cycled total error calculation
        return (occursCount * difference * difference);
    }

    /**
     * <p>
     * Gets the Q distortions array for the specified quantization table.
     * </p>
     *
     * @param qtable
     *            The quantization table.
     * @return The distortions array
     */
    public final double[] getQDistortions(int[] qtable) {
        double[] distortionsQ = new double[qtable.length];
        for (int i = 0; i < qtable.length; i++) {
            int iq = QTools.quant2Index(qtable[i]);
            // Positions past blockSize or Q indices past maxQ are left at zero rather than raising
            // an error.
            if ((i < blockSize) && (iq < maxQ)) {
                distortionsQ[i] = getD()[i][iq];
            }
        }

        return distortionsQ;
    }

    /**
     * <p>
     * Discretizes the distortion values
     * </p>
     *
     * @return Discretized distortions matrix with integer values
     */
    public final int[][] discretize() {
        int[][] intD = new int[blockSize][];
        for (int i = 0; i < blockSize; i++) {
            intD[i] = new int[maxQ];
        }
        // Scaling tries 5000, 4000, 3000, 2000, 1000 and then 0, which tryDiscretize treats as 1;
        // a negative scale ends the search.
        int scaleFactor = 5000;
        while (true) {
            boolean ok;
            // One-element array acting as an out parameter, so the helper can hand back the filled
            // matrix.
            int[][][] intDRef = {intD};
            ok = tryDiscretize(intDRef, scaleFactor);
            intD = intDRef[0];
            if (ok) {
                break;
            }
            // A negative cast result is taken as overflow, so the next try uses a smaller scale to
            // bring products back into int range.
            scaleFactor -= 1000;
            if (scaleFactor < 0) {
                throw new DataMissmatchError("Distortions discretization error");
            }
        }

        return intD;

    }

    private boolean tryDiscretize(int[][][] intDRef, int scaleFactor) {
        int[][] intD = intDRef[0];
        // Zero would turn every distortion into 0, so the last attempt uses an unscaled factor of
        // 1 instead.
        if (scaleFactor == 0) {
            scaleFactor += 1;
        }

        for (int i = 0; i < blockSize; i++) {
            for (int j = 0; j < maxQ; j++) {
                // A failed attempt may leave some cells partly written; the next attempt
                // overwrites every cell.
                int di = Operators.castToInt32(getD()[i][j] * scaleFactor, 14);
                if (di < 0) {
                    return false;
                }
                intD[i][j] = di;
            }
        }

        return true;
    }
}
