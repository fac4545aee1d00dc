package com.aspose.xps.export;

import com.aspose.common.outline.OutlineDestination;
import com.aspose.ms.System.Collections.Hashtable;
import com.aspose.ms.System.Drawing.PageLayout;
import com.aspose.xps.XmlWriter;
import com.aspose.xps.packaging.PackagePart;
import com.aspose.xps.packaging.PackageWriter;
import com.aspose.xps.packaging.XpsPackage;

import java.util.ArrayList;
import java.util.List;

/**
 * The state of an export: the package writer, the FixedDocument part being written (its
 * PageContent list), the page being written and its number (from 1), the print tickets by page
 * size, the document's layout, the link targets of the current page and the outline entries.
 */
public class ExportState
{
	public final PackageWriter packageWriter;
	public final DocumentContext context;
	public final XmlWriter documentWriter;
	public int pageNumber = 1;
	public PageState page;
	public final Hashtable printTickets = new Hashtable();
	public final PageLayout documentLayout = new PageLayout();
	public final List<String> linkTargets;
	public final List<OutlineDestination> destinations = new ArrayList<OutlineDestination>();

	public ExportState(XpsPackage xpsPackage)
	{
		this.packageWriter = new PackageWriter(xpsPackage);
		this.context = new DocumentContext(packageWriter);
		this.linkTargets = context.linkTargets;
		PackagePart documentPart = new PackagePart("/Documents/1/FixedDocument.fdoc", "application/vnd.ms-package.xps-fixeddocument+xml");
		packageWriter.getParts().addPart(documentPart);
		this.documentWriter = new XmlWriter(documentPart.stream, false);
		documentWriter.startDocument("FixedDocument");
		documentWriter.writeAttribute("xmlns", "http://schemas.microsoft.com/xps/2005/06");
	}
}
