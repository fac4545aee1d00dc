/*
 * Holds three integers for a curve effect: the adjustment kind, the channel it targets and the
 * intensity. All three are kept without validation, and this class gives the kind and channel
 * codes no meaning beyond storage.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

/**
 * Colour curve effect.
 */
public class EmfPlusColorCurveEffect extends EmfPlusImageEffectsObjectType
{
	private int curveAdjustment;

	public int getCurveAdjustment()
	{
		return curveAdjustment;
	}

	public void setCurveAdjustment(int value)
	{
		curveAdjustment = value;
	}

	private int curveChannel;

	public int getCurveChannel()
	{
		return curveChannel;
	}

	public void setCurveChannel(int value)
	{
		curveChannel = value;
	}

	private int adjustmentIntensity;

	public int getAdjustmentIntensity()
	{
		return adjustmentIntensity;
	}

	public void setAdjustmentIntensity(int value)
	{
		adjustmentIntensity = value;
	}
}
