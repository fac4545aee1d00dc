package com.aspose.font.postscript.interpreter;

/**
 * What an interpreter shares with the subroutines it calls.
 */
public class InterpreterContext
{
	public final Frame frame = new Frame();
}
