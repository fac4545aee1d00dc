/*
 * Holds a DateTime together with the format it was given or parsed with, and writes the value back
 * in that format. The string constructor first tries tryGetDateByFormat on the whole input, which
 * tests each allowed exact format in order and then a round-trip parse. Failing that, an input
 * with one 'T' is split, its date part is parsed the same way and its time part is added as a
 * TimeSpan. Any path that sets no value ends in an ArgumentException.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.basic;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.DateTime;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.TimeSpan;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.XmpTypeBase;

import java.util.Date;

/**
 * Date structure of XMP metadata.
 * 
 * 
 */
public final class XmpDate extends XmpTypeBase{
	private static final String DefaultFormat = "yyyy-MM-dd";
	private static final char DateTimeSeparator = 'T';
	private static final char TimeZoneSeparator = '-';

	/**
	 * ISO 8601 format
	 */
	public static final String Iso8601Format = "yyyy-MM-ddTHH:mm:ssZ";

	/**
	 * Tried in this order with an exact, invariant-culture parse; the first format that matches
	 * the whole string is recorded as the format.
	 */
	private final String[] allowedFormats = new String[] {"yyyy", "yyyy-MM", "yyyy-MM-dd", "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-ddTHH:mmTZD", "yyyy-MM-ddTHH:mm:ssTZD", "yyyy-MM-ddTHH:mm:ss.sTZD", "yyyy-MM-ddTHH:mm:ss"};

	/**
	 * Initializes a new instance of the XmpDate class
	 * @param date 
	 */
	public XmpDate(DateTime date)
	{
		// The date-only default format means any time of day is left out of the XMP text.
		setValueInternal(date.Clone());
		/* Default format is used */
		format = DefaultFormat;
	}

	/**
	 * Initializes a new instance of the XmpDate class
	 * 
	 * 
	 * @param dateString Date/time string
	 */
	public XmpDate(String dateString)
	{
		if (StringExtensions.isNullOrEmpty(dateString))
		{
			throw new ArgumentNullException("dateString");
		}

		boolean isValidDate = false;
		DateTime date = new DateTime();
		{
			// One-element arrays carry the out values back from tryGetDateByFormat.
			DateTime[] dateRef = new DateTime[] {date};
			/* Determine date format */
			String[] formatRef = new String[] {format};
			boolean isDateByFormat = tryGetDateByFormat(dateString, dateRef, formatRef);
			dateRef[0].CloneTo(date);
			format = formatRef[0];
			if (isDateByFormat)
			{
				setValueInternal(date);
				isValidDate = true;
			}
			/* Try to parse date/time*/
			else if (StringExtensions.contains(dateString, StringExtensions.newString(DateTimeSeparator, 1)))
			{
				// Only a string that splits into exactly two parts on 'T' goes on from here; more
				// parts fail it.
				String[] dateTimeParts = StringExtensions.split(dateString, new char[] {DateTimeSeparator});
				if (dateTimeParts.length == 2)
				{
					DateTime datePart = new DateTime();
					{
						String datePartFormat = null;
						String[] datePartFormatRef = new String[] {datePartFormat};
						DateTime[] datePartRef = new DateTime[] {datePart};
						if (tryGetDateByFormat(dateTimeParts[0], datePartRef, datePartFormatRef))
						{
							datePart = datePartRef[0];
							datePartFormat = datePartFormatRef[0];
							if (StringExtensions.contains(dateTimeParts[1], StringExtensions.newString(TimeZoneSeparator, 1)))
							{
								format = "yyyy-MM-ddTHH:mm:ssTZD";
								String[] time = StringExtensions.split(dateTimeParts[1], new char[] {TimeZoneSeparator});
								if (time.length == 2)
								{
									TimeSpan timePart = new TimeSpan();
									try{
										TimeSpan.parse(time[1]).CloneTo(timePart);
									}
									 catch (RuntimeException exception){
										isValidDate = false;
									}
								}
							}
							else
							{
								// A malformed time throws here from TimeSpan.parse instead of the
								// ArgumentException below.
								TimeSpan timePart = TimeSpan.parse(dateTimeParts[1]);
								// For example, a date part at midnight plus a time of 10:30 gives
								// 10:30 on that day; format stays null on this path.
								setValueInternal(datePart.add(timePart));
								isValidDate = true;
							}
						}
					}
				}
			}
		}
		/* Throw exception if date is invalid*/
		if (!isValidDate)
		{
			throw new ArgumentException(StringExtensions.format("Invalid date format: {0}", new Object[] {dateString}), "dateString");
		}
	}

	/**
	 * Gets date value
	 * 
	 */
	public final DateTime getValue(){
		return value.Clone();
	}

	/**
	 * Sets date value
	 * 
	 */
	public final void setValue(java.util.Date value)
	{
		// The stored format is unchanged, so the new value is still written in the earlier format.
		setValueInternal(com.aspose.ms.System.DateTime.fromJava(value));
	}

	void setValueInternal(DateTime value)
	{
		this.value = value.Clone();
	}
	private DateTime value = new DateTime();

	/**
	 * Gets date format
	 * 
	 */
	private String format;
	public final String getFormat()
	{
		return format;
	}

	@Override
	public String getXmpRepresentation()
	{
		// A null format, as after the split date and time parse, falls back to the default
		// DateTime text.
		return format == null ? getValue().toString() : getValue().toString(format);
	}

	/* Try to get date by specified formats*/
	private boolean tryGetDateByFormat(String dateString, DateTime[] date, String[] dateFormat)
	{
		// Outputs are reset first, so on failure the caller sees MinValue and a null format.
		DateTime.MinValue.CloneTo(date[0]);
		dateFormat[0] = null;
		DateTime tmpDate = DateTime.MinValue.Clone();
		for (String f : allowedFormats)
		{
			DateTime[] tmpDateRef = new DateTime[] {tmpDate};
			if (DateTime.tryParseExact(dateString, f, CultureInfo.getInvariantCulture(), 0, tmpDateRef))
			{
				tmpDate = tmpDateRef[0];
				dateFormat[0] = f;
				tmpDate.CloneTo(date[0]);
				return true;
			}
			tmpDate = tmpDateRef[0];
		}
		try{
			/* 128 = round-trip date/time style; a value with an offset comes back as local time (kind 2) */
			DateTime parsed = DateTime.parse(dateString, CultureInfo.getInvariantCulture(), 128);
			(parsed.getKind() == 2 ? parsed.toUniversalTime() : parsed).CloneTo(tmpDate);
		}
		 catch (RuntimeException exception){
			return false;
		}
		// The ISO label is recorded whatever the input looked like, so the value is written back
		// in that pattern.
		dateFormat[0] = Iso8601Format;
		tmpDate.CloneTo(date[0]);
		return true;
	}
}
