package com.aspose.e.j;

import com.aspose.e.c.a.l;
import com.aspose.e.c.a.o;
import com.aspose.ms.System.IO.Stream;
import org.apache.fop.area.Area;
import org.apache.fop.area.CTM;
import org.apache.fop.area.PageViewport;
import org.apache.fop.area.inline.Image;
import org.apache.fop.area.inline.InlineArea;
import org.apache.fop.area.inline.Leader;
import org.apache.fop.area.inline.TextArea;
import org.apache.fop.fonts.FontInfo;
import org.apache.fop.fonts.FontMetrics;
import org.apache.fop.render.AbstractPathOrientedRenderer;
import org.apache.fop.render.RendererContext;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * FOP's AbstractPathOrientedRenderer under the name the area tree renderers extend: each of FOP's
 * calls is handed to the member of the short name that stands for it, with the areas, colours,
 * matrices and rectangles under the names the renderers use. inlinePosition and blockPosition.value are the current
 * inline and block progression positions (FOP's currentIPPosition and currentBPPosition), kept
 * in step with FOP's around each call.
 */
public abstract class c_2 extends AbstractPathOrientedRenderer
{
	/** The stacking value a canvas takes when none is given (auto). */
	public static final com.aspose.e.e.StackingValue AUTO_STACKING = new com.aspose.e.e.StackingValue(0, org.apache.fop.fo.Constants.EN_AUTO);

	/** The user agent. */
	protected final com.aspose.e.b.c agent;

	/** The fonts, once set up. */
	protected com.aspose.e.h.h fonts;

	/** The stacking value of the areas being rendered. */
	protected com.aspose.e.e.StackingValue stacking = AUTO_STACKING;

	/** The current inline progression position. */
	protected int inlinePosition;

	/** The current block progression position (a). */
	protected final PositionRef blockPosition = new PositionRef();

	private OutputStream output;

	protected c_2(com.aspose.e.b.c userAgent)
	{
		super(userAgent.getUserAgent());
		this.agent = userAgent;
	}

	/** A position held by reference. */
	public static final class PositionRef
	{
		public int value;
	}

	// ---- what the renderers implement ----

	/** getUserAgent. */
	public abstract com.aspose.e.b.c f();

	/** getMimeType. */
	public abstract String g();

	/** setupFontInfo. */
	public abstract void a(com.aspose.e.h.h fontInfo);

	/** stopRenderer. */
	public abstract void h() throws IOException;

	/** saveGraphicsState. */
	protected abstract void b();

	/** restoreGraphicsState. */
	protected abstract void c();

	/** concatenateTransformationMatrix (in points). */
	protected abstract void a(com.aspose.ms.System.Drawing.Drawing2D.Matrix matrix);

	/** startVParea: the CTM (translation in millipoints) and the clip rectangle (millipoints; empty for none). */
	protected abstract void a(CTM ctm, com.aspose.ms.System.Drawing.RectangleF clippingRect);

	/** endVParea. */
	protected abstract void j();

	/** breakOutOfStateStack. */
	protected abstract com.aspose.ms.System.a.a_2 a();

	/** updateColor. */
	protected abstract void a(com.aspose.ms.System.Drawing.e color, boolean fill);

	/** clip. */
	protected abstract void d();

	/** closePath. */
	protected abstract void e();

	/** moveTo. */
	protected abstract void a(float x, float y);

	/** lineTo. */
	protected abstract void b(float x, float y);

	/** clipRect. */
	protected abstract void a(float x, float y, float width, float height);

	/** fillRect. */
	protected abstract void b(float x, float y, float width, float height);

	/** drawBorderLine: x1, y1, x2, y2, horizontal, start or before, style, colour. */
	protected abstract void a(float x1, float y1, float x2, float y2, boolean horz, boolean startOrBefore, int style,
		com.aspose.ms.System.Drawing.e color);

	/** renderText. */
	protected abstract void a(o text);

	/** drawImage (url, position in millipoints). */
	protected abstract void a(String url, com.aspose.ms.System.Drawing.RectangleF pos);

	// ---- what FOP does, under the short names ----

	/** startRenderer: FOP's, on the output the stream stands for. */
	public void a(com.aspose.ms.System.d.p stream)
	{
		try
		{
			super.startRenderer(output);
		}
		catch (IOException ex)
		{
			throw new com.aspose.ms.System.IO.IOException(ex.getMessage());
		}
	}

	/** renderPage: FOP's. */
	public void a(PageViewport page)
	{
		pushPositions();
		try
		{
			super.renderPage(page);
		}
		catch (Exception ex)
		{
			throw new IllegalStateException(ex.getMessage(), ex);
		}
		pullPositions();
	}

	/** renderLeader: FOP's (it moves the inline position on). */
	protected void a(l leader)
	{
		pushPositions();
		super.renderLeader((Leader) leader.area);
		pullPositions();
	}

	/** renderImage: the image at the position. */
	public void a(Image image, com.aspose.ms.System.Drawing.RectangleF pos)
	{
		b(image.getURL(), pos);
	}

	/** drawImage without foreign attributes. */
	protected void b(String url, com.aspose.ms.System.Drawing.RectangleF pos)
	{
		a(url, pos);
	}

	/** renderInlineAreaBackAndBorders: FOP's. */
	protected void a(com.aspose.e.c.a.h area)
	{
		pushPositions();
		super.renderInlineAreaBackAndBorders((InlineArea) area.area);
		pullPositions();
	}

	/** getFontFromArea. */
	protected com.aspose.e.h.d a(com.aspose.e.c.b area)
	{
		return new com.aspose.e.h.d(super.getFontFromArea(area.area));
	}

	/** renderTextDecoration: FOP's. */
	protected void a(com.aspose.e.h.m typeface, int fontSize, com.aspose.e.c.a.h area, int baseline, int startX)
	{
		pushPositions();
		super.renderTextDecoration(typeface.metrics, fontSize, (InlineArea) area.area, baseline, startX);
		pullPositions();
	}

	/** createRendererContext: FOP's. */
	protected RendererContext a(int x, int y, int width, int height, com.aspose.ms.System.Collections.Hashtable foreignAttributes)
	{
		Map attributes = null;
		if (foreignAttributes != null)
		{
			attributes = new java.util.HashMap();
			for (Iterator it = foreignAttributes.getKeys().iterator(); it.hasNext(); )
			{
				Object key = it.next();
				attributes.put(key, foreignAttributes.get_Item(key));
			}
		}
		return super.createRendererContext(x, y, width, height, attributes);
	}

	/** getFontInfo. */
	protected com.aspose.e.h.h l()
	{
		return fonts;
	}

	// ---- FOP's calls ----

	@Override
	public String getMimeType()
	{
		return g();
	}

	@Override
	public void setupFontInfo(FontInfo fontInfo)
	{
		this.fontInfo = fontInfo;
		a(new com.aspose.e.h.h(fontInfo));
	}

	@Override
	public void startRenderer(OutputStream outputStream) throws IOException
	{
		this.output = outputStream;
		a(new OutputStreamStream(outputStream));
	}

	@Override
	public void stopRenderer() throws IOException
	{
		h();
	}

	@Override
	public void renderPage(PageViewport page) throws IOException, org.apache.fop.apps.FOPException
	{
		a(page);
	}

	@Override
	protected void saveGraphicsState()
	{
		b();
	}

	@Override
	protected void restoreGraphicsState()
	{
		c();
	}

	@Override
	protected void concatenateTransformationMatrix(AffineTransform at)
	{
		a(new com.aspose.ms.System.Drawing.Drawing2D.Matrix((float) at.getScaleX(), (float) at.getShearY(), (float) at.getShearX(),
			(float) at.getScaleY(), (float) at.getTranslateX(), (float) at.getTranslateY()));
	}

	@Override
	protected void startVParea(CTM ctm, Rectangle clippingRect)
	{
		a(ctm, clippingRect == null ? new com.aspose.ms.System.Drawing.RectangleF()
			: new com.aspose.ms.System.Drawing.RectangleF(clippingRect.x, clippingRect.y, clippingRect.width, clippingRect.height));
	}

	@Override
	protected void endVParea()
	{
		j();
	}

	@Override
	protected List breakOutOfStateStack()
	{
		List saved = new ArrayList();
		for (Object item : a())
		{
			saved.add(item);
		}
		return saved;
	}

	/** The renderers leave their state stack in place when they break out of it, so nothing is restored. */
	@Override
	protected void restoreStateStackAfterBreakOut(List breakOutList)
	{
	}

	/** The page scene has no layers. */
	@Override
	protected void startLayer(String layer)
	{
	}

	@Override
	protected void endLayer()
	{
	}

	/** The page scene has no text objects. */
	@Override
	protected void beginTextObject()
	{
	}

	@Override
	protected void endTextObject()
	{
	}

	@Override
	protected void updateColor(Color color, boolean fill)
	{
		if (color != null)
		{
			a(com.aspose.ms.System.Drawing.e.a(color.getAlpha(), color.getRed(), color.getGreen(), color.getBlue()), fill);
		}
	}

	@Override
	protected void clip()
	{
		d();
	}

	@Override
	protected void closePath()
	{
		e();
	}

	@Override
	protected void moveTo(float x, float y)
	{
		a(x, y);
	}

	@Override
	protected void lineTo(float x, float y)
	{
		b(x, y);
	}

	@Override
	protected void clipRect(float x, float y, float width, float height)
	{
		a(x, y, width, height);
	}

	@Override
	protected void fillRect(float x, float y, float width, float height)
	{
		b(x, y, width, height);
	}

	@Override
	protected void drawBorderLine(float x1, float y1, float x2, float y2, boolean horz, boolean startOrBefore, int style,
		Color col)
	{
		a(x1, y1, x2, y2, horz, startOrBefore, style,
			com.aspose.ms.System.Drawing.e.a(col.getAlpha(), col.getRed(), col.getGreen(), col.getBlue()));
	}

	@Override
	protected void renderText(TextArea text)
	{
		pullPositions();
		a((o) com.aspose.e.c.b.a(text));
		pushPositions();
	}

	@Override
	protected void renderLeader(Leader leader)
	{
		pullPositions();
		a((l) com.aspose.e.c.b.a(leader));
		pushPositions();
	}

	@Override
	public void renderImage(Image image, Rectangle2D pos)
	{
		pullPositions();
		a(image, new com.aspose.ms.System.Drawing.RectangleF((float) pos.getX(), (float) pos.getY(),
			(float) pos.getWidth(), (float) pos.getHeight()));
		pushPositions();
	}

	@Override
	protected void drawImage(String url, Rectangle2D pos, Map foreignAttributes)
	{
		pullPositions();
		a(url, new com.aspose.ms.System.Drawing.RectangleF((float) pos.getX(), (float) pos.getY(), (float) pos.getWidth(),
			(float) pos.getHeight()));
		pushPositions();
	}

	@Override
	protected void renderInlineAreaBackAndBorders(InlineArea area)
	{
		pullPositions();
		a((com.aspose.e.c.a.h) com.aspose.e.c.b.a(area));
		pushPositions();
	}

	@Override
	protected RendererContext createRendererContext(int x, int y, int width, int height, Map foreignAttributes)
	{
		com.aspose.ms.System.Collections.Hashtable attributes = null;
		if (foreignAttributes != null)
		{
			attributes = new com.aspose.ms.System.Collections.Hashtable();
			for (Object entry : foreignAttributes.entrySet())
			{
				attributes.set_Item(((Map.Entry) entry).getKey(), ((Map.Entry) entry).getValue());
			}
		}
		return a(x, y, width, height, attributes);
	}

	/** Takes FOP's current positions. */
	private void pullPositions()
	{
		inlinePosition = currentIPPosition;
		blockPosition.value = currentBPPosition;
	}

	/** Gives FOP the current positions. */
	private void pushPositions()
	{
		currentIPPosition = inlinePosition;
		currentBPPosition = blockPosition.value;
	}

	/** The formatter's output as a write-only stream. */
	private static final class OutputStreamStream extends com.aspose.ms.System.d.p
	{
		private final OutputStream out;

		OutputStreamStream(OutputStream out)
		{
			this.out = out;
		}

		public boolean canRead()
		{
			return false;
		}

		public boolean canSeek()
		{
			return false;
		}

		public boolean canWrite()
		{
			return true;
		}

		public long getLength()
		{
			throw new com.aspose.ms.System.NotSupportedException();
		}

		public long getPosition()
		{
			throw new com.aspose.ms.System.NotSupportedException();
		}

		public void setPosition(long value)
		{
			throw new com.aspose.ms.System.NotSupportedException();
		}

		public void flush()
		{
			try
			{
				out.flush();
			}
			catch (IOException ex)
			{
				throw new com.aspose.ms.System.IO.IOException(ex.getMessage());
			}
		}

		public int read(byte[] buffer, int offset, int count)
		{
			throw new com.aspose.ms.System.NotSupportedException();
		}

		public long seek(long offset, int origin)
		{
			throw new com.aspose.ms.System.NotSupportedException();
		}

		public void setLength(long value)
		{
			throw new com.aspose.ms.System.NotSupportedException();
		}

		public void write(byte[] buffer, int offset, int count)
		{
			try
			{
				out.write(buffer, offset, count);
			}
			catch (IOException ex)
			{
				throw new com.aspose.ms.System.IO.IOException(ex.getMessage());
			}
		}
	}
}
