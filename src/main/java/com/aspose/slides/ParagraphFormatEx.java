package com.aspose.slides;

/**
 * The formatting of a paragraph, as the chart code uses it: the flag that the paragraph takes the
 * default formatting, and the default format of its portions.
 */
public class ParagraphFormatEx implements StyleContext
{
	/** Set by a chart title on its first paragraph when written. */
	boolean useDefault;

	private final PortionFormatEx defaultPortionFormat = new PortionFormatEx();
	/** The paragraph this format is of (set by the paragraph), or null. */
	ParagraphEx paragraph;

	public ParagraphFormatEx()
	{
		defaultPortionFormat.setParent(this);
	}

	/**
	 * The format its portions take where they set none of their own.
	 */
	public PortionFormatEx getDefaultPortionFormat()
	{
		return defaultPortionFormat;
	}

	/**
	 * The slide of the shape (or chart) whose text the paragraph is in, or null.
	 */
	public BaseSlideEx getSlide()
	{
		Object owner = paragraph == null || paragraph.getTextFrame() == null ? null : paragraph.getTextFrame().parent;
		if (owner instanceof ShapeEx)
			return ((ShapeEx) owner).getSlide();
		return owner instanceof BaseSlideEx ? (BaseSlideEx) owner : null;
	}

	public PresentationEx getPresentation()
	{
		BaseSlideEx slide = getSlide();
		return slide == null ? null : slide.getPresentation();
	}

	/**
	 * A portion format of this paragraph changed. The paragraph keeps its formatting in its XML,
	 * which the default portion format is not written into, so there is nothing to update.
	 */
	void notifyChanged(PortionFormatEx format)
	{
	}
}
