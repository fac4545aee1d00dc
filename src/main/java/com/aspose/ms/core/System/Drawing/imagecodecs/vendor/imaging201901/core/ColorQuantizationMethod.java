package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

/**
 * Represents the way of color quantization.
 */
public final class ColorQuantizationMethod extends com.aspose.ms.System.Enum
{
	/**
	 * No quantization method should be used.
	 */
	public static final int None = 0;

	/**
	 * The popularity algorithm should be used.
	 */
	public static final int Popularity = 1;

	/**
	 * Registers the constant names with their values so the Enum base can convert between names
	 * and numbers. The values must match the int fields above.
	 */
	static
	{
		register(new SimpleEnum(ColorQuantizationMethod.class, Integer.class)
		{
			{
				addConstant("None", 0L);
				addConstant("Popularity", 1L);
			}
		});
	}

	private ColorQuantizationMethod()
	{}
}
