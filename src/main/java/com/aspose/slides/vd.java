/*
 * Builds a font lookup from a collection of font entries, each with up to four embedded font
 * references. The constructor resolves each present reference to a byte stream and passes it to
 * loadFont. loadFont parses the bytes, stores the result in a per-name ve entry in byName, and
 * also hands the bytes to cache. Once every entry is processed, byCode is rebuilt from the cache's
 * fonts. The lookup methods then go from a name to a format and from that format's code to a
 * cached t. dispose releases the cache and the t objects and empties both maps.
 */
package com.aspose.slides;

import com.aspose.pbdb106a0.ag;
import com.aspose.pbdb106a0.gm;
import com.aspose.pbdb106a0.gu;
import com.aspose.pbdb106a0.ho;
import com.aspose.pbdb106a0.jm;
import com.aspose.ms.System.Collections.CaseInsensitiveComparer;
import com.aspose.ms.System.Collections.CaseInsensitiveHashCodeProvider;
import com.aspose.ms.System.Collections.Hashtable;
import com.aspose.ms.System.Collections.IDictionary;
import com.aspose.ms.lang.Operators;
import com.aspose.ms.System.Exception;
import com.aspose.slides.pa2137a2a.pbdb106a0.ci;
import com.aspose.ms.System.Array;
import com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.s;
import com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.t;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.IO.Stream;
import com.aspose.slides.pa2137a2a.pbdb106a0.pa5e0ff62.h;
import com.aspose.slides.pbdb106a0.p8f1d4362.u;
import com.aspose.slides.pbdb106a0.p9f36407e.aa;
import com.aspose.slides.pbdb106a0.p9f36407e.ac;
import com.aspose.slides.pbdb106a0.p9f36407e.w;
import com.aspose.slides.pbdb106a0.pa2137a2a.f;
import com.aspose.slides.pf4dd765c.pf4dd765c.pbdb106a0.pbdb106a0.pbdb106a0.p6a2feef8.pf4dd765c.x;

import java.util.Iterator;

final class vd implements ci
{
	/**
	 * Name lookups ignore letter case, so names that differ only in case share one ve entry; do__2
	 * reports how many entries there are.
	 */
	private IDictionary byName = new Hashtable(CaseInsensitiveHashCodeProvider.getDefaultInvariant(), CaseInsensitiveComparer.getDefaultInvariant());
	/**
	 * Keys are the values returned by byte_ on each cached t; the map is rebuilt only after
	 * loading and emptied by dispose.
	 */
	private IDictionary byCode = new Hashtable(CaseInsensitiveHashCodeProvider.getDefaultInvariant(), CaseInsensitiveComparer.getDefaultInvariant());
	private h cache = new h();
	
	public final int do__2()
	{
		return byName.size();
	}
	
	public vd(bek regular, bib resolver, bdj stream)
	{
		// A null or empty collection leaves both maps empty.
		if (regular != null && regular.aA_() > 0)
		{
			boolean hasLoadedFonts = false;
			Iterator iterator = x.for_(regular);
			while (iterator.hasNext())
			{
				bej entry = (bej)iterator.next();
				String name = entry.az_();
				// Each of the four optional references is loaded into its own slot of the same
				// name entry, numbered 0 to 3 by loadFont's last argument.
				if (entry.this__3() != null)
				{
					hasLoadedFonts = true;
					bdp embeddedFont = stream.do__11(resolver.do__8(entry.this__3()).do__2());
					loadFont(embeddedFont, name, entry.else__2(), entry.goto__2(), 0);
				}
				
				if (entry.void__3() != null)
				{
					hasLoadedFonts = true;
					bdp embeddedFont = stream.do__11(resolver.do__8(entry.void__3()).do__2());
					loadFont(embeddedFont, name, entry.else__2(), entry.goto__2(), 1);
				}
				
				if (entry.break__2() != null)
				{
					hasLoadedFonts = true;
					bdp embeddedFont = stream.do__11(resolver.do__8(entry.break__2()).do__2());
					loadFont(embeddedFont, name, entry.else__2(), entry.goto__2(), 2);
				}
				
				if (entry.catch__2() != null)
				{
					hasLoadedFonts = true;
					bdp embeddedFont = stream.do__11(resolver.do__8(entry.catch__2()).do__2());
					loadFont(embeddedFont, name, entry.else__2(), entry.goto__2(), 3);
				}
			}
			
			// The flag is set as soon as any reference is present, even if loadFont later fails
			// and only logs the error.
			if (hasLoadedFonts)
			{
				byCode.clear();
				for (t font : cache.do__2())
				{
					// Indexes 0 through 254 are mapped for every cached t; when two fonts yield
					// the same code, the one visited later replaces the earlier one.
					for (int i = 0; i < 255; i++)
					{
						byCode.set_Item(font.byte_(i), font);
					}
				}
			}
		}
	}
	
	public final aa do__3(String fontName, int family)
	{
		aa format = null;
		ve fontEntry = (ve)Operators.as(byName.get_Item(fontName), new ve[0].getClass().getComponentType());
		// Returns null when no entry has this name; otherwise the entry picks the result for
		// family.
		if (fontEntry != null)
		{
			format = fontEntry.do__4(family);
		}
		
		return format;
	}
	
	public final String do__4(int family)
	{
		Iterator iterator = x.for_(byName.getValues());
		while (iterator.hasNext())
		{
			ve fontEntry = (ve)iterator.next();
			// The high four bits of family pick the group: family 0x22 gives 2, while 0x70 gives
			// 7, which is above 5 and so becomes 0. The first entry in the map's iteration order
			// with that group wins, and null is returned if none matches.
			int fontFamily = family >> 4;
			if (fontFamily > 5)
			{
				fontFamily = 0;
			}
			
			if (fontEntry.if__2() == fontFamily)
			{
				return fontEntry.int_();
			}
		}
		
		return null;
	}
	
	public final f do__5(String fontName, float fontSize, int family)
	{
		f font = null;
		aa format = do__3(fontName, family);
		// The result is null whenever do__3 finds no format.
		if (format != null)
		{
			font = new f(fontSize, family, format);
		}
		
		return font;
	}
	
	public final s if__2(String fontName, float fontSize, int family)
	{
		aa format = do__3(fontName, family);
		if (format != null)
		{
			// Both lookups must succeed and the cached t must accept family, or the method returns
			// null.
			t font = (t)byCode.get_Item(format.do__2());
			if (font != null && font.case_(family))
			{
				return new s(font, fontSize, family, 3);
			}
		}
		
		return null;
	}
	
	public final void dispose()
	{
		// Errors from the cache and from each t are swallowed so cleanup goes on and both maps are
		// always cleared.
		try
		{
			cache.dispose();
		}
		catch (com.aspose.ms.System.Exception x)
		{
		}
		
		Iterator iterator = x.for_(byCode.getValues());
		while (iterator.hasNext())
		{
			t font = (t)iterator.next();
			try
			{
				font.byte__2();
			}
			catch (com.aspose.ms.System.Exception x)
			{
			}
		}
		
		byCode.clear();
		byName.clear();
	}
	
	private void loadFont(bdp fontData, String fontName, int fontPlib, int fontBias, int flags)
	{
		// Any Exception is logged and swallowed, so one unreadable font does not stop the
		// constructor from loading the rest.
		try
		{
			// data is filled only once per bdp, so later calls with the same object go straight to
			// parsing.
			if (fontData.data == null)
			{
				fontData.data = new byte[(int)fontData.int_.super_()];
				
				// Read the whole embedded font stream into memory.
				u m = fontData.int_.protected_();
				try
				{
					int start = 0;
					int len;
					do
					{
						len = m.if__3(fontData.data, start, Array.boxing(fontData.data).new__2() - start);
						start += len;
					}
					while (len > 0 && Array.boxing(fontData.data).new__2() - start > 0);
					
					// Clearing the stream once its bytes are copied leaves data as the only copy
					// that is kept.
					fontData.int_ = null;
				}
				finally
				{
					if (m != null)
					{
						m.dispose();
					}
				}
			}
			
			ag iStream = new ag(fontData.data);
			gu ole2Compound = new gu(ho.if__2(), "fntdata", iStream);
			jm font = gm.do__5().if__2().do__3(ole2Compound);
			// Only the first element returned by try_ is read, and its stream is copied whole into
			// fontTableData.
			Stream gStream = font.class_().try_()[0].for_().do__3();
			
			byte[] fontTableData;
			try
			{
				fontTableData = new byte[(int)gStream.for_()];
				gStream.if__3(fontTableData, 0, Array.boxing(fontTableData).new__2());
				gStream.b_();
			}
			finally
			{
				if (gStream != null)
				{
					gStream.dispose();
				}
			}
			
			ac fontReader = new ac();
			// An existing entry is reused, so later slots for the same name, in any letter case,
			// add to one entry.
			ve nameEntry = (ve)byName.get_Item(fontName);
			if (nameEntry == null)
			{
				nameEntry = new ve(fontName, fontPlib, fontBias);
				byName.addItem(fontName, nameEntry);
			}
			nameEntry.do__3(flags, fontReader.do__2(new w(fontTableData), font.byte_()));
			
			try
			{
				// The table bytes also go to the cache, whose fonts later fill byCode.
				cache.do__5(new MemoryStream(fontTableData));
			}
			finally
			{
				
			}
		}
		catch (Exception ex)
		{
			arq.logFailure(ex);
		}
	}
}
