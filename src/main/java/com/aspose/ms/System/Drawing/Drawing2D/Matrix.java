/*
 * Wraps a java.awt.geom.AffineTransform as a mutable 2D affine matrix, and every operation changes
 * the wrapped transform in place. It can be built from six elements, from a rectangle mapped onto
 * a parallelogram, or around an existing AffineTransform without copying it. The order-taking
 * overloads of rotate, scale, shear and translate build a one-step transform and hand it to the
 * static multiply, which puts it on the side the order names. The overloads without an order all
 * land on the Prepend side. Point and vector methods overwrite the caller's arrays.
 */
package com.aspose.ms.System.Drawing.Drawing2D;

public final class Matrix implements com.aspose.ms.System.IDisposable
{
    /**
     * This one instance is shared. Any call that changes it, such as rotate or reset, changes what
     * every other user of it sees.
     */
    public static final Matrix IdentityTransform = new Matrix();

    /**
     * All state lives here, and every operation mutates this object in place.
     */
    final java.awt.geom.AffineTransform _nativeMatrix;

    /**
     * Keeps the given object itself, not a copy, so later changes through either side are visible
     * to the other.
     */
    Matrix(java.awt.geom.AffineTransform ptr)
    {
        _nativeMatrix = ptr;
    }

    public Matrix()
    {
        this(new java.awt.geom.AffineTransform());
    }

    /**
     * Maps the corner (x, y) of rect to plgpts[0], (x + width, y) to plgpts[1] and (x, y + height)
     * to plgpts[2]. For rect (0,0,10,20) and points (5,5), (25,5), (5,45) this gives x1 = 20, y1 =
     * 0, x2 = 0 and y2 = 40, that is, scale 2 in both axes with offset (5,5).
     */
    public Matrix(com.aspose.ms.System.Drawing.Rectangle rect, com.aspose.ms.System.Drawing.Point[] plgpts)
    {
        if (plgpts == null)
            throw new com.aspose.ms.System.ArgumentNullException("Value of 'plgpts' cannot be null");
        if (plgpts.length != 3)
            throw new com.aspose.ms.System.ArgumentException("Value of 'plgpts' is invalid");

        double x1 = plgpts[1].getX() - plgpts[0].getX();
        double y1 = plgpts[1].getY() - plgpts[0].getY();
        double x2 = plgpts[2].getX() - plgpts[0].getX();
        double y2 = plgpts[2].getY() - plgpts[0].getY();

        // The first column is the edge towards plgpts[1] divided by width, and the second is the
        // edge towards plgpts[2] divided by height. A zero width or height yields infinite or NaN
        // elements rather than an exception.
        _nativeMatrix = new java.awt.geom.AffineTransform(x1 / rect.getWidth(), y1 / rect.getWidth(),
                                            x2 / rect.getHeight(), y2 / rect.getHeight(),
                                            plgpts[0].getX(), plgpts[0].getY());
        // translate concatenates, so points are first shifted by minus the rectangle's corner and
        // only then scaled and offset. Without it, the mapping would hold only for a rectangle at
        // (0, 0).
        _nativeMatrix.translate(-rect.getX(), -rect.getY());
    }

    public Matrix(com.aspose.ms.System.Drawing.RectangleF rect, com.aspose.ms.System.Drawing.PointF[] plgpts)
    {
        if (plgpts == null)
            throw new com.aspose.ms.System.ArgumentNullException("Value of 'plgpts' cannot be null");
        if (plgpts.length != 3)
            throw new com.aspose.ms.System.ArgumentException("Value of 'plgpts' is invalid");

        double x1 = plgpts[1].getX() - plgpts[0].getX();
        double y1 = plgpts[1].getY() - plgpts[0].getY();
        double x2 = plgpts[2].getX() - plgpts[0].getX();
        double y2 = plgpts[2].getY() - plgpts[0].getY();

        _nativeMatrix = new java.awt.geom.AffineTransform(x1 / rect.getWidth(), y1 / rect.getWidth(),
                                          x2 / rect.getHeight(), y2 / rect.getHeight(),
                                          plgpts[0].getX(), plgpts[0].getY());
        _nativeMatrix.translate(-rect.getX(), -rect.getY());
    }

    /**
     * The argument order matches getElements, so passing its six values back rebuilds the matrix
     * within float precision.
     */
    public Matrix(float m11, float m12, float m21, float m22, float dx, float dy)
    {
        this(new java.awt.geom.AffineTransform(m11, m12, m21, m22, dx, dy));
    }

    public float[] getElements()
    {
        // The order is scaleX, shearY, shearX, scaleY, then the x and y offsets, each narrowed
        // from double to float. The array is new on each call, so changing it leaves the matrix
        // alone.
        float[] elems = {(float)getNativeObject().getScaleX(),
                (float)getNativeObject().getShearY(),
                (float)getNativeObject().getShearX(),
                (float)getNativeObject().getScaleY(),
                (float)getNativeObject().getTranslateX(),
                (float)getNativeObject().getTranslateY()};
        return elems;
    }

    public boolean isIdentity()
    {
        return com.aspose.ms.core.System.Drawing.Drawing2D.MatrixUtil.isMatrixEmpty(this);
    }

    public boolean isInvertible()
    {
        // Double.MIN_VALUE is the smallest positive double, so in practice any non-zero
        // determinant counts as invertible.
        return Math.abs(getNativeObject().getDeterminant()) > Double.MIN_VALUE;
    }

    public float getOffsetX()
    {
        return (float)getNativeObject().getTranslateX();
    }

    public float getOffsetY()
    {
        return (float)getNativeObject().getTranslateY();
    }

    public Matrix deepClone()
    {
        // Clones the AffineTransform so that the copy and this matrix change independently.
        return new Matrix((java.awt.geom.AffineTransform)getNativeObject().clone());
    }

    public void dispose()
    {
    }

    public void copyTo(Matrix matrix)
    {
        // Overwrites the target's six elements with this matrix's values. The target keeps its own
        // AffineTransform object, so anything sharing that object sees the new values.
        matrix.getNativeObject().setTransform(getNativeObject());
    }

    /**
     * Compares the six values after rounding to float. hashCode uses the same rounded values and
     * treats both signs of zero alike.
     */
    public boolean equals(Object obj)
    {
        final Matrix m = com.aspose.ms.lang.Operators.as(obj, Matrix.class);
        if (m == null) return false;

        final float[] e1 = m.getElements();
        final float[] e2 = getElements();
        boolean result = true;
        for (int i = 0; i < e1.length; i++)
            result &= e1[i] == e2[i];
        return result;
    }

    public int hashCode()
    {
        final float[] e = getElements();
        int result = 1;
        for (int i = 0; i < e.length; i++)
            result = 31 * result + Float.floatToIntBits(e[i] + 0.0f);
        return result;
    }

    public void invert()
    {
        try
        {
            // createInverse throws before setTransform runs, so a singular matrix is left
            // unchanged when the ArgumentException is thrown.
            _nativeMatrix.setTransform(_nativeMatrix.createInverse());
        }
        catch (java.awt.geom.NoninvertibleTransformException e)
        {
            throw new com.aspose.ms.System.ArgumentException(e.getMessage(), e);
        }
    }

    public void multiply(Matrix matrix)
    {
        multiply(matrix, com.aspose.ms.System.Drawing.Drawing2D.MatrixOrder.Prepend);
    }

    public void multiply(Matrix matrix, int order)
    {
        if (matrix == null)
            throw new com.aspose.ms.System.ArgumentNullException("Value of 'matrix' cannot be null");

        multiply(matrix.getNativeObject(), order);
    }

    public void reset()
    {
        getNativeObject().setToIdentity();
    }

    public void rotate(float angle)
    {
        // AffineTransform.rotate concatenates, which gives the same result as the Prepend order;
        // the angle is taken in degrees.
        getNativeObject().rotate(Math.toRadians(angle));
    }

    public void rotate(float angle, int order)
    {
        multiply(java.awt.geom.AffineTransform.getRotateInstance(Math.toRadians(angle)), order);
    }

    public void rotateAt(float angle, com.aspose.ms.System.Drawing.PointF point)
    {
        getNativeObject().rotate(Math.toRadians(angle), point.getX(), point.getY());
    }

    public void rotateAt(float angle, com.aspose.ms.System.Drawing.PointF point, int order)
    {
        multiply(java.awt.geom.AffineTransform.getRotateInstance(Math.toRadians(angle), point.getX(), point.getY()),
                order);
    }

    public void scale(float scaleX, float scaleY)
    {
        scale(scaleX, scaleY, com.aspose.ms.System.Drawing.Drawing2D.MatrixOrder.Prepend);
    }

    public void scale(float scaleX, float scaleY, int order)
    {
        multiply(java.awt.geom.AffineTransform.getScaleInstance(scaleX, scaleY), order);
    }

    public void shear(float shearX, float shearY)
    {
        // The native shear concatenates, matching Prepend; shearX is the shift in x per unit of y.
        getNativeObject().shear(shearX, shearY);
    }

    public void shear(float shearX, float shearY, int order)
    {
        multiply(java.awt.geom.AffineTransform.getShearInstance(shearX, shearY), order);
    }

    public void transformPoints(com.aspose.ms.System.Drawing.Point[] pts)
    {
        if (pts == null)
            throw new com.aspose.ms.System.ArgumentNullException("Value of 'pts' cannot be null");
        // An empty array is rejected rather than treated as nothing to do.
        if (pts.length < 1)
            throw new com.aspose.ms.System.ArgumentException("Argument 'pts' is invalid");

        // One scratch point is reused for every element, and the coordinates pass through float
        // before being rounded back to int.
        final java.awt.geom.Point2D.Float pt = new java.awt.geom.Point2D.Float();
        for (int i = 0; i < pts.length; i++)
        {
            pt.setLocation(pts[i].getX(), pts[i].getY());
            getNativeObject().transform(pt, pt);
            // Math.round rounds halves upward, so 2.5 becomes 3 and -2.5 becomes -2.
            pts[i].setX((int) Math.round(pt.getX()));
            pts[i].setY((int) Math.round(pt.getY()));
        }
    }

    public void transformPoints(com.aspose.ms.System.Drawing.PointF[] pts)
    {
        if (pts == null)
            throw new com.aspose.ms.System.ArgumentNullException("Value of 'pts' cannot be null");
        if (pts.length < 1)
            throw new com.aspose.ms.System.ArgumentException("Argument 'pts' is invalid");

        final java.awt.geom.Point2D.Float pt = new java.awt.geom.Point2D.Float();
        for (int i = 0; i < pts.length; i++)
        {
            pt.setLocation(pts[i].getX(), pts[i].getY());
            getNativeObject().transform(pt, pt);
            pts[i].setX((float)pt.getX());
            pts[i].setY((float)pt.getY());
        }
    }

    public void transformVectors(com.aspose.ms.System.Drawing.Point[] pts)
    {
        if (pts == null)
            throw new com.aspose.ms.System.ArgumentNullException("Value of 'pts' cannot be null");
        if (pts.length < 1)
            throw new com.aspose.ms.System.ArgumentException("Argument 'pts' is invalid");

        final java.awt.geom.Point2D.Float pt = new java.awt.geom.Point2D.Float();
        for (int i = 0; i < pts.length; i++)
        {
            pt.setLocation(pts[i].getX(), pts[i].getY());
            // deltaTransform ignores the offsets, so under scale 2 with offset (5,5) the vector
            // (1,0) becomes (2,0).
            getNativeObject().deltaTransform(pt, pt);
            // The cast truncates toward zero, unlike the rounding in transformPoints: 2.7 becomes
            // 2 and -2.7 becomes -2.
            pts[i].setX((int)pt.getX());
            pts[i].setY((int)pt.getY());
        }
    }

    public void transformVectors(com.aspose.ms.System.Drawing.PointF[] pts)
    {
        if (pts == null)
            throw new com.aspose.ms.System.ArgumentNullException("Value of 'pts' cannot be null");
        if (pts.length < 1)
            throw new com.aspose.ms.System.ArgumentException("Argument 'pts' is invalid");

        final java.awt.geom.Point2D.Float pt = new java.awt.geom.Point2D.Float();
        for (int i = 0; i < pts.length; i++)
        {
            pt.setLocation(pts[i].getX(), pts[i].getY());
            getNativeObject().deltaTransform(pt, pt);
            pts[i].setX((float)pt.getX());
            pts[i].setY((float)pt.getY());
        }
    }

    public void translate(float offsetX, float offsetY)
    {
        // The native translate concatenates, so the offset acts on points before the existing
        // transform, matching Prepend.
        getNativeObject().translate(offsetX, offsetY);
    }

    public void translate(float offsetX, float offsetY, int order)
    {
        multiply(java.awt.geom.AffineTransform.getTranslateInstance(offsetX, offsetY), order);
    }

    public void vectorTransformPoints(com.aspose.ms.System.Drawing.Point[] pts)
    {
        transformVectors(pts);
    }

    /**
     * Returns the live wrapped object, not a copy, so changes made through it change this matrix.
     */
    public java.awt.geom.AffineTransform getNativeObject()
    {
        return _nativeMatrix;
    }

    private void multiply(java.awt.geom.AffineTransform at, int order)
    {
        multiply(getNativeObject(), at, order);
    }

    /**
     * Prepend uses concatenate, so add acts on points first; Append uses preConcatenate, so add
     * acts last. With to set to translate (10,0) and add set to scale 2, the point (1,0) maps to
     * (12,0) under Prepend and to (22,0) under Append. Any other order value throws and leaves to
     * unchanged.
     */
    public static void multiply(java.awt.geom.AffineTransform to, java.awt.geom.AffineTransform add, int order)
    {
        switch (order)
        {
            case MatrixOrder.Prepend:
                to.concatenate(add);
                break;
            case MatrixOrder.Append:
                to.preConcatenate(add);
                break;
            default:
                throw new com.aspose.ms.System.ArgumentException("Value of 'order' is invalid");
        }
    }

    public static java.awt.geom.AffineTransform toJava(Matrix m)
    {
        if (m == null)
            return null;

        return m.getNativeObject();
    }

    /**
     * Null gives null; otherwise the new Matrix shares the caller's transform.
     */
    public static Matrix fromJava(java.awt.geom.AffineTransform transform)
    {
        if (transform == null)
            return null;

        return new Matrix(transform);
    }
}
