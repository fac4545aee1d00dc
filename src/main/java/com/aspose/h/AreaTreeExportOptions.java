package com.aspose.h;

import com.aspose.ms.System.DateTime;
import com.aspose.xps.ExportOptions;

/**
 * The XPS export options (ExportOptions) as the area tree renderer fills them, in the short fields:
 * a title, b subject, c author, d keywords, a(DateTime) the creation and change time.
 */
public class AreaTreeExportOptions extends ExportOptions
{
	public String a;
	public String b;
	public String c;
	public String d;

	/** The document was created and last changed at this time. */
	public void a(DateTime time)
	{
		created = time.copy();
		modified = time.copy();
	}

	/** These options, the short-named fields carried into the named ones that the exporter reads. */
	public ExportOptions e()
	{
		title = a;
		subject = b;
		author = c;
		keywords = d;
		return this;
	}
}
