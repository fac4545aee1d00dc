package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.rdoptimizer.cachedcalc;

/**
 * A parameter whose value is computed once and cached by {@link CachedCalculation}; equal parameters share the cached
 * value, so subclasses define equals and hashCode over their inputs.
 */
public abstract class CachedParam
{
	/**
	 * Computes the value.
	 */
	public abstract Double getValue();
}
