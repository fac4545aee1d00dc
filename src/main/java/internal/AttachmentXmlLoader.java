/*
 * Turns XML attribute sets, read through r, into attachment and annotation objects, lays them out
 * on pages, and writes them out as PDF annotations. Reading always attaches the new object to a
 * segment, section or cell first, then maps each recognised attribute string onto a setter.
 * layoutAttachment uses a PositionCursor to choose between placing the attachment on the last
 * page, moving it to a new column or page by calling itself again, or only moving the cursor.
 * drawAttachment then emits a file attachment or a text annotation through ContentWriter, using
 * the geometry set during layout. The static culture field is shared by every attribute-name
 * comparison.
 */
package internal;

import aspose.pdf.Annotation;
import aspose.pdf.Attachment;
import aspose.pdf.Cell;
import aspose.pdf.CircleNote;
import aspose.pdf.Color;
import aspose.pdf.DocumentAttachment;
import aspose.pdf.GraphInfo;
import aspose.pdf.LineAnnot;
import aspose.pdf.MarginInfo;
import aspose.pdf.Paragraphs;
import aspose.pdf.Pdf;
import aspose.pdf.RectangleArea;
import aspose.pdf.Row;
import aspose.pdf.Section;
import aspose.pdf.Segment;
import aspose.pdf.SquareNote;
import aspose.pdf.Table;
import aspose.pdf.TextMarkupNote;
import aspose.pdf.xml.DocumentBase;

import com.aspose.ms.System.Convert;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Xml.ly;
import com.aspose.ms.System.h_2;

/**
 * Holds only static helpers plus the shared culture field.
 */
final class AttachmentXmlLoader
{
	/**
	 * Places the attachment in at most one container: a non-null segment wins; otherwise
	 * orientation 0 picks the section and 2 the cell. Any other orientation with a null segment
	 * leaves it unattached. The caller must supply a non-null section for orientation 0, or a
	 * non-null cell for orientation 2.
	 */
	private static void addToParagraphs(Attachment attachment, Section section, Cell cell, int orientation, Segment segment)
	{
		if (segment != null)
		{
			segment.setInlineParagraph(attachment);
		}
		else if (orientation == 0)
		{
			// The paragraph list may not exist yet, so it is created on first use.
			if (section.getParagraphs() == null)
				section.setParagraphs(new Paragraphs());
			section.getParagraphs().a(attachment);
		}
		else if (orientation == 2)
		{
			if (cell.getParagraphs() == null)
				cell.setParagraphs(new Paragraphs());
			cell.getParagraphs().a(attachment);
		}
	}
	
	/**
	 * Dispatches on the AnnotationType attribute after StringExtensions.toLower. Each typed annotation is attached
	 * before its attributes are applied. An unknown or absent type returns a bare Attachment that
	 * is never attached.
	 */
	static Attachment createAnnotation(Section section, Cell cell, int orientation, ly r, Segment segment)
	{
		// The type is lowercased before an exact match, so "Circle" and "CIRCLE" both select this
		// branch, but a value with surrounding spaces matches no branch.
		if ("circle".equals(StringExtensions.toLower(r.a("AnnotationType"))))
		{
			CircleNote ca = new CircleNote();
			// The border GraphInfo is set on the note before any attributes are read; LineWidth
			// and ColorName below are written through bs.
			GraphInfo bs = new GraphInfo();
			ca.setBorderStyle(bs);
			addToParagraphs(ca, section, cell, orientation, segment);

			if (r.c("NoteContent"))
				ca.setNoteContent(r.a("NoteContent"));
			if (r.c("NoteHeading"))
				ca.setNoteHeading(r.a("NoteHeading"));
			if (r.c("IsNoteOpen"))
				ca.isNoteOpen(Convert.toBoolean(r.a("IsNoteOpen")));
			if (r.c("LineWidth"))
				bs.setLineWidth(Convert.toInt32(r.a("LineWidth")));
			if (r.c("ColorName"))
				bs.setColor(new Color(r.a("ColorName")));
			if (r.c("FontSize"))
				ca.getTextInfo().setFontSize(Convert.toInt32(r.a("FontSize")));
			if (r.c("FontColorName"))
				ca.getTextInfo().setColor(new Color(r.a("FontColorName")));
			if (r.c("FillColorName"))
				ca.setFillColor(new Color(r.a("FillColorName")));
			if (r.c("Radius"))
			{
				// The same Radius value is converted twice, once for e and once for f.
				ca.e(Convert.toInt32(r.a("Radius")));
				ca.f(Convert.toInt32(r.a("Radius")));
			}
			if (r.c("Left"))
			{
				// Left or Top on its own switches positioning to type 1, the value readAttachment
				// uses for PageRelative. Giving both just sets it twice.
				ca.setPositioningType(1);
				ca.setLeft(Convert.toInt32(r.a("Left")));
			}
			if (r.c("Top"))
			{
				ca.setPositioningType(1);
				ca.setTop(Convert.toInt32(r.a("Top")));
			}
			return ca;
		}

		if ("freetext".equals(StringExtensions.toLower(r.a("AnnotationType"))))
		{
			Annotation a = new Annotation();
			// Type 6 is one of the annotation types that drawAttachment emits as a text
			// annotation.
			a.setAnnotationType(6);
			addToParagraphs(a, section, cell, orientation, segment);
			// White is applied before the attributes are read, so a BackgroundColorName attribute
			// replaces it.
			a.getTextInfo().setBackgroundColor(new Color("White"));
			if (r.c("NoteContent"))
				a.setNoteContent(r.a("NoteContent"));
			if (r.c("FontSize"))
				a.getTextInfo().setFontSize(Convert.toInt32(r.a("FontSize")));
			if (r.c("ColorName"))
				a.getTextInfo().setColor(new Color(r.a("ColorName")));
			if (r.c("BackgroundColorName"))
				a.getTextInfo().setBackgroundColor(new Color(r.a("BackgroundColorName")));
			if (r.c("Left"))
			{
				a.setPositioningType(1);
				a.setLeft(Convert.toInt32(r.a("Left")));
			}
			if (r.c("Top"))
			{
				a.setPositioningType(1);
				a.setTop(Convert.toInt32(r.a("Top")));
			}
			if (r.c("Width"))
				a.e(Convert.toInt32(r.a("Width")));
			if (r.c("Height"))
				a.f(Convert.toInt32(r.a("Height")));
			return a;
		}

		if ("line".equals(StringExtensions.toLower(r.a("AnnotationType"))))
		{
			LineAnnot la = new LineAnnot();
			GraphInfo bs = new GraphInfo();
			la.setLineStyle(bs);
			addToParagraphs(la, section, cell, orientation, segment);

			if (r.c("NoteContent"))
				la.setNoteContent(r.a("NoteContent"));
			if (r.c("NoteHeading"))
				la.setNoteHeading(r.a("NoteHeading"));
			if (r.c("IsNoteOpen"))
				la.isNoteOpen(Convert.toBoolean(r.a("IsNoteOpen")));

			// Each endpoint coordinate is optional and set independently; a missing one keeps the
			// LineAnnot default.
			if (r.c("PosLeftX"))
				la.setPosLeftX(Convert.toInt32(r.a("PosLeftX")));
			if (r.c("PosLeftY"))
				la.setPosLeftY(Convert.toInt32(r.a("PosLeftY")));
			if (r.c("PosRightX"))
				la.setPosRightX(Convert.toInt32(r.a("PosRightX")));
			if (r.c("PosRightY"))
				la.setPosRightY(Convert.toInt32(r.a("PosRightY")));

			if (r.c("LineWidth"))
				bs.setLineWidth(Convert.toInt32(r.a("LineWidth")));
			if (r.c("ColorName"))
				bs.setColor(new Color(r.a("ColorName")));
			if (r.c("LineStartStyle"))
			{
				// Matching is case-insensitive: square 0, circle 1, diamond 2, openarrow 3,
				// closedarrow 4, none 5, butt 6, reversedopenarrow 7, reversedclosedarrow 8, slash
				// 9. For example, "ClosedArrow" becomes "closedarrow" and maps to 4. Any other
				// text leaves the style unchanged.
				String lineStartStyle = r.a("LineStartStyle");
				if ("square".equals(StringExtensions.toLower(lineStartStyle)))
					la.setLineStartStyle(0);
				if ("circle".equals(StringExtensions.toLower(lineStartStyle)))
					la.setLineStartStyle(1);
				if ("diamond".equals(StringExtensions.toLower(lineStartStyle)))
					la.setLineStartStyle(2);
				if ("openarrow".equals(StringExtensions.toLower(lineStartStyle)))
					la.setLineStartStyle(3);
				if ("closedarrow".equals(StringExtensions.toLower(lineStartStyle)))
					la.setLineStartStyle(4);
				if ("none".equals(StringExtensions.toLower(lineStartStyle)))
					la.setLineStartStyle(5);
				if ("butt".equals(StringExtensions.toLower(lineStartStyle)))
					la.setLineStartStyle(6);
				if ("reversedopenarrow".equals(StringExtensions.toLower(lineStartStyle)))
					la.setLineStartStyle(7);
				if ("reversedclosedarrow".equals(StringExtensions.toLower(lineStartStyle)))
					la.setLineStartStyle(8);
				if ("slash".equals(StringExtensions.toLower(lineStartStyle)))
					la.setLineStartStyle(9);
			}
			if (r.c("LineEndStyle"))
			{
				// Uses the same name-to-number table as LineStartStyle.
				String lineEndStyle = r.a("LineEndStyle");
				if ("square".equals(StringExtensions.toLower(lineEndStyle)))
					la.setLineEndStyle(0);
				if ("circle".equals(StringExtensions.toLower(lineEndStyle)))
					la.setLineEndStyle(1);
				if ("diamond".equals(StringExtensions.toLower(lineEndStyle)))
					la.setLineEndStyle(2);
				if ("openarrow".equals(StringExtensions.toLower(lineEndStyle)))
					la.setLineEndStyle(3);
				if ("closedarrow".equals(StringExtensions.toLower(lineEndStyle)))
					la.setLineEndStyle(4);
				if ("none".equals(StringExtensions.toLower(lineEndStyle)))
					la.setLineEndStyle(5);
				if ("butt".equals(StringExtensions.toLower(lineEndStyle)))
					la.setLineEndStyle(6);
				if ("reversedopenarrow".equals(StringExtensions.toLower(lineEndStyle)))
					la.setLineEndStyle(7);
				if ("reversedclosedarrow".equals(StringExtensions.toLower(lineEndStyle)))
					la.setLineEndStyle(8);
				if ("slash".equals(StringExtensions.toLower(lineEndStyle)))
					la.setLineEndStyle(9);
			}
			if (r.c("ShowCaption"))
				la.setShowCaption(Convert.toBoolean(r.a("ShowCaption")));
			if (r.c("IsCaptionTop"))
				la.isCaptionTop(Convert.toBoolean(r.a("IsCaptionTop")));
			if (r.c("IsCaptionInLine"))
				la.isCaptionInLine(Convert.toBoolean(r.a("IsCaptionInLine")));
			if (r.c("CaptionOffsetX"))
				la.setCaptionOffsetX(Convert.toInt32(r.a("CaptionOffsetX")));
			if (r.c("CaptionOffsetY"))
				la.setCaptionOffsetY(Convert.toInt32(r.a("CaptionOffsetY")));
			if (r.c("FontSize"))
				la.getTextInfo().setFontSize(Convert.toInt32(r.a("FontSize")));
			// Line and square notes take their text colour from TextColorName, because ColorName
			// is already used for the line or border. The circle branch uses FontColorName and
			// freetext uses ColorName.
			if (r.c("TextColorName"))
				la.getTextInfo().setColor(new Color(r.a("TextColorName")));
			return la;
		}

		if ("square".equals(StringExtensions.toLower(r.a("AnnotationType"))))
		{
			SquareNote sa = new SquareNote();
			GraphInfo bs = new GraphInfo();
			sa.setBorderStyle(bs);
			addToParagraphs(sa, section, cell, orientation, segment);

			if (r.c("NoteContent"))
				sa.setNoteContent(r.a("NoteContent"));
			if (r.c("NoteHeading"))
				sa.setNoteHeading(r.a("NoteHeading"));
			if (r.c("IsNoteOpen"))
				sa.isNoteOpen(Convert.toBoolean(r.a("IsNoteOpen")));
			if (r.c("LineWidth"))
				bs.setLineWidth(Convert.toInt32(r.a("LineWidth")));
			if (r.c("ColorName"))
				bs.setColor(new Color(r.a("ColorName")));
			if (r.c("FontSize"))
				sa.getTextInfo().setFontSize(Convert.toInt32(r.a("FontSize")));
			if (r.c("TextColorName"))
				sa.getTextInfo().setColor(new Color(r.a("TextColorName")));
			if (r.c("FillColorName"))
				sa.setFillColor(new Color(r.a("FillColorName")));
			if (r.c("Left"))
			{
				sa.setPositioningType(1);
				sa.setLeft(Convert.toInt32(r.a("Left")));
			}
			if (r.c("Top"))
			{
				sa.setPositioningType(1);
				sa.setTop(Convert.toInt32(r.a("Top")));
			}
			if (r.c("Width"))
				sa.e(Convert.toInt32(r.a("Width")));
			if (r.c("Height"))
				sa.f(Convert.toInt32(r.a("Height")));
			return sa;
		}

		if ("textmarkup".equals(StringExtensions.toLower(r.a("AnnotationType"))))
		{
			TextMarkupNote txa = new TextMarkupNote();
			addToParagraphs(txa, section, cell, orientation, segment);

			if (r.c("NoteContent"))
				txa.setNoteContent(r.a("NoteContent"));
			if (r.c("NoteHeading"))
				txa.setNoteHeading(r.a("NoteHeading"));
			if (r.c("IsNoteOpen"))
				txa.isNoteOpen(Convert.toBoolean(r.a("IsNoteOpen")));
			if (r.c("MarkupArea"))
			{
				String tmp = r.a("MarkupArea");
				// Comma, space and semicolon all separate values. A rectangle is set only when
				// h_2.a(parts).e() equals 4. The parts are converted in order as x, y, width and
				// height for the Rectangle constructor, so "10;20;30;40" gives x 10, y 20, width
				// 30, height 40.
				String[] parts = StringExtensions.split(tmp, ',', ' ', ';');
				if (h_2.a((Object) parts).e() == 4)
				{
					txa.a(new Rectangle(Convert.toInt32(parts[0]), Convert.toInt32(parts[1]), Convert.toInt32(parts[2]), Convert.toInt32(parts[3])));
				}
			}
			if (r.c("MarkupStyle"))
			{
				String markupStyle = r.a("MarkupStyle");
				// Case-insensitive mapping: highlight 0, underline 1, squiggly 2, strikeout 3. Any
				// other value leaves the markup style unchanged.
				if ("highlight".equals(StringExtensions.toLower(markupStyle)))
					txa.setMarkupStyle(0);
				if ("underline".equals(StringExtensions.toLower(markupStyle)))
					txa.setMarkupStyle(1);
				if ("squiggly".equals(StringExtensions.toLower(markupStyle)))
					txa.setMarkupStyle(2);
				if ("strikeout".equals(StringExtensions.toLower(markupStyle)))
					txa.setMarkupStyle(3);
			}
			if (r.c("FillColorName"))
				txa.setFillColor(new Color(r.a("FillColorName")));
			return txa;
		}

		return new Attachment();
	}
	
	/**
	 * Passed as the culture argument to every case-insensitive name and value comparison in
	 * readAttachment and readDocumentAttachment.
	 */
	private final static CultureInfo culture = new CultureInfo("");
	static
	{
		// Nothing built in this block is stored, and culture above is not changed by it.
		new CultureInfo("en-US", false).getNumberFormat();
	}
	
	/**
	 * The attachment is attached before any attribute is read, so it stays in the paragraphs even
	 * if reading later returns null or throws. Attributes whose value is null or empty after StringExtensions.trim
	 * are skipped, and unknown names are ignored.
	 */
	static Attachment readAttachment(Section section, Cell cell, int orientation, ly r, Segment segment)
	{
		Attachment attachment = new Attachment();
		addToParagraphs(attachment, section, cell, orientation, segment);
		// Each pass handles one name/value pair. A repeated name simply calls its setter again, so
		// the last occurrence wins.
		for (boolean moreToRead = r.h(); moreToRead; moreToRead = r.i())
		{
			String name = r.u();
			String value = r.C();
			// Whitespace-only values are skipped as well. FontSize=" " therefore keeps the default
			// instead of reaching Convert.toInt32.
			if (value == null || StringExtensions.trim(value).length() == 0)
				continue;
			// The third argument true makes the comparison ignore case, so "marginleft" and
			// "MARGINLEFT" both match here.
			if (StringExtensions.compare(name, "MarginLeft", true, culture) == 0)
				attachment.getMargin().setLeft(DocumentBase.a(value));
			else if (StringExtensions.compare(name, "MarginRight", true, culture) == 0)
				attachment.getMargin().setRight(DocumentBase.a(value));
			else if (StringExtensions.compare(name, "MarginBottom", true, culture) == 0)
				attachment.getMargin().setBottom(DocumentBase.a(value));
			else if (StringExtensions.compare(name, "MarginTop", true, culture) == 0)
				attachment.getMargin().setTop(DocumentBase.a(value));
			else if (StringExtensions.compare(name, "IsDisabled", true, culture) == 0)
				attachment.isDisabled(Convert.toBoolean(value));
			else if (StringExtensions.compare(name, "Left", true, culture) == 0)
				attachment.setLeft(DocumentBase.a(value));
			else if (StringExtensions.compare(name, "Top", true, culture) == 0)
				attachment.setTop(DocumentBase.a(value));
			else if (StringExtensions.compare(name, "NoteWindowLeft", true, culture) == 0)
			{
				// Whichever of the four NoteWindow attributes comes first creates the
				// RectangleArea. Later ones update that same area, so giving only NoteWindowLeft
				// leaves the other three fields at their RectangleArea defaults.
				if (attachment.getNoteWindowPosition() == null)
					attachment.setNoteWindowPosition(new RectangleArea());
				attachment.getNoteWindowPosition().setLeft(DocumentBase.a(value));
			}
			else if (StringExtensions.compare(name, "NoteWindowTop", true, culture) == 0)
			{
				if (attachment.getNoteWindowPosition() == null)
					attachment.setNoteWindowPosition(new RectangleArea());
				attachment.getNoteWindowPosition().setTop(DocumentBase.a(value));
			}
			else if (StringExtensions.compare(name, "NoteWindowWidth", true, culture) == 0)
			{
				if (attachment.getNoteWindowPosition() == null)
					attachment.setNoteWindowPosition(new RectangleArea());
				attachment.getNoteWindowPosition().setWidth(DocumentBase.a(value));
			}
			else if (StringExtensions.compare(name, "NoteWindowHeight", true, culture) == 0)
			{
				if (attachment.getNoteWindowPosition() == null)
					attachment.setNoteWindowPosition(new RectangleArea());
				attachment.getNoteWindowPosition().setHeight(DocumentBase.a(value));
			}
			else if (StringExtensions.compare(name, "PositioningType", true, culture) == 0)
			{
				// PageRelative maps to 1, ColumnRelative to 2, ParagraphRelative to 3 and Auto to
				// 0. Unlike AttachmentType, FileIconType and NoteIconType, an unrecognised value
				// here throws and names the offending value.
				if (StringExtensions.compare(value, "PageRelative", true, culture) == 0)
					attachment.setPositioningType(1);
				else if (StringExtensions.compare(value, "ColumnRelative", true, culture) == 0)
					attachment.setPositioningType(2);
				else if (StringExtensions.compare(value, "ParagraphRelative", true, culture) == 0)
					attachment.setPositioningType(3);
				else if (StringExtensions.compare(value, "Auto", true, culture) == 0)
					attachment.setPositioningType(0);
				else
					throw new IllegalStateException(StringExtensions.concat(new String[] {"Invalid PositioningType: ", value}));
			}
			else if (StringExtensions.compare(name, "NoteWindowPositioningType", true, culture) == 0)
			{
				// Auto maps to 0, Absolute to 1 and NoteRelative to 2. drawAttachment treats 1 as
				// page coordinates measured from the top and 2 as offsets from the annotation.
				if (StringExtensions.compare(value, "Auto", true, culture) == 0)
					attachment.setNoteWindowPositioningType(0);
				else if (StringExtensions.compare(value, "Absolute", true, culture) == 0)
					attachment.setNoteWindowPositioningType(1);
				else if (StringExtensions.compare(value, "NoteRelative", true, culture) == 0)
					attachment.setNoteWindowPositioningType(2);
				else
					throw new IllegalStateException(StringExtensions.concat(new String[] {"Invalid NoteWindowPositioningType: ", value}));
			}
			else if (StringExtensions.compare(name, "ReferenceParagraphID", true, culture) == 0)
				attachment.setReferenceParagraphID(value);
			else if (StringExtensions.compare(name, "IsFirstParagraph", true, culture) == 0)
				attachment.isFirstParagraph(Convert.toBoolean(value));
			else if (StringExtensions.compare(name, "IsFirstParagraphInColumn", true, culture) == 0)
				attachment.isFirstParagraphInColumn(Convert.toBoolean(value));
			else if (StringExtensions.compare(name, "IsKeptTogether", true, culture) == 0)
				attachment.isKeptTogether(Convert.toBoolean(value));
			else if (StringExtensions.compare(name, "IsKeptWithNext", true, culture) == 0)
				attachment.isKeptWithNext(Convert.toBoolean(value));
			else if (StringExtensions.compare(name, "IsOnOddPage", true, culture) == 0)
				attachment.isOnOddPage(Convert.toBoolean(value));
			else if (StringExtensions.compare(name, "ID", true, culture) == 0)
				attachment.setID(value);
			else if (StringExtensions.compare(name, "AttachmentType", true, culture) == 0)
			{
				// Only file (0) and note (1) are recognised; drawAttachment branches on exactly
				// these two values. Any other text keeps the current type.
				if (StringExtensions.compare(value, "file", true, culture) == 0)
					attachment.setAttachmentType(0);
				else if (StringExtensions.compare(value, "note", true, culture) == 0)
					attachment.setAttachmentType(1);
			}
			else if (StringExtensions.compare(name, "AttachedFileName", true, culture) == 0)
				attachment.setAttachedFileName(value);
			else if (StringExtensions.compare(name, "AttachedFileType", true, culture) == 0)
				attachment.setAttachedFileType(value);
			else if (StringExtensions.compare(name, "FileIconType", true, culture) == 0)
			{
				if (StringExtensions.compare(value, "graph", true, culture) == 0)
					attachment.setFileIconType(0);
				else if (StringExtensions.compare(value, "paperclip", true, culture) == 0)
					attachment.setFileIconType(1);
				else if (StringExtensions.compare(value, "pushpin", true, culture) == 0)
					attachment.setFileIconType(2);
				else if (StringExtensions.compare(value, "tag", true, culture) == 0)
					attachment.setFileIconType(3);
			}
			else if (StringExtensions.compare(name, "NoteContent", true, culture) == 0)
				attachment.setNoteContent(value);
			else if (StringExtensions.compare(name, "NoteHeading", true, culture) == 0)
				attachment.setNoteHeading(value);
			else if (StringExtensions.compare(name, "NoteIconType", true, culture) == 0)
			{
				// The numbers do not follow the order of the checks: paragraph maps to 2 and note
				// to 3.
				if (StringExtensions.compare(value, "comment", true, culture) == 0)
					attachment.setNoteIconType(0);
				else if (StringExtensions.compare(value, "insert", true, culture) == 0)
					attachment.setNoteIconType(1);
				else if (StringExtensions.compare(value, "note", true, culture) == 0)
					attachment.setNoteIconType(3);
				else if (StringExtensions.compare(value, "paragraph", true, culture) == 0)
					attachment.setNoteIconType(2);
				else if (StringExtensions.compare(value, "newparagraph", true, culture) == 0)
					attachment.setNoteIconType(4);
				else if (StringExtensions.compare(value, "key", true, culture) == 0)
					attachment.setNoteIconType(5);
				else if (StringExtensions.compare(value, "help", true, culture) == 0)
					attachment.setNoteIconType(6);
			}
			else if (StringExtensions.compare(name, "IsNoteOpen", true, culture) == 0)
				attachment.isNoteOpen(Convert.toBoolean(value));
			else if (StringExtensions.compare(name, "IconColor", true, culture) == 0)
			{
				// A fresh Color is stored first and then filled in place by ColorParser through
				// getIconColor. drawAttachment later rejects any colour whose colour space type is
				// not 2.
				attachment.setIconColor(new Color());
				ColorParser.parse(attachment.getIconColor(), value);
			}
			else if (StringExtensions.compare(name, "ColorName", true, culture) == 0)
				attachment.getTextInfo().setColor(new Color(value));
			else if (StringExtensions.compare(name, "BackgroundColorName", true, culture) == 0)
				attachment.getTextInfo().setBackgroundColor(new Color(value));
			else if (StringExtensions.compare(name, "FontSize", true, culture) == 0)
				attachment.getTextInfo().setFontSize(Convert.toInt32(value));
		}

		if (r.s())
			return null;
		r.d();

		if (r.s())
			return null;

		// skip the element's content up to its end node
		while (r.j())
		{
			// Case 8 only leaves the switch, so the loop keeps reading. Case 15 returns, and any
			// other value also keeps reading until r.j() is false.
			switch (r.x())
			{
				case 8:
					break;
				case 15:
					return attachment;
			}
		}

		return attachment;
	}

	/**
	 * Unlike readAttachment, the result is not added to any paragraph list. Only the two file
	 * attributes are recognised. Any other name throws only when pdf.isXmlSchemaCheckedOnBind() is
	 * true, and an unknown name with an empty value is skipped before that check.
	 */
	static DocumentAttachment readDocumentAttachment(Pdf pdf, ly r)
	{
		DocumentAttachment attachment = new DocumentAttachment();
		for (boolean moreToRead = r.h(); moreToRead; moreToRead = r.i())
		{
			String name = r.u();
			String value = r.C();
			if (value == null || StringExtensions.trim(value).length() == 0)
				continue;
			if (StringExtensions.compare(name, "DocumentAttachmentFileName", true, culture) == 0)
				attachment.setDocumentAttachmentFile(value);
			else if (StringExtensions.compare(name, "DocumentAttachmentFileType", true, culture) == 0)
				attachment.setDocumentAttachmentContentType(value);
			else if (pdf.isXmlSchemaCheckedOnBind())
				throw new IllegalStateException(StringExtensions.concat(new String[] {"Unknown attribute in DocumentAttribute element. The attribute name is ", name, "."}));
		}

		if (r.s())
			return null;
		r.d();

		if (r.s())
			return null;

		// skip the element's content up to its end node
		while (r.j())
		{
			switch (r.x())
			{
				case 8:
					break;
				case 15:
					return attachment;
			}
		}

		return attachment;
	}

	static void layoutAttachment(Pdf pdf, Section section, Table table, Row row, Cell cell, Attachment attachment, PositionCursor parentCursor, int orientation, boolean paragraphRelative)
	{
		// Preparation runs only while A is false. The recursive call below sets A to true first,
		// so margins are not collapsed twice and the file type is not derived again.
		if (!attachment.A)
		{
			Attachment a = attachment;
			// A disabled attachment returns before positioning, so parentCursor is left untouched.
			if (attachment.isDisabled())
				return;

			// derive the file type from the file name's extension
			if (a.getAttachedFileType() == null && a.getAttachedFileName() != null)
			{
				String fileName = a.getAttachedFileName();
				// For "report.xlsx" the last dot is at index 6 and the length is 11. Since 6 < 10,
				// a substring from 7 with length 4 gives "xlsx". For "report." the check 6 < 6
				// fails and no type is set.
				int lastDotIndex = StringExtensions.lastIndexOf(fileName, ".");
				if (lastDotIndex < fileName.length() - 1)
				{
					a.setAttachedFileType(StringExtensions.substring(fileName, lastDotIndex + 1, fileName.length() - lastDotIndex - 1));
				}
			}

			TextFlowHelper.collapseMargins(section, null, cell, attachment, orientation);
		}

		// initialPos is taken from parentCursor before positionParagraph receives both. The
		// branches below restore parentCursor from initialPos or offset it.
		PositionCursor initialPos = DocumentBase.a(parentCursor);
		TextFlowHelper.positionParagraph(pdf, section, null, table, cell, attachment, parentCursor, initialPos, orientation, paragraphRelative);
		// When z is true and orientation is 0, the attachment is placed on a page. When z is true
		// and orientation is anything else, nothing more happens. When z is false, only the cursor
		// is moved.
		if (attachment.z)
		{
			if (orientation == 0)
			{
				// pageBreakType carries orientation, which is 0 here, into the recursive call.
				// isFirstParagraphInColumn starts from paragraphRelative.
				boolean isFirstParagraphInColumn = paragraphRelative;
				int pageBreakType = orientation;
				PositionCursor initialOffset = initialPos;
				PositionCursor currentPosition = parentCursor;
				Attachment attachmentToLayout = attachment;

				// A page is created when pdf.k() is null, so getLastPage below has a page to
				// return.
				if (pdf.k() == null)
					PageBuilder.createPage(pdf, section, parentCursor);

				ResourceRegistry currentPage = PageBuilder.getLastPage(pdf);
				boolean needsNewPage = false;

				// an even page number means the attachment must move to the next (odd) page
				if (attachmentToLayout.isOnOddPage() && currentPage.getPageNumber() / 2 == currentPage.getPageNumber() / 2.0f)
					needsNewPage = true;

				// The last page's number and pageInfo are handed to the attachment through b and c
				// before any placement decision.
				attachmentToLayout.b(currentPage.getPageNumber());
				attachmentToLayout.c(currentPage.pageInfo);

				if (currentPage.getParagraphs() == null)
					currentPage.setParagraphs(new Paragraphs());

				// The flow check applies only to Auto positioning (0) or a forced page break.
				// Other positioning types go straight onto the current page, and the cursor is
				// restored to initialPos.
				if (needsNewPage || attachmentToLayout.getPositioningType() == 0)
				{
					// Example: with r() 500, t() 40 and a bottom limit of 72, 500 + 40 − 72 = 468
					// ≥ 40, so it fits and Y drops by 40. With r() 60, 60 + 40 − 72 = 28 < 40, so
					// a break is attempted.
					float spaceRemaining = attachmentToLayout.r() + attachmentToLayout.t() - currentPosition.getBottomLimit();
					if (!needsNewPage && spaceRemaining >= attachmentToLayout.t())
					{
						currentPosition.setY(initialOffset.getY() - attachmentToLayout.t());
						currentPosition.setX(initialOffset.getX());
					}
					else
					{
						isFirstParagraphInColumn = (isFirstParagraphInColumn
								|| attachmentToLayout.isFirstParagraph()
								|| attachmentToLayout.isFirstParagraphInColumn() ? true : false);

						// After the inversion, a break happens only when none of
						// paragraphRelative, isFirstParagraph or isFirstParagraphInColumn held.
						// The recursive call sets one of the latter two first, so it cannot break
						// again and instead lands on the current page.
						isFirstParagraphInColumn = isFirstParagraphInColumn ? false : true;
						if (isFirstParagraphInColumn || needsNewPage)
						{
							if (needsNewPage)
								attachmentToLayout.isFirstParagraph(true);
							else
								attachmentToLayout.isFirstParagraphInColumn(true);

							// A true skips the preparation block on re-entry, and z true keeps the
							// page-placement path.
							attachmentToLayout.A = true;
							attachmentToLayout.z = true;

							// These two calls read C.b, so they must run before C.b is zeroed and
							// the top margin is set to that zero.
							attachmentToLayout.f(attachmentToLayout.t() - attachmentToLayout.C.b);
							attachmentToLayout.d(attachmentToLayout.r() + attachmentToLayout.C.b);

							MarginInfo info = attachmentToLayout.getMargin();
							attachmentToLayout.C.b = 0.0f;
							info.setTop(attachmentToLayout.C.b);

							// lay out again at the top of the next column or page
							Attachment atch = attachmentToLayout;
							// Recursion passes no table, row or cell and paragraphRelative false.
							// The return keeps this pass from also adding the attachment to the
							// current page.
							layoutAttachment(pdf, section, null, null, null, atch, currentPosition, pageBreakType, false);
							return;
						}
					}
					// Reached when the attachment fits, or when it could not be moved because it
					// is already first.
					currentPage.getParagraphs().add(attachmentToLayout);
					return;
				}

				currentPage.getParagraphs().add(attachmentToLayout);

				currentPosition.setX(initialOffset.getX());
				currentPosition.setY(initialOffset.getY());
			}
		}
		else
		{
			// Auto positioning moves the cursor down by t() from initialPos. Every other type
			// restores Y, and X is restored in both cases.
			if (attachment.getPositioningType() == 0)
				parentCursor.setY(initialPos.getY() - attachment.t());
			else
				parentCursor.setY(initialPos.getY());

			parentCursor.setX(initialPos.getX());
		}
	}

	/**
	 * Emits one annotation per call into cw. The branch depends on the attachment type: 0 gives a
	 * file attachment, 1 gives a note, and anything else is handled only for Annotation instances.
	 */
	static void drawAttachment(ContentWriter cw, Attachment attachment)
	{
		if (attachment.getIconColor() != null)
		{
			Color c = attachment.getIconColor();
			if (c.getColorSpaceType() != 2)
				throw new IllegalStateException("You can use only RGB color to set icon color");
			
			// Each component is masked to 0–255 and scaled to 0–1, so 255, 128 and 0 become 1.0,
			// about 0.502 and 0.0.
			cw.setIconColor(new float[] {
				((float)(c.a().k() & 0xFF)) / 255.0f,
				((float)(c.a().l() & 0xFF)) / 255.0f,
				((float)(c.a().m() & 0xFF)) / 255.0f });
		}

		// The rectangle is left, bottom, right, top. For example, p() 100, r() 500, s() 20 and t()
		// 30 give [100, 500, 120, 530].
		float[] annotationArea = new float[] {
			attachment.p(),
			attachment.r(),
			attachment.p() + attachment.s(),
			attachment.r() + attachment.t() };

		if (attachment.getAttachmentType() == 0)
		{
			// File attachments are refused when cw.pdfConformance is 1 or 2. The name and type
			// checks below are waived whenever attachment.a() is non-null.
			if (cw.pdfConformance == 1 || cw.pdfConformance == 2)
				throw new IllegalStateException("PdfConformance.PdfA does not support the use of AttachmentType.File .");
			if (attachment.getAttachedFileName() == null && attachment.a() == null)
				throw new IllegalStateException(StringExtensions.concat(new String[] {"No attach file name.", attachment.getID() != null ? StringExtensions.concat(new String[] {" The Id is:", attachment.getID()}) : ""}));
			if (attachment.getAttachedFileType() == null && attachment.a() == null)
				throw new IllegalStateException("No attach file type.");

			// The string array is ordered file name, heading, content, file type, then the icon
			// type as a decimal string.
			cw.addFileAttachment(annotationArea,
				new String[] {
					attachment.getAttachedFileName(),
					attachment.getNoteHeading(),
					attachment.getNoteContent(),
					attachment.getAttachedFileType(),
					String.valueOf(attachment.getFileIconType())
				},
				attachment.a());
		}
		else if (attachment.getAttachmentType() == 1)
		{
			float[] popupArea = null;
			// For notes, the popup uses the note window rectangle as given, with no flip against
			// the page height.
			if (attachment.getNoteWindowPosition() != null)
				popupArea = new float[] {
					attachment.getNoteWindowPosition().getLeft(),
					attachment.getNoteWindowPosition().getTop(),
					attachment.getNoteWindowPosition().getLeft() + attachment.getNoteWindowPosition().getWidth(),
					attachment.getNoteWindowPosition().getTop() + attachment.getNoteWindowPosition().getHeight() };
			cw.addTextAnnotation(
				annotationArea,
				popupArea,
				attachment.getNoteContent(),
				attachment.getNoteHeading(),
				String.valueOf(attachment.getNoteIconType()),
				attachment.isNoteOpen(),
				attachment);
		}
		else
		{
			// A plain Attachment whose type is neither 0 nor 1 falls through here and draws
			// nothing.
			if (attachment instanceof Annotation)
			{
				float[] popupArea = null;
				if (((Annotation)attachment).getAnnotationType() == 0
					|| ((Annotation)attachment).getAnnotationType() == 6
					|| ((Annotation)attachment).getAnnotationType() == 2
					|| ((Annotation)attachment).getAnnotationType() == 3
					|| ((Annotation)attachment).getAnnotationType() == 4
					|| ((Annotation)attachment).getAnnotationType() == 5
					|| ((Annotation)attachment).getAnnotationType() == 6)
				{
					if (attachment.getNoteWindowPositioningType() != 0 && attachment.getNoteWindowPosition() != null)
					{
						if (attachment.getNoteWindowPositioningType() == 1)
						{
							// The note window top is measured from the top of the page. With page
							// height d 842, top 100 and height 50, the popup spans y 692 to 742.
							popupArea = new float[] {
								attachment.getNoteWindowPosition().getLeft(),
								cw.getPageRect().d - attachment.getNoteWindowPosition().getTop() - attachment.getNoteWindowPosition().getHeight(),
								attachment.getNoteWindowPosition().getLeft() + attachment.getNoteWindowPosition().getWidth(),
								cw.getPageRect().d - attachment.getNoteWindowPosition().getTop() };
						}
						else if (attachment.getNoteWindowPositioningType() == 2)
						{
							// Offsets are taken from the annotation's left edge and top edge. With
							// p() 100, r() 500, t() 30, left 10, top 5, width 200 and height 50,
							// the popup is [110, 475, 310, 525].
							popupArea = new float[] {
								attachment.getNoteWindowPosition().getLeft() + attachment.p(),
								attachment.r() + attachment.t() - attachment.getNoteWindowPosition().getTop() - attachment.getNoteWindowPosition().getHeight(),
								attachment.getNoteWindowPosition().getLeft() + attachment.p() + attachment.getNoteWindowPosition().getWidth(),
								attachment.r() + attachment.t() - attachment.getNoteWindowPosition().getTop() };
						}
					}
					// Only types 2 through 6 are emitted, with the popup computed above, which may
					// still be null.
					if (((Annotation)attachment).getAnnotationType() == 2
						|| ((Annotation)attachment).getAnnotationType() == 3
						|| ((Annotation)attachment).getAnnotationType() == 4
						|| ((Annotation)attachment).getAnnotationType() == 5
						|| ((Annotation)attachment).getAnnotationType() == 6)
					{
						cw.addTextAnnotation(
							annotationArea,
							popupArea,
							attachment.getNoteContent(),
							attachment.getNoteHeading(),
							String.valueOf(attachment.getNoteIconType()),
							attachment.isNoteOpen(),
							attachment);
					}
				}
				else
				{
					// Any annotation type outside the listed group is emitted as a text annotation
					// with no popup area.
					cw.addTextAnnotation(
						annotationArea,
						null,
						attachment.getNoteContent(),
						attachment.getNoteHeading(),
						String.valueOf(attachment.getNoteIconType()),
						attachment.isNoteOpen(),
						attachment);
				}
			}
		}
	}
}
