/*
 * Converts pixels between the XYZ and Lab connection encodings, and between legacy and current Lab
 * scaling, as a pixel moves along a transform chain. An instance tracks the space and encoding of
 * the pixel currently in the buffer. reset sets the starting state, check converts before each
 * transform and then records that transform's output, and checkLast converts to the chain's
 * destination. The static helpers work in place on three-channel arrays, moving between normalized
 * PCS values and Lab or XYZ values.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc;

import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.xform.IccXform;

public class IccPcs
{
	private static float[] D50Xyz = new float[] {0.9642f, 1.0f, 0.8249f};

	private boolean isV2Lab = false;

	// 1061109567 ('????') marks an unspecified space
	private long space = 1061109567L;

	public IccPcs()
	{
		this.isV2Lab = false;
		this.space = 1061109567L;
	}

	public final void reset(long initialSpace, boolean useLegalPcs)
	{
		this.isV2Lab = IccUtil.isSpacePcs(initialSpace) && useLegalPcs;
		this.space = initialSpace;
	}

	// 1281450528 is 'Lab ', 1482250784 is 'XYZ '
	public final void check(float[] pixel, IccXform xForm)
	{
		// Leaving legacy Lab undoes the legacy scaling, then goes on to XYZ if needed; entering
		// legacy Lab converts to Lab first, then scales; otherwise only an XYZ/Lab mismatch is
		// converted, and other mismatches pass through untouched.
		long nextSpace = xForm.getSrcSpace();

		boolean isV2 = xForm.getLegacyPcs();
		boolean isNextV2Lab = isV2 && nextSpace == 1281450528L;

		boolean clip = true;

		if (this.isV2Lab && !isNextV2Lab)
		{
			IccPcs.lab2ToLab(pixel, clip);

			if (nextSpace == 1482250784L)
			{
				IccPcs.labToXyz(pixel, clip);
			}
		}
		else if (!this.isV2Lab && isNextV2Lab)
		{
			if (this.space == 1482250784L)
			{
				IccPcs.xyzToLab(pixel, clip);
			}

			IccPcs.labToLab2(pixel, clip);
		}
		else if (this.space != nextSpace)
		{
			if (this.space == 1482250784L && nextSpace == 1281450528L)
			{
				IccPcs.xyzToLab(pixel, clip);
			}
			else if (this.space == 1281450528L && nextSpace == 1482250784L)
			{
				IccPcs.labToXyz(pixel, clip);
			}
		}

		// The next check compares against this transform's output, flagged as legacy Lab only when
		// the transform uses the legacy PCS.
		this.space = xForm.getDstSpace();
		this.isV2Lab = isV2 && this.space == 1281450528L;
	}

	public final void checkLast(float[] pixel, long destSpace)
	{
		boolean clip = true;

		// Legacy Lab is always rescaled to current Lab before leaving the chain, even when the
		// destination is Lab.
		if (this.isV2Lab)
		{
			IccPcs.lab2ToLab(pixel, clip);

			if (destSpace == 1482250784L)
			{
				IccPcs.labToXyz(pixel, clip);
			}
		}
		else
		{
			if (this.space == destSpace)
			{
			}
			else if (this.space == 1482250784L && destSpace == 1281450528L)
			{
				IccPcs.xyzToLab(pixel, clip);
			}
			else if (this.space == 1281450528L && destSpace == 1482250784L)
			{
				IccPcs.labToXyz(pixel, clip);
			}
		}
	}

	public static void labToXyz(float[] pixel, boolean clip)
	{
		IccPcs.labFromPcs(pixel);
		IccPcs.labtoXYZ(pixel);
		IccPcs.xyzToPcs(pixel);

		if (clip)
		{
			IccUtil.unitClip(pixel);
		}
	}

	public static void labToXyz(float[] pixel, boolean clip, float[] whiteXyz)
	{
		IccPcs.labFromPcs(pixel);
		IccPcs.labtoXYZ(pixel, whiteXyz);
		IccPcs.xyzToPcs(pixel);

		if (clip)
		{
			IccUtil.unitClip(pixel);
		}
	}

	public static void xyzToLab(float[] pixel, boolean clip)
	{
		// xyzToLab clips both before and after converting; labToXyz clips only after.
		if (clip)
		{
			IccUtil.unitClip(pixel);
		}

		IccPcs.xyzFromPcs(pixel);
		IccPcs.XYZtoLab(pixel);
		IccPcs.labToPcs(pixel);

		if (clip)
		{
			IccUtil.unitClip(pixel);
		}
	}

	public static void xyzToLab(float[] pixel, boolean clip, float[] whiteXyz)
	{
		if (clip)
		{
			IccUtil.unitClip(pixel);
		}

		IccPcs.xyzFromPcs(pixel);
		IccPcs.XYZtoLab(pixel, whiteXyz);
		IccPcs.labToPcs(pixel);

		if (clip)
		{
			IccUtil.unitClip(pixel);
		}
	}

	/**
	 * These wrappers chain the legacy rescale with the plain conversion, in opposite orders for
	 * the two directions.
	 */
	public static void lab2ToXyz(float[] pixel, boolean clip, float[] whiteXyz)
	{
		IccPcs.lab2ToLab(pixel, clip);
		IccPcs.labToXyz(pixel, clip, whiteXyz);
	}

	public static void lab2ToXyz(float[] pixel, boolean clip)
	{
		IccPcs.lab2ToLab(pixel, clip);
		IccPcs.labToXyz(pixel, clip);
	}

	public static void xyzToLab2(float[] pixel, boolean clip, float[] whiteXyz)
	{
		IccPcs.xyzToLab(pixel, clip, whiteXyz);
		IccPcs.labToLab2(pixel, clip);
	}

	public static void xyzToLab2(float[] pixel, boolean clip)
	{
		IccPcs.xyzToLab(pixel, clip);
		IccPcs.labToLab2(pixel, clip);
	}

	public static void lab2ToLab(float[] pixel, boolean clip)
	{
		// Scales up by 65535/65280, about 1.0039, so 0.5 becomes about 0.50195; labToLab2 is the
		// exact inverse but does not clip.
		pixel[0] = pixel[0] * 65535f / 65280f;
		pixel[1] = pixel[1] * 65535f / 65280f;
		pixel[2] = pixel[2] * 65535f / 65280f;

		if (clip)
		{
			IccUtil.unitClip(pixel);
		}
	}

	public static void labToLab2(float[] pixel, boolean clip)
	{
		pixel[0] = pixel[0] * 65280f / 65535f;
		pixel[1] = pixel[1] * 65280f / 65535f;
		pixel[2] = pixel[2] * 65280f / 65535f;
	}


	public static void labToPcs(float[] pixel)
	{
		// Maps L 0..100 and a, b -128..127 to roughly 0..1; e.g. L 50, a 0, b 0 becomes 0.5,
		// 0.50196, 0.50196. labFromPcs undoes this.
		pixel[0] = pixel[0] / 100f;
		pixel[1] = (pixel[1] + 128f) / 255f;
		pixel[2] = (pixel[2] + 128f) / 255f;
	}

	public static void labFromPcs(float[] pixel)
	{
		pixel[0] = pixel[0] * 100f;
		pixel[1] = pixel[1] * 255f - 128f;
		pixel[2] = pixel[2] * 255f - 128f;
	}

	public static float[] labToLch(float[] pixel)
	{
		float[] lchPixel = new float[3];

		float c = (float)msMath.sqrt(pixel[1] * pixel[1] + pixel[2] * pixel[2]);

		double tmp = msMath.atan2(pixel[2], pixel[1]) * 180 / Math.PI;

		float h;
		// atan2 gives degrees in -180..180, so at most one 360 is added; e.g. a 0, b -1 gives -90,
		// stored as 270.
		for (h = (float)tmp; h < 0; h = h + 360)
		{
		}

		lchPixel[0] = pixel[0];
		lchPixel[1] = c;
		lchPixel[2] = h;

		return lchPixel;
	}

	public static float[] lchToLab(float[] pixel)
	{
		float[] labPixel = new float[3];

		labPixel[0] = pixel[0];
		labPixel[1] = (float)(pixel[1] * msMath.cos(pixel[2] * Math.PI / 180));
		labPixel[2] = (float)(pixel[1] * msMath.sin(pixel[2] * Math.PI / 180));

		return labPixel;
	}

	public static float xyzScale(float x)
	{
		// Encoded XYZ 1.0 becomes 32768/65535, just over 0.5, so values up to about 2 fit below 1.
		return x * 32768f / 65535f;
	}

	public static float xyzDescale(float x)
	{
		return x * 65535f / 32768f;
	}

	public static void xyzToPcs(float[] pixel)
	{
		for (int i = 0; i < 3; i++)
		{
			pixel[i] = xyzScale(pixel[i]);
		}
	}

	public static void xyzFromPcs(float[] pixel)
	{
		for (int i = 0; i < 3; i++)
		{
			pixel[i] = xyzDescale(pixel[i]);
		}
	}

	public static void labtoXYZ(float[] pixel)
	{
		// x and z offset the shared L term by a/500 and -b/200, and each term is passed through
		// invCube and scaled by the white; e.g. L 100, a 0, b 0 gives y 1, so XYZ equals D50Xyz.
		float y = (pixel[0] + 16) / 116;
		pixel[0] = invCube(y + pixel[1] / 500) * D50Xyz[0];
		pixel[1] = invCube(y) * D50Xyz[1];
		pixel[2] = invCube(y - pixel[2] / 200) * D50Xyz[2];
	}

	public static void XYZtoLab(float[] pixel)
	{
		// XYZ equal to D50Xyz gives xn = yn = zn = 1, hence L 100, a 0, b 0.
		float xn = cube(pixel[0] / D50Xyz[0]);
		float yn = cube(pixel[1] / D50Xyz[1]);
		float zn = cube(pixel[2] / D50Xyz[2]);
		pixel[0] = 116 * yn - 16;
		pixel[1] = 500 * (xn - yn);
		pixel[2] = 200 * (yn - zn);
	}

	public static void labtoXYZ(float[] pixel, float[] whiteXyz)
	{
		// A null white falls back to D50Xyz, matching the overload without a white.
		if (whiteXyz == null)
		{
			whiteXyz = D50Xyz;
		}

		float y = (pixel[0] + 16) / 116;
		pixel[0] = invCube(y + pixel[1] / 500) * whiteXyz[0];
		pixel[1] = invCube(y) * whiteXyz[1];
		pixel[2] = invCube(y - pixel[2] / 200) * whiteXyz[2];
	}

	public static void XYZtoLab(float[] pixel, float[] whiteXyz)
	{
		if (whiteXyz == null)
		{
			whiteXyz = D50Xyz;
		}

		float xn = cube(pixel[0] / whiteXyz[0]);
		float yn = cube(pixel[1] / whiteXyz[1]);
		float zn = cube(pixel[2] / whiteXyz[2]);
		pixel[0] = 116 * yn - 16;
		pixel[1] = 500 * (xn - yn);
		pixel[2] = 200 * (yn - zn);
	}

	private static float cube(float x)
	{
		// Cube root above the threshold and a straight line below it; both give about 0.2069 at
		// the threshold, so the curve has no jump.
		if (x > 0.008856451679)
		{
			return (float)msMath.pow(x, 1.0 / 3);
		}
		else
		{
			return (float)(841.0 / 108 * x + 4.0 / 29);
		}
	}

	// inverse of cube: the threshold is cube's threshold mapped through cube
	private static float invCube(float x)
	{
		// x = 4/29 maps to 0, the point cube's linear branch reaches from 0.
		if (x > 6.0 / 29)
		{
			return x * x * x;
		}
		else
		{
			return (float)((x - 4.0 / 29) * 108.0 / 841);
		}
	}
}
