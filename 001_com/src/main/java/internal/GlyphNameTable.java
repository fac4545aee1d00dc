package internal;

import com.aspose.font.type1.encoding.StandardEncoding;

/**
 * The StandardEncoding names that an accented-character charstring (seac) gives its parts by.
 */
public class GlyphNameTable
{
	private final StandardEncoding encoding = new StandardEncoding();

	public void init()
	{
		encoding.initialize();
	}

	public String nameOf(char code)
	{
		return encoding.getName(code);
	}
}
