package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;

/**
 * What reading a presentation's links goes by: the level resolver (byte_) that action records
 * are looked up in, the links that name their target slide (this_, turned into relationships by
 * HyperlinkEx.resolve once the slides stand), and the slides by their ids (if__2).
 */
class bem
{
	sz byte_;
	final ArrayList this_ = new ArrayList();
	/** The slides read, by slide id. */
	final java.util.Map<Long, BaseSlideEx> slidesById = new java.util.HashMap<Long, BaseSlideEx>();

	/**
	 * The slide with this id, or null.
	 */
	BaseSlideEx if__2(long slideId)
	{
		return slidesById.get(slideId);
	}
}
