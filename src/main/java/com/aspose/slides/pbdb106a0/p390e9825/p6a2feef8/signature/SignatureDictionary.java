/*
 * Holds the fields of a PDF signature dictionary and writes them as one indirect object of type
 * /Sig. Callers fill the fields through the setters before write runs, and the strings go out
 * largely as given, apart from padding, brackets or a leading slash.
 */
package com.aspose.slides.pbdb106a0.p390e9825.p6a2feef8.signature;

import com.aspose.ms.System.DateTime;
import com.aspose.ms.System.StringHelper;
import com.aspose.slides.core.callout.pdf.PdfContext;
import com.aspose.slides.core.callout.pdf.PdfObject;
import com.aspose.slides.core.callout.pdf.PdfWriter;

public class SignatureDictionary extends PdfObject
{
	private String filter;
	private String subFilter;
	private String byteRange;
	private String contactInfo;
	private String location;
	private String reason;
	private String signerName;
	/**
	 * Starts as a copy of DateTime.MIN_VALUE so setModified has an instance to copy into;
	 * getModified returns that same instance.
	 */
	private DateTime modified = DateTime.MIN_VALUE.copy();
	private String contents;

	public SignatureDictionary(PdfContext cntx)
	{
		super(cntx);
	}

	public String getFilter()
	{
		return filter;
	}

	public void setFilter(String filter)
	{
		this.filter = filter;
	}

	public String getSubFilter()
	{
		return subFilter;
	}

	public void setSubFilter(String subFilter)
	{
		this.subFilter = subFilter;
	}

	public String getByteRange()
	{
		return byteRange;
	}

	public void setByteRange(String byteRange)
	{
		this.byteRange = byteRange;
	}

	public String getContactInfo()
	{
		return contactInfo;
	}

	public void setContactInfo(String contactInfo)
	{
		this.contactInfo = contactInfo;
	}

	public String getLocation()
	{
		return location;
	}

	public void setLocation(String location)
	{
		this.location = location;
	}

	public String getReason()
	{
		return reason;
	}

	public void setReason(String reason)
	{
		this.reason = reason;
	}

	public String getSignerName()
	{
		return signerName;
	}

	public void setSignerName(String signerName)
	{
		this.signerName = signerName;
	}

	public DateTime getModified()
	{
		return modified;
	}

	public void setModified(DateTime modified)
	{
		modified.copyTo(this.modified);
	}

	public String getContents()
	{
		return contents;
	}

	public void setContents(String contents)
	{
		this.contents = contents;
	}

	public void writeTo(PdfWriter writer)
	{
		write(writer);
	}

	public void write(PdfWriter writer)
	{
		writer.writeObjectHeader(getObjectNumber());
		writer.beginObject(this);
		writer.beginDictionary();
		// The byte range passes through StringHelper.padTo with width 30 and is written raw as a
		// name entry.
		writer.writeNameEntry("/ByteRange", StringHelper.padTo(byteRange, 30));
		// Contents is wrapped in angle brackets, so "AB12" becomes "<AB12>", and filter and
		// subFilter get a leading slash so they are written as names.
		writer.writeNameEntry("/Contents", StringHelper.format("<{0}>", new Object[] { contents }));
		writer.writeNameEntry("/Type", "/Sig");
		writer.writeNameEntry("/Filter", StringHelper.format("/{0}", new Object[] { filter }));
		writer.writeNameEntry("/SubFilter", StringHelper.format("/{0}", new Object[] { subFilter }));
		// These four entries use writeStringEntry, unlike the raw name entries above.
		writer.writeStringEntry("/ContactInfo", contactInfo);
		writer.writeStringEntry("/Location", location);
		writer.writeStringEntry("/Reason", reason);
		writer.writeStringEntry("/Name", signerName);
		// The date is passed as a copy, not as the stored instance.
		writer.writeDateEntry("/M", modified.copy());
		writer.endDictionary();
		writer.endObject();
	}
}
