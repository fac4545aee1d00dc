/*
 * Integer codes for the modes RleEncoder tracks while scanning a row: undecided, copying distinct
 * bytes, or repeating one byte.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.compressors;

/**
 * RLE encoding type.
 */
final class RleEncodingType extends com.aspose.ms.System.Enum {
	public final static int Unknown = 0;
	public final static int Literal = 1;
	public final static int Replicate = 2;
	
	static {
		// Registers the constant names with the Enum base class.
		com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(RleEncodingType.class, Integer.class) {
			{
				addConstant("Unknown", Unknown);
				addConstant("Literal", Literal);
				addConstant("Replicate", Replicate);
			}
		}
		);
	}
	
	private RleEncodingType() {}
	
}
