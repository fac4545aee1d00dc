/*
 * Holds a presentation's document metadata: text fields, a revision number, a shared flag, three
 * dates, total editing time, and a list of custom properties keyed by name. Getters and setters
 * read and write the package-private fields directly. Date and time setters convert a
 * java.util.Date or a count of minutes into the DateTime and TimeSpan fields through
 * package-private apply methods that take those types. Several accessor pairs are aliases over one
 * field, so setting one changes the other. Custom properties are reached by name, or by position
 * through getCount and getPropertyName.
 */
package com.aspose.slides;

public class DocumentPropertiesEx 
{
	public String getNameOfApplication()
	{
		return nameOfApplication;
	}
	public void setNameOfApplication(String value)
	{
		nameOfApplication = value;
	}
	public String getCompany()
	{
		return company;
	}
	public void setCompany(String value)
	{
		company = value;
	}
	public String getManager()
	{
		return manager;
	}
	public void setManager(String value)
	{
		manager = value;
	}
	public String getPresentationFormat()
	{
		return presentationFormat;
	}
	public void setPresentationFormat(String value)
	{
		presentationFormat = value;
	}
	public boolean getSharedDoc()
	{
		return sharedDoc;
	}
	public void setSharedDoc(boolean value)
	{
		sharedDoc = value;
	}
	public String getTemplate()
	{
		return template;
	}
	public void setTemplate(String value)
	{
		template = value;
	}
	/**
	 * Reports the editing time in minutes as a double, read from the stored TimeSpan, and a null
	 * field gives 0. A span of 1 hour 30 minutes returns 90.0, and fractions are kept, so 45
	 * seconds returns 0.75.
	 */
	public double getTotalEditingTime()
	{
		if (null == totalEditingTime)
		{
			return 0;
		}
		else
		{
			return ( (totalEditingTime.getTotalMinutes()) );
		}
	}
	com.aspose.ms.System.TimeSpan totalEditingTimeValue()
	{
		return totalEditingTime;
	}
	/**
	 * The argument is in minutes, not seconds: setTotalEditingTime(1.5) stores a span of 90
	 * seconds, which getTotalEditingTime returns as 1.5.
	 */
	public void setTotalEditingTime(double value)
	{
		applyTotalEditingTime(com.aspose.ms.System.TimeSpan.fromMinutes(value) );
	}
	/**
	 * Does not reassign the field. The span reaches the object already held in totalEditingTime
	 * through CloneTo, the same pattern the date apply methods use.
	 */
	void applyTotalEditingTime(com.aspose.ms.System.TimeSpan value)
	{
		value.CloneTo(totalEditingTime);
	}
	public String getTitle()
	{
		return title;
	}
	public void setTitle(String value)
	{
		title = value;
	}
	public String getSubject()
	{
		return subject;
	}
	public void setSubject(String value)
	{
		subject = value;
	}
	public String getAuthor()
	{
		return author;
	}
	public void setAuthor(String value)
	{
		author = value;
	}
	/**
	 * Creator is an alias of Author: both accessor pairs read and write the author field, so
	 * setting one changes the other.
	 */
	public String getCreator()
	{
		return author;
	}
	public void setCreator(String value)
	{
		author = value;
	}
	public String getKeywords()
	{
		return keywords;
	}
	public void setKeywords(String value)
	{
		keywords = value;
	}
	public String getComments()
	{
		return comments;
	}
	public void setComments(String value)
	{
		comments = value;
	}
	/**
	 * Description is an alias of Comments and shares the comments field.
	 */
	public String getDescription()
	{
		return comments;
	}
	public void setDescription(String value)
	{
		comments = value;
	}
	public String getCategory()
	{
		return category;
	}
	public void setCategory(String value)
	{
		category = value;
	}
	com.aspose.ms.System.DateTime createdTimeValue()
	{
		return createdTime;
	}
	public java.util.Date getCreatedTime()
	{
		return createdTimeValue().toDate();
	}
	void applyCreatedTime(com.aspose.ms.System.DateTime value)
	{
		value.CloneTo(createdTime);
	}
	/**
	 * The Date is turned into a DateTime by fromJava before it is copied into createdTime, and
	 * getCreatedTime turns it back through toDate.
	 */
	public void setCreatedTime(java.util.Date value)
	{
		applyCreatedTime(com.aspose.ms.System.DateTime.fromJava(value));
	}
	com.aspose.ms.System.DateTime createdValue()
	{
		return createdTime;
	}
	/**
	 * Created is an alias of CreatedTime, because createdValue and applyCreated also use the
	 * createdTime field.
	 */
	public java.util.Date getCreated()
	{
		return createdValue().toDate();
	}
	void applyCreated(com.aspose.ms.System.DateTime value)
	{
		value.CloneTo(createdTime);
	}
	public void setCreated(java.util.Date value)
	{
		applyCreated(com.aspose.ms.System.DateTime.fromJava(value));
	}
	com.aspose.ms.System.DateTime lastSavedTimeValue()
	{
		return lastSavedTime;
	}
	public java.util.Date getLastSavedTime()
	{
		return lastSavedTimeValue().toDate();
	}
	void applyLastSavedTime(com.aspose.ms.System.DateTime value)
	{
		value.CloneTo(lastSavedTime);
	}
	public void setLastSavedTime(java.util.Date value)
	{
		applyLastSavedTime(com.aspose.ms.System.DateTime.fromJava(value));
	}
	/**
	 * Modified is an alias of LastSavedTime, and both reads and writes go to lastSavedTime.
	 */
	com.aspose.ms.System.DateTime modifiedValue()
	{
		return lastSavedTimeValue();
	}
	public java.util.Date getModified()
	{
		return modifiedValue().toDate();
	}
	void applyModified(com.aspose.ms.System.DateTime value)
	{
		// Passes the value through Clone and then applyLastSavedTime, so it lands on the same
		// field that LastSavedTime uses.
		applyLastSavedTime(value.Clone());
	}
	public void setModified(java.util.Date value)
	{
		applyModified(com.aspose.ms.System.DateTime.fromJava(value));
	}
	com.aspose.ms.System.DateTime lastPrintedValue()
	{
		return lastPrintedTime;
	}
	public java.util.Date getLastPrinted()
	{
		return lastPrintedValue().toDate();
	}
	void applyLastPrinted(com.aspose.ms.System.DateTime value)
	{
		value.CloneTo(lastPrintedTime);
	}
	public void setLastPrinted(java.util.Date value)
	{
		applyLastPrinted(com.aspose.ms.System.DateTime.fromJava(value));
	}
	/**
	 * Printed is an alias of LastPrinted and shares lastPrintedTime.
	 */
	com.aspose.ms.System.DateTime printedValue()
	{
		return lastPrintedValue();
	}
	public java.util.Date getPrinted()
	{
		return printedValue().toDate();
	}
	void applyPrinted(com.aspose.ms.System.DateTime value)
	{
		// Passes the value through Clone and then applyLastPrinted, so it lands on the same
		// field that LastPrinted uses.
		applyLastPrinted(value.Clone());
	}
	public void setPrinted(java.util.Date value)
	{
		applyPrinted(com.aspose.ms.System.DateTime.fromJava(value));
	}
	public String getLastSavedBy()
	{
		return lastSavedBy;
	}
	public void setLastSavedBy(String value)
	{
		lastSavedBy = value;
	}
	/**
	 * LastModifiedBy delegates to the LastSavedBy accessors, so the two always agree.
	 */
	public String getLastModifiedBy()
	{
		return getLastSavedBy();
	}
	public void setLastModifiedBy(String value)
	{
		setLastSavedBy(value);
	}
	public int getRevisionNumber()
	{
		return revisionNumber;
	}
	public void setRevisionNumber(int value)
	{
		revisionNumber = value;
	}
	public String getContentStatus()
	{
		return contentStatus;
	}
	public void setContentStatus(String value)
	{
		contentStatus = value;
	}
	public String getContentType()
	{
		return contentType;
	}
	public void setContentType(String value)
	{
		contentType = value;
	}
	/**
	 * Counts only the custom properties in the list, not the built-in fields.
	 */
	public int getCount()
	{
		return properties.size();
	}
	public String getHyperlinkBase()
	{
		return hyperlinkBase;
	}
	public void setHyperlinkBase(String value)
	{
		hyperlinkBase = value;
	}
	/**
	 * Returns the key at a position in the list's sorted order, and valid indexes are 0 to
	 * getCount()-1. With three properties, index 3 or -1 throws ArgumentOutOfRangeException, and
	 * on an empty list every index throws.
	 */
	public String getPropertyName(int index)
	{
		if (index >= 0 && index < getCount())
		{
			return (String)properties.getKey(index);
		}

		throw new com.aspose.ms.System.ArgumentOutOfRangeException("index", Integer.valueOf(index), "Property index is out of range.");
	}
	/**
	 * Returns false and changes nothing when the name is absent; otherwise it removes the entry
	 * and returns true.
	 */
	public boolean remove(String name)
	{
		if (!properties.containsKey(name))
		{
			return false;
		}
		properties.removeItem(name);
		return true;
	}
	public boolean contains(String name)
	{
		return properties.containsKey(name);
	}
	public Object get_Item(String name)
	{
		return properties.get_Item(name);
	}
	/**
	 * Accepts only Boolean, Integer, DateTime, String, Float or Double values, and checks the type
	 * before the list is touched; anything else, including null, throws PptxEditException. For
	 * example, set_Item("Pages", 5L) throws because a Long is not an Integer, while
	 * set_Item("Pages", 5) stores the value.
	 */
	public void set_Item(String name, Object value)
	{
		if (!(value instanceof Boolean) && !(value instanceof Integer) && !(value instanceof com.aspose.ms.System.DateTime) && !(value instanceof String) && !(value instanceof Float) && !(value instanceof Double))
		{
			throw new PptxEditException("Wrong value type of the custom property. The type can be bool, int, DateTime and string.");
		}
		properties.set_Item(name, value);
	}

	String title = "";
	String subject = "";
	String author = "";
	String keywords = "";
	String comments = "";
	/**
	 * The three dates start as the default DateTime (no date), which the core properties part
	 * does not write.
	 */
	com.aspose.ms.System.DateTime createdTime = com.aspose.ms.System.DateTime.MinValue.Clone();
	com.aspose.ms.System.DateTime lastSavedTime = com.aspose.ms.System.DateTime.MinValue.Clone();
	com.aspose.ms.System.DateTime lastPrintedTime = com.aspose.ms.System.DateTime.MinValue.Clone();
	String category = "";
	String lastSavedBy = "";
	String contentType = "";
	String contentStatus = "";
	/**
	 * revisionNumber starts at 0 and sharedDoc starts at false, the Java defaults.
	 */
	int revisionNumber;
	String nameOfApplication = "";
	String company = "";
	String manager = "";
	boolean sharedDoc;
	String template = "";
	com.aspose.ms.System.TimeSpan totalEditingTime = com.aspose.ms.System.TimeSpan.Zero.Clone();
	String hyperlinkBase = com.aspose.ms.System.StringExtensions.Empty;
	/**
	 * Custom properties are kept keyed by name in sorted order, and getPropertyName indexes into
	 * this order.
	 */
	com.aspose.ms.System.Collections.SortedList properties = com.aspose.ms.System.Collections.Specialized.CollectionsUtil.createCaseInsensitiveSortedList();
	String presentationFormat = "";

}
