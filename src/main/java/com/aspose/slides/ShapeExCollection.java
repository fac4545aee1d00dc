package com.aspose.slides;

import java.util.ArrayList;
import java.util.List;

/**
 * The shapes of a slide's shape tree, back to front.
 */
public class ShapeExCollection
{
	private final List<ShapeEx> list = new ArrayList<ShapeEx>();

	void add(ShapeEx shape)
	{
		list.add(shape);
	}

	public int getCount()
	{
		return list.size();
	}

	public ShapeEx get_Item(int index)
	{
		return list.get(index);
	}

	static final String DRAWING_NS = "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0";
	static final String PRESENTATION_NS = "urn:oasis:names:tc:opendocument:xmlns:presentation:1.0";
	static final String TEXT_NS = "urn:oasis:names:tc:opendocument:xmlns:text:1.0";
	static final String STYLE_NS = "urn:oasis:names:tc:opendocument:xmlns:style:1.0";
	static final String FO_NS = "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0";

	/**
	 * Writes the shapes into a page of an OpenDocument presentation (a master page, aqs, or a
	 * slide's draw:page), each a draw:frame at the shape's place (points) with a graphic style
	 * in styles (its fill). A placeholder takes its presentation class (title, outline, subtitle
	 * …); on a master page it is written empty as a placeholder, which the pages fill, and one of
	 * a kind ODF has no class for is left out. A picture's image (of a known content type) is
	 * written as a part of the package that the frame links to (draw:image), a table as a
	 * table:table of its cells' text. Other shapes' text
	 * is written as a text box, a paragraph (text:p) a paragraph and a span a portion, with a text
	 * style for the portion's size, bold and italic that it sets.
	 */
	void do__24(OdfElement page, ati context, bsm styles)
	{
		boolean masterPage = page instanceof aqs;
		for (ShapeEx shape : list)
		{
			PlaceholderEx placeholder = shape.getPlaceholder();
			String presentationClass = placeholder == null ? null : presentationClass(placeholder.getType());
			if (masterPage && placeholder != null && presentationClass == null)
				continue;
			tj frame = new tj("draw", "frame", DRAWING_NS, page.getOwnerDocument());
			page.appendChild(frame);
			frame.if__16(shape.getName());
			frame.case_().do__4(shape.getX());
			frame.case_().if__4(shape.getY());
			frame.case_().for__2(shape.getWidth());
			frame.case_().int__2(shape.getHeight());

			DrawingStyle graphic = styles.do__18("gr" + context.nameCounter++);
			graphic.do__19((byte) 11);
			OdfElement graphicProperties = new OdfElement("style", "graphic-properties", STYLE_NS, page.getOwnerDocument());
			graphic.appendChild(graphicProperties);
			OdfGraphicProperties fill = new OdfGraphicProperties();
			fill.setValue("fill", "none");
			new aat(shape.getFillFormat()).do__4(fill, shape.getSlide(), context, jj.new_);
			fill.writeTo(graphicProperties);
			frame.byte_().if__5(graphic);

			if (presentationClass != null)
				frame.setAttribute("class", PRESENTATION_NS, presentationClass);
			ImageEx image = shape instanceof PictureFrameEx ? ((PictureFrameEx) shape).getImage() : null;
			if (image != null && image.getContentType() != null)
			{
				writeImage(image, frame, context);
				continue;
			}
			if (shape instanceof TableEx)
			{
				writeTable((TableEx) shape, frame, context, styles);
				continue;
			}
			OdfElement textBox = new OdfElement("draw", "text-box", DRAWING_NS, page.getOwnerDocument());
			frame.appendChild(textBox);
			if (masterPage && placeholder != null)
			{
				frame.setAttribute("placeholder", PRESENTATION_NS, "true");
				continue;
			}
			if (shape.getTextFrame() != null)
				writeText(shape.getTextFrame(), textBox, context, styles);
		}
	}

	static final String XLINK_NS = "http://www.w3.org/1999/xlink";

	/**
	 * A picture: its image as a part of the package (Pictures/, named by the counter, the
	 * extension from its content type) that the frame's draw:image links to.
	 */
	private static void writeImage(ImageEx image, tj frame, ati context)
	{
		String contentType = image.getContentType();
		String path = "Pictures/image" + context.nameCounter++ + "." + contentType.substring(contentType.indexOf('/') + 1);
		context.parts.otherParts.put(path, image.getBinaryData());
		context.parts.mediaTypes.put(path, contentType);
		OdfElement drawImage = new OdfElement("draw", "image", DRAWING_NS, frame.getOwnerDocument());
		frame.appendChild(drawImage);
		drawImage.setAttribute("href", XLINK_NS, path);
		drawImage.setAttribute("type", XLINK_NS, "simple");
		drawImage.setAttribute("show", XLINK_NS, "embed");
		drawImage.setAttribute("actuate", XLINK_NS, "onLoad");
	}

	static final String TABLE_NS = "urn:oasis:names:tc:opendocument:xmlns:table:1.0";

	/**
	 * A table: a table:table in the frame, its columns, then a row of cells each holding its
	 * cell's text; a merged cell spans its columns and rows, and the cells it covers are covered
	 * cells.
	 */
	private static void writeTable(TableEx table, tj frame, ati context, bsm styles)
	{
		com.aspose.ms.System.Xml.XmlDocument doc = frame.getOwnerDocument();
		OdfElement t = new OdfElement("table", "table", TABLE_NS, doc);
		frame.appendChild(t);
		for (int c = 0; c < table.getColumnCount(); c++)
			t.appendChild(new OdfElement("table", "table-column", TABLE_NS, doc));
		for (int r = 0; r < table.getRowCount(); r++)
		{
			OdfElement row = new OdfElement("table", "table-row", TABLE_NS, doc);
			t.appendChild(row);
			for (int c = 0; c < table.getColumnCount(); c++)
			{
				CellEx source = table.getRows().get_Item(r).get_Item(c);
				OdfElement cell = new OdfElement("table", source.getMergedInto() == null ? "table-cell" : "covered-table-cell", TABLE_NS, doc);
				row.appendChild(cell);
				if (source.getColSpan() > 1)
					cell.setAttribute("number-columns-spanned", TABLE_NS, Integer.toString(source.getColSpan()));
				if (source.getRowSpan() > 1)
					cell.setAttribute("number-rows-spanned", TABLE_NS, Integer.toString(source.getRowSpan()));
				TextFrameEx text = table.getCellTextFrame(c, r);
				if (text != null)
					writeText(text, cell, context, styles);
			}
		}
	}

	/**
	 * The text frame's paragraphs into box (a text box, a table cell).
	 */
	private static void writeText(TextFrameEx textFrame, OdfElement textBox, ati context, bsm styles)
	{
		com.aspose.ms.System.Xml.XmlDocument doc = textBox.getOwnerDocument();
		ParagraphExCollection paragraphs = textFrame.getParagraphs();
		for (int i = 0; i < paragraphs.getCount(); i++)
		{
			OdfElement p = new OdfElement("text", "p", TEXT_NS, doc);
			textBox.appendChild(p);
			PortionExCollection portions = paragraphs.get_Item(i).getPortions();
			for (int j = 0; j < portions.getCount(); j++)
			{
				PortionEx portion = portions.get_Item(j);
				OdfElement span = new OdfElement("text", "span", TEXT_NS, doc);
				p.appendChild(span);
				span.appendChild(doc.createTextNode(portion.getText()));
				if (portion.getFontBold() < 0 && portion.getFontItalic() < 0 && Float.isNaN(portion.getFontHeight()))
					continue;
				DrawingStyle text = styles.do__18("T" + context.nameCounter++);
				text.do__19((byte) 1);
				OdfElement properties = new OdfElement("style", "text-properties", STYLE_NS, doc);
				text.appendChild(properties);
				if (!Float.isNaN(portion.getFontHeight()))
					properties.setAttribute("font-size", FO_NS, formatPoints(portion.getFontHeight()));
				if (portion.getFontBold() >= 0)
					properties.setAttribute("font-weight", FO_NS, portion.getFontBold() == 1 ? "bold" : "normal");
				if (portion.getFontItalic() >= 0)
					properties.setAttribute("font-style", FO_NS, portion.getFontItalic() == 1 ? "italic" : "normal");
				span.setAttribute("style-name", TEXT_NS, text.getName());
			}
		}
	}

	private static String formatPoints(float points)
	{
		return new java.math.BigDecimal(Float.toString(points)).stripTrailingZeros().toPlainString() + "pt";
	}

	/**
	 * The presentation class of a placeholder type (PlaceholderEx.typeNames): title and centred
	 * title "title", body and object "outline", subtitle "subtitle", date "date-time", slide
	 * number "page-number", footer "footer", header "header", chart "chart", table "table",
	 * picture "graphic", slide image "page"; null for the others.
	 */
	static String presentationClass(byte type)
	{
		switch (type)
		{
			case 0:
			case 2:
				return "title";
			case 1:
			case 8:
				return "outline";
			case 3:
				return "subtitle";
			case 4:
				return "date-time";
			case 5:
				return "page-number";
			case 6:
				return "footer";
			case 7:
				return "header";
			case 9:
				return "chart";
			case 10:
				return "table";
			case 14:
				return "page";
			case 15:
				return "graphic";
			default:
				return null;
		}
	}
}
