package com.aspose.ms.System.Text;

/**
 * ISO-8859-1 (code page 28591): one byte per char, chars above U+00FF encode as '?'.
 */
class Latin1Encoding extends Encoding
{
	Latin1Encoding()
	{
		super(28591);
	}
}
