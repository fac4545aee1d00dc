package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.matrix;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.IccUtil;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.profile.IccProfileReader;
import com.aspose.ms.lang.Operators;

public class IccClut
{
    protected byte input;
    protected byte output;
    protected byte grid;
    protected byte precision;
    protected float [] data;
    protected int []   offset;
        
    /** 
     * Construct the CLUT for the given number of input channels
     * 
     * @param input	Number of input channels
     * @param output	Number of output channels
     * @param grid	Number of grid points on each input channel
     * @param precision	Bytes per table entry
     */
    public static IccClut create(byte input, byte output,
                                 byte grid, byte precision)
    {
        return IccClutCreator.createClut(input, output, grid, precision);
    }

    protected byte [] reserved;

    /** 
      * Constructor 
     */
    public IccClut(byte input, byte output, byte grid, byte precision)
    {
        reserved = null; // use only for read
        this.input = input;
        this.output = output;
        this.grid = grid;
        this.precision = precision;
        this.data = null;
        this.offset = null;
    }

    /** 
     * Read the full CLUT data from profile byte stream 
    */
    public final void read(IccProfileReader r)
    {
        byte[] dim = r.readBytes(16);
        precision = r.read8();
        reserved = r.readBytes(3);
        this.grid = dim[0];
        
        readData(r);
    }

    /** 
     * Read the CLUT data from profile byte stream
    */
    public final void readData(IccProfileReader r)
    {
        if ((grid & 0xff) < 2)
            throw new ArgumentException("CLUT must have at least 2 grid points on each input channel");

        if (precision != 1 && precision != 2)
            throw new ArgumentException("CLUT precision must be 1 or 2 bytes");

        double total = msMath.pow(grid & 0xff, input & 0xff) * (output & 0xff);
        if (total > Integer.MAX_VALUE)
            throw new ArgumentException("CLUT is too large");

        int count = Operators.castToInt32(msMath.pow(grid & 0xff, input & 0xff), 14) * (output & 0xff);
        
        switch (precision)
        {
        case 1:
            data = r.read8FloatArray(count);
            break;
        case 2:
            data = r.read16FloatArray(count);
            break;
        }
    }
    
    /** 
     * Prepare for evaluation of lookups
     * 
     * Derived types need to override the method as necessary
    */
    public void begin()
    {        
        offset = new int[8];
        
        offset[0] = 0;
        offset[1] = (output & 0xff) * (grid & 0xff) * (grid & 0xff); // W
        offset[2] = (output & 0xff) * (grid & 0xff);        // X
        offset[3] = offset[1] + offset[2]; // WX
        offset[4] = output & 0xff;               // Y
        offset[5] = offset[4] + offset[1]; // WY
        offset[6] = offset[4] + offset[2]; // XY
        offset[7] = offset[6] + offset[1]; // WXY
    }
    
    /** 
     * Interpolate using the CLUT data for a given point
     * 
     * Derived types need to override the method as necessary 
    */
    public void interpolate(float[] point)
    {
        for (int i = 0; i < (input & 0xff); i++)
        {
            point[i] = IccUtil.unitClip(point[i]);
        }
        
        byte mx = (byte)((grid & 0xff) - 1);
        byte my = (byte)((grid & 0xff) - 1);
        byte mz = (byte)((grid & 0xff) - 1);
        
        float x = point[0] * (mx & 0xff);
        float y = point[1] * (my & 0xff);
        float z = point[2] * (mz & 0xff);
        
        int ix = Operators.castToInt32(x, 13);
        int iy = Operators.castToInt32(y, 13);
        int iz = Operators.castToInt32(z, 13);
        
        float u = x - ix;
        float t = y - iy;
        float s = z - iz;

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

        float ns = 1.f - s;
        float nt = 1.f - t;
        float nu = 1.f - u;
        
        int p = ix * offset[1] + iy * offset[2] + iz * offset[4];
        
        float[] dF = new float[8];
        
        dF[0] = ns * nt * nu; // d0 = (1 - s)(1 - t)(1 - u) * F[p]
        dF[1] = ns * nt * u;  // d1 = (1 - s)(1 - t)(u) * F[p + offset[1]]
        dF[2] = ns *  t * nu;  // d2 = (1 - s)(t)(1 - u) * F[p + offset[2]]
        dF[3] = ns *  t * u;   // d3 = (1 - s)(t)(u) * F[p + offset[1] + offset[2]]
        dF[4] =  s * nt * nu;  // d4 = (s)(1 - t)(1 - u) * F[p + offset[4]]
        dF[5] =  s * nt * u;   // d5 = (s)(1 - t)(u) * F[p + offset[1] + offset[4]]
        dF[6] =  s *  t * nu;   // d6 = (s)(t)(1 - u) * F[p + offset[2] + offset[4]]
        dF[7] =  s *  t * u;    // d7 = (s)(t)(u) * F[p + offset[1] + offset[2] + offset[4]]
              

        //Add up all contributions from the 8 corners
        for (int i = 0; i < (output & 0xff); i++)
        {
          double pv = 0;

          for (int j = 0; j < 8; j++)
          {
              pv += (data[p + offset[j] + i] * dF[j]);
          }

          point[i] = IccUtil.unitClip((float)pv);
        }        
    }
    
    //Moves an index lying on the last grid point back one cell, with full weight on the upper corner
    protected static void func(byte mx, int[] ix, float[] u)
    {
        if (ix[0] == (mx & 0xff))
        {
            ix[0]--;
            u[0] = 1.0f;
        }
    }
}
