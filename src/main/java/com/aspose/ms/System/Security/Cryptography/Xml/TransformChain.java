/*
 * Keeps the Transform elements of a reference in order and moves them between XML and this list.
 * loadXml selects the ds:Transform children of a Transforms element, checks each one for an
 * Algorithm attribute and only then replaces the stored list. getXml builds a new Transforms
 * element in a target document from deep copies of the stored elements.
 */
package com.aspose.ms.System.Security.Cryptography.Xml;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Security.Cryptography.CryptographicException;
import com.aspose.ms.System.Xml.XmlDocument;
import com.aspose.ms.System.Xml.XmlElement;
import com.aspose.ms.System.Xml.XmlNamespaceManager;
import com.aspose.ms.System.Xml.XmlNode;
import com.aspose.ms.System.Xml.XmlNodeList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The ordered transforms of a reference, kept as their &lt;Transform&gt; elements.
 */
public class TransformChain
{
	/**
	 * Bound to the "ds" prefix for the XPath query, and used as the namespace of the fallback
	 * Algorithm lookup.
	 */
	private static final String XmlDsigNamespaceUrl = "http://www.w3.org/2000/09/xmldsig#";

	/**
	 * Holds the loaded elements themselves, which still belong to the document they were read
	 * from.
	 */
	private final List<XmlElement> _transforms = new ArrayList<XmlElement>();

	public TransformChain()
	{
	}

	public int getCount()
	{
		return _transforms.size();
	}

	/**
	 * A &lt;Transforms&gt; element in the given namespace holding a copy of each transform.
	 */
	XmlElement getXml(XmlDocument document, String ns)
	{
		XmlElement transformsElement = document.createElement("Transforms", ns);
		// importNode with deep set to true copies each transform and its subtree into the target
		// document, so the stored elements are neither moved nor reparented.
		for (XmlElement transform : _transforms)
			transformsElement.appendChild(document.importNode(transform, true));
		return transformsElement;
	}

	/**
	 * Reads the &lt;ds:Transform&gt; children of a &lt;Transforms&gt; element; each must name its
	 * Algorithm.
	 */
	void loadXml(XmlElement value)
	{
		if (value == null)
			throw new ArgumentNullException("value");

		// The namespace manager is built on the owner document's name table so that the
		// "ds:Transform" query can resolve the prefix.
		XmlNamespaceManager nsm = new XmlNamespaceManager(value.getOwnerDocument().getNameTable());
		nsm.addNamespace("ds", XmlDsigNamespaceUrl);
		XmlNodeList transformNodes = value.selectNodes("ds:Transform", nsm);

		List<XmlElement> transforms = new ArrayList<XmlElement>();
		for (Iterator iterator = transformNodes.iterator(); iterator.hasNext(); )
		{
			XmlElement transformElement = (XmlElement) (XmlNode) iterator.next();
			// Utils.getAttribute looks for an unqualified Algorithm first and then for one in the
			// signature namespace; an element is rejected only when both are absent.
			if (Utils.getAttribute(transformElement, "Algorithm", XmlDsigNamespaceUrl) == null)
				throw new CryptographicException("Unknown transform has been encountered.");
			transforms.add(transformElement);
		}
		// A Transforms element with no ds:Transform child is rejected as malformed.
		if (transforms.isEmpty())
			throw new CryptographicException("Malformed element Transforms.");

		// The stored list is replaced only after every element has passed, so a load that throws
		// leaves the previous transforms in place.
		_transforms.clear();
		_transforms.addAll(transforms);
	}
}
