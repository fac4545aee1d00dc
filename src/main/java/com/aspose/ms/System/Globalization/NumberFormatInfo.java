/*
 * Holds the symbols, separators, group sizes, digit counts, pattern numbers and native digits used
 * to format and parse plain numbers, currency and percentages for one culture, identified by its
 * LCID. The package-private constructor fills these values either from fixed invariant values or
 * from the culture data table. Each public setter validates its input and refuses changes once the
 * readOnly flag is set. Arrays are copied when they pass through setters and getters, and
 * deepClone copies them too. getInstance and getCurrentInfo resolve an instance from a format
 * provider or from the current culture, and readOnly wraps deepClone into a locked copy.
 */
package com.aspose.ms.System.Globalization;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.ICloneable;
import com.aspose.ms.System.IFormatProvider;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.SerializableAttribute;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Type;
import com.aspose.ms.internal.data.culture.CultureData;
import com.aspose.ms.internal.data.culture.CultureDataTable;
import com.aspose.ms.lang.Operators;

/**
 * Number formatting settings for one culture, identified by its LCID. Instances start writable
 * unless built read-only. Setters that check readOnly throw InvalidOperationException once it is
 * set.
 */
@SerializableAttribute
public final class NumberFormatInfo implements ICloneable, IFormatProvider, Cloneable
{
	/**
	 * Builds a writable invariant instance through the private constructor chain. It gives the
	 * same result as getInvariantInfo, which calls the private constructor directly.
	 */
	public NumberFormatInfo()
	{
		// The boolean argument only selects the private one-argument overload, so this call does
		// not recurse into the no-argument constructor.
		this(false);
	}
	
	/**
	 * The parameter exists only to give this constructor a distinct signature, and its value is
	 * ignored. Both true and false lead to LCID 127 with read-only off.
	 */
	private NumberFormatInfo(boolean dummy)
	{
		this(127, false);
	}
	
	/**
	 * Fills every field from the invariant constants when lcid is 127, otherwise from the culture
	 * table. If the table has no entry for lcid, the fields keep Java defaults: null references
	 * and zeros.
	 */
	NumberFormatInfo(int lcid, boolean read_only)
	{
		// The LCID and the flag are stored before the lookup. An instance whose LCID is missing
		// from the table therefore still reports the requested LCID and takes part in equals and
		// hashCode under it.
		this.lcid = lcid;
		this.readOnly = read_only;
		
		// 127 is the LCID of the invariant culture
		if(lcid == 127)
		{
			// The invariant branch never consults the culture table, so it works even when the
			// table is empty. Every value assigned here lies inside the range that the matching
			// setter accepts.
			currencyDecimalDigits = 2;
			currencyDecimalSeparator = ".";
			currencyGroupSeparator = ",";
			currencyGroupSizes = new int[] {3};
			currencyNegativePattern = 0;
			currencyPositivePattern = 0;
			currencySymbol = "¤";
			nanSymbol = "NaN";
			negativeInfinitySymbol = "-Infinity";
			negativeSign = "-";
			numberDecimalDigits = 2;
			numberDecimalSeparator = ".";
			numberGroupSeparator = ",";
			numberGroupSizes = new int[] {3};
			// The number negative pattern is 1 here, while the currency and percent patterns are
			// 0. Each value is checked only against its own setter range, 0 to 4 for this one.
			numberNegativePattern = 1;
			percentDecimalDigits = 2;
			percentDecimalSeparator = ".";
			percentGroupSeparator = ",";
			percentGroupSizes = new int[] {3};
			percentNegativePattern = 0;
			percentPositivePattern = 0;
			percentSymbol = "%";
			perMilleSymbol = "‰";
			positiveInfinitySymbol = "Infinity";
			positiveSign = "+";
			// Index i holds the string for digit i, which is the ordering that setNativeDigits
			// expects from its ten entries.
			nativeDigits = new String[] { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9" } ;
		}
		else
		{
			// Any LCID other than 127 is resolved through the table. The lookup result decides
			// between filling every field and leaving all of them at their defaults.
			CultureData cultureData = CultureDataTable.getCultureData(lcid);
			// When the lookup returns null, the array fields stay null. The array getters and
			// deepClone clone those fields, so they throw NullPointerException on such an
			// instance.
			if(cultureData != null)
			{
				// Neutral cultures are rejected before any field is assigned, and the message
				// names the culture.
				if(cultureData.isNeutral)
					throw new InvalidOperationException(StringExtensions.format("Culture '{0}' is a neutral culture. It cannot be used in formatting and parsing and therefore cannot be set as the thread's current ", cultureData.name));
				
				// The copied values skip the setters, so they are not range-checked here.
				// digitSubstitution is not loaded from the culture data and keeps its initial
				// value of 1.
				currencyDecimalDigits = cultureData.numberFormat.currencyDecimalDigits;
				currencyDecimalSeparator = cultureData.numberFormat.currencyDecimalSeparator;
				currencyGroupSeparator = cultureData.numberFormat.currencyGroupSeparator;
				// Group size arrays and native digits are taken by reference from the culture
				// data. Getters hand out copies, so callers cannot change those shared arrays
				// through this class.
				currencyGroupSizes = cultureData.numberFormat.currencyGroupSizes;
				currencyNegativePattern = cultureData.numberFormat.currencyNegativePattern;
				currencyPositivePattern = cultureData.numberFormat.currencyPositivePattern;
				currencySymbol = cultureData.numberFormat.currencySymbol;
				nanSymbol = cultureData.numberFormat.nanSymbol;
				negativeInfinitySymbol = cultureData.numberFormat.negativeInfinitySymbol;
				negativeSign = cultureData.numberFormat.negativeSign;
				numberDecimalDigits = cultureData.numberFormat.numberDecimalDigits;
				numberDecimalSeparator = cultureData.numberFormat.numberDecimalSeparator;
				numberGroupSeparator = cultureData.numberFormat.numberGroupSeparator;
				numberGroupSizes = cultureData.numberFormat.numberGroupSizes;
				numberNegativePattern = cultureData.numberFormat.numberNegativePattern;
				percentDecimalDigits = cultureData.numberFormat.percentDecimalDigits;
				percentDecimalSeparator = cultureData.numberFormat.percentDecimalSeparator;
				percentGroupSeparator = cultureData.numberFormat.percentGroupSeparator;
				percentGroupSizes = cultureData.numberFormat.percentGroupSizes;
				percentNegativePattern = cultureData.numberFormat.percentNegativePattern;
				percentPositivePattern = cultureData.numberFormat.percentPositivePattern;
				percentSymbol = cultureData.numberFormat.percentSymbol;
				perMilleSymbol = cultureData.numberFormat.perMilleSymbol;
				positiveInfinitySymbol = cultureData.numberFormat.positiveInfinitySymbol;
				positiveSign = cultureData.numberFormat.positiveSign;
				nativeDigits = cultureData.numberFormat.nativeDigits;
				
			}
		}
	
	}

	public final int getLCID()
	{
		return lcid;
	}

	/**
	 * The setter limits this value to 0 to 99. The constructor may store any value the culture
	 * data holds.
	 */
	private int currencyDecimalDigits;

	public final int getCurrencyDecimalDigits()
	{
		return currencyDecimalDigits;
	}
	
	/**
	 * The range check runs before the read-only check. On a read-only instance, an out-of-range
	 * value raises ArgumentOutOfRangeException, not InvalidOperationException.
	 */
	public final void setCurrencyDecimalDigits(int value)
	{
		// An out-of-range value is rejected before the flag is examined. For example, 100 on a
		// read-only instance raises ArgumentOutOfRangeException.
		if(value < 0 || value > 99)
			throw new ArgumentOutOfRangeException("The value specified for the property is less than 0 or greater than 99");
			
		if (readOnly)
			throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
		currencyDecimalDigits = value;
	}

	/**
	 * Any non-null string is accepted here, including an empty one. No check ties it to the
	 * currency group separator.
	 */
	private String currencyDecimalSeparator;

	public final String getCurrencyDecimalSeparator()
	{
		return currencyDecimalSeparator;
	}

	public final void setCurrencyDecimalSeparator(String value)
	{
		// The null check comes before the read-only check. A null value on a locked instance
		// therefore reports ArgumentNullException.
		if(value == null)
			throw new ArgumentNullException("The value specified for the property is a null reference");
		if (readOnly)
			throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
		currencyDecimalSeparator = value;
	}

	private String currencyGroupSeparator;

	public final String getCurrencyGroupSeparator()
	{
		return currencyGroupSeparator;
	}
	
	public final void setCurrencyGroupSeparator(String value)
	{
		if(value == null)
			throw new ArgumentNullException("The value specified for the property is a null reference");
		if (readOnly)
			throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
		currencyGroupSeparator = value;
	}

	/**
	 * This array holds either the invariant {3}, an array shared with the culture data, or a
	 * private copy made by the setter or by deepClone.
	 */
	private int[] currencyGroupSizes;

	/**
	 * Returns a copy, so changing it leaves this instance untouched.
	 */
	public final int[] getCurrencyGroupSizes()
	{
		// A clone of an int array is a full copy, so writing into the returned array cannot reach
		// this field.
		return currencyGroupSizes.clone();
	}
	
	/**
	 * Null is rejected first, then the read-only state is checked, then an empty array is stored
	 * as is. Every element except the last must be 1 to 9 and the last may be 0 to 9. So {3, 0}
	 * passes, while {0, 3} fails on its first element. A copy is stored, so later changes to the
	 * caller's array have no effect.
	 */
	public final void setCurrencyGroupSizes(int[] value)
	{
		if(value == null)
			throw new ArgumentNullException("The value specified for the property is a null reference");
		if (readOnly)
			throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
		// An empty input is stored as a fresh empty array rather than the caller's own array. It
		// skips the element checks, since those read the last element, which an empty array does
		// not have.
		if (value.length == 0)
		{
			currencyGroupSizes = new int[0];
			return;
		}
		// The loop stops one short of the end, so the last element gets its own, looser check that
		// allows 0. For {3, 2, 0}, i takes the values 0 and 1, checking 3 and 2, and then 0 passes
		// as the last element.
		for (int i = 0, end = value.length - 1; i < end; i++)
			if (value[i] <= 0 || value[i] > 9)
				throw new ArgumentOutOfRangeException("One of the elements in the array specified is not between 1 and 9");
		if (value [value.length-1] < 0 || value [value.length-1] > 9)
			throw new ArgumentOutOfRangeException("Last element in the array specified is not between 0 and 9");
		// The copy is made only after every element has passed. A rejected array leaves the
		// previous value in place.
		currencyGroupSizes = value.clone();
	}

	private int currencyNegativePattern;

	public final int getCurrencyNegativePattern()
	{
		return currencyNegativePattern;
	}
	
	/**
	 * Accepts pattern numbers 0 to 15.
	 */
	public final void setCurrencyNegativePattern(int value)
	{
		// Sixteen pattern numbers are accepted, 0 through 15. Values outside that range fail
		// before the read-only check.
		if(value < 0 || value > 15)
			throw new ArgumentOutOfRangeException("The value specified for the property is less than 0 or greater than 15");
		if (readOnly)
			throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
		currencyNegativePattern = value;
	}

	private int currencyPositivePattern;

	public final int getCurrencyPositivePattern()
	{
		return currencyPositivePattern;
	}

	/**
	 * Accepts pattern numbers 0 to 3.
	 */
	public final void setCurrencyPositivePattern(int value)
	{
		if(value < 0 || value > 3)
			throw new ArgumentOutOfRangeException("The value specified for the property is less than 0 or greater than 3");
		if (readOnly)
			throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
		currencyPositivePattern = value;
	}

	/**
	 * The LCID is assigned only in the constructor and has no setter. deepClone passes it on by
	 * building the copy for the same LCID.
	 */
	private int lcid;

	private String currencySymbol;

	public final String getCurrencySymbol()
	{
		return currencySymbol;
	}
	
	public final void setCurrencySymbol(String value)
	{
		if(value == null)
			throw new ArgumentNullException("The value specified for the property is a null reference");
		if (readOnly)
			throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
		currencySymbol = value;
	}
	
	/**
	 * The flag is set by the constructor argument, by getCurrentInfo and by readOnly. Nothing in
	 * this class sets it back to false on an existing instance, but the copy that deepClone makes
	 * always starts writable.
	 */
	private boolean readOnly;
	
	/**
	 * Marks the current culture's instance read-only in place rather than copying it. Later setter
	 * calls on that same object therefore throw.
	 */
	/** The members under the names the slides' value formatter calls. */
	public static NumberFormatInfo getCurrent() { return getCurrentInfo(); }
	/**
	 * These five aliases return exactly what the matching getters return, so they reflect later
	 * setter changes on a writable instance.
	 */
	public String decimalSeparator() { return getNumberDecimalSeparator(); }
	public String groupSeparator() { return getNumberGroupSeparator(); }
	public String percentSymbol() { return getPercentSymbol(); }
	public String perMilleSymbol() { return getPerMilleSymbol(); }
	public String currencySymbol() { return getCurrencySymbol(); }

	/**
	 * The method always returns the object that the current culture reports and never makes a copy
	 * of it.
	 */
	public static NumberFormatInfo getCurrentInfo()
	{
		NumberFormatInfo numberFormatInfo = CultureInfo.getCurrentCulture().getNumberFormat();
		// Assigning true on every call is harmless when the flag is already set. This line is what
		// makes later setter calls on that object throw.
		numberFormatInfo.readOnly = true;
		return numberFormatInfo;
	}

	/**
	 * Each call builds a new writable invariant instance and nothing is cached. Changes made to
	 * one result never reach later calls.
	 */
	public static NumberFormatInfo getInvariantInfo()
	{
		// The result starts with the invariant values and is writable, unlike the result of
		// getCurrentInfo.
		return new NumberFormatInfo(false);
	}

	public final boolean isReadOnly()
	{
		return this.readOnly;
	}
	
	private String nanSymbol;

	public final String getNaNSymbol()
	{
		return nanSymbol;
	}
	
	public final void setNaNSymbol(String value)
	{
		if(value == null)
			throw new ArgumentNullException("The value specified for the property is a null reference");
		if (readOnly)
			throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
		nanSymbol = value;
	}

	/**
	 * The null initializer is replaced in the invariant branch and whenever the culture table has
	 * an entry for the LCID.
	 */
	private String[] nativeDigits = null;

	/**
	 * Cloning a String array copies only the references. That is enough here, because strings
	 * cannot be changed.
	 */
	public final String[] getNativeDigits()
	{
		return nativeDigits.clone();
	}

	/**
	 * Needs exactly ten strings, none null or empty, ordered like the invariant set "0" to "9".
	 * The array is stored as a copy.
	 */
	public final void setNativeDigits(String[] value)
	{
		// Checks run in this order: null, then a length of exactly 10, then each element, and the
		// read-only state last. Any malformed array is therefore reported as an argument error,
		// even on a locked instance.
		if (value == null)
			throw new ArgumentNullException("value");
		if (value.length != 10)
			throw new ArgumentException("Argument array length must be 10");
		// isNullOrEmpty rejects both a null entry and "". For example, an array with "" at index 4
		// fails here even though its length is 10.
		for (String nd : value)
			if (StringExtensions.isNullOrEmpty(nd))
				throw new ArgumentException("Argument array contains one or more null strings");
		if (readOnly)
			throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
				
		nativeDigits = value.clone();
	}

	/**
	 * Every constructor leaves this at 1, because neither branch assigns it. deepClone carries it
	 * over, and equals and hashCode both include it.
	 */
	private int digitSubstitution = 1;

	public final int getDigitSubstitution()
	{
		return digitSubstitution;
	}

	/**
	 * No range check is made, so any int is stored once the read-only check passes.
	 */
	public final void setDigitSubstitution(int value)
	{
		if (readOnly)
			throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
		digitSubstitution = value;
	}

	private String negativeInfinitySymbol;

	public final String getNegativeInfinitySymbol()
	{
		return negativeInfinitySymbol;
	}
	
	public final void setNegativeInfinitySymbol(String value)
	{
		if(value == null)
			throw new ArgumentNullException("The value specified for the property is a null reference");
		if (readOnly)
			throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
		negativeInfinitySymbol = value;
	}

	/**
	 * equals and hashCode both use this value, so changing it on a writable instance changes its
	 * hash code.
	 */
	private String negativeSign;

	public final String getNegativeSign()
	{
		return negativeSign;
	}

	public final void setNegativeSign(String value)
	{
		if(value == null)
			throw new ArgumentNullException("The value specified for the property is a null reference");
		if (readOnly)
			throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
		negativeSign = value;
	}

	private int numberDecimalDigits;

	public final int getNumberDecimalDigits()
	{
		return numberDecimalDigits;
	}

	/**
	 * Accepts 0 to 99. As with the other digit counts, range is checked before the read-only
	 * state.
	 */
	public final void setNumberDecimalDigits(int value)
	{
		// Only 0 to 99 passes. For example, setNumberDecimalDigits(-1) fails even on a writable
		// instance.
		if(value < 0 || value > 99)
			throw new ArgumentOutOfRangeException("The value specified for the property is less than 0 or greater than 99");
		if (readOnly)
			throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
		numberDecimalDigits = value;
	}
	
	private String numberDecimalSeparator;

	public final String getNumberDecimalSeparator()
	{
		return numberDecimalSeparator;
	}

	public final void setNumberDecimalSeparator(String value)
	{
		if(value == null)
			throw new ArgumentNullException("The value specified for the property is a null reference");
		if (readOnly)
			throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
		numberDecimalSeparator = value;
	}

	private String numberGroupSeparator;

	public final String getNumberGroupSeparator()
	{
		return numberGroupSeparator;
	}
	
	public final void setNumberGroupSeparator(String value)
	{
		if(value == null)
			throw new ArgumentNullException("The value specified for the property is a null reference");
		if (readOnly)
			throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
		numberGroupSeparator = value;
	}

	/**
	 * The same invariant, culture-shared or private-copy sources apply as for the currency group
	 * sizes.
	 */
	private int[] numberGroupSizes;

	public final int[] getNumberGroupSizes()
	{
		return numberGroupSizes.clone();
	}
	
	/**
	 * Same rules as the currency group sizes: null first, then the read-only check, and empty is
	 * allowed. Inner elements must be 1 to 9, the last 0 to 9, and a copy is stored.
	 */
	public final void setNumberGroupSizes(int[] value)
	{
		if(value == null)
			throw new ArgumentNullException("The value specified for the property is a null reference");
		if (readOnly)
			throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
		if (value.length == 0)
		{
			numberGroupSizes = new int[0];
			return;
		}
		// Only the elements before the last must be 1 to 9. For example, {3, 0, 3} fails at index
		// 1.
		for (int i = 0, end = value.length - 1; i < end; i++)
			if (value[i] <= 0 || value[i] > 9)
				throw new ArgumentOutOfRangeException("One of the elements in the array specified is not between 1 and 9");
		if (value [value.length-1] < 0 || value [value.length-1] > 9)
			throw new ArgumentOutOfRangeException("Last element in the array specified is not between 0 and 9");
		numberGroupSizes = value.clone();
	}

	private int numberNegativePattern;

	public final int getNumberNegativePattern()
	{
		return numberNegativePattern;
	}
	
	/**
	 * Accepts pattern numbers 0 to 4.
	 */
	public final void setNumberNegativePattern(int value)
	{
		// Five pattern numbers, 0 to 4, are accepted. For example, 5 raises
		// ArgumentOutOfRangeException before the read-only check.
		if(value < 0 || value > 4)
			throw new ArgumentOutOfRangeException("The value specified for the property is less than 0 or greater than 15");
		if (readOnly)
			throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
		numberNegativePattern = value;
	}

	private int percentDecimalDigits;

	public final int getPercentDecimalDigits()
	{
		return  percentDecimalDigits;
	}
	
	/**
	 * Accepts 0 to 99. Range is checked before the read-only state.
	 */
	public final void setPercentDecimalDigits(int value)
	{
		if(value < 0 || value > 99)
			throw new ArgumentOutOfRangeException("The value specified for the property is less than 0 or greater than 99");
		if (readOnly)
			throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
		 percentDecimalDigits = value;
	}
	
	private String percentDecimalSeparator;

	public final String getPercentDecimalSeparator()
	{
		return  percentDecimalSeparator;
	}
	
	public final void setPercentDecimalSeparator(String value)
	{
		if(value == null)
			throw new ArgumentNullException("The value specified for the property is a null reference");
		if (readOnly)
			throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
		 percentDecimalSeparator = value;
	}

	private String percentGroupSeparator;

	public final String getPercentGroupSeparator()
	{
		return  percentGroupSeparator;
	}
	
	public final void setPercentGroupSeparator(String value)
	{
		if(value == null)
			throw new ArgumentNullException("The value specified for the property is a null reference");
		if (readOnly)
			throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
		 percentGroupSeparator = value;
	}

	private int[] percentGroupSizes;

	public final int[] getPercentGroupSizes()
	{
		return percentGroupSizes.clone();
	}
	
	/**
	 * Same element rules as the other group size setters: inner elements 1 to 9, last 0 to 9,
	 * empty allowed.
	 */
	public final void setPercentGroupSizes(int[] value)
	{
		if(value == null)
			throw new ArgumentNullException("The value specified for the property is a null reference");
		if (readOnly)
			throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
		if (value.length == 0)
		{
			percentGroupSizes = new int[0];
			return;
		}
		for (int i = 0, end = value.length - 1; i < end; i++)
			if (value[i] <= 0 || value[i] > 9)
				throw new ArgumentOutOfRangeException("One of the elements in the array specified is not between 1 and 9");
		if (value [value.length-1] < 0 || value [value.length-1] > 9)
			throw new ArgumentOutOfRangeException("Last element in the array specified is not between 0 and 9");
		percentGroupSizes = value.clone();
	}

	private int percentNegativePattern;

	public final int getPercentNegativePattern()
	{
		return  percentNegativePattern;
	}
	
	/**
	 * Accepts pattern numbers 0 to 2.
	 */
	public final void setPercentNegativePattern(int value)
	{
		// Three pattern numbers, 0 to 2, are accepted. For example, 3 is rejected here.
		if(value < 0 || value > 2)
			throw new ArgumentOutOfRangeException("The value specified for the property is less than 0 or greater than 15");
		if (readOnly)
			throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
		 percentNegativePattern = value;
	}

	private int percentPositivePattern;

	public final int getPercentPositivePattern()
	{
		return  percentPositivePattern;
	}
	
	/**
	 * Accepts pattern numbers 0 to 2.
	 */
	public final void setPercentPositivePattern(int value)
	{
		// This takes the same range as the negative percent pattern, 0 to 2. For example, 3 fails.
		if(value < 0 || value > 2)
			throw new ArgumentOutOfRangeException("The value specified for the property is less than 0 or greater than 3");
		if (readOnly)
			throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
		 percentPositivePattern = value;
	}

	private String percentSymbol;

	public final String getPercentSymbol()
	{
		return  percentSymbol;
	}
	
	public final void setPercentSymbol(String value)
	{
		if(value == null)
			throw new ArgumentNullException("The value specified for the property is a null reference");
		if (readOnly)
			throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
		 percentSymbol = value;
	}

	private String perMilleSymbol;

	public final String getPerMilleSymbol()
	{
		return  perMilleSymbol;
	}
	
	public final void setPerMilleSymbol(String value)
	{
		if(value == null)
			throw new ArgumentNullException("The value specified for the property is a null reference");
		if (readOnly)
			throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
		 perMilleSymbol = value;
	}

	private String positiveInfinitySymbol;

	public final String getPositiveInfinitySymbol()
	{
		return  positiveInfinitySymbol;
	}
	
	public final void setPositiveInfinitySymbol(String value)
	{
		if(value == null)
			throw new ArgumentNullException("The value specified for the property is a null reference");
		if (readOnly)
			throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
		 positiveInfinitySymbol = value;
	}

	private String positiveSign;

	public final String getPositiveSign()
	{
		return  positiveSign;
	}

	public final void setPositiveSign(String value)
	{
		if(value == null)
			throw new ArgumentNullException("The value specified for the property is a null reference");
		if (readOnly)
			throw new InvalidOperationException("The current instance is read-only and a set operation was attempted");
		 positiveSign = value;
	}

    /**
     * Through IFormatProvider, code that asks for a format object by Type receives this instance
     * when it asks for NumberFormatInfo.
     */
    @Override
    public final Object getFormat(Type formatType)
    {
		// Answers only when asked for NumberFormatInfo and returns null for any other type.
		// formatType must not be null, since equals is called on it.
		if(formatType.equals(Operators.typeOf(NumberFormatInfo.class)))
			return this;
		else
			return null;
    }

	/**
	 * Calling the constructor reloads culture data for the same LCID, so a neutral LCID throws
	 * here as well. Every field is then overwritten from this instance. Arrays are copied so the
	 * clone and the source can change independently. Strings are immutable and are shared.
	 */
	@Override
	public final Object deepClone()
	{
		NumberFormatInfo nf;
		// The constructor first loads the defaults for the LCID, and the assignments below then
		// replace them. A copy therefore reflects any changes made to the source through its
		// setters.
		nf = new NumberFormatInfo(this.getLCID(), false);
		nf.currencyDecimalDigits = this.currencyDecimalDigits;
		nf.currencyDecimalSeparator = this.currencyDecimalSeparator;
		nf.currencyGroupSeparator = this.currencyGroupSeparator;
		nf.currencyGroupSizes = this.currencyGroupSizes.clone();
		nf.currencyNegativePattern = this.currencyNegativePattern;
		nf.currencyPositivePattern = this.currencyPositivePattern;
		nf.currencySymbol = this.currencySymbol;
		nf.nanSymbol = this.nanSymbol;
		nf.negativeInfinitySymbol = this.negativeInfinitySymbol;
		nf.negativeSign = this.negativeSign;
		nf.numberDecimalDigits = this.numberDecimalDigits;
		nf.numberDecimalSeparator = this.numberDecimalSeparator;
		nf.numberGroupSeparator = this.numberGroupSeparator;
		nf.numberGroupSizes = this.numberGroupSizes.clone();
		nf.numberNegativePattern = this.numberNegativePattern;
		nf.percentDecimalDigits = this.percentDecimalDigits;
		nf.percentDecimalSeparator = this.percentDecimalSeparator;
		nf.percentGroupSeparator = this.percentGroupSeparator;
		nf.percentGroupSizes = this.percentGroupSizes.clone();
		nf.percentNegativePattern = this.percentNegativePattern;
		nf.percentPositivePattern = this.percentPositivePattern;
		nf.percentSymbol = this.percentSymbol;
		nf.perMilleSymbol = this.perMilleSymbol;
		nf.positiveInfinitySymbol = this.positiveInfinitySymbol;
		nf.positiveSign = this.positiveSign;
		// nativeDigits must be non-null here, as must the three group size arrays above. Otherwise
		// the clone call throws.
		nf.nativeDigits = this.nativeDigits.clone();
		// This line is needed because the constructor always resets digitSubstitution to 1, which
		// would lose a value set on the source.
		nf.digitSubstitution = this.digitSubstitution;
		// The copy stays writable even when the source is read-only, which is what lets readOnly
		// lock only its own copy.
		nf.readOnly = false;
		return nf;
	}
	
	/**
	 * Returns a read-only copy and leaves nf itself unchanged. nf must not be null.
	 */
	public static NumberFormatInfo readOnly(NumberFormatInfo nf)
	{
        // deepClone is declared to return Object, so the cast is needed. Its result is a new,
        // writable instance that only this method holds.
        NumberFormatInfo clonedNumberFormat = (NumberFormatInfo)nf.deepClone();
        clonedNumberFormat.readOnly = true;

        return clonedNumberFormat;
	}
	
	/**
	 * A CultureInfo yields its own number format, and a NumberFormatInfo is returned as is, not
	 * copied. Null or any other provider falls back to getCurrentInfo, which marks the instance it
	 * returns read-only.
	 */
	public static NumberFormatInfo getInstance(IFormatProvider fp)
	{
	    // A CultureInfo is checked first and a NumberFormatInfo second. An object that is neither
	    // skips both checks and uses the fallback.
	    if (fp != null)
	    {
            if (fp instanceof CultureInfo)
                return ((CultureInfo)fp).getNumberFormat();
            if (fp instanceof NumberFormatInfo)
                return (NumberFormatInfo)fp;
	    }
	    
	    // The fallback is reached both for a null provider and for an unrecognized provider type.
	    return getCurrentInfo();
	}
	
	@Override
	public final boolean equals(Object o)
	{
		// The class is final, so instanceof here matches only NumberFormatInfo itself.
		if (o == null || !(o instanceof NumberFormatInfo))
			return false;

		// Every getter, array ones included, is read on both sides. Instances whose array fields
		// are null therefore throw rather than compare.
		NumberFormatInfo format = (NumberFormatInfo) o;
		// The LCID takes part, so two instances with identical symbols but different LCIDs are
		// unequal. Arrays are compared by content, through the copies the getters return.
		return (format.getLCID() == this.getLCID()) &&
			(format.getCurrencyDecimalDigits() == this.getCurrencyDecimalDigits()) &&
			StringExtensions.equals(format.getCurrencyDecimalSeparator(), this.getCurrencyDecimalSeparator()) &&
			StringExtensions.equals(format.getCurrencyGroupSeparator(), this.getCurrencyGroupSeparator()) &&
			java.util.Arrays.equals(format.getCurrencyGroupSizes(), this.getCurrencyGroupSizes()) &&
			(format.getCurrencyNegativePattern() == this.getCurrencyNegativePattern()) &&
			(format.getCurrencyPositivePattern() == this.getCurrencyPositivePattern()) &&
			StringExtensions.equals(format.getCurrencySymbol(), this.getCurrencySymbol()) &&
			StringExtensions.equals(format.getNaNSymbol(), this.getNaNSymbol()) &&
			StringExtensions.equals(format.getNegativeInfinitySymbol(), this.getNegativeInfinitySymbol()) &&
			StringExtensions.equals(format.getNegativeSign(), this.getNegativeSign()) &&
			(format.getNumberDecimalDigits() == this.getNumberDecimalDigits()) &&
			StringExtensions.equals(format.getNumberDecimalSeparator(), this.getNumberDecimalSeparator()) &&
			StringExtensions.equals(format.getNumberGroupSeparator(), this.getNumberGroupSeparator()) &&
			java.util.Arrays.equals(format.getNumberGroupSizes(), this.getNumberGroupSizes()) &&
			(format.getNumberNegativePattern() == this.getNumberNegativePattern()) &&
			(format.getPercentDecimalDigits() == this.getPercentDecimalDigits()) &&
			StringExtensions.equals(format.getPercentDecimalSeparator(), this.getPercentDecimalSeparator()) &&
			StringExtensions.equals(format.getPercentGroupSeparator(), this.getPercentGroupSeparator()) &&
			java.util.Arrays.equals(format.getPercentGroupSizes(), this.getPercentGroupSizes()) &&
			(format.getPercentNegativePattern() == this.getPercentNegativePattern()) &&
			(format.getPercentPositivePattern() == this.getPercentPositivePattern()) &&
			StringExtensions.equals(format.getPercentSymbol(), this.getPercentSymbol()) &&
			StringExtensions.equals(format.getPerMilleSymbol(), this.getPerMilleSymbol()) &&
			StringExtensions.equals(format.getPositiveInfinitySymbol(), this.getPositiveInfinitySymbol()) &&
			StringExtensions.equals(format.getPositiveSign(), this.getPositiveSign()) &&
			java.util.Arrays.deepEquals(format.getNativeDigits(), this.getNativeDigits()) &&
			(format.getDigitSubstitution() == this.getDigitSubstitution());
	}

	@Override
	public final int hashCode()
	{
		// Only a subset of the fields compared by equals is hashed. Equal instances still agree on
		// each of them, so the hashes match. Instances that differ only in, for example,
		// percentSymbol are unequal but can share a hash. Objects.hash accepts null string fields.
		return java.util.Objects.hash(lcid, currencySymbol, numberDecimalSeparator, numberGroupSeparator, negativeSign, positiveSign, digitSubstitution);
	}

}
