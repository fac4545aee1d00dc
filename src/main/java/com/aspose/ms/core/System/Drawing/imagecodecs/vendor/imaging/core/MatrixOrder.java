package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core;

import com.aspose.ms.System.Enum;

/**
 * Specifies the order for matrix transform operations.
 */
public final class MatrixOrder extends Enum
{
	/**
	 * The new operation is applied before the old operation.
	 */
	public static final int Prepend = 0;
	/**
	 * The new operation is applied after the old operation.
	 */
	public static final int Append = 1;

	private MatrixOrder()
	{
	}

	static
	{
		// Registers the two constants by name so the Enum helpers can map between names and
		// values; a constant added above must also be added here.
		Enum.register(new SimpleEnum(MatrixOrder.class, Integer.class)
		{
			{
				addConstant("Prepend", Prepend);
				addConstant("Append", Append);
			}
		});
	}
}
