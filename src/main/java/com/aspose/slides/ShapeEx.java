package com.aspose.slides;

import com.aspose.ms.System.Xml.XmlElement;

/**
 * A shape of a slide: its name, frame (points, read from EMUs) and, for shapes with a text body,
 * its text frame.
 */
public class ShapeEx
{
	private static final double EMU_PER_POINT = 12700.0;

	private final BaseSlideEx slide;
	private String name = "";
	/**
	 * The shape's id (p:cNvPr id), unsigned 32 bits.
	 */
	private long id;
	private float x, y, width, height;
	/** Clockwise degrees and flips (a:xfrm rot/flipH/flipV), a group member's combined with its groups'. */
	private float rotation;
	private boolean flipH, flipV;
	private TextFrameEx textFrame;
	private final XmlElement spPr;
	private PlaceholderEx placeholder;
	/** The placeholder type (p:nvPr/p:ph@type, "" for a placeholder without one), null when the shape is none. */
	private String placeholderType;

	ShapeEx(BaseSlideEx slide, XmlElement element)
	{
		this.slide = slide;
		// The non-visual properties (p:nvSpPr, p:nvPicPr, p:nvGraphicFramePr …) hold p:cNvPr.
		for (XmlElement nv : PresentationEx.children(element, null, PresentationEx.PML_NS))
		{
			XmlElement cNvPr = PresentationEx.child(nv, "cNvPr", PresentationEx.PML_NS);
			if (cNvPr != null)
			{
				XmlElement nvPr = PresentationEx.child(nv, "nvPr", PresentationEx.PML_NS);
				XmlElement ph = nvPr == null ? null : PresentationEx.child(nvPr, "ph", PresentationEx.PML_NS);
				placeholderType = ph == null ? null : ph.getAttribute("type");
				name = cNvPr.getAttribute("name");
				if (ph != null)
					placeholder = new PlaceholderEx((com.aspose.slides.XmlElement) ph);
				String idText = cNvPr.getAttribute("id");
				if (idText.length() > 0)
					id = Long.parseLong(idText);
				break;
			}
		}
		spPr = PresentationEx.child(element, "spPr", PresentationEx.PML_NS);
		XmlElement xfrm = findXfrm(element);
		if (xfrm != null)
		{
			XmlElement off = PresentationEx.child(xfrm, "off", PresentationEx.DML_NS);
			XmlElement ext = PresentationEx.child(xfrm, "ext", PresentationEx.DML_NS);
			if (off != null)
			{
				x = emuToPoints(off.getAttribute("x"));
				y = emuToPoints(off.getAttribute("y"));
			}
			if (ext != null)
			{
				width = emuToPoints(ext.getAttribute("cx"));
				height = emuToPoints(ext.getAttribute("cy"));
			}
			if (spPr != null) // the shape's own turn is about its centre; a graphic frame is drawn unturned
				turn(x + width / 2f, y + height / 2f, xfrm);
		}
		XmlElement txBody = PresentationEx.child(element, "txBody", PresentationEx.PML_NS);
		if (txBody != null)
			textFrame = new TextFrameEx(this, txBody);
	}

	/**
	 * A shape's transform stands in its shape properties (p:spPr/a:xfrm), a graphic frame's
	 * directly under it (p:xfrm).
	 */
	private static XmlElement findXfrm(XmlElement element)
	{
		XmlElement spPr = PresentationEx.child(element, "spPr", PresentationEx.PML_NS);
		if (spPr != null)
			return PresentationEx.child(spPr, "xfrm", PresentationEx.DML_NS);
		return PresentationEx.child(element, "xfrm", PresentationEx.PML_NS);
	}

	/**
	 * Flips and turns the shape about a point as an a:xfrm's flipH/flipV/rot say: its frame's centre
	 * moves, and its own rotation and flips combine with them (a mirror turns its rotation back).
	 */
	private void turn(float cx, float cy, XmlElement xfrm)
	{
		boolean h = "1".equals(xfrm.getAttribute("flipH")), v = "1".equals(xfrm.getAttribute("flipV"));
		String rot = xfrm.getAttribute("rot");
		float degrees = rot.length() == 0 ? 0f : Long.parseLong(rot) / 60000f;
		double cos = Math.cos(Math.toRadians(degrees)), sin = Math.sin(Math.toRadians(degrees));
		float dx = x + width / 2f - cx, dy = y + height / 2f - cy, fx = h ? -dx : dx, fy = v ? -dy : dy;
		x += (float) (fx * cos - fy * sin) - dx;
		y += (float) (fx * sin + fy * cos) - dy;
		rotation = (h != v ? -rotation : rotation) + degrees;
		flipH ^= h;
		flipV ^= v;
	}

	private static float emuToPoints(String value)
	{
		return value == null || value.length() == 0 ? 0f : (float) (Long.parseLong(value) / EMU_PER_POINT);
	}

	/**
	 * Adds the shapes of a shape tree; a group's members are read in place of the group, their
	 * frames mapped from the group's child coordinates onto the slide.
	 */
	static void readShapes(BaseSlideEx slide, XmlElement spTree, ShapeExCollection shapes)
	{
		readShapes(slide, spTree, shapes, new float[] { 1f, 1f, 0f, 0f });
	}

	/**
	 * The tree's coordinates map onto the slide's as x * t[0] + t[2], y * t[1] + t[3]; a group's
	 * a:xfrm maps its chOff/chExt rectangle onto its off/ext one, then flips and turns its members
	 * about its centre.
	 */
	private static void readShapes(BaseSlideEx slide, XmlElement spTree, ShapeExCollection shapes, float[] t)
	{
		for (XmlElement e : PresentationEx.children(spTree, null, PresentationEx.PML_NS))
		{
			String kind = e.getLocalName();
			int count = shapes.getCount();
			if ("grpSp".equals(kind))
			{
				XmlElement grpSpPr = PresentationEx.child(e, "grpSpPr", PresentationEx.PML_NS);
				XmlElement xfrm = grpSpPr == null ? null : PresentationEx.child(grpSpPr, "xfrm", PresentationEx.DML_NS);
				float[] g = { 0f, 0f, 1f, 1f, Float.NaN, Float.NaN, Float.NaN, Float.NaN };
				String[][] parts = { { "off", "x", "y" }, { "ext", "cx", "cy" }, { "chOff", "x", "y" }, { "chExt", "cx", "cy" } };
				for (int i = 0; xfrm != null && i < parts.length; i++)
				{
					XmlElement part = PresentationEx.child(xfrm, parts[i][0], PresentationEx.DML_NS);
					if (part != null)
					{
						g[2 * i] = emuToPoints(part.getAttribute(parts[i][1]));
						g[2 * i + 1] = emuToPoints(part.getAttribute(parts[i][2]));
					}
				}
				for (int i = 4; i < g.length; i++)
					g[i] = Float.isNaN(g[i]) ? g[i - 4] : g[i]; // no chOff/chExt: the members' space is the group's
				float sx = g[6] == 0f ? 1f : g[2] / g[6];
				float sy = g[7] == 0f ? 1f : g[3] / g[7];
				readShapes(slide, e, shapes, new float[] { t[0] * sx, t[1] * sy, t[0] * (g[0] - g[4] * sx) + t[2], t[1] * (g[1] - g[5] * sy) + t[3] });
				for (int i = count; xfrm != null && i < shapes.getCount(); i++)
					shapes.get_Item(i).turn(t[0] * (g[0] + g[2] / 2f) + t[2], t[1] * (g[1] + g[3] / 2f) + t[3], xfrm);
				continue;
			}
			else if ("graphicFrame".equals(kind) && TableEx.findTable(e) != null)
				shapes.add(new TableEx(slide, e));
			else if ("graphicFrame".equals(kind) && ChartEx.findChart(e) != null)
				shapes.add(new ChartEx(slide, e));
			else if ("pic".equals(kind))
				shapes.add(new PictureFrameEx(slide, e));
			else if ("sp".equals(kind) || "graphicFrame".equals(kind) || "cxnSp".equals(kind))
				shapes.add(new ShapeEx(slide, e));
			if (shapes.getCount() > count)
			{
				ShapeEx shape = shapes.get_Item(count);
				shape.x = shape.x * t[0] + t[2];
				shape.y = shape.y * t[1] + t[3];
				shape.width *= t[0];
				shape.height *= t[1];
			}
		}
	}

	/** The shape properties (p:spPr), null for a graphic frame. */
	XmlElement shapeProperties()
	{
		return spPr;
	}

	String getPlaceholderType()
	{
		return placeholderType;
	}

	public BaseSlideEx getSlide()
	{
		return slide;
	}

	public String getName()
	{
		return name;
	}

	public float getX()
	{
		return x;
	}

	public float getY()
	{
		return y;
	}

	public float getWidth()
	{
		return width;
	}

	public float getHeight()
	{
		return height;
	}

	/** Clockwise degrees the shape is drawn turned about its centre. */
	float getRotation()
	{
		return rotation;
	}

	boolean getFlipH()
	{
		return flipH;
	}

	boolean getFlipV()
	{
		return flipV;
	}

	/**
	 * The fill of the shape's properties; null for a graphic frame, which has none.
	 */
	public FillFormatEx getFillFormat()
	{
		return spPr == null ? null : new FillFormatEx(spPr);
	}

	/**
	 * The shape's outline; null for a graphic frame, which has none.
	 */
	public LineFormatEx getLineFormat()
	{
		return spPr == null ? null : new LineFormatEx(spPr);
	}

	/**
	 * The shape's placeholder (p:nvPr/p:ph), or null for a shape that is none.
	 */
	public PlaceholderEx getPlaceholder()
	{
		return placeholder;
	}

	/**
	 * The shape's text frame, or null for a shape without text body.
	 */
	public TextFrameEx getTextFrame()
	{
		return textFrame;
	}

	/**
	 * The shape's id, as time nodes and id maps name it.
	 */
	long public_()
	{
		return id;
	}
}
