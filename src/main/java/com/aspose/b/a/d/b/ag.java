package com.aspose.b.a.d.b;

import com.aspose.css.tokens.r;

/**
 * A computed CSS value: b is the value (a keyword as text, a keyword's enum constant, a number
 * with its unit (b.a.cb), or the value's text), a the token it was read from.
 */
public class ag
{
	public r a;
	public Object b;

	public ag(r token, Object value)
	{
		this.a = token;
		this.b = value;
	}

	public ag(Object value)
	{
		this(r.f(), value);
	}

	/** The value as CSS writes it; an enum keyword by its CSS name (REPEAT_X as repeat-x). */
	@Override
	public String toString()
	{
		if (b instanceof Enum)
		{
			return com.aspose.a.a.d.a(b.getClass()).a(b);
		}
		return String.valueOf(b);
	}
}
