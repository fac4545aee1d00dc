/*
 * The constructor multiplies the transpose of the input by the input, then applies Jacobi
 * rotations until the squared off-diagonal sum is below 1e-30 or 100 sweeps have run. It then
 * takes the square root of each diagonal entry. The results are stored in s in descending order,
 * and both getters build their results from s.
 */
package com.aspose.ms.core.System.Drawing.Drawing2D;

import java.util.Arrays;

/**
 * Singular values of a square matrix A, largest first: the square roots of the eigenvalues of
 * A^T*A, found by the cyclic Jacobi method.
 */
public class SingularValueDecomposition {
    private final double[] s;

    public SingularValueDecomposition(jmMatrix arg) {
        double[][] m = arg.getArray();
        int n = m.length;
        double[][] b = new double[n][n];
        for (int i = 0; i < n; i++)
            for (int j = 0; j < n; j++) {
                // b[i][j] is the dot product of columns i and j of m, so b is symmetric; for m =
                // [[1,2],[0,1]] this gives [[1,2],[2,5]].
                double sum = 0;
                for (int k = 0; k < n; k++)
                    sum += m[k][i] * m[k][j];
                b[i][j] = sum;
            }

        for (int sweep = 0; sweep < 100; sweep++) {
            double off = 0;
            for (int p = 0; p < n; p++)
                for (int q = p + 1; q < n; q++)
                    off += b[p][q] * b[p][q];
            // Once the off-diagonal entries are this small, the diagonal holds the eigenvalues.
            if (off < 1e-30)
                break;
            for (int p = 0; p < n; p++) {
                for (int q = p + 1; q < n; q++) {
                    if (b[p][q] == 0)
                        continue;
                    // theta and t choose the rotation that zeroes b[p][q]: t is the smaller root
                    // of t^2 + 2*theta*t - 1 = 0. theta 0 means the two diagonal entries are
                    // equal, which needs a 45-degree turn (t = 1).
                    double theta = (b[q][q] - b[p][p]) / (2 * b[p][q]);
                    double t = Math.signum(theta) / (Math.abs(theta) + Math.sqrt(theta * theta + 1));
                    if (theta == 0)
                        t = 1;
                    double c = 1 / Math.sqrt(t * t + 1);
                    double sn = t * c;
                    // Columns p and q are rotated first, then rows p and q, so b stays symmetric
                    // and keeps its eigenvalues.
                    for (int k = 0; k < n; k++) {
                        double bkp = b[k][p];
                        double bkq = b[k][q];
                        b[k][p] = c * bkp - sn * bkq;
                        b[k][q] = sn * bkp + c * bkq;
                    }
                    for (int k = 0; k < n; k++) {
                        double bpk = b[p][k];
                        double bqk = b[q][k];
                        b[p][k] = c * bpk - sn * bqk;
                        b[q][k] = sn * bpk + c * bqk;
                    }
                }
            }
        }

        s = new double[n];
        for (int i = 0; i < n; i++)
            s[i] = Math.sqrt(Math.max(0, b[i][i]));
        // Arrays.sort leaves the values ascending; the swap loop then reverses them in place so
        // the largest comes first.
        Arrays.sort(s);
        for (int i = 0; i < n / 2; i++) {
            double tmp = s[i];
            s[i] = s[n - 1 - i];
            s[n - 1 - i] = tmp;
        }
    }

    public double[] getSingularValues() {
        // A copy, so callers cannot change the stored values.
        return s.clone();
    }

    /**
     * The diagonal matrix of the singular values.
     */
    public jmMatrix getS() {
        double[][] d = new double[s.length][s.length];
        for (int i = 0; i < s.length; i++)
            d[i][i] = s[i];
        return new jmMatrix(d);
    }
}
