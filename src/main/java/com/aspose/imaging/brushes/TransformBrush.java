package com.aspose.imaging.brushes;

import com.aspose.imaging.Brush;
import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.System.ArgumentNullException;

/**
 * Represents a brush with transform matrix
 */
public abstract class TransformBrush extends Brush
{
    /**
     * The wrap mode
     */
    private int wrapMode;

    /**
     * The transform
     */
    private Matrix transform = new Matrix();

    /**
     * The options changed
     */
    private boolean optionsChanged;

    /**
     * Gets a wrap mode of the {@link Brush}.
     *
     * @return A wrap mode of the {@link Brush}.
     */
    public int getWrapMode()
    {
        return this.wrapMode;
    }

    /**
     * Sets a wrap mode of the {@link Brush}.
     *
     * @param value A new wrap mode of the {@link Brush}.
     */
    public void setWrapMode(int value)
    {
        this.wrapMode = value;
    }
    
    /**
     * Gets the transform
     *
     * @return The transform
     */
    public Matrix getTransform()
    {
        // This returns the live matrix. Editing it directly changes the brush without setting the
        // flag reported by isTransformChanged.
        return this.transform;
    }

    /**
     * Sets the transform
     *
     * @param value The transform
     */
    public void setTransform(Matrix value)
    {
        // Null is rejected, so transform stays non-null. Every other transform method dereferences
        // it.
        if (value == null)
        {
            throw new ArgumentNullException("value");
        }

        // The caller's matrix is kept by reference, not copied. Later changes made through that
        // reference bypass the change flag.
        this.transform = value;
        // The flag is private and is only ever set to true. Once any transform call runs,
        // isTransformChanged returns true for the life of the object.
        this.optionsChanged = true;
    }

    /**
     * Returns a value indicating whether the transform has changed.
     *
     * @return {@code true} if transform changed; otherwise, {@code false}.
     */
    public boolean isTransformChanged()
    {
        return this.optionsChanged;
    }

    /**
     * Resets the transform
     */
    public void resetTransform()
    {
        // The reset happens in place, so a matrix handed to setTransform is reset as well.
        this.transform.reset();

        this.optionsChanged = true;
    }

    /**
     * Multiplies the transform
     *
     * @param matrix The matrix
     */
    public void multiplyTransform(Matrix matrix)
    {
        this.transform.multiply(matrix);

        this.optionsChanged = true;
    }

    /**
     * Multiplies the transform
     *
     * @param matrix The matrix
     * @param order The order
     */
    public void multiplyTransform(Matrix matrix, int order)
    {
        // The order argument is passed to Matrix unchanged and is not checked here.
        this.transform.multiply(matrix, order);

        this.optionsChanged = true;
    }

    /**
     * Translates the transform
     *
     * @param dx The dx
     * @param dy The dy
     */
    public void translateTransform(float dx, float dy)
    {
        this.transform.translate(dx, dy);

        this.optionsChanged = true;
    }

    /**
     * Translates the transform
     *
     * @param dx The dx
     * @param dy The dy
     * @param order The order
     */
    public void translateTransform(float dx, float dy, int order)
    {
        this.transform.translate(dx, dy, order);

        this.optionsChanged = true;
    }

    /**
     * Scales the transform
     *
     * @param sx The sx
     * @param sy The sy
     */
    public void scaleTransform(float sx, float sy)
    {
        this.transform.scale(sx, sy);

        this.optionsChanged = true;
    }

    /**
     * Scales the transform
     *
     * @param sx The sx
     * @param sy The sy
     * @param order The order
     */
    public void scaleTransform(float sx, float sy, int order)
    {
        this.transform.scale(sx, sy, order);

        this.optionsChanged = true;
    }

    /**
     * Rotates the transform
     *
     * @param angle The angle
     */
    public void rotateTransform(float angle)
    {
        this.transform.rotate(angle);

        this.optionsChanged = true;
    }

    /**
     * Rotates the transform
     *
     * @param angle The angle
     * @param order The order
     */
    public void rotateTransform(float angle, int order)
    {
        this.transform.rotate(angle, order);

        this.optionsChanged = true;
    }
}
