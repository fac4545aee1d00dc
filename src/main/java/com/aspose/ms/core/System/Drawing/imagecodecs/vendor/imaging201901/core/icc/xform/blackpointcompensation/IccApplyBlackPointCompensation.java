package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.xform.blackpointcompensation;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.profile.IccProfile;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.xform.IccXform;

/**
 * Black point compensation: scales the XYZ connection space values so that the black point of the profile maps to
 * the reference black (zero, or the perceptual reference black for the perceptual intent) while the white point
 * stays fixed. For a destination transform the inverse mapping is used.
 */
public class IccApplyBlackPointCompensation implements IIccAdjustPcsXForm
{
	private static final float[] PERCEPTUAL_REFERENCE_BLACK = {0.00336f, 0.0034731f, 0.00287f};

	private final IccProfile profile;
	private final IccXform xform;

	public IccApplyBlackPointCompensation(IccProfile profile, IccXform xform)
	{
		this.profile = profile;
		this.xform = xform;
	}

	public IccProfile getProfile()
	{
		return profile;
	}

	public void calculateFactors(float[] scale, float[] offset)
	{
		float[] white = xform.getWhitePointXyz();
		float[] black = xform.getBlackPointXyz();
		float[] referenceBlack = xform.getRenderingIntent() == 0 ? PERCEPTUAL_REFERENCE_BLACK : new float[3];
		for (int i = 0; i < 3; i++)
		{
			float whiteValue = white != null ? white[i] : 1f;
			float blackValue = black != null ? black[i] : 0f;
			float range = whiteValue - blackValue;
			float s = range != 0f ? (whiteValue - referenceBlack[i]) / range : 1f;
			float o = referenceBlack[i] - s * blackValue;
			if (!xform.getInput())
			{
				s = 1f / s;
				o = -o * s;
			}

			scale[i] = s;
			offset[i] = o;
		}
	}
}
