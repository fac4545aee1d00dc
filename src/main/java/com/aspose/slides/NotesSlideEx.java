package com.aspose.slides;

import com.aspose.ms.System.Xml.XmlElement;

/**
 * The notes page of a slide (p:notes): its shapes, among them the body holding the notes text.
 */
public class NotesSlideEx extends BaseSlideEx
{
	private final SlideEx slide;

	NotesSlideEx(SlideEx slide, String partUri, XmlElement root)
	{
		super(slide.getParentPresentation(), partUri, root);
		this.slide = slide;
	}

	public SlideEx getParentSlide()
	{
		return slide;
	}
}
