package com.aspose.ms.System.Drawing.Drawing2D;

import com.aspose.ms.System.Drawing.Graphics;
import com.aspose.ms.System.Drawing.Point;

import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;

/**
 * The saved state of a Graphics: its settings, world transform, and the native graphics'
 * transform, clip, paint, stroke, composite and hints. Saved states are chained (getNext) into
 * the stack kept by the Graphics.
 */
public final class GraphicsState
{
	private final Matrix _transform;
	private final int _compositingMode;
	private final int _compositingQuality;
	private final int _interpolationMode;
	private final float _pageScale;
	private final int _pageUnit;
	private final int _pixelOffsetMode;
	private final Point _renderingOrigin;
	private final int _smoothingMode;
	private final int _textContrast;
	private final int _textRenderingHint;
	private final AffineTransform _nativeTransform;
	private final Shape _nativeClip;
	private final Paint _nativePaint;
	private final Stroke _nativeStroke;
	private final Composite _nativeComposite;
	private final RenderingHints _nativeHints;
	private GraphicsState _next;

	/**
	 * Saves the state of g. With resetState the graphics then starts a container: its settings
	 * go back to the defaults and matrix is put in front of the world transform, so drawing in the
	 * container goes through the container transform and then the outer transform.
	 */
	public GraphicsState(Graphics g, Matrix matrix, boolean resetState)
	{
		_transform = g.getTransform();
		_compositingMode = g.getCompositingMode();
		_compositingQuality = g.getCompositingQuality();
		_interpolationMode = g.getInterpolationMode();
		_pageScale = g.getPageScale();
		_pageUnit = g.getPageUnit();
		_pixelOffsetMode = g.getPixelOffsetMode();
		_renderingOrigin = g.getRenderingOrigin();
		_smoothingMode = g.getSmoothingMode();
		_textContrast = g.getTextContrast();
		_textRenderingHint = g.getTextRenderingHint();

		Graphics2D n = g.getNativeObject();
		_nativeTransform = n.getTransform();
		_nativeClip = n.getClip();
		_nativePaint = n.getPaint();
		_nativeStroke = n.getStroke();
		_nativeComposite = n.getComposite();
		_nativeHints = (RenderingHints) n.getRenderingHints().clone();

		if (resetState)
		{
			g.setCompositingMode(0);
			g.setCompositingQuality(0);
			g.setInterpolationMode(InterpolationMode.Bilinear);
			g.setPixelOffsetMode(PixelOffsetMode.Default);
			g.setSmoothingMode(SmoothingMode.None);
			g.setTextContrast(4);
			g.setTextRenderingHint(0);
			g.setRenderingOrigin(new Point(0, 0));
			if (matrix != null)
			{
				Matrix t = _transform.deepClone();
				t.multiply(matrix, MatrixOrder.Prepend);
				g.setTransform(t);
			}
		}
	}

	public GraphicsState getNext()
	{
		return _next;
	}

	public void setNext(GraphicsState next)
	{
		_next = next;
	}

	/**
	 * Puts the saved state back on g.
	 */
	public void restoreState(Graphics g)
	{
		g.setPageUnit(_pageUnit);
		g.setPageScale(_pageScale);
		g.setTransform(_transform);
		g.setCompositingMode(_compositingMode);
		g.setCompositingQuality(_compositingQuality);
		g.setInterpolationMode(_interpolationMode);
		g.setPixelOffsetMode(_pixelOffsetMode);
		g.setRenderingOrigin(_renderingOrigin);
		g.setSmoothingMode(_smoothingMode);
		g.setTextContrast(_textContrast);
		g.setTextRenderingHint(_textRenderingHint);

		Graphics2D n = g.getNativeObject();
		n.setRenderingHints(_nativeHints);
		n.setComposite(_nativeComposite);
		n.setStroke(_nativeStroke);
		n.setPaint(_nativePaint);
		n.setTransform(_nativeTransform);
		n.setClip(_nativeClip);
	}
}
