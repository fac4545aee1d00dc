package com.aspose.ms.internal.data.culture;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The cultures known by name and Windows LCID. The formatting data of each comes from the JDK's locale
 * data for the culture's language tag, and is built on first use.
 */
public final class CultureDataTable
{
	/** Name and LCID (hex) of each culture; a name without a region is a neutral culture. */
	private static final String TABLE =
			"ar=1,bg=2,ca=3,zh-Hans=4,cs=5,da=6,de=7,el=8,en=9,es=a,fi=b,fr=c,he=d,hu=e,is=f,it=10,ja=11,ko=12,nl=13,no=14,"
			+ "pl=15,pt=16,rm=17,ro=18,ru=19,hr=1a,sk=1b,sq=1c,sv=1d,th=1e,tr=1f,ur=20,id=21,uk=22,be=23,sl=24,et=25,lv=26,"
			+ "lt=27,tg=28,fa=29,vi=2a,hy=2b,az=2c,eu=2d,hsb=2e,mk=2f,tn=32,xh=34,zu=35,af=36,ka=37,fo=38,hi=39,mt=3a,se=3b,"
			+ "ga=3c,ms=3e,kk=3f,ky=40,sw=41,tk=42,uz=43,tt=44,bn=45,pa=46,gu=47,or=48,ta=49,te=4a,kn=4b,ml=4c,as=4d,mr=4e,"
			+ "sa=4f,mn=50,bo=51,cy=52,km=53,lo=54,gl=56,kok=57,si=5b,am=5e,ne=61,fy=62,ps=63,fil=64,dv=65,ha=68,yo=6a,ig=70,"
			+ "zh-Hant=7c04,zh=7804,nb=7c14,nn=7814,sr=7c1a,bs=781a,"
			+ "ar-SA=401,bg-BG=402,ca-ES=403,zh-TW=404,cs-CZ=405,da-DK=406,de-DE=407,el-GR=408,en-US=409,es-ES=c0a,fi-FI=40b,"
			+ "fr-FR=40c,he-IL=40d,hu-HU=40e,is-IS=40f,it-IT=410,ja-JP=411,ko-KR=412,nl-NL=413,nb-NO=414,pl-PL=415,pt-BR=416,"
			+ "rm-CH=417,ro-RO=418,ru-RU=419,hr-HR=41a,sk-SK=41b,sq-AL=41c,sv-SE=41d,th-TH=41e,tr-TR=41f,ur-PK=420,id-ID=421,"
			+ "uk-UA=422,be-BY=423,sl-SI=424,et-EE=425,lv-LV=426,lt-LT=427,fa-IR=429,vi-VN=42a,hy-AM=42b,az-Latn-AZ=42c,"
			+ "eu-ES=42d,mk-MK=42f,tn-ZA=432,xh-ZA=434,zu-ZA=435,af-ZA=436,ka-GE=437,fo-FO=438,hi-IN=439,mt-MT=43a,se-NO=43b,"
			+ "ms-MY=43e,kk-KZ=43f,ky-KG=440,sw-KE=441,tk-TM=442,uz-Latn-UZ=443,tt-RU=444,bn-IN=445,pa-IN=446,gu-IN=447,"
			+ "or-IN=448,ta-IN=449,te-IN=44a,kn-IN=44b,ml-IN=44c,as-IN=44d,mr-IN=44e,sa-IN=44f,mn-MN=450,bo-CN=451,cy-GB=452,"
			+ "km-KH=453,lo-LA=454,gl-ES=456,kok-IN=457,si-LK=45b,am-ET=45e,ne-NP=461,fy-NL=462,ps-AF=463,fil-PH=464,ha-Latn-NG=468,"
			+ "yo-NG=46a,ig-NG=470,"
			+ "ar-IQ=801,zh-CN=804,de-CH=807,en-GB=809,es-MX=80a,fr-BE=80c,it-CH=810,nl-BE=813,nn-NO=814,pt-PT=816,sr-Latn-CS=81a,"
			+ "sv-FI=81d,az-Cyrl-AZ=82c,ga-IE=83c,ms-BN=83e,uz-Cyrl-UZ=843,bn-BD=845,"
			+ "ar-EG=c01,zh-HK=c04,de-AT=c07,en-AU=c09,fr-CA=c0c,sr-Cyrl-CS=c1a,"
			+ "ar-LY=1001,zh-SG=1004,de-LU=1007,en-CA=1009,es-GT=100a,fr-CH=100c,hr-BA=101a,"
			+ "ar-DZ=1401,zh-MO=1404,de-LI=1407,en-NZ=1409,es-CR=140a,fr-LU=140c,bs-Latn-BA=141a,"
			+ "ar-MA=1801,en-IE=1809,es-PA=180a,fr-MC=180c,sr-Latn-BA=181a,"
			+ "ar-TN=1c01,en-ZA=1c09,es-DO=1c0a,sr-Cyrl-BA=1c1a,"
			+ "ar-OM=2001,en-JM=2009,es-VE=200a,bs-Cyrl-BA=201a,"
			+ "ar-YE=2401,en-029=2409,es-CO=240a,sr-Latn-RS=241a,"
			+ "ar-SY=2801,en-BZ=2809,es-PE=280a,sr-Cyrl-RS=281a,"
			+ "ar-JO=2c01,en-TT=2c09,es-AR=2c0a,sr-Latn-ME=2c1a,"
			+ "ar-LB=3001,en-ZW=3009,es-EC=300a,sr-Cyrl-ME=301a,"
			+ "ar-KW=3401,en-PH=3409,es-CL=340a,"
			+ "ar-AE=3801,es-UY=380a,ar-BH=3c01,es-PY=3c0a,ar-QA=4001,en-IN=4009,es-BO=400a,en-MY=4409,es-SV=440a,"
			+ "en-SG=4809,es-HN=480a,es-NI=4c0a,es-PR=500a,es-US=540a";

	private static final Map<String, Integer> lcidByName = new HashMap<String, Integer>();
	private static final Map<Integer, String> nameByLcid = new HashMap<Integer, String>();
	private static final Map<Integer, CultureData> cache = new HashMap<Integer, CultureData>();

	static
	{
		for (String entry : TABLE.split(","))
		{
			int eq = entry.indexOf('=');
			String name = entry.substring(0, eq);
			int lcid = Integer.parseInt(entry.substring(eq + 1), 16);
			lcidByName.put(name.toLowerCase(Locale.ROOT), lcid);
			nameByLcid.put(lcid, name);
		}
		// Older names of the Chinese neutral cultures.
		lcidByName.put("zh-chs", 4);
		lcidByName.put("zh-cht", 0x7c04);
	}

	private CultureDataTable()
	{
	}

	/** The data of the culture with the LCID, or null for an unknown one. */
	public static CultureData getCultureData(int lcid)
	{
		String name = nameByLcid.get(lcid);
		if (name == null)
			return null;
		synchronized (cache)
		{
			CultureData data = cache.get(lcid);
			if (data == null)
			{
				boolean neutral = name.indexOf('-') < 0 || name.equals("zh-Hans") || name.equals("zh-Hant");
				data = new CultureData(name, lcid, neutral, Locale.forLanguageTag(name));
				cache.put(lcid, data);
			}
			return data;
		}
	}

	/**
	 * The data of the specific culture for a language: "xx-XX" where the table has it, else the one
	 * with the default sublanguage (the lowest LCID) of the language; null when the table has none.
	 */
	public static CultureData getSpecificCultureData(String language)
	{
		CultureData data = getCultureData(language + "-" + language.toUpperCase(Locale.ROOT));
		if (data != null)
			return data;
		Integer best = null;
		String prefix = language.toLowerCase(Locale.ROOT) + "-";
		for (Map.Entry<String, Integer> entry : lcidByName.entrySet())
		{
			if (entry.getKey().startsWith(prefix) && entry.getValue() != 4 && entry.getValue() != 0x7c04
					&& (best == null || entry.getValue() < best))
				best = entry.getValue();
		}
		return best == null ? null : getCultureData(best.intValue());
	}

	/** The data of the culture with the name (any letter case), or null for an unknown one. */
	public static CultureData getCultureData(String name)
	{
		Integer lcid = name == null ? null : lcidByName.get(name.toLowerCase(Locale.ROOT).replace('_', '-'));
		return lcid == null ? null : getCultureData(lcid.intValue());
	}
}
