package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.schemas.pdf;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.XmpPackage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.basic.XmpBoolean;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.basic.XmpText;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.derived.XmpAgentName;

/**
* Adobe pdf namespace.
*/
public final class PdfPackage extends XmpPackage
{
	/**
	* Creates new instance of Adobe pdf metadata namespace.
	*/
	public PdfPackage()
	{
		// The prefix "pdf" matches PdfKeywords, so the keyword constants resolve into this
		// namespace.
		super(PdfConstants.Prefix, "http://ns.adobe.com/pdf/1.3/");
	}

	/**
	* Adds value to the metadata package.
	 *
	 * @param key Namespace prefix ("prefix:propertyName", or just "propertyName" for the default metadata prefix).
	 * @param value Value.
	*/
	@Override
	public void addValue(String key, String value)
	{
		// process namespace keywords separately
		if (StringExtensions.isNullOrEmpty(key))
			throw new ArgumentNullException("key", "Pdf property could not be null");

		// The key is lower-cased before the compare, so "pdf:Trapped" or "PDF:TRAPPED" still goes
		// to the boolean path. The key is passed on in its original case.
		if (PdfKeywords.Trapped.equals(StringExtensions.toLower(key)))
			this.setXmpBoolean(key, value);
		else
			super.addValue(key, value);
	}

	/**
	* Sets the keywords.
	 *
	 * @param keywords Keywords string.
	*/
	public final void setKeywords(String keywords)
	{
		// setKeywords stores one text value, not an array, so all keywords go in a single string.
		this.setXmpTypeValue(PdfKeywords.Keywords, new XmpText(keywords));
	}

	/**
	* Sets the PDF version.
	 *
	 * @param version PDF version to set (e.g. 1.4)
	*/
	public final void setPdfVersion(String version)
	{
		this.setXmpTypeValue(PdfKeywords.PdfVersion, new XmpText(version));
	}

	/**
	* Sets the name and version of the tool that created the PDF document.
	 *
	 * @param producer Producer to set.
	*/
	public final void setProducer(String producer)
	{
		// The producer is stored as an agent name type, unlike the other string setters in this
		// class, which use XmpText.
		this.setXmpTypeValue(PdfKeywords.Producer, new XmpAgentName(producer));
	}

	/**
	* Sets the trapped status of the PDF document.
	 *
	 * @param isTrapped Boolean indicating if document is trapped or not.
	*/
	public final void setTrapped(boolean isTrapped)
	{
		// The boolean is wrapped as an XmpBoolean, the same property type that addValue targets
		// through setXmpBoolean for this key.
		this.setXmpTypeValue(PdfKeywords.Trapped, new XmpBoolean(isTrapped));
	}
}
