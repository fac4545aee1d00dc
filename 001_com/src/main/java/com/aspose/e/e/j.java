package com.aspose.e.e;

import org.apache.fop.datatypes.URISpecification;

/**
 * URISpecification under the name the area tree renderer calls it by.
 */
public final class j
{
	private j()
	{
	}

	/** getURL: the URI of a url(...) specification. */
	public static String a(String href)
	{
		return URISpecification.getURL(href);
	}
}
