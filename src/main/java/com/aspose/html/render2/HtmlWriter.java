package com.aspose.html.render2;

import com.aspose.html.ResourceLocator;
import com.aspose.html.dom.AnchorElement;
import com.aspose.html.dom.ContentState;
import com.aspose.html.dom.TableElement;
import com.aspose.html.render.page.EmfArcRecord;
import com.aspose.i.e.c.f;

import org.apache.fop.fo.FOPropertyMapping;
import org.jsoup.parser.Parser;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Writes a page as XSL-FO into the renderer's output. Each open… call starts formatting objects
 * (the number each one leaves open is in its comment; close() ends the innermost one). An object's
 * start tag is kept pending until the next call, so applyStyle() can still add properties to it;
 * finishOpen() writes it out. An element's properties are its style property list (its computed
 * CSS) where XSL has a property of that name, px taken as 0.75pt; the properties a caller gives are
 * written too, those that XSL lacks (the form controls' control-…) in the renderer's own namespace.
 * flush() ends the pending line: content written since the last block boundary is followed by an
 * empty block, which breaks the line there.
 */
public class HtmlWriter
{
	private static final String FO = "http://www.w3.org/1999/XSL/Format";
	/** The namespace of the properties XSL has no name for (a formatter that does not know them ignores it). */
	public static final String EXTENSIONS = "urn:x-html-render2:properties";

	private static final Pattern PX = Pattern.compile("(-?[0-9]*\\.?[0-9]+)px");

	private final ThreeValueEnum output;
	private final ResourceLocator resources;
	private final XMLStreamWriter xml;
	private EmfArcRecord page = new EmfArcRecord();
	private String pendingName;
	private Map<String, String> pending;
	private Map<String, String> pendingExtensions;
	private int depth;
	/** Whether inline content was written since the last block boundary. */
	private boolean lineOpen;
	/** The ids written so far. */
	private final java.util.Set<String> ids = new java.util.HashSet<String>();
	/** The names of the open objects, innermost last. */
	private final java.util.ArrayDeque<String> names = new java.util.ArrayDeque<String>();

	public HtmlWriter(ThreeValueEnum output, ResourceLocator resources)
	{
		this.output = output;
		this.resources = resources;
		try
		{
			xml = XMLOutputFactory.newInstance().createXMLStreamWriter(output.getStream(), "UTF-8");
			xml.writeStartDocument("UTF-8", "1.0");
		}
		catch (XMLStreamException ex)
		{
			throw new IllegalStateException(ex.getMessage(), ex);
		}
	}

	/** The page the next root is laid out on. */
	public void beginPage(EmfArcRecord pageContext)
	{
		this.page = pageContext;
	}

	/** The root with the page master of the page (1 open). */
	public HtmlWriter openRoot()
	{
		open("root", null, null);
		Map<String, String> master = new LinkedHashMap<String, String>();
		master.put("master-name", "page");
		master.put("page-width", page.getWidth() + "pt");
		master.put("page-height", page.getHeight() + "pt");
		master.put("margin", page.getMargin() + "pt");
		open("layout-master-set", null, null);
		openWith("simple-page-master", master);
		open("region-body", null, null);
		close().close().close();
		return this;
	}

	/** A page sequence on the page master, its flow into region, and a block in it (3 open). */
	public HtmlWriter openBodyRegion(String region)
	{
		openWith("page-sequence", single("master-reference", "page"));
		openWith("flow", single("flow-name", region));
		return open("block", null, null);
	}

	/** Writes the pending start tag. */
	public HtmlWriter finishOpen()
	{
		writePending();
		return this;
	}

	/** Adds props to the pending start tag (nothing when none is pending). */
	public HtmlWriter applyStyle(StyleProperties props)
	{
		if (pendingName != null)
		{
			add(props, pending, pendingExtensions);
		}
		return this;
	}

	/** The element's block and the block its content goes in (2 open). */
	public HtmlWriter openElement(ContentState element)
	{
		open("block", element, null);
		return open("block", null, null);
	}

	/** The element's block (1 open). */
	public HtmlWriter openBlockElement(ContentState element)
	{
		return open("block", element, null);
	}

	/** The element's block with props (1 open). */
	public HtmlWriter openBlock(ContentState element, StyleProperties props)
	{
		return open("block", element, props);
	}

	/** The element as its display lays it out: an inline for the inline kinds, else a block (1 open). */
	public HtmlWriter openGenericBlock(ContentState element)
	{
		int kind = element.getStyle().getDisplay().kind;
		return open(kind == 0 || kind == 17 || kind == 19 ? "inline" : "block", element, null);
	}

	/** A block that wraps what follows (1 open). */
	public HtmlWriter openWrapperBlock()
	{
		return open("block", null, null);
	}

	/** A block container with props (position and offsets) and the block its content goes in (2 open). */
	public HtmlWriter openBlockContainer(StyleProperties props)
	{
		open("block-container", null, props);
		return open("block", null, null);
	}

	/** An inline (1 open). */
	public HtmlWriter openInline()
	{
		return open("inline", null, null);
	}

	/** An inline with props (1 open). */
	public HtmlWriter openInlineContainer(StyleProperties props)
	{
		return open("inline", null, props);
	}

	/** A form control: an inline with the element's properties and props (1 open). */
	public HtmlWriter openControl(ContentState element, StyleProperties props)
	{
		return open("inline", element, props);
	}

	/** A leader as long as the inline-progression-dimension of props: the room a control takes (1 open). */
	public HtmlWriter setBorderTopColor(StyleProperties props)
	{
		open("leader", null, props);
		String length = pending.get("inline-progression-dimension");
		if (length != null)
		{
			pending.put("leader-length", length);
		}
		return this;
	}

	/** A link to the anchor's href; an anchor without one is no link, an inline (1 open). */
	public HtmlWriter openLink(AnchorElement anchor, StyleProperties props)
	{
		if (anchor.getHref() == null)
		{
			return open("inline", anchor, props);
		}
		open("basic-link", anchor, props);
		pending.put("external-destination", "url('" + anchor.getHref().replace("'", "%27") + "')");
		return this;
	}

	/** A list block with the element's properties (1 open). */
	public HtmlWriter openList(ContentState element)
	{
		return open("list-block", element, null);
	}

	/** A list block for an element that is a list item by its display only (1 open). */
	public HtmlWriter openAnonymousList()
	{
		return open("list-block", null, null);
	}

	/** A list item (1 open). */
	public HtmlWriter openListItem(StyleProperties props)
	{
		return open("list-item", null, props);
	}

	/** A list item's label and the block its marker goes in (2 open). */
	public HtmlWriter openListItemLabel(StyleProperties props)
	{
		open("list-item-label", null, props);
		return open("block", null, null);
	}

	/** A list item's body and the block its content goes in (2 open). */
	public HtmlWriter openListItemBody(StyleProperties props)
	{
		open("list-item-body", null, props);
		return open("block", null, null);
	}

	/**
	 * A table: a block around it, another for an element that is a table by its display only (the
	 * anonymous table box), and the table with the element's properties and props (2 or 3 open).
	 */
	public HtmlWriter openTable(ContentState table, StyleProperties props)
	{
		open("block", null, null);
		if (!(table instanceof TableElement))
		{
			open("block", null, null);
		}
		return open("table", table, props);
	}

	/** A column (1 open). */
	public HtmlWriter openColumn(StyleProperties props)
	{
		return open("table-column", null, props);
	}

	/** The table's header (1 open). */
	public HtmlWriter openTableHeader()
	{
		return open("table-header", null, null);
	}

	/** The table's body (1 open). */
	public HtmlWriter openTableBody()
	{
		return open("table-body", null, null);
	}

	/** A row with the row element's properties (1 open). */
	public HtmlWriter openRow(ContentState row)
	{
		return open("table-row", row, null);
	}

	/** A cell with an empty block in it, for a row without cells (1 open). */
	public HtmlWriter openEmptyCell()
	{
		open("table-cell", null, null);
		open("block", null, null);
		return close();
	}

	/** A cell with the cell element's properties and props, and the block its content goes in (2 open). */
	public HtmlWriter openCell(ContentState cell, StyleProperties props)
	{
		open("table-cell", cell, props);
		return open("block", null, null);
	}

	/** An image with props (src, sizes) (1 open). */
	public HtmlWriter writeImage(ContentState element, StyleProperties props)
	{
		return open("external-graphic", null, props);
	}

	/** Text as HTML writes it: its character and entity references (&amp;, &nbsp; …) are written as the characters. */
	public HtmlWriter writeText(String text)
	{
		return characters(Parser.unescapeEntities(text, false));
	}

	/** Escaped markup text (&amp; &lt; …), written as the characters it stands for. */
	public HtmlWriter writeRaw(String text)
	{
		return characters(Parser.unescapeEntities(text, false));
	}

	/**
	 * Ends the innermost open object. XSL-FO wants content in some objects: an empty list block is
	 * left out, an empty table part or row gets one empty cell.
	 */
	public HtmlWriter close()
	{
		if ("list-block".equals(pendingName))
		{
			pendingName = null;
			return this;
		}
		String empty = pendingName;
		writePending();
		try
		{
			if (empty != null && (empty.equals("table-body") || empty.equals("table-header")
				|| empty.equals("table-footer") || empty.equals("table-row")))
			{
				if (!empty.equals("table-row"))
				{
					xml.writeStartElement("fo", "table-row", FO);
				}
				xml.writeStartElement("fo", "table-cell", FO);
				xml.writeEmptyElement("fo", "block", FO);
				xml.writeEndElement();
				if (!empty.equals("table-row"))
				{
					xml.writeEndElement();
				}
			}
			String name = names.pop();
			if (!name.equals("inline") && !name.equals("basic-link") && !name.equals("leader")
				&& !name.equals("external-graphic"))
			{
				lineOpen = false;
			}
			xml.writeEndElement();
			if (--depth == 0)
			{
				xml.writeEndDocument();
			}
		}
		catch (XMLStreamException ex)
		{
			throw new IllegalStateException(ex.getMessage(), ex);
		}
		return this;
	}

	/** Ends the pending line (see the class comment) and puts what is written so far into the output. */
	public void flush()
	{
		writePending();
		try
		{
			if (lineOpen && depth > 0)
			{
				xml.writeEmptyElement("fo", "block", FO);
				lineOpen = false;
			}
			xml.flush();
		}
		catch (XMLStreamException ex)
		{
			throw new IllegalStateException(ex.getMessage(), ex);
		}
	}

	private HtmlWriter characters(String text)
	{
		writePending();
		try
		{
			xml.writeCharacters(text);
			lineOpen = true;
		}
		catch (XMLStreamException ex)
		{
			throw new IllegalStateException(ex.getMessage(), ex);
		}
		return this;
	}

	/** Starts the object name (pending) with the element's properties (when one is given) and props. */
	private HtmlWriter open(String name, ContentState element, StyleProperties props)
	{
		writePending();
		pendingName = name;
		pending = new LinkedHashMap<String, String>();
		pendingExtensions = new LinkedHashMap<String, String>();
		if (element != null)
		{
			for (f.a property : f.a(element.getStyleState(), element.getPage().getFonts()))
			{
				String value = property.b.trim();
				if (FOPropertyMapping.getPropertyId(property.a) >= 0 && !property.a.equals("position")
					&& !value.equalsIgnoreCase("initial"))
				{
					pending.put(property.a, value);
				}
			}
		}
		if (props != null)
		{
			add(props, pending, pendingExtensions);
		}
		return this;
	}

	private HtmlWriter openWith(String name, Map<String, String> properties)
	{
		open(name, null, null);
		pending.putAll(properties);
		return this;
	}

	private static void add(f props, Map<String, String> properties, Map<String, String> extensions)
	{
		for (f.a property : props)
		{
			if (FOPropertyMapping.getPropertyId(property.a) >= 0)
			{
				properties.put(property.a, property.b);
			}
			else
			{
				extensions.put(property.a, property.b);
			}
		}
	}

	private void writePending()
	{
		if (pendingName == null)
		{
			return;
		}
		try
		{
			names.push(pendingName);
			if (pendingName.equals("external-graphic") || pendingName.equals("leader"))
			{
				lineOpen = true;
			}
			else if (!pendingName.equals("inline") && !pendingName.equals("basic-link"))
			{
				lineOpen = false;
			}
			xml.writeStartElement("fo", pendingName, FO);
			if (depth++ == 0)
			{
				xml.writeNamespace("fo", FO);
				xml.writeNamespace("x", EXTENSIONS);
			}
			for (Map.Entry<String, String> property : pending.entrySet())
			{
				// XSL-FO ids are unique in the document: an id an element repeats stays with its first one
				if (property.getKey().equals("id") && !ids.add(property.getValue()))
				{
					continue;
				}
				String key = property.getKey();
				boolean named = key.equals("id") || key.equals("src") || key.equals("font-family") || key.equals("background-image")
					|| key.equals("external-destination") || key.equals("internal-destination") || key.equals("flow-name");
				xml.writeAttribute(key, named ? property.getValue() : points(property.getValue()));
			}
			for (Map.Entry<String, String> property : pendingExtensions.entrySet())
			{
				xml.writeAttribute("x", EXTENSIONS, property.getKey(), property.getValue());
			}
		}
		catch (XMLStreamException ex)
		{
			throw new IllegalStateException(ex.getMessage(), ex);
		}
		pendingName = null;
	}

	/** value with its px lengths in points. */
	private static String points(String value)
	{
		Matcher matcher = PX.matcher(value);
		StringBuffer converted = new StringBuffer();
		while (matcher.find())
		{
			matcher.appendReplacement(converted, Float.parseFloat(matcher.group(1)) * 0.75f + "pt");
		}
		matcher.appendTail(converted);
		return converted.toString();
	}

	private static Map<String, String> single(String name, String value)
	{
		Map<String, String> properties = new LinkedHashMap<String, String>();
		properties.put(name, value);
		return properties;
	}
}
