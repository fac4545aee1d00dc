/*
 * Solves a square system of linear equations in place. The caller fills matrix and rhs, and after
 * solve() returns, rhs holds the solution.
 */
package com.aspose.imaging.internal.metafile2;

import java.security.InvalidParameterException;

final class LinearSystemSolver {
    static final double EPSILON = 0.000001;
    double[][] matrix;
    double[] rhs;

    LinearSystemSolver(int numberOfVariables) {
        // Negative counts are rejected; zero gives an empty system that solve() leaves untouched.
        if (numberOfVariables < 0) throw new InvalidParameterException("number must be greater than zero");
        this.matrix = new double[numberOfVariables][];
        for (int p = 0; p < numberOfVariables; ++p) {
            matrix[p] = new double[numberOfVariables];
        }
        this.rhs = new double[numberOfVariables];
    }

    /**
     * Gaussian elimination with partial pivoting, followed by back substitution. For [[2,1],[1,3]]
     * with rhs [3,5], the first pass gives rows [1,0.5 | 1.5] and [0,1 | 1.4]. The back pass then
     * gives x = 0.8 and y = 1.4. Throws when the largest remaining pivot is below EPSILON.
     */
    void solve() throws SingularMatrixException {
        int n = this.matrix.length;
        for (int p = 0; p < n; ++p) {
            int max = p;
            double maxMod = Math.abs(this.matrix[p][p]);
            for (int i = p + 1; i < n; ++i) {
                if (Math.abs(matrix[i][p]) > maxMod) {
                    maxMod = Math.abs(this.matrix[i][p]);
                    max = i;
                }
            }
            if (maxMod < EPSILON) throw new SingularMatrixException();
            swapRows(p, max);
            // The pivot stays unchanged until the row and rhs have been divided by it, which is
            // why it is set to 1.0 only afterwards.
            for (int i = p + 1; i < n; ++i) this.matrix[p][i] /= this.matrix[p][p];
            this.rhs[p] /= this.matrix[p][p];
            this.matrix[p][p] = 1.0;
            for (int i = p + 1; i < n; ++i) {
                double temp = this.matrix[i][p];
                for (int q = p; q < n; ++q) this.matrix[i][q] -= this.matrix[p][q] * temp;
                this.rhs[i] -= this.rhs[p] * temp;
            }
        }
        // Clears each column above its unit pivot, moving its effect into rhs from the last row
        // upward.
        for (int p = n - 1; p >= 0; --p) {
            for (int i = p - 1; i >= 0; --i) {
                this.rhs[i] -= this.rhs[p] * this.matrix[i][p];
                this.matrix[i][p] = 0.0;
            }
        }
    }

    /**
     * Swaps row references and the matching rhs entries together, so each equation keeps its
     * right-hand side.
     */
    void swapRows(int row1, int row2) {
        double[] savedRow = this.matrix[row1];
        double savedRhs = this.rhs[row1];
        this.matrix[row1] = this.matrix[row2];
        this.rhs[row1] = this.rhs[row2];
        this.matrix[row2] = savedRow;
        this.rhs[row2] = savedRhs;
    }
}
