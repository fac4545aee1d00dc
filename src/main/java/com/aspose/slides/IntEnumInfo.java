/*
 * Holds the int constants 0 through 12. When the class is first initialized, it registers a
 * DocumentPropertyNames table with Enum, using this class as owner and Integer as the value class.
 * The constants and that table's indices both run from 0 to 12, so INT_0 and "title" share the
 * number 0, and INT_12 and "contentType" share 12.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 * This class is used to store info of type int enum for usage in Enum
 * 
 *
 */
final class IntEnumInfo extends Enum {
	
	// Integer values
	public static final int INT_0 = 0x00;
	public static final int INT_1 = 0x01;
	public static final int INT_2 = 0x02;
	public static final int INT_3 = 0x03;
	public static final int INT_4 = 0x04;
	public static final int INT_5 = 0x05;
	public static final int INT_6 = 0x06;
	public static final int INT_7 = 0x07;
	public static final int INT_8 = 0x08;
	public static final int INT_9 = 0x09;
	public static final int INT_10 = 0x0A;
	public static final int INT_11 = 0x0B;
	public static final int INT_12 = 0x0C;
	
	private IntEnumInfo() {}
	
	static Class ownerClass;
	static Class integerClass;
	
	static
	{
		// Each static field is filled only while it is still null, so each class object is
		// resolved once.
		Class tOwner = ownerClass;
		if (tOwner == null)
		{
			tOwner = new IntEnumInfo[0].getClass().getComponentType();
			ownerClass = tOwner;
		}
		Class tInteger = integerClass;
		if (tInteger == null)
		{
			// The component type of an Integer array is the Integer wrapper class, not the
			// primitive int.
			tInteger = new Integer[0].getClass().getComponentType();
			integerClass = tInteger;
		}
		
		//register integer enum values
		Enum.register(new DocumentPropertyNames(tOwner, tInteger));
	}
}
