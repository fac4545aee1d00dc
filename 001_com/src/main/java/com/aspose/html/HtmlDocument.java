package com.aspose.html;

/** The page whose scripts an HtmlScriptProcessor runs. */
public class HtmlDocument
{
	public HtmlDocument()
	{
	}
}
