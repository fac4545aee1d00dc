/*
 * Builds the qualified element names for Font by joining the stFnt prefix to each local name,
 * giving for example "stFnt:fontFamily". Font.getXmpRepresentation uses them as tag names.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.complex.font;

import com.aspose.ms.System.StringExtensions;

/** 
 Property keys for font class.
*/
class FontProperties
{
	/**
	 * The element named here wraps an rdf:Seq of file names rather than plain text.
	 */
	public static final String ChildFontFiles = StringExtensions.concat(FontConstants.Prefix, ":childFontFiles");
	public static final String Composite = StringExtensions.concat(FontConstants.Prefix, ":composite");
	public static final String FontFace = StringExtensions.concat(FontConstants.Prefix, ":fontFace");
	public static final String FontFamily = StringExtensions.concat(FontConstants.Prefix, ":fontFamily");
	public static final String FontFileName = StringExtensions.concat(FontConstants.Prefix, ":fontFileName");
	public static final String FontName = StringExtensions.concat(FontConstants.Prefix, ":fontName");
	public static final String FontType = StringExtensions.concat(FontConstants.Prefix, ":fontType");
	/**
	 * The local name is "versionString" even though Font exposes it as getVersion.
	 */
	public static final String VersionString = StringExtensions.concat(FontConstants.Prefix, ":versionString");
}
