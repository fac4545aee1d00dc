package com.aspose.i.e.c;

import com.aspose.html.render2.g;
import com.aspose.i.c.dl;
import com.aspose.i.c.dm;
import com.aspose.i.e.render.b;
import com.aspose.i.FontDefaults;
import com.aspose.i.ResourceContext;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The layout pass: walks a styled HTML document and writes it as XSL-FO through the handler, one
 * page sequence on the option's page size. Each element becomes the formatting object its CSS
 * display asks for (block, inline, list block and items with their markers, table, table parts,
 * rows and cells, images); the properties of its style property list (f: its computed CSS) that XSL shares
 * with CSS become the object's properties (px taken as 0.75pt), and the formatter inherits them as CSS does.
 */
public class e
{
	private static final int BLOCK = 0;
	private static final int LIST = 1;
	private static final int TABLE = 2;
	private static final int GROUP = 3;
	private static final int ROW = 4;

	private static final Set<String> HIDDEN = new HashSet<String>(Arrays.asList(
		"head", "script", "style", "title", "meta", "link", "noscript", "template"));

	private static final Set<String> SHARED = new HashSet<String>(Arrays.asList(
		"color", "background-color", "font-family", "font-size", "font-weight", "font-style", "font-variant",
		"text-align", "text-indent", "text-decoration", "text-transform", "line-height", "letter-spacing",
		"word-spacing", "margin", "margin-top", "margin-right", "margin-bottom", "margin-left", "padding",
		"padding-top", "padding-right", "padding-bottom", "padding-left", "border", "border-top", "border-right",
		"border-bottom", "border-left", "border-width", "border-style", "border-color", "border-top-width",
		"border-right-width", "border-bottom-width", "border-left-width", "border-top-style",
		"border-right-style", "border-bottom-style", "border-left-style", "border-top-color",
		"border-right-color", "border-bottom-color", "border-left-color"));

	private static final Pattern PX = Pattern.compile("(-?[0-9]*\\.?[0-9]+)px");

	private final FontDefaults fontManager;
	private final g handler;
	private final b options;
	private final ResourceContext context;
	private dm document;

	public e(FontDefaults fontManager, g handler, b options, ResourceContext context)
	{
		this.fontManager = fontManager;
		this.handler = handler;
		this.options = options;
		this.context = context;
	}

	/** Writes the document from root: the page master, then the body's content in one flow. */
	public void a(dm document, Element root, int depth)
	{
		this.document = document;
		handler.a("root", null);
		handler.a("layout-master-set", null);
		Map<String, String> master = new LinkedHashMap<String, String>();
		master.put("master-name", "page");
		master.put("page-width", options.a() + "pt");
		master.put("page-height", options.b() + "pt");
		master.put("margin", options.c() + "pt");
		handler.a("simple-page-master", master);
		handler.a("region-body", null);
		handler.b();
		handler.b();
		handler.b();
		Map<String, String> sequence = new LinkedHashMap<String, String>();
		sequence.put("master-reference", "page");
		handler.a("page-sequence", sequence);
		Map<String, String> flow = new LinkedHashMap<String, String>();
		flow.put("flow-name", "xsl-region-body");
		flow.put("font-family", fontManager.getFamily());
		flow.put("font-size", fontManager.getSize() + "pt");
		handler.a("flow", flow);
		Map<String, String> top = properties(root, BLOCK);
		handler.a("block", top);
		children(root, BLOCK);
		handler.b();
		handler.b();
		handler.b();
		handler.b();
	}

	private void children(Element parent, int place)
	{
		for (Node node : parent.childNodes())
		{
			if (node instanceof TextNode)
			{
				if (place == BLOCK)
				{
					handler.a(((TextNode) node).getWholeText());
				}
			}
			else if (node instanceof Element)
			{
				element((Element) node, place);
			}
		}
	}

	private void element(Element element, int place)
	{
		String tag = element.normalName();
		if (HIDDEN.contains(tag))
		{
			return;
		}
		Map<String, String> style = document.a(element);
		String display = style.containsKey("display") ? style.get("display").trim().toLowerCase() : "inline";
		if (display.equals("none"))
		{
			return;
		}
		if (tag.equals("br"))
		{
			if (place == BLOCK)
			{
				handler.a("block", null);
				handler.b();
			}
			return;
		}
		if (tag.equals("img"))
		{
			if (place == BLOCK && element.attr("src").trim().length() > 0)
			{
				image(element, style);
			}
			return;
		}
		if (display.equals("table"))
		{
			if (place == BLOCK)
			{
				table(element, style);
			}
			return;
		}
		if (display.equals("list-item"))
		{
			if (place == LIST)
			{
				listItem(element, style);
			}
			else if (place == BLOCK)
			{
				block(element, style);
			}
			return;
		}
		if (display.equals("block") || display.equals("flow-root"))
		{
			if (place != BLOCK)
			{
				return;
			}
			if (hasListItems(element))
			{
				Map<String, String> properties = sides(properties(element, LIST));
				properties.put("provisional-distance-between-starts", "18pt");
				handler.a("list-block", properties);
				children(element, LIST);
				handler.b();
			}
			else
			{
				block(element, style);
			}
			return;
		}
		if (place == BLOCK && !display.startsWith("table"))
		{
			handler.a("inline", properties(element, BLOCK));
			children(element, BLOCK);
			handler.b();
		}
	}

	/** An image at the size its attributes or CSS give (its own size where none is given). */
	private void image(Element element, Map<String, String> style)
	{
		Map<String, String> properties = new LinkedHashMap<String, String>();
		properties.put("src", "url('" + context.a(element.attr("src")) + "')");
		String[] sides = { "width", "content-width", "height", "content-height" };
		for (int index = 0; index < sides.length; index += 2)
		{
			String size = style.get(sides[index]);
			if (size == null && element.attr(sides[index]).trim().matches("[0-9.]+"))
			{
				size = element.attr(sides[index]).trim() + "px";
			}
			if (size != null && !size.trim().equalsIgnoreCase("auto"))
			{
				properties.put(sides[index + 1], value(sides[index], size.trim()));
			}
		}
		// Both sides given stretch the image as CSS does; one side keeps its proportions.
		properties.put("scaling", properties.containsKey("content-width") && properties.containsKey("content-height")
			? "non-uniform" : "uniform");
		handler.a("external-graphic", properties);
		handler.b();
	}

	private void block(Element element, Map<String, String> style)
	{
		// A block with a width is laid out in a container of that width.
		String width = style.get("width");
		boolean sized = width != null && !width.trim().equalsIgnoreCase("auto") && !width.trim().equalsIgnoreCase("inherit");
		if (sized)
		{
			Map<String, String> container = new LinkedHashMap<String, String>();
			container.put("width", value("width", width.trim()));
			handler.a("block-container", container);
		}
		handler.a("block", sides(properties(element, BLOCK)));
		children(element, BLOCK);
		handler.b();
		if (sized)
		{
			handler.b();
		}
	}

	/**
	 * Gives a block its side margins when CSS sets none, so that the formatter puts its padding
	 * and border inside its indents as CSS boxes do, not outside them.
	 */
	private static Map<String, String> sides(Map<String, String> properties)
	{
		if (!properties.containsKey("margin"))
		{
			if (!properties.containsKey("margin-left"))
			{
				properties.put("margin-left", "0pt");
			}
			if (!properties.containsKey("margin-right"))
			{
				properties.put("margin-right", "0pt");
			}
		}
		return properties;
	}

	private boolean hasListItems(Element element)
	{
		for (Element child : element.children())
		{
			String display = document.a(child).get("display");
			if (display != null && display.trim().equalsIgnoreCase("list-item"))
			{
				return true;
			}
		}
		return false;
	}

	private void listItem(Element element, Map<String, String> style)
	{
		handler.a("list-item", properties(element, BLOCK));
		Map<String, String> label = new LinkedHashMap<String, String>();
		label.put("end-indent", "label-end()");
		handler.a("list-item-label", label);
		Map<String, String> marker = new LinkedHashMap<String, String>();
		marker.put("text-align", "end");
		handler.a("block", marker);
		handler.a(marker(element, style));
		handler.b();
		handler.b();
		Map<String, String> body = new LinkedHashMap<String, String>();
		body.put("start-indent", "body-start()");
		handler.a("list-item-body", body);
		handler.a("block", null);
		children(element, BLOCK);
		handler.b();
		handler.b();
		handler.b();
	}

	/** The list marker of an item: list-style-type from the item, else from its list. */
	private String marker(Element element, Map<String, String> style)
	{
		String type = style.get("list-style-type");
		if (type == null && element.parent() != null)
		{
			type = document.a(element.parent()).get("list-style-type");
		}
		type = type == null ? "disc" : type.trim().toLowerCase();
		int number = 1;
		for (Element sibling : element.parent() == null ? new ArrayList<Element>() : element.parent().children())
		{
			if (sibling == element)
			{
				break;
			}
			if ("list-item".equalsIgnoreCase(String.valueOf(document.a(sibling).get("display")).trim()))
			{
				number++;
			}
		}
		if (type.equals("decimal"))
		{
			return number + ".";
		}
		if (type.equals("lower-alpha") || type.equals("lower-latin"))
		{
			return (char) ('a' + (number - 1) % 26) + ".";
		}
		if (type.equals("upper-alpha") || type.equals("upper-latin"))
		{
			return (char) ('A' + (number - 1) % 26) + ".";
		}
		if (type.equals("none"))
		{
			return "";
		}
		if (type.equals("circle"))
		{
			return "\u25e6";
		}
		if (type.equals("square"))
		{
			return "\u25aa";
		}
		return "\u2022";
	}

	private void table(Element element, Map<String, String> style)
	{
		List<Element> captions = new ArrayList<Element>();
		List<Element> headers = new ArrayList<Element>();
		List<Element> footers = new ArrayList<Element>();
		List<Element> bodies = new ArrayList<Element>();
		for (Element child : element.children())
		{
			String display = String.valueOf(document.a(child).get("display")).trim().toLowerCase();
			if (display.equals("table-caption"))
			{
				captions.add(child);
			}
			else if (display.equals("table-header-group"))
			{
				headers.add(child);
			}
			else if (display.equals("table-footer-group"))
			{
				footers.add(child);
			}
			else if (display.equals("table-row-group") || display.equals("table-row"))
			{
				bodies.add(child);
			}
		}
		for (Element caption : captions)
		{
			block(caption, document.a(caption));
		}
		if (rows(headers) + rows(footers) + rows(bodies) == 0)
		{
			return;
		}
		Map<String, String> properties = properties(element, BLOCK);
		// Tables keep their cells' borders apart unless CSS collapses them, as CSS starts.
		String collapse = style.get("border-collapse");
		properties.put("border-collapse", collapse != null && collapse.trim().equalsIgnoreCase("collapse") ? "collapse" : "separate");
		String spacing = style.get("border-spacing");
		if (spacing != null)
		{
			properties.put("border-separation", value("border-separation", spacing.trim()));
		}
		properties.put("table-layout", "fixed");
		String width = style.get("width");
		properties.put("width", width != null && !width.trim().equalsIgnoreCase("auto") && !width.trim().equalsIgnoreCase("inherit")
			&& !width.trim().equalsIgnoreCase("initial") ? value("width", width.trim()) : "100%");
		handler.a("table", properties);
		columns(headers, bodies, footers);
		group("table-header", headers);
		group("table-footer", footers);
		if (rows(bodies) > 0)
		{
			group("table-body", bodies);
		}
		handler.b();
	}

	/**
	 * The columns of a fixed table, as CSS lays one out: the cells of its first row give their
	 * columns the widths they declare (a cell spanning n columns, n columns); the columns left
	 * share the rest of the table's width equally.
	 */
	private void columns(List<Element> headers, List<Element> bodies, List<Element> footers)
	{
		Element first = null;
		for (List<Element> parts : java.util.Arrays.asList(headers, bodies, footers))
		{
			for (Element part : parts)
			{
				for (Element row : part.normalName().equals("tr") ? java.util.Collections.singletonList(part) : part.children())
				{
					if (first == null && cells(row) > 0)
					{
						first = row;
					}
				}
			}
		}
		if (first == null)
		{
			return;
		}
		for (Element cell : first.children())
		{
			Map<String, String> style = document.a(cell);
			if (!"table-cell".equalsIgnoreCase(String.valueOf(style.get("display")).trim()))
			{
				continue;
			}
			int span = Math.max(1, number(cell.attr("colspan")));
			String width = style.get("width");
			Map<String, String> column = new LinkedHashMap<String, String>();
			if (width != null && !width.trim().equalsIgnoreCase("auto") && !width.trim().equalsIgnoreCase("inherit")
				&& !width.trim().equalsIgnoreCase("initial"))
			{
				Matcher length = Pattern.compile("(-?[0-9]*\\.?[0-9]+)(px|pt|pc|in|cm|mm|em|%)?").matcher(width.trim());
				if (length.matches())
				{
					// a spanning cell's width is shared by its columns
					float each = Float.parseFloat(length.group(1)) / span;
					column.put("column-width", value("column-width", each + (length.group(2) == null ? "px" : length.group(2))));
				}
			}
			if (!column.containsKey("column-width"))
			{
				column.put("column-width", "proportional-column-width(1)");
			}
			if (span > 1)
			{
				column.put("number-columns-repeated", String.valueOf(span));
			}
			handler.a("table-column", column);
			handler.b();
		}
	}

	/** The rows with cells among parts (row groups and rows). */
	private int rows(List<Element> parts)
	{
		int count = 0;
		for (Element part : parts)
		{
			if (part.normalName().equals("tr"))
			{
				count += cells(part) > 0 ? 1 : 0;
				continue;
			}
			for (Element row : part.children())
			{
				count += cells(row) > 0 ? 1 : 0;
			}
		}
		return count;
	}

	private int cells(Element row)
	{
		if (!"table-row".equalsIgnoreCase(String.valueOf(document.a(row).get("display")).trim()))
		{
			return 0;
		}
		int count = 0;
		for (Element cell : row.children())
		{
			if ("table-cell".equalsIgnoreCase(String.valueOf(document.a(cell).get("display")).trim()))
			{
				count++;
			}
		}
		return count;
	}

	private void group(String name, List<Element> parts)
	{
		if (rows(parts) == 0)
		{
			return;
		}
		Map<String, String> properties = parts.size() == 1 && !parts.get(0).normalName().equals("tr")
			? properties(parts.get(0), GROUP) : null;
		handler.a(name, properties);
		for (Element part : parts)
		{
			if (part.normalName().equals("tr"))
			{
				row(part);
				continue;
			}
			for (Element row : part.children())
			{
				row(row);
			}
		}
		handler.b();
	}

	private void row(Element row)
	{
		if (cells(row) == 0)
		{
			return;
		}
		handler.a("table-row", properties(row, ROW));
		for (Element cell : row.children())
		{
			Map<String, String> style = document.a(cell);
			if (!"table-cell".equalsIgnoreCase(String.valueOf(style.get("display")).trim()))
			{
				continue;
			}
			Map<String, String> properties = properties(cell, ROW);
			int span = number(cell.attr("colspan"));
			if (span > 1)
			{
				properties.put("number-columns-spanned", String.valueOf(span));
			}
			span = number(cell.attr("rowspan"));
			if (span > 1)
			{
				properties.put("number-rows-spanned", String.valueOf(span));
			}
			handler.a("table-cell", properties);
			handler.a("block", null);
			children(cell, BLOCK);
			handler.b();
			handler.b();
		}
		handler.b();
	}

	private static int number(String text)
	{
		try
		{
			return Integer.parseInt(text.trim());
		}
		catch (NumberFormatException ex)
		{
			return 0;
		}
	}

	/**
	 * The formatting properties of declarations: those XSL shares with CSS, with px lengths in
	 * points; a list's left padding indents its items as a margin; table groups and rows keep
	 * only borders and backgrounds, cells no margins.
	 */
	/** The formatting properties of element: its style property list (f) where XSL shares them, for its place. */
	private Map<String, String> properties(Element element, int place)
	{
		Map<String, String> style = new LinkedHashMap<String, String>();
		for (f.a property : f.a(new dl(document, element, context), fontManager))
		{
			style.put(property.a, property.b);
		}
		Map<String, String> properties = new LinkedHashMap<String, String>();
		for (Map.Entry<String, String> declaration : style.entrySet())
		{
			String name = declaration.getKey();
			String value = declaration.getValue().trim();
			if (value.equalsIgnoreCase("inherit") || value.equalsIgnoreCase("auto") || value.equalsIgnoreCase("initial"))
			{
				continue;
			}
			if (name.equals("background") && value.indexOf(' ') < 0 && value.indexOf('(') < 0)
			{
				name = "background-color";
			}
			if (name.equals("white-space"))
			{
				if (value.toLowerCase().startsWith("pre"))
				{
					properties.put("white-space-collapse", "false");
					properties.put("white-space-treatment", "preserve");
					properties.put("linefeed-treatment", "preserve");
				}
				continue;
			}
			if (!SHARED.contains(name))
			{
				continue;
			}
			if (name.equals("font-weight") && value.equalsIgnoreCase("bolder"))
			{
				// The formatter steps bolder by 100; CSS steps a normal weight to bold.
				value = "bold";
			}
			if (place == LIST && name.equals("padding-left"))
			{
				name = "margin-left";
			}
			else if (place == LIST && name.equals("margin-left") && style.containsKey("padding-left"))
			{
				// The list's indent is its padding, which stands for the margin the list block takes.
				continue;
			}
			if ((place == GROUP || place == ROW) && name.startsWith("margin"))
			{
				continue;
			}
			if (place == GROUP && !name.startsWith("border") && !name.startsWith("background"))
			{
				continue;
			}
			// a font name is written as given: a number before "px" in it is no length
			properties.put(name, name.equals("font-family") ? value : value(name, value));
		}
		return properties;
	}

	private static String value(String name, String value)
	{
		Matcher matcher = PX.matcher(value);
		StringBuffer converted = new StringBuffer();
		while (matcher.find())
		{
			float points = Float.parseFloat(matcher.group(1)) * 0.75f;
			matcher.appendReplacement(converted, points + "pt");
		}
		matcher.appendTail(converted);
		String result = converted.toString();
		if ((name.endsWith("color") || name.equals("color")) && result.matches("[A-Za-z]+"))
		{
			result = result.toLowerCase();
		}
		return result;
	}
}
