package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.schemas.photoshop;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.DateTime;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.XmpException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.XmpArray;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.XmpPackage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.basic.XmpDate;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.basic.XmpInteger;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.basic.XmpText;
import com.aspose.ms.lang.StringSwitchMap;

import java.util.Date;

/**
* Adobe photoshop namespace.
*/
public final class PhotoshopPackage extends XmpPackage
{
	/**
	 * setUrgency checks against this bound and the one below, and both appear in its error
	 * message.
	 */
	public static final int UrgencyMax = 8;

	public static final int UrgencyMin = 1;

	/**
	* Creates new instance of XMP package which handles metadata from photoshop namespace.
	*/
	public PhotoshopPackage()
	{
		// The prefix "photoshop" matches PhotoshopKeywords, so the keyword constants resolve into
		// this namespace.
		super(PhotoshopConstants.Prefix, "http://ns.adobe.com/photoshop/1.0/");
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
			throw new ArgumentNullException("key", "Photoshop property could not be null");

		// The key is lower-cased before the lookup, so it matches the lower-case entries in
		// gStringSwitchMap in any input case.
		switch (gStringSwitchMap.of(StringExtensions.toLower(key)))
		{
			case 0: // photoshop:urgency
			{
				// The urgency text is stored through setXmpInteger. The 1 to 8 range check in
				// setUrgency does not run on this path.
				this.setXmpInteger(key, value);
				break;
			}
			case 1: // photoshop:colorMode
			{
				throw new XmpException("Color mode should be recognized before");
			}
			default:
			{
				super.addValue(key, value);
				break;
			}

		}
	}

	/**
	* Sets the name and title or position of the photographer or author of the document.
	 *
	 * @param authorsPosition Name and title or position.
	*/
	public final void setAuthorsPosition(String authorsPosition)
	{
		this.setXmpTypeValue(PhotoshopKeywords.AuthorsPosition, new XmpText(authorsPosition));
	}

	/**
	* Sets the name of the photo caption writer, editor or other descriptor of the textual information regarding the document.
	 *
	 * @param captionWriter Name.
	*/
	public final void setCaptionWriter(String captionWriter)
	{
		this.setXmpTypeValue(PhotoshopKeywords.CaptionWriter, new XmpText(captionWriter));
	}

	/**
	* Sets the assigned category group.
	 *
	 * @param category Category. Limited to 3 characters.
	*/
	public final void setCategory(String category)
	{
		// Null and empty strings are allowed and stored. Only a value longer than 3 characters is
		// rejected.
		if (!StringExtensions.isNullOrEmpty(category) && category.length() > 3)
			throw new ArgumentOutOfRangeException("category", "Category is limited to 3 characters");
		this.setXmpTypeValue(PhotoshopKeywords.Category, new XmpText(category));
	}

	/**
	* Sets the city associated with the document subject.
	 *
	 * @param city City name.
	*/
	public final void setCity(String city)
	{
		this.setXmpTypeValue(PhotoshopKeywords.City, new XmpText(city));
	}

	/**
	* Sets the color mode of the document.
	 *
	 * @param colorMode ColorMode to set (see {@link ColorMode} values for details).
	*/
	public final void setColorMode(byte colorMode)
	{
		// The mask reads the byte as unsigned, so a negative byte becomes 0 to 255 instead of a
		// negative integer. For example, (byte)-1 is stored as 255.
		int intVal = colorMode & 0xff;
		this.setXmpTypeValue(PhotoshopKeywords.ColorMode, new XmpInteger(intVal));
	}

	/**
	* Sets the name of the country associated with the document subject, as defined in the IIM Application Record, code 101.
	 *
	 * @param country Name of the document subject.
	*/
	public final void setCountry(String country)
	{
		this.setXmpTypeValue(PhotoshopKeywords.Country, new XmpText(country));
	}

	/**
	* Sets the business name associated with the intellectual content of the document, as defined in the IIM Application Record, code 110.
	 *
	 * @param credit Credit line.
	*/
	public final void setCredit(String credit)
	{
		this.setXmpTypeValue(PhotoshopKeywords.Credit, new XmpText(credit));
	}

	/**
	* Sets the date this document was created.
	 *
	 * @param createdDate Date created.
	*/
	public final void setCreatedDate(Date createdDate)
	{
		// The java.util.Date is converted to DateTime first, so both entry points share the
		// internal setter.
		this.setCreatedDateInternal(DateTime.fromJava(createdDate));
	}

	void setCreatedDateInternal(final DateTime createdDate)
	{
		// A clone of the value is stored, so later changes to the caller's DateTime do not reach
		// the stored value.
		this.setXmpTypeValue(PhotoshopKeywords.DateCreated, new XmpDate(createdDate.Clone()));
	}

	/**
	* Sets the document ancestor IDs.
	 *
	 * @param ancestors An array of strings. The values on this property are commonly used Document IDs of a document from which this document is derived.
	*/
	public final void setDocumentAncestors(String[] ancestors)
	{
		// The ancestor array is handed straight to XmpArray with no null check. It uses the same
		// array kind as the supplemental categories.
		XmpArray array = new XmpArray(0, ancestors);
		this.setValue(PhotoshopKeywords.DocumentAncestors, array);
	}

	/**
	* Sets the publishable headline comparable to newspaper headline.
	 *
	 * @param headline Headline string.
	*/
	public final void setHeadline(String headline)
	{
		this.setXmpTypeValue(PhotoshopKeywords.Headline, new XmpText(headline));
	}

	/**
	* Sets the document history information.
	 *
	 * @param history History information to set.
	*/
	public final void setHistory(String history)
	{
		this.setXmpTypeValue(PhotoshopKeywords.History, new XmpText(history));
	}

	/**
	* Sets the ICC profile name to be set.
	 *
	 * @param iccProfile ICC profile name.
	*/
	public final void setIccProfile(String iccProfile)
	{
		this.setXmpTypeValue(PhotoshopKeywords.IccProfile, new XmpText(iccProfile));
	}

	/**
	* Sets the additional instructions.
	 *
	 * @param instructions Instructions text.
	*/
	public final void setInstructions(String instructions)
	{
		this.setXmpTypeValue(PhotoshopKeywords.Instructions, new XmpText(instructions));
	}

	/**
	* Sets the source of the document.
	 *
	 * @param source Source string.
	*/
	public final void setSource(String source)
	{
		this.setXmpTypeValue(PhotoshopKeywords.Source, new XmpText(source));
	}

	/**
	* Sets the state or province of the document subject.
	 *
	 * @param state State or province of the document subject.
	*/
	public final void setState(String state)
	{
		this.setXmpTypeValue(PhotoshopKeywords.State, new XmpText(state));
	}

	/**
	* Sets the supplemental category.
	 *
	 * @param supplementalCategories Supplemental categories.
	*/
	public final void setSupplementalCategories(String[] supplementalCategories)
	{
		XmpArray array = new XmpArray(0, supplementalCategories);
		this.setValue(PhotoshopKeywords.SupplementalCategories, array);
	}

	final void setLayers(Layer[] layers)
	{
		throw new NotImplementedException();
	}

	/**
	* Sets the original transmission reference for the document.
	 *
	 * @param transmissionReference Document transmission reference.
	*/
	public final void setTransmissionReference(String transmissionReference)
	{
		this.setXmpTypeValue(PhotoshopKeywords.TransmissionReference, new XmpText(transmissionReference));
	}

	/**
	* Sets the level of urgency associated with the document.
	 *
	 * @param urgency 1-8 where 1 is the most urgent.
	*/
	public final void setUrgency(int urgency)
	{
		// Both bounds are inclusive: 1 and 8 are accepted, while 0 and 9 throw before anything is
		// stored.
		if (urgency < UrgencyMin || urgency > UrgencyMax)
			throw new ArgumentOutOfRangeException("urgency", StringExtensions.format("Valid range is from {0} to {1}", new Object[] { Integer.valueOf(UrgencyMin), Integer.valueOf(UrgencyMax) }));
		this.setXmpTypeValue(PhotoshopKeywords.Urgency, new XmpInteger(urgency));
	}

	/**
	 * The entry index gives the switch case number in addValue: 0 for urgency and 1 for color
	 * mode. Reordering these entries changes which branch runs.
	 */
	private static final StringSwitchMap gStringSwitchMap = new StringSwitchMap
	(new String[] {
			"photoshop:urgency",
			"photoshop:colorMode"
	});
}
