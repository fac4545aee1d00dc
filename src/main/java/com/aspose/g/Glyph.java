package com.aspose.g;

import com.aspose.g.h.b.GlyphPath;
import com.aspose.g.k.c.FontSource;

/**
 * A glyph of a font: its outline, path, bounding box and horizontal metrics, and where it was read
 * from.
 */
public class Glyph
{
	/** The advance width, in font units. */
	public double width;
	/** The left side bearing. */
	public double leftSideBearing;
	/** The vertical origin shift (0 for horizontal text). */
	public double b;
	/** The units per em of the font the glyph was read from. */
	public int unitsPerEm;
	/** The bounding box; computed from the path when not set. */
	public com.aspose.g.e.a e;
	/** Where the glyph was read from ({@link a#a} when it was built in memory). */
	public a g = a.a;
	/** 1 when the glyph's data could not be read. */
	public int i;

	private Object outline;
	private GlyphPath path;

	public double getLeftSideBearing()
	{
		return leftSideBearing;
	}

	/** Sets the outline (a {@link com.aspose.g.k.d.a} for TrueType glyphs). */
	public void a(Object outline)
	{
		this.outline = outline;
		this.path = null;
	}

	/** The outline. */
	public Object b()
	{
		return outline;
	}

	/** The glyph's path: its contours as moves, lines and cubic curves. */
	public GlyphPath c()
	{
		if (path == null)
		{
			path = new GlyphPath();
			if (outline instanceof com.aspose.g.k.d.a)
				appendOutline(path, (com.aspose.g.k.d.a) outline, null);
		}
		return path;
	}

	/** The bounding box, from the path when it was not read. */
	public com.aspose.g.e.a f()
	{
		if (e == null)
		{
			com.aspose.g.e.a box = new com.aspose.g.e.a();
			boolean first = true;
			for (com.aspose.g.h.b.PathItem item : c().a)
			{
				double[] pts;
				if (item instanceof com.aspose.g.h.b.LineTo)
					pts = new double[] { ((com.aspose.g.h.b.LineTo) item).a(), ((com.aspose.g.h.b.LineTo) item).b() };
				else if (item instanceof com.aspose.g.h.b.MoveTo)
					pts = new double[] { ((com.aspose.g.h.b.MoveTo) item).a(), ((com.aspose.g.h.b.MoveTo) item).b() };
				else if (item instanceof com.aspose.g.h.b.CurveTo)
				{
					com.aspose.g.h.b.CurveTo cv = (com.aspose.g.h.b.CurveTo) item;
					pts = new double[] { cv.a(), cv.b(), cv.d(), cv.e(), cv.f(), cv.g() };
				}
				else
					continue;
				for (int k = 0; k < pts.length; k += 2)
				{
					if (first || pts[k] < box.a) box.a = pts[k];
					if (first || pts[k + 1] < box.b) box.b = pts[k + 1];
					if (first || pts[k] > box.c) box.c = pts[k];
					if (first || pts[k + 1] > box.d) box.d = pts[k + 1];
					first = false;
				}
			}
			e = box;
		}
		return e;
	}

	/** Adds a path item (for glyphs built in memory). */
	public void addPathItem(com.aspose.g.h.b.PathItem item)
	{
		c().a.add(item);
		e = null;
	}

	/**
	 * Appends a TrueType outline to a path: on-curve points are joined by lines, an off-curve point
	 * is a quadratic control point (two in a row imply the on-curve point between them), and each
	 * quadratic piece is written as the cubic curve that draws it.
	 */
	protected static void appendOutline(GlyphPath path, com.aspose.g.k.d.a o, ag m)
	{
		int start = 0;
		for (int c = 0; c < o.b.length && c < o.a; c++)
		{
			int end = o.b[c] & 0xFFFF;
			int n = end - start + 1;
			if (n <= 0 || end >= o.d)
			{
				start = end + 1;
				continue;
			}
			// start on an on-curve point, or on the middle of the first two off-curve points
			int first = -1;
			for (int k = 0; k < n; k++)
				if (o.isOnCurve(start + k)) { first = k; break; }
			double sx, sy;
			if (first >= 0)
			{
				sx = o.e[start + first];
				sy = o.f[start + first];
			}
			else
			{
				first = 0;
				sx = (o.e[start] + o.e[start + n - 1]) / 2;
				sy = (o.f[start] + o.f[start + n - 1]) / 2;
				first = -1;
			}
			add(path, m, 'M', sx, sy, 0, 0, 0, 0);
			double cx = sx, cy = sy;
			boolean pending = false;
			double qx = 0, qy = 0;
			int from = first >= 0 ? first + 1 : 0;
			for (int k = 0; k < n; k++)
			{
				int p = start + (from + k) % n;
				double x = o.e[p], y = o.f[p];
				if (o.isOnCurve(p))
				{
					if (pending)
					{
						add(path, m, 'Q', cx, cy, qx, qy, x, y);
						pending = false;
					}
					else
						add(path, m, 'L', x, y, 0, 0, 0, 0);
					cx = x;
					cy = y;
				}
				else
				{
					if (pending)
					{
						double mx = (qx + x) / 2, my = (qy + y) / 2;
						add(path, m, 'Q', cx, cy, qx, qy, mx, my);
						cx = mx;
						cy = my;
					}
					qx = x;
					qy = y;
					pending = true;
				}
			}
			if (pending)
				add(path, m, 'Q', cx, cy, qx, qy, sx, sy);
			path.a.add(new com.aspose.g.h.b.CloseContour());
			start = end + 1;
		}
	}

	private static void add(GlyphPath path, ag m, char kind, double x0, double y0, double x1, double y1, double x2, double y2)
	{
		switch (kind)
		{
			case 'M':
				path.a.add(new com.aspose.g.h.b.MoveTo(tx(m, x0, y0), ty(m, x0, y0)));
				break;
			case 'L':
				path.a.add(new com.aspose.g.h.b.LineTo(tx(m, x0, y0), ty(m, x0, y0)));
				break;
			default:
				// the quadratic (p0, q, p2) as a cubic: controls p0 + 2/3 (q - p0) and p2 + 2/3 (q - p2)
				double c1x = x0 + 2.0 / 3.0 * (x1 - x0), c1y = y0 + 2.0 / 3.0 * (y1 - y0);
				double c2x = x2 + 2.0 / 3.0 * (x1 - x2), c2y = y2 + 2.0 / 3.0 * (y1 - y2);
				path.a.add(new com.aspose.g.h.b.CurveTo(tx(m, c1x, c1y), ty(m, c1x, c1y), tx(m, c2x, c2y), ty(m, c2x, c2y),
						tx(m, x2, y2), ty(m, x2, y2)));
				break;
		}
	}

	private static double tx(ag m, double x, double y)
	{
		return m == null ? x : m.transformX(x, y);
	}

	private static double ty(ag m, double x, double y)
	{
		return m == null ? y : m.transformY(x, y);
	}

	/**
	 * Where a glyph was read from: the font source, the glyph's index there, and its glyf bytes.
	 */
	public static class a
	{
		/** The record of glyphs built in memory. */
		public static final a a = new a(null, null, null);

		private final FontSource source;
		private final GlyphId id;
		private final byte[] bytes;

		public a(FontSource source, GlyphId id, byte[] bytes)
		{
			this.source = source;
			this.id = id;
			this.bytes = bytes;
		}

		public FontSource a()
		{
			return source;
		}

		public GlyphId b()
		{
			return id;
		}

		public byte[] c()
		{
			return bytes;
		}
	}
}
