/*
 * Serializes an XMP packet to text and keeps its packages, one per namespace URI. getXmlValue
 * writes the optional header instruction, then the rdf:RDF text from XmpRdfRoot. That text is
 * wrapped in the meta template when a meta is set. One rdf:Description element per package fills
 * its placeholder, and the optional trailer instruction comes last. addPackage, getPackage and
 * containsPackage share the package collection, and duplicate checks go through getPackage.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Text.msStringBuilder;
import com.aspose.ms.lang.Operators;

import java.util.Iterator;

public class XmpPacketWrapper {
	/*
	 * Xmp serialization support
	 */
	private XmpHeaderPi headerPi;
	private XmpMeta meta;
	private XmpTrailerPi trailerPi;
	private XmpRdfRoot rdfRoot;
	/**
	 * Holds the packages in insertion order of iteration; addPackage keeps at most one package per
	 * namespace URI in it.
	 */
	private XmpPackageBaseCollection xmpPackageCollection;

	/**
	 * Header, trailer and meta may be null and are then skipped by getXmlValue; the rdf root and
	 * package collection always start fresh and empty.
	 */
	public XmpPacketWrapper(XmpHeaderPi header, XmpTrailerPi trailer, XmpMeta xmpMeta) {
		setHeaderPi(header);
		setTrailerPi(trailer);
		setMeta(xmpMeta);
		setRdfRoot(new XmpRdfRoot());
		setXmpPackageCollection(new XmpPackageBaseCollection());
	}

	public XmpPacketWrapper() {
		// With no meta, getXmlValue emits the rdf:RDF block without any surrounding meta element.
		this(new XmpHeaderPi(), new XmpTrailerPi(), null);
	}

	public final XmpHeaderPi getHeaderPi() {
		return headerPi;
	}

	public final void setHeaderPi(XmpHeaderPi value) {
		headerPi = value;
	}

	public final XmpMeta getMeta() {
		return meta;
	}

	public final void setMeta(XmpMeta value) {
		meta = value;
	}

	public final XmpTrailerPi getTrailerPi() {
		return trailerPi;
	}

	public final void setTrailerPi(XmpTrailerPi value) {
		trailerPi = value;
	}

	public final XmpPackage[] getPackages() {
		return getXmpPackageCollection().getPackages();
	}

	public final int getPackagesCount() {
		return getXmpPackageCollection().getCount();
	}

	final XmpRdfRoot getRdfRoot() {
		return rdfRoot;
	}

	public final void setRdfRoot(XmpRdfRoot value) {
		rdfRoot = value;
	}

	private XmpPackageBaseCollection getXmpPackageCollection() {
		return xmpPackageCollection;
	}

	private void setXmpPackageCollection(XmpPackageBaseCollection value) {
		xmpPackageCollection = value;
	}

	public final void addPackage(XmpPackage package_) {
		if (package_ == null) {
			throw new ArgumentNullException("package");
		}

		// Goes through containsPackage, so a package whose namespace URI is null or empty is
		// rejected with ArgumentNullException before the duplicate test.
		if (containsPackage(package_.getNamespaceUri())) {
			throw new ArgumentException("Package is already exist. Use GetPackage method before", "package");
		}

		getXmpPackageCollection().add(package_);
	}

	public final XmpPackage getPackage(String namespaceUri) {
		if (StringExtensions.isNullOrEmpty(namespaceUri)) {
			throw new ArgumentNullException("namespaceUri");
		}

		return getXmpPackageCollection().getPackage(namespaceUri);
	}

	public final boolean containsPackage(String namespaceUri) {
		if (StringExtensions.isNullOrEmpty(namespaceUri)) {
			throw new ArgumentNullException("namespaceUri");
		}

		// A null lookup result counts as absent.
		XmpPackage package_ = getPackage(namespaceUri);
		return package_ != null;
	}

	public final void removePackage(XmpPackage package_) {
		if (package_ == null) {
			throw new ArgumentNullException("package");
		}

		// No presence check; removing a package that was never added is left to the collection.
		getXmpPackageCollection().remove(package_);
	}

	public final void clearPackages() {
		getXmpPackageCollection().clear();
	}

	public final String getXmlValue() {
		msStringBuilder result = new msStringBuilder();

		if (getHeaderPi() != null) {
			result.append(getHeaderPi().getXmlValue());
			result.append('\n');
		}

		// prepare rdf
		String rdfRootValue = getRdfRoot().getXmlValue();
		if (getMeta() != null) {
			// The meta text is the format pattern and the rdf text is its argument, so the rdf
			// text's own "{0}" is copied literally and is still there to be filled later.
			rdfRootValue = StringExtensions.format(getMeta().getXmlValue(), new Object[] { rdfRootValue });
		}

		// build packages
		msStringBuilder descTags = new msStringBuilder();
		Iterator iterator = getXmpPackageCollection().iterator();
		try {
			while (iterator.hasNext()) {
				XmpPackage packageBase = (XmpPackage) iterator.next();
				// For a package, this yields "<rdf:Description " followed by its namespace
				// declaration and complex-type namespaces, then ">".
				descTags.appendFormat("<{0} {1}{2}>", new Object[] { "rdf:Description", packageBase.getXmlNamespace(),
						packageBase.getComplexTypesNamespaces() });
				descTags.append(packageBase.getXmlValue());
				descTags.appendFormat("</{0}>", new Object[] { "rdf:Description" });
				descTags.append('\n');
			}
		} finally {
			// Runs even if serializing a package throws, so a disposable iterator is always
			// released.
			if (Operators.is(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

		// Fills the remaining "{0}" with all description elements; with no packages it becomes an
		// empty string.
		result.appendFormat(rdfRootValue, new Object[] { descTags });

		// The newline comes before the trailer, mirroring the newline written after the header.
		if (getTrailerPi() != null) {
			result.append('\n');
			result.append(getTrailerPi().getXmlValue());
		}

		return result.toString();
	}
}
