package com.aspose.b.a;

/** The font-variant keywords. */
public enum dp
{
	NORMAL, SMALL_CAPS
}
