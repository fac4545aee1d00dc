package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.forms;

/// Defines serialization format
final class XmpFormType extends com.aspose.ms.System.Enum {
	/// By default interpreted as properties without resource attributes.
	public static final int Canonical = 0;
	/// Serialize only properties with primitive types
	public static final int WithPropertyAttributes = 1;
	/// Serialize only properties with primitive types
	public static final int WithResourceAttribute = 2;
	/// Produces xmpStruct:data for complex type and xmp:Data for primitive one.
	public static final int StructureElementWithFieldAttributes = 3;

	/**
	 * Closed enum: the private constructor prevents any instances.
	 */
	private XmpFormType() {
	}

	static {
		com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(XmpFormType.class, Integer.class) {
			{
				addConstant("Canonical", 0L);
				addConstant("WithPropertyAttributes", 1L);
				addConstant("WithResourceAttribute", 2L);
				addConstant("StructureElementWithFieldAttributes", 3L);
			}
		});
	}
}
