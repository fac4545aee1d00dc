package com.aspose.slides.pbdb106a0.p390e9825.p390e9825;

/**
 * Settings of the XPS document writer (w): the language of the pages' text, as the FixedPage's
 * xml:lang ("und", undetermined, unless set).
 */
public class o
{
	private String language = "und";

	public String getLanguage()
	{
		return language;
	}

	public void setLanguage(String value)
	{
		language = value;
	}
}
