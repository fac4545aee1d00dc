/*
 * Wraps each index pair in a CFactor key, so each distinct pair's factor is computed once and then
 * served from the inherited cache.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.rdoptimizer.dct;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.rdoptimizer.cachedcalc.CachedCalculation;

class CachedCFactor extends CachedCalculation
{
	public final double calculate(int x, int y)
	{
		CFactor factor = new CFactor(x, y);
		return this.calculate(factor);
	}
}
