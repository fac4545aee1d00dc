package com.aspose.slides;

import com.aspose.ms.System.StringExtensions;

/**
 * The controller of the built-in formatters: it fills their templates. In the document start {0}
 * is the title; in the slide start {0} is the slide's title div, {1} the slide's id ("slide1" for
 * the first) and {2} the id of the slide shown after it ("slideEnd" after the last); in the
 * document end {0} is the first slide's id. Shapes get no markup.
 */
final class DefaultFormattingController implements IHtmlFormattingController
{
	private final String title;
	private final boolean embedImages;
	private final String documentStart;
	private final String documentEnd;
	private final String slideStart;
	private final String slideTitle;

	DefaultFormattingController(String title, boolean embedImages, String documentStart, String documentEnd,
			String slideStart, String slideTitle)
	{
		this.title = title;
		this.embedImages = embedImages;
		this.documentStart = documentStart;
		this.documentEnd = documentEnd;
		this.slideStart = slideStart;
		this.slideTitle = slideTitle;
	}

	public void writeDocumentStart(HtmlGenerator generator, PresentationEx presentation)
	{
		String[] parts = split(documentStart);
		generator.addHtml(parts[0]);
		if (title != null)
		{
			generator.addHtml("<title>");
			generator.addText(title);
			generator.addHtml("</title>");
		}
		generator.addHtml(parts[1]);
	}

	public void writeDocumentEnd(HtmlGenerator generator, PresentationEx presentation)
	{
		generator.addHtml(StringExtensions.format(documentEnd, slideId(0)));
	}

	public void writeSlideStart(HtmlGenerator generator, SlideEx slide)
	{
		int next = generator.getNextSlideIndex();
		String[] parts = split(slideStart, slideId(generator.getSlideIndex()), next < 0 ? "slideEnd" : slideId(next));
		String[] titleParts = split(slideTitle);
		generator.addHtml(parts[0]);
		generator.addHtml(titleParts[0]);
		generator.addText(slide.getName().length() > 0 ? slide.getName() : "Slide " + (generator.getSlideIndex() + 1));
		generator.addHtml(titleParts[1]);
		generator.addHtml(parts[1]);
	}

	public void writeSlideEnd(HtmlGenerator generator, SlideEx slide)
	{
		generator.addHtml("</div>");
	}

	public void writeShapeStart(HtmlGenerator generator, ShapeEx shape)
	{
	}

	public void writeShapeEnd(HtmlGenerator generator, ShapeEx shape)
	{
	}

	private static String slideId(int index)
	{
		return "slide" + (index + 1);
	}

	/**
	 * The template filled with the arguments from {1} on, split where its {0} stands (text written
	 * there is escaped on its own).
	 */
	private static String[] split(String template, Object... arguments)
	{
		Object[] all = new Object[arguments.length + 1];
		all[0] = "{0}";
		System.arraycopy(arguments, 0, all, 1, arguments.length);
		String filled = StringExtensions.format(template, all);
		int at = filled.indexOf("{0}");
		return new String[] { filled.substring(0, at), filled.substring(at + 3) };
	}
}
