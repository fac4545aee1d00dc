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
		{
			XmlElement root = long_().getDocumentElement();
			XmlElement fallback = transitionFallback(root);
			transition = new TransitionEx((com.aspose.slides.XmlElement) (fallback != null ? fallback : root), this);
		}
		return transition;
	}

	static final String MC_NS = "http://schemas.openxmlformats.org/markup-compatibility/2006";

	/**
	 * When the slide has no p:transition of its own but an mc:AlternateContent holding one (as
	 * files give transitions with newer attributes), its mc:Fallback, which a reader of the base
	 * format takes; else null.
	 */
	private static XmlElement transitionFallback(XmlElement root)
	{
		if (PresentationEx.child(root, "transition", PresentationEx.PML_NS) != null)
			return null;
		for (XmlElement alternate : PresentationEx.children(root, "AlternateContent", MC_NS))
		{
			XmlElement fallback = PresentationEx.child(alternate, "Fallback", MC_NS);
			if (fallback != null && PresentationEx.child(fallback, "transition", PresentationEx.PML_NS) != null)
				return fallback;
		}
		return null;
	}

	/**
	 * Writes the transition back into the slide's part when it was asked for: p:transition
	 * stands before p:timing and p:extLst. A transition of type None writes nothing and leaves
	 * the part as it is.
	 */
	void saveTransition()
	{
		if (transition == null)
			return;
		XmlElement root = long_().getDocumentElement();
		// A transition read from an mc:AlternateContent is written in its place as a plain one.
		XmlElement fallback = transitionFallback(root);
		if (fallback != null && transition.getType() != TransitionTypeEx.None)
			root.removeChild(fallback.getParentNode());
		transition.save((com.aspose.slides.XmlElement) root);
		XmlElement written = PresentationEx.child(root, "transition", PresentationEx.PML_NS);
		XmlElement next = PresentationEx.child(root, "timing", PresentationEx.PML_NS);
		if (next == null)
			next = PresentationEx.child(root, "extLst", PresentationEx.PML_NS);
		if (written != null && next != null)
			root.insertBefore(root.removeChild(written), next);
	}
}
