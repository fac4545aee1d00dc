/*
 * Blurs a pixel grid in place, stored as [x][y][channel] integers, with a Gaussian-shaped weight
 * window. getWindow turns a scale factor into an odd-length, symmetric set of weights. blur first
 * runs the sx window along every row, then the sy window down every column. Each pass writes
 * rounded integers back into the same array before the next pass reads them.
 */
package com.aspose.ms.core.System.Drawing.filter;

public class GaussBlur {
    /**
     * Builds n weights e^(-x²/(2σ²)) for offsets x from -(n-1)/2 to (n-1)/2, with σ equal to a
     * third of the half-width. For example, scale 2 gives ceil(4)=4, which is raised to 5; border
     * is then 3 and σ is 1, so the weights are about 0.135, 0.607, 1, 0.607, 0.135. Any scale from
     * 0 to 0.5 gives a single weight. The weights are not normalised here; blur divides by their
     * sum instead.
     */
    private static float[] getWindow(float scale) {
        // Number of 'levels' should be odd so that le and rigth sides are symetrical
        int windowCount = (int) Math.ceil(scale * 2);
        if(windowCount % 2 == 0) {
            windowCount = windowCount + 1;
        }
        int border = (windowCount + 1) / 2;
        float sigma = border / 3.0f;

        float[] vals = new float[windowCount];
        // x starts at the offset of the first slot, so the middle slot gets x=0.
        for(int i = 0, x = -((vals.length + 1) / 2) + 1; i < vals.length; i++, x++) {
            if(x == 0) {
                vals[i] = 1;
            }
            else {
                vals[i] = (float)Math.pow(Math.E, -(x * x / (2.0f * sigma * sigma)));
            }
        }
        return vals;
    }

    /**
     * argb needs at least one column, because argb[0] supplies the height.
     */
    public static void blur(int[][][] argb, float sx, float sy) {

        float[] winxValues = getWindow(sx);
        float[] winyValues = getWindow(sy);

        // Index of the centre weight, for example 2 for five weights, so that wi equal to vOffset
        // reads pixel x itself.
        int vOffset = (1 + winxValues.length) / 2 - 1;
        for(int y = 0; y < argb[0].length; y++) {
            // Results go to a separate buffer because the pass still reads unblurred neighbours
            // from argb.
            float[][] changedRow = new float[argb.length][4];
            for(int x = 0; x < argb.length; x++) {
                float multSumm = 0;
                for(int wi = 0; wi < winxValues.length; wi++) {
                    int neibX = x + wi - vOffset;
                    // Neighbours outside the image are skipped and their weights are left out of
                    // multSumm, so edge pixels average over only the part of the window that fits.
                    // The centre weight of 1 always lands inside, so multSumm is at least 1.
                    if(neibX >= 0 && neibX < argb.length) {
                        changedRow[x][0] += argb[neibX][y][0] * winxValues[wi];
                        changedRow[x][1] += argb[neibX][y][1] * winxValues[wi];
                        changedRow[x][2] += argb[neibX][y][2] * winxValues[wi];
                        changedRow[x][3] += argb[neibX][y][3] * winxValues[wi];
                        multSumm += winxValues[wi];
                    }
                }
                changedRow[x][0] = changedRow[x][0] / multSumm;
                changedRow[x][1] = changedRow[x][1] / multSumm;
                changedRow[x][2] = changedRow[x][2] / multSumm;
                changedRow[x][3] = changedRow[x][3] / multSumm;
            }
            for(int x = 0; x < argb.length; x++) {
                // Rounding here means the vertical pass works from rounded horizontal results.
                argb[x][y] = new int[]{Math.round(changedRow[x][0]), Math.round(changedRow[x][1]), Math.round(changedRow[x][2]), Math.round(changedRow[x][3])};
            }
        }

        int hOffset = (1 + winyValues.length) / 2 - 1;
        for(int x = 0; x < argb.length; x++) {
            float[][] changedCol = new float[argb[0].length][4];
            for(int y = 0; y < argb[0].length; y++) {
                float multSumm = 0;
                for(int wi = 0; wi < winyValues.length; wi++) {
                    int neibY = y + wi - hOffset;
                    if(neibY >= 0 && neibY < argb[0].length) {
                        changedCol[y][0] += argb[x][neibY][0] * winyValues[wi];
                        changedCol[y][1] += argb[x][neibY][1] * winyValues[wi];
                        changedCol[y][2] += argb[x][neibY][2] * winyValues[wi];
                        changedCol[y][3] += argb[x][neibY][3] * winyValues[wi];
                        multSumm += winyValues[wi];
                    }
                }
                changedCol[y][0] = changedCol[y][0] / multSumm;
                changedCol[y][1] = changedCol[y][1] / multSumm;
                changedCol[y][2] = changedCol[y][2] / multSumm;
                changedCol[y][3] = changedCol[y][3] / multSumm;
            }
            for(int y = 0; y < argb[0].length; y++) {
                argb[x][y] = new int[]{Math.round(changedCol[y][0]), Math.round(changedCol[y][1]), Math.round(changedCol[y][2]), Math.round(changedCol[y][3])};
            }
        }
    }
}
