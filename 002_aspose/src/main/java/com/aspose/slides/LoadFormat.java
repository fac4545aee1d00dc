package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 * Int constants for load formats. Auto (0) is what the no-argument LoadOptions constructor uses.
 */
public final class LoadFormat extends Enum {

	
	/// The file type is automatically detected.
	public static final int Auto = 0; 
	/// Microsoft PowerPoint 97-2003 presentation without macros (.ppt).
	public static final int Ppt = 1; 
	/// Microsoft PowerPoint 97-2003 presentation show without macros (.pps).
	public static final int Pps = 2; 
	/// Microsoft PowerPoint 2007 presentation without macros (.pptx).
	public static final int Pptx = 3; 
	/// Microsoft PowerPoint 2007 presentation show without macros (.ppsx).
	public static final int Ppsx = 4; 
	/// Open Document Presentation
	public static final int Odp = 5; 

	private LoadFormat() {
	}
	static Class enumClass;
	static Class valueClass; static{
		// Registers the enum with Integer as its value class. The ternaries keep any value already
		// set.
		Class u = enumClass;

		enumClass = u != null ? u : 
			(u = new LoadFormat[0].getClass().getComponentType()) != null ? 
				enumClass = u : enumClass;
		u = valueClass;

		valueClass = u != null ? u : 
			(u = new Integer[0].getClass().getComponentType()) != null ? 
				valueClass = u : valueClass;
		register(new apw(enumClass, valueClass));
	}
}
