/*
 * Declares six int constants for stream modes, numbered 1 to 6, and registers a FileStreamMode
 * table built from this class's type and Integer when the class loads.
 */
package com.aspose.slides.io.fileattributes;

import com.aspose.ms.System.Enum;

/**
 * <P>Specifies constants that define how the operating system should open a file.</P> 
 */
public final class FileStreamMode extends Enum
{
	
	public static final int MODE_CREATE = 1 ;
	
	public static final int MODE_OPEN = 2 ;
	
	public static final int MODE_OPEN_OR_CREATE = 3 ;
	
	public static final int MODE_TRUNCATE = 4 ;
	
	public static final int MODE_APPEND = 5 ;
	
	public static final int MODE_RESERVED = 6 ;
	
	
	/** Internal usage only */
	static Class classType, integerType;

	static
    {   if ( classType == null )
        {   classType = new FileStreamMode[0].getClass().getComponentType();
        }
		if (integerType == null)
		{
			integerType = new Integer[0].getClass().getComponentType();
		}
        // The table is built from the two type fields set just above.
        register(new FileStreamModeTable(classType, integerType));
	}
}
