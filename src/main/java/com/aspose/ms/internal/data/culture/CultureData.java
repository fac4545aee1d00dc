package com.aspose.ms.internal.data.culture;

import java.util.Locale;

/**
 * The data of one culture: name, LCID, whether it is neutral (a language without a region), the Java
 * locale it stands for, and its number formatting.
 */
public final class CultureData
{
	public final String name;
	public final int lcid;
	public final boolean isNeutral;
	public final Locale locale;
	public final NumberFormatData numberFormat;

	CultureData(String name, int lcid, boolean isNeutral, Locale locale)
	{
		this.name = name;
		this.lcid = lcid;
		this.isNeutral = isNeutral;
		this.locale = locale;
		this.numberFormat = new NumberFormatData(locale);
	}
}
