/*
 * Gives stable, memoized names to image data, fonts and bookmarks for one output location, and
 * collects side entries. getOrAddResource runs bytes through prepareData, keys the result with the
 * profile key, and on a miss stores a new k named by nextImageName. Font file names come from
 * computeHash and a second font value packed into a GUID, resolved against basePath; getEncoder
 * and filter reuse that name as their cache key. Each counter and cache lives for the whole
 * instance.
 */
package com.aspose.slides.pbdb106a0.p390e9825.p390e9825;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Collections.Hashtable;
import com.aspose.ms.System.Guid;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Text.msStringBuilder;
import com.aspose.slides.pbdb106a0.ad;
import com.aspose.slides.pbdb106a0.ai;
import com.aspose.slides.pbdb106a0.p9f36407e.aa;
import com.aspose.slides.pbdb106a0.p9f36407e.ae;
import com.aspose.slides.pbdb106a0.pa5e0ff62.ac;

public abstract class ResourceStore {

	private final String basePath;
	private final Hashtable resources;
	private final Hashtable dataCache;

	private final ad encoders;
	private final Hashtable nameCache;
	private final Hashtable bookmarkNames;

	private com.aspose.slides.pbdb106a0.o state;
	private ArrayList entries;

	private final msStringBuilder buffer = new msStringBuilder();

	private int bookmarkIndex;
	private int imageIndex;

	protected ResourceStore(String basePath) {
		resources = new Hashtable();
		dataCache = new Hashtable();
		encoders = new ad();
		bookmarkNames = new Hashtable();
		nameCache = new Hashtable();
		state = new com.aspose.slides.pbdb106a0.o();
		entries = new ArrayList();

		this.basePath = basePath;
	}

	protected Hashtable getResources() {
		return resources;
	}

	public k getOrAddResource(final byte[] data, com.aspose.slides.pbdb106a0.pa5e0ff62.x profileKey) {		
		byte[] aetherData = prepareData(data);
		final int keyCode = com.aspose.slides.pbdb106a0.pa5e0ff62.x.do__7(aetherData, profileKey);
		// The key is computed before any profile step below, so later calls with the same input
		// bytes and key hit this entry.
		k resource = (k)resources.get_Item(Integer.valueOf(keyCode));		
		if(resource == null) {
			if(profileKey != null && profileKey.if__3()) {
				com.aspose.slides.pbdb106a0.p883e881b.a_2 profileData = profileKey.do__4(aetherData);
				try {
					// The disposal in finally runs even when l.do__2 throws.
					aetherData = l.do__2(profileData);
				}finally {
					if(profileData != null) {
						profileData.dispose();
					}
				}				
			}

			// The name is taken from the possibly replaced bytes, not the prepared ones.
			resource = new k(nextImageName(aetherData), ac
					.if__2(aetherData), aetherData);
			resources.set_Item(Integer.valueOf(keyCode), resource);
		}
		return resource;
	}

	private byte[] prepareData(final byte[] data) {
		// The result of l.do__3 is cached under the input array's hash, so repeated input skips
		// the call.
		final int srcKeyCode = com.aspose.ms.System.Array.boxing(data).hashCode();
		byte[] aetherData = (byte[])dataCache
				.get_Item(Integer.valueOf(srcKeyCode));

		if(aetherData == null) {			
			aetherData = l.do__3(data);
			dataCache.set_Item(Integer.valueOf(srcKeyCode),
					aetherData);
		}
		return aetherData;
	}

	private ae getEncoder(final aa font) {
		final String fontName = getFontName(font);
		// Keyed by the generated file name, so fonts that map to the same name share one ae.
		ae encoder = (ae)encoders.get_Item(fontName);
		if(encoder == null) {
			encoder = new ae(font, false);
			encoders.set_Item(fontName, encoder);
		}
		return encoder;
	}

	private String nextImageName(final byte[] data) {
		int type = ac.do__2(data);

		// The id is pre-incremented from zero, so the first image is "image1.<extension>".
		return resolvePath(StringExtensions.do__14("image{0}.{1}",
				new Object[] {Integer.valueOf(nextImageId()),
						ac.do__3(type) }));
	}

	private String getFontName(final aa font) {
		Object cachedName = nameCache.get_Item(font.return_());
		// Lazily cached String class used for the checked cast below
		Class cls;
		if ((cls = ResourceStore.stringArrayClass) == null) {
			ResourceStore.stringArrayClass = (cls = new String[0]
					.getClass().getComponentType());
		}
		String fontName = (String)com.aspose.ms.lang.Operators.as(cachedName, cls);
		if(fontName == null) {
			// Build a GUID-based file name from the font name hash and the font's second key
			final byte[] temp = new byte[16];
			com.aspose.slides.pbdb106a0.v.do__3(computeHash(font.do__2()), temp, 0);
			// computeHash result and font.byte_() fill offsets 0 and 4 of the 16-byte GUID buffer.
			com.aspose.slides.pbdb106a0.v.do__3(font.byte_(), temp, 4);

			final Guid guid = new Guid(temp);
			fontName = guid.do__12("D");
			fontName = resolvePath(StringExtensions.do__14("{0}.{1}", new Object[] {
					fontName, "odttf" }));

			// addItem only runs after a failed lookup.
			nameCache.addItem(font.return_(), fontName);
		}
		return fontName;
	}

	private String resolvePath(final String fontName) {
		return ai.int__2(basePath, fontName);
	}

	// String hash processing four characters per step in two interleaved accumulators
	private static int computeHash(final String input) {
		int hash1 = 352654597;
		int hash2 = hash1;
		char c1, c2, c3, c4;
		int a, b;

		for(int i = 0; i < input.length(); i = i + 4) {
			c1 = input.charAt(i);
			if(i + 1 < input.length()) {
				c2 = input.charAt(i+1);
			} else {
				c2 = '\0';
			}

			if(i + 2 < input.length()) {
				c3 = input.charAt(i+2);
			} else {
				c3 = '\0';
			}

			if(i + 3 < input.length()) {
				c4 = input.charAt(i+3);
			} else {
				c4 = '\0';
			}

			// Each int packs two chars, the second in the high 16 bits.
			a = c1 + (c2 << 16 );
			b = c3 + (c4 << 16 );

			// An arithmetic shift, so a negative hash1 shifts in ones.
			hash1 = ((hash1 << 5) + hash1 + (hash1 >> 27)) ^ a;
			// For a two-character string only hash1 is updated before the break, so hash2 keeps
			// its seed; for an empty string neither changes.
			if(i + 2 < input.length()) {
				hash2 = ((hash2 << 5) + hash2 + (hash2 >> 27)) ^ b;
			} else {
				break;
			}

		}

		// The multiply and add wrap on int overflow.
		return hash1 + (hash2*0x5D588B65);
	}

	private int nextImageId() {
		return ++imageIndex;
	}

	public String getBookmarkId(final String name) {
		String id = (String) bookmarkNames.get_Item(name);
		if (id != null) {
			return id;
		}

		id =  StringExtensions.do__14("bookmark_{0}",
				new Object[] { Integer.valueOf(bookmarkIndex++) });
		bookmarkNames.set_Item(name, id );

		return id;
	}

	public void clear() {
	}

	public String getFileName(final aa font) {
		return getFontName(font);
	}

	public com.aspose.slides.pbdb106a0.o getState()
	{
		return state;
	}

	public void setState(com.aspose.slides.pbdb106a0.o aState)
	{
		this.state = aState;
	}

	public ad getEncoders()
	{
		// Returns the shared map itself, which getEncoder fills lazily.
		return encoders;
	}

	public String filter(final aa font, final String text) {
		final ae encoder = getEncoder(font);

		// One buffer is reused by every call.
		buffer.if__3(0);
		for(int i = 0; i < text.length(); i++) {			
			// Characters with a negative result from the font's ae are dropped, e.g. "abc" becomes
			// "ac" when 'b' is negative.
			if(encoder.do__2(text.charAt(i)) >= 0) {
				buffer.do__21(text.charAt(i));
			}
		}
		return buffer.toString();
	}

	public ArrayList getEntries()
	{
		// Returns the stored list itself, so addEntry calls show up in it.
		return entries;
	}

	public void addEntry(int id, String value)
	{
		entries.addItem(new com.aspose.slides.pbdb106a0.aj ( id, value ));
	}
	/**
	 * Static, so the lazily stored class is shared by all instances.
	 */
	static Class stringArrayClass;
}
