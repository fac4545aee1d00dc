package com.aspose.ms.System.Text;

/**
 * US-ASCII (code page 20127): chars above U+007F encode as '?', bytes above 0x7F decode as '?'.
 */
public class ASCIIEncoding extends Encoding
{
	public ASCIIEncoding()
	{
		super(20127);
	}
}
