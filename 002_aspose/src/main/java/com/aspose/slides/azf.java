package com.aspose.slides;

import com.aspose.slides.pa2137a2a.pbdb106a0.bi;

/**
 * Byte items 0 to 4, registered through azg with Byte values.
 */
final class azf extends bi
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
		bi.register(new azg(azf.class, Byte.class));
	}
}
