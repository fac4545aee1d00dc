package com.aspose.slides;

import com.aspose.ms.System.Xml.XmlElement;

/**
 * A slide of the presentation.
 */
public class SlideEx extends BaseSlideEx
{
	private NotesSlideEx notesSlide;
	private TransitionEx transition;

	SlideEx(PresentationEx presentation, String partUri, XmlElement root)
	{
		super(presentation, partUri, root);
		String notesUri = presentation.findRelationshipTarget(partUri, PresentationEx.REL_NS + "/notesSlide");
		if (notesUri != null && presentation.getPartData(notesUri) != null)
			notesSlide = new NotesSlideEx(this, notesUri, presentation.loadPart(notesUri));
	}

	/**
	 * The slide's notes page, or null when it has none.
	 */
	public NotesSlideEx getNotesSlide()
	{
		return notesSlide;
	}

	/**
	 * The slide's transition, read from its p:transition when first asked for.
	 */
	public TransitionEx getSlideShowTransition()
	{
		if (transition == null)
			transition = new TransitionEx((com.aspose.slides.XmlElement) long_().getDocumentElement(), this);
		return transition;
	}

	/**
	 * Writes the transition back into the slide's part when it was asked for: p:transition
	 * stands before p:timing and p:extLst.
	 */
	void saveTransition()
	{
		if (transition == null)
			return;
		XmlElement root = long_().getDocumentElement();
		transition.save((com.aspose.slides.XmlElement) root);
		XmlElement written = PresentationEx.child(root, "transition", PresentationEx.PML_NS);
		XmlElement next = PresentationEx.child(root, "timing", PresentationEx.PML_NS);
		if (next == null)
			next = PresentationEx.child(root, "extLst", PresentationEx.PML_NS);
		if (written != null && next != null)
			root.insertBefore(root.removeChild(written), next);
	}
}
