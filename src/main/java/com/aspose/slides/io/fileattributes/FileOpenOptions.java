package com.aspose.slides.io.fileattributes;

import com.aspose.ms.System.Enum;

/**
 * <P>Additional options used when opening a file stream.</P> 
 * <DIV class="WordSection1">
 * <P>This class cannot be inherited.</P>
 * </DIV>
 */
public final class FileOpenOptions extends Enum
{
    
    /** <P>There is no additional option.</P> */
    public static final int OPTION_NONE = 0 ;
    
    public static final int OPTION_WRITE_THROUGH = 1 ;
    
    public static final int OPTION_ASYNC = 2 ;
    
    /**
     * 3 equals OPTION_WRITE_THROUGH | OPTION_ASYNC, so these values are not all separate bits.
     * Compare options by equality rather than with a mask.
     */
    public static final int OPTION_RANDOM_ACCESS = 3 ;
    
    public static final int OPTION_SEQUENTIAL = 4 ;
    
    public static final int OPTION_DELETE_ON_CLOSE = 16 ;


  /** Internal usage only */
  static Class classType, integerType;

  static {

	if ( classType == null ) {
		classType = new FileOpenOptions[0].getClass().getComponentType();
	}
	if (integerType == null) {
		integerType = new Integer[0].getClass().getComponentType();
	}

	// Registers the name table once at class load, with FileOpenOptions as owner and Integer as
	// value type.
	Enum.register(new FileOpenOptionsTable(classType, integerType));
  }
}
