/*
 * Holds the qualified field names of the thumbnail type, each joined once at class load from the
 * literal xmpGImg prefix, a colon and a local name.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.complex.thumbnail;

import com.aspose.ms.System.StringExtensions;

/**
 * Field names of the XMP thumbnail type (xmpGImg namespace).
 */
final class ThumbnailFields
{
	public static final String Format = StringExtensions.concat(new String[]{"xmpGImg", ":format"});

	public static final String Width = StringExtensions.concat(new String[]{"xmpGImg", ":width"});

	public static final String Height = StringExtensions.concat(new String[]{"xmpGImg", ":height"});

	public static final String Image = StringExtensions.concat(new String[]{"xmpGImg", ":image"});

	/**
	 * Private, so only the constants are used.
	 */
	private ThumbnailFields()
	{
	}
}
