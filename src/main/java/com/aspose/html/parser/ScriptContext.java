package com.aspose.html.parser;

import com.aspose.ms.System.Collections.HashTable;

/**
 * The global scope of a page's scripts, shared by every node of the page: the top-level
 * variables and functions by name, and the script node that runs now.
 */
public class ScriptContext
{
	public HashTable variables = new HashTable();

	public HashTable functions = new HashTable();

	public HtmlNode owner;

	public ScriptContext()
	{
	}
}
