package com.aspose.xps.export;

import com.aspose.ms.System.Collections.Hashtable;
import com.aspose.ms.System.Collections.DictionaryEntry;
import com.aspose.xps.ExportOptions;
import com.aspose.xps.fonts.FontInfo;
import com.aspose.xps.packaging.PackagePart;
import com.aspose.xps.packaging.PackageWriter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * What the whole export shares: the options, the resource store, the package being written,
 * the page part being written, the fonts used (part name -> FontInfo), the link targets of the page and the warnings given.
 */
public class DocumentContext
{
	public ExportOptions options;
	public ResourceStore resourceStore;
	public final PackageWriter packageWriter;
	public PackagePart currentPagePart;
	public final Hashtable fonts = new Hashtable();
	public final List<String> linkTargets = new ArrayList<String>();
	public final List<String> warnings = new ArrayList<String>();
	int imageCount;

	public DocumentContext(PackageWriter packageWriter)
	{
		this.packageWriter = packageWriter;
	}

	/** Records a warning (code, text) once. */
	public void warn(int code, String message)
	{
		if (!warnings.contains(message))
			warnings.add(message);
	}

	/** Writes the parts of the fonts the pages use. */
	public void complete()
	{
		Iterator iterator = fonts.iterator();
		while (iterator.hasNext())
		{
			DictionaryEntry entry = (DictionaryEntry) iterator.next();
			FontInfo fi = (FontInfo) entry.getValue();
			String name = (String) entry.getKey();
			if (fi.fontFace.getData() != null && packageWriter.getParts().getPart(name) == null)
			{
				PackagePart part = new PackagePart(name, "application/vnd.ms-opentype");
				part.stream.write(fi.fontFace.getData(), 0, fi.fontFace.getData().length);
				packageWriter.getParts().addPart(part);
			}
		}
	}
}
