/*
 * Stores a 5 x 5 float color matrix that callers read and change one element at a time, by row and
 * column index or through one getter and setter pair per element. Nothing here applies the matrix
 * to colors.
 */
package com.aspose.ms.System.Drawing.Imaging;

/**
 * A 5 x 5 matrix that transforms colors as row vectors (R, G, B, A, 1): row 4 holds the
 * translation. The default is the identity.
 */
public final class ColorMatrix
{
    /**
     * The array reference is fixed, but its contents change through every setter. No method hands
     * the array itself out.
     */
    private final float[][] matrix = new float[5][5];

    public ColorMatrix()
    {
        // Only the diagonal is set to 1; every other element keeps Java's default of 0.
        for (int i = 0; i < 5; i++)
        {
            matrix[i][i] = 1f;
        }
    }

    public ColorMatrix(float[][] newColorMatrix)
    {
        if (newColorMatrix == null)
        {
            throw new com.aspose.ms.System.ArgumentNullException("newColorMatrix");
        }
        // Copies at most 5 rows and 5 columns. Anything beyond is ignored, and anything missing
        // stays 0 rather than taking the identity value. For example, a 3 x 3 argument leaves
        // elements [3][3] and [4][4] at 0. Rows may differ in length.
        for (int i = 0; i < newColorMatrix.length && i < 5; i++)
        {
            for (int j = 0; j < newColorMatrix[i].length && j < 5; j++)
            {
                matrix[i][j] = newColorMatrix[i][j];
            }
        }
    }

    /**
     * Row and column run from 0 to 4; other values throw ArrayIndexOutOfBoundsException.
     */
    public float get_Item(int row, int column)
    {
        return matrix[row][column];
    }

    public void set_Item(int row, int column, float value)
    {
        matrix[row][column] = value;
    }

    /**
     * In each getMatrixRC and setMatrixRC the first digit is the row and the second the column, so
     * setMatrix40 writes matrix[4][0].
     */
    public float getMatrix00() { return matrix[0][0]; }
    public void setMatrix00(float value) { matrix[0][0] = value; }
    public float getMatrix01() { return matrix[0][1]; }
    public void setMatrix01(float value) { matrix[0][1] = value; }
    public float getMatrix02() { return matrix[0][2]; }
    public void setMatrix02(float value) { matrix[0][2] = value; }
    public float getMatrix03() { return matrix[0][3]; }
    public void setMatrix03(float value) { matrix[0][3] = value; }
    public float getMatrix04() { return matrix[0][4]; }
    public void setMatrix04(float value) { matrix[0][4] = value; }
    public float getMatrix10() { return matrix[1][0]; }
    public void setMatrix10(float value) { matrix[1][0] = value; }
    public float getMatrix11() { return matrix[1][1]; }
    public void setMatrix11(float value) { matrix[1][1] = value; }
    public float getMatrix12() { return matrix[1][2]; }
    public void setMatrix12(float value) { matrix[1][2] = value; }
    public float getMatrix13() { return matrix[1][3]; }
    public void setMatrix13(float value) { matrix[1][3] = value; }
    public float getMatrix14() { return matrix[1][4]; }
    public void setMatrix14(float value) { matrix[1][4] = value; }
    public float getMatrix20() { return matrix[2][0]; }
    public void setMatrix20(float value) { matrix[2][0] = value; }
    public float getMatrix21() { return matrix[2][1]; }
    public void setMatrix21(float value) { matrix[2][1] = value; }
    public float getMatrix22() { return matrix[2][2]; }
    public void setMatrix22(float value) { matrix[2][2] = value; }
    public float getMatrix23() { return matrix[2][3]; }
    public void setMatrix23(float value) { matrix[2][3] = value; }
    public float getMatrix24() { return matrix[2][4]; }
    public void setMatrix24(float value) { matrix[2][4] = value; }
    public float getMatrix30() { return matrix[3][0]; }
    public void setMatrix30(float value) { matrix[3][0] = value; }
    public float getMatrix31() { return matrix[3][1]; }
    public void setMatrix31(float value) { matrix[3][1] = value; }
    public float getMatrix32() { return matrix[3][2]; }
    public void setMatrix32(float value) { matrix[3][2] = value; }
    public float getMatrix33() { return matrix[3][3]; }
    public void setMatrix33(float value) { matrix[3][3] = value; }
    public float getMatrix34() { return matrix[3][4]; }
    public void setMatrix34(float value) { matrix[3][4] = value; }
    public float getMatrix40() { return matrix[4][0]; }
    public void setMatrix40(float value) { matrix[4][0] = value; }
    public float getMatrix41() { return matrix[4][1]; }
    public void setMatrix41(float value) { matrix[4][1] = value; }
    public float getMatrix42() { return matrix[4][2]; }
    public void setMatrix42(float value) { matrix[4][2] = value; }
    public float getMatrix43() { return matrix[4][3]; }
    public void setMatrix43(float value) { matrix[4][3] = value; }
    public float getMatrix44() { return matrix[4][4]; }
    public void setMatrix44(float value) { matrix[4][4] = value; }
}
