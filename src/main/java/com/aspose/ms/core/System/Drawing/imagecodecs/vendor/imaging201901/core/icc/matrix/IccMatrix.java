package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.matrix;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.IccUtil;

public class IccMatrix
{
    private float e[];

    public IccMatrix(float[] elements)
    {
        if (elements.length != 12 && elements.length != 9)
            throw new ArgumentException("Matrix can have 12 or 9 elements only");

        e = elements;
    }
    
    /** 
     * Check if the matrix is an Identity matrix
     * @return true if the matrix is an Identity matrix
    */

    public final boolean isIdentity()
    {
        return ((msMath.abs(e[1]) > 0) || (msMath.abs(e[2]) > 0) || (msMath.abs(e[3]) > 0) ||
                (msMath.abs(e[5]) > 0) || (msMath.abs(e[6]) > 0) || (msMath.abs(e[7]) > 0) ||
                (e.length == 12 && ((msMath.abs(e[9]) > 0) || (msMath.abs(e[10]) > 0) || (msMath.abs(e[11]) > 0)))) ? false :
        (IccUtil.isUnity(e[0]) && IccUtil.isUnity(e[4]) && IccUtil.isUnity(e[8]));
    }
    
    /** 
     * Apply the matrix to transform (Lab/XYZ) value represented by point
     * 
     * @param point a (Lab/XYZ)[3] value that will be transformed in place 
    */

    public final void apply(float[] point)
    {
        float x1 = IccUtil.unitClip(point[0]);
        float x2 = IccUtil.unitClip(point[1]);
        float x3 = IccUtil.unitClip(point[2]);
        
        float y1 = e[0] * x1 + e[1] * x2 + e[2] * x3;
        float y2 = e[3] * x1 + e[4] * x2 + e[5] * x3;
        float y3 = e[6] * x1 + e[7] * x2 + e[8] * x3;

        if (e.length == 12)
        {
            y1 += e[9];
            y2 += e[10];
            y3 += e[11];
        }
        
        point[0] = IccUtil.unitClip(y1);
        point[1] = IccUtil.unitClip(y2);
        point[2] = IccUtil.unitClip(y3);
    } 
}
