/*
 * Six byte constants, 0 to 5, registered at class load through a ccr; the private constructor
 * allows no instances.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class ccq extends Enum {
	
	public static final byte VALUE_0 = 0;
	
	public static final byte VALUE_1 = 1;
	
	public static final byte VALUE_2 = 2;
	
	public static final byte VALUE_3 = 3;
	
	public static final byte VALUE_4 = 4;
	
	public static final byte VALUE_5 = 5;
	
	static {
		register(new ccr(ccq.class, Byte.class));
	}
	
	private ccq()
	{
	}
}
