package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.compressors;

/**
 Inner RLE Compressor enum type.

*/
final class RleEncodingType extends com.aspose.ms.System.Enum
{
	/**
	 Unknown encoding type.

	*/
	public static final int Unknown = 0;

	/**
	 Literal encoding type.

	*/
	public static final int Literal = 1;

	/**
	 Replicate encoding type.

	*/
	public static final int Replicate = 2;

	static
	{
		// Registers the names so the enum helper can convert values to and from text.
		com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(RleEncodingType.class, Integer.class)
		{
			{
				addConstant("Unknown", 0L);
				addConstant("Literal", 1L);
				addConstant("Replicate", 2L);
			}
		});
	}

	private RleEncodingType()
	{
	}
}
