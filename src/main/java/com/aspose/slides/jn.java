package com.aspose.slides;

/**
 * A colour map (p:clrMap, or a:overrideClrMapping inside a layout's or slide's p:clrMapOvr): for
 * each of the twelve slots bg1, tx1, bg2, tx2, accent1-6, hlink and folHlink, the scheme colour
 * (a ColorSchemeIndexEx value) it stands for. A new map is the usual one: bg1 = lt1, tx1 = dk1,
 * bg2 = lt2, tx2 = dk2, the others themselves.
 */
class jn
{
	static final String PRESENTATIONML_NAMESPACE = "http://schemas.openxmlformats.org/presentationml/2006/main";
	static final String DRAWINGML_NAMESPACE = "http://schemas.openxmlformats.org/drawingml/2006/main";

	/**
	 * The scheme colours by ColorSchemeIndexEx value: also the names of a:clrScheme's children.
	 */
	static final AttributeNameList for_ = new AttributeNameList(new String[] {
		"dk1", "lt1", "dk2", "lt2", "accent1", "accent2", "accent3", "accent4", "accent5", "accent6", "hlink", "folHlink" });

	/**
	 * The slots, in the order of the map's attributes.
	 */
	static final String[] SLOTS = new String[] {
		"bg1", "tx1", "bg2", "tx2", "accent1", "accent2", "accent3", "accent4", "accent5", "accent6", "hlink", "folHlink" };

	/**
	 * Set on a master made from the older binary format.
	 */
	boolean fromBinary;

	private final byte[] map = new byte[] {
		ColorSchemeIndexEx.Light1, ColorSchemeIndexEx.Dark1, ColorSchemeIndexEx.Light2, ColorSchemeIndexEx.Dark2,
		ColorSchemeIndexEx.Accent1, ColorSchemeIndexEx.Accent2, ColorSchemeIndexEx.Accent3, ColorSchemeIndexEx.Accent4,
		ColorSchemeIndexEx.Accent5, ColorSchemeIndexEx.Accent6, ColorSchemeIndexEx.Hyperlink, ColorSchemeIndexEx.FollowedHyperlink };

	private ExtensionList extensionList = new ExtensionList();

	jn()
	{
	}

	/**
	 * Reads the p:clrMap child of a master's root element; without one the usual map stays.
	 */
	jn(XmlElement node)
	{
		XmlElement clrMap = node.findChild("clrMap", PRESENTATIONML_NAMESPACE);
		if (clrMap != null)
			read(clrMap);
	}

	private void read(XmlElement e)
	{
		for (int i = 0; i < SLOTS.length; i++)
		{
			String value = e.getAttribute(SLOTS[i]);
			int index = value == null || value.length() == 0 ? -1 : for_.indexOf(value);
			if (index >= 0)
				map[i] = (byte)index;
		}
		extensionList.readContent(e);
	}

	private void write(XmlElement e)
	{
		for (int i = 0; i < SLOTS.length; i++)
			e.setAttribute(SLOTS[i], for_.do__3(map[i]));
		extensionList.writeTo(e);
	}

	/**
	 * Reads the map from parent's child name (in ns), if it has one.
	 */
	void readChild(XmlElement parent, String name, String ns)
	{
		XmlElement e = parent.findChild(name, ns);
		if (e != null)
			read(e);
	}

	/**
	 * Appends the map as parent's child name (in ns).
	 */
	void writeChild(XmlElement parent, String name, String ns)
	{
		write(parent.appendElement(name, ns));
	}

	/**
	 * The scheme colour that slot i stands for.
	 */
	byte do__5(int i)
	{
		return map[i];
	}

	void do__6(int i, byte index)
	{
		map[i] = index;
	}

	/**
	 * Takes another map's values.
	 */
	void do__8(jn other)
	{
		System.arraycopy(other.map, 0, map, 0, map.length);
	}

	/**
	 * Appends p:clrMap to a master's root element.
	 */
	void for_(XmlElement node)
	{
		write(node.appendElement("clrMap", PRESENTATIONML_NAMESPACE));
	}

	/**
	 * The map a layout's or slide's p:clrMapOvr overrides with, or null when it keeps the master's
	 * (a:masterClrMapping, or no p:clrMapOvr).
	 */
	static jn int_(XmlElement node)
	{
		XmlElement ovr = node.findChild("clrMapOvr", PRESENTATIONML_NAMESPACE);
		XmlElement mapping = ovr == null ? null : ovr.findChild("overrideClrMapping", DRAWINGML_NAMESPACE);
		if (mapping == null)
			return null;
		jn result = new jn();
		result.read(mapping);
		return result;
	}

	/**
	 * Appends p:clrMapOvr: the override map, or a:masterClrMapping when map is null.
	 */
	static void do__7(XmlElement node, jn map)
	{
		XmlElement ovr = node.appendElement("clrMapOvr", PRESENTATIONML_NAMESPACE);
		if (map == null)
			ovr.appendElement("masterClrMapping", DRAWINGML_NAMESPACE);
		else
			map.write(ovr.appendElement("overrideClrMapping", DRAWINGML_NAMESPACE));
	}
}
