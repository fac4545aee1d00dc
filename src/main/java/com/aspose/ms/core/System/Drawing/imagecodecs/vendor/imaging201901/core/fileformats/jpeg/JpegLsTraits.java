package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg;

/**
 * The sample arithmetic of a JPEG-LS scan: the range of sample values, the allowed error (NEAR) and the derived coding
 * limits. This base implements near-lossless coding (T.87 A.4); lossless coding of full-range samples has a faster
 * subclass.
 */
public class JpegLsTraits
{
	private int near;
	private int bpp;
	private int qbpp;
	private int range;
	private int maxVal;
	private int limit;
	private int reset;

	protected JpegLsTraits()
	{
	}

	public JpegLsTraits(int maxValue, int near, int reset)
	{
		this.near = near;
		this.maxVal = maxValue;
		this.range = (maxValue + 2 * near) / (2 * near + 1) + 1;
		this.bpp = log2Ceiling(maxValue + 1);
		this.qbpp = log2Ceiling(range);
		this.limit = 2 * (bpp + Math.max(8, bpp));
		this.reset = reset;
	}

	public int getNear() { return near; }

	public void setNear(int value) { near = value; }

	public int getBpp() { return bpp; }

	public void setBpp(int value) { bpp = value; }

	public int getQBpp() { return qbpp; }

	public void setQBpp(int value) { qbpp = value; }

	public int getRange() { return range; }

	public void setRange(int value) { range = value; }

	public int getMaxVal() { return maxVal; }

	public void setMaxVal(int value) { maxVal = value; }

	public int getLimit() { return limit; }

	public void setLimit(int value) { limit = value; }

	public int getReset() { return reset; }

	public void setReset(int value) { reset = value; }

	/**
	 * The quantized, modulo reduced error of the difference d between a sample and its prediction.
	 */
	public int computeErrVal(int d)
	{
		return moduloRange(quantize(d));
	}

	/**
	 * True when the two values differ by at most NEAR.
	 */
	public boolean isNear(int lhs, int rhs)
	{
		return Math.abs(lhs - rhs) <= near;
	}

	/**
	 * Reduces an error to the range -RANGE/2 .. RANGE/2.
	 */
	public int moduloRange(int errorValue)
	{
		if (errorValue < 0)
		{
			errorValue += range;
		}
		if (errorValue >= (range + 1) / 2)
		{
			errorValue -= range;
		}
		return errorValue;
	}

	/**
	 * The sample reconstructed from the prediction px and the quantized error.
	 */
	public int computeReconstructedSample(int px, int errVal)
	{
		int value = px + errVal * (2 * near + 1);
		if (value < -near)
		{
			value += range * (2 * near + 1);
		}
		else if (value > maxVal + near)
		{
			value -= range * (2 * near + 1);
		}
		return correctPrediction(value);
	}

	/**
	 * Clamps a prediction to 0 .. MAXVAL.
	 */
	public int correctPrediction(int pxc)
	{
		if (pxc >= 0 && pxc <= maxVal)
		{
			return pxc;
		}
		return pxc < 0 ? 0 : maxVal;
	}

	private int quantize(int errVal)
	{
		if (errVal > 0)
		{
			return (errVal + near) / (2 * near + 1);
		}
		return -(near - errVal) / (2 * near + 1);
	}

	private static int log2Ceiling(int value)
	{
		int bits = 0;
		while ((1 << bits) < value)
		{
			bits++;
		}
		return Math.max(bits, 2);
	}
}
