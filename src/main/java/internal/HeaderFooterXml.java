/*
 * Builds header and footer objects from XML and later lays them out on a page. parseHeaderFooter
 * starts from a HeaderFooter that inherits the section's text and graph settings and overrides
 * them with the element's attributes. It then stores the object in the section's odd, even or
 * additional header or footer slots and passes each child element to the matching reader, with the
 * header or footer as container. layoutHeaderFooter later stacks the paragraphs downward, sums
 * their height, checks it against the page and shifts positioned paragraphs by a computed
 * boundary. It finally sets hf.e_3, so a later call for the same object returns at once.
 */
package internal;

import aspose.pdf.Canvas;
import aspose.pdf.FloatingBox;
import aspose.pdf.FormField;
import aspose.pdf.Graph;
import aspose.pdf.HeaderFooter;
import aspose.pdf.Image;
import aspose.pdf.Paragraph;
import aspose.pdf.Pdf;
import aspose.pdf.Section;
import aspose.pdf.Table;
import aspose.pdf.Text;
import aspose.pdf.xml.DocumentBase;
import com.aspose.ms.lang.Operators;

import java.util.Iterator;

public final class HeaderFooterXml
{
	/**
	 * Culture built from an empty name, passed to every case-insensitive comparison of attribute
	 * names, attribute values and element names in this class.
	 */
	private static com.aspose.ms.System.Globalization.CultureInfo culture = new com.aspose.ms.System.Globalization.CultureInfo("");

	static
	{
		new com.aspose.ms.System.Globalization.CultureInfo("en-US", false).getNumberFormat();
	}

	/**
	 * Reads one Header or Footer element and attaches the result to the section; isHeader picks
	 * both the slots to fill and the closing tag that ends the child loop. Throws
	 * IllegalStateException on a bad Alignment or RenderingMode value, or when IsFirstPageOnly and
	 * IsSubsequentPagesOnly are both true. It also throws on unknown attributes and sub-elements,
	 * but only when the document's schema check on bind is enabled.
	 */
	static void parseHeaderFooter(Pdf pdf, Section section, com.aspose.ms.System.Xml.ly reader, boolean isHeader) 
	{
		HeaderFooter hf = new HeaderFooter();
		String type = null;
		char[] spaceChars = new char[]{' '};

		// The text settings are deep-cloned, so attributes such as FontSize change only this
		// header or footer and not the section it came from.
		hf.setTextInfo(Operators.as(section.getTextInfo().deepClone(), aspose.pdf.TextInfo.class));
		hf.getGraphInfo().setLineWidth(section.getGraphInfo().getLineWidth());
		hf.getGraphInfo().setDashLengthInBlack(section.getGraphInfo().getDashLengthInBlack());
		hf.getGraphInfo().setDashLengthInWhite(section.getGraphInfo().getDashLengthInWhite());
		hf.getGraphInfo().isFilled(section.getGraphInfo().isFilled());
		// Colors are copied into the header's own color objects rather than shared, so a later
		// GraphColor attribute writes into the header's copy only.
		ColorParser.copyColor(hf.getGraphInfo().getColor(), section.getGraphInfo().getColor());
		ColorParser.copyColor(hf.getGraphInfo().getFillColor(), section.getGraphInfo().getFillColor());
		// Numbers are parsed with the en-US format, so "10.5" always reads as ten and a half
		// whatever the default locale is.
		com.aspose.ms.System.Globalization.NumberFormatInfo numFormat = new com.aspose.ms.System.Globalization.CultureInfo("en-US", false).getNumberFormat();

		// The attribute loop runs while reader.h() and then, after each pass, reader.i() return
		// true; the name comes from reader.u() and the value from reader.C().
		boolean more = reader.h();
		while (more)
		{
			String name = reader.u();
			String value;
			// A null value, or one that is empty after StringExtensions.trim, is skipped completely, so it keeps
			// the inherited setting and is never reported as an unknown attribute.
			if ((value = reader.C()) != null && com.aspose.ms.System.StringExtensions.trim(value).length() != 0)
			{
				//Reading all possible attributes of the HeaderFooter element
				if (com.aspose.ms.System.StringExtensions.compare(name, "Type", true, culture) == 0)
				{
					// Type is only remembered here; placement happens after all attributes are
					// read, comparing it case-insensitively with "odd" and "even".
					type = value;
				}
				else if(com.aspose.ms.System.StringExtensions.compare(name, "DistanceFromEdge", true, culture) == 0)
				{
					hf.setDistanceFromEdge(DocumentBase.a(value));
				}
				else if (com.aspose.ms.System.StringExtensions.compare(name, "MarginTop", true, culture) == 0)
				{
					hf.getMargin().setTop(DocumentBase.a(value));
				}
				else if (com.aspose.ms.System.StringExtensions.compare(name, "MarginBottom", true, culture) == 0)
				{
					hf.getMargin().setBottom(DocumentBase.a(value));
				}
				else if (com.aspose.ms.System.StringExtensions.compare(name, "MarginLeft", true, culture) == 0)
				{
					hf.getMargin().setLeft(DocumentBase.a(value));
				}
				else if (com.aspose.ms.System.StringExtensions.compare(name, "MarginRight", true, culture) == 0)
				{
					hf.getMargin().setRight(DocumentBase.a(value));
				}
				else if (com.aspose.ms.System.StringExtensions.compare(name, "FontSize", true, culture) == 0)
				{
					// The double is narrowed to float, e.g. "12.5" gives a font size of 12.5f.
					hf.getTextInfo().setFontSize((float)(com.aspose.ms.System.Convert.toDouble(value, numFormat)));
				}
				else if (com.aspose.ms.System.StringExtensions.compare(name, "FontName", true, culture) == 0)
				{
					hf.getTextInfo().setFontName(value);
				}
				else if (com.aspose.ms.System.StringExtensions.compare(name, "TruetypeFontFileName", true, culture) == 0)
				{
					hf.getTextInfo().setTruetypeFontFileName(value);
				}
				else if (com.aspose.ms.System.StringExtensions.compare(name, "IsUnicode", true, culture) == 0)
				{
					hf.getTextInfo().isUnicode(com.aspose.ms.System.Convert.toBoolean(value));
				}
				else if (com.aspose.ms.System.StringExtensions.compare(name, "IsFirstPageOnly", true, culture) == 0)
				{
					hf.isFirstPageOnly(com.aspose.ms.System.Convert.toBoolean(value));
				}
				else if (com.aspose.ms.System.StringExtensions.compare(name, "IsLastPageOnly", true, culture) == 0)
				{
					hf.isLastPageOnly(com.aspose.ms.System.Convert.toBoolean(value));
				}
				else if (com.aspose.ms.System.StringExtensions.compare(name, "IsSubsequentPagesOnly", true, culture) == 0)
				{
					hf.isSubsequentPagesOnly(com.aspose.ms.System.Convert.toBoolean(value));
				}
				else if (com.aspose.ms.System.StringExtensions.compare(name, "FontAfmFile", true, culture) == 0)
				{
					hf.getTextInfo().setFontAfmFile(value);
				}
				else if (com.aspose.ms.System.StringExtensions.compare(name, "FontPfmFile", true, culture) == 0)
				{
					hf.getTextInfo().setFontPfmFile(value);
				}
				else if (com.aspose.ms.System.StringExtensions.compare(name, "FontOutlineFile", true, culture) == 0)
				{
					hf.getTextInfo().setFontOutlineFile(value);
				}
				else if (com.aspose.ms.System.StringExtensions.compare(name, "FontEncodingFile", true, culture) == 0)
				{
					hf.getTextInfo().setFontEncodingFile(value);
				}
				else if (com.aspose.ms.System.StringExtensions.compare(name, "IsTrueTypeFontBold", true, culture) == 0)
				{
					hf.getTextInfo().isTrueTypeFontBold(com.aspose.ms.System.Convert.toBoolean(value));
				}
				else if (com.aspose.ms.System.StringExtensions.compare(name, "IsTrueTypeFontItalic", true, culture) == 0)
				{
					hf.getTextInfo().isTrueTypeFontItalic(com.aspose.ms.System.Convert.toBoolean(value));
				}
				else if (com.aspose.ms.System.StringExtensions.compare(name, "FontEncoding", true, culture) == 0)
				{
					hf.getTextInfo().setFontEncoding(value);
				}
				else if (com.aspose.ms.System.StringExtensions.compare(name, "IsFontEmbedded", true, culture) == 0)
				{
					hf.getTextInfo().isFontEmbedded(com.aspose.ms.System.Convert.toBoolean(value));
				}
				else if(com.aspose.ms.System.StringExtensions.compare(name, "Alignment", true, culture) == 0)
				{
					// Alignment maps left to 0, center to 1 and right to 2, ignoring case; any
					// other word, such as "justify", throws.
					if (com.aspose.ms.System.StringExtensions.compare(value, "left", true, culture) == 0)
					{
						hf.getTextInfo().setAlignment(0);
					}
					else if(com.aspose.ms.System.StringExtensions.compare(value, "center", true, culture) == 0)
					{
						hf.getTextInfo().setAlignment(1);
					}
					else if(com.aspose.ms.System.StringExtensions.compare(value, "right", true, culture) == 0)
					{
						hf.getTextInfo().setAlignment(2);
					}
					else
					{
						throw new IllegalStateException(com.aspose.ms.System.StringExtensions.concat(new String[]{"Invalid alignment value: ", value}));
					}
				}
				else if (com.aspose.ms.System.StringExtensions.compare(name, "IsUnderline", true, culture) == 0)
				{
					hf.getTextInfo().isUnderline(com.aspose.ms.System.Convert.toBoolean(value));
				}
				else if (com.aspose.ms.System.StringExtensions.compare(name, "IsOverline", true, culture) == 0)
				{
					hf.getTextInfo().isOverline(com.aspose.ms.System.Convert.toBoolean(value));
				}
				else if (com.aspose.ms.System.StringExtensions.compare(name, "IsStrikeOut", true, culture) == 0)
				{
					hf.getTextInfo().isStrikeOut(com.aspose.ms.System.Convert.toBoolean(value));
				}
				else if (com.aspose.ms.System.StringExtensions.compare(name, "CharSpace", true, culture) == 0)
				{
					hf.getTextInfo().setCharSpace((float)(com.aspose.ms.System.Convert.toDouble(value, numFormat)));
				}
				else if (com.aspose.ms.System.StringExtensions.compare(name, "WordSpace", true, culture) == 0)
				{
					hf.getTextInfo().setWordSpace((float)(com.aspose.ms.System.Convert.toDouble(value, numFormat)));
				}
				else if(com.aspose.ms.System.StringExtensions.compare(name, "RenderingMode", true, culture) == 0)
				{
					// Rendering modes map FillText to 0, StrokeText to 1, FillStrokeText to 2 and
					// InvisibleText to 3; anything else throws.
					if(com.aspose.ms.System.StringExtensions.compare(value, "FillText", true, culture) == 0)
					{
						hf.getTextInfo().setRenderingMode(0);
					}
					else if(com.aspose.ms.System.StringExtensions.compare(value, "StrokeText", true, culture) == 0)
					{
						hf.getTextInfo().setRenderingMode(1);
					}
					else if(com.aspose.ms.System.StringExtensions.compare(value, "FillStrokeText", true, culture) == 0)
					{
						hf.getTextInfo().setRenderingMode(2);
					}
					else if(com.aspose.ms.System.StringExtensions.compare(value, "InvisibleText", true, culture) == 0)
					{
						hf.getTextInfo().setRenderingMode(3);
					}
					else
					{
						throw new IllegalStateException(com.aspose.ms.System.StringExtensions.concat(new String[]{"Invalid text rendering mode: ", value}));
					}
				}
				else if (com.aspose.ms.System.StringExtensions.compare(name, "TextColor", true, culture) == 0)
				{
					// TextColor replaces the text color object, whereas GraphColor below writes
					// into the existing graph color object.
					hf.getTextInfo().setColor(ColorParser.parseColor(value));
				}
				else if (com.aspose.ms.System.StringExtensions.compare(name, "GraphColor", true, culture) == 0)
				{
					ColorParser.parseColorInto(hf.getGraphInfo().getColor(), value);
				}
				else if (com.aspose.ms.System.StringExtensions.compare(name, "LineWidth", true, culture) == 0)
				{
					hf.getGraphInfo().setLineWidth((float)(com.aspose.ms.System.Convert.toDouble(value, numFormat)));
				}
				else if(com.aspose.ms.System.StringExtensions.compare(name, "Dash", true, culture) == 0)
				{
					// Dash holds one or two space-separated lengths: "3 2" gives black 3 and white
					// 2, while a single "3" uses 3 for both.
					String[] dashParts = com.aspose.ms.System.StringExtensions.split(value, spaceChars);					
					hf.getGraphInfo().setDashLengthInBlack((float)(com.aspose.ms.System.Convert.toDouble(dashParts[0], numFormat)));
					hf.getGraphInfo().setDashLengthInWhite((float)(com.aspose.ms.System.Convert.toDouble(dashParts[dashParts.length > 1 ? 1 : 0], numFormat)));
				}
				else if(com.aspose.ms.System.StringExtensions.compare(name, "xmlns", true, culture) == 0)
				{
					//This is schema info, so just ignore this attribute;
				}
				else if(pdf.isXmlSchemaCheckedOnBind())
				{
					// With the schema check off, an unrecognised attribute is ignored and parsing
					// continues.
					throw new IllegalStateException(com.aspose.ms.System.StringExtensions.concat(new String[]{"Unknown attribute in HeaderFooter element. The attribute name is ",
						name, "."}));
				}
			}

			more = reader.i();
		}

		// Checked only after every attribute is read, so the order of these two attributes in the
		// element does not matter.
		if (hf.isFirstPageOnly() && hf.isSubsequentPagesOnly())
		{
			throw new IllegalStateException("The IsFirstPageOnly and IsSubsequentPagesOnly can't both be true!");
		}

		// For "odd" or "even", the first header fills the main slot and any later one goes to the
		// additional slot, replacing an earlier additional one. Any other Type fills the odd and
		// even sides independently, placing the same object in each free slot. For example, the
		// first such header becomes both OddHeader and EvenHeader, the second both additional
		// headers, and a third is attached to neither side.
		if (isHeader)
		{
			if (com.aspose.ms.System.StringExtensions.compare(type, "odd", true, culture) == 0)
			{
				if (section.getOddHeader() != null)
					section.setAdditionalOddHeader(hf);
				else
					section.setOddHeader(hf);
			}
			else if (com.aspose.ms.System.StringExtensions.compare(type, "even", true, culture) == 0)
			{
				if (section.getEvenHeader() != null)
					section.setAdditionalEvenHeader(hf);
				else
					section.setEvenHeader(hf);
			}
			else
			{
				if (section.getOddHeader() == null)
				{
					section.setOddHeader(hf);
				}
				else if (section.getAdditionalOddHeader() == null)
					section.setAdditionalOddHeader(hf);

				if (section.getEvenHeader() == null)
					section.setEvenHeader(hf);
				else if (section.getAdditionalEvenHeader() == null)
					section.setAdditionalEvenHeader(hf);
			}
		}
		else
		{
			// Footers follow exactly the same slot rules as headers above, using the footer slots.
			if (com.aspose.ms.System.StringExtensions.compare(type, "odd", true, culture) == 0)
			{
				if (section.getOddFooter() != null)
					section.setAdditionalOddFooter(hf);
				else
					section.setOddFooter(hf);
			}
			else if (com.aspose.ms.System.StringExtensions.compare(type, "even", true, culture) == 0)
			{
				if (section.getEvenFooter() != null)
					section.setAdditionalEvenFooter(hf);
				else
					section.setEvenFooter(hf);
			}
			else
			{
				if (section.getOddFooter() == null)
				{
					section.setOddFooter(hf);
				}
				else if (section.getAdditionalOddFooter() == null)
					section.setAdditionalOddFooter(hf);

				if (section.getEvenFooter() == null)
					section.setEvenFooter(hf);
				else if (section.getAdditionalEvenFooter() == null)
					section.setAdditionalEvenFooter(hf);
			}
		}
		
		//Finish if the element is empty.
		if(reader.s())
			return;

		reader.d();

		if (!reader.s())
		{
			// Comment nodes are skipped. The loop ends at the closing tag that matches isHeader;
			// if the reader runs out first, it ends when reader.j() returns false.
			while (reader.j())
			{
				//Skip comment nodes
				if (reader.x() == 8)
				{
					continue;
				}
				//Stop at the closing Header/Footer tag
				if (isHeader)
				{
					if (reader.x() == 15 && com.aspose.ms.System.StringExtensions.compare(reader.u(), "Header", true, culture) == 0)
					{
						return;
					}
				}
				else
				{
					if (reader.x() == 15 && com.aspose.ms.System.StringExtensions.compare(reader.u(), "Footer", true, culture) == 0)
					{
						return;
					}
				}

				//Reading all possible sub elements of the Header/Footer element
				if (reader.x() == 1)
				{
					if (com.aspose.ms.System.StringExtensions.compare(reader.u(), "Text", true, culture) == 0)
					{
						// Each child reader receives hf as its container argument together with
						// the section and reader, so the child is read in the context of this
						// header or footer.
						TextElements.createText(pdf, section, hf, null, 1, reader, null);
					}
					else if (com.aspose.ms.System.StringExtensions.compare(reader.u(), "Graph", true, culture) == 0)
					{
						GraphWriter.readGraph(pdf, section, hf, null, 1, reader, null);
					}
					else if (com.aspose.ms.System.StringExtensions.compare(reader.u(), "Image", true, culture) == 0)
					{
						ImageElements.readImage(pdf, section, hf, null, 1, reader, null, null , null);
					}
					else if (com.aspose.ms.System.StringExtensions.compare(reader.u(), "Table", true, culture) == 0)
					{
						TableReader.readTable(pdf, section, hf, null, 1, reader, null);
					}
					else if (com.aspose.ms.System.StringExtensions.compare(reader.u(), "FormField", true, culture) == 0)
					{
						FormFieldBuilder.readFormField(pdf, section, hf, null, 1, reader, null);
					}
					else if (com.aspose.ms.System.StringExtensions.compare(reader.u(), "FloatingBox", true, culture) == 0)
					{
						FloatingBoxBuilder.readFloatingBox(pdf, section, hf, null, reader, 1);
					}
					else if (com.aspose.ms.System.StringExtensions.compare(reader.u(), "Canvas", true, culture) == 0)
					{
						CanvasConverter.readCanvas(pdf, section, hf, null, reader, 1);
					}
					else if(pdf.isXmlSchemaCheckedOnBind())
					{
						// With the schema check off, an unknown child element is skipped without
						// error.
						throw new IllegalStateException(com.aspose.ms.System.StringExtensions.concat(new String[]{"Unknown sub element in HeaderFooter element. The element name is ",
							reader.u(), "."}));
					}
				}
			}
		}
	}

	/**
	 * Lays out the paragraphs of one header or footer with hfCursor, going down from y = 0.
	 * DistanceFromEdge temporarily replaces the top margin for a header or the bottom margin for a
	 * footer. The method computes a boundary offset, stores any overflow beyond the page margin in
	 * hf.a and throws when the content cannot fit on the page. It does nothing for a null object
	 * or one already laid out.
	 */
	public static void layoutHeaderFooter(Pdf pdf, Section section, HeaderFooter hf, PositionCursor cursor, boolean isHeader)
	{
		if (hf == null || hf.e_3)
			return;

		hf.d_3 = isHeader;

		float origTopMargin = hf.getMargin().getTop();
		float origBottomMargin = hf.getMargin().getBottom();

		// Only non-negative distances override; for example, a header with DistanceFromEdge 20 is
		// laid out with top margin 20, and the original margins are restored after the boundary is
		// computed.
		if (isHeader && hf.getDistanceFromEdge() >= 0)
			hf.getMargin().setTop(hf.getDistanceFromEdge());
		if (!isHeader && hf.getDistanceFromEdge() >= 0)
			hf.getMargin().setBottom(hf.getDistanceFromEdge());

		PositionCursor hfCursor = DocumentBase.a(cursor);
		// X starts at the cursor's left margin plus the header's left margin, e.g. 72 + 10 = 82; Y
		// starts at 0 and moves downward.
		hfCursor.setX(hfCursor.getMargin().getLeft() + hf.getMargin().getLeft());
		hfCursor.setY(0);

		pdf.b(hf.getTextInfo());

		// Only paragraphs whose positioning type is 0 add to the running height, so other
		// paragraphs are laid out without pushing later ones down.
		float hfTotalHeight = 0;
		for (int i = 0; i < hf.getParagraphs().size(); i++)
		{
			Paragraph p = hf.getParagraphs().get_Item(i);

			p.g(true);
            p.a(section);

			if (p instanceof Text)
			{
				Text t = Operators.as(p, Text.class);
				TextElements.layoutText(pdf, section, hf, null, null, null, t, hfCursor, 1, false);
				if (t.getPositioningType() == 0)
					hfTotalHeight += t.t();
			}
			else if (p instanceof Graph)
			{
				Graph g = Operators.as(p, Graph.class);
				GraphWriter.layoutGraph(pdf, section, hf, null, null, null, g, hfCursor, 1, false);
				if (g.getPositioningType() == 0)
					hfTotalHeight += g.t();
			}
			else if (p instanceof Image)
			{
				Image i2 = Operators.as(p, Image.class);
				ImageElements.layoutImage(pdf, section, hf, null, null, null, i2, hfCursor, 1, false);
				if (i2.getPositioningType() == 0)
					hfTotalHeight += i2.t();
			}
			else if (p instanceof FormField)
			{
				FormField ff = Operators.as(p, FormField.class);
				FormFieldBuilder.placeFormField(pdf, section, hf, null, null, null, ff, hfCursor, 1, false);
				if (ff.getPositioningType() == 0)
                    hfTotalHeight += ff.t();
			}
			else if (p instanceof Table)
			{
				Table t = (Table)p;
				t.a(hf);
				// layoutTable reports back through this one-element array; while the result asks
				// for a retry, layout is repeated with the pdf, section, container, table, cursor
				// and placement stored in that result.
				BorderRenderer.PlacementResult[] placementResult = new BorderRenderer.PlacementResult[]{null};
				TableReader.layoutTable(pdf, section, hf, t, hfCursor, 1, false, placementResult);

				BorderRenderer.PlacementResult current = placementResult[0];
				while (current.retry)
				{
					placementResult[0] = current;
					TableReader.layoutTable(current.pdf, current.section, current.headerFooter, Operators.as(current.table, Table.class), current.cursor, current.placement, false, placementResult);
					current = placementResult[0];
				}
				// Tables also add their own top margin to the running height, unlike the other
				// paragraph kinds.
				if (t.getPositioningType() == 0)
					hfTotalHeight += t.t() + t.getMargin().getTop();
			}
			else if(p instanceof FloatingBox)
			{
				FloatingBoxBuilder.placeFloatingBox(pdf, section, hf, null, Operators.as(p, FloatingBox.class), hfCursor, 1, false);
				//do not change hfTotalHeight
			}
			else if(p instanceof Canvas)
			{
				Canvas c = Operators.as(p, Canvas.class);
				CanvasConverter.convertCanvasToTable(pdf, section, hf, null, c, 1, hfCursor, isHeader);
				if (c.getPositioningType() == 0)
                    hfTotalHeight += c.t();
			}
			// After each paragraph, Y moves to minus the running height, e.g. after heights 12 and
			// 20 the next paragraph starts at -32.
			hfCursor.setY(-hfTotalHeight);
		}

		// The content height is framed by the current margins, e.g. top 10 + content 32 + bottom 5
		// = 47.
		hfTotalHeight = hf.getMargin().getTop() + hfTotalHeight + hf.getMargin().getBottom();

		float boundary;
		if (isHeader)
		{
			// For a header, the boundary is the page height minus its top margin, e.g. 842 - 10 =
			// 832. When the total, say 47, exceeds the cursor's top margin of 36, the excess of 11
			// goes to hf.a.
			boundary = hfCursor.getPageHeight() - hf.getMargin().getTop();
			if (hfTotalHeight > hfCursor.getMargin().getTop())
			{
				hf.a = hfTotalHeight - hfCursor.getMargin().getTop();
			}

			if (hfTotalHeight > hfCursor.getPageHeight() - hfCursor.getBottomMargin())
			{
				throw new com.aspose.ms.System.Exception("Header is too large.");
			}
		}
		else
		{
			// For a footer taller than the bottom margin, the boundary is the total minus the
			// footer's top margin and hf.a gets the excess. For example, total 47, top 10 and
			// bottom margin 36 give boundary 37 and excess 11.
			if (hfTotalHeight > hfCursor.getBottomMargin())
			{
				boundary = hfTotalHeight - hf.getMargin().getTop();
				hf.a = hfTotalHeight - hfCursor.getBottomMargin();
			}
			else if(hf.getDistanceFromEdge() > -1)
			{
				// A footer that fits uses its own total height as the boundary when
				// DistanceFromEdge was set, and otherwise the page's bottom margin.
				boundary = hfTotalHeight;
			}
			else
			{
				boundary = hfCursor.getBottomMargin();
			}

			if (hfTotalHeight > hfCursor.getPageHeight() - hfCursor.getMargin().getTop())
			{
				throw new com.aspose.ms.System.Exception("Footer is too large.");
			}
		}

		//Restore original values after layout
		hf.getMargin().setTop(origTopMargin);
		hf.getMargin().setBottom( origBottomMargin);

		//Move positioned paragraphs by the boundary
		for (Iterator it = hf.getParagraphs().iterator(); it.hasNext();)
		{
			Paragraph p = (Paragraph)it.next();
			if (((p instanceof Table && ((Table)p).S) && ((Table)p).R.getBoxVerticalPositioning() == 2) ||
				(!(p instanceof Table && ((Table)p).S) && (p.getPositioningType() == 0 || p.getPositioningType() == 3)))
			{
				if(!p.y)
				{
					p.d(p.r() + boundary);
					p.y = false;
				}
			}
		}

		// Setting this flag makes the first check of this method return on any later call for the
		// same object.
		hf.e_3 = true;
	}
}
