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
			notesSlide = new NotesSlideEx(this, notesUri, presentation.editPart(notesUri));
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
		return part != null && part.model instanceof LayoutSlideEx ? (LayoutSlideEx) part.model : null;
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

	/**
	 * The page scene of the slide (in points) that the page writers and the renderer draw; the
	 * arguments are the save options' (the scene keeps metafiles as they are).
	 */
	com.aspose.slides.callout.Element[] do__29(boolean saveMetafilesAsPng, SaveOptions options)
	{
		return SlideSceneBuilder.build(this);
	}

	/**
	 * The slide drawn at 96 dpi times the scales: a full-size slide of 10 by 7.5 inches at scale 1
	 * is 960 by 720 pixels.
	 */
	public java.awt.image.BufferedImage getThumbnail(float scaleX, float scaleY)
	{
		return SlideSceneBuilder.render(do__29(false, null), getParentPresentation().getSlideSizeInPoints(), scaleX, scaleY);
	}

	/**
	 * The slide drawn to fill an image of the size in pixels.
	 */
	public java.awt.image.BufferedImage getThumbnail(java.awt.Dimension imageSize)
	{
		com.aspose.ms.System.Drawing.SizeF size = getParentPresentation().getSlideSizeInPoints();
		return getThumbnail(imageSize.width / (size.getWidth() * 96f / 72f), imageSize.height / (size.getHeight() * 96f / 72f));
	}

	/**
	 * Writes the slide as an image file in the format: SVG (its pictures in numbered files beside
	 * it), or a bitmap of the format's image format at its scale.
	 */
	public void saveAsImage(String path, SlideImageFormat format)
	{
		SlideSceneBuilder.save(do__29(false, null), getParentPresentation().getSlideSizeInPoints(), path, format);
	}
}
