package com.aspose.slides;

import com.aspose.ms.System.Xml.XmlElement;

/**
 * A slide of the presentation.
 */
public class SlideEx extends BaseSlideEx
{
	private NotesSlideEx notesSlide;

	SlideEx(PresentationEx presentation, String partUri, XmlElement root)
	{
		super(presentation, partUri, root);
		String notesUri = presentation.findRelationshipTarget(partUri, PresentationEx.REL_NS + "/notesSlide");
		if (notesUri != null && presentation.getPartData(notesUri) != null)
			notesSlide = new NotesSlideEx(this, notesUri, presentation.loadPart(notesUri));
	}

	/**
	 * The slide's layout (the layout part its relationship names), or null.
	 */
	LayoutSlideEx void_()
	{
		PresentationEx presentation = getPresentation();
		presentation.getMasters();
		String layoutUri = presentation.findRelationshipTarget(getPartUri(), PresentationEx.REL_NS + "/slideLayout");
		bdp part = layoutUri == null ? null : presentation.for_.do__11(layoutUri);
		return part != null && part.byte_ instanceof LayoutSlideEx ? (LayoutSlideEx) part.byte_ : null;
	}

	/**
	 * The slide's master: its layout's, or null.
	 */
	MasterSlideEx break_()
	{
		LayoutSlideEx layout = void_();
		return layout == null ? null : layout.getMasterSlide();
	}

	/**
	 * The slide's notes page, or null when it has none.
	 */
	public NotesSlideEx getNotesSlide()
	{
		return notesSlide;
	}

	/**
	 * The slide's animations, read from its p:timing when first asked for.
	 */
	public TimeLineEx getTimeline()
	{
		if (for_ == null && long_() != null)
		{
			for_ = new cag((com.aspose.slides.XmlElement) long_().getDocumentElement());
			super.getTimeline().do__3(for_);
		}
		return super.getTimeline();
	}
}
