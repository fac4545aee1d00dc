/*
 * Holds a float width and height as a copyable value type, mirroring Size with the same
 * arithmetic, comparison and Clone members. It adds a copy constructor, a conversion to PointF and
 * a conversion to Size by truncation. The operator statics clone both operands and call add or
 * subtract, which return new instances. Equality compares the components with float ==, so a size
 * that holds NaN is never equal to itself.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core;

@com.aspose.ms.System.SerializableAttribute
public class SizeF extends com.aspose.ms.lang.Struct<SizeF>
{
	public SizeF()
	{
	}

	private static final SizeF empty = new SizeF();

	public static SizeF getEmpty()
	{
		return empty;
	}

	public boolean isEmpty()
	{
		// Because -0F == 0F holds, a size of (-0, 0) also counts as empty.
		return width == 0F && height == 0F;
	}

	// getter
	public float getWidth()
	{
		return width;
	}

	// setter
	public void setWidth(float value)
	{
		width = value;
	}

	private float width;
	// getter
	public float getHeight()
	{
		return height;
	}

	// setter
	public void setHeight(float value)
	{
		height = value;
	}

	private float height;
	public SizeF(SizeF size)
	{
		width = size.width;
		height = size.height;
	}

	public SizeF(PointF pt)
	{
		width = pt.getX();
		height = pt.getY();
	}

	public SizeF(float width, float height)
	{
		this.width = width;
		this.height = height;
	}

	public static SizeF op_Addition(SizeF sz1, SizeF sz2)
	{
		return SizeF.add(sz1.Clone(), sz2.Clone());
	}

	public static SizeF op_Subtraction(SizeF sz1, SizeF sz2)
	{
		return SizeF.subtract(sz1.Clone(), sz2.Clone());
	}

	public static boolean op_Equality(SizeF sz1, SizeF sz2)
	{
		return sz1.getWidth() == sz2.getWidth() && sz1.getHeight() == sz2.getHeight();
	}

	public static boolean op_Inequality(SizeF sz1, SizeF sz2)
	{
		return !SizeF.op_Equality(sz1, sz2);
	}

	public static PointF to_PointF(SizeF size)
	{
		return new PointF(size.getWidth(), size.getHeight());
	}

	public static SizeF add(SizeF sz1, SizeF sz2)
	{
		return new SizeF(sz1.getWidth() + sz2.getWidth(), sz1.getHeight() + sz2.getHeight());
	}

	public static SizeF subtract(SizeF sz1, SizeF sz2)
	{
		return new SizeF(sz1.getWidth() - sz2.getWidth(), sz1.getHeight() - sz2.getHeight());
	}

	public PointF toPointF()
	{
		return to_PointF(this);
	}

	public Size toSize()
	{
		// Each component is truncated toward zero, so (2.9, -1.5) becomes (2, -1).
		return Size.truncate(Clone());
	}

	public static boolean equals(SizeF sz1, SizeF sz2)
	{
		return sz1.equals(sz2);
	}

	public boolean equals(Object obj)
	{
		if ((obj instanceof SizeF) == false)
		{
			return false;
		}

		SizeF comp = ((SizeF)obj).Clone();

		// Besides matching components, the runtime types must also match, so an instance of a
		// subclass never equals a plain SizeF.
		return comp.getWidth() == getWidth() && comp.getHeight() == getHeight() && com.aspose.ms.System.ObjectExtensions.getType(comp).equals(com.aspose.ms.System.ObjectExtensions.getType(this));
	}

	public int hashCode()
	{
		// Each component is cast to int before the XOR, so (2.9, 3.1) hashes as 2 ^ 3 = 1.
		return (int)width ^ (int)height;
	}

	public String toString()
	{
		// Each value is formatted with the current culture and placed inside text of the form
		// {Width=..., Height=...}.
		return com.aspose.ms.System.StringExtensions.concat(new String[] { "{Width=", (com.aspose.ms.System.SingleExtensions.toString(width, com.aspose.ms.System.Globalization.CultureInfo.getCurrentCulture())), ", Height=", (com.aspose.ms.System.SingleExtensions.toString(height, com.aspose.ms.System.Globalization.CultureInfo.getCurrentCulture())), "}" });
	}

	
	public void CloneTo(SizeF target)
	{
		target.width = width;
		target.height = height;
	}

	public SizeF Clone()
	{
		SizeF varCopy = new SizeF();

		this.CloneTo(varCopy);

		return varCopy;
	}

	@Override
	public Object clone()
	{
		return Clone();
	}
}
