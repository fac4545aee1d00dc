/*
 * Holds one constant per supported code page, each a fixed row of names, a Windows code page and
 * five flags. Encoding reaches a row by number through valueOf(int), which scans the constants and
 * fails with NotSupportedException for numbers not in the table. The row then supplies names and
 * flags through plain getters. It supplies the JDK converter through toCharset, which
 * special-cases UTF-7 and rejects rows that have no Java charset name. Nothing is computed or
 * changed after construction, so the rows act as read-only shared data.
 */
package com.aspose.ms.System.Text;

import com.aspose.ms.System.NotSupportedException;

import java.nio.charset.Charset;

/**
 * The code pages known to {@link Encoding}: .NET names and description, the Java charset that converts
 * them, the closest Windows code page, whether one byte holds one char, and the browser/mail flags.
 */
enum EncodingData
{
	/**
	 * Arguments run in constructor order: code page, web name, Java charset name, description,
	 * body name, header name, Windows code page, single-byte, browser display, browser save,
	 * mail/news display, mail/news save. The EBCDIC and OEM rows pair themselves with a Windows
	 * page of their script and leave all four flags false.
	 */
	CP37(37, "IBM037", "IBM037", "IBM EBCDIC (US-Canada)", "IBM037", "IBM037", 1252, true, false, false, false, false),
	CP437(437, "IBM437", "IBM437", "OEM United States", "IBM437", "IBM437", 1252, true, false, false, false, false),
	CP500(500, "IBM500", "IBM500", "IBM EBCDIC (International)", "IBM500", "IBM500", 1252, true, false, false, false, false),
	CP708(708, "ASMO-708", "ISO-8859-6", "Arabic (ASMO 708)", "ASMO-708", "ASMO-708", 1256, true, true, false, true, false),
	CP850(850, "ibm850", "IBM850", "Western European (DOS)", "ibm850", "ibm850", 1252, true, false, false, false, false),
	CP852(852, "ibm852", "IBM852", "Central European (DOS)", "ibm852", "ibm852", 1250, true, true, false, true, false),
	CP855(855, "IBM855", "IBM855", "OEM Cyrillic", "IBM855", "IBM855", 1252, true, false, false, false, false),
	CP857(857, "ibm857", "IBM857", "Turkish (DOS)", "ibm857", "ibm857", 1254, true, false, false, false, false),
	CP858(858, "IBM00858", "IBM00858", "OEM Multilingual Latin I", "IBM00858", "IBM00858", 1252, true, false, false, false, false),
	CP860(860, "IBM860", "IBM860", "Portuguese (DOS)", "IBM860", "IBM860", 1252, true, false, false, false, false),
	CP861(861, "ibm861", "IBM861", "Icelandic (DOS)", "ibm861", "ibm861", 1252, true, false, false, false, false),
	CP862(862, "DOS-862", "IBM862", "Hebrew (DOS)", "DOS-862", "DOS-862", 1255, true, true, false, true, false),
	CP863(863, "IBM863", "IBM863", "French Canadian (DOS)", "IBM863", "IBM863", 1252, true, false, false, false, false),
	CP864(864, "IBM864", "IBM864", "Arabic (864)", "IBM864", "IBM864", 1256, true, false, false, false, false),
	CP865(865, "IBM865", "IBM865", "Nordic (DOS)", "IBM865", "IBM865", 1252, true, false, false, false, false),
	CP866(866, "cp866", "IBM866", "Cyrillic (DOS)", "cp866", "cp866", 1251, true, true, false, true, false),
	CP869(869, "ibm869", "IBM869", "Greek, Modern (DOS)", "ibm869", "ibm869", 1253, true, false, false, false, false),
	CP870(870, "IBM870", "IBM870", "IBM EBCDIC (Multilingual Latin-2)", "IBM870", "IBM870", 1250, true, false, false, false, false),
	CP874(874, "windows-874", "x-windows-874", "Thai (Windows)", "windows-874", "windows-874", 874, true, true, true, true, true),
	CP875(875, "cp875", "x-IBM875", "IBM EBCDIC (Greek Modern)", "cp875", "cp875", 1253, true, false, false, false, false),
	/**
	 * Body and header names here are iso-2022-jp rather than the web name shift_jis, and
	 * single-byte is false, as for the other double-byte Asian rows.
	 */
	CP932(932, "shift_jis", "windows-31j", "Japanese (Shift-JIS)", "iso-2022-jp", "iso-2022-jp", 932, false, true, true, true, true),
	CP936(936, "gb2312", "x-mswin-936", "Chinese Simplified (GB2312)", "gb2312", "gb2312", 936, false, true, true, true, true),
	/**
	 * Only the header name differs from the web name here (euc-kr); this is why the enum keeps
	 * body and header names separately.
	 */
	CP949(949, "ks_c_5601-1987", "x-windows-949", "Korean", "ks_c_5601-1987", "euc-kr", 949, false, true, true, true, true),
	CP950(950, "big5", "x-windows-950", "Chinese Traditional (Big5)", "big5", "big5", 950, false, true, true, true, true),
	CP1026(1026, "IBM1026", "IBM1026", "IBM EBCDIC (Turkish Latin-5)", "IBM1026", "IBM1026", 1254, true, false, false, false, false),
	CP1047(1047, "IBM01047", "IBM1047", "IBM Latin-1", "IBM01047", "IBM01047", 1252, true, false, false, false, false),
	CP1140(1140, "IBM01140", "IBM01140", "IBM EBCDIC (US-Canada-Euro)", "IBM01140", "IBM01140", 1252, true, false, false, false, false),
	CP1141(1141, "IBM01141", "IBM01141", "IBM EBCDIC (Germany-Euro)", "IBM01141", "IBM01141", 1252, true, false, false, false, false),
	CP1142(1142, "IBM01142", "IBM01142", "IBM EBCDIC (Denmark-Norway-Euro)", "IBM01142", "IBM01142", 1252, true, false, false, false, false),
	CP1143(1143, "IBM01143", "IBM01143", "IBM EBCDIC (Finland-Sweden-Euro)", "IBM01143", "IBM01143", 1252, true, false, false, false, false),
	CP1144(1144, "IBM01144", "IBM01144", "IBM EBCDIC (Italy-Euro)", "IBM01144", "IBM01144", 1252, true, false, false, false, false),
	CP1145(1145, "IBM01145", "IBM01145", "IBM EBCDIC (Spain-Euro)", "IBM01145", "IBM01145", 1252, true, false, false, false, false),
	CP1146(1146, "IBM01146", "IBM01146", "IBM EBCDIC (UK-Euro)", "IBM01146", "IBM01146", 1252, true, false, false, false, false),
	CP1147(1147, "IBM01147", "IBM01147", "IBM EBCDIC (France-Euro)", "IBM01147", "IBM01147", 1252, true, false, false, false, false),
	CP1148(1148, "IBM01148", "IBM01148", "IBM EBCDIC (International-Euro)", "IBM01148", "IBM01148", 1252, true, false, false, false, false),
	CP1149(1149, "IBM01149", "IBM01149", "IBM EBCDIC (Icelandic-Euro)", "IBM01149", "IBM01149", 1252, true, false, false, false, false),
	/**
	 * The web name utf-16 converts through the little-endian charset; the big-endian form is the
	 * separate row below. All the Unicode rows give 1200 as their Windows code page.
	 */
	CP1200(1200, "utf-16", "UTF-16LE", "Unicode", "utf-16", "utf-16", 1200, false, false, true, false, false),
	CP1201(1201, "unicodeFFFE", "UTF-16BE", "Unicode (Big-Endian)", "unicodeFFFE", "unicodeFFFE", 1200, false, true, false, false, false),
	CP1250(1250, "windows-1250", "windows-1250", "Central European (Windows)", "windows-1250", "windows-1250", 1250, true, true, true, true, true),
	CP1251(1251, "windows-1251", "windows-1251", "Cyrillic (Windows)", "windows-1251", "windows-1251", 1251, true, true, true, true, true),
	CP1252(1252, "Windows-1252", "windows-1252", "Western European (Windows)", "Windows-1252", "Windows-1252", 1252, true, true, true, true, true),
	CP1253(1253, "windows-1253", "windows-1253", "Greek (Windows)", "windows-1253", "windows-1253", 1253, true, true, true, true, true),
	CP1254(1254, "windows-1254", "windows-1254", "Turkish (Windows)", "windows-1254", "windows-1254", 1254, true, true, true, true, true),
	CP1255(1255, "windows-1255", "windows-1255", "Hebrew (Windows)", "windows-1255", "windows-1255", 1255, true, true, true, true, true),
	CP1256(1256, "windows-1256", "windows-1256", "Arabic (Windows)", "windows-1256", "windows-1256", 1256, true, true, true, true, true),
	CP1257(1257, "windows-1257", "windows-1257", "Baltic (Windows)", "windows-1257", "windows-1257", 1257, true, true, true, true, true),
	CP1258(1258, "windows-1258", "windows-1258", "Vietnamese (Windows)", "windows-1258", "windows-1258", 1258, true, true, true, true, true),
	CP10000(10000, "macintosh", "x-MacRoman", "Western European (Mac)", "macintosh", "macintosh", 1252, true, false, false, false, false),
	CP10079(10079, "x-mac-icelandic", "x-MacIceland", "Icelandic (Mac)", "x-mac-icelandic", "x-mac-icelandic", 1252, true, false, false, false, false),
	/**
	 * UTF-32 follows the same pattern: the plain web name converts little-endian and the BE row is
	 * separate.
	 */
	CP12000(12000, "utf-32", "UTF-32LE", "Unicode (UTF-32)", "utf-32", "utf-32", 1200, false, false, false, false, false),
	CP12001(12001, "utf-32BE", "UTF-32BE", "Unicode (UTF-32 Big-Endian)", "utf-32BE", "utf-32BE", 1200, false, false, false, false, false),
	CP20127(20127, "us-ascii", "US-ASCII", "US-ASCII", "us-ascii", "us-ascii", 1252, true, true, true, true, true),
	CP20273(20273, "IBM273", "IBM273", "IBM EBCDIC (Germany)", "IBM273", "IBM273", 1252, true, false, false, false, false),
	CP20277(20277, "IBM277", "IBM277", "IBM EBCDIC (Denmark-Norway)", "IBM277", "IBM277", 1252, true, false, false, false, false),
	CP20278(20278, "IBM278", "IBM278", "IBM EBCDIC (Finland-Sweden)", "IBM278", "IBM278", 1252, true, false, false, false, false),
	CP20280(20280, "IBM280", "IBM280", "IBM EBCDIC (Italy)", "IBM280", "IBM280", 1252, true, false, false, false, false),
	CP20284(20284, "IBM284", "IBM284", "IBM EBCDIC (Spain)", "IBM284", "IBM284", 1252, true, false, false, false, false),
	CP20285(20285, "IBM285", "IBM285", "IBM EBCDIC (UK)", "IBM285", "IBM285", 1252, true, false, false, false, false),
	CP20290(20290, "IBM290", "IBM290", "IBM EBCDIC (Japanese katakana)", "IBM290", "IBM290", 932, true, false, false, false, false),
	CP20297(20297, "IBM297", "IBM297", "IBM EBCDIC (France)", "IBM297", "IBM297", 1252, true, false, false, false, false),
	CP20420(20420, "IBM420", "IBM420", "IBM EBCDIC (Arabic)", "IBM420", "IBM420", 1256, true, false, false, false, false),
	CP20424(20424, "IBM424", "IBM424", "IBM EBCDIC (Hebrew)", "IBM424", "IBM424", 1255, true, false, false, false, false),
	CP20866(20866, "koi8-r", "KOI8-R", "Cyrillic (KOI8-R)", "koi8-r", "koi8-r", 1251, true, true, true, true, true),
	CP20871(20871, "IBM871", "IBM871", "IBM EBCDIC (Icelandic)", "IBM871", "IBM871", 1252, true, false, false, false, false),
	CP21025(21025, "cp1025", "x-IBM1025", "IBM EBCDIC (Cyrillic Serbian-Bulgarian)", "cp1025", "cp1025", 1251, true, false, false, false, false),
	CP21866(21866, "koi8-u", "KOI8-U", "Cyrillic (KOI8-U)", "koi8-u", "koi8-u", 1251, true, true, true, true, true),
	CP28591(28591, "iso-8859-1", "ISO-8859-1", "Western European (ISO)", "iso-8859-1", "iso-8859-1", 1252, true, true, true, true, true),
	CP28592(28592, "iso-8859-2", "ISO-8859-2", "Central European (ISO)", "iso-8859-2", "iso-8859-2", 1250, true, true, true, true, true),
	CP28593(28593, "iso-8859-3", "ISO-8859-3", "Latin 3 (ISO)", "iso-8859-3", "iso-8859-3", 1254, true, true, true, true, true),
	CP28594(28594, "iso-8859-4", "ISO-8859-4", "Baltic (ISO)", "iso-8859-4", "iso-8859-4", 1257, true, true, true, true, true),
	CP28595(28595, "iso-8859-5", "ISO-8859-5", "Cyrillic (ISO)", "iso-8859-5", "iso-8859-5", 1251, true, true, true, true, true),
	CP28596(28596, "iso-8859-6", "ISO-8859-6", "Arabic (ISO)", "iso-8859-6", "iso-8859-6", 1256, true, true, true, true, true),
	CP28597(28597, "iso-8859-7", "ISO-8859-7", "Greek (ISO)", "iso-8859-7", "iso-8859-7", 1253, true, true, true, true, true),
	/**
	 * Unlike most ISO rows, this visual Hebrew row has browser save and mail/news save false.
	 */
	CP28598(28598, "iso-8859-8", "ISO-8859-8", "Hebrew (ISO-Visual)", "iso-8859-8", "iso-8859-8", 1255, true, true, false, true, false),
	CP28599(28599, "iso-8859-9", "ISO-8859-9", "Turkish (ISO)", "iso-8859-9", "iso-8859-9", 1254, true, true, true, true, true),
	CP28605(28605, "iso-8859-15", "ISO-8859-15", "Latin 9 (ISO)", "iso-8859-15", "iso-8859-15", 1252, true, true, true, true, true),
	/**
	 * This row shares the Java charset ISO-8859-8 with CP28598, so both convert bytes identically
	 * and differ only in names and flags.
	 */
	CP38598(38598, "iso-8859-8-i", "ISO-8859-8", "Hebrew (ISO-Logical)", "iso-8859-8-i", "iso-8859-8-i", 1255, true, true, true, true, true),
	/**
	 * The web name iso-2022-jp is not unique: CP50220 uses it too. values() lists constants in
	 * declaration order, so this row comes before CP50220.
	 */
	CP50222(50222, "iso-2022-jp", "x-windows-50220", "Japanese (JIS-Allow 1 byte Kana - SO/SI)", "iso-2022-jp", "iso-2022-jp", 932, false, false, false, false, false),
	CP50221(50221, "csISO2022JP", "x-windows-50221", "Japanese (JIS-Allow 1 byte Kana)", "iso-2022-jp", "iso-2022-jp", 932, false, false, false, true, true),
	CP50220(50220, "iso-2022-jp", "ISO-2022-JP", "Japanese (JIS)", "iso-2022-jp", "iso-2022-jp", 932, false, false, false, true, true),
	/**
	 * The header name is iso-2022-jp although the web and body names are euc-jp.
	 */
	CP51932(51932, "euc-jp", "EUC-JP", "Japanese (EUC)", "euc-jp", "iso-2022-jp", 932, false, true, true, true, true),
	CP51949(51949, "euc-kr", "EUC-KR", "Korean (EUC)", "euc-kr", "euc-kr", 949, false, true, true, true, true),
	CP54936(54936, "GB18030", "GB18030", "Chinese Simplified (GB18030)", "GB18030", "GB18030", 936, false, true, true, true, true),
	/**
	 * Of the ISCII rows, only Devanagari has a Java charset name; each ISCII row also gives its
	 * own number as its Windows code page.
	 */
	CP57002(57002, "x-iscii-de", "x-ISCII91", "ISCII Devanagari", "x-iscii-de", "x-iscii-de", 57002, true, false, false, false, false),
	/**
	 * With a null Java name, toCharset throws NotSupportedException for this row and the ISCII
	 * rows after it, even though valueOf finds them.
	 */
	CP57003(57003, "x-iscii-be", null, "ISCII Bengali", "x-iscii-be", "x-iscii-be", 57003, true, false, false, false, false),
	CP57004(57004, "x-iscii-ta", null, "ISCII Tamil", "x-iscii-ta", "x-iscii-ta", 57004, true, false, false, false, false),
	CP57005(57005, "x-iscii-te", null, "ISCII Telugu", "x-iscii-te", "x-iscii-te", 57005, true, false, false, false, false),
	CP57006(57006, "x-iscii-as", null, "ISCII Assamese", "x-iscii-as", "x-iscii-as", 57006, true, false, false, false, false),
	CP57007(57007, "x-iscii-or", null, "ISCII Oriya", "x-iscii-or", "x-iscii-or", 57007, true, false, false, false, false),
	CP57008(57008, "x-iscii-ka", null, "ISCII Kannada", "x-iscii-ka", "x-iscii-ka", 57008, true, false, false, false, false),
	CP57009(57009, "x-iscii-ma", null, "ISCII Malayalam", "x-iscii-ma", "x-iscii-ma", 57009, true, false, false, false, false),
	CP57010(57010, "x-iscii-gu", null, "ISCII Gujarati", "x-iscii-gu", "x-iscii-gu", 57010, true, false, false, false, false),
	CP57011(57011, "x-iscii-pa", null, "ISCII Punjabi", "x-iscii-pa", "x-iscii-pa", 57011, true, false, false, false, false),
	/**
	 * The Java name UTF-7 is never passed to Charset.forName, because toCharset returns
	 * UTF7Encoding.UTF7_CHARSET for this code page first.
	 */
	CP65000(65000, "utf-7", "UTF-7", "Unicode (UTF-7)", "utf-7", "utf-7", 1200, false, false, false, true, true),
	CP65001(65001, "utf-8", "UTF-8", "Unicode (UTF-8)", "utf-8", "utf-8", 1200, false, true, true, true, true);

	private final int codePage;
	private final String webName;
	/**
	 * Null only for the ISCII rows 57003 to 57011; toCharset treats null as unsupported.
	 */
	private final String javaName;
	private final String description;
	private final String bodyName;
	private final String headerName;
	/**
	 * The Windows ANSI page paired with this code page, or 1200 for the Unicode rows; rows with
	 * their own Windows page repeat their own number.
	 */
	private final int windowsCodePage;
	/**
	 * False for the double-byte Asian rows, the UTF rows and the ISO-2022 and EUC rows; true for
	 * every table where one byte is one char.
	 */
	private final boolean singleByte;
	private final boolean browserDisplay;
	private final boolean browserSave;
	private final boolean mailNewsDisplay;
	private final boolean mailNewsSave;

	/**
	 * Enum constructors are implicitly private, so only the constant rows above create instances;
	 * every field is final.
	 */
	EncodingData(int codePage, String webName, String javaName, String description, String bodyName, String headerName,
			int windowsCodePage, boolean singleByte, boolean browserDisplay, boolean browserSave, boolean mailNewsDisplay,
			boolean mailNewsSave)
	{
		this.codePage = codePage;
		this.webName = webName;
		this.javaName = javaName;
		this.description = description;
		this.bodyName = bodyName;
		this.headerName = headerName;
		this.windowsCodePage = windowsCodePage;
		this.singleByte = singleByte;
		this.browserDisplay = browserDisplay;
		this.browserSave = browserSave;
		this.mailNewsDisplay = mailNewsDisplay;
		this.mailNewsSave = mailNewsSave;
	}

	/** The data of a code page; NotSupportedException for an unknown one. */
	static EncodingData valueOf(int codePage)
	{
		// A linear scan; values() returns a fresh copy of the constant array on each call.
		for (EncodingData data : values())
		{
			// Each code page appears once in the table, so the first match is the only one.
			if (data.codePage == codePage)
				return data;
		}
		// For example, valueOf(1) throws with the message "No data is available for encoding 1.".
		// This overload takes an int, so it does not clash with the enum's implicit
		// valueOf(String), which looks up constant names such as "CP1252".
		throw new NotSupportedException("No data is available for encoding " + codePage + ".");
	}

	int getCodePage() { return codePage; }

	String getWebName() { return webName; }

	/** The name that Encoding.getEncoding(String) knows (the web name). */
	String getNetName() { return webName; }

	String getJavaName() { return javaName; }

	String getDescription() { return description; }

	String getBodyName() { return bodyName; }

	String getHeaderName() { return headerName; }

	int getWindowsCodePage() { return windowsCodePage; }

	boolean isSingleByte() { return singleByte; }

	boolean isBrowserDisplay() { return browserDisplay; }

	boolean isBrowserSave() { return browserSave; }

	boolean isMailNewsDisplay() { return mailNewsDisplay; }

	boolean isMailNewsSave() { return mailNewsSave; }

	/** The Java charset of the code page (UTF-7, which the JDK lacks, comes from UTF7Encoding). */
	Charset toCharset()
	{
		// This branch must stay before the Java-name lookup, so that UTF-7 never reaches
		// Charset.forName.
		if (codePage == 65000)
			return UTF7Encoding.UTF7_CHARSET;
		// Uses the same message as an unknown code page, so callers cannot tell a missing row from
		// a row without a converter.
		if (javaName == null)
			throw new NotSupportedException("No data is available for encoding " + codePage + ".");
		// Charset.forName resolves aliases. When the running JDK has no charset by this name, it
		// throws the unchecked UnsupportedCharsetException, not NotSupportedException.
		return Charset.forName(javaName);
	}
}
