/*
 * Holds a theme's twelve color slots, indexed by ColorSchemeIndexEx values from Dark1, along with
 * a name and an extension list. readChild and writeChild fetch or create the child element, then
 * visit every slot in index order under the DrawingML main namespace, followed by the extension
 * list and the name attribute. write fills the slots from eight given colors, and do__8 copies
 * another scheme into this one.
 */
package com.aspose.slides;

import com.aspose.ms.System.Drawing.Color;

public class ColorSchemeEx implements ajo {
	private aji presentation;
	private String name;
	/**
	 * Twelve entries, one per ColorSchemeIndexEx value, and the constructor fills each one, so
	 * getByColorSchemeIndexEx never returns a null slot for an index from 0 to 11.
	 */
	private ColorFormatEx[] colors = new ColorFormatEx[12];
	private ExtensionList extensionList = new ExtensionList();

	ColorSchemeEx(aji presentation) {
		this.presentation = presentation;

		for (int i = 0; i < colors.length; i++)
			colors[i] = new ColorFormatEx(this);
	}

	void readChild(XmlElement source, String ns, String localName) {
		readElement(source.byte__3(ns, localName));
	}

	private void readElement(XmlElement source) {
		String ns = "http://schemas.openxmlformats.org/drawingml/2006/main";

		for (int i = 0; i < colors.length; i++)
			colors[i].do__6(source, jn.for_.do__3(0 + i), ns);

		extensionList.do__4(source);

		name = source.char_("name", "");
	}

	void writeChild(XmlElement output, String ns, String localName) {
		writeElement(output.do__3(ns, localName));
	}

	private void writeElement(XmlElement output) {
		String ns = "http://schemas.openxmlformats.org/drawingml/2006/main";

		for (int i = 0; i < colors.length; i++)
			colors[i].if__3(output, jn.for_.do__3(0 + i), ns);

		extensionList.if__3(output);

		output.int_("name", "", name);
	}

	/**
	 * Computes relative luminance with the Rec. 709 weights. The & 0xff masks keep the low 8 bits,
	 * so each channel counts as 0 to 255. For example, white gives 255 × (0.2126 + 0.7152 +
	 * 0.0722) = 255 and black gives 0.
	 */
	private static float luminance(Color c) {
		return 0.2126f * (c.getR() & 0xff) + 0.7152f * (c.getG() & 0xff) + 0.0722f * (c.getB() & 0xff);
	}

	/**
	 * Takes eight colors at positions 0 to 7 and forces each to full alpha. Positions 0/1 and 2/3
	 * are pairs: the brighter color of each pair is recorded in map as Light and the other as
	 * Dark, and each color is then stored in the slot the map gives for its position. Positions 4
	 * to 7 go to Accent1, Accent2, Hyperlink and FollowedHyperlink.
	 */
	void write(jr colors, jn map) {
		Color[] c = new Color[8];

		for (int i = 0; i < 8; i++)
			c[i] = arq.withAlpha(0xFF, colors.do__2(i)).Clone();

		// Ties go to the first color of the pair, because the test is >=. For example, white at 0
		// and black at 1 map 0 to Light1 and 1 to Dark1. Swapping the two maps 0 to Dark1 and 1 to
		// Light1.
		if (luminance(c[0].Clone()) >= luminance(c[1].Clone())) {
			map.do__6(0, ColorSchemeIndexEx.Light1);
			map.do__6(1, ColorSchemeIndexEx.Dark1);
		} else {
			map.do__6(0, ColorSchemeIndexEx.Dark1);
			map.do__6(1, ColorSchemeIndexEx.Light1);
		}

		getByColorSchemeIndexEx(map.do__5(0)).do__18(c[0].Clone());
		getByColorSchemeIndexEx(map.do__5(1)).do__18(c[1].Clone());

		if (luminance(c[2].Clone()) >= luminance(c[3].Clone())) {
			map.do__6(2, ColorSchemeIndexEx.Light2);
			map.do__6(3, ColorSchemeIndexEx.Dark2);
		} else {
			map.do__6(2, ColorSchemeIndexEx.Dark2);
			map.do__6(3, ColorSchemeIndexEx.Light2);
		}

		getByColorSchemeIndexEx(map.do__5(2)).do__18(c[2].Clone());
		getByColorSchemeIndexEx(map.do__5(3)).do__18(c[3].Clone());

		getByColorSchemeIndexEx(ColorSchemeIndexEx.Accent1).do__18(c[4].Clone());
		getByColorSchemeIndexEx(ColorSchemeIndexEx.Accent2).do__18(c[5].Clone());
		getByColorSchemeIndexEx(ColorSchemeIndexEx.Hyperlink).do__18(c[6].Clone());
		getByColorSchemeIndexEx(ColorSchemeIndexEx.FollowedHyperlink).do__18(c[7].Clone());

		// Accent3 to Accent6 do not come from the input; these four fixed RGB values are always
		// written.
		getByColorSchemeIndexEx(ColorSchemeIndexEx.Accent3).do__18(Color.fromArgb(155, 187, 89).Clone());
		getByColorSchemeIndexEx(ColorSchemeIndexEx.Accent4).do__18(Color.fromArgb(128, 100, 162).Clone());
		getByColorSchemeIndexEx(ColorSchemeIndexEx.Accent5).do__18(Color.fromArgb(75, 172, 198).Clone());
		getByColorSchemeIndexEx(ColorSchemeIndexEx.Accent6).do__18(Color.fromArgb(247, 150, 70).Clone());
	}

	/**
	 * Subtracts Dark1 (0), so the byte value is the array offset. Any value outside 0 to 11, such
	 * as -1, yields null instead of throwing. For example, Hyperlink (10) returns colors[10].
	 */
	public ColorFormatEx getByColorSchemeIndexEx(byte index) {
		int i = index - ColorSchemeIndexEx.Dark1;
		return i >= 0 && i < colors.length ? colors[i] : null;
	}

	String getName() {
		return name;
	}

	void setName(String value) {
		name = value;
	}

	/**
	 * Calls do__4 on each existing ColorFormatEx with the matching source slot instead of
	 * replacing the array entries, so the objects already handed out stay in place. The loop
	 * assumes the source also has twelve slots.
	 */
	void do__8(ColorSchemeEx source) {
		for (int i = 0; i < source.colors.length; i++)
			colors[i].do__4(source.colors[i]);

		name = source.name;
		extensionList.do__7(source.extensionList);
	}

	public ColorFormatEx getDark1() {
		return getByColorSchemeIndexEx(ColorSchemeIndexEx.Dark1);
	}

	public ColorFormatEx getLight1() {
		return getByColorSchemeIndexEx(ColorSchemeIndexEx.Light1);
	}

	public ColorFormatEx getDark2() {
		return getByColorSchemeIndexEx(ColorSchemeIndexEx.Dark2);
	}

	public ColorFormatEx getLight2() {
		return getByColorSchemeIndexEx(ColorSchemeIndexEx.Light2);
	}

	public ColorFormatEx getAccent1() {
		return getByColorSchemeIndexEx(ColorSchemeIndexEx.Accent1);
	}

	public ColorFormatEx getAccent2() {
		return getByColorSchemeIndexEx(ColorSchemeIndexEx.Accent2);
	}

	public ColorFormatEx getAccent3() {
		return getByColorSchemeIndexEx(ColorSchemeIndexEx.Accent3);
	}

	public ColorFormatEx getAccent4() {
		return getByColorSchemeIndexEx(ColorSchemeIndexEx.Accent4);
	}

	public ColorFormatEx getAccent5() {
		return getByColorSchemeIndexEx(ColorSchemeIndexEx.Accent5);
	}

	public ColorFormatEx getAccent6() {
		return getByColorSchemeIndexEx(ColorSchemeIndexEx.Accent6);
	}

	public ColorFormatEx getHyperlink() {
		return getByColorSchemeIndexEx(ColorSchemeIndexEx.Hyperlink);
	}

	public ColorFormatEx getFollowedHyperlink() {
		return getByColorSchemeIndexEx(ColorSchemeIndexEx.FollowedHyperlink);
	}


	public BaseSlideEx getSlide() {
		return null;
	}


	public PresentationEx getPresentation() {
		return presentation.getPresentation();
	}
}
