/*
 * Integer values of the TIFF ResolutionUnit tag, registered under their names with EnumHelper on
 * class initialization.
 */
package com.aspose.ms.imaging.tiff.tags.enums;

import com.aspose.ms.System.EnumHelper;

/** TIFF ResolutionUnit tag (296) values. */
public final class TiffResolutionUnit
{
	public static final int None = 1;
	public static final int Inch = 2;
	public static final int Centimeter = 3;

	private TiffResolutionUnit()
	{
	}

	static
	{
		EnumHelper.register(new EnumHelper.PlainEnumInfo(TiffResolutionUnit.class, Integer.class)
		{{
			addConstant("None", None);
			addConstant("Inch", Inch);
			addConstant("Centimeter", Centimeter);
		}});
	}
}
