package com.aspose.font.postscript.interpreter;

import java.util.ArrayList;
import java.util.List;

/**
 * The errors an interpreter meets; it goes on after them.
 */
public class InterpreterLog
{
	public final List<String> errors = new ArrayList<String>();

	public void error(String message)
	{
		errors.add(message);
	}
}
