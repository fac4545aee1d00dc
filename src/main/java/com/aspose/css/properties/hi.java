package com.aspose.css.properties;

/** The background-repeat keywords. */
public enum hi
{
	REPEAT, REPEAT_X, REPEAT_Y, NO_REPEAT
}
