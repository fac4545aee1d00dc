package com.aspose.ms.System.Drawing;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.TreeMap;

/**
 * Lookups over the named colors: the KnownColor names, the named Color instances (by known color
 * number) and the Windows default values of the system colors.
 */
public final class KnownColors
{
	private static Map<Integer, Color> namedColors;

	private KnownColors()
	{
	}

	/**
	 * Default ARGB values of the system colors, KnownColor 1 to 26 and then 168 to 174.
	 */
	private static final int[] SYSTEM_ARGB = {
			0xFFB4B4B4, 0xFF99B4D1, 0xFF000000, 0xFFABABAB, 0xFFF0F0F0, 0xFFA0A0A0, 0xFF696969,
			0xFFE3E3E3, 0xFFFFFFFF, 0xFF000000, 0xFF000000, 0xFF6D6D6D, 0xFF3399FF, 0xFFFFFFFF,
			0xFF0066CC, 0xFFF4F7FC, 0xFFBFCDDB, 0xFF434E54, 0xFFFFFFE1, 0xFF000000, 0xFFF0F0F0,
			0xFF000000, 0xFFC8C8C8, 0xFFFFFFFF, 0xFF646464, 0xFF000000 };
	private static final int[] SYSTEM_ARGB_2 = {
			0xFFF0F0F0, 0xFFFFFFFF, 0xFFA0A0A0, 0xFFB9D1EA, 0xFFD7E4F2, 0xFFF0F0F0, 0xFF3399FF };

	/**
	 * The name of a KnownColor value, e.g. "Control" for 5.
	 */
	static String getName(int knownColor)
	{
		return com.aspose.ms.System.Enum.getName(KnownColor.class, knownColor);
	}

	/**
	 * The default value of a system color (KnownColor 1 to 26 or 168 to 174).
	 */
	static Color getSystemColor(int knownColor)
	{
		if (knownColor >= 1 && knownColor <= 26)
			return Color.fromArgb(SYSTEM_ARGB[knownColor - 1]);
		return Color.fromArgb(SYSTEM_ARGB_2[knownColor - 168]);
	}

	/**
	 * The named (non-system) color with the same ARGB value, or Color.Empty.
	 */
	static Color findColorMatch(Color color)
	{
		int argb = color.toArgb();
		for (Color c : getNamedColors().values())
		{
			if (c.toArgb() == argb)
			{
				return c.Clone();
			}
		}
		return Color.Empty.Clone();
	}

	/**
	 * The color of a name, case-insensitive: a named color or a system color; null if unknown.
	 */
	public static Color fromName(String name)
	{
		for (Color c : getNamedColors().values())
		{
			if (c.getName().equalsIgnoreCase(name))
				return c.Clone();
		}
		for (int k = 1; k <= 174; k++)
		{
			if ((k <= 26 || k >= 168) && name.equalsIgnoreCase(getName(k)))
				return getSystemColor(k);
		}
		return null;
	}

	/**
	 * The named Color instances (those Color.getXxx() returns tagged with a known color), in
	 * KnownColor order.
	 */
	private static synchronized Map<Integer, Color> getNamedColors()
	{
		if (namedColors == null)
		{
			Map<Integer, Color> map = new TreeMap<Integer, Color>();
			for (Method m : Color.class.getMethods())
			{
				if (Modifier.isStatic(m.getModifiers()) && m.getParameterCount() == 0
						&& m.getReturnType() == Color.class && m.getName().startsWith("get"))
				{
					try
					{
						Color c = (Color) m.invoke(null);
						if (c != null && c.isKnownColor() && !c.isSystemColor())
							map.put(c.toKnownColor(), c);
					}
					catch (ReflectiveOperationException e)
					{
						// not a color getter
					}
				}
			}
			namedColors = map;
		}
		return namedColors;
	}
}
