package com.aspose.c.c.a;

/**
 * A page number of a formatted disk page (PnFkp): the page's offset in the WordDocument stream
 * divided by 512.
 */
public class w
{
	public int a;
}
