package com.aspose.e.h;

import org.apache.fop.fonts.FontCollection;
import org.apache.fop.fonts.FontManager;

/**
 * FOP's FontManager under the name the area tree renderer calls it by.
 */
public class n
{
	private final FontManager manager;

	public n(FontManager manager)
	{
		this.manager = manager;
	}

	/** isBase14KerningEnabled. */
	public boolean a()
	{
		return manager.isBase14KerningEnabled();
	}

	/** setup: fills the font info with the collections' fonts. */
	public void a(h fontInfo, e[] collections)
	{
		FontCollection[] native_ = new FontCollection[collections.length];
		for (int i = 0; i < collections.length; i++)
		{
			native_[i] = collections[i].collection;
		}
		manager.setup(fontInfo.fontInfo, native_);
	}
}
