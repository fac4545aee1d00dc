package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.Enum;

/**
 * Defines methods for comparing colors.
 */
public final class ColorCompareMethod extends Enum {
	/**
	 * Use the Euclidian distance to compare two colors
	 */
	public static final int Euclidian = 0;

	// Register constants
	static {
		// Euclidian is the only registered method, with value 0.
		Enum.register(new SimpleEnum(ColorCompareMethod.class, Integer.class) {
			{
				addConstant("Euclidian", Euclidian);
			}
		});
	}

	private ColorCompareMethod() {
	}
}
