package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.schemas.xmpbaseschema;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.DateTime;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.XmpArray;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.XmpPackage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.basic.XmpDate;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.basic.XmpInteger;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.basic.XmpText;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.derived.XmpAgentName;
import com.aspose.ms.lang.StringSwitchMap;

public class XmpBasicPackage extends XmpPackage
{
	public XmpBasicPackage()
	{
		// Binds this package to the "xmp" prefix and the XMP basic namespace URI, so keys such as
		// "xmp:Label" resolve against it.
		super (XmpBasicConstans.Prefix, "http://ns.adobe.com/xap/1.0/");
	}

	/** Gets the user-defined label of the resource in this XMP package.*/
	final String getLabel()
	{
		// The cast assumes the stored item is a String; it returns null when no label has been
		// set.
		return (String)get_Item(XmpBasicKeywords.Label);
	}

	/**
	 Add metadata value.
	 @param key Key
	 @param value Value
	*/
	@Override
	public void addValue(String key, String value)
	{
		// Rejects both null and "" before the lookup, so the switch never lowercases a null key.
		if (StringExtensions.isNullOrEmpty(key))
		{
			throw new ArgumentNullException("key", "Metadata key is not provided");
		}

		// The key is lowercased before the lookup, so callers may pass any casing. Keys that do
		// not match go to the default branch, and the original casing is kept for storage.
		switch (gStringSwitchMap.of(StringExtensions.toLower(key)))
		{
			case 0: //xmp:createdate
			case 1: //xmp:metadatadate
			case 2: //xmp:modifyDate
				// Date properties are parsed from text into XMP date values instead of being
				// stored as plain text.
				this.setXmpDate(key, value);
				break;
			case 3: //xmp:identifier
			{
				// The identifier property is an array, so a single value is wrapped in a one-item
				// XmpArray. Each call replaces the earlier array rather than appending to it.
				XmpArray identifiers = new XmpArray(0);
				identifiers.addItem(value);
				this.setValue(key, identifiers);
				break;
			}
			case 4: //xmp:rating
				// Rating is stored as an integer value. The RatingMin..RatingMax range check in
				// setRating is not applied on this path.
				this.setXmpInteger(key, value);
				break;
			default:
				// Keys not handled here keep the base class behaviour.
				super.addValue(key, value);
				break;
		}
	}

	/**
	 Set the date and time the resource in this XMP package was created. For a digital document, this should reflect the creation of the document itself rather than its resource. For example, in the case of a JPEG file containing a picture, it is the creation date and time of the file, not the photo. Not all XMP packages represent files. For example, an an XMP package embedded in a database record might represent the database record and not any of the files, if any, referenced by the record.
	 @param createdDate The created date.
	*/

	public final void setCreatedDate(DateTime createdDate)
	{
		// A copy of the date is stored, so later changes to the caller's DateTime do not reach the
		// package.
		setXmpTypeValue(XmpBasicKeywords.CreateDate, new XmpDate(createdDate.Clone()));
	}

	/**
	 Set the date and time the resource in this XMP package was created. For a digital document, this should reflect the creation of the document itself rather than its resource. For example, in the case of a JPEG file containing a picture, it is the creation date and time of the file, not the photo. Not all XMP packages represent files. For example, an an XMP package embedded in a database record might represent the database record and not any of the files, if any, referenced by the record.
	 @param createdDate The created date.
	*/
	public final void setCreatedDate(String createdDate)
	{
		// Null and empty text are rejected here so that only non-empty strings reach date parsing.
		if (StringExtensions.isNullOrEmpty(createdDate))
		{
			throw new ArgumentNullException("createdDate");
		}
		setXmpDate(XmpBasicKeywords.CreateDate, createdDate);
	}

	/**
	 * Private typed overload; the public String overload wraps its text in XmpAgentName and calls
	 * this.
	 */
	private void setCreatorTool(XmpAgentName creatorTool)
	{
		setXmpTypeValue(XmpBasicKeywords.CreatorTool, creatorTool);
	}

	/**
	 Sets the name of the first known tool used to create the resource. This should expand the namespace prefix, eg.  "Imaging Application/1.0" instead of "imaging:Imaging Application/1.0".
	 @param creatorTool The creator tool.
	*/
	public final void setCreatorTool(String creatorTool)
	{
		setCreatorTool(new XmpAgentName(creatorTool));
	}

	/**
	 Sets an unordered array of text strings that unambiguously identify the resource within a given context. Examples of the types of identifiers used here include DOI (Digital Object Identifier), the ISBN (International Standard Book Number) for books, and the ISSN (International Standard Serial Number) for periodicals.
	 @param idenfifier The identifier for the resource.
	*/
	public final void setIdentifier(String[] idenfifier)
	{
		// Replaces any earlier identifier array with a new one built from all the given strings.
		XmpArray array = new XmpArray(0, idenfifier);
		setValue(XmpBasicKeywords.Identifier, array);
	}

	/**
	 A word or short phrase that identifies a resource as a member of a user-defined collection. Users of digital asset management systems will find this property very helpful.
	 @param label The user-defined label (tag).
	*/
	public final void setLabel(String label)
	{
		setXmpTypeValue(XmpBasicKeywords.Label, new XmpText(label));
	}

	/**
	 Date and time that any metadata for this resource was last changed. It should be the same as xmp:ModifyDate if only the metadata has been updated. For example, if a new version of a document is created, xmp:MetadataDate and xmp:ModifyDate must be newer than xmp:CreateDate.
	 @param metadataDate Modification date
	*/
	public final void setMetadataDate(java.util.Date metadataDate)
	{
		// Converts the java.util.Date into the library's DateTime before it is stored.
		setMetadataDateInternal(DateTime.fromJava(metadataDate));
	}

	void setMetadataDateInternal(DateTime metadataDate)
	{
		// A copy of the date is stored so the caller's instance stays independent of the package.
		setXmpTypeValue(XmpBasicKeywords.MetadataDate, new XmpDate(metadataDate.Clone()));
	}

	/**
	 Date and time that any metadata for this resource was last changed. It should be the same as xmp:ModifyDate if only the metadata has been updated. For example, if a new version of a document is created, xmp:MetadataDate and xmp:ModifyDate must be newer than xmp:CreateDate.
	 @param metadataDate Metadata date
	*/
	public final void setMetadataDate(String metadataDate)
	{
		if (StringExtensions.isNullOrEmpty(metadataDate))
		{
			throw new ArgumentNullException("metadataDate");
		}

		setXmpDate(XmpBasicKeywords.MetadataDate, metadataDate);
	}

	/**
	 Date and time the resource was last modified. It is possible for the value to be the same as xmp:CreateDate (if the resource was never modified after its creation), or even older; consider that a resource was created, modified, and then the metadata was added, and finally the resource was saved. The xmp:MetadataDate value should have the same value as xmp:ModifyDate if only the metadata has been updated. For example, if a new version of a document is created, xmp:ModifyDate and xmp:MetadataDate must be newer than xmp:CreateDate.
	 @param modifiedDate Date of the modified.
	*/
	public final void setModifyDate(java.util.Date modifiedDate)
	{
		setModifyDateInternal(DateTime.fromJava(modifiedDate));
	}

	public void setModifyDateInternal(DateTime modifiedDate)
	{
		// A copy of the date is stored so the caller's instance stays independent of the package.
		setXmpTypeValue(XmpBasicKeywords.ModifyDate, new XmpDate(modifiedDate.Clone()));
	}

	/**
	 Date and time the resource was last modified. It is possible for the value to be the same as xmp:CreateDate (if the resource was never modified after its creation), or even older; consider that a resource was created, modified, and then the metadata was added, and finally the resource was saved. The xmp:MetadataDate value should have the same value as xmp:ModifyDate if only the metadata has been updated. For example, if a new version of a document is created, xmp:ModifyDate and xmp:MetadataDate must be newer than xmp:CreateDate.
	 @param modifiedDate The modified date.
	*/
	public final void setModifyDate(String modifiedDate)
	{
		if (StringExtensions.isNullOrEmpty(modifiedDate))
		{
			throw new ArgumentNullException("modifiedDate");
		}
		setXmpDate(XmpBasicKeywords.ModifyDate, modifiedDate);
	}

	/**
	 A user-assigned rating for this file. The value must be in the range [0..5]. This value is not translated in any way.
	 <para>Valid values are from <c>0</c> (RatingMin) to <c>5</c> (RatingMax).</para>
	 @param choise An assign rating for this file.
	 @see           #RatingMin 
	 @see           #RatingMax 
	*/
	public final void setRating(int choise)
	{
		// Both bounds are inclusive, so 0 and 5 are accepted. RatingRejected (-1) falls outside
		// the range and is refused by this setter.
		if (choise < RatingMin || choise > RatingMax)
		{
			throw new ArgumentOutOfRangeException(StringExtensions.format("Choise should be from {0} to {1}", new Object[]{RatingMin, RatingMax}));
		}

		setXmpTypeValue(XmpBasicKeywords.Rating, new XmpInteger(choise));
	}

	/** The minimum XMP rating value. Note that this doesn't include the {@link #RatingRejected}. */
	public static final int RatingMin = 0;
	/** The maximum XMP rating value .*/
	public static final int RatingMax = 5;
	/** The rejected XMP rating.*/
	public static final int RatingRejected = -1;

	/**
	 * Case labels in addValue are the indexes of these strings: 0 is createdate and 4 is rating.
	 * Adding or reordering entries shifts every case number.
	 */
	private static final StringSwitchMap gStringSwitchMap = new StringSwitchMap(new String[]{
		"xmp:createdate",
		"xmp:metadatadate",
		"xmp:modifydate",
		"xmp:identifier",
		"xmp:rating"});

	/**
	 * Allows the basic schema handling to be reused under another prefix and namespace.
	 */
	public XmpBasicPackage(String prefix, String namespaceUri)
	{
		super(prefix, namespaceUri);
	}
}
