/*
 * Holds the settings of a line-drawing pen and exposes them as properties that check their
 * arguments. Brushes, custom caps and the matrix pass through deepClone, and arrays through clone,
 * on the way in and out. Setters that validate do so before checking whether dispose() was called;
 * after dispose() every setter throws ArgumentException, while getters keep working.
 * createStrokedShape turns width, start cap, join, miter limit and dashes into a
 * java.awt.BasicStroke to produce the outline.
 */
package com.aspose.ms.System.Drawing;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ICloneable;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.OutOfMemoryException;
import com.aspose.ms.System.ComponentModel.InvalidEnumArgumentException;
import com.aspose.ms.System.Drawing.Drawing2D.CustomLineCap;
import com.aspose.ms.System.Drawing.Drawing2D.DashCap;
import com.aspose.ms.System.Drawing.Drawing2D.DashStyle;
import com.aspose.ms.System.Drawing.Drawing2D.LineCap;
import com.aspose.ms.System.Drawing.Drawing2D.LineJoin;
import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.System.Drawing.Drawing2D.PenAlignment;

/**
 * Draws lines and curves: a brush, a width, caps, joins, dashes, a compound array and a transform.
 * Drawing builds the stroke in the renderer (core stroke2) from these settings; as a java.awt
 * Stroke the pen gives the matching BasicStroke outline.
 */
public final class Pen implements ICloneable, IDisposable, java.awt.Stroke
{
	/**
	 * Never null: the constructor and setBrush reject null, and setColor always stores a new
	 * SolidBrush.
	 */
	private Brush _brush;
	private float _width;
	private int _alignment = PenAlignment.Center;
	private int _startCap = LineCap.Flat;
	private int _endCap = LineCap.Flat;
	private int _dashCap = DashCap.Flat;
	private int _lineJoin = LineJoin.Miter;
	/**
	 * Default limit of 10; setMiterLimit raises anything below 1 up to 1.
	 */
	private float _miterLimit = 10f;
	private int _dashStyle = DashStyle.Solid;
	private float _dashOffset;
	/**
	 * Null until setDashPattern runs or setDashStyle(Custom) seeds {1}, so it is never null while
	 * the style is Custom.
	 */
	private float[] _dashPattern;
	/**
	 * An empty array means the pen is not compound; see isCompound.
	 */
	private float[] _compoundArray = new float[0];
	private CustomLineCap _customStartCap;
	private CustomLineCap _customEndCap;
	private Matrix _transform = new Matrix();
	/**
	 * Set by dispose; blocks setters only, since no getter calls checkDisposed.
	 */
	private boolean _disposed;

	public Pen(Color color)
	{
		this(color, 1f);
	}

	public Pen(Color color, float width)
	{
		// The SolidBrush built here goes through deepClone again in the two-argument Brush
		// constructor.
		this(new SolidBrush(color), width);
	}

	public Pen(Brush brush)
	{
		this(brush, 1f);
	}

	public Pen(Brush brush, float width)
	{
		if (brush == null)
		{
			throw new ArgumentNullException("brush");
		}
		_brush = (Brush) brush.deepClone();
		// Width is stored as given; nothing rejects zero or negative values here.
		_width = width;
	}

	public Object deepClone()
	{
		// The constructor passes _brush through deepClone again. _disposed is not copied, so
		// cloning a disposed pen yields a pen whose setters work.
		Pen copy = new Pen(_brush, _width);
		copy._alignment = _alignment;
		copy._startCap = _startCap;
		copy._endCap = _endCap;
		copy._dashCap = _dashCap;
		copy._lineJoin = _lineJoin;
		copy._miterLimit = _miterLimit;
		copy._dashStyle = _dashStyle;
		copy._dashOffset = _dashOffset;
		// _dashPattern may still be null, so it is cloned only when present; _compoundArray is
		// never null.
		copy._dashPattern = _dashPattern == null ? null : _dashPattern.clone();
		copy._compoundArray = _compoundArray.clone();
		copy._customStartCap = _customStartCap == null ? null : (CustomLineCap) _customStartCap.deepClone();
		copy._customEndCap = _customEndCap == null ? null : (CustomLineCap) _customEndCap.deepClone();
		copy._transform = _transform.deepClone();
		return copy;
	}

	public void dispose()
	{
		_disposed = true;
	}

	/**
	 * Setters call this after their argument checks, so a bad argument raises its own exception
	 * even on a disposed pen.
	 */
	private void checkDisposed()
	{
		if (_disposed)
		{
			throw new ArgumentException("Parameter is not valid.");
		}
	}

	public float getWidth()
	{
		return _width;
	}

	public void setWidth(float value)
	{
		checkDisposed();
		_width = value;
	}

	/**
	 * A copy of the pen's brush.
	 */
	public Brush getBrush()
	{
		return (Brush) _brush.deepClone();
	}

	public void setBrush(Brush value)
	{
		if (value == null)
		{
			throw new ArgumentNullException("value");
		}
		checkDisposed();
		_brush = (Brush) value.deepClone();
	}

	/**
	 * The colour of a solid pen; other brushes give an empty colour.
	 */
	public Color getColor()
	{
		// Only a SolidBrush has a single colour; any other brush gives new Color().
		if (_brush instanceof SolidBrush)
		{
			return ((SolidBrush) _brush).getColor();
		}
		return new Color();
	}

	public void setColor(Color value)
	{
		checkDisposed();
		// Replaces whatever brush the pen had, of any kind, with a solid brush of this colour.
		_brush = new SolidBrush(value);
	}

	public int getAlignment()
	{
		return _alignment;
	}

	public void setAlignment(int value)
	{
		// Accepts every int from Center to Right inclusive.
		if (value < PenAlignment.Center || value > PenAlignment.Right)
		{
			throw new InvalidEnumArgumentException("value");
		}
		checkDisposed();
		_alignment = value;
	}

	public int getStartCap()
	{
		return _startCap;
	}

	public void setStartCap(int value)
	{
		checkCap(value);
		checkDisposed();
		_startCap = value;
	}

	public int getEndCap()
	{
		return _endCap;
	}

	public void setEndCap(int value)
	{
		checkCap(value);
		checkDisposed();
		_endCap = value;
	}

	private static void checkCap(int value)
	{
		// Only the listed LineCap constants pass; any other int throws
		// InvalidEnumArgumentException.
		switch (value)
		{
			case LineCap.Flat:
			case LineCap.Square:
			case LineCap.Round:
			case LineCap.Triangle:
			case LineCap.NoAnchor:
			case LineCap.SquareAnchor:
			case LineCap.RoundAnchor:
			case LineCap.DiamondAnchor:
			case LineCap.ArrowAnchor:
			case LineCap.AnchorMask:
			case LineCap.Custom:
				return;
			default:
				throw new InvalidEnumArgumentException("value");
		}
	}

	/**
	 * Throws ArgumentException when the pen has no custom start cap.
	 */
	public CustomLineCap getCustomStartCap()
	{
		// Checks only the cap object, not _startCap, so it throws even when _startCap is Custom
		// but no object was set.
		if (_customStartCap == null)
		{
			throw new ArgumentException("Parameter is not valid.");
		}
		return (CustomLineCap) _customStartCap.deepClone();
	}

	public void setCustomStartCap(CustomLineCap value)
	{
		checkDisposed();
		// Null clears the cap object, yet the next line still marks the start cap Custom.
		_customStartCap = value == null ? null : (CustomLineCap) value.deepClone();
		// Overwrites any earlier setStartCap value.
		_startCap = LineCap.Custom;
	}

	/**
	 * Throws ArgumentException when the pen has no custom end cap.
	 */
	public CustomLineCap getCustomEndCap()
	{
		if (_customEndCap == null)
		{
			throw new ArgumentException("Parameter is not valid.");
		}
		return (CustomLineCap) _customEndCap.deepClone();
	}

	public void setCustomEndCap(CustomLineCap value)
	{
		checkDisposed();
		_customEndCap = value == null ? null : (CustomLineCap) value.deepClone();
		// Same rule as the start cap: the end cap becomes Custom even when value is null.
		_endCap = LineCap.Custom;
	}

	public int getDashCap()
	{
		return _dashCap;
	}

	/**
	 * Flat, Round and Triangle; Square (1) is taken as Flat.
	 */
	public void setDashCap(int value)
	{
		// Example: setDashCap(1) passes this check and then getDashCap() returns DashCap.Flat.
		if (value != DashCap.Flat && value != DashCap.Round && value != DashCap.Triangle && value != 1)
		{
			throw new InvalidEnumArgumentException("value");
		}
		checkDisposed();
		_dashCap = value == 1 ? DashCap.Flat : value;
	}

	public int getLineJoin()
	{
		return _lineJoin;
	}

	public void setLineJoin(int value)
	{
		if (value < LineJoin.Miter || value > LineJoin.MiterClipped)
		{
			throw new InvalidEnumArgumentException("value");
		}
		checkDisposed();
		_lineJoin = value;
	}

	public float getMiterLimit()
	{
		return _miterLimit;
	}

	public void setMiterLimit(float value)
	{
		checkDisposed();
		// Example: 0.5 becomes 1; NaN is kept, because NaN < 1 is false.
		_miterLimit = value < 1f ? 1f : value;
	}

	public int getDashStyle()
	{
		return _dashStyle;
	}

	public void setDashStyle(int value)
	{
		if (value < DashStyle.Solid || value > DashStyle.Custom)
		{
			throw new InvalidEnumArgumentException("value");
		}
		checkDisposed();
		_dashStyle = value;
		// Choosing Custom before any pattern exists seeds {1}, which BasicStroke treats as equal
		// dash and gap, so getDashPattern always has an array to clone.
		if (value == DashStyle.Custom && _dashPattern == null)
		{
			_dashPattern = new float[] { 1f };
		}
	}

	public float getDashOffset()
	{
		return _dashOffset;
	}

	public void setDashOffset(float value)
	{
		checkDisposed();
		_dashOffset = value;
	}

	/**
	 * Dash and gap lengths in pen widths: the custom pattern, or the pattern of the dash style.
	 */
	public float[] getDashPattern()
	{
		// Each call returns a fresh array, so createStrokedShape may scale it in place. Solid is
		// the only style in the accepted range that is not listed, and it throws;
		// createStrokedShape tests for Solid first.
		switch (_dashStyle)
		{
			case DashStyle.Dash:
				return new float[] { 3f, 1f };
			case DashStyle.Dot:
				return new float[] { 1f, 1f };
			case DashStyle.DashDot:
				return new float[] { 3f, 1f, 1f, 1f };
			case DashStyle.DashDotDot:
				return new float[] { 3f, 1f, 1f, 1f, 1f, 1f };
			case DashStyle.Custom:
				return _dashPattern.clone();
			default:
				throw new OutOfMemoryException("Solid pen has no dash pattern");
		}
	}

	/**
	 * Sets a custom pattern; every entry must be positive.
	 */
	public void setDashPattern(float[] value)
	{
		if (value == null || value.length == 0)
		{
			throw new ArgumentException("Invalid parameter");
		}
		for (float f : value)
		{
			// Zero and negative entries fail; NaN passes, because NaN <= 0 is false.
			if (f <= 0)
			{
				throw new ArgumentException("Invalid parameter");
			}
		}
		checkDisposed();
		_dashPattern = value.clone();
		// Setting a pattern also switches the style to Custom.
		_dashStyle = DashStyle.Custom;
	}

	public float[] getCompoundArray()
	{
		return _compoundArray.clone();
	}

	/**
	 * An even number of increasing values from 0 to 1, in pairs of band start and end.
	 */
	public void setCompoundArray(float[] value)
	{
		if (value == null)
		{
			throw new ArgumentNullException("value");
		}
		// An empty array is accepted and makes the pen non-compound; any odd length fails.
		if (value.length == 1 || value.length % 2 != 0)
		{
			throw new ArgumentException("Invalid parameter");
		}
		// last starts at 0, so a negative first entry fails, and equal neighbours pass. Example:
		// {0, 0.3, 0.3, 1} is accepted, while {0, 0.5, 0.4, 1} fails at 0.4.
		float last = 0;
		for (float f : value)
		{
			if (f < last || f > 1f)
			{
				throw new ArgumentException("Invalid parameter");
			}
			last = f;
		}
		checkDisposed();
		_compoundArray = value.clone();
	}

	public boolean isCompound()
	{
		return _compoundArray.length > 0;
	}

	/**
	 * A copy of the pen transform.
	 */
	public Matrix getTransform()
	{
		return _transform.deepClone();
	}

	public void setTransform(Matrix value)
	{
		if (value == null)
		{
			throw new ArgumentNullException("value");
		}
		// Matrices that cannot be inverted, such as one with a zero scale factor, are refused.
		if (!value.isInvertible())
		{
			throw new ArgumentException("Invalid parameter");
		}
		checkDisposed();
		_transform = value.deepClone();
	}

	/**
	 * The outline of the shape drawn with this pen's width, caps, join, miter limit and dashes.
	 */
	public java.awt.Shape createStrokedShape(java.awt.Shape shape)
	{
		// Round and Bevel map directly; Miter, MiterClipped and any other join become JOIN_MITER.
		int join = _lineJoin == LineJoin.Round ? java.awt.BasicStroke.JOIN_ROUND
				: (_lineJoin == LineJoin.Bevel ? java.awt.BasicStroke.JOIN_BEVEL : java.awt.BasicStroke.JOIN_MITER);
		float[] dash = null;
		if (_dashStyle != DashStyle.Solid)
		{
			dash = getDashPattern();
			// Pattern entries are in pen widths and are scaled here: width 2 with Dash {3, 1}
			// gives {6, 2}.
			for (int i = 0; i < dash.length; i++)
			{
				dash[i] *= _width;
			}
		}
		// BasicStroke takes a single cap, taken here from the start cap. The offset is also in
		// widths, so offset 0.5 at width 4 starts 2 units into the pattern. Math.max keeps the
		// limit at least 1, which BasicStroke requires.
		java.awt.BasicStroke stroke = new java.awt.BasicStroke(_width, LineCap.fromNetToJava(_startCap), join,
				Math.max(1f, _miterLimit), dash, _dashOffset * _width);
		return stroke.createStrokedShape(shape);
	}
}
