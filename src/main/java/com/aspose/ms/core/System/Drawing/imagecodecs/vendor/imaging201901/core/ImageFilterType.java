package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

/** 
 Image filter types that define how a filter is applied to an image.
*/
public final class ImageFilterType extends com.aspose.ms.System.Enum 
{
	static
	{
		com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(ImageFilterType.class, Integer.class)
		{
			{
				// The names registered here must match the int constants below value for value.
				addConstant("None", 0L);
				addConstant("BigRectangular", 1L);
				addConstant("SmallRectangular", 2L);
			}
		});
	}

	private ImageFilterType()
	{
	}

	public static final int None = 0;
	public static final int BigRectangular = 1;
	public static final int SmallRectangular = 2;

}
