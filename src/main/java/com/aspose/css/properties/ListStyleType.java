package com.aspose.css.properties;

/** The values of list-style-type. */
public enum ListStyleType
{
	DISC, CIRCLE, SQUARE, DECIMAL, DECIMAL_LEADING_ZERO, LOWER_ROMAN, UPPER_ROMAN, LOWER_GREEK, LOWER_ALPHA,
	LOWER_LATIN, UPPER_ALPHA, UPPER_LATIN, NONE
}
