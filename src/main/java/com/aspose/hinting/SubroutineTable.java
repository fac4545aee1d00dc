package com.aspose.hinting;

import java.util.HashMap;
import java.util.Map;

/**
 * Functions defined by a program, by number.
 */
final class SubroutineTable
{
	private final Map<Integer, ByteSegment> subroutines = new HashMap<Integer, ByteSegment>();

	/** The body of function index, or null when it is not defined. */
	ByteSegment getSubroutine(int index)
	{
		return subroutines.get(index);
	}

	/** Defines function index, replacing an earlier definition. */
	void setSubroutine(int index, ByteSegment body)
	{
		subroutines.put(index, body);
	}
}
