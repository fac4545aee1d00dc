/*
 * Memoizes one Double per parameter: calculate looks the parameter up by its equals and hashCode,
 * and only on a miss calls getValue and stores the result for later equal parameters.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.rdoptimizer.cachedcalc;

import com.aspose.ms.System.Collections.Generic.Dictionary;

public class CachedCalculation
{
	private final Dictionary<CachedParam, Double> cache = new Dictionary<CachedParam, Double>();

	public Double calculate(CachedParam param)
	{
		Double result = null;
		// One-element array acts as the out parameter that tryGetValue fills with the cached
		// value.
		Double[] referenceToResult = { result };
		boolean found = cache.tryGetValue(param, referenceToResult);
		result = referenceToResult[0];

		if (found) {
			return result;
		}

		result = param.getValue();
		cache.addItem(param, result);
		return result;
	}
}
