/*
 * Holds code constants 0 to 6 and, when the class loads, registers an ObjectTypeMapping that pairs
 * this class with Integer.
 */
package com.aspose.slides;

final class ObjectTypeRegistry extends com.aspose.ms.System.Enum { 
	private ObjectTypeRegistry()
	{
	}
        static Class byteArrayType;
        static Class integerType;
    
    
    
	static{	
		// Both static fields are still null when this block runs, so both branches execute: the
		// first yields ObjectTypeRegistry.class and the second Integer.class.
		Class arrType1 = byteArrayType;
		if (arrType1 == null)
		{
			arrType1 = new ObjectTypeRegistry[0].getClass().getComponentType();
			byteArrayType = arrType1;
		}
        
		Class arrType2 = integerType;
		if (arrType2 == null)
		{
			arrType2 = new Integer[0].getClass().getComponentType();
			integerType = arrType2;
		}
        
		register(new ObjectTypeMapping(arrType1, arrType2));
	}
    
	public static final int ZeroCode = 0;
	public static final int OneCode = 1;
	public static final int TwoCode = 2;
	public static final int ThreeCode = 3;
	public static final int FourCode = 4;
	public static final int FiveCode = 5;
	public static final int SixCode = 6;
}
