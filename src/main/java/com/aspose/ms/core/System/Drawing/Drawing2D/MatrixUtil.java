package com.aspose.ms.core.System.Drawing.Drawing2D;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Drawing.Drawing2D.Matrix;

import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

public class MatrixUtil {
	public static Matrix getInverse(Matrix m) {
		Matrix inv = m.deepClone();
		inv.invert();
		return inv;
	}

    /**
     * Applies the geometric transformation represented by the matrix to the shape.
     *
     * @param m the transformation matrix; the identity matrix is used if null
     * @param origShape the shape to transform
     * @return the transformed shape, or {@code null} if origShape is null.
     * @see Matrix
     */
    public static Shape createTransformedShape(Matrix m, Shape origShape) {
    	if (origShape == null)
    		return null;
    	if (m == null)
    		m = new Matrix();
        return m.getNativeObject().createTransformedShape(origShape);
    }

    /**
     * Returns scaling coefficients for elements of the Matrix without rotation or shearing.
     * First one is scaling along the X-axis, and second is scaling along the Y-axis.
     *
     * @param t the matrix
     * @return array of float values for scaling X and Y; a third element means the computation failed
     */
    public static float[] getOriginalScalingCoeff(Matrix t) {
        // Only the 2x2 linear part m[0..3] is used; translation is ignored. If the first
        // decomposition fails, the transposed order is tried.
        float[] m = t.getElements();
        //without transposing first
        float[] ret = getOriginalScalingCoeffNew(new float[]{m[0], m[1], m[2], m[3]});
        if (ret.length == 2)
        	return ret;
        //then transposed
        return getOriginalScalingCoeffNew(new float[]{m[0], m[2], m[1], m[3] });
    }
    
    // Returns the array of two scale coefficients. A three-element array means that computations failed.
    private static float[] getOriginalScalingCoeffNew(float[] m) {
        // With no off-diagonal terms the diagonal is the scale, e.g. {2,0,0,3} gives {2,3}.
        if (m[1] == 0 && m[2] == 0)
        	return new float[] { m[0], m[3] };

        // determine the angle of the transform
        // and apply the inverse rotation transform first
        float syOrig = (float) Math.sqrt(m[2] * m[2] + m[3] * m[3]);
        float sxOrig = (float) Math.sqrt(m[0] * m[0] + m[1] * m[1]);
        
        float signX = Math.signum(m[0]);
        float signY = Math.signum(m[3]);
        if (signX != 0 && signY != 0) //check sign only when both items are nonzero
        	if (checkScaleForMatrixNew(sxOrig * signX, syOrig * signY, m))
        		return new float[] { sxOrig * signX, syOrig * signY };
        //otherwise check variations by sign
        if (!checkScaleForMatrixNew(sxOrig, syOrig, m))
        	if (checkScaleForMatrixNew(-sxOrig, syOrig, m))
            	sxOrig = -sxOrig;
            else if (checkScaleForMatrixNew(sxOrig, -syOrig, m))
            	syOrig = -syOrig;
            else if (checkScaleForMatrixNew(-sxOrig, -syOrig, m)) {
            	sxOrig = -sxOrig;
            	syOrig = -syOrig;
            }
            else {        
            	// No sign combination fit, so the raw diagonal is returned with a third element
            	// marking the failure.
            	sxOrig = m[0];
            	syOrig = m[3];
          		return new float[] { sxOrig, syOrig, 0f };
            }
        return new float[] { sxOrig, syOrig };
    }

    private static boolean checkScaleForMatrixNew(float scaleX, float scaleY, float[] matrix) {
        // Divides each entry by the candidate scale to recover cos and sin; both rows must give
        // the same cos and opposite sin within 1e-4.
        float cosAy = (matrix[3] == 0 ? 0.0f : matrix[3]) / scaleY;
        float sinA = (matrix[2] == 0 ? 0.0f : matrix[2]) / scaleY;
        float cosAx = (matrix[0] == 0 ? 0.0f : matrix[0]) / scaleX;
        float sinAneg = (matrix[1] == 0 ? 0.0f : matrix[1]) / scaleX;
        
        float p = 1e-4f;
		if (!eqf(cosAy, cosAx, p))
			return false;
		if (!eqf(sinA, -sinAneg, p))
			return false;
		// Rejects sin values whose signs agree, which a pure rotation cannot produce.
		if (Math.signum(sinA) - Math.signum(sinAneg) == 0)
			return false;
		return true;
    }
    
	private static boolean eqf(float first, float second, float precision) {
		return first >= second - precision && first <= second + precision;
	}

    public static Matrix getSvdS(Matrix m) {
        SingularValueDecomposition svd = new SingularValueDecomposition(toJmMatrix(m));
        return fromJmMatrix(svd.getS());
    }

    public static float getSvdZ(Matrix m) {
        float[] e = m.getElements();
        // Translation is dropped, so the third singular value reflects only the 2x2 linear part.
        SingularValueDecomposition svd = new SingularValueDecomposition(toJmMatrix(new Matrix(e[0], e[1], e[2], e[3], 0, 0)));
        return (float) svd.getSingularValues()[2];
    }

    public static Matrix fromJmMatrix(jmMatrix m) {
        double[][] e = m.getArray();
        return new Matrix((float) e[0][0], (float) e[0][1], (float) e[1][0], (float) e[1][1], (float) e[2][0], (float) e[2][1]);
    }

    public static jmMatrix toJmMatrix(Matrix m) {
        float[] e = m.getElements();
        // Lays the six elements out as a 3x3 affine matrix, with the translation in the bottom row
        // and a final column of 0, 0, 1.
        return new jmMatrix(new double[][]{{e[0], e[1], 0}, {e[2], e[3], 0}, {e[4], e[5], 1}});
    }
    
    private static final float _1e_4 = 0.0001f;
    public static boolean nearZero(final double value)
    {
        return value >= -_1e_4 && value <= _1e_4;
    }
    public static boolean nearOne(final double value)
    {
        return value >= 1 - _1e_4 && value <= 1 + _1e_4;
    }

    /**
     * Here "empty" means identity within 1e-4 per element; a null matrix also counts as empty.
     */
    public static boolean isMatrixEmpty(Matrix matrix)
    {
    	if (matrix == null)
    		return true;
        float[] m = matrix.getElements();
        return nearOne(m[0]) && nearZero(m[1]) && nearZero(m[2]) && nearOne(m[3])
               && nearZero(m[4]) && nearZero(m[5]);
    }

    public static void transformPoints(AffineTransform t, Point2D[] pts) {
        if (pts == null) {
            throw new ArgumentNullException("Value of 'pts' cannot be null");
        }

        if (pts.length < 1) {
            throw new ArgumentException("Argument 'pts' is invalid");
        }

        // Each point is written back in place through a single reused double point.
        Point2D.Double pt = new Point2D.Double();
        for (Point2D pt1 : pts) {
            pt.setLocation(pt1.getX(), pt1.getY());
            t.transform(pt, pt);
            pt1.setLocation(pt.getX(), pt.getY());
        }

    }

	
}
