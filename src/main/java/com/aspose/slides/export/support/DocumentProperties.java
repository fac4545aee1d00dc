/*
 * Holds a document's descriptive metadata for export: nine free-text strings that are read and
 * written as given, plus created, modified and printed dates. Each date lives in one DateTime
 * object owned by the instance. The public java.util.Date accessors convert to and from that
 * object, while the package-level and oddly named accessors hand out the stored object itself.
 * Setters copy into the stored object instead of replacing it, so a reference obtained earlier
 * still reflects later sets.
 */
package com.aspose.slides.export.support;

import com.aspose.ms.System.DateTime;

public class DocumentProperties
{
  private String title;
  private String subject;
  private String author;
  private String keywords;
  private String comments;
  private String lastSavedBy;
  private String revision;
  private String category;
  private String contentStatus;
  /**
   * Each instance clones DEFAULT, so the three dates never share one object with each other or
   * with another instance; the apply methods write into these objects in place.
   */
  private DateTime createdValue = DateTime.DEFAULT.cloneValue();
  private DateTime modifiedValue = DateTime.DEFAULT.cloneValue();
  private DateTime printedValue = DateTime.DEFAULT.cloneValue();

  public String getTitle()
  {
    return title;
  }
  public void setTitle(String value)
  {
    this.title = value;
  }

  public String getSubject()
  {
    return subject;
  }
  public void setSubject(String value)
  {
    this.subject = value;
  }

  public String getAuthor()
  {
    return author;
  }
  public void setAuthor(String value)
  {
    this.author = value;
  }

  public String getKeywords()
  {
    return keywords;
  }
  public void setKeywords(String value)
  {
    this.keywords = value;
  }

  public String getComments()
  {
    return comments;
  }
  public void setComments(String value)
  {
    this.comments = value;
  }

  public String getLastSavedBy()
  {
    return lastSavedBy;
  }
  public void setLastSavedBy(String value)
  {
    this.lastSavedBy = value;
  }

  public String getRevision()
  {
    return revision;
  }
  public void setRevision(String value)
  {
    this.revision = value;
  }

  public String getCategory()
  {
    return category;
  }
  public void setCategory(String value)
  {
    this.category = value;
  }

  public String getContentStatus()
  {
    return contentStatus;
  }
  public void setContentStatus(String value)
  {
    this.contentStatus = value;
  }

  DateTime createdDateTime()
  {
    return createdValue;
  }
  public java.util.Date getCreated()
  {
    return createdDateTime().toDate();
  }
  /**
   * Copies dateTime's fields into the held object rather than storing dateTime itself, so the held
   * object's identity never changes and references returned earlier by createdDateTime() or new_()
   * see the new value.
   */
  void applyCreated(DateTime dateTime)
  {
    dateTime.copyTo(createdValue);
  }
  public void setCreated(java.util.Date value)
  {
    applyCreated(DateTime.fromDate(value));
  }
  DateTime modifiedDateTime()
  {
    return modifiedValue;
  }
  public java.util.Date getModified()
  {
    return modifiedDateTime().toDate();
  }
  void applyModified(DateTime dateTime)
  {
    dateTime.copyTo(modifiedValue);
  }
  public void setModified(java.util.Date value)
  {
    applyModified(DateTime.fromDate(value));
  }
  DateTime printedDateTime()
  {
    return printedValue;
  }
  public java.util.Date getPrinted()
  {
    return printedDateTime().toDate();
  }
  void applyPrinted(DateTime dateTime)
  {
    dateTime.copyTo(printedValue);
  }
  public void setPrinted(java.util.Date value)
  {
    applyPrinted(DateTime.fromDate(value));
  }

  /** The revision as a number (0 when it is not one). */
  public int getRevisionNumber()
  {
    try
    {
      // Trims before parsing, so " 7 " gives 7; null, "", "7a" or a number beyond int range all
      // end in 0.
      return revision == null ? 0 : Integer.parseInt(revision.trim());
    }
    catch (NumberFormatException e)
    {
      return 0;
    }
  }

  // The stored date objects under the names 002's exporters (bbu) call: created, printed,
  // modified.
  public DateTime new_()
  {
    return createdDateTime();
  }
  public DateTime do__2()
  {
    return printedDateTime();
  }
  public DateTime byte_()
  {
    return modifiedDateTime();
  }
}
