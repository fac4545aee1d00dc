/*
 * Solves square linear systems with several right-hand sides by Gaussian elimination with partial
 * pivoting; WarpBilinear uses it to fit its coefficients. solve copies left and right into one
 * augmented matrix, then for each column calls pivot, scales the pivot row and eliminates below
 * it. It then back-substitutes each right-hand column into result, and the input arrays are not
 * changed.
 */
package com.aspose.ms.core.System.Drawing.Drawing2D;

final class Warper {
    /**
     * Swaps the first n entries of two rows in place.
     */
    static void swap_arrays(double[] a1, double[] a2, int n) {
        int i;
        for (i = 0; i < n; i++) {
            double tmp = a1[i];
            a1[i] = a2[i];
            a2[i] = tmp;
        }
    }

    // Partial pivoting: moves the row with the largest value in the column up
    static int pivot(int rows, int cols, double[][] m, int row) {
        // Returns -1 when every entry from row downward in the column is zero, the swapped-in row
        // index (at least 1, since k > row) after a swap, and 0 when the row is kept.
        int k = row;
        int i;

        double max_val = -1;
        for (i = row; i < rows; i++) {
            double tmp;

            if ((tmp = Math.abs(m[i][row])) > max_val && tmp != 0.0) {
                max_val = tmp;
                k = i;
            }
        }

        if (m[k][row] == 0) {
            return -1;
        }

        if (k != row) {
            swap_arrays(m[k], m[row], cols);
            return k;
        }
        return 0;
    }

    // Solves a system of linear equations by Gaussian elimination
    static boolean solve(int size, int rightCols, double[][] left, double[][] right, double[][] result) {
        int i, j, k;
        double a1;

        // Each row carries its right-hand values, so row swaps keep each equation intact.
        double[][] tmp = new double[size][size + rightCols];

        for (i = 0; i < size; i++) {
            for (j = 0; j < size; j++)
                tmp[i][j] = left[i][j];

            for (j = 0; j < rightCols; j++)
                tmp[i][size + j] = right[i][j];
        }

        for (k = 0; k < size; k++) {
            // A singular system returns false before result is written.
            if (pivot(size, size + rightCols, tmp, k) < 0) {
                //        Singularity....
                return false;
            }

            a1 = tmp[k][k];

            // Dividing the pivot row makes the diagonal 1, so back substitution needs no division.
            for (j = k; j < size + rightCols; j++)
                tmp[k][j] /= a1;

            for (i = k + 1; i < size; i++) {
                a1 = tmp[i][k];

                for (j = k; j < size + rightCols; j++)
                    tmp[i][j] -= a1 * tmp[k][j];
            }
        }

        for (k = 0; k < rightCols; k++) {
            int m;

            // Rows are solved from the bottom up, since each unknown depends on the ones after it
            // in the triangular matrix.
            for (m = size - 1; m >= 0; m--) {
                result[m][k] = tmp[m][size + k];

                for (j = m + 1; j < size; j++)
                    result[m][k] -= tmp[m][j] * result[j][k];
            }
        }

        return true;
    }
}
