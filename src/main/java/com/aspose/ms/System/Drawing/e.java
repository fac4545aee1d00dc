package com.aspose.ms.System.Drawing;

/**
 * Color under the name 001's engines use; the members they call hand on to Color's.
 */
public class e extends Color
{
	/** Empty. */
	public static final e d = new e(Color.Empty);

	public e()
	{
	}

	private e(Color color)
	{
		color.CloneTo(this);
	}

	/** FromArgb(r, g, b). */
	public static e a(int r, int g, int b)
	{
		return new e(Color.fromArgb(r, g, b));
	}

	/** FromArgb(a, r, g, b). */
	public static e a(int alpha, int r, int g, int b)
	{
		return new e(Color.fromArgb(alpha, r, g, b));
	}

	/** FromName. */
	public static e a(String name)
	{
		// FromName gives an empty colour for a name it does not know.
		Color known = KnownColors.fromName(name);
		return new e(known != null ? known : Color.Empty);
	}

	/** White. */
	public static e bU()
	{
		return new e(Color.getWhite());
	}

	/** Black. */
	public static e n()
	{
		return new e(Color.getBlack());
	}

	/** Inequality. */
	public static boolean b(Color left, Color right)
	{
		return Color.op_Inequality(left, right);
	}

	/** Clone. */
	public e bY()
	{
		return new e(this);
	}

	/** CloneTo. */
	public void a(Color that)
	{
		CloneTo(that);
	}

	/** IsEmpty. */
	public boolean i()
	{
		return isEmpty();
	}

	/** R. */
	public int k()
	{
		return getR();
	}

	/** G. */
	public int l()
	{
		return getG();
	}

	/** B. */
	public int m()
	{
		return getB();
	}
}
