package com.aspose.slides;

import com.aspose.slides.pa2137a2a.pbdb106a0.bi;

/**
 * Byte codes -1 to 2, registered at class load. Not instantiable.
 */
final class ccm extends bi {
	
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
