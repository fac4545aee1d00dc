package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.strategies;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.IccPcs;

/**
 * Clipping strategy minimizes the perceived difference between the
 * original and reproduced colors in source gamut. For all hue angles and chromas
 * one single image color is mapped to the same reproduction color within the
 * destination device gamut which equals clipping of colors.
 */
class PrmgMinimizedDifferencesGamutClippingStrategy implements IGamutClippingStrategy
{
	/// <summary>
	/// Clips specified <paramref name="pixel" /> using specific algorithm.
	/// </summary>
	/// <param name="pixel">Pixel to clip.</param>
	/// <param name="isInGamutDel">Gamut checking delegate.</param>
	/// <param name="gamutMappingContext">Gamut mapping context.</param>
	@Override
	public final void clip(float[] pixel, IsInGamutDelegate isInGamutDel, IGamutMappingContext gamutMappingContext)
	{
		// An in-gamut pixel returns before the context null check, so it never throws, even when
		// the context is null.
		if (isInGamutDel.invoke(pixel))
		{
			return;
		}
		if (gamutMappingContext == null)
		{
			{
				throw new ArgumentNullException("gamutMappingContext");
			}
		}
		// Work on a copy so the input pixel is only written at the end
		float[] labPixel = new float[3];
		// Only the first three components are copied in and written back at the end; any further
		// elements of pixel are untouched.
		System.arraycopy(pixel, 0, labPixel, 0, labPixel.length);
		IccPcs.labFromPcs(labPixel);
		float[] lchPixel = IccPcs.labToLch(labPixel);
        float lightness = lchPixel[0];
        float chroma = lchPixel[1];
        float hue = lchPixel[2];

		float veryLargeValue = 7000.0f;
		float bestL = veryLargeValue;
		float bestC = veryLargeValue;
		float differense = veryLargeValue;

		// The scan takes 5000 evenly spaced lightness steps from the medium black point toward
		// white and stops one step short of white. For example, black 0 and white 100 give lDelta
		// 0.02 and a last sample of 99.98.
		int samplesCount = 5000;
		float lDelta = (gamutMappingContext.getMediumWhitePoint() - gamutMappingContext.getMediumBlackPoint()) / (float)samplesCount;
		float currentLightness = gamutMappingContext.getMediumBlackPoint();
		for (int i = 0; i < samplesCount; i++)
		{
			float currentChroma = gamutMappingContext.getChroma(hue, currentLightness);
			// The distance is measured in the lightness–chroma plane at the pixel's own hue, so
			// the hue is always kept.
			float diff = (float) msMath.sqrt((currentLightness - lightness) * (currentLightness - lightness) + (currentChroma - chroma) * (currentChroma - chroma));
			// Because the comparison is strict, the lowest-lightness sample wins a tie. If no
			// distance is below 7000, or every distance is NaN, bestL and bestC stay at 7000.
			if (diff < differense)
			{
				differense = diff;
				bestL = currentLightness;
				bestC = currentChroma;
			}
			currentLightness += lDelta;
		}

		lchPixel[0] = bestL;
		lchPixel[1] = bestC;
		lchPixel[2] = hue;

		labPixel = IccPcs.lchToLab(lchPixel);
		IccPcs.labToPcs(labPixel);

		System.arraycopy(labPixel, 0, pixel, 0, labPixel.length);
	}
}
