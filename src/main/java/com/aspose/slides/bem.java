package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;

/**
 * The context of building the presentation model from a PPT presentation: the presentation
 * read and the one being built, whose masters, layouts and slides the shape builders (dr) and
 * the text styles fill; and what reading its links goes by: the level resolver (byte_) that
 * action records are looked up in, the links that name their target slide (this_, turned into
 * relationships by HyperlinkEx.resolve once the slides stand), and the slides by their ids (if__2).
 */
class bem
{
	final Presentation source;
	final PresentationEx target;
	sz byte_;
	final ArrayList this_ = new ArrayList();
	/** The slides read, by slide id. */
	final java.util.Map<Long, BaseSlideEx> slidesById = new java.util.HashMap<Long, BaseSlideEx>();

	bem(Presentation source, PresentationEx target)
	{
		this.source = source;
		this.target = target;
	}

	/**
	 * The slide with this id, or null.
	 */
	BaseSlideEx if__2(long slideId)
	{
		return slidesById.get(slideId);
	}
}
