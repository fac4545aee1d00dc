package com.aspose.h.f.recording;

import com.aspose.h.paint.BrushValue;
import com.aspose.h.paint.ColorValue;
import com.aspose.h.paint.FontDescriptor;
import com.aspose.h.paint.Matrix2;
import com.aspose.h.paint.PenValue;
import com.aspose.h.paint.SolidBrushValue;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.ms.System.Drawing.SizeF;

import java.nio.charset.Charset;

/**
 * Plays the records of a WMF picture on a canvas: keeps the device context (objects, state,
 * current point) and calls the canvas's drawing operations in logical units. Operations that only
 * some canvases take have defaults that hand on to the one the others take.
 */
public abstract class GraphicsBase
{
	private static final Object NULL_PEN = new Object();
	private static final Object NULL_BRUSH = new Object();

	void syncViewport() {}
	abstract void showText(PointF point, String text);
	abstract void showTextOutline(PointF point, String text);
	abstract void fillPathWithPaint(PointF point, ColorValue color);
	abstract void lineTo(PointF point);
	void drawRectangle(RectangleF rect) { fillRectangle(rect); drawRectangleOutline(rect); }
	void drawRectangleOutline(RectangleF rect) {}
	abstract void fillRectangle(RectangleF rect);
	void fillBackgroundRectangle(RectangleF rect) { fillRectangle(rect); }
	abstract void drawShapes(MetafileRecord record, PenValue pen, BrushValue brush);
	abstract void drawLines(PointF[] points);
	abstract void drawCurves(PointF[] points);
	abstract void drawPolylines(PointF[][] polylines);
	abstract void fillPolygon(PointF[] points);
	abstract void fillPolyPolygons(PointF[][] polygons);
	abstract void drawArcSegment(RectangleF rect, PointF start, PointF end);
	abstract void drawEllipse(RectangleF rect);
	abstract void fillPieSegment(RectangleF rect, PointF start, PointF end);
	abstract void drawChordSegment(RectangleF rect, PointF start, PointF end);
	abstract void drawRoundedRectangle(RectangleF rect, SizeF cornerSize);
	abstract void drawImage(RectangleF rect, byte[] imageData);
	abstract void drawTransformedImage(RectangleF rect, Matrix2 matrix, byte[] imageData);
	void flushPendingState() {}
	abstract void closePath();
	abstract void beginPath();
	abstract void endPath();
	abstract void flushPath();
	void finishPath() {}
	public abstract void commitPendingPath(boolean closed);
	abstract void setFillBrush();
	abstract void setStrokePen();
	abstract void setFillAndStrokePaint();
	abstract void closeAndAppendPath();
	void saveState() {}
	void restoreState() {}
	void appendClippedShape(RectangleF rect) {}
	void excludeClip(RectangleF rect) {}
	void intersectClip(RectangleF rect) { appendClippedShape(rect); }
	void beginGroup() {}

	/**
	 * Plays every record of the context's picture.
	 */
	public void play(MetafileContext context)
	{
		for (PageSource.Record r : context.device.getRecords())
			playRecord(context, r);
	}

	private void playRecord(MetafileContext c, PageSource.Record r)
	{
		FontMetrics2 state = c.fontMetrics;
		switch (r.function)
		{
			case 0x020B: // SETWINDOWORG
			case 0x020C: // SETWINDOWEXT
			case 0x020D: // SETVIEWPORTORG
			case 0x020E: // SETVIEWPORTEXT
				syncViewport();
				break;
			case 0x0201: // SETBKCOLOR
				state.setBackgroundColor(color(r, 0));
				break;
			case 0x0102: // SETBKMODE
				state.setBackgroundMode(r.word(0));
				break;
			case 0x0209: // SETTEXTCOLOR
				state.setTextColor(color(r, 0));
				break;
			case 0x012E: // SETTEXTALIGN
				state.setTextAlign(r.word(0) & 0xFFFF);
				break;
			case 0x0108: // SETTEXTCHAREXTRA
				state.setCharacterSpacing(r.word(0));
				break;
			case 0x0106: // SETPOLYFILLMODE
				state.setPolyFillMode(r.word(0));
				flushPendingState();
				break;
			case 0x001E: // SAVEDC
				c.save();
				saveState();
				break;
			case 0x0127: // RESTOREDC
				c.restore();
				restoreState();
				break;
			case 0x02FA: // CREATEPENINDIRECT: style, width (x, y), colour
				c.addObject((r.word(0) & 0xF) == 5 ? NULL_PEN : new PenValue(color(r, 6), Math.max(1, r.word(1))));
				break;
			case 0x02FC: // CREATEBRUSHINDIRECT: style, colour, hatch
				c.addObject(r.word(0) == 1 ? NULL_BRUSH : new SolidBrushValue(color(r, 2)));
				break;
			case 0x02FB: // CREATEFONTINDIRECT
				c.addObject(font(r));
				break;
			case 0x00F7: // CREATEPALETTE
			case 0x01F9: // CREATEPATTERNBRUSH
			case 0x0142: // DIBCREATEPATTERNBRUSH
			case 0x06FF: // CREATEREGION
				c.addObject(r.function == 0x06FF || r.function == 0x00F7 ? r : new SolidBrushValue(new ColorValue(0xFF808080)));
				break;
			case 0x012D: // SELECTOBJECT
				select(c, r.word(0) & 0xFFFF);
				break;
			case 0x01F0: // DELETEOBJECT
			{
				int index = r.word(0) & 0xFFFF;
				if (index < c.objects.size())
					c.objects.set(index, null);
				break;
			}
			case 0x0214: // MOVETO
				c.moveTo(point(r, 1, 0));
				break;
			case 0x0213: // LINETO
			{
				PointF to = point(r, 1, 0);
				lineTo(to);
				c.moveTo(to);
				break;
			}
			case 0x041B: // RECTANGLE
				drawRectangle(rect(r, 0));
				break;
			case 0x0418: // ELLIPSE
				drawEllipse(rect(r, 0));
				break;
			case 0x061C: // ROUNDRECT: height, width, then the rectangle
				drawRoundedRectangle(rect(r, 2), new SizeF(r.word(1), r.word(0)));
				break;
			case 0x0324: // POLYGON
				fillPolygon(points(r, 1, r.word(0)));
				break;
			case 0x0325: // POLYLINE
				drawLines(points(r, 1, r.word(0)));
				break;
			case 0x0538: // POLYPOLYGON
			{
				int n = r.word(0);
				PointF[][] polygons = new PointF[n][];
				int at = 1 + n;
				for (int i = 0; i < n; i++)
				{
					polygons[i] = points(r, at, r.word(1 + i));
					at += 2 * polygons[i].length;
				}
				fillPolyPolygons(polygons);
				break;
			}
			case 0x0817: // ARC: end, start, rectangle
				drawArcSegment(rect(r, 4), point(r, 3, 2), point(r, 1, 0));
				break;
			case 0x081A: // PIE
				fillPieSegment(rect(r, 4), point(r, 3, 2), point(r, 1, 0));
				break;
			case 0x0830: // CHORD
				drawChordSegment(rect(r, 4), point(r, 3, 2), point(r, 1, 0));
				break;
			case 0x0521: // TEXTOUT: length, string (padded to a word), y, x
			{
				int length = r.word(0);
				int pad = (length + 1) & ~1;
				showText(point(r, 1 + pad / 2 + 1, 1 + pad / 2), text(r, 2, length));
				break;
			}
			case 0x0A32: // EXTTEXTOUT: y, x, length, options, [rectangle], string
			{
				int length = r.word(2);
				int options = r.word(3);
				int at = 8;
				if ((options & 0x0006) != 0)
				{
					RectangleF box = new RectangleF(r.word(4), r.word(5), r.word(6) - r.word(4), r.word(7) - r.word(5));
					if ((options & 0x0002) != 0)
						fillBackgroundRectangle(box);
					at = 16;
				}
				showText(point(r, 1, 0), text(r, at, length));
				break;
			}
			case 0x0415: // EXCLUDECLIPRECT
				excludeClip(rect(r, 0));
				break;
			case 0x0416: // INTERSECTCLIPRECT
				intersectClip(rect(r, 0));
				break;
			case 0x0F43: // STRETCHDIB: rop, usage, source (h, w, y, x), destination (h, w, y, x), DIB
				drawImage(new RectangleF(r.word(10), r.word(9), r.word(8), r.word(7)), bitmapFile(r, 22));
				break;
			case 0x0B41: // DIBSTRETCHBLT: rop, source (h, w, y, x), destination (h, w, y, x), DIB
				if (r.params.length > 22)
					drawImage(new RectangleF(r.word(9), r.word(8), r.word(7), r.word(6)), bitmapFile(r, 20));
				break;
			default:
				break;
		}
	}

	private static void select(MetafileContext c, int index)
	{
		Object o = index < c.objects.size() ? c.objects.get(index) : null;
		FontMetrics2 state = c.fontMetrics;
		if (o == NULL_PEN)
			state.setPen(null);
		else if (o == NULL_BRUSH)
			state.setBrush(null);
		else if (o instanceof PenValue)
			state.setPen((PenValue) o);
		else if (o instanceof BrushValue)
			state.setBrush((BrushValue) o);
		else if (o instanceof Object[])
			state.setFont((FontDescriptor) ((Object[]) o)[0], (Integer) ((Object[]) o)[1]);
	}

	/** COLORREF at a byte offset: red, green, blue, reserved. */
	private static ColorValue color(PageSource.Record r, int at)
	{
		return ColorValue.fromArgb(255, r.params[at] & 0xFF, r.params[at + 1] & 0xFF, r.params[at + 2] & 0xFF);
	}

	private static PointF point(PageSource.Record r, int xWord, int yWord)
	{
		return new PointF(r.word(xWord), r.word(yWord));
	}

	/** bottom, right, top, left from the given word. */
	private static RectangleF rect(PageSource.Record r, int at)
	{
		int bottom = r.word(at), right = r.word(at + 1), top = r.word(at + 2), left = r.word(at + 3);
		return new RectangleF(Math.min(left, right), Math.min(top, bottom), Math.abs(right - left), Math.abs(bottom - top));
	}

	private static PointF[] points(PageSource.Record r, int at, int count)
	{
		PointF[] points = new PointF[count];
		for (int i = 0; i < count; i++)
			points[i] = point(r, at + 2 * i, at + 2 * i + 1);
		return points;
	}

	private static String text(PageSource.Record r, int at, int length)
	{
		return new String(r.params, at, Math.min(length, r.params.length - at), Charset.forName("windows-1252"));
	}

	/**
	 * A LOGFONT: height, width, escapement, orientation, weight, italic, underline, strike-out,
	 * charset, 4 more bytes, then the face name.
	 */
	private static Object[] font(PageSource.Record r)
	{
		int height = Math.abs(r.word(0));
		boolean bold = r.word(4) >= 600;
		boolean italic = r.params[10] != 0;
		int flags = (r.params[11] != 0 ? 1 : 0) | (r.params[12] != 0 ? 2 : 0);
		int end = 18;
		while (end < r.params.length && r.params[end] != 0)
			end++;
		String face = new String(r.params, 18, end - 18, Charset.forName("windows-1252"));
		return new Object[] {new FontDescriptor(face.isEmpty() ? "Arial" : face, height == 0 ? 12 : height, bold, italic), flags};
	}

	/** The DIB at a byte offset with a BITMAPFILEHEADER before it, as a BMP file. */
	private static byte[] bitmapFile(PageSource.Record r, int at)
	{
		int dibLength = r.params.length - at;
		int headerSize = r.dword(at);
		int bitCount = (r.params[at + 14] & 0xFF) | (r.params[at + 15] & 0xFF) << 8;
		int colors = headerSize >= 40 ? r.dword(at + 32) : 0;
		if (colors == 0 && bitCount <= 8)
			colors = 1 << bitCount;
		int offBits = 14 + headerSize + 4 * colors;
		byte[] bmp = new byte[14 + dibLength];
		bmp[0] = 'B';
		bmp[1] = 'M';
		putInt(bmp, 2, bmp.length);
		putInt(bmp, 10, offBits);
		System.arraycopy(r.params, at, bmp, 14, dibLength);
		return bmp;
	}

	private static void putInt(byte[] b, int at, int v)
	{
		b[at] = (byte) v;
		b[at + 1] = (byte) (v >> 8);
		b[at + 2] = (byte) (v >> 16);
		b[at + 3] = (byte) (v >> 24);
	}
}
