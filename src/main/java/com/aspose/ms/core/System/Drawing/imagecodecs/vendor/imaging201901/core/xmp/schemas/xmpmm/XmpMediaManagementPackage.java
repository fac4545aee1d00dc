/*
 * Pairs the literal xmpMM prefix with the Media Management namespace URI, handing both to the
 * XmpPackage base constructor.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.schemas.xmpmm;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.XmpPackage;

/**
 * The XMP Media Management namespace package (xmpMM).
 */
public final class XmpMediaManagementPackage extends XmpPackage
{
	public XmpMediaManagementPackage()
	{
		super("xmpMM", "http://ns.adobe.com/xap/1.0/mm/");
	}
}
