package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.xform.blackpointcompensation;

/**
 * Computes the scale and offset a transform applies to its profile connection space values.
 */
public interface IIccAdjustPcsXForm
{
	/**
	 * Fills the three scale and three offset values (for X, Y and Z).
	 */
	void calculateFactors(float[] scale, float[] offset);
}
