/*
 * Registers a renderer that FOP picks for one private MIME type; the renderer walks FOP's area
 * tree page by page and, instead of writing to a stream, hands each page's filled boxes, border
 * lines, text runs and images, in points, to the page converter held by the factory's page
 * settings. A transform, a stack of saved transforms and the last fill colour are shared by the
 * drawing callbacks, and renderPage resets the first two for each page. The user agent must come
 * from the wrapping factory, so that c.a finds its wrapper, and that wrapper's page list must be
 * set before pages are rendered.
 */
package com.aspose.e.g;

import com.aspose.e.b.c;
import com.aspose.h.f.t;
import org.apache.fop.apps.FOUserAgent;
import org.apache.fop.area.CTM;
import org.apache.fop.datatypes.URISpecification;
import org.apache.fop.area.PageViewport;
import org.apache.fop.area.Trait;
import org.apache.fop.area.inline.TextArea;
import org.apache.fop.fonts.Font;
import org.apache.fop.fonts.FontInfo;
import org.apache.fop.fonts.FontTriplet;
import org.apache.fop.render.AbstractPathOrientedRenderer;
import org.apache.fop.render.AbstractRendererMaker;
import org.apache.fop.render.Renderer;
import org.apache.fop.util.UnitConv;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The maker of the renderer for "application/X-fop-ex-aps" (an AbstractRendererMaker): its renderer
 * lays text out in FOP's fonts and the registered (@font-face) ones, walks FOP's area tree and hands each page's boxes, border lines, images and text runs, in page points, to
 * the factory's page converter; the pages are gathered in the user agent's list.
 */
public class g extends AbstractRendererMaker
{
	/**
	 * A Fop must be created with this type for this maker's renderer to be used; getMimeType
	 * returns the same entry.
	 */
	private static final String[] MIMES = { "application/X-fop-ex-aps" };

	@Override
	public Renderer makeRenderer(FOUserAgent userAgent)
	{
		return new PageRenderer(userAgent);
	}

	@Override
	public boolean needsOutputStream()
	{
		// Pages go to the converter, so FOP makes this renderer without an output stream.
		return false;
	}

	@Override
	public String[] getSupportedMimeTypes()
	{
		return MIMES;
	}

	@Override
	public void configureRenderer(FOUserAgent userAgent, Renderer renderer)
	{
	}

	static final class PageRenderer extends AbstractPathOrientedRenderer
	{
		private final c agent;
		/**
		 * Read once, when the renderer is made; a converter set on the factory afterwards is not
		 * seen by this renderer.
		 */
		private final com.aspose.i.a.a converter;
		private t page;
		/**
		 * Maps point coordinates onto the page; it starts as identity and grows through viewport
		 * matrices.
		 */
		private AffineTransform transform = new AffineTransform();
		private final List<AffineTransform> states = new ArrayList<AffineTransform>();
		private Color fill = Color.BLACK;

		PageRenderer(FOUserAgent userAgent)
		{
			super(userAgent);
			agent = c.a(userAgent);
			converter = agent.getFactory().pageSettings.converter;
		}

		@Override
		public void setupFontInfo(FontInfo fontInfo) throws org.apache.fop.apps.FOPException
		{
			super.setupFontInfo(fontInfo);
			com.aspose.e.FontFaceRegistry.a().a(fontInfo, userAgent.getResourceResolver());
		}

		public String getMimeType()
		{
			return MIMES[0];
		}

		@Override
		public void renderPage(PageViewport pageViewport) throws IOException, org.apache.fop.apps.FOPException
		{
			Rectangle2D area = pageViewport.getViewArea();
			// The view area is in millipoints, so an A4 width of 595276 gives 595.276 points.
			page = converter.newPage((float) area.getWidth() / 1000f, (float) area.getHeight() / 1000f);
			transform = new AffineTransform();
			states.clear();
			super.renderPage(pageViewport);
			// Added only after the base class has drawn the whole page, so the page already holds
			// all its content.
			agent.pages.addItem(page);
		}

		@Override
		protected void renderText(TextArea text)
		{
			Font font = getFontFromArea(text);
			float x = (currentIPPosition + text.getBorderAndPaddingWidthStart()) / 1000f;
			// The y sum lands on the baseline: position 10000, offset 2000 and baseline offset
			// 8000 give 20 points.
			float y = (currentBPPosition + text.getBlockProgressionOffset() + text.getBaselineOffset()) / 1000f;
			Point2D at = transform.transform(new Point2D.Float(x, y), null);
			Color color = (Color) text.getTrait(Trait.COLOR);
			FontTriplet triplet = font.getFontTriplet();
			// Weight 700 or more counts as bold, and any style but "normal" (italic, oblique) as
			// italic; a run with no colour trait is black.
			converter.addText(page, text.getText(), (float) at.getX(), (float) at.getY(), text.getIPD() / 1000f,
				triplet.getName(), triplet.getWeight() >= 700, !"normal".equals(triplet.getStyle()),
				font.getFontSize() / 1000f, color == null ? Color.BLACK : color);
			// The run has already been sent whole, so the base class's handling of its words and
			// spaces adds nothing to the page.
			super.renderText(text);
		}

		@Override
		protected void fillRect(float x, float y, float width, float height)
		{
			box(x, y, width, height, fill);
		}

		@Override
		protected void drawBorderLine(float x1, float y1, float x2, float y2, boolean horz, boolean startOrBefore,
			int style, Color color)
		{
			box(x1, y1, x2 - x1, y2 - y1, color);
		}

		private void box(float x, float y, float width, float height, Color color)
		{
			// Empty or negative sizes and a missing colour add nothing.
			if (width <= 0 || height <= 0 || color == null)
			{
				return;
			}
			// The bounds of the transformed rectangle keep the box axis-aligned even under
			// rotation.
			Rectangle2D bounds = transform.createTransformedShape(new Rectangle2D.Float(x, y, width, height)).getBounds2D();
			converter.addBox(page, (float) bounds.getX(), (float) bounds.getY(), (float) bounds.getWidth(),
				(float) bounds.getHeight(), color);
		}

		@Override
		protected void updateColor(Color color, boolean fill)
		{
			// Only the fill colour is kept, because border lines bring their own colour.
			if (fill)
			{
				this.fill = color;
			}
		}

		@Override
		protected void concatenateTransformationMatrix(AffineTransform at)
		{
			transform.concatenate(at);
		}

		@Override
		protected void saveGraphicsState()
		{
			// A copy, so later concatenation leaves the saved state untouched.
			states.add(new AffineTransform(transform));
		}

		@Override
		protected void restoreGraphicsState()
		{
			// Pops the latest save, so each restore must match an earlier save.
			transform = states.remove(states.size() - 1);
		}

		@Override
		protected List breakOutOfStateStack()
		{
			List<AffineTransform> saved = new ArrayList<AffineTransform>(states);
			// The current transform goes last, after the saved ones: two saves give a list of
			// three.
			saved.add(transform);
			states.clear();
			transform = new AffineTransform();
			return saved;
		}

		@Override
		protected void restoreStateStackAfterBreakOut(List breakOutList)
		{
			List<AffineTransform> saved = (List<AffineTransform>) breakOutList;
			states.clear();
			states.addAll(saved.subList(0, saved.size() - 1));
			// The reverse of breakOutOfStateStack: the last entry becomes the current transform
			// again.
			transform = saved.get(saved.size() - 1);
		}

		@Override
		protected void startVParea(CTM ctm, Rectangle clippingRect)
		{
			saveGraphicsState();
			// The viewport matrix is in millipoints; mptToPt scales its translation to points to
			// match the coordinates given here.
			concatenateTransformationMatrix(UnitConv.mptToPt(ctm.toAffineTransform()));
		}

		@Override
		protected void endVParea()
		{
			restoreGraphicsState();
		}

		/**
		 * Layers, text objects, clipping and paths produce nothing; only boxes, text and images
		 * reach the page.
		 */
		@Override
		protected void startLayer(String layer)
		{
		}

		@Override
		protected void endLayer()
		{
		}

		@Override
		protected void beginTextObject()
		{
		}

		@Override
		protected void endTextObject()
		{
		}

		@Override
		protected void clip()
		{
		}

		@Override
		protected void clipRect(float x, float y, float width, float height)
		{
		}

		@Override
		protected void moveTo(float x, float y)
		{
		}

		@Override
		protected void lineTo(float x, float y)
		{
		}

		@Override
		protected void closePath()
		{
		}

		@Override
		public void renderImage(org.apache.fop.area.inline.Image image, Rectangle2D pos)
		{
			// The image's position is given from the current position.
			drawImage(image.getURL(), new Rectangle2D.Double(currentIPPosition + pos.getX(), currentBPPosition + pos.getY(),
				pos.getWidth(), pos.getHeight()), image.getForeignAttributes());
		}

		@Override
		protected void drawImage(String url, Rectangle2D pos, Map foreignAttributes)
		{
			byte[] data;
			try
			{
				// The image is read again through the user agent's resolver and passed on as raw
				// bytes.
				InputStream input = userAgent.getResourceResolver().getResource(URISpecification.getURL(url));
				try
				{
					data = input.readAllBytes();
				}
				finally
				{
					input.close();
				}
			}
			catch (Exception ex)
			{
				// The formatter has already reported an image it could not read.
				return;
			}
			// Millipoints become points here before the same transform as boxes is applied.
			Rectangle2D bounds = transform.createTransformedShape(new Rectangle2D.Double(pos.getX() / 1000.0,
				pos.getY() / 1000.0, pos.getWidth() / 1000.0, pos.getHeight() / 1000.0)).getBounds2D();
			converter.addImage(page, (float) bounds.getX(), (float) bounds.getY(), (float) bounds.getWidth(),
				(float) bounds.getHeight(), data);
		}
	}
}
