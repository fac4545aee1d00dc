/*
 * Holds integer code constants 0 to 4 and, once when the class loads, registers a mapping that
 * pairs this class with Integer.
 */
package com.aspose.slides;

final class IntTypeRegistry extends com.aspose.ms.System.Enum { 
	private IntTypeRegistry()
	{
	}
        /**
         * Despite its name, this field ends up holding IntTypeRegistry.class, the component type
         * of a zero-length IntTypeRegistry array.
         */
        static Class ownArrayType;
        static Class integerArrayType;
    
    
    
	static{	
		Class arrType1 = ownArrayType;
		if (arrType1 == null)
		{
			arrType1 = new IntTypeRegistry[0].getClass().getComponentType();
			ownArrayType = arrType1;
		}
        
		Class arrType2 = integerArrayType;
		if (arrType2 == null)
		{
			arrType2 = new Integer[0].getClass().getComponentType();
			integerArrayType = arrType2;
		}
        
		register(new IntTypeMapping(arrType1, arrType2));
	}
    
	public static final int ZeroCode = 0;
	public static final int OneCode = 1;
	public static final int TwoCode = 2;
	public static final int ThreeCode = 3;
	public static final int FourCode = 4;
}
