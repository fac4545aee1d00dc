/*
 * Values for the zlib header CM field, the low four bits of its first byte; ZlibDecoder inflates
 * Deflate and throws on Reserved.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.compressors;

final class ZlibCompressionMethod extends com.aspose.ms.System.Enum {
    /**
     * The deflate method.
     */
	public final static int Deflate = 8;
    /**
     * The CM = 15 is reserved.
     */
	public final static int Reserved = 15;
	
	static {
		// Registers both names with the Enum base class.
		com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(ZlibCompressionMethod.class, Integer.class) {
			{
				addConstant("Deflate", Deflate);
				addConstant("Reserved", Reserved);
			}
		}
		);
	}
	
	private ZlibCompressionMethod() {}
	
}
