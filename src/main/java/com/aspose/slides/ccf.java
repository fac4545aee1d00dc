/*
 * Byte constants 0 to 4, registered at class load through a ccg; the private constructor allows no
 * instances.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class ccf extends Enum {
	
	public static final byte VALUE_0 = 0;
	
	public static final byte VALUE_1 = 1;
	
	public static final byte VALUE_2 = 2;
	
	public static final byte VALUE_3 = 3;
	
	public static final byte VALUE_4 = 4;
	
	static {
		register(new ccg(ccf.class, Byte.class));
	}
	
	private ccf()
	{
	}
}
