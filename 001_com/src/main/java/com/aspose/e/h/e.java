package com.aspose.e.h;

import org.apache.fop.fonts.base14.Base14FontCollection;

/**
 * FOP's Base14FontCollection under the name the area tree renderer calls it by.
 */
public class e
{
	/** The collection. */
	public final Base14FontCollection collection;

	public e(boolean kerning)
	{
		this.collection = new Base14FontCollection(kerning);
	}
}
