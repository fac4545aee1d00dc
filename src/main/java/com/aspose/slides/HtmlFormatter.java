package com.aspose.slides;

import com.aspose.ms.System.ArgumentNullException;

/**
 * Provides methods and properties for controlling the HTML formatting of a presentation that is converted to HTML.
 */
public final class HtmlFormatter {
	/**
	 * Every write method below forwards to this controller, so the formatter holds no output state
	 * of its own.
	 */
	private IHtmlFormattingController controller;

	/**
	 * Instances come only from the factories. The built-in ones always pass a new controller and
	 * the custom one rejects null, so the controller is never null.
	 */
	private HtmlFormatter(IHtmlFormattingController controller) {
		this.controller = controller;
	}

	/**
	 * Creates a document formatter.
	 * 
	 * @param title
	 *            The document title.
	 * @param embedImages
	 *            If set to {@code true} the images are embedded.
	 * @return The newly created formatter
	 **/
	public static HtmlFormatter createDocumentFormatter(String title, boolean embedImages) {
		// In the templates, {0} is filled by the controller and {1} in the slide template names
		// the slide. Slide divs use class and name "slide". The charset is the one the HTML is
		// saved in (UTF-8).
		return new HtmlFormatter(new DefaultFormattingController(title, embedImages,
				"<!DOCTYPE html>\n<html>\n<head>\n<meta charset=\"utf-8\">\n<meta http-equiv=\"X-UA-Compatible\" content=\"IE=9\">{0}\n</head>\n<body>",
				"</body>\n</html>", "\n<div class=\"slide\" name=\"slide\" id=\"{1}\">{0}", "<div class=\"slideTitle\">{0}</div>"));
	}

	/**
	 * Creates a slide show formatter.
	 * 
	 * @param title
	 *            The slide show title.
	 * @param embedImages
	 *            If set to {@code true} the images are embedded.
	 * 
	 * @return The newly created formatter
	 **/
	public static HtmlFormatter createSlideShowFormatter(String title, boolean embedImages) {
		// Every slide div and the end div carry name="slide" so that showSlide can find them with
		// getElementsByName. The script's literal braces are written doubled, unlike the {n}
		// placeholders, and must stay that way when edited.
		return new HtmlFormatter(new DefaultFormattingController(title, embedImages,
				"<!DOCTYPE html>\n<html>\n<head>\n<meta charset=\"utf-8\">\n<meta http-equiv=\"X-UA-Compatible\" content=\"IE=9\">{0}\n<script type=\"text/javascript\">\nfunction showSlide(slideId)\n{{\nvar items = document.getElementsByName(\"slide\");\nfor(i = 0; i < items.length; i++)\nitems[i].style.display = items[i].id == slideId? \"block\" : \"none\";\n}}\n</script>\n</head>\n<body onload=\"showSlide('slide1')\">",
				"<div class=\"endShow\" name=\"slide\" id=\"slideEnd\" onclick=\"showSlide('{0}')\">\n<svg class=\"endShowImage\" xmlns=\"http://www.w3.org/2000/svg\" xmlns:xlink=\"http://www.w3.org/1999/xlink\" viewBox=\"0 0 720 540\"><defs></defs><g text-rendering=\"geometricPrecision\" xml:space=\"preserve\" transform=\"scale(0.125,0.125)\">\n<g transform=\"matrix(-0.2, 0, 0, 0.2, 1360, 1080)\">\n<path stroke=\"#000000\" stroke-width=\"40\" fill=\"#808080\" d=\"M3394,1741 C3138,1381,2638,1298,2279,1554 C1919,1810,1836,2310,2092,2669 C2348,3029,2848,3112,3207,2856 C3258,2820,3304,2777,3346,2730 L3768,3099 C3275,3665,2416,3724,1849,3230 C1283,2737,1224,1878,1718,1311 C2211,745,3070,686,3637,1180 C3717,1250,3789,1329,3850,1416 L3850,1416 L4127,1218 L3982,2083 L3117,1938 z \" />\n</g>\n</g>\n</svg>\n</div>\n</body>\n</html>",
				"\n<div class=\"slide\" name=\"slide\" id=\"{1}\" onclick=\"showSlide('{2}')\">{0}", "<div class=\"slideTitle\">{0}</div>"));
	}

	/**
	 * Creates a custom formatter.
	 * 
	 * @param formattingController
	 *            A reference to an object that implements the
	 *            {@link IHtmlFormattingController} interface.
	 * @return The newly created formatter
	 **/
	public static HtmlFormatter createCustomFormatter(IHtmlFormattingController formattingController) {
		// A custom formatter must have a controller, because every write method calls it without a
		// check.
		if (formattingController == null) {
			throw new ArgumentNullException("formattingController");
		}
		return new HtmlFormatter(formattingController);
	}

	IHtmlFormattingController getController() {
		return controller;
	}

	void writeDocumentStart(HtmlGenerator htmlDoc, PresentationEx pres) {
		this.controller.writeDocumentStart(htmlDoc, pres);
	}

	void writeSlideStart(HtmlGenerator htmlDoc, SlideEx slide) {
		this.controller.writeSlideStart(htmlDoc, slide);
	}

	void writeSlideEnd(HtmlGenerator htmlDoc, SlideEx slide) {
		this.controller.writeSlideEnd(htmlDoc, slide);
	}

	void writeDocumentEnd(HtmlGenerator htmlDoc, PresentationEx pres) {
		this.controller.writeDocumentEnd(htmlDoc, pres);
	}
}
