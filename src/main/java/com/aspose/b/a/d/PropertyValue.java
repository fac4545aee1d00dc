package com.aspose.b.a.d;

import com.aspose.b.a.cb;
import com.aspose.b.a.d.b.ag;

import java.util.Locale;

/**
 * The computed value of one CSS property (the holders b.a.d.d, e, o, q …, one per property): it
 * starts as the property's initial value and takes a declared value when that is one of the
 * property's values (its keywords, or a number of the kinds it accepts); c() is the value.
 */
public abstract class PropertyValue
{
	/** Kinds of values a property accepts besides its keywords. */
	public static final int LENGTH = 1, PERCENTAGE = 2, NUMBER = 4, INTEGER = 8, ANGLE = 16, FREQUENCY = 32,
		/** Any text (a shadow list, a uri with flags, a rect). */
		TEXT = 64,
		/** Several tokens, each a keyword or a value of the kinds. */
		LIST = 128,
		/** Numbers may not be negative. */
		NON_NEGATIVE = 256;

	private static final String LENGTH_UNITS = " px pt pc in cm mm em ex rem ch vw vh ";
	private static final String ANGLE_UNITS = " deg grad rad turn ";
	private static final String FREQUENCY_UNITS = " hz khz ";

	private final String[] keywords;
	private final Class<? extends Enum<?>> enumType;
	private final int kinds;
	private ag value;

	protected PropertyValue(ag initial, int kinds, String... keywords)
	{
		this.value = initial;
		this.kinds = kinds;
		this.keywords = keywords;
		this.enumType = null;
	}

	/** A property whose keywords are the constants of enumType (written in lower case, _ as -). */
	protected PropertyValue(ag initial, Class<? extends Enum<?>> enumType)
	{
		this.value = initial;
		this.kinds = 0;
		this.keywords = new String[0];
		this.enumType = enumType;
	}

	/** The value. */
	public ag c()
	{
		return value;
	}

	/**
	 * Takes text as the value when it is one of this property's values; otherwise keeps the value
	 * and answers false (CSS drops an invalid declaration).
	 */
	public boolean a(String text)
	{
		if (text == null || text.trim().length() == 0)
		{
			return false;
		}
		String trimmed = text.trim();
		if ((kinds & TEXT) != 0)
		{
			Object keyword = keyword(trimmed);
			value = new ag(keyword != null ? keyword : trimmed);
			return true;
		}
		String[] tokens = trimmed.split("\\s+");
		if (tokens.length > 1 && (kinds & LIST) == 0)
		{
			return false;
		}
		Object[] read = new Object[tokens.length];
		for (int index = 0; index < tokens.length; index++)
		{
			read[index] = token(tokens[index]);
			if (read[index] == null)
			{
				return false;
			}
		}
		if (read.length == 1)
		{
			value = new ag(read[0]);
		}
		else
		{
			StringBuilder joined = new StringBuilder();
			for (Object part : read)
			{
				joined.append(joined.length() == 0 ? "" : " ").append(part);
			}
			value = new ag(joined.toString());
		}
		return true;
	}

	/** One token as a keyword or a number of an accepted kind; null when it is neither. */
	private Object token(String token)
	{
		Object keyword = keyword(token);
		if (keyword != null)
		{
			return keyword;
		}
		cb number = cb.a(token);
		if (number == null || ((kinds & NON_NEGATIVE) != 0 && number.a < 0))
		{
			return null;
		}
		String unit = " " + number.c() + " ";
		boolean ok = number.b == 0 && (kinds & NUMBER) != 0
			|| number.b == 0 && (kinds & INTEGER) != 0 && number.a == (int) number.a
			|| number.b == 0 && number.a == 0 && (kinds & LENGTH) != 0
			|| number.b != 0 && (kinds & LENGTH) != 0 && LENGTH_UNITS.contains(unit)
			|| "%".equals(number.c()) && (kinds & PERCENTAGE) != 0
			|| number.b != 0 && (kinds & ANGLE) != 0 && ANGLE_UNITS.contains(unit)
			|| number.b != 0 && (kinds & FREQUENCY) != 0 && FREQUENCY_UNITS.contains(unit);
		return ok ? number : null;
	}

	/** The keyword token names: its enum constant, or its lower-case text; null when it is none. */
	private Object keyword(String token)
	{
		String name = token.toLowerCase(Locale.ROOT);
		if (enumType != null)
		{
			for (Enum<?> constant : enumType.getEnumConstants())
			{
				if (constant.name().toLowerCase(Locale.ROOT).replace('_', '-').equals(name))
				{
					return constant;
				}
			}
			return null;
		}
		for (String keyword : keywords)
		{
			if (keyword.equals(name))
			{
				return keyword;
			}
		}
		return null;
	}
}
