package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.icc;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.matrix.IccClut;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.IccUtil;
import com.aspose.ms.lang.Operators;

/**
 * Four-input color lookup table, interpolated linearly across the 16 corners of the grid cell that
 * holds the input point.
 */
class IccClut4D extends IccClut
{
	public IccClut4D(byte inChannels, byte outChannels, byte gridPointCount, byte bitsPerChannel)
	{
		super(inChannels, outChannels, gridPointCount, bitsPerChannel);
	}

	@Override
	public void begin()
	{
		// Corner offsets into data, one per combination of the four axes; bit 0 steps w, bit 1
		// steps x, bit 2 steps y and bit 3 steps z. With 3 outputs and 9 grid points: w step 2187,
		// x step 243, y step 27, z step 3.
		offset = new int[16];

		offset[0] = 0;
		// The first input (w) varies slowest, so one step in w skips a whole 3D block of output
		// tuples.
		offset[1] = Operators.castToInt32(output, 6) * Operators.castToInt32(grid, 6) * Operators.castToInt32(grid, 6) * Operators.castToInt32(grid, 6);
		offset[2] = Operators.castToInt32(output, 6) * Operators.castToInt32(grid, 6) * Operators.castToInt32(grid, 6);
		offset[3] = offset[2] + offset[1];
		offset[4] = Operators.castToInt32(output, 6) * Operators.castToInt32(grid, 6);
		offset[5] = offset[4] + offset[1];
		offset[6] = offset[4] + offset[2];
		offset[7] = offset[4] + offset[3];
		offset[8] = Operators.castToInt32(output, 6);
		offset[9] = offset[8] + offset[1];
		offset[10] = offset[8] + offset[2];
		offset[11] = offset[8] + offset[3];
		offset[12] = offset[8] + offset[4];
		offset[13] = offset[8] + offset[5];
		offset[14] = offset[8] + offset[6];
		offset[15] = offset[8] + offset[7];
	}

	@Override
	public void interpolate(float[] pixel)
	{
		// All four axes share one grid size, so the largest index is the same on each axis.
		byte mw = (byte)(Operators.castToInt32(grid, 6) - 1);
		byte mx = (byte)(Operators.castToInt32(grid, 6) - 1);
		byte my = (byte)(Operators.castToInt32(grid, 6) - 1);
		byte mz = (byte)(Operators.castToInt32(grid, 6) - 1);

		// Inputs are expected in 0..1; scaling gives a position along the grid, e.g. 0.5 with 9
		// points gives 4.0.
		float w = pixel[0] * Operators.castToFloat(mw, 6);
		float x = pixel[1] * Operators.castToFloat(mx, 6);
		float y = pixel[2] * Operators.castToFloat(my, 6);
		float z = pixel[3] * Operators.castToFloat(mz, 6);

		int iw = Operators.castToInt32(w, 13);
		int ix = Operators.castToInt32(x, 13);
		int iy = Operators.castToInt32(y, 13);
		int iz = Operators.castToInt32(z, 13);

		// Fractional part is the weight toward the upper neighbour on that axis.
		float v = w - iw;
		float u = x - ix;
		float t = y - iy;
		float s = z - iz;

		// func adjusts grid index and fraction in place through one-element arrays
		{
			int[] Ref_iw = {iw};
			float[] Ref_v = {v};
			func(mw, Ref_iw, Ref_v);
			iw = Ref_iw[0];
			v = Ref_v[0];
		}

		{
			int[] Ref_ix = {ix};
			float[] Ref_u = {u};
			func(mx, Ref_ix, Ref_u);
			ix = Ref_ix[0];
			u = Ref_u[0];
		}

		{
			int[] Ref_iy = {iy};
			float[] Ref_t = {t};
			func(my, Ref_iy, Ref_t);
			iy = Ref_iy[0];
			t = Ref_t[0];
		}

		{
			int[] Ref_iz = {iz};
			float[] Ref_s = {s};
			func(mz, Ref_iz, Ref_s);
			iz = Ref_iz[0];
			s = Ref_s[0];
		}

		float ns = 1.0f - s;
		float nt = 1.0f - t;
		float nu = 1.0f - u;
		float nv = 1.0f - v;

		// Base index of the lower corner of the cell; the corner offsets are added to it.
		int p = (iw * offset[1]) + (ix * offset[2]) + (iy * offset[4]) + (iz * offset[8]);

		// Each weight is the product of the four axis weights for one corner, indexed the same way
		// as offset, so the 16 weights sum to 1.
		float[] dF = new float[16];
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

		// Writes the outputs over the input array in place, so the inputs must be read before this
		// loop.
		for ( int i = 0; i < Operators.castToInt32(output, 6); i++ )
		{
			float pv = 0.0f;
			for ( int j = 0; j < 16; j++ )
			{
				// Output channel i of each corner is stored right after the corner's base index.
				pv += data[p + offset[j] + i] * dF[j];
			}

			pixel[i] = IccUtil.unitClip(pv);
		}
	}
}
