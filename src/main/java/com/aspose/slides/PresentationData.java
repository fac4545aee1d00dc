/*
 * Mutable holder for the data gathered about one presentation. Most fields are package-visible and
 * filled by other code. Slides are kept in a private table keyed by boxed long id and reached only
 * through putSlide, getSlide and getBaseSlide.
 */
package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Collections.Hashtable;
import com.aspose.ms.System.Collections.IDictionary;

class PresentationData
{
	aum presentation;
	mk theme;
	bgs slideMasters;
	bgs notesMasters;
	sz slideSize;
	SlideShowSettings slideShowSettings = null;
	DocumentProperties documentProperties;
	com.aspose.ms.System.Guid[] fontInfos;
	public FontDataEx[] embeddedFonts;
	public IDictionary customShows = new Hashtable();
	public IDictionary mediaById = new Hashtable();
	com.aspose.ms.System.Text.Encoding relationships = com.aspose.ms.System.Text.Encoding.super_();
	ArrayList slideList = new ArrayList();
	IDictionary tags = new Hashtable();
	/**
	 * Created in the constructor, so the slide methods work as soon as the object exists.
	 */
	private IDictionary slides;

	void putSlide(long id, dr slide)
	{
		slides.addItem(Long.valueOf(id), slide);
	}

	dr getSlide(long id)
	{
		return (dr)slides.get_Item(Long.valueOf(id));
	}

	BaseSlideEx getBaseSlide(long id)
	{
		dr s = (dr)slides.get_Item(Long.valueOf(id));
		// When the id has no entry, get_Item yields null and the result is null instead of an
		// exception. Otherwise it is the stored entry's do__2 field.
		return s != null ? s.do__2 : null;
	}

	PresentationData()
	{
		slides = new Hashtable();
	}

}
