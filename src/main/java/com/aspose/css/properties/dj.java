package com.aspose.css.properties;

/**
 * The font-style of an @font-face rule.
 */
public enum dj
{
	Normal,
	Italic,
	Oblique
}
