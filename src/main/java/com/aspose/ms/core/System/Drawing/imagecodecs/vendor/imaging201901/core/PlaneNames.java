package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

/**
 * Channel indices in ARGB order, alpha first.
 */
final class PlaneNames extends com.aspose.ms.System.Enum
{
	/** 
	 Plane with transparency data
	*/
	public static final int Alpha = 0;
	/** 
	 Plane with red color data
	*/
	public static final int Red = 1;
	/** 
	 Plane with green color data
	*/
	public static final int Green = 2;
	/** 
	 Blue color plane
	*/
	public static final int Blue = 3;

	private PlaneNames()
    {
    }

	static
	{
		com.aspose.ms.System.Enum.register(new SimpleEnum(PlaneNames.class, Integer.class)
		{
			{
				addConstant("Alpha", Alpha);
				addConstant("Red", Red);
				addConstant("Green", Green);
				addConstant("Blue", Blue);

			}
		});
	}



}
