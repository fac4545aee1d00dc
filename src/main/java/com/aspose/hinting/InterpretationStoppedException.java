package com.aspose.hinting;

/**
 * Stops a running program, e.g. on a function definition nested in another.
 */
final class InterpretationStoppedException extends RuntimeException
{
	private static final long serialVersionUID = 1L;
}
