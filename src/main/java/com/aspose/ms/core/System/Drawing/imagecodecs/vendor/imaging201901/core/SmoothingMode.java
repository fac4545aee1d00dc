package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

/** 
 Specifies whether smoothing (antialiasing) is applied to lines and curves
 and the edges of filled areas.

*/
public final class SmoothingMode extends com.aspose.ms.System.Enum
{
	/** 
	 Specifies an invalid mode.
	*/
	public static final int Invalid = -1;
	/** 
	 Specifies the default mode.
	*/
	public static final int Default = 0;
	/** 
	 Specifies high speed, low quality rendering.
	*/
	public static final int HighSpeed = 1;
	/** 
	 Specifies high quality, low speed rendering.
	*/
	public static final int HighQuality = 2;
	/** 
	 Specifies no antialiasing.
	*/
	public static final int None = 3;
	/** 
	 Specifies antialiased rendering.
	*/
	public static final int AntiAlias = 4;

	private SmoothingMode()
	{

	}

	/**
	 * Invalid is registered too, so it also converts to and from its name.
	 */
	static
	{
		register(new com.aspose.ms.System.Enum.SimpleEnum(SmoothingMode.class, Integer.class)
		{
			{
				addConstant("Invalid", Invalid);
				addConstant("Default", Default);
				addConstant("HighSpeed", HighSpeed);
				addConstant("HighQuality", HighQuality);
				addConstant("None", None);
				addConstant("AntiAlias", AntiAlias);
			}
		});
	}
}
