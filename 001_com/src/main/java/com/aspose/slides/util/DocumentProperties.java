package com.aspose.slides.util;

import com.aspose.ms.System.DateTime;

/**
 * The document properties that the PDF information dictionary and the XMP metadata carry. Dates
 * that were never set stay DateTime.UNSET, which the writers leave out.
 */
public class DocumentProperties
{
	private String title;
	private String author;
	private String subject;
	private String keywords;
	private String creator;
	private String producer;
	private String creatorTool;
	private String description;
	private DateTime creationDate = DateTime.UNSET;
	private DateTime modificationDate = DateTime.UNSET;

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String value)
	{
		title = value;
	}

	public String getAuthor()
	{
		return author;
	}

	public void setAuthor(String value)
	{
		author = value;
	}

	public String getSubject()
	{
		return subject;
	}

	public void setSubject(String value)
	{
		subject = value;
	}

	public String getKeywords()
	{
		return keywords;
	}

	public void setKeywords(String value)
	{
		keywords = value;
	}

	public String getCreator()
	{
		return creator;
	}

	public void setCreator(String value)
	{
		creator = value;
	}

	public String getProducer()
	{
		return producer;
	}

	public void setProducer(String value)
	{
		producer = value;
	}

	public String getCreatorTool()
	{
		return creatorTool;
	}

	public void setCreatorTool(String value)
	{
		creatorTool = value;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String value)
	{
		description = value;
	}

	public DateTime getCreationDate()
	{
		return creationDate;
	}

	public void setCreationDate(DateTime value)
	{
		creationDate = value;
	}

	public DateTime getModificationDate()
	{
		return modificationDate;
	}

	public void setModificationDate(DateTime value)
	{
		modificationDate = value;
	}
}
