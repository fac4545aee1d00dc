/*
 * Solves a square linear system in place by Gaussian elimination with partial pivoting. The caller
 * fills matrix and rhs, both sized by the constructor, and then calls solve. The answer is left in
 * rhs, and matrix ends as the identity. A pivot whose magnitude is below EPSILON raises
 * SingularMatrixException and leaves both arrays partly reduced.
 */
package com.aspose.slides.internal.imaging.system.emf;

import java.security.InvalidParameterException;

final class LinearSystemSolver {

    /**
     * A size of 0 is accepted, and solve then does nothing.
     */
    LinearSystemSolver(int number) {
        if (number < 0)
            throw new InvalidParameterException("number must be greater than zero");

        matrix = new double[number][];

        for (int i = 0; i < number; i++)
            matrix[i] = new double[number];


        rhs = new double[number];
    }


    /**
     * Swaps row references and right-hand entries together, so each equation stays paired with its
     * value.
     */
    void swapRows(int r1, int r2) {

        double[] tempRow = matrix[r1];
        double tempVal = rhs[r1];


        matrix[r1] = matrix[r2];
        rhs[r1] = rhs[r2];


        matrix[r2] = tempRow;
        rhs[r2] = tempVal;
    }


    void solve() throws SingularMatrixException {
        //size of the matrix
        int n = matrix.length;


        //going down
        for (int i = 0; i < n; i++) {
            //finding pivote
            int piv = i;
            // Example: [[2,1],[4,3]] with rhs [3,7] picks row 1 because |4|>|2|. It normalises
            // that row to [1,0.75 | 1.75] and leaves the other as [0,-0.5 | -0.5].
            double maxEl = Math.abs(matrix[i][i]);
            for (int k = i + 1; k < n; k++) {
                if (Math.abs(matrix[k][i]) > maxEl) {
                    piv = k;
                    maxEl = Math.abs(matrix[k][i]);
                }
            }
            //can't find solution
            if (maxEl < EPSILON)
                throw new SingularMatrixException();


            swapRows(i, piv);


            //make row pivote
            for (int k = i + 1; k < n; k++)
                matrix[i][k] = matrix[i][k] / matrix[i][i];
            // The diagonal is this row's divisor, so it is overwritten with 1 only after the row
            // and its rhs entry have been divided.
            rhs[i] = rhs[i] / matrix[i][i];
            matrix[i][i] = 1;
            //now make all row zeros
            for (int k = i + 1; k < n; k++) {
                double koef = matrix[k][i];
                for (int l = i; l < n; l++) {
                    matrix[k][l] = matrix[k][l] - matrix[i][l] * koef;
                }
                rhs[k] = rhs[k] - rhs[i] * koef;
            }


        }
        //going up
        for (int i = n - 1; i >= 0; i--) {
            // Rows below i are already reduced, so rhs[i] is final here. In the example, rhs0
            // becomes 1.75 - 1*0.75 = 1, giving x = y = 1.
            for (int k = i - 1; k >= 0; k--) {
                rhs[k] = rhs[k] - rhs[i] * matrix[k][i];
                matrix[k][i] = 0;
            }
        }
    }

    double[][] matrix;
    double[] rhs;

    final static double EPSILON = 0.000001;
}
