/*
 * Provides comparison, equality, integer and string conversion, and parsing for boolean values,
 * with false ordered before true. compareTo and equalsObject accept any Object and share the
 * lazily filled booleanClass field to test whether it is a Boolean. parse and tryParse match text
 * against TRUE_STRING and FALSE_STRING under the current culture.
 */
package com.aspose.slides.chars.console;
import com.aspose.ms.System.IFormatProvider;
import com.aspose.ms.System.FormatException;
import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.StringHelper;

import com.aspose.ms.System.Globalization.CultureInfo;

public final class BooleanHelper
{
	public static final String FALSE_STRING = "False";
	public static final String TRUE_STRING = "True";

	public static int compare(boolean x, boolean y)
	{
		if (x == y) return 0;
		return !x ? -1 : 1;
	}

	/**
	 * A null obj sorts below any boolean, so the result is 1, while a non-Boolean obj throws
	 * ArgumentException. For example, x true with obj Boolean.FALSE gives 1.
	 */
	public static int compareTo(boolean x, Object obj)
	{
		if (obj == null)
		{
			return 1;
		}
		Class c1 = obj.getClass();
		Class booleanClass = BooleanHelper.booleanClass;
		if (booleanClass == null)
		{
			// Boolean.class is taken as the component type of an empty Boolean array and stored in
			// booleanClass, so later calls here and in equalsObject reuse it.
			Boolean[] Boolean = new Boolean[0];
			booleanClass = Boolean.getClass().getComponentType();
			BooleanHelper.booleanClass = booleanClass;
		}
		if (c1 != booleanClass)
		{
			throw new ArgumentException("Object is not a Boolean.");
		}
		boolean y = ((Boolean) obj).booleanValue();
		if (x && !y)
		{
			return 1;
		}
		return x == y ? 0 : -1;
	}

	public static boolean equals(boolean obj1, boolean obj2)
	{
		return obj1 == obj2;
	}

	public static boolean equalsObject(boolean obj1, Object obj2)
	{
		if (obj2 == null)
		{
			return false;
		}
		Class c1 = obj2.getClass();
		Class booleanClass = BooleanHelper.booleanClass;
		if (booleanClass == null)
		{
			Boolean[] Boolean = new Boolean[0];
			booleanClass = Boolean.getClass().getComponentType();
			BooleanHelper.booleanClass = booleanClass;
		}
		if (c1 != booleanClass)
		{
			return false;
		}
		return ((Boolean) obj2).booleanValue() == obj1;
	}

	public static int toInt32(boolean x) {
		return x ? 1 : 0;
	}

	public static int hashCodeSeed() {
		return 3;
	}

	static Class booleanClass;

	public static boolean parse(String value)
    {
		if (value == null)
		{
			throw new ArgumentNullException("value");
		}

		String v = StringHelper.normalize(value);

		if (StringHelper.compareWithCulture(v, TRUE_STRING, true, CultureInfo.getCurrentCulture()) == 0)
		{
			return true;
		}
		if (StringHelper.compareWithCulture(v, FALSE_STRING, true, CultureInfo.getCurrentCulture()) == 0)
		{
			return false;
		}
		throw new FormatException("Value is not equivalent to either TrueString or FalseString.");
    }

    public static boolean tryParse(String value, boolean[] result)
    {
    	// result needs at least one slot. It is set to false first, so any failure, null input
    	// included, leaves false there. Only a FormatException from parse turns into a false
    	// return; other exceptions pass through.
    	result[0] = false;

		if (value == null)
		{
			return false;
		}

		value = StringHelper.normalize(value);

		try
		{
			result[0] = BooleanHelper.parse(value);
			return true;
		}
		catch (FormatException ignored)
		{
			return false;
		}
    }

	public static String toString(boolean x)
	{
		return (!x) ? "False" : "True";
	}

	/**
	 * The provider is ignored, so the text is always True or False.
	 */
	public static String toStringWithProvider(boolean x, IFormatProvider provider)
	{
		return toString(x);
	}
}
