/*
 * Four-input CLUT that overrides the base class's three-axis lookup with interpolation across the
 * 16 corners of a four-dimensional grid cell. The inherited read methods fill data, begin fills
 * the offset table, and interpolate reads both, so begin must run first. The table is indexed with
 * the first input varying slowest and the output channels innermost.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.matrix;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.IccUtil;
import com.aspose.ms.lang.Operators;

/**
 * Four-input Color Look Up Table (CLUT) 
*/

class IccClut4D extends IccClut
{
    public IccClut4D(byte input, byte output, byte grid, byte precision)
    {
        super(input, output, grid, precision);
    }

    @Override
    public void begin()
    {
        // Each offset[j] is the distance to corner j, where bit 0 steps w, bit 1 x, bit 2 y and
        // bit 3 z, so combined corners are sums of single-axis strides. For grid 17 and output 3:
        // offset[1]=14739, offset[2]=867, offset[4]=51, offset[8]=3.
        offset = new int[16];

        offset[0] = 0;
        offset[1] = (output & 0xff) * (grid & 0xff) * (grid & 0xff) * (grid & 0xff);
        offset[2] = (output & 0xff) * (grid & 0xff) * (grid & 0xff);
        offset[3] = offset[2] + offset[1];
        offset[4] = (output & 0xff) * (grid & 0xff);
        offset[5] = offset[4] + offset[1];
        offset[6] = offset[4] + offset[2];
        offset[7] = offset[4] + offset[3];
        offset[8] = output & 0xff;
        offset[9] = offset[8] + offset[1];
        offset[10] = offset[8] + offset[2];
        offset[11] = offset[8] + offset[3];
        offset[12] = offset[8] + offset[4];
        offset[13] = offset[8] + offset[5];
        offset[14] = offset[8] + offset[6];
        offset[15] = offset[8] + offset[7];
    }

    @Override
    public void interpolate(float [] point)
    {
        byte mw = (byte)((grid & 0xff) - 1);
        byte mx = (byte)((grid & 0xff) - 1);
        byte my = (byte)((grid & 0xff) - 1);
        byte mz = (byte)((grid & 0xff) - 1);

        // Inputs are clipped to the unit range, then scaled to grid coordinates; with grid 17, an
        // input of 0.5 gives 8.0, so the cell index is 8 and the fraction is 0.
        float w = IccUtil.unitClip(point[0]) * (mw & 0xff);
        float x = IccUtil.unitClip(point[1]) * (mx & 0xff);
        float y = IccUtil.unitClip(point[2]) * (my & 0xff);
        float z = IccUtil.unitClip(point[3]) * (mz & 0xff);

        int iw = Operators.castToInt32(w, 13);
        int ix = Operators.castToInt32(x, 13);
        int iy = Operators.castToInt32(y, 13);
        int iz = Operators.castToInt32(z, 13);

        float v = w - iw;
        float u = x - ix;
        float t = y - iy;
        float s = z - iz;
        // An input of 1.0 lands on the last grid point, and func moves it back one cell with a
        // fraction of 1, so index plus one stays inside the table.
        int[] referenceToIw = { iw };
        float[] referenceToV = { v };
        func(mw, referenceToIw, referenceToV);
        iw = referenceToIw[0];
        v = referenceToV[0];

        int[] referenceToIx = { ix };
        float[] referenceToU = { u };
        func(mx, referenceToIx, referenceToU);
        ix = referenceToIx[0];
        u = referenceToU[0];

        int[] referenceToIy = { iy };
        float[] referenceToT = { t };
        func(my, referenceToIy, referenceToT);
        iy = referenceToIy[0];
        t = referenceToT[0];

        int[] referenceToIz = { iz };
        float[] referenceToS = { s };
        func(mz, referenceToIz, referenceToS);
        iz = referenceToIz[0];
        s = referenceToS[0];

        float ns = 1 - s;
        float nt = 1 - t;
        float nu = 1 - u;
        float nv = 1 - v;

        // Each weight multiplies, for every axis, either the fraction or its complement as the
        // corner's bit selects, so the 16 weights sum to 1.
        float dF[] = new float[16]; {
            dF[0] = ns * nt * nu * nv;
            dF[1] = ns * nt * nu * v;
            dF[2] = ns * nt * u * nv;
            dF[3] = ns * nt * u * v;
            dF[4] = ns * t * nu * nv;
            dF[5] = ns * t * nu * v;
            dF[6] = ns * t * u * nv;
            dF[7] = ns * t * u * v;
            dF[8] = s * nt * nu * nv;
            dF[9] = s * nt * nu * v;
            dF[10] = s * nt * u * nv;
            dF[11] = s * nt * u * v;
            dF[12] = s * t * nu * nv;
            dF[13] = s * t * nu * v;
            dF[14] = s * t * u * nv;
            dF[15] = s * t * u * v;
        }

        int p = iw * offset[1] + ix * offset[2] + iy * offset[4] + iz * offset[8];

        // Add up all contributions from the 16 corners
        for (int i = 0; i < (output & 0xff); i++)
        {
            float pv = 0;
            for (int j = 0; j < 16; j++)
            {
                pv += data[p + offset[j] + i] * dF[j];
            }

            // Results overwrite point in place, so point needs at least max(4, output) entries.
            point[i] = IccUtil.unitClip(pv);
        }
    }
}
