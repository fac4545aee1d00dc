package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.ArgumentNullException;

/**
 * Argument checks.
 */
public final class ValidateForNullHelper
{
	private ValidateForNullHelper()
	{
	}

	/**
	 * Throws ArgumentNullException naming the parameter when the object is null.
	 */
	public static void validateObject(Object value, String parameterName)
	{
		if (value == null)
		{
			throw new ArgumentNullException(parameterName);
		}
	}
}
