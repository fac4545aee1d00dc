package com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a;

import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.Size;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.SingleExtensions;
import com.aspose.ms.System.StringExtensions;

/**
 * Represents a 2-dimensional vector.
 */
public class Vector2 extends com.aspose.ms.System.ValueType
{
	/**
	 * Leaves both components at 0, as EMPTY and copy() rely on.
	 */
	public Vector2() {}
	private float x;
	private float y;

	/**
	 * Returns a Vector2 with it's components set to the sums of the two specified vectors.
	 */
	public static Vector2 add(Vector2 first_vector, Vector2 second_vector)
	{
		// Gives the same result as sum(), and subtract() likewise matches difference().
		return new Vector2(first_vector.getX() + second_vector.getX(), first_vector.getY() + second_vector.getY());
	}

	/**
	 * Determines whether the specified values are equal.
	 */
	public static boolean equal(Vector2 first_vector, Vector2 second_vector)
	{
		// Exact float comparison: NaN components are never equal, and 0.0 equals -0.0. notEqual is
		// the exact negation.
		return first_vector.getX() == second_vector.getX() && first_vector.getY() == second_vector.getY();
	}

	/**
	 * Determines whether the specified values are not equal.
	 */
	public static boolean notEqual(Vector2 first_vector, Vector2 second_vector)
	{
		return first_vector.getX() != second_vector.getX() || first_vector.getY() != second_vector.getY();
	}

	/**
	 * Returns a Vector2 with it's components set to the differences of the first and the second vector.
	 */
	public static Vector2 subtract(Vector2 first_vector, Vector2 second_vector)
	{
		return new Vector2(first_vector.getX() - second_vector.getX(), first_vector.getY() - second_vector.getY());
	}

	/**
	 * Converts the vector to a PointF.
	 */
	public static PointF toPoint(Vector2 vector)
	{
		return new PointF(vector.getX(), vector.getY());
	}

	/// <summary>
	/// The vector with the 0-length.
	/// </summary>
	public static Vector2 EMPTY = new Vector2();

	/// <summary>
	/// Initializes a new Vector2 object from a PointF.
	/// </summary>
	public Vector2(PointF point)
	{
		this.x = point.getX();
		this.y = point.getY();
	}

	/// <summary>
	/// Initializes a new Vector2 object from another Vector2.
	/// </summary>
	/// <param>The size of the vector.</param>
	public Vector2(Vector2 size)
	{
		this.x = size.getX();
		this.y = size.getY();
	}

	/// <summary>
	/// Initializes a new Vector2 object.
	/// </summary>
	/// <param>The width of the distance.</param>
	/// <param>The height of the distance.</param>
	public Vector2(float x, float y)
	{
		this.x = x;
		this.y = y;
	}

	/// <summary>
	/// Returns the value indicating whether both width and height of the distance are zero.
	/// </summary>
	public boolean isEmpty()
	{
		// Also true for -0.0 components, since == treats them as zero.
		return x == 0 && y == 0;
	}

	/// <summary>
	/// Gets or sets the abscissa of the vector.
	/// </summary>
	public float getX()
	{
		return x;
	}
	public void setX(float value)
	{
		x = value;
	}

	/// <summary>
	/// Gets or sets the ordinate of the vector.
	/// </summary>
	public float getY()
	{
		return y;
	}
	public void setY(float value)
	{
		y = value;
	}

	/// <summary>
	/// Returns a hash code for the distance.
	/// </summary>
	/// <returns>The hash code for the distance.</returns>
	public int hashCode()
	{
		// Components are truncated toward zero before the XOR, so (1.7, 2.2) gives 1 ^ 2 = 3 and
		// (3, 3) gives 0. Values that are equal under equals always get the same hash.
		return (int)x ^ (int)y;
	}


	/// <summary>
	/// Converts the distance to a PointF.
	/// </summary>
	public PointF toPoint()
	{
		return new PointF(x, y);
	}

	/// <summary>
	/// Converts the distance to a bf.
	/// </summary>
	public Size toPointI()
	{
		// The cast truncates toward zero, so -1.9 becomes -1. Values beyond the int range clamp to
		// Integer.MIN_VALUE or MAX_VALUE, and NaN becomes 0.
		int ix = (int)x;
		int iy = (int)y;
		return new Size(ix, iy);
	}

	/// <summary>
	/// Converts the distance to a human-readable string.
	/// </summary>
	/// <returns>A string that represents the distance.</returns>
	public String toString()
	{
		return StringExtensions.format("{{Width={0}, Height={1}}}", new Object[] {SingleExtensions.do__10(x, com.aspose.ms.System.Globalization.CultureInfo.getCurrentCulture()), SingleExtensions.do__10(y, com.aspose.ms.System.Globalization.CultureInfo.getCurrentCulture())});
	}

	/// <summary>
	/// Returns a Vector2 with it's components set to the sums of the two specified vectors.
	/// </summary>
	public static Vector2 sum(Vector2 vector1, Vector2 vector2)
	{
		return new Vector2(vector1.getX() + vector2.getX(), vector1.getY() + vector2.getY());
	}

	/// <summary>
	/// Returns a Vector2 with it's components set to the differences of the first and the second vector.
	/// </summary>
	public static Vector2 difference(Vector2 vector1, Vector2 vector2)
	{
		return new Vector2(vector1.getX() - vector2.getX(), vector1.getY() - vector2.getY());
	}

	/// <summary>
	/// Converts a java.awt.Dimension2D object to a Vector2.
	/// </summary>
	/// <param>The dimension to convert.</param>
	/// <returns>Converted size.</returns>
	public static Vector2 fromDimension(java.awt.geom.Dimension2D size)
	{
		return new Vector2((float) size.getWidth(), (float) size.getHeight());
	}

	/// <summary>
	/// Converts the size to a java.awt.Dimension2D object.
	/// </summary>
	/// <returns>Converted size.</returns>
	public java.awt.geom.Dimension2D toDimension2D()
	{
		return new com.aspose.slides.pa2137a2a.pf4dd765c.pbdb106a0.pf4dd765c.FloatDimension2D(getX(), getY());
	}


	/// <summary>
	/// Copies the vector contents into another vector.
	/// </summary>
	/// <param>Destination vector.</param>
	public void copyTo(Vector2 vector)
	{
		// Writes into the argument and leaves this instance unchanged.
		vector.x = this.x;
		vector.y = this.y;
	}

	/// <summary>
	/// Backing Clone.
	/// </summary>
	/// <returns>Cloned vector.</returns>
	public Vector2 copy()
	{
		Vector2 clone = new Vector2();
		copyTo(clone);
		return clone;
	}

	/// <summary>
	/// Creates a new <see cref="Vector2"/> that is a copy of the current instance.
	/// </summary>
	public Object clone()
	{
		// Same as Clone() and copy(): returns a new Vector2 with the same components.
		return copy();
	}

	/// <summary>
	/// Backing Equals with value parameter. Checks the x and y values are the same.
	/// </summary>
	/// <param>Argument to compare.</param>
	/// <returns><1>true</1> if equals, otherwise <1>false</1>.</returns>
	private boolean equalsValue(Vector2 value)
	{
		return value.x == x && value.y == y;
	}

	/// <summary>
	/// Backing Equals with object parameter.
	/// </summary>
	/// <param>Argument to compare.</param>
	/// <returns><1>true</1> if equals, otherwise <1>false</1>.</returns>
	public boolean equals(Object obj)
	{
		if (ObjectExtensions.referenceEquals(null, obj))
		{
			return false;
		}
		if (ObjectExtensions.referenceEquals(this, obj))
		{
			return true;
		}
		// instanceof also admits subclasses of Vector2.
		if (!(obj instanceof Vector2))
		{
			return false;
		}
		return equalsValue((Vector2)obj);
	}

	/// <summary>
	/// Static Equals method with two parameter values.
	/// </summary>
	/// <param>Argument to compare.</param>
	/// <param>Argument to compare.</param>
	/// <returns><1>true</1> if equals, otherwise <1>false</1>.</returns>
	public static boolean equalsStatic(Vector2 value1, Vector2 value2)
	{
		// Delegates to value1.equals, so a null value1 throws NullPointerException.
		return value1.equals(value2);
	}
	/// <summary>
	/// Creates a new <see cref="Vector2"/> that is a copy of the current instance.
	/// </summary>
	/// <returns>A new <see cref="Vector2"/> that is a copy of the current instance.</returns>
	public Object Clone()
	{
		return copy();
	}
	/**
	 * Throws ClassCastException unless the argument is a Vector2.
	 */
	public void CloneTo(Object vector)
	{
		copyTo((Vector2)vector);
	}
}
