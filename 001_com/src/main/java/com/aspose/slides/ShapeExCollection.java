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
	 * a kind ODF has no class for is left out. Other shapes' text is written as a text box, a
	 * paragraph (text:p) a paragraph and a span a portion, with a text style for the portion's
	 * size, bold and italic that it sets.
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

			DrawingStyle graphic = styles.do__18("gr" + context.for_++);
			graphic.do__19((byte) 11);
			OdfElement graphicProperties = new OdfElement("style", "graphic-properties", STYLE_NS, page.getOwnerDocument());
			graphic.appendChild(graphicProperties);
			OdfGraphicProperties fill = new OdfGraphicProperties();
			fill.setValue("fill", "none");
			new aat(shape.getFillFormat()).do__4(fill, shape.getSlide(), context, jj.int_);
			fill.writeTo(graphicProperties);
			frame.byte_().if__5(graphic);

			if (presentationClass != null)
				frame.setAttribute("class", PRESENTATION_NS, presentationClass);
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
				DrawingStyle text = styles.do__18("T" + context.for_++);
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
