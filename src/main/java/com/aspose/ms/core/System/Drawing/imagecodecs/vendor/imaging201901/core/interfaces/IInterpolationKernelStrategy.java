/*
 * Supplies an interpolation radius and a kernel value for a given double input.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces;

public interface IInterpolationKernelStrategy
{
	double getInterpolationRadius();

	double getKernelValue(double value);
}
