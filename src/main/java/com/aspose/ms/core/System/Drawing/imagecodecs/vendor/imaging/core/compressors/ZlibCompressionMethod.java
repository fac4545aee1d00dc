/*
 * Defines the two compression method codes, 8 for deflate and 15 reserved, as int constants, and
 * registers their names with the enum framework when the class loads.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.compressors;

/**
 ZLIB Compression method.

*/
final class ZlibCompressionMethod extends com.aspose.ms.System.Enum
{
	/**
	 Compression with deflate method.

	*/
	public static final int Deflate = 8;

	/**
	 Reserved.

	*/
	public static final int Reserved = 15;

	static
	{
		com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(ZlibCompressionMethod.class, Integer.class)
		{
			{
				addConstant("Deflate", 8L);
				addConstant("Reserved", 15L);
			}
		});
	}

	private ZlibCompressionMethod()
	{
	}
}
