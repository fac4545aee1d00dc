/*
 * Byte constants -1 to 2, registered at class load through a ccn; the private constructor allows
 * no instances.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

final class ccm extends Enum {
	
	public static final byte VALUE_NEG_1 = -1;
	
	public static final byte VALUE_0 = 0;
	
	public static final byte VALUE_1 = 1;
	
	public static final byte VALUE_2 = 2;
	
	static {
		register(new ccn(ccm.class, Byte.class));
	}
	
	private ccm()
	{
	}
}
