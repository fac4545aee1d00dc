/*
 * Records a small WMF with the Java2D recorder, plays it through RecordingCanvas into a scene tree
 * and flattens that tree to check paths, text runs, colours and the page transform. A second test
 * flips the background mode inside the recorded bytes before playing. A third strips the first 22
 * bytes so that PageSource has to find the bounds from the records.
 */
package com.aspose.h.f.recording;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.aspose.h.paint.SolidBrushValue;
import com.aspose.h.scene.CanvasGroup;
import com.aspose.h.scene.GlyphRun;
import com.aspose.h.scene.PathInfo;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.ms.System.Drawing.SizeF;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.graphics2d.WmfRecorderGraphics2D;

/**
 * A WMF drawn with 004's recorder (a red rectangle, a blue line, a magenta text) is played into the page
 * scene by RecordingCanvas, and measured by MetafileBoundsCalculator when it has no placeable
 * header.
 */
public class RecordingCanvasTest
{
	private static byte[] wmf() throws Exception
	{
		// The picture is 200 by 100 units; the canvas in play() is 100 by 50, which gives the
		// expected scale of 0.5.
		WmfRecorderGraphics2D g = new WmfRecorderGraphics2D(new java.awt.Rectangle(0, 0, 200, 100), (short) 96, StandardCharsets.US_ASCII, null);
		// The 2-unit stroke takes the line a little past its end at x = 180, as the bounds test
		// allows.
		g.setStroke(new java.awt.BasicStroke(2));
		g.setColor(java.awt.Color.RED);
		g.fillRect(20, 10, 60, 40);
		g.setColor(java.awt.Color.BLUE);
		g.drawLine(100, 20, 180, 80);
		g.setColor(java.awt.Color.MAGENTA);
		g.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		g.drawString("Hi", 30, 90);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		g.endRecording().write(out);
		return out.toByteArray();
	}

	/**
	 * Depth-first with the parent before its children, so index 0 is the root and index 1 is its
	 * first child.
	 */
	private static void collect(Object node, List<Object> out)
	{
		out.add(node);
		if (node instanceof CanvasGroup)
			for (Object child : ((CanvasGroup) node).getChildren())
				collect(child, out);
	}

	private static List<Object> play(byte[] data)
	{
		PageSource source = new PageSource(data);
		MetafileContext context = new MetafileContext(source);
		RecordingCanvas canvas = new RecordingCanvas(source, context, new SizeF(100, 50));
		canvas.play(context);
		List<Object> nodes = new ArrayList<Object>();
		collect(canvas.rootGroup, nodes);
		return nodes;
	}

	@Test
	public void wmfPlaysIntoScene() throws Exception
	{
		List<Object> nodes = play(wmf());
		List<PathInfo> paths = new ArrayList<PathInfo>();
		List<GlyphRun> runs = new ArrayList<GlyphRun>();
		for (Object n : nodes)
		{
			if (n instanceof PathInfo)
				paths.add((PathInfo) n);
			else if (n instanceof GlyphRun)
				runs.add((GlyphRun) n);
		}
		// the filled rectangle, the stroked line (the recorder fills its outline); the recorder's
		// transparent background mode puts no box under the text
		assertEquals(2, paths.size());
		assertEquals(new RectangleF(20, 10, 60, 40), paths.get(0).getBounds());
		// Colours are compared as ARGB ints, here opaque red.
		assertEquals(0xFFFF0000, ((SolidBrushValue) paths.get(0).getBrush()).getColor().getArgb());
		assertEquals(0xFF0000FF, ((SolidBrushValue) paths.get(1).getBrush()).getColor().getArgb());
		assertEquals(1, runs.size());
		assertEquals("Hi", runs.get(0).getText());
		assertEquals(30, runs.get(0).getOrigin().getX(), 0.01);
		assertEquals(0xFFFF00FF, runs.get(0).getColor().getArgb());
		// the page group maps the 200 x 100 picture onto 100 x 50
		float[] m = ((com.aspose.h.scene.CanvasInfo) nodes.get(1)).getTransform().getElements();
		assertArrayEquals(new float[] {0.5f, 0, 0, 0.5f, 0, 0}, m, 1e-6f);
	}

	@Test
	public void opaqueModePutsBoxUnderText() throws Exception
	{
		byte[] data = wmf();
		// turn the recorder's SETBKMODE (0x0102) from transparent (1) to opaque (2)
		for (int at = 40, size; ; at += 2 * size)
		{
			// Walks the records from byte 40, after the 22-byte placeable header and the 18-byte
			// header. Each record opens with its length in 16-bit words, of which only the low 16
			// bits are read, so at += 2 * size reaches the next record.
			size = (data[at] & 0xFF) | (data[at + 1] & 0xFF) << 8;
			// The function number sits little-endian at bytes 4 and 5 and its parameter at byte 6;
			// the loop stops at the first match.
			if (data[at + 4] == 0x02 && data[at + 5] == 0x01)
			{
				data[at + 6] = 2;
				break;
			}
		}
		List<Object> nodes = play(data);
		int run = 0;
		while (!(nodes.get(run) instanceof GlyphRun))
			run++;
		// The box is expected as the node just before the text run in depth-first order.
		PathInfo box = (PathInfo) nodes.get(run - 1);
		assertEquals(0xFFFFFFFF, ((SolidBrushValue) box.getBrush()).getColor().getArgb());
	}

	@Test
	public void boundsWithoutPlaceableHeader() throws Exception
	{
		byte[] data = wmf();
		// Without the placeable header there are no stored bounds, so getBounds has to derive them
		// from the drawing records.
		PageSource source = new PageSource(Arrays.copyOfRange(data, 22, data.length));
		RectangleF bounds = source.getBounds();
		// Left and top come from the rectangle at (20, 10). The bottom lies between the text
		// baseline at 90 and the picture's edge at 100.
		assertEquals(20, bounds.getX(), 0.01);
		assertEquals(10, bounds.getY(), 0.01);
		assertTrue(bounds.getRight() > 180 && bounds.getRight() < 183, bounds.toString());
		assertTrue(bounds.getBottom() > 90 && bounds.getBottom() < 100, bounds.toString());
	}
}
