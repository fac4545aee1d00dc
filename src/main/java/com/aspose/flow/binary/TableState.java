package com.aspose.flow.binary;

/**
 * Table nesting state of the document writer.
 */
public class TableState
{
	/** Nesting depth of the table being written (1 for a table in the body, its sprmPItap). */
	public int depth = 1;
}
