/*
 * Pairs the prefix from XmpDynamicMediaConstans with the Dynamic Media namespace URI, handing both
 * to the XmpPackage base constructor.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.schemas.xmpdm;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.XmpPackage;

/**
 * The XMP Dynamic Media namespace package (xmpDM).
 */
public final class XmpDynamicMediaPackage extends XmpPackage
{
	public XmpDynamicMediaPackage()
	{
		super(XmpDynamicMediaConstans.Prefix, "http://ns.adobe.com/xmp/1.0/DynamicMedia/");
	}
}
