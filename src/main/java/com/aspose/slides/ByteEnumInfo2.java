package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 * This class is used to store info of type byte enum for usage in Enum
 * 
 *
 */
final class ByteEnumInfo2 extends Enum {
	
	// Byte values
	public static final byte BYTE_0 = 0x00;
	public static final byte BYTE_1 = 0x01;
	public static final byte BYTE_2 = 0x02;
	public static final byte BYTE_3 = 0x03;
	public static final byte BYTE_4 = 0x04;
	public static final byte BYTE_5 = 0x05;
	public static final byte BYTE_6 = 0x06;
	public static final byte BYTE_7 = 0x07;
	
	/**
	 * No instances. The class only holds constants and runs the registration below.
	 */
	private ByteEnumInfo2() {}
	
	static Class byteClass;
	static Class ownerClass;
	
	static {
		//register byte enum values
		Class tOwnerClass = ownerClass;
		
		if (tOwnerClass == null) {
			// The component type of an empty ByteEnumInfo2 array is ByteEnumInfo2.class itself.
			tOwnerClass = new ByteEnumInfo2[0].getClass().getComponentType();
			ownerClass = tOwnerClass;
		}
		
		Class tByteClass = byteClass;
		
		if (tByteClass == null) {
			// This gives the boxed Byte class, used as the value type.
			tByteClass = new Byte[0].getClass().getComponentType();
			byteClass = tByteClass;
		}
		
		Enum.register(new ByteEnumInfo2Names(tOwnerClass, tByteClass));
	}
}
