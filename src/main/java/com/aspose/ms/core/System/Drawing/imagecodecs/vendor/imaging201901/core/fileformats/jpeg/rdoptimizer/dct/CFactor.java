/*
 * Cache key whose value is 0.25 times a per-index factor for x and for y, where the factor is the
 * square root of one half at index 0 and 1 otherwise. Equality and hashing use one packed int, so
 * equal index pairs share one cached entry in CachedCalculation.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.rdoptimizer.dct;

import com.aspose.ms.System.IEquatable;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.rdoptimizer.cachedcalc.CachedParam;
import com.aspose.ms.lang.Operators;

class CFactor extends CachedParam implements IEquatable<CFactor>
{
	private final int x;
	private final int y;
	private final int hashcode;

	public CFactor(int x, int y)
	{
		this.x = x;
		this.y = y;
		// Puts x in the upper 16 bits and y in the lower ones, e.g. (1, 2) gives 65538; equals
		// compares only this packed value.
		this.hashcode = (x << 16) + y;
	}

	@Override
	public Double getValue()
	{
		// Example: (0, 0) gives 0.25 * 0.5 = 0.125, (0, 3) about 0.1768, and any two nonzero
		// indices give 0.25.
		return 0.25 * factorize(x) * factorize(y);
	}

	@Override
	public int hashCode()
	{
		return hashcode;
	}

	@Override
	public boolean equals(Object obj)
	{
		return this.equals(Operators.as(obj, CFactor.class));
	}

	public final boolean equals(CFactor other)
	{
		if (ObjectExtensions.referenceEquals(other, null)) {
			return false;
		}
		if (ObjectExtensions.referenceEquals(this, other)) {
			return true;
		}
		if (ObjectExtensions.getType(this) != ObjectExtensions.getType(other)) {
			return false;
		}
		return this.hashCode() == other.hashCode();
	}

	private static double factorize(int index)
	{
		return (index == 0) ? 0.7071067811865475 /* sqrt(1/2) */ : 1.0;
	}
}
