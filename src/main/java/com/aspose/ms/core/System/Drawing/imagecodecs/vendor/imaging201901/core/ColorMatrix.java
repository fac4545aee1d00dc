package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.StringExtensions;

/**
 * Represents the color matrix object (5x5 matrix of float values).
 *
 */
public final class ColorMatrix {
    /**
     * The 25 elements are kept as separate fields rather than an array, so every element read or
     * written goes through getMatrix and setMatrix, which must list all 25 in the same row and
     * column order.
     */
    private float matrix00;
    private float matrix01;
    private float matrix02;
    private float matrix03;
    private float matrix04;
    private float matrix10;
    private float matrix11;
    private float matrix12;
    private float matrix13;
    private float matrix14;
    private float matrix20;
    private float matrix21;
    private float matrix22;
    private float matrix23;
    private float matrix24;
    private float matrix30;
    private float matrix31;
    private float matrix32;
    private float matrix33;
    private float matrix34;
    private float matrix40;
    private float matrix41;
    private float matrix42;
    private float matrix43;
    private float matrix44;
    /**
     * The total number of dimensions in the matrix.
     */
    public static final int MatrixDimensionsCount = 5;
    /**
     * The total number of elements in each dimension.
     */
    public static final int MatrixDimensionElementsCount = 5;
    /**
     * The total elements in the matrix.
     */
    public static final int MatrixTotalElementsCount = MatrixDimensionElementsCount * MatrixDimensionsCount;

    /**
     * Starts as the identity matrix: the diagonal elements are 1 and every other element keeps the
     * float default of 0.
     */
    public ColorMatrix()
    {
        this.matrix00 = 1;
        this.matrix11 = 1;
        this.matrix22 = 1;
        this.matrix33 = 1;
        this.matrix44 = 1;
    }

    /**
     * Constructs the ColorMatrix with the specified matrix values.
     *
     * @param newColorMatrix The two-dimensional array representing color matrix.
     */
    public ColorMatrix(float[][] newColorMatrix)
    {
        if (newColorMatrix == null)
        {
            throw new ArgumentNullException("newColorMatrix");
        }

        // Only the outer length is checked against MatrixDimensionsCount here; each row is checked
        // below, so setMatrix can read indices 0 to 4 on every row without going out of bounds.
        if (newColorMatrix.length != MatrixDimensionsCount)
        {
            throw new ArgumentOutOfRangeException("newColorMatrix", StringExtensions.format("The number of dimensions should be equal to {0}.", MatrixDimensionsCount));
        }

        for (int i = 0; i < MatrixDimensionsCount; i++)
        {
            if (newColorMatrix[i] == null)
            {
                throw new ArgumentNullException("newColorMatrix", "The elements of each dimension cannot be null.");
            }

            // Rows are compared with MatrixDimensionsCount rather than
            // MatrixDimensionElementsCount; both are 5, so the check holds only while the two
            // constants stay equal.
            if (newColorMatrix[i].length != MatrixDimensionsCount)
            {
                throw new ArgumentOutOfRangeException("newColorMatrix", StringExtensions.format("The number of elements in each dimension should be equal to {0}.", MatrixDimensionsCount));
            }
        }

        // The values are copied into fields, so changing the caller's array later has no effect on
        // this matrix.
        setMatrix(newColorMatrix);
    }

    /**
     * Gets or sets the element in the first column of the first row of this {@link ColorMatrix}.
     *
     * @return
     */
    public final float getMatrix00()
    {
        return matrix00;
    }

    public final void setMatrix00(float value)
    {
        matrix00 = value;
    }

    /**
     * Gets or sets the element in the second column of the first row of this{@link ColorMatrix}.
     *
     * @return
     */
    public final float getMatrix01()
    {
        return matrix01;
    }

    public final void setMatrix01(float value)
    {
        matrix01 = value;
    }

    /**
     * Gets or sets the element in the third column of the first row of this {@link ColorMatrix}.
     *
     * @return
     */
    public final float getMatrix02()
    {
        return matrix02;
    }

    public final void setMatrix02(float value)
    {
        matrix02 = value;
    }

    /**
     * Gets or sets the element in the fourth column of the first row of this {@link ColorMatrix}.
     *
     * @return
     */
    public final float getMatrix03()
    {
        return matrix03;
    }

    public final void setMatrix03(float value)
    {
        matrix03 = value;
    }

    /**
     * Gets or sets the element in the fifth column of the first row of this {@link ColorMatrix}.
     *
     * @return
     */
    public final float getMatrix04()
    {
        return matrix04;
    }

    public final void setMatrix04(float value)
    {
        matrix04 = value;
    }

    /**
     * Gets or sets the element in the first column of the second row of this {@link ColorMatrix}.
     *
     * @return
     */
    public final float getMatrix10()
    {
        return matrix10;
    }

    public final void setMatrix10(float value)
    {
        matrix10 = value;
    }

    /**
     * Gets or sets the element in the second column of the second row of this {@link ColorMatrix}.
     *
     * @return
     */
    public final float getMatrix11()
    {
        return matrix11;
    }

    public final void setMatrix11(float value)
    {
        matrix11 = value;
    }

    /**
     * Gets or sets the element in the third column of the second row of this {@link ColorMatrix}.
     *
     * @return
     */
    public final float getMatrix12()
    {
        return matrix12;
    }

    public final void setMatrix12(float value)
    {
        matrix12 = value;
    }

    /**
     * Gets or sets the element in the fourth column of the second row of this {@link ColorMatrix}.
     *
     * @return
     */
    public final float getMatrix13()
    {
        return matrix13;
    }

    public final void setMatrix13(float value)
    {
        matrix13 = value;
    }

    /**
     * Gets or sets the element in the fifth column of the second row of this {@link ColorMatrix}.
     *
     * @return
     */
    public final float getMatrix14()
    {
        return matrix14;
    }

    public final void setMatrix14(float value)
    {
        matrix14 = value;
    }

    /**
     * Gets or sets the element in the first column of the third row of this {@link ColorMatrix}.
     *
     * @return
     */
    public final float getMatrix20()
    {
        return matrix20;
    }

    public final void setMatrix20(float value)
    {
        matrix20 = value;
    }

    /**
     * Gets or sets the element in the second column of the third row of this {@link ColorMatrix}.
     *
     * @return
     */
    public final float getMatrix21()
    {
        return matrix21;
    }

    public final void setMatrix21(float value)
    {
        matrix21 = value;
    }

    /**
     * Gets or sets the element in the third column of the third row of this {@link ColorMatrix}.
     *
     * @return
     */
    public final float getMatrix22()
    {
        return matrix22;
    }

    public final void setMatrix22(float value)
    {
        matrix22 = value;
    }

    /**
     * Gets or sets the element in the fourth column of the third row of this {@link ColorMatrix}.
     *
     * @return
     */
    public final float getMatrix23()
    {
        return matrix23;
    }

    public final void setMatrix23(float value)
    {
        matrix23 = value;
    }

    /**
     * Gets or sets the element in the fifth column of the third row of this {@link ColorMatrix}.
     *
     * @return
     */
    public final float getMatrix24()
    {
        return matrix24;
    }

    public final void setMatrix24(float value)
    {
        matrix24 = value;
    }

    /**
     * Gets or sets the element in the first column of the fourth row of this {@link ColorMatrix}.
     *
     * @return
     */
    public final float getMatrix30()
    {
        return matrix30;
    }

    public final void setMatrix30(float value)
    {
        matrix30 = value;
    }

    /**
     * Gets or sets the element in the second column of the fourth row of this {@link ColorMatrix}.
     *
     * @return
     */
    public final float getMatrix31()
    {
        return matrix31;
    }

    public final void setMatrix31(float value)
    {
        matrix31 = value;
    }

    /**
     * Gets or sets the element in the third column of the fourth row of this {@link ColorMatrix}.
     *
     * @return
     */
    public final float getMatrix32()
    {
        return matrix32;
    }

    public final void setMatrix32(float value)
    {
        matrix32 = value;
    }

    /**
     * Gets or sets the element in the fourth column of the fourth row of this {@link ColorMatrix}.
     *
     * @return
     */
    public final float getMatrix33()
    {
        return matrix33;
    }

    public final void setMatrix33(float value)
    {
        matrix33 = value;
    }

    /**
     * Gets or sets the element in the fifth column of the fourth row of this {@link ColorMatrix}.
     *
     * @return
     */
    public final float getMatrix34()
    {
        return matrix34;
    }

    public final void setMatrix34(float value)
    {
        matrix34 = value;
    }

    /**
     * Gets or sets the element in the first column
     * of the fifth row  of this {@link ColorMatrix}.
     *
     * @return
     */
    public final float getMatrix40()
    {
        return matrix40;
    }

    public final void setMatrix40(float value)
    {
        matrix40 = value;
    }

    /**
     * Gets or sets the element in the second column
     * of the fifth row of this {@link ColorMatrix}.
     *
     * @return
     */
    public final float getMatrix41()
    {
        return matrix41;
    }

    public final void setMatrix41(float value)
    {
        matrix41 = value;
    }

    /**
     * Gets or sets the element in the third column
     * of the fifth row of this {@link ColorMatrix}.
     *
     * @return
     */
    public final float getMatrix42()
    {
        return matrix42;
    }

    public final void setMatrix42(float value)
    {
        matrix42 = value;
    }

    /**
     * Gets or sets the element in the fourth column
     * of the fifth row of this {@link ColorMatrix}.
     *
     * @return
     */
    public final float getMatrix43()
    {
        return matrix43;
    }

    public final void setMatrix43(float value)
    {
        matrix43 = value;
    }

    /**
     * Gets or sets the element in the fifth column
     * of the fifth row of this {@link ColorMatrix}.
     *
     * @return
     */
    public final float getMatrix44()
    {
        return matrix44;
    }

    public final void setMatrix44(float value)
    {
        matrix44 = value;
    }

    /**
     * Gets or sets the specified element in the {@link ColorMatrix}.
     * @param row The row index of the element to get or set.
     * @param column The column index of the element to get or set.
     * @return
     */
    public final float get_Item(int row, int column)
    {
        validateRowAndColumn(row, column);
        // getMatrix builds a fresh 5x5 array on every call, so a single element read allocates six
        // arrays.
        return getMatrix()[row][column];
    }

    /**
     * Sets one element by copying the whole matrix out, changing the one cell and writing all 25
     * values back. A row or column outside 0 to 4 throws before anything is changed.
     */
    public final void set_Item(int row, int column, float value)
    {
        validateRowAndColumn(row, column);
        float[][] matrix = getMatrix();
        matrix[row][column] = value;
        setMatrix(matrix);
    }

    /**
     * Gets the color matrix as two-dimensional array
     * of floats with 5x5 dimensions.
     *
     * @return
     */
    public final float[][] getMatrix()
    {
        // The returned array is a new copy, so a caller that edits it does not change this matrix
        // and must go through set_Item or the setters instead.
        float[][] matrix = new float[MatrixDimensionsCount][];
        {
            for (int i = 0; i < MatrixDimensionsCount; i++)
            {
                matrix[i] = new float[MatrixDimensionElementsCount];
            }

            matrix[0][0] = matrix00;
            matrix[0][1] = matrix01;
            matrix[0][2] = matrix02;
            matrix[0][3] = matrix03;
            matrix[0][4] = matrix04;
            matrix[1][0] = matrix10;
            matrix[1][1] = matrix11;
            matrix[1][2] = matrix12;
            matrix[1][3] = matrix13;
            matrix[1][4] = matrix14;
            matrix[2][0] = matrix20;
            matrix[2][1] = matrix21;
            matrix[2][2] = matrix22;
            matrix[2][3] = matrix23;
            matrix[2][4] = matrix24;
            matrix[3][0] = matrix30;
            matrix[3][1] = matrix31;
            matrix[3][2] = matrix32;
            matrix[3][3] = matrix33;
            matrix[3][4] = matrix34;
            matrix[4][0] = matrix40;
            matrix[4][1] = matrix41;
            matrix[4][2] = matrix42;
            matrix[4][3] = matrix43;
            matrix[4][4] = matrix44;
        }

        return matrix;
    }

    /**
     * The row is checked first, so when both indices are out of range the exception names "row".
     * Valid indices run from 0 to 4, and the message's "positive" also allows 0.
     */
    private static void validateRowAndColumn(int row, int column)
    {
        if (row >= 0 && row < MatrixDimensionsCount)
        {
            if (column >= 0 && column < MatrixDimensionsCount)
                return;
            throw new ArgumentOutOfRangeException("column", StringExtensions.format("The column number should be positive and less than {0}." , MatrixDimensionsCount));
        }

        throw new ArgumentOutOfRangeException("row", StringExtensions.format("The row number should be positive and less than {0}." , MatrixDimensionsCount));
    }

    /**
     * Private and unchecked: callers must pass a non-null 5x5 array, as the public constructor
     * checks before calling it.
     */
    private void setMatrix(float[][] newColorMatrix)
    {
        matrix00 = newColorMatrix[0][0];
        matrix01 = newColorMatrix[0][1];
        matrix02 = newColorMatrix[0][2];
        matrix03 = newColorMatrix[0][3];
        matrix04 = newColorMatrix[0][4];
        matrix10 = newColorMatrix[1][0];
        matrix11 = newColorMatrix[1][1];
        matrix12 = newColorMatrix[1][2];
        matrix13 = newColorMatrix[1][3];
        matrix14 = newColorMatrix[1][4];
        matrix20 = newColorMatrix[2][0];
        matrix21 = newColorMatrix[2][1];
        matrix22 = newColorMatrix[2][2];
        matrix23 = newColorMatrix[2][3];
        matrix24 = newColorMatrix[2][4];
        matrix30 = newColorMatrix[3][0];
        matrix31 = newColorMatrix[3][1];
        matrix32 = newColorMatrix[3][2];
        matrix33 = newColorMatrix[3][3];
        matrix34 = newColorMatrix[3][4];
        matrix40 = newColorMatrix[4][0];
        matrix41 = newColorMatrix[4][1];
        matrix42 = newColorMatrix[4][2];
        matrix43 = newColorMatrix[4][3];
        matrix44 = newColorMatrix[4][4];
    }
}
