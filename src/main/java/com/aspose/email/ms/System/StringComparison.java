package com.aspose.email.ms.System;

/**
 * String comparison kinds, as the runtime's StringHelper takes them.
 */
public final class StringComparison
{
	private StringComparison() {}
	public static final short Ordinal = 4;
	public static final short OrdinalIgnoreCase = 5;
}
