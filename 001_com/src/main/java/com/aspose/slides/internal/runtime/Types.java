package com.aspose.slides.internal.runtime;

import com.aspose.ms.System.Type;
import com.aspose.ms.lang.Operators;

/**
 * The runtime Type of a Java class, under the name the slides' drawing code calls.
 */
public final class Types
{
	private Types()
	{
	}

	public static Type fromClass(Class cls)
	{
		return Operators.typeOf(cls);
	}
}
