/*
 * Cache key for the cosine term cos(pi * (2 * inIndex + 1) * outIndex / (2 * matrixSize)),
 * computed through getValue on a cache miss. The three inputs are packed into one hash code.
 * Equality compares only that packed value, so keys with the same triple share one cache entry.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.rdoptimizer.dct;

import com.aspose.ms.System.IEquatable;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.rdoptimizer.cachedcalc.CachedParam;
import com.aspose.ms.lang.Operators;

class DctCos extends CachedParam implements IEquatable<DctCos>
{
	private final int matrixSize;
	private final int inIndex;
	private final int outIndex;
	private final int hashcode;

	public DctCos(int matrixSize, int inIndex, int outIndex)
	{
		this.matrixSize = matrixSize;
		this.inIndex = inIndex;
		this.outIndex = outIndex;

		// Gives ten bits to each index; e.g. (8, 1, 2) packs to 8388608 + 1024 + 2 = 8389634.
		this.hashcode = (this.matrixSize << 20) + (this.inIndex << 10) + this.outIndex;
	}

	@Override
	public Double getValue()
	{
		// Math.PI comes first, so the product and the division run in double and there is no
		// integer division; e.g. size 8, in 0, out 1 gives cos(pi / 16), about 0.981.
		return msMath.cos(Math.PI * ((inIndex << 1) + 1) * outIndex / (matrixSize << 1));
	}

	public final int getMatrixSize()
	{
		return matrixSize;
	}

	public final int getInIndex()
	{
		return inIndex;
	}

	public final int getOutIndex()
	{
		return outIndex;
	}

	@Override
	public int hashCode()
	{
		return hashcode;
	}

	@Override
	public boolean equals(Object obj)
	{
		return this.equals(Operators.as(obj, DctCos.class));
	}

	public final boolean equals(DctCos other)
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
		// Two keys of the same class are equal exactly when their packed hash codes match.
		return this.hashCode() == other.hashCode();
	}
}
