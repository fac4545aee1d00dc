package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.memorymanagement;

/**
 Represents allocation type.
*/
public final class AllocationType extends com.aspose.ms.System.Enum {
	/**
	 Standard allocation: 'less memory using and more carefully' approach.
	*/
	public static final int Standard = 0;
	/**
	 Exact allocation.
	*/
	public static final int Exact = 1;
	/**
	 Exact allocation: max allowed memory using
	*/
	public static final int ExactMaxAllowed = 2;
	/**
	 Small objects allocation: 'less CPU using and more memory' approach.
	*/
	public static final int SmallObject = 3;
	
	private AllocationType() {
	}

	static {
		// The registered numeric values must match the int constants above, since
		// EnumExtensions.toString maps a value back to its name through this registration.
		com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(AllocationType.class, Integer.class) {{
			addConstant("Standard", 0L);
			addConstant("Exact", 1L);
			addConstant("ExactMaxAllowed", 2L);
			addConstant("SmallObject", 3L);
		}});
	}
}
