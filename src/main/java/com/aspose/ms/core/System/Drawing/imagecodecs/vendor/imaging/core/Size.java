/*
 * Holds an integer width and height as a copyable value type, with arithmetic, comparison and
 * conversions to and from the float SizeF and the integer Point. The operator-style statics
 * op_Addition and op_Subtraction clone both operands and pass them to add or subtract, which build
 * a new Size and leave the inputs as they were. Converting from SizeF goes through ceiling,
 * truncate or round, each applied to both dimensions and then cast to int. Clone and CloneTo copy
 * both fields field by field.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core;

@com.aspose.ms.System.SerializableAttribute
public class Size extends com.aspose.ms.lang.Struct<Size>
{
	public Size()
	{
	}

	/**
	 * Each getEmpty call returns this same instance, with both fields at zero.
	 */
	private static final Size empty = new Size();

	public static Size getEmpty()
	{
		return empty;
	}

	public boolean isEmpty()
	{
		// Both dimensions must be zero, so (0, 5) is not empty.
		return width == 0 && height == 0;
	}

	// getter
	public int getWidth()
	{
		return width;
	}

	// setter
	public void setWidth(int value)
	{
		width = value;
	}

	private int width;
	// getter
	public int getHeight()
	{
		return height;
	}

	// setter
	public void setHeight(int value)
	{
		height = value;
	}

	private int height;
	/**
	 * The point's X becomes the width and its Y becomes the height.
	 */
	public Size(Point pt)
	{
		width = pt.getX();
		height = pt.getY();
	}
	public Size(int width, int height)
	{
		this.width = width;
		this.height = height;
	}

	public static SizeF to_SizeF(Size p)
	{
		return new SizeF(p.getWidth(), p.getHeight());
	}
	public static Size op_Addition(Size sz1, Size sz2)
	{
		return Size.add(sz1.Clone(), sz2.Clone());
	}

	public static Size op_Subtraction(Size sz1, Size sz2)
	{
		return Size.subtract(sz1.Clone(), sz2.Clone());
	}

	public static boolean op_Equality(Size sz1, Size sz2)
	{
		return sz1.getWidth() == sz2.getWidth() && sz1.getHeight() == sz2.getHeight();
	}

	public static boolean op_Inequality(Size sz1, Size sz2)
	{
		return !Size.op_Equality(sz1, sz2);
	}

	public static Point to_Point(Size size)
	{
		return new Point(size.getWidth(), size.getHeight());
	}

	/**
	 * Int sums wrap on overflow, so a width of Integer.MAX_VALUE plus 1 gives Integer.MIN_VALUE.
	 */
	public static Size add(Size sz1, Size sz2)
	{
		return new Size(sz1.getWidth() + sz2.getWidth(), sz1.getHeight() + sz2.getHeight());
	}

	/**
	 * Each dimension is rounded up before the cast, so (2.1, 3.0) gives (3, 3).
	 */
	public static Size ceiling(SizeF value)
	{
		return new Size((int) com.aspose.ms.System.msMath.ceiling(value.getWidth()), (int) com.aspose.ms.System.msMath.ceiling(value.getHeight()));
	}

	public static Size subtract(Size sz1, Size sz2)
	{
		return new Size(sz1.getWidth() - sz2.getWidth(), sz1.getHeight() - sz2.getHeight());
	}

	public static Size truncate(SizeF value)
	{
		// The int cast drops the fraction toward zero, so (2.7, -1.5) gives (2, -1).
		return new Size((int) value.getWidth(), (int) value.getHeight());
	}

	public static Size round(SizeF value)
	{
		return new Size((int) com.aspose.ms.System.msMath.round(value.getWidth()), (int) com.aspose.ms.System.msMath.round(value.getHeight()));
	}


	static final String SizeFormat = "{{Width={0}, Height={1}}}";

	 


	/**
	 * sz1 must not be null, because the call goes through its instance equals.
	 */
	public static boolean equals(Size sz1, Size sz2)
	{
		return sz1.equals(sz2);
	}

	/**
	 * The instanceof test returns false for null and for any other type before anything is cloned.
	 */
	public boolean equals(Object obj)
	{
		if ((obj instanceof Size) == false)
		{
			return false;
		}

		Size comp = ((Size)obj).Clone();

		return comp.width == this.width && comp.height == this.height;
	}

	public int hashCode()
	{
		// The two dimensions are combined by XOR, so (3, 5) gives 6.
		return width ^ height;
	}

	public String toString()
	{
		return com.aspose.ms.System.StringExtensions.format(com.aspose.ms.System.Globalization.CultureInfo.getCurrentCulture(), SizeFormat, new Object[] { Integer.valueOf(this.width), Integer.valueOf(this.height) });
	}

	
	public void CloneTo(Size target)
	{
		target.width = width;
		target.height = height;
	}

	public Size Clone()
	{
		Size varCopy = new Size();

		this.CloneTo(varCopy);

		return varCopy;
	}

	@Override
	public Object clone()
	{
		return Clone();
	}
}
