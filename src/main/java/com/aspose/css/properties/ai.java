package com.aspose.css.properties;

/** The border and outline style keywords. */
public enum ai
{
	NONE, HIDDEN, DOTTED, DASHED, SOLID, DOUBLE, GROOVE, RIDGE, INSET, OUTSET
}
