/*
 * Moves document-wide settings between markup, a Pdf model and a ContentWriter. readPdfSettings
 * walks the attributes of a Pdf element and stores each recognised one on the Pdf, turning keyword
 * values into integer codes and box strings into RectData. It then hands each recognised child
 * element to its builder until the closing Pdf node is reached. A CultureInfo attribute swaps the
 * current thread culture, and the finally block puts the saved culture back. applyPdfSettings
 * reads such a Pdf into a ContentWriter, renders every page layout in its chain and then finishes
 * the document.
 */
package internal;

import aspose.pdf.Color;
import aspose.pdf.DocumentAttachment;
import aspose.pdf.JavaScript;
import aspose.pdf.JavaScripts;
import aspose.pdf.Pdf;
import aspose.pdf.RectData;
import aspose.pdf.Security;
import aspose.pdf.xml.DocumentBase;

import com.aspose.common.CommonUtils;
import com.aspose.ms.System.ArrayBase;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.Globalization.NumberFormatInfo;
import com.aspose.ms.System.NumericConverter;
import com.aspose.ms.System.StringUtil;
import com.aspose.ms.System.Threading.ThreadContext;
import com.aspose.ms.System.Xml.ly;

/**
 * Holds only static members, so callers use the two methods directly and keep no state here
 * between calls.
 */
final class PdfSettingsReader
{
	/**
	 * Passed to every case-insensitive name and keyword comparison below. Matching therefore does
	 * not follow the thread culture, which a CultureInfo attribute can change partway through the
	 * attribute loop.
	 */
	private static CultureInfo invariantCulture = new CultureInfo("");

	static
	{
		new CultureInfo("en-US", false).getNumberFormat();
	}

	/**
	 * Copies the Pdf's viewer, metadata and presentation settings into the writer. Metadata and
	 * writer settings are copied only when non-null, so null values leave the writer's existing
	 * entries in place. It then renders each page layout in chain order and calls finishDocument
	 * last, after all pages exist.
	 */
	static void applyPdfSettings(final ContentWriter contentWriter, final Pdf pdf) {
		// Destination type and open type are copied whatever their value, with no null or range
		// check.
		contentWriter.setDestinationType(pdf.getDestinationType());
		contentWriter.setOpenType(pdf.getOpenType());
		// A null author keeps whatever author the writer's document info already holds; the
		// creator, producer, keywords and subject checks below follow the same rule.
		if (pdf.getAuthor() != null) {
			contentWriter.getDocumentInfo().author = pdf.getAuthor();
		}
		if (pdf.getCreator() != null) {
			contentWriter.getDocumentInfo().creator = pdf.getCreator();
		}
		if (pdf.getProducer() != null) {
			contentWriter.getDocumentInfo().producer = pdf.getProducer();
		}
		if (pdf.getKeywords() != null) {
			contentWriter.getDocumentInfo().keywords = pdf.getKeywords();
		}
		if (pdf.getSubject() != null) {
			contentWriter.getDocumentInfo().subject = pdf.getSubject();
		}
		// The transition type is copied unconditionally, but the duration below depends on its
		// value.
		contentWriter.getPresentationSettings().pageTransitionType = pdf.getPageTransitionType();
		// Only a positive duration is copied. For example, 0 or -1 leaves the writer's current
		// page duration untouched, while 5 sets it to 5.
		if (pdf.getPageDuration() > 0) {
			contentWriter.getPresentationSettings().pageDuration = pdf.getPageDuration();
		}
		// The writer's settings object is replaced by the Pdf's own reference only when the Pdf
		// has one; otherwise the writer keeps its current settings.
		if (pdf.getWriterSettings() != null) {
			contentWriter.writerSettings = pdf.getWriterSettings();
		}
		if (pdf.getAuthor() != null) {
			contentWriter.getDocumentInfo().author = pdf.getAuthor();
		}
		if (pdf.getCreator() != null) {
			contentWriter.getDocumentInfo().creator = pdf.getCreator();
		}
		if (pdf.getKeywords() != null) {
			contentWriter.getDocumentInfo().keywords = pdf.getKeywords();
		}
		if (pdf.getSubject() != null) {
			contentWriter.getDocumentInfo().subject = pdf.getSubject();
		}
		// Title is copied only here and only when non-null.
		if (pdf.getTitle() != null) {
			contentWriter.getDocumentInfo().title = pdf.getTitle();
		}
		contentWriter.setDestinationType(pdf.getDestinationType());
		contentWriter.setOpenType(pdf.getOpenType());
		contentWriter.getPresentationSettings().pageTransitionType = pdf.getPageTransitionType();
		// The layouts form a chain linked through getNext, starting at getFirstPageLayout and
		// ending when getNext returns null. A null first layout renders nothing before
		// finishDocument.
		if (pdf.getFirstPageLayout() != null) {
			for (ResourceRegistry pageLayout = pdf.getFirstPageLayout(); pageLayout != null; pageLayout = pageLayout.getNext()) {
				// Each layout is rendered against the same writer and Pdf, with false as the last
				// argument on every call.
				PageBuilder.renderPage(contentWriter, pdf, pageLayout, false);
				// The tracked reference is the writer's current page right after this layout is
				// rendered. With tracking on, three layouts add three references in chain order.
				if (contentWriter.isTrackingPages) {
					contentWriter.trackedPages.addItem(contentWriter.getCurrentPage().pageReference);
				}
			}
		}
		// Runs even when no layout was rendered, so finishDocument can be reached with an empty
		// page chain.
		contentWriter.finishDocument(pdf);
	}

	/**
	 * Reads the attributes of the current Pdf element into pdf, then reads child nodes until a Pdf
	 * closing node or the end of input. An unknown keyword, a bad compression level or a malformed
	 * box throws IllegalStateException. The finally block restores the thread culture on normal
	 * return, on the early return for an empty element and when an exception is thrown.
	 */
	static void readPdfSettings(final PdfLoadContext pdfLoadContext, final ly reader) {
		// Box attributes use a single space character as the only separator between their four
		// numbers.
		final char[] separators = new char[] { ' ' };
		final Pdf pdf = pdfLoadContext.pdf;
		// Used by the FontSize, CharSpace, WordSpace and LineSpacing conversions. Decimals then
		// parse with this fixed en-US format rather than the thread culture that a CultureInfo
		// attribute may install.
		final NumberFormatInfo numberFormat = new CultureInfo("en-US", false).getNumberFormat();
		try {
		// The loop ends when there are no more attributes; an element with no attributes skips it
		// entirely.
		for (boolean hasAttribute = reader.moveToFirstAttribute(); hasAttribute; hasAttribute = reader.moveToNextAttribute()) {
			final String name = reader.getName();
			final String value;
			// A missing, empty or whitespace-only value is skipped before any name is checked. For
			// example, FontSize="  " leaves the font size unchanged instead of failing conversion.
			if ((value = reader.getValue()) == null || StringUtil.trim(value).length() == 0) {
				continue;
			}
			// Every attribute name is matched without regard to case, so isautohyphenated selects
			// this branch too.
			if (StringUtil.compare(name, "IsAutoHyphenated", true, PdfSettingsReader.invariantCulture) == 0) {
				pdf.isAutoHyphenated(NumericConverter.toBoolean(value));
			}
			else if (StringUtil.compare(name, "HyphenationDictionaryPath", true, PdfSettingsReader.invariantCulture) == 0) {
				pdf.setHyphenationDictionaryPath(value);
			}
			else if (StringUtil.compare(name, "HyphenationZoneWidth", true, PdfSettingsReader.invariantCulture) == 0) {
				final float zoneWidth;
				// A negative parsed length is replaced with 12, while zero and positive lengths
				// pass through. For example, a value giving -5 stores 12, and one giving 0 stores
				// 0.
				if ((zoneWidth = DocumentBase.parseLength(value)) < 0.0f) {
					pdf.setHyphenationZoneWidth(12.0f);
				}
				else {
					pdf.setHyphenationZoneWidth(zoneWidth);
				}
			}
			else if (StringUtil.compare(name, "ConsecutiveHyphensLimits", true, PdfSettingsReader.invariantCulture) == 0) {
				// Negative limits are clamped to 0. For example, "-3" stores 0 and "2" stores 2.
				// The value is converted again for the non-negative case.
				if (NumericConverter.toInt32(value) < 0) {
					pdf.setConsecutiveHyphensLimits(0);
				}
				else {
					pdf.setConsecutiveHyphensLimits(NumericConverter.toInt32(value));
				}
			}
			else if (StringUtil.compare(name, "CompressionLevel", true, PdfSettingsReader.invariantCulture) == 0) {
				final int level;
				// Only 0 through 9 are accepted. For example, "10" throws with the message ending
				// in ":10".
				if ((level = NumericConverter.toInt32(value)) < 0 || level > 9) {
					throw new IllegalStateException(StringUtil.concat(new String[] { "Compress level should be 0-9:", CommonUtils.intToString(level) }));
				}
				pdf.setCompressionLevel(level);
			}
			else if (StringUtil.compare(name, "BackgroundColor", true, PdfSettingsReader.invariantCulture) == 0) {
				// A fresh Color is installed before parsing, so the value is parsed into a new
				// object rather than into the previous background colour.
				pdf.setBackgroundColor(new Color());
				ColorParser.parseInto(pdf.getBackgroundColor(), value);
			}
			else if (StringUtil.compare(name, "DefaultFontName", true, PdfSettingsReader.invariantCulture) == 0) {
				pdf.setDefaultFontName(value);
			}
			else if (StringUtil.compare(name, "CultureInfo", true, PdfSettingsReader.invariantCulture) == 0) {
				// remember the thread culture so it can be restored after reading
				pdf.previousCulture = CultureInfo.getCurrentCulture();
				// The new culture is kept on pdf.culture and made the thread's current culture,
				// which affects conversions that take no explicit format until the finally block
				// restores the saved one.
				final CultureInfo culture = new CultureInfo(value);
				pdf.culture = culture;
				ThreadContext.getCurrent().setCurrentCulture(culture);
			}
			else if (StringUtil.compare(name, "FontSize", true, PdfSettingsReader.invariantCulture) == 0) {
				// With the en-US format, "10.5" gives 10.5f. The double is narrowed to float.
				pdf.getTextInfo().setFontSize((float)NumericConverter.toDouble(value, numberFormat));
			}
			else if (StringUtil.compare(name, "TabStopPosition", true, PdfSettingsReader.invariantCulture) == 0) {
				pdf.setTabStopPosition(DocumentBase.parseLength(value));
			}
			else if (StringUtil.compare(name, "PageNumberFormat", true, PdfSettingsReader.invariantCulture) == 0) {
				// Keywords map to codes: Arab is 0, RomanUpper 1, RomanLower 2, EnglishUpper 3 and
				// EnglishLower 4. Any other text, such as "Greek", throws.
				if (StringUtil.compare(value, "Arab", true, PdfSettingsReader.invariantCulture) == 0) {
					pdf.setPageNumberFormat(0);
				}
				else if (StringUtil.compare(value, "RomanUpper", true, PdfSettingsReader.invariantCulture) == 0) {
					pdf.setPageNumberFormat(1);
				}
				else if (StringUtil.compare(value, "RomanLower", true, PdfSettingsReader.invariantCulture) == 0) {
					pdf.setPageNumberFormat(2);
				}
				else if (StringUtil.compare(value, "EnglishUpper", true, PdfSettingsReader.invariantCulture) == 0) {
					pdf.setPageNumberFormat(3);
				}
				else {
					if (StringUtil.compare(value, "EnglishLower", true, PdfSettingsReader.invariantCulture) != 0) {
						throw new IllegalStateException(StringUtil.concat(new String[] { "Invalid format of the page number : ", value }));
					}
					pdf.setPageNumberFormat(4);
				}
			}
			else if (StringUtil.compare(name, "FontName", true, PdfSettingsReader.invariantCulture) == 0) {
				pdf.getTextInfo().setFontName(value);
			}
			else if (StringUtil.compare(name, "TruetypeFontMapPath", true, PdfSettingsReader.invariantCulture) == 0) {
				pdf.setTruetypeFontMapPath(value);
			}
			else if (StringUtil.compare(name, "IsRightToLeft", true, PdfSettingsReader.invariantCulture) == 0) {
				pdf.isRightToLeft(NumericConverter.toBoolean(value));
			}
			else if (StringUtil.compare(name, "IsRtlInSegmentMode", true, PdfSettingsReader.invariantCulture) == 0) {
				pdf.isRtlInSegmentMode(NumericConverter.toBoolean(value));
			}
			else if (StringUtil.compare(name, "TruetypeFontFileName", true, PdfSettingsReader.invariantCulture) == 0) {
				pdf.getTextInfo().setTruetypeFontFileName(value);
			}
			else if (StringUtil.compare(name, "IsUnicode", true, PdfSettingsReader.invariantCulture) == 0) {
				pdf.getTextInfo().isUnicode(NumericConverter.toBoolean(value));
			}
			else if (StringUtil.compare(name, "IsWidowOrphanControlEnabled", true, PdfSettingsReader.invariantCulture) == 0) {
				pdf.isWidowOrphanControlEnabled(NumericConverter.toBoolean(value));
			}
			else if (StringUtil.compare(name, "IsFromRS", true, PdfSettingsReader.invariantCulture) == 0) {
				pdf.fromRS = NumericConverter.toBoolean(value);
			}
			else if (StringUtil.compare(name, "IsRowBrokenForFixedHeight", true, PdfSettingsReader.invariantCulture) == 0) {
				pdf.rowBrokenForFixedHeight = NumericConverter.toBoolean(value);
			}
			else if (StringUtil.compare(name, "IsLandscape", true, PdfSettingsReader.invariantCulture) == 0) {
				pdf.isLandscape(NumericConverter.toBoolean(value));
			}
			else if (StringUtil.compare(name, "IsWatermarkOnTop", true, PdfSettingsReader.invariantCulture) == 0) {
				pdf.isWatermarkOnTop(NumericConverter.toBoolean(value));
			}
			else if (StringUtil.compare(name, "IsTruetypeFontMapCached", true, PdfSettingsReader.invariantCulture) == 0) {
				pdf.isTruetypeFontMapCached(NumericConverter.toBoolean(value));
			}
			else if (StringUtil.compare(name, "TempFolder", true, PdfSettingsReader.invariantCulture) == 0) {
				pdf.setTempFolder(value);
			}
			else if (StringUtil.compare(name, "IsPageNumberRestarted", true, PdfSettingsReader.invariantCulture) == 0) {
				pdf.isPageNumberRestarted(NumericConverter.toBoolean(value));
			}
			else if (StringUtil.compare(name, "IsPageNumberForDocument", true, PdfSettingsReader.invariantCulture) == 0) {
				pdf.isPageNumberForDocument(NumericConverter.toBoolean(value));
			}
			else if (StringUtil.compare(name, "IsFontNotFoundExceptionThrown", true, PdfSettingsReader.invariantCulture) == 0) {
				pdf.isFontNotFoundExceptionThrown(NumericConverter.toBoolean(value));
			}
			else if (StringUtil.compare(name, "IsCoreFontUsed", true, PdfSettingsReader.invariantCulture) == 0) {
				pdf.isCoreFontUsed(NumericConverter.toBoolean(value));
			}
			else if (StringUtil.compare(name, "IsXmlSchemaCheckedOnBind", true, PdfSettingsReader.invariantCulture) == 0) {
				pdf.isXmlSchemaCheckedOnBind(NumericConverter.toBoolean(value));
			}
			else if (StringUtil.compare(name, "FontAfmFile", true, PdfSettingsReader.invariantCulture) == 0) {
				pdf.getTextInfo().setFontAfmFile(value);
			}
			else if (StringUtil.compare(name, "FontPfmFile", true, PdfSettingsReader.invariantCulture) == 0) {
				pdf.getTextInfo().setFontPfmFile(value);
			}
			else if (StringUtil.compare(name, "FontOutlineFile", true, PdfSettingsReader.invariantCulture) == 0) {
				pdf.getTextInfo().setFontOutlineFile(value);
			}
			else if (StringUtil.compare(name, "FontEncodingFile", true, PdfSettingsReader.invariantCulture) == 0) {
				pdf.getTextInfo().setFontEncodingFile(value);
			}
			else if (StringUtil.compare(name, "IsTrueTypeFontBold", true, PdfSettingsReader.invariantCulture) == 0) {
				pdf.getTextInfo().isTrueTypeFontBold(NumericConverter.toBoolean(value));
			}
			else if (StringUtil.compare(name, "IsTrueTypeFontItalic", true, PdfSettingsReader.invariantCulture) == 0) {
				pdf.getTextInfo().isTrueTypeFontItalic(NumericConverter.toBoolean(value));
			}
			else if (StringUtil.compare(name, "FontEncoding", true, PdfSettingsReader.invariantCulture) == 0) {
				pdf.getTextInfo().setFontEncoding(value);
			}
			else if (StringUtil.compare(name, "IsFontEmbedded", true, PdfSettingsReader.invariantCulture) == 0) {
				pdf.getTextInfo().isFontEmbedded(NumericConverter.toBoolean(value));
			}
			else if (StringUtil.compare(name, "IsImagesInXmlDeleteNeeded", true, PdfSettingsReader.invariantCulture) == 0) {
				pdf.isImagesInXmlDeleteNeeded(NumericConverter.toBoolean(value));
			}
			else if (StringUtil.compare(name, "Alignment", true, PdfSettingsReader.invariantCulture) == 0) {
				// left is 0, center is 1 and right is 2. Any other value, for example "justify",
				// throws.
				if (StringUtil.compare(value, "left", true, PdfSettingsReader.invariantCulture) == 0) {
					pdf.getTextInfo().setAlignment(0);
				}
				else if (StringUtil.compare(value, "center", true, PdfSettingsReader.invariantCulture) == 0) {
					pdf.getTextInfo().setAlignment(1);
				}
				else {
					if (StringUtil.compare(value, "right", true, PdfSettingsReader.invariantCulture) != 0) {
						throw new IllegalStateException(StringUtil.concat(new String[] { "Invalid alignment value: ", value }));
					}
					pdf.getTextInfo().setAlignment(2);
				}
			}
			else if (StringUtil.compare(name, "Conformance", true, PdfSettingsReader.invariantCulture) == 0) {
				// None is 0, PdfA1B is 1 and PdfA1A is 2. Any other text throws.
				if (StringUtil.compare(value, "None", true, PdfSettingsReader.invariantCulture) == 0) {
					pdf.setConformance(0);
				}
				else if (StringUtil.compare(value, "PdfA1B", true, PdfSettingsReader.invariantCulture) == 0) {
					pdf.setConformance(1);
				}
				else {
					if (StringUtil.compare(value, "PdfA1A", true, PdfSettingsReader.invariantCulture) != 0) {
						throw new IllegalStateException(StringUtil.concat(new String[] { "Invalid Conformance type: ", value }));
					}
					pdf.setConformance(2);
				}
			}
			else if (StringUtil.compare(name, "IsUnderline", true, PdfSettingsReader.invariantCulture) == 0) {
				pdf.getTextInfo().isUnderline(NumericConverter.toBoolean(value));
			}
			else if (StringUtil.compare(name, "IsOverline", true, PdfSettingsReader.invariantCulture) == 0) {
				pdf.getTextInfo().isOverline(NumericConverter.toBoolean(value));
			}
			else if (StringUtil.compare(name, "IsStrikeOut", true, PdfSettingsReader.invariantCulture) == 0) {
				pdf.getTextInfo().isStrikeOut(NumericConverter.toBoolean(value));
			}
			else if (StringUtil.compare(name, "CharSpace", true, PdfSettingsReader.invariantCulture) == 0) {
				pdf.getTextInfo().setCharSpace((float)NumericConverter.toDouble(value, numberFormat));
			}
			else if (StringUtil.compare(name, "WordSpace", true, PdfSettingsReader.invariantCulture) == 0) {
				pdf.getTextInfo().setWordSpace((float)NumericConverter.toDouble(value, numberFormat));
			}
			else if (StringUtil.compare(name, "LineSpacing", true, PdfSettingsReader.invariantCulture) == 0) {
				pdf.getTextInfo().setLineSpacing((float)NumericConverter.toDouble(value, numberFormat));
			}
			else if (StringUtil.compare(name, "RenderingMode", true, PdfSettingsReader.invariantCulture) == 0) {
				// FillText is 0, StrokeText 1, FillStrokeText 2 and InvisibleText 3. Any other
				// text throws.
				if (StringUtil.compare(value, "FillText", true, PdfSettingsReader.invariantCulture) == 0) {
					pdf.getTextInfo().setRenderingMode(0);
				}
				else if (StringUtil.compare(value, "StrokeText", true, PdfSettingsReader.invariantCulture) == 0) {
					pdf.getTextInfo().setRenderingMode(1);
				}
				else if (StringUtil.compare(value, "FillStrokeText", true, PdfSettingsReader.invariantCulture) == 0) {
					pdf.getTextInfo().setRenderingMode(2);
				}
				else {
					if (StringUtil.compare(value, "InvisibleText", true, PdfSettingsReader.invariantCulture) != 0) {
						throw new IllegalStateException(StringUtil.concat(new String[] { "Invalid text rendering mode: ", value }));
					}
					pdf.getTextInfo().setRenderingMode(3);
				}
			}
			else if (StringUtil.compare(name, "TextColor", true, PdfSettingsReader.invariantCulture) == 0) {
				// TextColor stores a newly parsed colour object on the text info.
				pdf.getTextInfo().setColor(ColorParser.parse(value));
			}
			else if (StringUtil.compare(name, "GraphColor", true, PdfSettingsReader.invariantCulture) == 0) {
				// Unlike TextColor, GraphColor parses into the colour object the graph info
				// already holds, changing it in place.
				ColorParser.parseInto(pdf.getGraphInfo().getColor(), value);
			}
			else if (StringUtil.compare(name, "FirstLineIndent", true, PdfSettingsReader.invariantCulture) == 0) {
				pdf.setFirstLineIndent(NumericConverter.toInt32(value));
			}
			else if (StringUtil.compare(name, "PageDuration", true, PdfSettingsReader.invariantCulture) == 0) {
				pdf.setPageDuration(NumericConverter.toInt32(value));
			}
			else if (StringUtil.compare(name, "IsSpaced", true, PdfSettingsReader.invariantCulture) == 0) {
				pdf.isSpaced(NumericConverter.toBoolean(value));
			}
			else if (StringUtil.compare(name, "LabelWidth", true, PdfSettingsReader.invariantCulture) == 0) {
				pdf.setLabelWidth(DocumentBase.parseLength(value));
			}
			else if (StringUtil.compare(name, "DestinationType", true, PdfSettingsReader.invariantCulture) == 0) {
				// retain is 0, FitPage 1, fitwidth 2, fitheight 3 and fitbox 4. FitPage is checked
				// last, and any other text throws.
				if (StringUtil.compare(value, "retain", true, PdfSettingsReader.invariantCulture) == 0) {
					pdf.setDestinationType(0);
				}
				else if (StringUtil.compare(value, "fitwidth", true, PdfSettingsReader.invariantCulture) == 0) {
					pdf.setDestinationType(2);
				}
				else if (StringUtil.compare(value, "fitheight", true, PdfSettingsReader.invariantCulture) == 0) {
					pdf.setDestinationType(3);
				}
				else if (StringUtil.compare(value, "fitbox", true, PdfSettingsReader.invariantCulture) == 0) {
					pdf.setDestinationType(4);
				}
				else {
					if (StringUtil.compare(value, "FitPage", true, PdfSettingsReader.invariantCulture) != 0) {
						throw new IllegalStateException(StringUtil.concat(new String[] { "Invalid open action type : ", value }));
					}
					pdf.setDestinationType(1);
				}
			}
			else if (StringUtil.compare(name, "OpenType", true, PdfSettingsReader.invariantCulture) == 0) {
				// none maps to 4, bookmarks 1, thumbnails 2 and fullscreen 3, so this branch never
				// produces 0. Any other text throws.
				if (StringUtil.compare(value, "none", true, PdfSettingsReader.invariantCulture) == 0) {
					pdf.setOpenType(4);
				}
				else if (StringUtil.compare(value, "bookmarks", true, PdfSettingsReader.invariantCulture) == 0) {
					pdf.setOpenType(1);
				}
				else if (StringUtil.compare(value, "thumbnails", true, PdfSettingsReader.invariantCulture) == 0) {
					pdf.setOpenType(2);
				}
				else {
					if (StringUtil.compare(value, "fullscreen", true, PdfSettingsReader.invariantCulture) != 0) {
						throw new IllegalStateException(StringUtil.concat(new String[] { "Invalid open mode : ", value }));
					}
					pdf.setOpenType(3);
				}
			}
			else if (StringUtil.compare(name, "Author", true, PdfSettingsReader.invariantCulture) == 0) {
				pdf.setAuthor(value);
			}
			else if (StringUtil.compare(name, "Title", true, PdfSettingsReader.invariantCulture) == 0) {
				pdf.setTitle(value);
			}
			else if (StringUtil.compare(name, "Creator", true, PdfSettingsReader.invariantCulture) == 0) {
				pdf.setCreator(value);
			}
			else if (StringUtil.compare(name, "Producer", true, PdfSettingsReader.invariantCulture) == 0) {
				pdf.setProducer(value);
			}
			else if (StringUtil.compare(name, "Keywords", true, PdfSettingsReader.invariantCulture) == 0) {
				pdf.setKeywords(value);
			}
			else if (StringUtil.compare(name, "Subject", true, PdfSettingsReader.invariantCulture) == 0) {
				pdf.setSubject(value);
			}
			else if (StringUtil.compare(name, "PageTransitionType", true, PdfSettingsReader.invariantCulture) == 0) {
				// none through replace map to 0 through 7 in the order tested. Any other text
				// throws.
				if (StringUtil.compare(value, "none", true, PdfSettingsReader.invariantCulture) == 0) {
					pdf.setPageTransitionType(0);
				}
				else if (StringUtil.compare(value, "split", true, PdfSettingsReader.invariantCulture) == 0) {
					pdf.setPageTransitionType(1);
				}
				else if (StringUtil.compare(value, "blinds", true, PdfSettingsReader.invariantCulture) == 0) {
					pdf.setPageTransitionType(2);
				}
				else if (StringUtil.compare(value, "box", true, PdfSettingsReader.invariantCulture) == 0) {
					pdf.setPageTransitionType(3);
				}
				else if (StringUtil.compare(value, "wipe", true, PdfSettingsReader.invariantCulture) == 0) {
					pdf.setPageTransitionType(4);
				}
				else if (StringUtil.compare(value, "dissolve", true, PdfSettingsReader.invariantCulture) == 0) {
					pdf.setPageTransitionType(5);
				}
				else if (StringUtil.compare(value, "glitter", true, PdfSettingsReader.invariantCulture) == 0) {
					pdf.setPageTransitionType(6);
				}
				else {
					if (StringUtil.compare(value, "replace", true, PdfSettingsReader.invariantCulture) != 0) {
						throw new IllegalStateException(StringUtil.concat(new String[] { "Invalid page transition type : ", value }));
					}
					pdf.setPageTransitionType(7);
				}
			}
			else if (StringUtil.compare(name, "CropBox", true, PdfSettingsReader.invariantCulture) == 0) {
				final String[] cropValues;
				// The value must split into exactly four tokens. For example, "0 0 612 792" gives
				// lower-left (0, 0) and upper-right (612, 792), while "0 0 612" throws.
				if (ArrayBase.box((Object) (cropValues = StringUtil.split(value, separators))).getLength() != 4) {
					throw new IllegalStateException("Bad CropBox values.");
				}
				// A new RectData replaces any crop box set before, and each token is parsed with
				// parseLength.
				pdf.getPageSetup().setCropBox(new RectData());
				pdf.getPageSetup().getCropBox().setLowerLeftX(DocumentBase.parseLength(cropValues[0]));
				pdf.getPageSetup().getCropBox().setLowerLeftY(DocumentBase.parseLength(cropValues[1]));
				pdf.getPageSetup().getCropBox().setUperRightX(DocumentBase.parseLength(cropValues[2]));
				pdf.getPageSetup().getCropBox().setUperRightY(DocumentBase.parseLength(cropValues[3]));
			}
			else if (StringUtil.compare(name, "BleedBox", true, PdfSettingsReader.invariantCulture) == 0) {
				final String[] bleedValues;
				// Same four-token rule as CropBox: the four numbers are lower-left x, lower-left
				// y, upper-right x and upper-right y, in that order.
				if (ArrayBase.box((Object) (bleedValues = StringUtil.split(value, separators))).getLength() != 4) {
					throw new IllegalStateException("Bad BleedBox values.");
				}
				pdf.getPageSetup().setBleedBox(new RectData());
				pdf.getPageSetup().getBleedBox().setLowerLeftX(DocumentBase.parseLength(bleedValues[0]));
				pdf.getPageSetup().getBleedBox().setLowerLeftY(DocumentBase.parseLength(bleedValues[1]));
				pdf.getPageSetup().getBleedBox().setUperRightX(DocumentBase.parseLength(bleedValues[2]));
				pdf.getPageSetup().getBleedBox().setUperRightY(DocumentBase.parseLength(bleedValues[3]));
			}
			else if (StringUtil.compare(name, "TrimBox", true, PdfSettingsReader.invariantCulture) == 0) {
				final String[] trimValues;
				// Same four-token rule and order as CropBox, stored as a new trim box.
				if (ArrayBase.box((Object) (trimValues = StringUtil.split(value, separators))).getLength() != 4) {
					throw new IllegalStateException("Bad TrimBox values.");
				}
				pdf.getPageSetup().setTrimBox(new RectData());
				pdf.getPageSetup().getTrimBox().setLowerLeftX(DocumentBase.parseLength(trimValues[0]));
				pdf.getPageSetup().getTrimBox().setLowerLeftY(DocumentBase.parseLength(trimValues[1]));
				pdf.getPageSetup().getTrimBox().setUperRightX(DocumentBase.parseLength(trimValues[2]));
				pdf.getPageSetup().getTrimBox().setUperRightY(DocumentBase.parseLength(trimValues[3]));
			}
			else if (StringUtil.compare(name, "ArtBox", true, PdfSettingsReader.invariantCulture) == 0) {
				final String[] artValues;
				// Same four-token rule and order as CropBox, stored as a new art box.
				if (ArrayBase.box((Object) (artValues = StringUtil.split(value, separators))).getLength() != 4) {
					throw new IllegalStateException("Bad ArtBox values.");
				}
				pdf.getPageSetup().setArtBox(new RectData());
				pdf.getPageSetup().getArtBox().setLowerLeftX(DocumentBase.parseLength(artValues[0]));
				pdf.getPageSetup().getArtBox().setLowerLeftY(DocumentBase.parseLength(artValues[1]));
				pdf.getPageSetup().getArtBox().setUperRightX(DocumentBase.parseLength(artValues[2]));
				pdf.getPageSetup().getArtBox().setUperRightY(DocumentBase.parseLength(artValues[3]));
			}
			else if (StringUtil.compare(name, "Is128BitsEncrypted", true, PdfSettingsReader.invariantCulture) == 0) {
				// A Security object is created on the first security-related attribute and reused
				// by later ones. Attributes in any order therefore build up on a single object.
				if (pdf.getSecurity() == null) {
					pdf.setSecurity(new Security());
				}
				pdf.getSecurity().setIs128BitsEncrypted(NumericConverter.toBoolean(value));
			}
			else if (StringUtil.compare(name, "UserPassword", true, PdfSettingsReader.invariantCulture) == 0) {
				// Password text is stored as read, untrimmed, since only the emptiness check
				// trims.
				if (pdf.getSecurity() == null) {
					pdf.setSecurity(new Security());
				}
				pdf.getSecurity().setUserPassword(value);
			}
			else if (StringUtil.compare(name, "MasterPassword", true, PdfSettingsReader.invariantCulture) == 0) {
				if (pdf.getSecurity() == null) {
					pdf.setSecurity(new Security());
				}
				pdf.getSecurity().setMasterPassword(value);
			}
			else if (StringUtil.compare(name, "IsDefaultAllAllowed", true, PdfSettingsReader.invariantCulture) == 0) {
				if (pdf.getSecurity() == null) {
					pdf.setSecurity(new Security());
				}
				pdf.getSecurity().isDefaultAllAllowed(NumericConverter.toBoolean(value));
			}
			else if (StringUtil.compare(name, "IsPrintingAllowed", true, PdfSettingsReader.invariantCulture) == 0) {
				if (pdf.getSecurity() == null) {
					pdf.setSecurity(new Security());
				}
				pdf.getSecurity().isPrintingAllowed(NumericConverter.toBoolean(value));
			}
			else if (StringUtil.compare(name, "IsContentsModifyingAllowed", true, PdfSettingsReader.invariantCulture) == 0) {
				if (pdf.getSecurity() == null) {
					pdf.setSecurity(new Security());
				}
				pdf.getSecurity().isContentsModifyingAllowed(NumericConverter.toBoolean(value));
			}
			else if (StringUtil.compare(name, "IsCopyingAllowed", true, PdfSettingsReader.invariantCulture) == 0) {
				if (pdf.getSecurity() == null) {
					pdf.setSecurity(new Security());
				}
				pdf.getSecurity().isCopyingAllowed(NumericConverter.toBoolean(value));
			}
			else if (StringUtil.compare(name, "IsAnnotationsModifyingAllowed", true, PdfSettingsReader.invariantCulture) == 0) {
				if (pdf.getSecurity() == null) {
					pdf.setSecurity(new Security());
				}
				pdf.getSecurity().isAnnotationsModifyingAllowed(NumericConverter.toBoolean(value));
			}
			else if (StringUtil.compare(name, "IsFormFillingAllowed", true, PdfSettingsReader.invariantCulture) == 0) {
				if (pdf.getSecurity() == null) {
					pdf.setSecurity(new Security());
				}
				pdf.getSecurity().isFormFillingAllowed(NumericConverter.toBoolean(value));
			}
			else if (StringUtil.compare(name, "IsScreenReadersAllowed", true, PdfSettingsReader.invariantCulture) == 0) {
				if (pdf.getSecurity() == null) {
					pdf.setSecurity(new Security());
				}
				pdf.getSecurity().isScreenReadersAllowed(NumericConverter.toBoolean(value));
			}
			else if (StringUtil.compare(name, "IsDocumentAssemblyingAllowed", true, PdfSettingsReader.invariantCulture) == 0) {
				if (pdf.getSecurity() == null) {
					pdf.setSecurity(new Security());
				}
				pdf.getSecurity().isDocumentAssemblyingAllowed(NumericConverter.toBoolean(value));
			}
			else if (StringUtil.compare(name, "IsDegradedPrintingAllowed", true, PdfSettingsReader.invariantCulture) == 0) {
				if (pdf.getSecurity() == null) {
					pdf.setSecurity(new Security());
				}
				pdf.getSecurity().isDegradedPrintingAllowed(NumericConverter.toBoolean(value));
			}
			else if (StringUtil.compare(name, "IsBookmarked", true, PdfSettingsReader.invariantCulture) == 0) {
				pdf.isBookmarked(NumericConverter.toBoolean(value));
			}
			else {
				// Any attribute name not matched above, other than BookMarkLevel, is skipped.
				// Unknown attributes never throw, unlike unknown child elements.
				if (StringUtil.compare(name, "BookMarkLevel", true, PdfSettingsReader.invariantCulture) != 0) {
					continue;
				}
				pdf.setBookmarkLevel(NumericConverter.toInt32(value));
			}
		}
		// An empty element has no children to read. The finally block still restores the culture
		// on this return.
		if (reader.isEmptyElement()) {
			return;
		}
		// Child nodes are read in document order until the reader is exhausted or a Pdf node with
		// type code 15 appears.
		while (reader.read()) {
			// Nodes with type code 8 are skipped without further checks.
			if (reader.getNodeType() == 8) {
				continue;
			}
			if (reader.getNodeType() == 15 && StringUtil.compare(reader.getName(), "Pdf", true, PdfSettingsReader.invariantCulture) == 0) {
				break;
			}
			// Each recognised element with type code 1 is handed to its reader together with pdf
			// and the shared reader, which continues from wherever that reader leaves it.
			if (reader.getNodeType() == 1 && StringUtil.compare(reader.getName(), "Section", true, PdfSettingsReader.invariantCulture) == 0) {
				SectionBuilder.readSection(pdf, reader);
			}
			else if (reader.getNodeType() == 1 && StringUtil.compare(reader.getName(), "ListSection", true, PdfSettingsReader.invariantCulture) == 0) {
				SectionXmlReader.readSection(pdf, reader);
			}
			else if (reader.getNodeType() == 1 && StringUtil.compare(reader.getName(), "Watermark", true, PdfSettingsReader.invariantCulture) == 0) {
				// Watermarks go through the floating-box reader with three null arguments and the
				// code 7.
				FloatingBoxBuilder.readFloatingBox(pdf, null, null, null, reader, 7);
			}
			else if (reader.getNodeType() == 1 && StringUtil.compare(reader.getName(), "DocumentAttachment", true, PdfSettingsReader.invariantCulture) == 0) {
				// Each attachment element appends a separate entry, so repeated elements
				// accumulate.
				final DocumentAttachment documentAttachment = AttachmentXmlLoader.readDocumentAttachment(pdf, reader);
				pdf.getDocumentAttachments().add(documentAttachment);
			}
			else if (reader.getNodeType() == 1 && StringUtil.compare(reader.getName(), "JavaScript", true, PdfSettingsReader.invariantCulture) == 0) {
				final JavaScript script = JavaScriptReader.readJavaScript(pdf, reader);
				// The script collection is created lazily on the first JavaScript element and
				// shared by later ones.
				if (pdf.getJavaScripts() == null) {
					pdf.setJavaScripts(new JavaScripts());
				}
				pdf.getJavaScripts().add(script);
			}
			else if (reader.getNodeType() == 1 && StringUtil.compare(reader.getName(), "XmpMetadata", true, PdfSettingsReader.invariantCulture) == 0) {
				pdf.setXmpMetadata(XmpMetadataReader.readXmpMetadata(pdf, reader));
			}
			else if (reader.getNodeType() == 1 && StringUtil.compare(reader.getName(), "Bookmarks", true, PdfSettingsReader.invariantCulture) == 0) {
				// A fresh BookmarkReader is used for each Bookmarks element, with null as its
				// second argument.
				new BookmarkReader().readBookmarks(pdf, null, reader);
			}
			else if (reader.getNodeType() == 1 && StringUtil.compare(reader.getName(), "Index", true, PdfSettingsReader.invariantCulture) == 0) {
				IndexReader.readIndex(pdf, reader);
			}
			else if (pdf.isXmlSchemaCheckedOnBind() && reader.getNodeType() == 1 && StringUtil.compare(reader.getName(), "Section", true, PdfSettingsReader.invariantCulture) != 0 && StringUtil.compare(reader.getName(), "ListSection", true, PdfSettingsReader.invariantCulture) != 0 && StringUtil.compare(reader.getName(), "Watermark", true, PdfSettingsReader.invariantCulture) != 0 && StringUtil.compare(reader.getName(), "XmpMetadata", true, PdfSettingsReader.invariantCulture) != 0 && StringUtil.compare(reader.getName(), "JavaScript", true, PdfSettingsReader.invariantCulture) != 0 && StringUtil.compare(reader.getName(), "Bookmarks", true, PdfSettingsReader.invariantCulture) != 0 && StringUtil.compare(reader.getName(), "Annotation", true, PdfSettingsReader.invariantCulture) != 0 && StringUtil.compare(reader.getName(), "Attachment", true, PdfSettingsReader.invariantCulture) != 0) {
				// Reached only when schema checking is on and the element matched no branch above.
				// Annotation and Attachment are exempt and pass silently. With checking off, any
				// unknown element is ignored. Because attributes are read first, an
				// IsXmlSchemaCheckedOnBind attribute on this element already applies here.
				throw new IllegalStateException(StringUtil.concat(new String[] { "Unknown sub element in Pdf element. The element name is ", reader.getName(), "." }));
			}
		}
		}
		finally {
		// restore the thread culture replaced by a CultureInfo attribute
		if (pdf.previousCulture != null) {
			// The culture saved by the CultureInfo branch is put back only when previousCulture is
			// non-null.
			ThreadContext.getCurrent().setCurrentCulture(pdf.previousCulture);
		}
		}
	}
}
