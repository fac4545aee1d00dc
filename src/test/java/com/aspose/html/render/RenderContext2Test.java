package com.aspose.html.render;

import com.aspose.graphics.paint.ColorValue;
import com.aspose.graphics.scene.PageInfo;
import com.aspose.graphics.scene.PathInfo;
import com.aspose.h.paint.SolidBrushValue;
import com.aspose.h.scene.CanvasInfo;
import com.aspose.h.scene.GlyphRun;
import com.aspose.html.render.text.TextCanvas;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.ms.System.Drawing.SizeF;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

public class RenderContext2Test
{
	/**
	 * A render of a filled box and a line of text into a 200 x 100 area: one page, scaled to the
	 * area with the aspect ratio kept and the y axis turned upwards; the box filled with the fill
	 * colour of the palette, the text in the context's font, size and text transform.
	 */
	@Test
	public void rendersABoxAndTextIntoAPage()
	{
		RenderContext2 context = new RenderContext2(new RenderWeb(), new SizeF(200, 100));
		try
		{
			context.beginRender();
			context.setListStyle(1);
			context.setFontFamilies(new String[] { "Serif" });
			context.setOpacity(12);
			context.setTextTransform(2);
			PathInfo box = PathInfo.fromRectangle(new RectangleF(0, 0, 100, 50));
			context.renderElement(box);
			context.renderNode(box);
			TextCanvas text = context.createPageCanvas("Hello", new PointF(0, 0), false);
			context.drawText(" world", false);
			context.endRender();

			PageInfo[] pages = context.getFontArray();
			assertEquals(1, pages.length);
			// content: the box and the text line over its top edge (y from -ascent to 50), 100 wide: the page keeps
			// those proportions at height 100
			float ascent = ((GlyphRun) text.getChildren().get(0)).getFont().getAscent();
			assertEquals(100f, pages[0].getHeight(), 0.01f);
			assertEquals(100f * 100f / (50f + ascent), pages[0].getWidth(), 0.01f);
			CanvasInfo canvas = (CanvasInfo) pages[0].getChildren().get(0);
			float[] m = canvas.getTransform().getElements();
			assertTrue(m[3] < 0, "y axis turned upwards");
			assertSame(box, canvas.getChildren().get(0));
			assertEquals(ColorValue.BLACK.getArgb(), ((SolidBrushValue) box.getBrush()).getColor().getArgb());
			assertNull(box.getPen());
			GlyphRun run = (GlyphRun) text.getChildren().get(0);
			assertEquals("HELLO", run.getText());
			assertEquals("Serif", run.getFont().getFamily());
			assertEquals(12f, run.getFontSize(), 0.001f);
			// the drawn text follows on the same baseline
			GlyphRun next = (GlyphRun) text.getChildren().get(1);
			assertEquals(" WORLD", next.getText());
			assertEquals(run.getSize().getWidth(), next.getOrigin().getX(), 0.001f);
			assertEquals(0f, next.getOrigin().getY(), 0f);
		}
		finally
		{
			context.dispose();
		}
		assertNull(RenderContext2.getCurrent());
	}

	/** A second render starts from empty page bounds: its page fits its own box only. */
	@Test
	public void rendersAgainFromEmptyBounds()
	{
		RenderContext2 context = new RenderContext2(new RenderWeb(), new SizeF(200, 200));
		try
		{
			for (RectangleF bounds : new RectangleF[] { new RectangleF(0, 0, 200, 100), new RectangleF(0, 0, 50, 200) })
			{
				context.beginRender();
				PathInfo box = PathInfo.fromRectangle(bounds);
				context.renderElement(box);
				context.renderNode(box);
				context.endRender();
			}
			PageInfo[] pages = context.getFontArray();
			PageInfo last = pages[pages.length - 1];
			assertEquals("50.0x200.0", last.getWidth() + "x" + last.getHeight());
		}
		finally
		{
			context.dispose();
		}
	}

	/** An outline-only element (list style 0) gets the outline pen of the stroke colour and no fill. */
	@Test
	public void outlinesWithThePen()
	{
		RenderContext2 context = new RenderContext2(new RenderWeb(), new SizeF(10, 10));
		try
		{
			context.beginRender();
			context.setListStyle(0);
			PathInfo box = PathInfo.fromRectangle(new RectangleF(0, 0, 5, 5));
			context.renderElement(box);
			assertNull(box.getBrush());
			assertEquals(1f, box.getPen().getWidth(), 0f);
			assertEquals(0xFF000000, box.getPen().getColor().getArgb());
		}
		finally
		{
			context.dispose();
		}
	}
}
