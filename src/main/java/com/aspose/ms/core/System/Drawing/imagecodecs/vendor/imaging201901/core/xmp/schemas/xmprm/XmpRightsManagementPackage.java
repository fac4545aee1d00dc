/*
 * Pairs the literal xmpRights prefix with the Rights Management namespace URI, handing both to the
 * XmpPackage base constructor.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.schemas.xmprm;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.XmpPackage;

/**
 * The XMP Rights Management namespace package (xmpRights).
 */
public final class XmpRightsManagementPackage extends XmpPackage
{
	public XmpRightsManagementPackage()
	{
		super("xmpRights", "http://ns.adobe.com/xap/1.0/rights/");
	}
}
