package com.aspose.ms.System.Drawing;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ICloneable;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.System.Drawing.Drawing2D.MatrixOrder;

import java.awt.Paint;
import java.awt.PaintContext;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;

/**
 * Base of all brushes. A brush is an AWT {@link Paint}; the brush transform maps brush space to
 * user space and is kept here for the brushes that use one.
 */
public abstract class Brush implements Paint, ICloneable, IDisposable, Cloneable
{
	private Matrix _brushTransform = new Matrix();
	private boolean _disposed;

	protected Brush()
	{
	}

	/**
	 * The AWT paint that renders this brush.
	 */
	public abstract Paint getNativeObject();

	public abstract Object deepClone();

	/**
	 * The kind of brush: 0 solid, 1 hatch, 2 texture, 3 linear gradient, 4 path gradient, -1 any other.
	 */
	public int getBrushType()
	{
		if (this instanceof SolidBrush)
			return 0;
		if (this instanceof com.aspose.ms.System.Drawing.Drawing2D.HatchBrush)
			return 1;
		if (this instanceof TextureBrush)
			return 2;
		if (this instanceof com.aspose.ms.System.Drawing.Drawing2D.LinearGradientBrush)
			return 3;
		if (this instanceof com.aspose.ms.System.Drawing.Drawing2D.PathGradientBrush)
			return 4;
		return -1;
	}

	/**
	 * A field-by-field copy of this brush with its own brush transform.
	 */
	protected Object internalClone()
	{
		try
		{
			Brush copy = (Brush) super.clone();
			copy._brushTransform = _brushTransform.deepClone();
			return copy;
		}
		catch (CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
	}

	public void dispose()
	{
		_disposed = true;
	}

	protected boolean isDisposed()
	{
		return _disposed;
	}

	protected void setDisposed()
	{
		_disposed = true;
	}

	public PaintContext createContext(ColorModel cm, java.awt.Rectangle deviceBounds, Rectangle2D userBounds,
			AffineTransform xform, RenderingHints hints)
	{
		return getNativeObject().createContext(cm, deviceBounds, userBounds, xform, hints);
	}

	public int getTransparency()
	{
		return getNativeObject().getTransparency();
	}

	/**
	 * A copy of the brush transform.
	 */
	public Matrix getBrushTransform()
	{
		return _brushTransform.deepClone();
	}

	public void setBrushTransform(Matrix value)
	{
		if (value == null)
		{
			throw new ArgumentNullException("value");
		}
		_brushTransform.getNativeObject().setTransform(value.getNativeObject());
	}

	protected void brushMultiplyTransform(Matrix matrix)
	{
		brushMultiplyTransform(matrix, MatrixOrder.Prepend);
	}

	protected void brushMultiplyTransform(Matrix matrix, int order)
	{
		if (matrix == null)
		{
			throw new ArgumentNullException("matrix");
		}
		_brushTransform.multiply(matrix, order);
	}

	protected void brushResetTransform()
	{
		_brushTransform.reset();
	}

	protected void brushRotateTransform(float angle)
	{
		brushRotateTransform(angle, MatrixOrder.Prepend);
	}

	protected void brushRotateTransform(float angle, int order)
	{
		_brushTransform.rotate(angle, order);
	}

	protected void brushScaleTransform(float sx, float sy)
	{
		brushScaleTransform(sx, sy, MatrixOrder.Prepend);
	}

	protected void brushScaleTransform(float sx, float sy, int order)
	{
		_brushTransform.scale(sx, sy, order);
	}

	protected void brushTranslateTransform(float dx, float dy)
	{
		brushTranslateTransform(dx, dy, MatrixOrder.Prepend);
	}

	protected void brushTranslateTransform(float dx, float dy, int order)
	{
		_brushTransform.translate(dx, dy, order);
	}
}
