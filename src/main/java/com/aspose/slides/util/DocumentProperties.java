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
	private String category;
	private String lastSavedBy;
	private String revision;
	// Each its own object, as callers copy dates into the object long_()/this_() return.
	private DateTime creationDate = DateTime.UNSET.Clone();
	private DateTime modificationDate = DateTime.UNSET.Clone();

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

	public String getCategory()
	{
		return category;
	}

	public void setCategory(String value)
	{
		category = value;
	}

	public String getLastSavedBy()
	{
		return lastSavedBy;
	}

	public void setLastSavedBy(String value)
	{
		lastSavedBy = value;
	}

	public String getRevision()
	{
		return revision;
	}

	public void setRevision(String value)
	{
		revision = value;
	}

	// The members under the names 002's exporters (bbu) call: creator and producer, author,
	// category, comments (the description), keywords, last saved by, revision, subject, title,
	// and the creation and modification dates (goto_ and this_ both the modification date: the
	// information dictionary holds no other).
	public void new__2(String value) { setCreator(value); }
	public void do__3(String value) { setProducer(value); }
	public void for__2(String value) { setAuthor(value); }
	public void else__2(String value) { setCategory(value); }
	public void byte__2(String value) { setDescription(value); }
	public void try__2(String value) { setKeywords(value); }
	public void case__2(String value) { setLastSavedBy(value); }
	public void char__2(String value) { setRevision(value); }
	public void int__2(String value) { setSubject(value); }
	public void if__3(String value) { setTitle(value); }
	public DateTime long_() { return getCreationDate(); }
	public DateTime this_() { return getModificationDate(); }
	public DateTime goto_() { return getModificationDate(); }
}
