/*
 * Five byte constants, 0 to 4, make up an enum type that its static block registers with Enum
 * through an azg built for azf and Byte.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class azf extends Enum
{
	private azf()
	{
	}

	public final static byte ITEM_0 = 0;

	public final static byte ITEM_1 = 1;

	public final static byte ITEM_2 = 2;

	public final static byte ITEM_3 = 3;

	public final static byte ITEM_4 = 4;

	static
	{
		Enum.register(new azg(azf.class, Byte.class));
	}
}
