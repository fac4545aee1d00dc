package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Collections.Generic.KeyValuePair;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Text.msStringBuilder;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.helpers.Utility;
import com.aspose.ms.lang.Operators;

import java.util.Iterator;

/// Virtual root used for describing rdf:RDF node of XMP
public final class XmpRdfRoot extends XmpElementBase implements IXmlValue {
	/**
	 * Every root starts with the rdf prefix registered, so the root element always declares its
	 * own namespace.
	 */
	public XmpRdfRoot() {
		registerNamespaceUri("xmlns:rdf", "http://www.w3.org/1999/02/22-rdf-syntax-ns#");
	}

	/// Registers namespace to be used in the output
	/// 
	/// <param name="prefix">The prefix.</param>
	/// <param name="namespaceUri">The namespace URI.</param>
	/// @exception ArgumentNullException "prefix", "Prefix is not provided";
	/// @exception ArgumentNullException "namespaceUri", "Namespace URI is not provided";
	public final void registerNamespaceUri(String prefix, String namespaceUri) {
		if (StringExtensions.isNullOrEmpty(prefix))
			throw new ArgumentNullException("prefix", "Prefix is not provided");
		if (StringExtensions.isNullOrEmpty(namespaceUri))
			throw new ArgumentNullException("namespaceUri", "Namespace URI is not provided");
		String cleanedPrefix = Utility.cleanPrefix(prefix);
		super.addAttribute(cleanedPrefix, namespaceUri);
	}

	/// Resolves namespace by specified prefix
	/// 
	/// <param name="prefix">The prefix.</param>
	/// <exception cref="ArgumentNullException">Thrown if prefix is null or empty</exception>
	/// @exception ArgumentNullException "prefix", "Prefix is not provided";
	public final String getNamespaceUri(String prefix) {
		if (StringExtensions.isNullOrEmpty(prefix))
			throw new ArgumentNullException("prefix", "Prefix is not provided");

		// Prefixes are cleaned the same way as in registerNamespaceUri, so a lookup finds the
		// stored key.
		String cleanedPrefix = Utility.cleanPrefix(prefix);
		return super.getAttribute(cleanedPrefix);
	}

	/// Convert current instance of class to the XML-like string representation
	/// 
	/// <value>String in a XML-format</value>
	@Override
	public final String getXmlValue() {
		// The output is a template rather than finished XML: "{0}" sits on its own line between
		// the tags so the descriptions can be inserted by a later format call.
		msStringBuilder result = new msStringBuilder();
		result.append('\n');
		result.appendFormat("<{0}", new Object[] { "rdf:RDF" });
		Iterator iterator = attributes.iterator();
		try {
			while (iterator.hasNext()) {
				KeyValuePair<String, String> attribute = (KeyValuePair) iterator.next();
				// The key is written after an "xmlns:" of its own, so it is expected to be the
				// bare prefix returned by cleanPrefix.
				result.appendFormat(" xmlns:{0}=\"{1}\"", new Object[] { attribute.getKey(), attribute.getValue() });
			}
		} finally {
			if (Operators.is(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
		result.append(" >");
		result.append('\n');
		result.appendLine("{0}");
		result.appendFormat("</{0}>", new Object[] { "rdf:RDF" });
		return result.toString();
	}
}
