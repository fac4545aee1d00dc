package com.aspose.hinting;

/**
 * Gives the interpreter the font whose tables and functions the instructions use.
 */
interface FontProvider
{
	HintedFont getFont();
}
