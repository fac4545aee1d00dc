/*
 * Declares long flag constants for file access rights. When the class is loaded, it registers a
 * table built from this class's type and Long with the shared Enum registry.
 */
package com.aspose.slides.io.fileattributes;

import com.aspose.ms.System.Enum;

/**
 * <P>Access right flags for a file or directory.</P> 
 * <DIV class="WordSection1">
 * <P>This class cannot be inherited.</P>
 * </DIV>
 */
public final class FileAccessRights extends Enum
{

	public static final long NONE = 0x00000000;

	
	public static final long ACCESS_READ_DATA = 0x00004000;


	public static final long ACCESS_WRITE_DATA = 0x04000000;


	public static final long ACCESS_APPEND_DATA = 0x08000000;
	 public static final long ACCESS_READ_ATTRIBUTES = 0x10000000;


	public static final long ACCESS_WRITE_ATTRIBUTES = 0x40000000;


	/**
	 * The L suffix keeps this value positive as a long (2147483648); written as an int literal, it
	 * would be negative.
	 */
	public static final long ACCESS_GENERIC_READ = 0x80000000L;


    /** Internal usage only */
    static Class classType, longType;

	static
    {   if ( classType == null )
        {   classType = new FileAccessRights[0].getClass().getComponentType();
        }
        if ( longType == null )
        {   longType = new Long[0].getClass().getComponentType();
        }
        Enum.register(new FileAccessRightsTable(classType, longType));
	}
}
