package com.aspose.xaml;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArrayBase;
import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.IO.Path;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.StringUtil;
import com.aspose.ms.System.Xml.XmlAttribute;
import com.aspose.ms.System.Xml.XmlDocument;
import com.aspose.ms.System.Xml.XmlElement;
import com.aspose.ms.System.Xml.XmlNode;
import com.aspose.ms.lang.TagValueCast;
import com.aspose.xps.model.PageInfo;
import com.aspose.xps.packaging.PackagePart;
import com.aspose.xps.packaging.XpsPackage;

/**
 Reads the fixed documents of a FixedDocumentSequence from a package.
*/
public final class FixedDocumentSequenceReader extends XamlConverter
{
	/** 
	 Reads the FixedDocumentSequence part of the package in the given stream and converts
	 the pages of every FixedDocument it references.
	 
	 @param stream Input package stream.
	 @return list holding one PageInfo array per fixed document.
	*/
	public final ArrayList readFixedDocuments(Stream stream)
	{
		// The package is kept in imageStore so every part lookup below resolves against this
		// stream.
		imageStore = new XpsPackage(stream);
		Stream fixedDocumentStream = null;
		// A sequence part that is missing or has zero length is rejected before any XML parsing.
		if ((fixedDocumentStream = imageStore.getPartStream("/FixedDocumentSequence.fdseq")) == null || fixedDocumentStream.getLength() == 0)
		{
			throw new ArgumentException("Can't find the FixedDocumentSequence part");
		}

		XmlDocument fixedDocumentSequenceDoc = new XmlDocument();
		fixedDocumentSequenceDoc.load(fixedDocumentStream);
		ArrayList result = new ArrayList();

		// For all children of the root
		for (XmlNode child : (Iterable<XmlNode>) fixedDocumentSequenceDoc.getChildNodes())
		{
			// If it is a FixedDocumentSequence object
			if ("FixedDocumentSequence".equals(child.getName()))
			{
				// For all children of the FixedDocumentSequence
				for (XmlNode fdChild : (Iterable<XmlNode>) child)
				{
					switch (XamlConverter.elementNames.getId(fdChild.getName()))
					{
					// Only children whose name maps to id 126 are read; all other children are
					// skipped.
					case 126:
						if (child.getAttributes() == null)
						{
							break;
						}

						XmlAttribute attr = null;
						if ((attr = fdChild.getAttributes().getNamedItem("Source")) == null)
						{
							break;
						}

						// Get document path
						String docPath = attr.getValue();

						// Normalize the document part name
						String[] pathRef = new String[] {docPath};
						// The path is passed in a one-element array so ensureLeadingSlash can
						// replace it; part lookups use the slash-prefixed name.
						XamlConverter.ensureLeadingSlash(pathRef);
						docPath = pathRef[0];

						// A Source that names no part fails the whole read rather than skipping
						// that document.
						if (!imageStore.getParts().contains(docPath))
						{
							throw new ArgumentException(StringUtil.format("Can't read document {0} entry.", new Object[] {docPath}));
						}

						PackagePart fixedDoc = imageStore.getParts().getPart(docPath);
						Stream fixedDocStream = fixedDoc.stream;
						XmlDocument fixedDocXml = new XmlDocument();
						fixedDocXml.load(fixedDocStream);

						// This is the folder of the document part with backslashes turned into
						// slashes, so "/Documents/1/FixedDoc.fdoc" gives "/Documents/1".
						String basePath = StringUtil.replace(Path.getDirectoryName(docPath), '\\', '/');
						// Holds the converted pages of this document. It becomes one array in
						// result even when no page converts.
						ArrayList page = new ArrayList();

						// For all children of the FixedDocument
						Iterable fds2 = fixedDocXml.getElement("FixedDocument");
						if (fds2 == null)
						{
							throw new ArgumentException("Can't read FixedDocument entry.");
						}

						for (XmlNode fd : (Iterable<XmlNode>) fds2)
						{
							switch (XamlConverter.elementNames.getId(fd.getName()))
							{
							case 125:
								if (fd.getAttributes() == null)
								{
									break;
								}

								XmlAttribute attr2 = null;
								if ((attr2 = fd.getAttributes().getNamedItem("Source")) == null)
								{
									break;
								}

								XmlDocument pagesXml = new XmlDocument();
								String pagePath = attr2.getValue();

								// Resolve the page path against the document folder
								if (StringUtil.indexOf(pagePath, StringUtil.concat(new Object[] {basePath, '/'})) == -1)
								{
									// A Source that does not already contain "basePath/" is
									// treated as relative, so "Pages/1.fpage" becomes
									// "/Documents/1/Pages/1.fpage".
									pagePath = StringUtil.concat(new Object[] {basePath, '/', pagePath});
								}

								PackagePart pageFile = imageStore.getParts().getPart(pagePath);
								pagesXml.load(pageFile.stream);

								// Convert the FixedPage of the page part
								XmlElement fixedDocElment = null;
								// A page part without a FixedPage element adds nothing, so the
								// array can be shorter than the list of page references.
								if ((fixedDocElment = pagesXml.getElement("FixedPage")) != null)
								{
									PageInfo pageInfo = convertFixedPage(fixedDocElment);
									page.addItem(pageInfo);
								}

								break;

							default:
								break;
							}
						}

						// Save the pages of this document
						result.addItem((PageInfo[]) ArrayBase.toJavaArray(page.toArray(TagValueCast.typeOf(PageInfo.class))));
						break;
					default:
						break;
					}
				}
			}
		}

		return result;
	}
}
