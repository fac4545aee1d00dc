package com.aspose.html.dom;

import com.aspose.b.a.d.b.ag;
import com.aspose.css.CssContext;
import com.aspose.css.properties.FloatValue;
import com.aspose.css.properties.ListStyleType;
import com.aspose.css.properties.bo;
import com.aspose.css.properties.style.values.DisplayValue;
import com.aspose.css.properties.style.values.UrlValue;
import com.aspose.html.utils.UnitConverter;
import com.aspose.i.c.dl;

import java.util.Locale;

/**
 * The computed style of an element, read from its attribute list (the cascaded declarations of the
 * styled document, with inherited values): display, position and offsets, width and height,
 * visibility, list style, font, and the generated content of its ::before and ::after boxes.
 */
public class ComputedStyle
{
	private final ContentState element;
	private final dl state;
	private final bo list;

	ComputedStyle(ContentState element, dl state)
	{
		this.element = element;
		this.state = state;
		this.list = state.y();
	}

	dl getStyleState()
	{
		return state;
	}

	public DisplayValue getDisplay()
	{
		return new DisplayValue(list.display());
	}

	/** position: static 0, relative 1, absolute 2, fixed 3. */
	public int getPositionKind()
	{
		return list.H();
	}

	public ag getTop()
	{
		return list.P();
	}

	public ag getRight()
	{
		return list.J();
	}

	public ag getBottom()
	{
		return list.i();
	}

	public ag getLeft()
	{
		return list.w();
	}

	public LengthSpec getWidth()
	{
		return new LengthSpec(list.U().toString());
	}

	public LengthSpec getHeight()
	{
		String height = list.declared("height");
		return new LengthSpec(height == null ? "auto" : height);
	}

	/** visibility (inherited): visible 0, hidden 1, collapse 2. */
	public int getVisibility()
	{
		String value = inherited("visibility", null);
		return value == null ? 0 : Math.max(0, java.util.Arrays.asList("visible", "hidden", "collapse")
			.indexOf(value.toLowerCase(Locale.ROOT)));
	}

	/** The content of the ::before box, or null when no content is declared for it. */
	public GeneratedContent getBeforeContent()
	{
		return generated("before");
	}

	/** The content of the ::after box, or null when no content is declared for it. */
	public GeneratedContent getAfterContent()
	{
		return generated("after");
	}

	private GeneratedContent generated(String pseudo)
	{
		if (!(element.node instanceof org.jsoup.nodes.Element))
		{
			return null;
		}
		java.util.Map<String, String> declarations = element.getPage().getDocument().a(
			(org.jsoup.nodes.Element) element.node, pseudo);
		String content = declarations == null ? null : declarations.get("content");
		return content == null ? null : new GeneratedContent(content);
	}

	public ListStyle getListStyle()
	{
		return new ListStyle();
	}

	public CssContext getCssContext()
	{
		return element.getPage().getCssContext();
	}

	/** The font: first family named (the page's default when none), size in points, bold and italic bits. */
	public FontSpec getFont()
	{
		com.aspose.ms.System.a.a.i<String> families = list.u().a();
		String family = families.b() > 0 ? families.b(0) : element.getPage().getFonts().getFamily();
		String size = list.u().b().toString();
		float points;
		try
		{
			points = (float) UnitConverter.toPoints(UnitConverter.parseLength(size));
		}
		catch (IllegalArgumentException ex)
		{
			// an absolute-size keyword
			points = new float[] { 6.75f, 7.5f, 9.75f, 12f, 13.5f, 18f, 24f, 36f }[list.u().b().b];
		}
		String fontStyle = inherited("font-style", "normal").toLowerCase(Locale.ROOT);
		int style = (com.aspose.i.e.c.a.f.a(list) >= 600 ? 1 : 0)
			| (fontStyle.equals("italic") || fontStyle.equals("oblique") ? 2 : 0);
		return new FontSpec(family, points, style);
	}

	/** The declared value of an inherited property: own, else the nearest ancestor's; fallback when none. */
	private String inherited(String name, String fallback)
	{
		for (bo level = list; level != null; level = level.parent())
		{
			String value = level.declared(name);
			if (value == null)
			{
				value = listStylePart(level, name);
			}
			if (value != null && !value.trim().equalsIgnoreCase("inherit"))
			{
				return value.trim().equalsIgnoreCase("initial") ? fallback : value.trim();
			}
		}
		return fallback;
	}

	/** The part of a list-style shorthand that sets name, or null. */
	private static String listStylePart(bo level, String name)
	{
		String shorthand = level.declared("list-style");
		if (shorthand == null || !name.startsWith("list-style-"))
		{
			return null;
		}
		String type = null;
		String position = null;
		String image = null;
		for (String part : shorthand.trim().split("\\s+(?![^(]*\\))"))
		{
			String p = part.toLowerCase(Locale.ROOT);
			if (p.equals("inside") || p.equals("outside"))
			{
				position = p;
			}
			else if (p.startsWith("url("))
			{
				image = part;
			}
			else if (p.equals("none"))
			{
				type = type == null ? "none" : type;
			}
			else
			{
				type = p;
			}
		}
		switch (name)
		{
		case "list-style-type":
			return type == null ? "disc" : type;
		case "list-style-position":
			return position == null ? "outside" : position;
		case "list-style-image":
			return image == null ? "none" : image;
		default:
			return null;
		}
	}

	/** A width or height: auto, or a length (value). */
	public static class LengthSpec
	{
		private final String text;
		public final FloatValue value;

		LengthSpec(String text)
		{
			this.text = text.trim();
			FloatValue parsed = null;
			if (!this.text.equalsIgnoreCase("auto"))
			{
				try
				{
					parsed = UnitConverter.parseLength(this.text);
				}
				catch (IllegalArgumentException ex)
				{
					// a unit the renderer does not lay out (rem, vw …) is taken as auto
				}
			}
			this.value = parsed;
		}

		public boolean isAuto()
		{
			return value == null;
		}

		@Override
		public String toString()
		{
			return value == null ? "auto" : value.toString();
		}
	}

	/** The list style (inherited): marker position (outside 0, inside 1), image, type. */
	public class ListStyle
	{
		public int getPosition()
		{
			return inherited("list-style-position", "outside").equalsIgnoreCase("inside") ? 1 : 0;
		}

		public UrlValue getImage()
		{
			return UrlValue.parse(inherited("list-style-image", "none"));
		}

		public ListStyleType getType()
		{
			String name = inherited("list-style-type", "disc").toUpperCase(Locale.ROOT).replace('-', '_');
			try
			{
				return ListStyleType.valueOf(name);
			}
			catch (IllegalArgumentException ex)
			{
				// a type the renderer has no counter style for is written as a disc
				return ListStyleType.DISC;
			}
		}
	}
}
