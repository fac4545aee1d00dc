package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.schemas.xmpbaseschema;

import com.aspose.ms.System.StringExtensions;

/**
 * XMP Basic namespace property names.
 */
public final class XmpBasicKeywords
{
	/** "xmp:Advisory" - properties that were edited outside the authoring application. */
	public static final String Advisory = StringExtensions.concat(new String[]{XmpBasicConstans.Prefix, ":Advisory"});

	/** "xmp:BaseURL" - the base URL for relative URLs in the document content. */
	public static final String BaseUrl = StringExtensions.concat(new String[]{XmpBasicConstans.Prefix, ":BaseURL"});

	/** "xmp:CreateDate" - when the resource was created. */
	public static final String CreateDate = StringExtensions.concat(new String[]{XmpBasicConstans.Prefix, ":CreateDate"});

	/** "xmp:CreatorTool" - the application that created the resource. */
	public static final String CreatorTool = StringExtensions.concat(new String[]{XmpBasicConstans.Prefix, ":CreatorTool"});

	/** "xmp:Identifier" - identifiers of the resource. */
	public static final String Identifier = StringExtensions.concat(new String[]{XmpBasicConstans.Prefix, ":Identifier"});

	/** "xmp:Label" - a user-chosen label. */
	public static final String Label = StringExtensions.concat(new String[]{XmpBasicConstans.Prefix, ":Label"});

	/** "xmp:MetadataDate" - when the metadata was last changed. */
	public static final String MetadataDate = StringExtensions.concat(new String[]{XmpBasicConstans.Prefix, ":MetadataDate"});

	/** "xmp:ModifyDate" - when the resource was last changed. */
	public static final String ModifyDate = StringExtensions.concat(new String[]{XmpBasicConstans.Prefix, ":ModifyDate"});

	/** "xmp:Nickname" - a short informal name of the resource. */
	public static final String Nickname = StringExtensions.concat(new String[]{XmpBasicConstans.Prefix, ":Nickname"});

	/** "xmp:Rating" - a user rating from -1 (rejected) and 0 (unrated) to 5. */
	public static final String Rating = StringExtensions.concat(new String[]{XmpBasicConstans.Prefix, ":Rating"});

	/** "xmp:Thumbnails" - thumbnail images of the resource. */
	public static final String Thumbnails = StringExtensions.concat(new String[]{XmpBasicConstans.Prefix, ":Thumbnails"});

	private XmpBasicKeywords()
	{
	}
}
