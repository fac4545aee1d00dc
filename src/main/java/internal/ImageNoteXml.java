/*
 * Reads Note elements into GraphNote objects and draws a note's text next to its image. The image
 * overload creates the image's notes list if needed, appends a fresh note and delegates to the
 * GraphNote overload. That overload copies the section's text settings, applies the recognised
 * attributes and stores the element's text content. drawNote copies the note's text settings to
 * the content writer and writes the content offset from the image by the note's position.
 */
package internal;

import aspose.pdf.GraphNote;
import aspose.pdf.GraphNotes;
import aspose.pdf.Image;
import aspose.pdf.Section;
import aspose.pdf.xml.DocumentBase;
import com.aspose.ms.lang.Operators;

final class ImageNoteXml
{
	/**
	 * Culture built from an empty name, used for every case-insensitive comparison in this class.
	 */
	private static com.aspose.ms.System.Globalization.CultureInfo culture = new com.aspose.ms.System.Globalization.CultureInfo("");

	static void readNote(Section section, Image image, com.aspose.ms.System.Xml.ly reader)
	{
		GraphNote gn = new GraphNote();
		// The notes list is created on first use, and the note is added before parsing, so it
		// stays in the list even if parsing throws.
		if(image.getImageNotes() == null)
			image.setImageNotes(new GraphNotes());

		image.getImageNotes().add(gn);
		readNote(section, gn, reader);
	}

	/** Reads the attributes and the content of a Note element into the note (also a graph's notes). */
	static void readNote(Section section, GraphNote gn, com.aspose.ms.System.Xml.ly reader)
	{
		// Spaces split Position, newlines split the text into lines, spaces and tabs are trimmed
		// from each line's start, and CR and LF are trimmed from its end.
		char[] spaceChars = new char[]{' '};
		char[] enterChars = new char[]{'\n'};
		char[] whiteChars = new char[]{' ','\t'};
		char[] crnChars = new char[]{'\n','\r'};

		// Cloning keeps note-specific font changes from reaching the section's text settings.
		gn.setTextInfo(Operators.as(section.getTextInfo().deepClone(), aspose.pdf.TextInfo.class));

		com.aspose.ms.System.Globalization.NumberFormatInfo numFormat = new com.aspose.ms.System.Globalization.CultureInfo("en-US", false).getNumberFormat();

		boolean more = reader.h();
		while (more)
		{
			String name = reader.u();
			String value;
			// Unlike the header reader, unknown attribute names are ignored here with no schema
			// check; the separate if chains still let each name match at most one setting.
			if ((value = reader.C()) != null && com.aspose.ms.System.StringExtensions.trim(value).length() != 0)
			{
				//Reading all possible attributes of the Note element
				if (com.aspose.ms.System.StringExtensions.compare(name, "FontSize", true, culture) == 0)
					gn.getTextInfo().setFontSize((float)(com.aspose.ms.System.Convert.toDouble(value, numFormat)));

				if (com.aspose.ms.System.StringExtensions.compare(name, "FontName", true, culture) == 0)
					gn.getTextInfo().setFontName(value);
				else if (com.aspose.ms.System.StringExtensions.compare(name, "TruetypeFontFileName", true, culture) == 0)
					gn.getTextInfo().setTruetypeFontFileName(value);
				else if (com.aspose.ms.System.StringExtensions.compare(name, "IsUnicode", true, culture) == 0)
					gn.getTextInfo().isUnicode(com.aspose.ms.System.Convert.toBoolean(value));
				if (com.aspose.ms.System.StringExtensions.compare(name, "FontEncoding", true, culture) == 0)
					gn.getTextInfo().setFontEncoding(value);
				if (com.aspose.ms.System.StringExtensions.compare(name, "IsFontEmbedded", true, culture) == 0)
					gn.getTextInfo().isFontEmbedded(com.aspose.ms.System.Convert.toBoolean(value));
				if(com.aspose.ms.System.StringExtensions.compare(name, "Alignment", true, culture) == 0)
				{
					if (com.aspose.ms.System.StringExtensions.compare(value, "left", true, culture) == 0)
					{
						gn.getTextInfo().setAlignment(0);
					}
					else if(com.aspose.ms.System.StringExtensions.compare(value, "center", true, culture) == 0)
					{
						gn.getTextInfo().setAlignment(1);
					}
					else if(com.aspose.ms.System.StringExtensions.compare(value, "right", true, culture) == 0)
					{
						gn.getTextInfo().setAlignment(2);
					}
					else
					{
						throw new IllegalStateException(com.aspose.ms.System.StringExtensions.concat(new String[]{"Invalid alignment value: ", value}));
					}
				}
				if (com.aspose.ms.System.StringExtensions.compare(name, "IsUnderline", true, culture) == 0)
					gn.getTextInfo().isUnderline(com.aspose.ms.System.Convert.toBoolean(value));
				else if (com.aspose.ms.System.StringExtensions.compare(name, "IsOverline", true, culture) == 0)
					gn.getTextInfo().isOverline(com.aspose.ms.System.Convert.toBoolean(value));
				else if (com.aspose.ms.System.StringExtensions.compare(name, "IsStrikeOut", true, culture) == 0)
					gn.getTextInfo().isStrikeOut(com.aspose.ms.System.Convert.toBoolean(value));
				else if (com.aspose.ms.System.StringExtensions.compare(name, "CharSpace", true, culture) == 0)
					gn.getTextInfo().setCharSpace((float)(com.aspose.ms.System.Convert.toDouble(value, numFormat)));
				else if (com.aspose.ms.System.StringExtensions.compare(name, "WordSpace", true, culture) == 0)
					gn.getTextInfo().setWordSpace((float)(com.aspose.ms.System.Convert.toDouble(value, numFormat)));
				else if(com.aspose.ms.System.StringExtensions.compare(name, "RenderingMode", true, culture) == 0)
				{
					if(com.aspose.ms.System.StringExtensions.compare(value, "FillText", true, culture) == 0)
					{
						gn.getTextInfo().setRenderingMode(0);
					}
					else if(com.aspose.ms.System.StringExtensions.compare(value, "StrokeText", true, culture) == 0)
					{
						gn.getTextInfo().setRenderingMode(1);
					}
					else if(com.aspose.ms.System.StringExtensions.compare(value, "FillStrokeText", true, culture) == 0)
					{
						gn.getTextInfo().setRenderingMode(2);
					}
					else if(com.aspose.ms.System.StringExtensions.compare(value, "InvisibleText", true, culture) == 0)
					{
						gn.getTextInfo().setRenderingMode(3);
					}
					else
					{
						throw new IllegalStateException(com.aspose.ms.System.StringExtensions.concat(new String[]{"Invalid text rendering mode: ", value}));
					}
				}
				else if (com.aspose.ms.System.StringExtensions.compare(name, "Color", true, culture) == 0)
				{
					gn.getTextInfo().setColor(ColorParser.parseColor(value));
				}
				else if (com.aspose.ms.System.StringExtensions.compare(name, "Position", true, culture) == 0)
				{
					// Position holds X and Y separated by a space, e.g. "10 20" gives X from "10"
					// and Y from "20".
					String[] temp = com.aspose.ms.System.StringExtensions.split(value, spaceChars);					
					gn.setPositionX(DocumentBase.a(temp[0]));
					gn.setPositionY(DocumentBase.a(temp[1]));
				}
			}

			more = reader.i();
		}
		// An empty Note element ends after its attributes, leaving the content unset.
		if(reader.s())
			return;
		while (reader.j())
		{
			//Skip comment nodes
			if (reader.x() == 8)
			{
				continue;
			}

			//Stop at the closing Note tag
			if (reader.x() == 15 && com.aspose.ms.System.StringExtensions.compare(reader.u(), "Note", true, culture) == 0)
			{
				break;
			}

			// The node's text is split into lines, each trimmed as described above (e.g. "
			// world\r" becomes "world"), and the lines are then joined with no separator.
			String[] rows = com.aspose.ms.System.StringExtensions.split(reader.C(), enterChars);
			for(int i=0; i<com.aspose.ms.System.h_2.a((Object) rows).e(); i++)
			{
				rows[i] = com.aspose.ms.System.StringExtensions.trimStart(rows[i], whiteChars);
				rows[i] = com.aspose.ms.System.StringExtensions.trimEnd(rows[i], crnChars);
			}
			String content = null;
			for(int i=0; i<com.aspose.ms.System.h_2.a((Object) rows).e(); i++)
			{
				content = com.aspose.ms.System.StringExtensions.concat(content, rows[i]);
			}
			// Content is set once per text node, so when the element has several, the last one
			// wins.
			gn.setContent(content);
		}
	}

	/**
	 * Sets font, color (for both fill and stroke), spacing, decoration and rendering mode from the
	 * note's text settings before writing. The text goes at the image's p() and r() values plus
	 * the note's position, e.g. p() = 100 and X = 10 give ox = 110.
	 */
	static void drawNote(ContentWriter contentWriter, Image image, GraphNote gn)
	{
		contentWriter.setFont(contentWriter.getFont(gn.getTextInfo()), gn.getTextInfo().getFontSize());
		ColorParser.applyColor(contentWriter, gn.getTextInfo().getColor(), "both");
		contentWriter.setCharSpacing(gn.getTextInfo().getCharSpace());
		contentWriter.setOverline(gn.getTextInfo().isOverline());
		contentWriter.setRenderingMode(gn.getTextInfo().getRenderingMode());
		contentWriter.setStrikeOut(gn.getTextInfo().isStrikeOut());
		contentWriter.setUnderline(gn.getTextInfo().isUnderline());
		contentWriter.setWordSpacing(gn.getTextInfo().getWordSpace());
		float ox = image.p() + gn.getPositionX();
		float oy = image.r() + gn.getPositionY();
		contentWriter.writeText(gn.getTextInfo(), gn.getContent(), ox, oy, gn.getVerticalTextRotationAngle());
	}
}
