package com.aspose.pcl.text;

/**
 * Font services of a composer: the underline state and the family of a PCL typeface number.
 */
public interface FontHelper
{
	void setUnderline(boolean value);

	boolean isUnderline();

	/** The family of a typeface number ("(s#T"). */
	String getFamilyName(int typeface);
}
