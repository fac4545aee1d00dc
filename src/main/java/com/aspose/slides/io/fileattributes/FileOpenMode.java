/*
 * Declares three int constants for file open modes and registers a FileOpenMode table for them
 * with the Enum registry when the class loads.
 */
package com.aspose.slides.io.fileattributes;

import com.aspose.ms.System.Enum;

/**
 * <P>Enumeration constants for the way a file is opened.</P>
 */
public final class FileOpenMode extends Enum
{
    
    public static final int READ = 1 ;
    
    public static final int WRITE = 2 ;
    
    public static final int APPEND = 3 ;
    
    
    /** Internal usage only */
    static Class classType, integerType;

	static
    {   if ( classType == null )
        {   classType = new FileOpenMode[0].getClass().getComponentType();
        }
		if (integerType == null)
		{
			integerType = new Integer[0].getClass().getComponentType();
		}
        // Registration runs only after both type fields are set.
        register(new FileOpenModeTable(classType, integerType));
    }
}
