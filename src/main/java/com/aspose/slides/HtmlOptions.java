package com.aspose.slides;

import com.aspose.slides.chars.console.ArgumentOutOfRangeException;

/**
 * The class that contains common <b>HTML</b> save options.
 */
public class HtmlOptions extends SaveOptions {
	private int jpegQuality = 85;
	private HtmlFormatter htmlFormatter = null;
	private SlideImageFormat slideImageFormat = null;

	private final ILinkEmbedController linkEmbedController;

	/**
	 * One shared default formatter, used when none is set: a document formatter with a null title
	 * and embedded images.
	 */
	private static final HtmlFormatter DEFAULT_FORMATTER = HtmlFormatter.createDocumentFormatter(null, true);
	private static final SlideImageFormat DEFAULT_IMAGE_FORMAT = SlideImageFormat.svg(new SVGOptions());

	/**
	 * A null controller is replaced with the default instance, so getLinkEmbedController never
	 * returns null.
	 */
	public HtmlOptions(ILinkEmbedController controller) {
		if (controller == null) {
			controller = DefaultLinkEmbedController.INSTANCE;
		}
		linkEmbedController = controller;
	}

	public HtmlOptions() {
		this(null);
	}

	/**
	 * A reference to an object that implements the {@link HtmlFormatter} object.
	 * 
	 * @return A reference to an object that implements the {@link HtmlFormatter} object.
	 **/
	public HtmlFormatter getHtmlFormatter() {
		return this.htmlFormatter;
	}

	public void setHtmlFormatter(HtmlFormatter value) {
		this.htmlFormatter = value;
	}

	/**
	 * This helper property allows to use the default formatter but without writing special code to access it.
	 * */
	HtmlFormatter getEffectiveFormatter() {
		// Callers use this instead of the getter, so a formatter that was never set falls back to
		// the shared default.
		return (this.htmlFormatter != null) ? this.htmlFormatter : DEFAULT_FORMATTER;
	}

	/**
	 * A instance or an instance's constructor of the class contains default settings
	 * of an image being generated to show slide's shapes.
	 **/
	public SlideImageFormat getSlideImageFormat() {
		return slideImageFormat;
	}

	public void setSlideImageFormat(SlideImageFormat value) {
		slideImageFormat = value;
	}    

	/**
	 * This helper property allows to use the default image format but without writing special code to access it.
	 * */
	SlideImageFormat getEffectiveImageFormat() {
		return (slideImageFormat!= null) ? slideImageFormat : DEFAULT_IMAGE_FORMAT;
	}    

	ILinkEmbedController getLinkEmbedController() {
		return linkEmbedController;
	}

	/**
	 * Value of jpeg compression ratio.
	 * 
	 * @return An unsigned byte represents the jpeg quality between 0 (maximum compression - lowest quality) 
	 * and 100 (no compression - best quality).
	 **/
	public byte getJpegQuality() {
		// The stored value is always between 0 and 100, so it fits a signed byte without changing.
		return (byte) jpegQuality;
	}

	/**
	 * Set value of jpeg quality between 0 (maximum compression - lowest quality) 
	 * and 100 (no compression - best quality).
	 **/
	public void setJpegQuality(byte value) {
		// The byte is read as unsigned. For example, (byte) -56 is read as 200 and is rejected,
		// because only 0 to 100 is allowed.
		if ((value  & 0xFF) < 0 || (value  & 0xFF) > 100) {
			throw new ArgumentOutOfRangeException("value", "JpegQuality value must be between 0 and 100.");
		}
		this.jpegQuality = value  & 0xFF;
	}
}
