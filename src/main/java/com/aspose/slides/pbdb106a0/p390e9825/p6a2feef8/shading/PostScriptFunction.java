package com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8.shading;

/**
 * The body of a PDF PostScript calculator function: the operators that turn the input values on
 * the stack into the output values.
 */
public interface PostScriptFunction
{
	String toPostScript();
}
