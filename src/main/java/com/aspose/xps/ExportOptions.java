package com.aspose.xps;

import com.aspose.ms.System.DateTime;

/**
 * Document properties written into an exported XPS package's core properties.
 */
public class ExportOptions
{
	public String title;
	public String subject;
	public String author;
	public String keywords;
	public DateTime lastPrinted = new DateTime();
	public DateTime created = new DateTime();
	public DateTime modified = new DateTime();
}
