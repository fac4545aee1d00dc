/*
 * Int constants for the kinds of XMP element: simple, structured and array, registered with the
 * Enum base class.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.forms;

final class XmpElementType extends com.aspose.ms.System.Enum {
	/// Unstructured type
	public static final int Simple = 0;
	/// Structured type
	public static final int Structured = 1;
	/// Array or alternative (multiple) types
	public static final int Array = 2;

	private XmpElementType() {
	}

	static {
		// Pairs each name with the same number as the constants above, so the two lists must be
		// kept in step when a kind is added.
		com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(XmpElementType.class, Integer.class) {
			{
				addConstant("Simple", 0L);
				addConstant("Structured", 1L);
				addConstant("Array", 2L);
			}
		});
	}
}
