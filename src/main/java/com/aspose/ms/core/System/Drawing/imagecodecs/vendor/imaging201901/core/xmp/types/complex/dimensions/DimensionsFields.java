/*
 * Builds the qualified names of the width, height and unit fields by joining the
 * DimensionsConstants prefix, a colon and the local name; the private constructor keeps the class
 * from being instantiated.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.complex.dimensions;

import com.aspose.ms.System.StringExtensions;

/**
 * Field names of the XMP dimensions type (stDim namespace).
 */
final class DimensionsFields
{
	public static final String Width = StringExtensions.concat(new String[]{DimensionsConstants.Prefix, ":w"});

	public static final String Height = StringExtensions.concat(new String[]{DimensionsConstants.Prefix, ":h"});

	public static final String Units = StringExtensions.concat(new String[]{DimensionsConstants.Prefix, ":unit"});

	private DimensionsFields()
	{
	}
}
