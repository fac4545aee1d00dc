/*
 * Builds and runs one direction of an ICC profile transform: device to PCS when input is true, PCS
 * to device otherwise. create picks a concrete subclass from the profile's lookup tags or color
 * space, and setParams then stores the profile, direction, intent and black point option. begin
 * must come next, since it reads that state to fill the shared pcsScale and pcsOffset arrays and
 * to set adjustPcs. Subclasses then call checkSrcAbs or checkDstAbs, so the per-channel linear PCS
 * adjustment runs only on the PCS side. The chromatic adaptation helpers undo a profile's 'chad'
 * matrix and re-adapt with a Bradford transform.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.xform;

import com.aspose.ms.System.EnumExtensions;
import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.IccPcs;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.IccUtil;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.iccexception.IccBadXformException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.icc.IccInvalidProfileException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.iccexception.IccProfileMissingTagException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.icctag.IccCurve;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.icctag.IccTag;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.icctag.IccTagChromaticAdaptation;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.icctag.IccTagCurve;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.icctag.IccTagXyz;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.profile.ColorSpaceSignature;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.profile.IccProfile;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.profile.XyzNumber;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.xform.blackpointcompensation.IIccAdjustPcsXForm;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.xform.blackpointcompensation.IccApplyBlackPointCompensation;

/**
 * Base class for all ICC profile transform types.
 */
public abstract class IccXform
{
	protected static final float PerceptualRefBlackX = 0.00336f;
	protected static final float PerceptualRefBlackY = 0.0034731f;
	protected static final float PerceptualRefBlackZ = 0.00287f;

	protected static final float PerceptualRefWhiteX = 0.96420f;
	protected static final float PerceptualRefWhiteY = 1.00000f;
	protected static final float PerceptualRefWhiteZ = 0.82490f;

	private IccProfile profile;
	private boolean input;
	private int intent;
	/**
	 * Stays false until begin finds an adjustment to make; while it is false, checkSrcAbs and
	 * checkDstAbs leave pixels untouched.
	 */
	private boolean adjustPcs = false;
	protected boolean useBpc = true;
	private float[] whitePoint = null;
	/**
	 * Created in setParams only when black point compensation is requested; begin hands it the
	 * scale and offset arrays once and then drops it.
	 */
	private IIccAdjustPcsXForm adjustPcsForm;

	/**
	 * Per-channel XYZ multiplier and additive offset, used by adjustPcs as value*scale+offset;
	 * both stay zero until begin fills them.
	 */
	private final float[] pcsScale = new float[3];
	private final float[] pcsOffset = new float[3];
	/**
	 * Stays at zero unless a subclass writes to it, and getBlackPointXyz returns this same array.
	 */
	protected float[] blackPoint = new float[3];

	/** 
	 * Creates normal ICC transform.
	 * 
	 * @param profile Icc profile
	 * @param input Source transform if true, destination transform if false
	 * @param intent ICC rendering intent
	 * @param useBpc Use black point compensation
	 * @param useGamutCorrection Use gamut correction
	 * @return IccXform instance of proper type according to given parameters
	 */
	public static IccXform create(IccProfile profile, boolean input, int intent, boolean useBpc, boolean useGamutCorrection)
	{
		IccXform form = null;
		// Intent 3 shares the intent-1 lookup tags, but setParams still stores the original
		// intent, and begin switches on that.
		int tagIntent = intent;
		if (tagIntent == 3)
		{
			tagIntent = 1;
		}

		// 'rig0' tag
		IccTag tagPrmgGamut = useGamutCorrection ? profile.findTag(1919510320) : null;
		IccTag tag;
		if (input)
		{
			// 'A2B0' + intent
			tag = profile.findTag((int) (1093812784L + (tagIntent & 0xffffffffL)));
			if (tag == null)
			{
				tag = profile.findTag(1093812784);
			}

			if (tag != null)
			{
				// Each color space listed maps to transform type 1 or 2, and the creator builds
				// both as an IccXformNdLut with this tag; any other space is rejected.
				switch ((int)profile.getHeader().ColorSpace)
				{
					case 860048466:
					case 1129142560:
					case 1212961568:
					case 1213421088:
					case 1281450528:
					case 1282766368:
					case 1380401696:
					case 1482250784:
					case 1497588338:
					case 1501067552:
						form = IccXformCreator.createXform(1, tag, tagPrmgGamut);
						break;
					case 876825682:
					case 1129142603:
						form = IccXformCreator.createXform(2, tag, tagPrmgGamut);
						break;
					default:
						throw new NotSupportedException(StringExtensions.format("Not supported ColorSpace: {0}", new Object[] { EnumExtensions.toString(ColorSpaceSignature.class, profile.getHeader().ColorSpace) }));
				}
			}
		}
		else
		{
			// 'B2A0' + intent
			tag = profile.findTag((int) (1110589744L + (tagIntent & 0xffffffffL)));
			if (tag == null)
			{
				tag = profile.findTag(1110589744);
			}

			if (tag != null)
			{
				switch ((int)profile.getHeader().Pcs)
				{
					case 1281450528:
					case 1482250784:
						form = IccXformCreator.createXform(1, tag, tagPrmgGamut);
						break;
					default:
						throw new NotSupportedException(StringExtensions.format("Wrong ColorSpace: {0}", new Object[] { EnumExtensions.toString(ColorSpaceSignature.class, profile.getHeader().Pcs) }));
				}
			}
		}

		// With no LUT tag in either direction, only gray and RGB profiles can still be handled, by
		// a monochrome or matrix/TRC transform built without a tag.
		if (tag == null)
		{
			switch ((int)profile.getHeader().ColorSpace)
			{
				// 'GRAY'
				case 1196573017:
					form = IccXformCreator.createXform(6, null, tagPrmgGamut);
					break;
				// 'RGB '
				case 1380401696:
					form = IccXformCreator.createXform(0, null, tagPrmgGamut);
					break;
				default:
					throw new IccInvalidProfileException();
			}
		}

		if (form == null)
		{
			throw new IccBadXformException();
		}

		// Must run before begin or apply, since both read the profile and direction stored here.
		form.setParams(profile, input, intent, useBpc);
		return form;
	}

	public void begin()
	{
		// Switches on the stored intent, not tagIntent; any intent other than 0 and 3 leaves the
		// adjustment off unless black point compensation turns it on below.
		switch (intent)
		{
			case 0:
				// Pre-v4 profiles that are not abstract profiles
				if ((profile.getHeader().Version & 0xffffffffL) < 67108864L && IccUtil.isSpacePcs(profile.getHeader().Pcs) && profile.getHeader().DeviceClass != 1633842036L)
				{
                        this.adjustPcs = true;
                        this.pcsScale[0] = 0.9965153f;
                        this.pcsScale[1] = 0.9965269f;
                        this.pcsScale[2] = 0.9965208f;
                        this.pcsOffset[0] = 0.0016800256f;
                        this.pcsOffset[1] = 0.0017365766f;
                        this.pcsOffset[2] = 0.0014350219f;
						// For an output transform the forward map s*x+o is inverted to x/s - o/s;
						// for channel 0 that gives a scale of 1/0.9965153 ≈ 1.0035 and an offset
						// of ≈ -0.001686.
						if (!this.input)
						{
                            this.pcsScale[0] = 1.0f / this.pcsScale[0];
                            this.pcsScale[1] = 1.0f / this.pcsScale[1];
                            this.pcsScale[2] = 1.0f / this.pcsScale[2];
                            this.pcsOffset[0] = -this.pcsOffset[0] * this.pcsScale[0];
                            this.pcsOffset[1] = -this.pcsOffset[1] * this.pcsScale[1];
                            this.pcsOffset[2] = -this.pcsOffset[2] * this.pcsScale[2];
						}
					}
					break;

				case 3:
					{
						// 'wtpt' tag
						IccTag tag = this.getProfile().findTag(2004119668);
						if (tag != null && tag instanceof IccTagXyz)
						{
							IccTagXyz xyzTag = (IccTagXyz)tag;
							if (XyzNumber.op_Inequality(xyzTag.getXyz(), getProfile().getHeader().Illuminant) && IccUtil.isSpacePcs(profile.getHeader().Pcs))
							{
                                this.adjustPcs = true;
                                // The scale maps the header illuminant onto the media white point
                                // channel by channel, with no offset; output transforms use the
                                // reciprocal to go back.
                                this.pcsScale[0] = xyzTag.getXyz().X / getProfile().getHeader().Illuminant.X;
                                this.pcsScale[1] = xyzTag.getXyz().Y / getProfile().getHeader().Illuminant.Y;
                                this.pcsScale[2] = xyzTag.getXyz().Z / getProfile().getHeader().Illuminant.Z;
								if (!this.input)
								{
                                    this.pcsScale[0] = 1.0f / this.pcsScale[0];
                                    this.pcsScale[1] = 1.0f / this.pcsScale[1];
                                    this.pcsScale[2] = 1.0f / this.pcsScale[2];
								}
                                this.pcsOffset[0] = 0.0f;
                                this.pcsOffset[1] = 0.0f;
                                this.pcsOffset[2] = 0.0f;
							}
						}
						else
						{
							throw new IccProfileMissingTagException();
						}

						break;
					}
			}
            // Runs after the intent-specific setup, so the compensation sees and may change the
            // arrays filled above. It is cleared afterwards so a later begin does not apply it
            // again, and adjustPcs is forced on.
            if (this.adjustPcsForm != null)
            {
                this.adjustPcsForm.calculateFactors(pcsScale, pcsOffset);
                this.adjustPcsForm = null;
                this.adjustPcs = true;
            }

		}

	public abstract void apply(float[] pixel);
    
	/**
	 * Only one of this pair acts on a given transform: the source variant for input transforms,
	 * the destination variant for output ones.
	 */
	public final void applySourceChromaticAdaptation(float[] pixel)
	{
		if (input)
		{
			applyChromaticAdaptation(pixel);
		}

	}

	public final void applyDestinationChromaticAdaptation(float[] pixel)
	{
		if (!input)
		{
			applyChromaticAdaptation(pixel);
		}

	}

	/**
	 * Has no effect when the profile lacks a 'chad' tag; a tag of another type makes the cast fail
	 * with ClassCastException.
	 */
	public final void applyChromaticAdaptation(float[] pixel)
	{
		// 'chad' tag
		IccTag tagChadMatrix = getProfile().findTag(1667785060);
		if (tagChadMatrix != null)
		{
			IccTagChromaticAdaptation tagChad = (IccTagChromaticAdaptation)tagChadMatrix;
			// Matrices here use 1-based indices in a 4x4 array, leaving row and column 0 unused;
			// the nine tag values are read row by row.
			float[][] profileChadMatrix = new float[4][4];
			float[] matrixData = tagChad.getAdaptationMatrix();
			profileChadMatrix[1][1] = matrixData[0];
			profileChadMatrix[1][2] = matrixData[1];
			profileChadMatrix[1][3] = matrixData[2];
			profileChadMatrix[2][1] = matrixData[3];
			profileChadMatrix[2][2] = matrixData[4];
			profileChadMatrix[2][3] = matrixData[5];
			profileChadMatrix[3][1] = matrixData[6];
			profileChadMatrix[3][2] = matrixData[7];
			profileChadMatrix[3][3] = matrixData[8];
			float[][] invProfileChadMatrix = IccUtil.getInvertedMatrix(profileChadMatrix);
			// Computed from the untouched header and tags, before any pixel math.
			float[] actualWhitePoint = getActualAdoptedWhitePoint(invProfileChadMatrix);
			float[] pcsWhitePoint = new float[] { getProfile().getHeader().Illuminant.X, getProfile().getHeader().Illuminant.Y, getProfile().getHeader().Illuminant.Z };

			boolean best = false;
			// 'Lab ' PCS
			if (getProfile().getHeader().Pcs == 1281450528L)
			{
				if (getLegacyPcs())
				{
					IccPcs.lab2ToXyz(pixel, best, getWhitePointXyz());
				}
				else
				{
					IccPcs.labToXyz(pixel, best, getWhitePointXyz());
				}
			}

			float x = pixel[0];
			float y = pixel[1];
			float z = pixel[2];
			// Multiplies by the inverse 'chad' matrix, undoing the adaptation built into the
			// profile.
			pixel[0] = (invProfileChadMatrix[1][1] * x) + (invProfileChadMatrix[1][2] * y) + (invProfileChadMatrix[1][3] * z);
			pixel[1] = (invProfileChadMatrix[2][1] * x) + (invProfileChadMatrix[2][2] * y) + (invProfileChadMatrix[2][3] * z);
			pixel[2] = (invProfileChadMatrix[3][1] * x) + (invProfileChadMatrix[3][2] * y) + (invProfileChadMatrix[3][3] * z);

			float[][] bradfordMatrix = getBradfordMatrix();
			float[][] originalBfMatrix = IccUtil.getInvertedMatrix(bradfordMatrix);

			// Converts both white points into Bradford cone responses so that each cone can be
			// scaled on its own.
			float actualWpCone1 = (bradfordMatrix[1][1] * actualWhitePoint[0]) + (bradfordMatrix[1][2] * actualWhitePoint[1]) + (bradfordMatrix[1][3] * actualWhitePoint[2]);
			float actualWpCone2 = (bradfordMatrix[2][1] * actualWhitePoint[0]) + (bradfordMatrix[2][2] * actualWhitePoint[1]) + (bradfordMatrix[2][3] * actualWhitePoint[2]);
			float actualWpCone3 = (bradfordMatrix[3][1] * actualWhitePoint[0]) + (bradfordMatrix[3][2] * actualWhitePoint[1]) + (bradfordMatrix[3][3] * actualWhitePoint[2]);
			float wpPcsCone1 = (bradfordMatrix[1][1] * pcsWhitePoint[0]) + (bradfordMatrix[1][2] * pcsWhitePoint[1]) + (bradfordMatrix[1][3] * pcsWhitePoint[2]);
			float wpPcsCone2 = (bradfordMatrix[2][1] * pcsWhitePoint[0]) + (bradfordMatrix[2][2] * pcsWhitePoint[1]) + (bradfordMatrix[2][3] * pcsWhitePoint[2]);
			float wpPcsCone3 = (bradfordMatrix[3][1] * pcsWhitePoint[0]) + (bradfordMatrix[3][2] * pcsWhitePoint[1]) + (bradfordMatrix[3][3] * pcsWhitePoint[2]);

			float[][] middleMatr = new float[4][4];
			// The diagonal ratios send the actual white to the PCS illuminant in cone space.
			// Combined as inverse Bradford times diagonal times Bradford, the matrix applied below
			// maps the actual white point onto the PCS white.
			middleMatr[1][1] = wpPcsCone1 / actualWpCone1;
			middleMatr[2][2] = wpPcsCone2 / actualWpCone2;
			middleMatr[3][3] = wpPcsCone3 / actualWpCone3;

			float[][] result = IccUtil.productMatrices3X3(originalBfMatrix, middleMatr);
			result = IccUtil.productMatrices3X3(result, bradfordMatrix);

			x = pixel[0];
			y = pixel[1];
			z = pixel[2];
			pixel[0] = (result[1][1] * x) + (result[1][2] * y) + (result[1][3] * z);
			pixel[1] = (result[2][1] * x) + (result[2][2] * y) + (result[2][3] * z);
			pixel[2] = (result[3][1] * x) + (result[3][2] * y) + (result[3][3] * z);

			if (getProfile().getHeader().Pcs == 1281450528L)
			{
				if (getLegacyPcs())
				{
					IccPcs.xyzToLab2(pixel, best, getWhitePointXyz());
				}
				else
				{
					IccPcs.xyzToLab(pixel, best, getWhitePointXyz());
				}
			}
		}
	}

	public final long getSrcSpace()
	{
		return (input ? profile.getHeader().ColorSpace : profile.getHeader().Pcs);

	}

	public final long getDstSpace()
	{
		return (input ? profile.getHeader().Pcs : profile.getHeader().ColorSpace);

	}

	/**
	 * Throws IccProfileMissingTagException when the tag is absent or is not a curve.
	 */
	public final IccCurve getCurve(int sig)
	{
		IccTag tag = profile.findTag(sig);
		if (!(tag != null && tag instanceof IccCurve))
		{
			throw new IccProfileMissingTagException();
		}

		return (IccCurve)tag;

	}

	/**
	 * Builds a 2048-entry table by calling find on the curve at evenly spaced inputs from 0 to 1.
	 * Entry i uses i/2047, so entry 1023 uses about 0.50024. begin runs on the curve before any
	 * find call.
	 */
	public final IccCurve getInvCurve(int sig)
	{
		IccCurve curve = getCurve(sig);
		curve.begin();
		IccTagCurve invCurve = new IccTagCurve();
		invCurve.setData(new float[2048]);
		for (int i = 0; i < 2048; ++i)
		{
			invCurve.getData()[i] = curve.find(i / (float)2047);
		}
		return invCurve;
	}

	private void setParams(IccProfile profile, boolean input, int intent, boolean useBpc)
	{
        this.profile = profile;
        this.input = input;
        this.intent = intent;
        this.useBpc = useBpc;
        // Always the fixed reference white from the PerceptualRefWhite constants. getWhitePointXyz
        // returns this same array, so writing into the returned array changes it for this
        // transform.
        this.whitePoint = getWhitePoint(profile);

		if (useBpc)
		{
			// Gets the profile and this transform; its factors are computed only later, when begin
			// calls calculateFactors.
			adjustPcsForm = new IccApplyBlackPointCompensation(getProfile(), this);
		}

	}

	/**
	 * The media white point from 'wtpt' is used when present; otherwise the header illuminant is
	 * mapped through the inverse 'chad' matrix passed in.
	 */
	private float[] getActualAdoptedWhitePoint(float[][] invProfileChadMatrix)
	{
		float[] actualWhitePoint = new float[] { getProfile().getHeader().Illuminant.X, getProfile().getHeader().Illuminant.Y, getProfile().getHeader().Illuminant.Z };
		// 'wtpt' tag
		IccTag tagMedia = getProfile().findTag(2004119668);
		if (tagMedia != null && tagMedia instanceof IccTagXyz)
		{
			IccTagXyz tagMediaXyz = (IccTagXyz)tagMedia;
			actualWhitePoint[0] = tagMediaXyz.getXyz().X;
			actualWhitePoint[1] = tagMediaXyz.getXyz().Y;
			actualWhitePoint[2] = tagMediaXyz.getXyz().Z;
			return actualWhitePoint;
		}

		float x = actualWhitePoint[0];
		float y = actualWhitePoint[1];
		float z = actualWhitePoint[2];
		actualWhitePoint[0] = (invProfileChadMatrix[1][1] * x) + (invProfileChadMatrix[1][2] * y) + (invProfileChadMatrix[1][3] * z);
		actualWhitePoint[1] = (invProfileChadMatrix[2][1] * x) + (invProfileChadMatrix[2][2] * y) + (invProfileChadMatrix[2][3] * z);
		actualWhitePoint[2] = (invProfileChadMatrix[3][1] * x) + (invProfileChadMatrix[3][2] * y) + (invProfileChadMatrix[3][3] * z);
		return actualWhitePoint;
	}

	/**
	 * Works in XYZ: Lab PCS values are converted with the fixed reference white, each channel is
	 * scaled, offset and passed through IccUtil.negClip, then the result is converted back to Lab.
	 * For example, with input-side intent-0 factors, a channel-0 value of 0.5 becomes
	 * 0.5*0.9965153+0.0016800 ≈ 0.49994.
	 */
	private void adjustPcs(float[] pixel)
	{
		boolean best = true;
		// 'Lab ' PCS
		if (getProfile().getHeader().Pcs == 1281450528L)
		{
			if (getLegacyPcs())
			{
				IccPcs.lab2ToXyz(pixel, best, getWhitePointXyz());
			}
			else
			{
				IccPcs.labToXyz(pixel, best, getWhitePointXyz());
			}
		}

		pixel[0] = IccUtil.negClip((pixel[0] * this.pcsScale[0]) + this.pcsOffset[0]);
		pixel[1] = IccUtil.negClip((pixel[1] * this.pcsScale[1]) + this.pcsOffset[1]);
		pixel[2] = IccUtil.negClip((pixel[2] * this.pcsScale[2]) + this.pcsOffset[2]);
		if (getProfile().getHeader().Pcs == 1281450528L)
		{
			if (getLegacyPcs())
			{
				IccPcs.xyzToLab2(pixel, best, getWhitePointXyz());
			}
			else
			{
				IccPcs.xyzToLab(pixel, best, getWhitePointXyz());
			}
		}

	}

	private float[] getWhitePoint(IccProfile profile)
	{
		float[] r = new float[3];
		r[0] = PerceptualRefWhiteX;
		r[1] = PerceptualRefWhiteY;
		r[2] = PerceptualRefWhiteZ;
		return r;
	}

	/** 
	 * Applies the PCS adjustment to a pixel when this is a destination transform.
	 * 
	 * @param pixel Pixel to transform
	 */
	protected final void checkSrcAbs(float[] pixel)
	{
		// On an output transform the PCS is the source side, matching getSrcSpace, so the
		// adjustment runs here on incoming values.
		if (adjustPcs && !input)
		{
			adjustPcs(pixel);
		}

	}

	/** 
	 * Applies the PCS adjustment to a pixel when this is a source transform.
	 * 
	 * @param pixel Pixel to transform
	 */
	protected final void checkDstAbs(float[] pixel)
	{
		// On an input transform the PCS is the destination side, so the adjustment runs here on
		// the values produced.
		if (adjustPcs && input)
		{
			adjustPcs(pixel);
		}

	}

	public final IccProfile getProfile()
	{
		return profile;
	}

	public final boolean getInput()
	{
		return input;
	}

	public final int getRenderingIntent()
	{
		return intent;
	}

	public final float[] getWhitePointXyz()
	{
		return whitePoint;
	}

	/**
	 * Always false here; a subclass that overrides it makes adjustPcs and applyChromaticAdaptation
	 * use the lab2 conversions instead of the lab ones.
	 */
	public boolean getLegacyPcs()
	{
		return false;
	}

	public float[] getBlackPointXyz()
	{
		return blackPoint;
	}

	/**
	 * Returns a new 1-based 4x4 array on each call, so callers can invert or multiply it without
	 * sharing state.
	 */
	private float[][] getBradfordMatrix()
	{
		float[][] r = new float[4][4];
		r[1][1] = 0.8951f;
		r[1][2] = 0.2664f;
		r[1][3] = -0.1614f;
		r[2][1] = -0.7502f;
		r[2][2] = 1.7135f;
		r[2][3] = 0.0367f;
		r[3][1] = 0.0389f;
		r[3][2] = -0.0685f;
		r[3][3] = 1.0296f;
		return r;
	}

}
