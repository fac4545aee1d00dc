package internal;

import aspose.pdf.Attachment;
import aspose.pdf.Cell;
import aspose.pdf.FormField;
import aspose.pdf.Graph;
import aspose.pdf.HeaderFooter;
import aspose.pdf.Image;
import aspose.pdf.MarginInfo;
import aspose.pdf.Paragraph;
import aspose.pdf.Pdf;
import aspose.pdf.RadioButton;
import aspose.pdf.Row;
import aspose.pdf.Section;
import aspose.pdf.Segment;
import aspose.pdf.Segments;
import aspose.pdf.Table;
import aspose.pdf.Text;
import aspose.pdf.TextInfo;

import com.aspose.ms.System.Drawing.Brushes;
import com.aspose.ms.System.ArrayBase;
import com.aspose.ms.System.DateTime;
import com.aspose.ms.System.StringUtil;
import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.PaintSource;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.ms.System.Globalization.CultureProvider;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.lang.TagValueCast;

import java.util.Iterator;

/** 
 * Text measuring and line-breaking helpers for text segments: truncating
 * values to a width, finding break positions, hyphenating and measuring
 * inline paragraphs.
 */
public final class TextMeasurer
{
	private static float tolerance = 0.01f;
	private static float fontScale = 0.7f;

	/**
	 * Truncates the first word of the value so that it fits into the width.
	 * @param cw Content writer used to measure the text
	 * @param value The value of the field
	 * @param width The available width
	 * @param style The font style to be used
	 * @param fontSize The size of the font to be used
	 * @param isExactWidth If true, an empty string is returned
	 * @return Modified string value
	 */
	static String fitLeadingWord(ContentWriter cw, String value, float width, int style, float fontSize, boolean isExactWidth)
	{
		if (isExactWidth || width < 0 || value == null || value.length() == 0)
		{
			return "";
		}

		char[] validning = new char[]{};
		String origValue = value;
		String leadingSpace = "";
		String trimmedValue = StringUtil.trimStart(value);
		if (value.length() > trimmedValue.length())
		{
			leadingSpace = StringUtil.substring(value, 0, value.length() - trimmedValue.length());
		}

		String[] tokens = StringUtil.split(trimmedValue, validning);
		float tokenWidth = 0;

		if (ArrayBase.wrap((Object)tokens).getLength() == 1 && tokens[0].length() == 0)
		{
			tokenWidth = TextDecorator.getTextWidth(cw, leadingSpace, style, fontSize);
			return tokenWidth < width ? leadingSpace : "";
		}

		String truncValue = origValue;
		String firstToken = tokens[0];
		firstToken = StringUtil.concat(new String[]{leadingSpace, firstToken});
		tokenWidth = TextDecorator.getTextWidth(cw, firstToken, style, fontSize);

		if (tokenWidth > width)
		{
			String fitted = breakToken(cw, firstToken, width, style, fontSize, true);
			if (fitted == null || fitted.length() == 0)
			{
				truncValue = "";
			}
			else
			{
				int ip = StringUtil.indexOf(truncValue, firstToken);
				String truncValueBeg = StringUtil.substring(truncValue, 0, ip);
				String truncValueEnd = truncValue.length() > (ip + firstToken.length()) ? 
					StringUtil.substring(truncValue, ip + firstToken.length(), truncValue.length() - ip - firstToken.length()) : ("");
				truncValue = StringUtil.concat(new String[]{truncValueBeg, fitted, truncValueEnd});
			}
		}
		return truncValue;
	}

	/**
	 * Truncates every word of the value that does not fit into the width.
	 * @param cw Content writer used to measure the text
	 * @param value The value of the field
	 * @param width The available width
	 * @param style The font style to be used
	 * @param fontSize The size of the font to be used
	 * @param isExactWidth If true, an empty string is returned
	 * @return Modified string value
	 */
	static String fitTextLines(ContentWriter cw, String value, float width, int style, float fontSize, boolean isExactWidth)
	{
		if (isExactWidth || width < 0 || value == null || value.length() == 0)
		{
			return "";
		}

		char[] delim = new char[]{};
		String origValue = value;
		String leadingSpace = "";
		String trimmedValue = StringUtil.trimStart(value);
		if (value.length() > trimmedValue.length())
		{
			leadingSpace = StringUtil.substring(value, 0, value.length() - trimmedValue.length());
		}

		String[] tokens = StringUtil.split(trimmedValue, delim);
		int tokenCount = ArrayBase.wrap((Object)tokens).getLength();
		if (tokenCount == 1 && tokens[0].length() == 0)
		{
			float tokenWidth = TextDecorator.getTextWidth(cw, leadingSpace, style, fontSize);
			if (tokenWidth < width)
			{
				return leadingSpace;
			}
			return "";
		}

		String truncValue = origValue;
		for (int i = 0; i < tokenCount; i++)
		{
			String token = tokens[i];

			if (i == 0)
			{
				token = StringUtil.concat(new String[]{leadingSpace, token});
			}

			float tokenWidth = TextDecorator.getTextWidth(cw, token, style, fontSize);
			if (tokenWidth > width)
			{
				String fitted = breakToken(cw, token, width, style, fontSize, false);
				if (fitted == null || fitted.length() == 0)
				{
					return "";
				}

				int ip = StringUtil.indexOf(truncValue, token);
				String truncValueBeg = StringUtil.substring(truncValue, 0, ip);
				String truncValueEnd = truncValue.length() > (ip + token.length()) ? 
					StringUtil.substring(truncValue, ip + token.length(), truncValue.length() - ip - token.length()) : ("");
				truncValue = StringUtil.concat(new String[]{truncValueBeg, fitted, truncValueEnd});
			}
		}
		return truncValue;
	}

	/**
	 * Breaks a word into parts that fit into the width, preferring the
	 * positions after hyphens.
	 * @param cw Content writer used to measure the text
	 * @param value The word to break
	 * @param width The available width
	 * @param style The font style to be used
	 * @param fontSize The size of the font to be used
	 * @param isExactWidth If true, stops after the first break and appends the remaining characters
	 * @return Modified string value
	 */
	private static String breakToken(ContentWriter cw, String value, float width, int style, float fontSize, boolean isExactWidth)
	{
		float tokenWidth = 0;
		String truncValue = "";
		boolean bFound = true;

		if (StringUtil.indexOf(value, "-") >= 0)
		{
			String[] tokens = StringUtil.split(value, new char[]{'-'});
			for (int i = 0; i < ArrayBase.wrap((Object)tokens).getLength(); i++)
			{
				String token = tokens[i];
				if (i < ArrayBase.wrap((Object)tokens).getLength() - 1)
				{
					token = StringUtil.concat(token, "-");
				}

				tokenWidth = TextDecorator.getTextWidth(cw, token, style, fontSize);
				if (tokenWidth > width)
				{
					bFound = false;
					break;
				}
				if (i > 0)
				{
					truncValue = StringUtil.concat(truncValue, " ");
				}
				truncValue = StringUtil.concat(truncValue, token);
			}
			if (bFound)
			{
				return truncValue;
			}
		}

		char[] tokens = StringUtil.toCharArray(value);
		int tokenCount = ArrayBase.wrap(tokens).getLength();
		FontEntry[] ft = cw.getFontTable().entries;
		truncValue = "";
		bFound = true;
		String token = "";

		int i;
		for (i = 0; i < tokenCount; i++)
		{
			token = StringUtil.concat(token, StringUtil.repeat(tokens[i], 1));
			tokenWidth = TextDecorator.getTextWidth(cw, token, style, fontSize);
			if (tokenWidth > width)
			{
				// Das aktuell geschriebene Wort passt nicht mehr
				if (i == 0)
				{
					return "";
				}
				// nur wenn wir nicht am Anfang sind, folgt ein Leerzeichen
				if (bFound == false)
				{
					truncValue = StringUtil.concat(truncValue, " ");
				}
				if (token.length() == 0)
				{
					return "";
				}

				truncValue = StringUtil.concat(truncValue, StringUtil.substring(token, 0, token.length() - 1));
				if (token.length() > 1)
				{
					i--; // zurück zum letzten Zeichen für das nächste Wort
				}
				bFound = false;
				token = "";

				if (isExactWidth)
				{
					break;
				}
			}
		}

		truncValue = StringUtil.concat(StringUtil.concat(truncValue, " "), token);

		if (isExactWidth)
		{
			for (i++; i < tokenCount; i++)
			{
				truncValue = StringUtil.concat(truncValue, StringUtil.repeat(tokens[i], 1));
			}
		}

		return truncValue;
	}

	/**
	 * Finds the position at which the value has to be broken to fit into the width.
	 * @param cw Content writer used to measure the text
	 * @param value The text to break
	 * @param width The available width
	 * @param form The width above which a single word is not placed at all
	 * @param style The font style to be used
	 * @param fontSize The size of the font to be used
	 * @param isExactWidth If true, -1 is returned
	 * @param spaceCntArr Receives the number of words of the text
	 * @return Break position, 0 if nothing fits, -1 if no break is found
	 */
	static int findBreakIndex(ContentWriter cw, String value, float width, float form, int style, float fontSize, boolean isExactWidth, int[] spaceCntArr)
	{
		spaceCntArr[0] = 0;
		if (value == null || isExactWidth)
		{
			return -1;
		}

		String[][] wordArr = new String[][]{null};

		String text = value;
		boolean bMinus = false;
		int hyp = StringUtil.indexOf(text, "-");

		if (hyp >= 0)
		{
			bMinus = true;
		}

		if (bMinus && text.length() >= hyp + 2)
		{
			if (text.charAt(hyp) == '-' && text.charAt(hyp + 1) == '-')
			{
				bMinus = false;
			}
		}

		if (StringUtil.indexOf(text, " ") < 0 && StringUtil.indexOf(text, "\t") < 0 && !bMinus)
		{
			wordArr[0] = new String[] { text };
		}
		else
		{
			char[] validn = new char[] { ' ', '\t' };

			if (bMinus)
			{
				text = StringUtil.replace(text, "-", "- ");
			}

			wordArr[0] = StringUtil.split(text, validn);
		}

		if (ArrayBase.wrap((Object)wordArr[0]).getLength() > 0)
		{
			spaceCntArr[0] = ArrayBase.wrap((Object)wordArr[0]).getLength();
		}

		int wordCnt = 0;

		String lastLine = "";
		boolean bOverFlow = false; //Ueberlauf

		float tokenWidth = 0;
		String curLine = "";

		for (wordCnt = 0; wordCnt < ArrayBase.wrap((Object)wordArr[0]).getLength(); wordCnt++)
		{
			lastLine = curLine;
			curLine = StringUtil.concat(curLine, wordArr[0][wordCnt]);
			tokenWidth = TextDecorator.getTextWidth(cw, curLine, style, fontSize);
			if (tokenWidth > width + 0.5f)
			{
				bOverFlow = true;
				break;
			}
			if (wordCnt < ArrayBase.wrap((Object)wordArr[0]).getLength() - 1)
			{
				if (!StringUtil.endsWith(curLine, "-"))
				{
					curLine = StringUtil.concat(curLine, " ");
				}
			}
		}

		if (bOverFlow)
		{
			if (lastLine.length() > 0)
			{
				return lastLine.length();
			}

			else if (lastLine.length() == 0 && tokenWidth > form)
			{
				return -1;
			}

			else if (lastLine.length() == 0 && tokenWidth > width)
			{
				return 0; //if the current column width is not sufficient. 
			}
		}

		curLine = "";
		for (int i = 0; i < value.length(); i++)
		{
			curLine = StringUtil.concat(curLine, StringUtil.repeat(value.charAt(i), 1));
			tokenWidth = TextDecorator.getTextWidth(cw, curLine, style, fontSize);
			if (tokenWidth > width)
			{
				if (i == 0)
				{
					return -1;
				}
				else
				{
					return i;
				}
			}
		}

		return -1;
	}

	/**
	 * Calculates the width of the segments that follow the given segment up to the next tab.
	 * @param p The pdf document
	 * @param tx The text that has the segments
	 * @param tabSegel Index of the segment
	 * @return Width of the following segments
	 */
	static float measureSegmentsWidth(Pdf p, Text tx, int tabSegel)
	{
		float width = 0f;
		Segment s;
		if ((tx == null) || (tx.getSegments() == null) || (tx.getSegments().size() <= 0) || (tx.getSegments().size() <= tabSegel))
		{
			return 0f;
		}

		for (int i = tabSegel + 1; i < tx.getSegments().size(); i++)
		{
			s = tx.getSegments().get_Item(i);

			if (s.getContent() != null && StringUtil.equals(s.getContent(), "\t"))
			{
				break;
			}

			if (s.isLineEnd)
			{
				break;
			}

			if (i == tx.getSegments().size() - 1 && s.getContent() != null)
			{
				s.setContent(StringUtil.trimEnd(s.getContent(), new char[] { }));
			}

			width += TextMeasurer.getSegmentWidth(p, s);
		}

		return width;
	}

	/** 
	 * Calculates the width of the segments that follow the given segment up
	 * to the next tab or up to the segment that contains the decimal separator.
	 * @param p The pdf document
	 * @param tx The text that has the segments
	 * @param tabSegel Index of the segment
	 * @return Width of the following segments
	 */
	static float measureNumericWidth(Pdf p, Text tx, int tabSegel)
	{
		float width = 0f;
		if ((tx == null) || (tx.getSegments() == null) || (tx.getSegments().size() <= 0) || (tx.getSegments().size() <= tabSegel))
		{
			return 0f;
		}

		String origSegVal = "";
		String numberDecimalSeparator = CultureProvider.current().getCulture().getNumberFormat().getNumberDecimalSeparator();
		boolean hasDecimalSepFound = false;

		for (int i = tabSegel + 1; i < tx.getSegments().size(); i++)
		{
			if (!StringUtil.equals(tx.getSegments().get_Item(i).getContent(), "\t"))
			{
				if (i == tx.getSegments().size() - 1)
				{
					tx.getSegments().get_Item(i).setContent(StringUtil.trimEnd(tx.getSegments().get_Item(i).getContent(), new char[] { }));
				}

				String segValStr = tx.getSegments().get_Item(i).getContent();
				if (segValStr != null)
				{
					if (StringUtil.indexOf(segValStr, numberDecimalSeparator) >= 0)
					{
						origSegVal = StringUtil.substring(segValStr, 0, StringUtil.indexOf(segValStr, numberDecimalSeparator));
						hasDecimalSepFound = true;
					}
				}

				width += TextMeasurer.getSegmentWidth(p, tx.getSegments().get_Item(i));

				if (hasDecimalSepFound)
				{
					break;
				}

			}
			else
			{ // if s contains a tab exit the loop
				break;
			}
		}
		return width;
	}

	/**
	 * Replaces the segments of the text with clones in reverse order, once.
	 * @param tx The text that has the segments
	 */
	static void reverseSegments(Text tx)
	{
		Segments cpyMap = null;

		if (tx.segmentsCloned)
		{
			return;
		}

		cpyMap = new Segments();
		Iterator i0 = tx.getSegments().iterator();
		while (i0.hasNext())
		{
			Segment seg = (Segment)i0.next();
			Segment clone = TagValueCast.cast(seg.completeClone(), Segment.class);
			cpyMap.add(clone);
		}

		for (int cnt = cpyMap.size() - 1; cnt >= 0; cnt--)
		{
			tx.getSegments().set_Item(cpyMap.size() - 1 - cnt, cpyMap.get_Item(cnt));
		}

		tx.segmentsCloned = true;
	}

	/**
	 * Returns the width of a text segment
	 * @param p The pdf document
	 * @param s The particular text segment
	 * @return Width of the segment
	 */
	static float getSegmentWidth(Pdf p, Segment s)
	{
		String tmpContent = "";
		float width = 0;

		if (s == null)
		{
			return 0;
		}

		ContentWriter cw = p.getContentWriter();

		if (s.getInlineParagraph() == null)
		{
			if (s.getContent() == null || StringUtil.equals(s.getContent(), ""))
			{
				return 0;
			}

			tmpContent = s.getContent();
			if (s.isDateField && StringUtil.indexOf(s.getContent(), "$") >= 0)
			{
				if (s.isBlankField)
				{
					tmpContent = " ";
				}
				else if ("".equals(s.getContent()))
				{
					tmpContent = DateTime.format(DateTime.getNow(), s.getDateFormat(), p.dateCulture);
				}
				else if (!s.isLineEnd)
				{
					tmpContent = "888";
				}
			}

			if (tmpContent != null)
			{
				tmpContent = StringUtil.replace(StringUtil.replace(tmpContent, "", "\t"), "#$UNICODE(36)", "$");
			}

			width = TextDecorator.getTextInfoWidth(cw, tmpContent, s.getTextInfo());
		}
		else if (s.getInlineParagraph() instanceof Graph)
		{
			Graph graph = TagValueCast.cast(s.getInlineParagraph(), Graph.class);
			width = graph.getWidth();
		}
		else if (s.getInlineParagraph() instanceof Image)
		{
			Image img = TagValueCast.cast(s.getInlineParagraph(), Image.class);
			if (img.getImageInfo().getFixWidth() == 0)
			{
				if (!img.isLoaded)
				{
					PdfImages.loadImage(p, img);
				}

				width = img.getImageWidth();
			}
			else
			{
				width = img.getImageInfo().getFixWidth();
			}
		}
		else if (s.getInlineParagraph() instanceof FormField)
		{
			FormField frm = TagValueCast.cast(s.getInlineParagraph(), FormField.class);
			width = frm.getWidth();
		}
		else if (s.getInlineParagraph() instanceof Attachment)
		{
			Attachment att = TagValueCast.cast(s.getInlineParagraph(), Attachment.class);
			width = att.getWidth();
		}
		else if (s.getInlineParagraph() instanceof RadioButton)
		{
			RadioButton rb = TagValueCast.cast(s.getInlineParagraph(), RadioButton.class);
			width = rb.getButtonWidth();
		}

		return width;
	}

	/**
	 * Returns the width of a text segment and shrinks inline paragraphs to the maximum width
	 * @param p The pdf document
	 * @param s The particular text segment
	 * @param maxWidth The maximum allowed width
	 * @return Width of the segment
	 */
	static float getLimitedSegmentWidth(Pdf p, Segment s, float maxWidth)
	{
		String tmpContent = "";
		float width = 0;

		if (s == null)
		{
			return 0;
		}

		ContentWriter cw = p.getContentWriter();

		if (s.getInlineParagraph() == null)
		{
			if (s.getContent() == null || StringUtil.equals(s.getContent(), ""))
			{
				return 0;
			}

			tmpContent = s.getContent();
			if (s.isDateField && StringUtil.indexOf(s.getContent(), "$") >= 0)
			{
				if (s.isBlankField)
				{
					tmpContent = " ";
				}
				else if ("".equals(s.getContent()))
				{
					tmpContent = DateTime.format(DateTime.getNow(), s.getDateFormat(), p.dateCulture);
				}
				else if (!s.isLineEnd)
				{
					tmpContent = "888";
				}
			}

			width = TextDecorator.getTextInfoWidth(cw, tmpContent, s.getTextInfo());
		}
		else if (s.getInlineParagraph() instanceof Graph)
		{
			Graph graph = TagValueCast.cast(s.getInlineParagraph(), Graph.class);

			width = graph.getWidth();
			if (width > maxWidth && maxWidth > 0)
			{
				width = maxWidth;
				graph.setWidth(width);
			}

		}
		else if (s.getInlineParagraph() instanceof Image)
		{
			Image img = TagValueCast.cast(s.getInlineParagraph(), Image.class);
			if (img.getImageInfo().getFixWidth() == 0)
			{
				if (!img.isLoaded)
				{
					PdfImages.loadImage(p, img);
				}

				width = img.getImageWidth();
			}
			else
			{
				width = img.getImageInfo().getFixWidth();
			}

			if (width > maxWidth && maxWidth > 0)
			{
				width = maxWidth;
				img.getImageInfo().setFixWidth(width);
			}
		}
		else if (s.getInlineParagraph() instanceof FormField)
		{
			FormField frm = TagValueCast.cast(s.getInlineParagraph(), FormField.class);

			width = frm.getWidth();
			if (width > maxWidth && maxWidth > 0)
			{
				width = maxWidth;
				frm.setWidth(width);
			}

		}
		else if (s.getInlineParagraph() instanceof Attachment)
		{
			Attachment att = TagValueCast.cast(s.getInlineParagraph(), Attachment.class);

			width = att.getWidth();
			if (width > maxWidth && maxWidth > 0)
			{
				width = maxWidth;
				att.setWidth(width);
			}

		}
		else if (s.getInlineParagraph() instanceof RadioButton)
		{
			RadioButton rb = TagValueCast.cast(s.getInlineParagraph(), RadioButton.class);

			width = rb.getButtonWidth();
			if (width > maxWidth && maxWidth > 0)
			{
				width = maxWidth;
				rb.setButtonWidth(width);
			}

		}

		return width;
	}

	/**
	 * Creates a segment with the given content in 1pt Times New Roman
	 * @param content Segment content
	 * @return The new segment
	 */
	static Segment createSegment(String content)
	{
		Segment s = new Segment("");
		s.setContent(content);
		s.getTextInfo().setFontSize(1);
		s.getTextInfo().setFontName("Times New Roman");
		return s;
	}

	/** 
	 * Returns the height of the inline paragraph of a segment
	 * @param p The pdf document
	 * @param s The particular text segment
	 * @param lineHeight Height of the line
	 * @return Height of the paragraph
	 */
	public static float getSegmentHeight(Pdf p, Segment s, float lineHeight)
	{

		float height = 0;
		if (s == null || s.getInlineParagraph() == null)
		{
			return 0;
		}

		p.getContentWriter();

		if (s.getInlineParagraph() instanceof Graph)
		{
			Graph graph = TagValueCast.cast(s.getInlineParagraph(), Graph.class);
			height = graph.getHeight();
		}
		else if (s.getInlineParagraph() instanceof Table)
		{
			Table table = (Table)(s.getInlineParagraph());
			height = table.getHeight();
		}
		else if (s.getInlineParagraph() instanceof Image)
		{
			Image img = TagValueCast.cast(s.getInlineParagraph(), Image.class);
			if (img.getImageInfo().getFixHeight() == 0)
			{
				if (!img.isLoaded)
				{
					PdfImages.loadImage(p, img);
				}

				height = img.getImageHeight();
			}
			else
			{
				height = img.getImageInfo().getFixHeight();
			}
		}
		else if (s.getInlineParagraph() instanceof FormField)
		{
			FormField frm = TagValueCast.cast(s.getInlineParagraph(), FormField.class);
			height = frm.getFormHeight();
		}
		else if (s.getInlineParagraph() instanceof Attachment)
		{
			Attachment att = TagValueCast.cast(s.getInlineParagraph(), Attachment.class);
			height = att.getHeight();
		}
		else if (s.getInlineParagraph() instanceof RadioButton)
		{
			RadioButton rb = TagValueCast.cast(s.getInlineParagraph(), RadioButton.class);
			height = rb.getButtonHeight();
		}

		return height + 0.21f * lineHeight;
	}

	/**
	 * Returns the height of an inline image of a segment
	 * @param p The pdf document
	 * @param s The particular text segment
	 * @param lineHeight Height of the line
	 * @return Height of the image
	 */
	static float getImageLineHeight(Pdf p, Segment s, float lineHeight)
	{

		float height = 0;
		if (s == null || s.getInlineParagraph() == null)
		{
			return 0;
		}

		if (s.getInlineParagraph() instanceof Image)
		{
			Image img = TagValueCast.cast(s.getInlineParagraph(), Image.class);
			if (img.getImageInfo().getFixHeight() == 0)
			{
				if (!img.isLoaded)
				{
					PdfImages.loadImage(p, img);
				}

				height = img.getImageHeight();
			}
			else
			{
				height = img.getImageInfo().getFixHeight();
			}
		}

		return height + 0.21f * lineHeight;
	}

	/**
	 * Places an inline paragraph of a text and restores the layout cursor afterwards
	 * @param p The pdf document
	 * @param s The section
	 * @param header Header or footer of the paragraph
	 * @param parentTable Parent table of the paragraph
	 * @param parentRow Parent row of the paragraph
	 * @param parentCell Parent cell of the paragraph
	 * @param paragraph The inline paragraph to be placed
	 * @param lc Layout cursor
	 * @param areaWidth Height available for the paragraph
	 * @param areaHeight Height subtracted from the available height
	 * @param textBox The text that has the paragraph
	 */
	static void layoutParagraph(Pdf p, Section s, HeaderFooter header, Table parentTable, Row parentRow, Cell parentCell, Paragraph paragraph, PositionCursor lc, float areaWidth, float areaHeight, Text textBox)
	{
		float oriX = lc.getX();
		float oriY = lc.getY();
		float oriSpacing = lc.getSpacing();
		MarginInfo oriMargin = TagValueCast.cast(lc.getMargin().deepClone(), MarginInfo.class);
		float oriHeight = areaWidth - areaHeight;
		lc.setX(lc.getX() + lc.getIndent());

		if (paragraph instanceof Image)
		{
			Image img = TagValueCast.cast(paragraph, Image.class);
			if (img.getImageInfo().getFixHeight() == 0)
			{
				if (!img.isLoaded)
				{
					PdfImages.loadImage(p, img);
				}

				img.setHeight(img.getImageHeight());
			}
			else
			{
				img.setHeight(img.getImageInfo().getFixHeight());
			}
		}

		if (paragraph.getHeight() < areaWidth)
		{
			// Still space left
			float yDiff = oriHeight - paragraph.getHeight();

			lc.setY(lc.getY() - yDiff);
		}

		if (paragraph instanceof Graph)
		{
			GraphWriter.layoutGraph(p, s, null, parentTable, parentRow, parentCell, (Graph)paragraph, lc, 5, false);
		}
		else if (paragraph instanceof Table)
		{
			((Table)paragraph).nested = true;

			BorderRenderer.PlacementResult[] prArr = new BorderRenderer.PlacementResult[] { null };
			TableReader.layoutTable(p, s, null, (Table)paragraph, lc, 5, false, prArr);
			BorderRenderer.PlacementResult PlcResTmp = prArr[0];
			while (PlcResTmp.retry)
			{
				BorderRenderer.PlacementResult plcRes = PlcResTmp;
				prArr[0] = PlcResTmp;
				TableReader.layoutTable(plcRes.pdf, plcRes.section, plcRes.headerFooter, TagValueCast.cast(plcRes.table, Table.class), plcRes.cursor, plcRes.placement, false, prArr);
				PlcResTmp = prArr[0]; 
			}
			lc.setY(lc.getY() - paragraph.getHeight());
		}
		else if (paragraph instanceof FormField)
		{
			FormField ff = TagValueCast.cast(paragraph, FormField.class);
			lc.setY(lc.getY() + ff.getFormHeight());
			FormFieldBuilder.placeFormField(p, s, null, parentTable, parentRow, parentCell, ff, lc, 5, false);
		}
		else if (paragraph instanceof Attachment)
		{
			AttachmentXmlLoader.layoutAttachment(p, s, parentTable, parentRow, parentCell, (Attachment)paragraph, lc, 5, false);
		}
		else if (paragraph instanceof Image)
		{
			ImageElements.layoutImage(p, s, null, parentTable, parentRow, parentCell, (Image)paragraph, lc, 5, false);
		}
		else if (paragraph instanceof RadioButton)
		{
			/* Radio Button has to be converted to a form field */
			RadioButton rb = TagValueCast.cast(paragraph, RadioButton.class);
			FormField ff = new FormField();
			ff.setFormHeight(rb.getButtonHeight());
			ff.setFormWidth(rb.getButtonWidth());
			ff.isFirstParagraph(rb.isFirstParagraph());
			ff.isFirstParagraphInColumn(rb.isFirstParagraphInColumn());
			ff.isKeptTogether(rb.isKeptTogether());
			ff.isKeptWithNext(rb.isKeptWithNext());
			ff.isOnOddPage(rb.isOnOddPage());
			ff.setFieldName(textBox.getInlineRadioButtonFieldName());
			ff.setText(textBox);
			ff.setMargin((MarginInfo)(rb.getMargin().deepClone()));
			lc.setY(oriY + ff.getFormHeight() - 3);
			FormFieldBuilder.placeFormField(p, s, null, parentTable, parentRow, parentCell, ff, lc, 5, false);
			rb.setX(ff.getX());
			rb.setY(ff.getY() + 1.5f);
		}

		lc.setX(oriX);
		lc.setY(oriY);
		lc.setSpacing(oriSpacing);
		lc.setMargin(TagValueCast.cast(oriMargin.deepClone(), MarginInfo.class));
	}

	/**
	 * Finds the first segment that has non-blank text and is not a 1pt space
	 * @param tx The text that has the segments
	 * @return The segment or null
	 */
	static Segment findFirstTextSegment(Text tx)
	{
		if (tx == null || tx.getSegments() == null || tx.getSegments().size() == 0)
		{
			return null;
		}

		Iterator i0 = tx.getSegments().iterator();
		while (i0.hasNext())
		{
			Segment s = (Segment)i0.next();
			String content = s.getContent();
			if (content == null || content.length() == 0)
			{
				continue;
			}
			if (" ".equals(content) && s.getTextInfo().getFontSize() == 1)
			{
				continue;
			}
			if (StringUtil.trimStart(content, new char[] { }).length() > 0)
			{
				return s;
			}
		}

		return null;
	}

	/**
	 * Splits the segment at the first word that does not fit into the width,
	 * hyphenating that word.
	 * @param p The pdf document
	 * @param w If true, no space is put before the hyphen
	 * @param procInf Text state used to measure the text
	 * @param width Available width
	 * @param tx The text that has the segment
	 * @param s The particular text segment
	 * @param undeln Node with the hyphenation settings, or null
	 * @param freibin Width kept free at the end of the line
	 * @param trueOverflow If true, -1 is returned
	 * @return 0, or -1 if trueOverflow is set
	 */
	static int splitSegmentAtWidth(Pdf p, boolean w, TextState2 procInf, float width, Text tx, Segment s, com.aspose.ms.System.Xml.XmlNode undeln, float freibin, boolean trueOverflow)
	{
		if (trueOverflow)
		{
			return -1;
		}

		char undeln1 = '-';

		String[] words = StringUtil.split(s.getContent(), ' ', '\t', '\n', '\r');

		String hyphenated = null;

		float linWidth = 0;

		if (undeln != null)
		{
			/* Read the hyphen character from the HyphenChar element */
			char[] paramArr = null;
			MemoryStream ms = new MemoryStream();
			undeln.writeTo(ms);
			ms.setPosition(0);
			com.aspose.ms.System.Xml.XmlReader xmlReader = new com.aspose.ms.System.Xml.XmlReader(ms);
			while (xmlReader.read())
			{
				// 15: end element, 8: comment
				if (xmlReader.getNodeType() == 15 || xmlReader.getNodeType() == 8)
				{
					continue;
				}
				// 1: element
				if (xmlReader.getNodeType() != 1)
				{
					continue;
				}
				if (StringUtil.compare(xmlReader.getName(), "HyphenChar", true) != 0)
				{
					continue;
				}
				xmlReader.moveToFirstAttribute();
				if (StringUtil.compare(xmlReader.getName(), "Value", true) == 0)
				{
					paramArr = StringUtil.toCharArray(xmlReader.getValue());
				}
				if (ArrayBase.wrap(paramArr).getLength() > 0)
				{
					undeln1 = paramArr[0];
				}
				break;
			}
			xmlReader.close();
			ms.close();
		}

		int i;
		for (i = 0; i < ArrayBase.wrap((Object)words).getLength(); i++)
		{
			String strtoCalc = words[i];

			if (i > 0)
			{
				strtoCalc = StringUtil.concat(new String[] { " ", strtoCalc });
			}

			float digInpWd = TextDecorator.getStateTextWidth(procInf, strtoCalc, s.getTextInfo());
			if (digInpWd + linWidth < width)
			{
				linWidth += digInpWd;
			}
			else
			{
				if (StringUtil.compare(strtoCalc, " ", true) != 0)
				{
					strtoCalc = StringUtil.trim(strtoCalc);
				}

				/* We must divide the word into syllables. */
				char[] delim = new char[] { };

				int wdPos = StringUtil.indexOf(words[i], undeln1);
				if (wdPos >= 0)
				{
					words[i] = StringUtil.concat(new String[] { StringUtil.substring(words[i], 0, wdPos), StringUtil.substring(words[i], wdPos + 1, words[i].length() - wdPos - 1) });
				}

				if (StringUtil.compare(strtoCalc, " ", true) != 0)
				{
					strtoCalc = lastWordPart(strtoCalc, delim, undeln1);
				}

				int iv = 0;

				if (undeln != null)
				{
					String mainWord = strtoCalc;
					com.aspose.ms.System.Xml.XmlNode ginitln = undeln;
					Pdf pd = p;
					if (pd.getWordMap().size() == 0)
					{
						loadHyphenations(pd, ginitln);
						hyphenated = (String)(pd.getWordMap().get_Item(mainWord));
					}
					else
					{
						hyphenated = (String)(pd.getWordMap().get_Item(mainWord));
					}
					if (hyphenated != null && StringUtil.indexOf(words[i], strtoCalc) >= 0)
					{
						iv = 1; // flag to show that the hyphenation dictionary is applicable
					}
				}

				if (strtoCalc != null)
				{
					splitSegmentContent(w, procInf, width, tx, s, undeln1, hyphenated, i, strtoCalc, words, freibin, iv);
				}
				break;
			}
		}

		return 0;
	}

	private static String lastWordPart(String content, char[] delim, char undeln1)
	{
		String[] istesting = StringUtil.split(content, delim);
		String mainWord = null;
		boolean zerlEnd = false;

		int i;
		for (i = 0; i < ArrayBase.wrap((Object)istesting).getLength(); i++)
		{
			String checkWordPart = istesting[i];
			if (StringUtil.compare(checkWordPart, StringUtil.repeat(undeln1, 1), true) == 0)
			{
				zerlEnd = true;
			}
			if (zerlEnd == false)
			{
				mainWord = StringUtil.concat(mainWord, istesting[i]);
			}
			zerlEnd = false;
		}
		return mainWord;
	}

	private static void loadHyphenations(Pdf p, com.aspose.ms.System.Xml.XmlNode ginitln)
	{
		String mainWord = null;
		String hyphenated = null;
		if (p.getWordMap().size() == 0)
		{
			MemoryStream ms = new MemoryStream();
			ginitln.writeTo(ms);
			ms.setPosition(0);
			com.aspose.ms.System.Xml.XmlReader xmlReader = new com.aspose.ms.System.Xml.XmlReader(ms);
			while (xmlReader.read())
			{
				// 15: end element, 8: comment
				if (xmlReader.getNodeType() == 15 || xmlReader.getNodeType() == 8)
				{
					continue;
				}
				// 1: element
				if (xmlReader.getNodeType() != 1)
				{
					continue;
				}
				if (StringUtil.compare(xmlReader.getName(), "Word", true) != 0)
				{
					continue;
				}
				xmlReader.moveToFirstAttribute();
				if (StringUtil.compare(xmlReader.getName(), "name", true) == 0)
				{
					mainWord = xmlReader.getValue();
					xmlReader.moveToElement();
					hyphenated = xmlReader.getText();
					p.getWordMap().addItem(mainWord, hyphenated);
				}
			}
			xmlReader.close();
			ms.close();
		}
	}

	private static void splitSegmentContent(boolean w, TextState2 procInf, float width, Text tx, Segment s, char undeln1, String hyphenated, int i, String mainWord, String[] words, float freibin, int iv)
	{
		String cOrig1 = null;
		String cOrig2 = null; 
		String strPart2 = null; 
		String restWords = null;

		String[] syllables1 = null;
		boolean optLen = true;

		for (int l = 0; l < i; l++)
		{
			if ((!optLen))
			{
				cOrig1 = StringUtil.concat(cOrig1, " ");
			}
			cOrig1 = StringUtil.concat(cOrig1, words[l]);
			optLen = false;
		}
		if (hyphenated != null)
		{
			syllables1 = StringUtil.split(hyphenated, undeln1);
		}

		int e = 0;
		char[] wordInc = null;

		if (iv == 0 && mainWord != null)
		{
			wordInc = StringUtil.toCharArray(words[i]);
		}
		else if (iv == 1 && mainWord != null)
		{
			e = StringUtil.indexOf(words[i], mainWord);
		}

		int syLen = 0;
		if (iv == 0)
		{
			syLen = ArrayBase.wrap(wordInc).getLength();
		}
		else if (iv == 1 && syllables1 != null)
		{
			syLen = ArrayBase.wrap((Object)syllables1).getLength();
		}

		if (w)
		{
			cOrig2 = StringUtil.repeat(undeln1, 1);
		}

		else
		{
			cOrig2 = StringUtil.concat(new Object[] { " ", undeln1 });
		}

		if (iv == 1)
		{
			cOrig2 = StringUtil.concat(cOrig2, StringUtil.substring(words[i], 0, e));
		}
		int curWidth;

		for (curWidth = 0; curWidth < syLen; curWidth++)
		{
			if (iv == 0)
			{
				cOrig2 = StringUtil.concat(cOrig2, StringUtil.repeat(wordInc[curWidth], 1));
			}
			else if (iv == 1 && syllables1 != null)
			{
				cOrig2 = StringUtil.concat(cOrig2, syllables1[curWidth]);
			}

			float digInpWd = TextDecorator.getStateTextWidth(procInf, StringUtil.concat(new String[] { cOrig1, cOrig2 }), s.getTextInfo());
			if ((digInpWd > width - freibin))
			{
				/* If we cannot place enough of syllables. */
				if ((curWidth == 0))
				{
					/* Nothing to add */
					cOrig1 = StringUtil.concat(cOrig1, "");
				}
				else
				{
					if (iv == 0)
					{
						if (((cOrig1 == null && w)))
						{
							cOrig1 = StringUtil.concat(cOrig1, StringUtil.concat(new Object[] { StringUtil.substring(cOrig2, StringUtil.indexOf(cOrig2, undeln1) + 1, cOrig2.length() - StringUtil.indexOf(cOrig2, undeln1) - 2), undeln1 }));
						}
						else
						{
							cOrig1 = StringUtil.concat(cOrig1, StringUtil.concat(new Object[] { " ", StringUtil.substring(cOrig2, StringUtil.indexOf(cOrig2, undeln1) + 1, cOrig2.length() - StringUtil.indexOf(cOrig2, undeln1) - 2), undeln1 }));
						}
					}
					else if (iv == 1 && syllables1 != null)
					{
						if ((cOrig1 == null && w))
						{
							cOrig1 = StringUtil.concat(cOrig1, StringUtil.concat(new Object[] { StringUtil.substring(words[i], 0, cOrig2.length() - StringUtil.indexOf(cOrig2, undeln1) - syllables1[curWidth].length() - 1), undeln1 }));
						}
						else
						{
							cOrig1 = StringUtil.concat(cOrig1, StringUtil.concat(new Object[] { " ", StringUtil.substring(words[i], 0, cOrig2.length() - StringUtil.indexOf(cOrig2, undeln1) - syllables1[curWidth].length() - 1), undeln1 }));
						}
					}
				}
				break;
			}
		}
		if (iv == 0)
		{
			strPart2 = StringUtil.substring(words[i], curWidth, words[i].length() - curWidth);
		}
		else if (iv == 1 && syllables1 != null)
		{
			int n = StringUtil.substring(words[i], 0, cOrig2.length() - StringUtil.indexOf(cOrig2, undeln1) - syllables1[curWidth].length() - 1).length();

			if (curWidth != 0)
			{
				strPart2 = StringUtil.concat(strPart2, StringUtil.substring(words[i], n, words[i].length() - n));
			}

			else
			{
				strPart2 = StringUtil.concat(strPart2, words[i]);
			}

		}

		boolean bPara = true;
		for (int j = i + 1; j < ArrayBase.wrap((Object)words).getLength(); j++)
		{
			if (!bPara)
			{
				restWords = StringUtil.concat(restWords, " ");
			}
			restWords = StringUtil.concat(restWords, words[j]);
			bPara = false;
		}

		String content2 = StringUtil.concat(strPart2, StringUtil.concat(new String[] { " ", restWords }));

		s.setContent(cOrig1);
		Segment hws = TagValueCast.cast(s.completeClone(), Segment.class);
		hws.setContent(content2);

		hws.setHasContent((!"".equals(s.getContent())));
		if (tx.getSegments().indexOf(s) == tx.getSegments().size() - 1)
		{
			tx.getSegments().add(hws);
			return;
		}
		tx.getSegments().insert(s, hws);
	}

	/**
	 * Returns the width of the given text by rendering it and finding the
	 * rightmost non-white pixel column
	 * @param s String content
	 * @param textInfo Text information for the paragraph
	 * @return Text width
	 */
	public static float measureTextWidth(String s, TextInfo textInfo)
	{
		float width = s.length() * textInfo.getFontSize();
		float height = textInfo.getFontSize() * 2;

		try
		{
			if (width <= 0)
			{
				return 0;
			}
			if (height <= 0)
			{
				return width;
			}

			RectangleF rect = new RectangleF(0, 0, width, height);
			Bitmap bitmap = new Bitmap((int)com.aspose.common.CommonUtils.round(width), (int)com.aspose.common.CommonUtils.round(height), 137224);
			com.aspose.ms.System.Drawing.ImageGraphics ig = com.aspose.ms.System.Drawing.ImageGraphics.fromImage(bitmap);

			ig.fillRectangle(Brushes.getWhite(), rect.toRectangle());

			ig.drawString(s, new PaintSource(textInfo.getFontName(), textInfo.getFontSize() * fontScale)
			, Brushes.getBlack(), new PointF(0, 0));

			ig.drawImage(bitmap, 0, 0);

			for (int col = (int)com.aspose.common.CommonUtils.round(width - 1); col >= 0; col--)
			{
				for (int row = (int)com.aspose.common.CommonUtils.round(height - 1); row >= 0; row--)
				{
					Color color = bitmap.getPixel(col, row);
					if ((color.getR() & 0xFF) < 255 || (color.getG() & 0xFF) < 255 || (color.getB() & 0xFF) < 255)
					{
						return col;
					}
				}
			}
		}
		catch (java.lang.Exception e)
		{
			Pdf.logException(e);
			return 0;
		}

		return width;
	}

	/**
	 * The height of a text laid out in width: its words are filled into lines by their measured
	 * widths, each line as high as its largest font size plus the text's line spacing, and the
	 * text's top and bottom margins are added.
	 */
	public static float measureTextHeight(Pdf p, Text tx, float width)
	{
		float height = 0f;
		float lineWidth = 0f;
		float lineHeight = 0f;
		float spacing = tx.getTextInfo().getLineSpacing();
		for (int i = 0; tx.getSegments() != null && i < tx.getSegments().size(); i++)
		{
			Segment s = tx.getSegments().get_Item(i);
			String content = s.getContent() == null ? "" : s.getContent();
			float fontHeight = s.getTextInfo().getFontSize() + spacing;
			float spaceWidth = measureTextWidth(" ", s.getTextInfo());
			for (String word : content.split(" ", -1))
			{
				float wordWidth = measureTextWidth(word, s.getTextInfo());
				if (lineWidth > 0f && lineWidth + wordWidth > width)
				{
					height += lineHeight;
					lineWidth = 0f;
					lineHeight = 0f;
				}
				lineWidth += wordWidth + spaceWidth;
				lineHeight = Math.max(lineHeight, fontHeight);
			}
		}
		height += lineHeight;
		if (tx.getMargin() != null)
			height += tx.getMargin().getTop() + tx.getMargin().getBottom();
		return height;
	}
}
