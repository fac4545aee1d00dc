package com.aspose.slides;

/**
 * The context of building the presentation model from a PPT presentation: the presentation
 * read and the one being built, whose masters, layouts and slides the shape builders (dr) and
 * the text styles fill.
 */
class bem
{
	final Presentation source;
	final PresentationEx target;

	bem(Presentation source, PresentationEx target)
	{
		this.source = source;
		this.target = target;
	}
}
