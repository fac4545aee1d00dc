package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

/**
 Defines modes for library data recovery purpose. This code is valid only usually for
 internal library usage.
 <p><b>Please do not use if you are unsure about this.</b></p>
*/
public final class DataRecoveryMode extends com.aspose.ms.System.Enum
{
	private DataRecoveryMode()
	{
	}

	/**
	 * The registered names and values must stay in step with the int constants below, since the
	 * enum helper maps between them.
	 */
	static
	{
		// Registered with Integer as the underlying type, matching the int constants.
		com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(DataRecoveryMode.class, Integer.class) {{
				addConstant("None", 0L);
				addConstant("ConsistentRecover", 1L);
				addConstant("MaximalRecover", 2L);
			}} );
	}

	/**
	 No recovery will be applied.
	 
	*/
	public static final int None = 0;
	/**
	 Tries to recover broken stream from empty spaces recovering as much data as possible.
	 
	*/
	public static final int ConsistentRecover = 1;
	/**
	 Tries to recover broken stream from fragmented data trying to compensate empty spaces by deducing them 
	 at average density.
	 <p><b>Warning</b></p><p>Deducing data into stream leads to data duplication and/or corruption as well as may result in image
	 distortion.</p>
	 <p>Use at your own risk.</p>
	 <p>For deducing, the library will take data from previous sub-pixel data and remove them from stream. 
	 (for example if between two subsequent dark green pixels there is missing one it will be deduced using 
	 data from nearest green pixel values). This therefore leads to possible data duplication making image 
	 distorted.</p>
	 
	*/
	public static final int MaximalRecover = 2;
}
