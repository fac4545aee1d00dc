package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.rdoptimizer;

import com.aspose.ms.System.Array;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.DataMissmatchError;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.rdoptimizer.utils.MatrixTools;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.rdoptimizer.utils.QTools;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.imageoptions.RdOptimizerSettings;

/**
 * Searches for optimal solution/requantation for given Qstart value
 * (should be close to optimal by some heuristic algorithm) using Viterbi
 * algorithm solution for search for the shortest path in graph with states on
 * 8x8 steps over border values and transitions corresponding to quantization
 * value chosed with edges labeled by rates (word lengths) and distortion
 * (distance)
 * <p>
 * Rate and distortions as a lenth and distance are corresponding to DCT
 * coordinate + q quant value calculated before.
 */
class RdOptimal {
    /**
     * <p>
     * Some constant integer big value for detecting border values
     * </p>
     */
    private static final int Infinity = Integer.MAX_VALUE;
    /**
     * <p>
     * Block size (8x8=64)
     * </p>
     */
    private final int blockSize;
    /**
     * <p>
     * Target search bit rate
     * </p>
     */
    private final int targetRate;
    /**
     * <p>
     * Settings configuration object
     * </p>
     */
    private final RdOptimizerSettings settings;
    /**
     * <p>
     * Least D
     * </p>
     */
    private final int[][] leastD;
    /**
     * <p>
     * Qchoice time series table
     * </p>
     */
    private final int[][] qchoice;

    /**
     * <p>
     * Initializes a new instance of the {@link RdOptimal} class.
     * </p>
     *
     * @param blockSize
     *            The block size.
     * @param targetRate
     *            The target rate for search.
     * @param settings
     *            The settings.
     */
    public RdOptimal(int blockSize, int targetRate, RdOptimizerSettings settings) {
        this.blockSize = blockSize;
        this.targetRate = targetRate;

        // leastD[n][s] is the least total distortion for positions 0..n at accumulated rate s;
        // MAX_VALUE marks states not reached.
        leastD = new int[blockSize][];
        for (int i = 0; i < blockSize; i++) {
            leastD[i] = new int[targetRate + 1];
        }
        // Also marks the qchoice zeros as unset, and recoverQ treats a zero as meaning no choice
        // was recorded.
        MatrixTools.initMatrix(leastD, Integer.MAX_VALUE);

        qchoice = new int[blockSize][];
        for (int i = 0; i < blockSize; i++) {
            qchoice[i] = new int[targetRate + 1];
        }

        this.settings = settings;
    }

    /**
     * <p>
     * Search in dynamic table is done for the nearest acceptable point for
     * rate.
     * </p>
     *
     * @param rate
     *            The rate.
     * @param distortion
     *            The distortions.
     * @param rangeQ
     *            The range of allowed Q values
     * @return The last location of the chosen path.
     */
    public final int optimize(Rates rate, Distortions distortion, int[][] rangeQ) {
        int[][] rates = rate.getR();
        // Distortions are made integer so path sums stay exact; a sum over large values could
        // overflow int.
        int[][] distortions = distortion.discretize();

        inititializeFirstRow(rates, distortions, rangeQ);

        int R = targetRate;
        int N = Array.boxing(distortions, 1, true).getLength(0);
        int maxQ = settings.getMaxQ();
        // storing values for efficient calculations using index for Q
        int[] qvalues = new int[maxQ];
        for (int iq = 0; iq < maxQ; iq++) {
            qvalues[iq] = QTools.index2Quant(iq, maxQ);
        }

        for (int n = 1; n < N; n++) {
            int startQ = QTools.quant2Index(rangeQ[0][n]);
            int endQ = QTools.quant2Index(rangeQ[1][n]);
            // Dynamic programming over the rate budget: each reached state in row n-1 is extended
            // by every allowed Q at position n.
            for (int sstroke = 0; sstroke <= R; sstroke++) {
                // only states reached in the previous row can be extended
                if (leastD[n - 1][sstroke] != Infinity) {
                    // search optimal solution for all Q levels
                    for (int iq = startQ; iq <= endQ; iq++) {
                        int s = sstroke + rates[n][iq];

                        // Transitions that exceed the target rate are dropped, so no path goes
                        // over budget.
                        if (s <= R) {
                            int leastDCandidate = distortions[n][iq] + leastD[n - 1][sstroke];
                            // A strict comparison keeps the earliest Q index among ties.
                            if (leastDCandidate < leastD[n][s]) {
                                leastD[n][s] = leastDCandidate;
                                qchoice[n][s] = qvalues[iq];
                            }
                        }
                    }
                }
            }
        }

        return (getStartingPoint(rate, targetRate));
    }

    /**
     * Recovers the Q table. Ideally it should give the rates and distortions
     * pair with minimal distortion for minimum size which fits the specified
     * rate limit.
     *
     * @param lastLoc  The last loc.
     * @param rate The rates.
     * @return The optimal quality table choosen.
     */
    public final int[] recoverQ(int lastLoc, Rates rate) {
        if (lastLoc < 0) {
            return null;
        }

        int[] qtable = new int[blockSize];
        int nextLoc = lastLoc;
        // Walks backwards, subtracting each chosen Q's rate to find the state in the row before.
        for (int n = blockSize - 1; n >= 0; n--) {
            // positions without a recorded choice fall back to the minimum Q
            if ((nextLoc >= 0) && (nextLoc <= targetRate)) {
                qtable[n] = (qchoice[n][nextLoc] > 0) ? qchoice[n][nextLoc] : settings.getMinQ();
            }

            nextLoc -= rate.getR()[n][QTools.quant2Index(qtable[n])];
        }

        return qtable;
    }

    private void inititializeFirstRow(int[][] rates, int[][] distortions, int[][] rangeQ) {
        // Row 0 has no predecessor, so its states come straight from its own rate and distortion.
        for (int iq = QTools.quant2Index(rangeQ[0][0]); iq <= QTools.quant2Index(rangeQ[1][0]); iq++) {
            // Rates above the target would index past the row and are skipped.
            if ((rates[0][iq] <= targetRate) && (distortions[0][iq] < leastD[0][rates[0][iq]])) {
                leastD[0][rates[0][iq]] = distortions[0][iq];
                qchoice[0][rates[0][iq]] = QTools.index2Quant(iq, settings.getMaxQ());
            }
        }
    }

    /**
     * Gets the last recorded starting point.
     *
     * @param rate The {@link Rates} object
     * @param lastLoc The default last loc
     * @return The resulting <see langword="int" /> number of last point.
     * @exception DataMissmatchError Optimization fault - nothing was optimized.
     */
    private int getStartingPoint(Rates rate, int lastLoc) {
        int qchoiceLastRow = Array.boxing(qchoice, 1, true).getLength(0) - 1;
        // Searches down from the target rate for the highest end state whose recovered table
        // really fits within the budget.
        while (lastLoc > 0) {
            if (qchoice[qchoiceLastRow][lastLoc] > 0) {
                int[] candidateQ = recoverQ(lastLoc, rate);
                if (candidateQ != null) {
                    if (QTools.sum(rate.getQRates(candidateQ)) <= targetRate) {
                        break;
                    }
                }
            }

            lastLoc--;
        }

        // Rate 0 is never accepted as an end point, so a budget of zero or no reachable state
        // always throws.
        if (lastLoc <= 0) {
            throw new DataMissmatchError("Optimization fault - nothing was optimized");
        }

        return (lastLoc);
    }

}
