package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.schemas.dublincore;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.LangAlt;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.XmpArray;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.XmpPackage;
import com.aspose.ms.lang.StringSwitchMap;

/**
* Dublin Core namespace. This namespace is used when most description properties are needed.
 * Short and detailed descriptions, title, creator, publisher, creation date, cover, subject, type, right, source, relation, format, identifier, language, contributors.
*/
public final class DublinCorePackage extends XmpPackage
{
	/**
	* Initializes a new instance of the {@link DublinCorePackage} class.
	*/
	public DublinCorePackage()
	{
		// The prefix "dc" is the same constant that every DublinCoreKeywords name starts with, so
		// keys built from those names belong to this package.
		super(DublinCoreConstants.Prefix, "http://purl.org/dc/elements/1.1/");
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
			throw new ArgumentNullException("key", "DublinCore property could not be null");

		// The match is on the key exactly as given, with no case folding, so only "dc:contributor"
		// and "dc:date" in that exact spelling take the special branches below.
		switch (gStringSwitchMap.of(key))
		{
			case 0: // dc:contributor
			{
				// A contributor given this way replaces any stored contributor array with a
				// one-item array; repeated calls do not add to it.
				XmpArray contributors = new XmpArray(0, new String[] { value });
				this.setValue(key, contributors);
				break;
			}
			case 1: // dc:date
			{
				// The date text goes through setXmpDate instead of being stored as plain text. Any
				// parsing rules or failures are those of that method.
				this.setXmpDate(key, value);
				break;
			}
			default:
			{
				// All other keys, including ones from other prefixes, fall through to the base
				// handling.
				super.addValue(key, value);
				break;
			}
		}
	}

	/**
	* Sets the title property, which is simple string.
	 *
	 * @param title Title.
	*/
	public final void setTitle(String title)
	{
		// The plain string overload builds an array of the same kind as setDescription(String),
		// holding the one value. It replaces any LangAlt stored under the title earlier.
		XmpArray array = new XmpArray(2);
		array.addItem(title);
		this.setValue(DublinCoreKeywords.Title, array);
	}

	/**
	* Sets the title property, which allows to set language alternatives
	 *
	 * @param title Title.
	*/
	public final void setTitle(LangAlt title)
	{
		// The LangAlt is stored as given under the same key, so it replaces anything set by the
		// string overload.
		this.setValue(DublinCoreKeywords.Title, title);
	}

	/**
	* Sets the description text as a single alternative.
	 *
	 * @param desc Description.
	*/
	public final void setDescription(String desc)
	{
		XmpArray array = new XmpArray(2);
		array.addItem(desc);
		this.setValue(DublinCoreKeywords.Description, array);
	}

	/**
	* Sets the description, which allows to set language alternatives.
	 *
	 * @param desc Description with all language alternatives.
	*/
	public final void setDescription(LangAlt desc)
	{
		this.setValue(DublinCoreKeywords.Description, desc);
	}

	/**
	* Sets the subject property with the single value.
	 *
	 * @param subject Subject to set.
	*/
	public final void setSubject(String subject)
	{
		// Subject uses the same array kind as setSubject(String[]) and the contributor branch in
		// addValue, so the single value and multi value forms stay consistent.
		XmpArray array = new XmpArray(0);
		array.addItem(subject);
		this.setValue(DublinCoreKeywords.Subject, array);
	}

	/**
	* Sets the subject property with multiple values.
	 *
	 * @param subject Subjects to set.
	*/
	public final void setSubject(String[] subject)
	{
		// A null array is rejected here, before an XmpArray is built from it.
		if (subject == null)
			throw new ArgumentNullException("subject");
		XmpArray array = new XmpArray(0, subject);
		this.setValue(DublinCoreKeywords.Subject, array);
	}

	/**
	* Sets the author of the document.
	 *
	 * @param author Author name to be set.
	*/
	public final void setAuthor(String author)
	{
		// Creator uses the same array kind as the publisher setters. The stored order is the order
		// of the values passed in.
		XmpArray array = new XmpArray(1);
		array.addItem(author);
		this.setValue(DublinCoreKeywords.Creator, array);
	}

	/**
	* Sets the author property with multiple values. Please, note authors should be sorted in order of significance.
	 *
	 * @param author Author names to be set.
	*/
	public final void setAuthor(String[] author)
	{
		// The array is passed straight to XmpArray with no null check here.
		XmpArray array = new XmpArray(1, author);
		this.setValue(DublinCoreKeywords.Creator, array);
	}

	/**
	* Sets the document publisher.
	 *
	 * @param publisher Publisher name to be set.
	*/
	public final void setPublisher(String publisher)
	{
		XmpArray array = new XmpArray(1);
		array.addItem(publisher);
		this.setValue(DublinCoreKeywords.Publisher, array);
	}

	/**
	* Sets the publishers property with multiple names.
	 *
	 * @param publisher Publisher names to be set.
	*/
	public final void setPublisher(String[] publisher)
	{
		if (publisher == null)
			throw new ArgumentNullException("publisher");
		// The items are added one by one in array order, so publisher order is kept.
		XmpArray array = new XmpArray(1);
		for (String s : publisher)
			array.addItem(s);
		this.setValue(DublinCoreKeywords.Publisher, array);
	}

	/**
	 * The entry index gives the switch case number in addValue: 0 for contributor and 1 for date.
	 * Reordering these entries changes which branch runs.
	 */
	private static final StringSwitchMap gStringSwitchMap = new StringSwitchMap
	(new String[] {
			"dc:contributor",
			"dc:date"
	});
}
