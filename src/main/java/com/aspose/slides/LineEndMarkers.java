/*
 * Keeps a fixed catalogue of SVG path outlines for five line-end arrow types, each in three widths
 * and three lengths, and maps between catalogue entries and the type, width and length bytes that
 * describe a marker. The static block fills the catalogue through register once at class load.
 * getPath, getViewBox and getMarkerName read it forward. resolveMarker works backward, from a
 * marker path and sizes to the three bytes, which it returns through one-element arrays. All state
 * is static and is written only during that initialisation.
 */
package com.aspose.slides;

import com.aspose.ms.System.Collections.Hashtable;
import com.aspose.slides.chars.console.MathHelper;
import com.aspose.slides.imaging.bitmap.Rect;

class LineEndMarkers {
	/**
	 * Slot i holds the path of one type/width/length combination (its view box sits in the same
	 * slot of viewBoxes); 45 = 5 types × 9 sizes, addressed by index().
	 */
	private static String[] paths = new String[45];
	private static String[] viewBoxes = new String[45];
	/**
	 * Reverse lookup from a path string to an Object[] holding its type, width and length as
	 * Bytes; every registered path is added, including the non-standard ones.
	 */
	private static Hashtable pathTable = new Hashtable();
	private static String[] markerNames = { "msArrowEnd_", "msArrowStealthEnd_", "msArrowDiamondEnd_",
			"msArrowOvalEnd_", "msArrowOpenEnd_" };

	// 5 types with 3 x 3 size variants each; a negative size falls back to the middle one
	private static int index(byte type, byte width, byte length) {
		if (length < 0)
			length = 1;
		if (width < 0)
			width = 1;

		// For example, type 5, width 2, length 1 gives 4*9 + 2*3 + 1 = 43, and 5/2/2 gives 44, the
		// last slot. Callers must keep type within 1..5 and sizes at most 2, or the index falls
		// outside the arrays.
		return (type - 1) * 9 + width * 3 + length;
	}

	private static void register(byte type, byte width, byte length, String viewBox, String path) {
		int index = index(type, width, length);

		// The first path registered for a slot keeps it; later paths that map to the same slot
		// only reach pathTable.
		if (paths[index] == null) {
			paths[index] = path;
			viewBoxes[index] = viewBox;
		}

		// The original bytes are stored, so a shape registered with -1 sizes maps back to -1
		// rather than to the middle slot that index() uses.
		pathTable.addItem(path,
				new Object[] { Byte.valueOf(type), Byte.valueOf(width), Byte.valueOf(length) });
	}

	static String getPath(byte type, byte width, byte length) {
		return paths[index(type, width, length)];
	}

	static String getMarkerName(byte type) {
		// Types 1..5 map to their names; anything else, including -1, gives "Marker_".
		int i = type - 1;

		if (i >= 0 && i < markerNames.length)
			return markerNames[i];
		else
			return "Marker_";
	}

	static String getViewBox(byte type, byte width, byte length) {
		return viewBoxes[index(type, width, length)];
	}

	/**
	 * Writes the type, width and length to element 0 of the three arrays. path must match a
	 * registered path string exactly, while marker is path text whose bounding box drives the
	 * width step below.
	 */
	static void resolveMarker(String path, String marker, double lineWidth, double arrowSize, byte[] type, byte[] width,
			byte[] length) {
		Object[] lookup = (Object[]) pathTable.get_Item(path);

		// -1 flags an unrecognised path, so the fallback below chooses type 1. A recognised path
		// keeps its own type even when its sizes are recomputed.
		type[0] = -1;

		if (lookup != null) {
			type[0] = (Byte) lookup[0];
			width[0] = (Byte) lookup[1];
			length[0] = (Byte) lookup[2];

			// Expected arrow size for the stored length is 2.4, 3.6 or 6 times lineWidth for
			// length 0, 1 or 2, and the -1 of a non-standard shape counts as 0. With lineWidth 2
			// and length 1, size is 3 × 2 × 1.2 = 7.2, so an arrowSize strictly between about 6.98
			// and 7.42 returns the stored bytes unchanged.
			double size = (1 + (1 << MathHelper.maxInt(0, length[0]))) * lineWidth * 1.2;

			if (arrowSize > size * 0.97 && arrowSize < size * 1.03)
				return;
		}

		if (type[0] == -1)
			type[0] = 1;

		// The thresholds 2.5 and 4.5 sit between those multiples; for example, lineWidth 2 and
		// arrowSize 10 give a ratio of 5 and so length 2. A lineWidth of 0 makes the ratio
		// infinite, giving length 2 for any positive arrowSize.
		double ratio = arrowSize / lineWidth;

		if (ratio < 2.5)
			length[0] = 0;
		else if (ratio > 4.5)
			length[0] = 2;
		else
			length[0] = 1;

		width[0] = length[0];

		// Width starts equal to length and is shifted by the marker's bounding box, matching the
		// view boxes below, where length sets the horizontal extent and width the vertical one
		// (width 0, length 2 is 880 by 352). A box 100 wide and 40 tall exceeds 1.8 × 40 = 72, so
		// width becomes length - 2.
		Rect rect = SvgPathParser.parse(marker).getBounds();

		if (rect.getWidth() > rect.getHeight() * 1.8)
			width[0] = Integer.valueOf(length[0] - 2).byteValue();
		else if (rect.getWidth() > rect.getHeight() * 1.2)
			width[0] = Integer.valueOf(length[0] - 1).byteValue();
		else if (rect.getHeight() > rect.getWidth() * 1.8)
			width[0] = Integer.valueOf(length[0] + 2).byteValue();
		else if (rect.getHeight() > rect.getWidth() * 1.2)
			width[0] = Integer.valueOf(length[0] + 1).byteValue();

		// The shift can produce values from -2 to 4, so the result is clamped back into the 0..2
		// slot range.
		if (width[0] < 0)
			width[0] = 0;

		if (width[0] > 2)
			width[0] = 2;
	}

	static {
		// All five types fill their nine slots before any non-standard shape is registered. Since
		// register keeps the first path per slot, the later entries with -1 sizes (which index()
		// places in the width 1, length 1 slot) never change the arrays; they only let
		// resolveMarker recognise their paths.
		register((byte) 1, (byte) 0, (byte) 0, "0 0 352 352", "m176 0 176 352h-352z");
		register((byte) 1, (byte) 1, (byte) 0, "0 0 352 528", "m176 0 176 528h-352z");
		register((byte) 1, (byte) 2, (byte) 0, "0 0 352 880", "m176 0 176 880h-352z");

		register((byte) 1, (byte) 0, (byte) 1, "0 0 528 352", "m264 0 264 352h-528z");
		register((byte) 1, (byte) 1, (byte) 1, "0 0 528 528", "m264 0 264 528h-528z");
		register((byte) 1, (byte) 2, (byte) 1, "0 0 528 880", "m264 0 264 880h-528z");

		register((byte) 1, (byte) 0, (byte) 2, "0 0 880 352", "m440 0 440 352h-880z");
		register((byte) 1, (byte) 1, (byte) 2, "0 0 880 528", "m440 0 440 528h-880z");
		register((byte) 1, (byte) 2, (byte) 2, "0 0 880 880", "m440 0 440 880h-880z");

		register((byte) 5, (byte) 0, (byte) 0, "0 0 616 616", "m308 0 308 561-92 55-216-394-216 394-92-55z");
		register((byte) 5, (byte) 1, (byte) 0, "0 0 616 792", "m308 0 308 721-92 71-216-507-216 507-92-71z");
		register((byte) 5, (byte) 2, (byte) 0, "0 0 616 1056", "m308 0 308 961-92 95-216-676-216 676-92-95z");

		register((byte) 5, (byte) 0, (byte) 1, "0 0 792 616", "m396 0 396 561-119 55-277-394-277 394-119-55z");
		register((byte) 5, (byte) 1, (byte) 1, "0 0 792 792", "m396 0 396 721-119 71-277-507-277 507-119-71z");
		register((byte) 5, (byte) 2, (byte) 1, "0 0 792 1056", "m396 0 396 961-119 95-277-676-277 676-119-95z");

		register((byte) 5, (byte) 0, (byte) 2, "0 0 1056 616", "m528 0 528 561-158 55-370-394-370 394-158-55z");
		register((byte) 5, (byte) 1, (byte) 2, "0 0 1056 792", "m528 0 528 721-158 71-370-507-370 507-158-71z");
		register((byte) 5, (byte) 2, (byte) 2, "0 0 1056 1056", "m528 0 528 961-158 95-370-676-370 676-158-95z");

		register((byte) 2, (byte) 0, (byte) 0, "0 0 352 352", "m176 0 176 352-176-141-176 141z");
		register((byte) 2, (byte) 1, (byte) 0, "0 0 352 528", "m176 0 176 528-176-211-176 211z");
		register((byte) 2, (byte) 2, (byte) 0, "0 0 352 880", "m176 0 176 880-176-352-176 352z");

		register((byte) 2, (byte) 0, (byte) 1, "0 0 528 352", "m264 0 264 352-264-141-264 141z");
		register((byte) 2, (byte) 1, (byte) 1, "0 0 528 528", "m264 0 264 528-264-211-264 211z");
		register((byte) 2, (byte) 2, (byte) 1, "0 0 528 880", "m264 0 264 880-264-352-264 352z");

		register((byte) 2, (byte) 0, (byte) 2, "0 0 880 352", "m440 0 440 352-440-141-440 141z");
		register((byte) 2, (byte) 1, (byte) 2, "0 0 880 528", "m440 0 440 528-440-211-440 211z");
		register((byte) 2, (byte) 2, (byte) 2, "0 0 880 880", "m440 0 440 880-440-352-440 352z");

		register((byte) 3, (byte) 0, (byte) 0, "0 0 352 352", "m176 0 176 176-176 176-176-176z");
		register((byte) 3, (byte) 1, (byte) 0, "0 0 352 528", "m176 0 176 264-176 264-176-264z");
		register((byte) 3, (byte) 2, (byte) 0, "0 0 352 880", "m176 0 176 440-176 440-176-440z");

		register((byte) 3, (byte) 0, (byte) 1, "0 0 528 352", "m264 0 264 176-264 176-264-176z");
		register((byte) 3, (byte) 1, (byte) 1, "0 0 528 528", "m264 0 264 264-264 264-264-264z");
		register((byte) 3, (byte) 2, (byte) 1, "0 0 528 880", "m264 0 264 440-264 440-264-440z");

		register((byte) 3, (byte) 0, (byte) 2, "0 0 880 352", "m440 0 440 176-440 176-440-176z");
		register((byte) 3, (byte) 1, (byte) 2, "0 0 880 528", "m440 0 440 264-440 264-440-264z");
		register((byte) 3, (byte) 2, (byte) 2, "0 0 880 880", "m440 0 440 440-440 440-440-440z");

		register((byte) 4, (byte) 0, (byte) 0, "0 0 352 352",
				"m352 0c0-97-79-176-176-176s-176 79-176 176 79 176 176 176 176-79 176-176z");
		register((byte) 4, (byte) 1, (byte) 0, "0 0 352 528",
				"m352 0c0-145-79-264-176-264s-176 119-176 264 79 264 176 264 176-119 176-264z");
		register((byte) 4, (byte) 2, (byte) 0, "0 0 352 880",
				"m352 0c0-243-79-440-176-440s-176 197-176 440 79 440 176 440 176-197 176-440z");

		register((byte) 4, (byte) 0, (byte) 1, "0 0 528 352",
				"m528 0c0-97-119-176-264-176s-264 79-264 176 119 176 264 176 264-79 264-176z");
		register((byte) 4, (byte) 1, (byte) 1, "0 0 528 528",
				"m528 0c0-145-119-264-264-264s-264 119-264 264 119 264 264 264 264-119 264-264z");
		register((byte) 4, (byte) 2, (byte) 1, "0 0 528 880",
				"m528 0c0-243-119-440-264-440s-264 197-264 440 119 440 264 440 264-197 264-440z");

		register((byte) 4, (byte) 0, (byte) 2, "0 0 880 352",
				"m880 0c0-97-197-176-440-176s-440 79-440 176 197 176 440 176 440-79 440-176z");
		register((byte) 4, (byte) 1, (byte) 2, "0 0 880 528",
				"m880 0c0-145-197-264-440-264s-440 119-440 264 197 264 440 264 440-119 440-264z");
		register((byte) 4, (byte) 2, (byte) 2, "0 0 880 880",
				"m880 0c0-243-197-440-440-440s-440 197-440 440 197 440 440 440 440-197 440-440z");

		// non-standard shapes

		register((byte) 1, (byte) -1, (byte) -1, null, "m10 0-10 30h20z");
		register((byte) 1, (byte) -1, (byte) -1, null, "m1321 3493h-1321l702-3493z");
		register((byte) 1, (byte) -1, (byte) -1, null, "m737 1131h394l-564-1131-567 1131h398l-398 787h1131z");
		register((byte) 1, (byte) -1, (byte) -1, null,
				"m1009 1050-449-1008-22-30-29-12-34 12-21 26-449 1012-5 13v8l5 21 12 21 17 13 21 4h903l21-4 21-13 9-21 4-21v-8z");
		register((byte) 1, (byte) -1, (byte) -1, null, "m564 0-564 902h1131z");
		register((byte) 1, (byte) -1, (byte) -1, null,
				"m1127 2120-449-2006-9-42-25-39-38-25-38-8-43 8-38 25-25 39-9 42-449 2006v13l-4 9 9 42 25 38 38 25 42 9h903l42-9 38-25 26-38 8-42v-9z");
		register((byte) 3, (byte) -1, (byte) -1, null, "m0 0h10v10h-10z");
		register((byte) 3, (byte) -1, (byte) -1, null, "m0 564 564 567 567-567-567-564z");
		register((byte) 5, (byte) -1, (byte) -1, null,
				"m0 2108v17 17l12 42 30 34 38 21 43 4 29-8 30-21 25-26 13-34 343-1532 339 1520 13 42 29 34 39 21 42 4 42-12 34-30 21-42v-39-12l-4 4-440-1998-9-42-25-39-38-25-43-8-42 8-38 25-26 39-8 42z");

		register((byte) 4, (byte) -1, (byte) -1, null,
				"m462 1118-102-29-102-51-93-72-72-93-51-102-29-102-13-105 13-102 29-106 51-102 72-89 93-72 102-50 102-34 106-9 101 9 106 34 98 50 93 72 72 89 51 102 29 106 13 102-13 105-29 102-51 102-72 93-93 72-98 51-106 29-101 13z");
		register((byte) 2, (byte) -1, (byte) -1, null,
				"m1013 1491 118 89-567-1580-564 1580 114-85 136-68 148-46 161-17 161 13 153 46z");
	}
}
