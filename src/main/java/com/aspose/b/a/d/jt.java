package com.aspose.b.a.d;

import com.aspose.b.a.d.b.ag;

/** The computed unicode-bidi (272): keywords normal, embed, bidi-override, isolate, isolate-override, plaintext; new X(index) starts as the keyword of that index. */
public class jt extends PropertyValue
{
	private static final String[] KEYWORDS = { "normal", "embed", "bidi-override", "isolate", "isolate-override", "plaintext" };

	/** The value starting as the keyword of that index. */
	public jt(int keyword)
	{
		super(new ag(KEYWORDS[keyword]), 0, KEYWORDS);
	}
}
