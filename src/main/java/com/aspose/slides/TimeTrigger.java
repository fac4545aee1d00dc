/*
 * Reads and writes a trigger element that holds a target element, an optional tn or rtn child, an
 * event name and a delay. read returns null when the named element is absent; otherwise the
 * reading constructor fills the fields. write rebuilds the element from the same fields.
 */
package com.aspose.slides;

class TimeTrigger
{
	/**
	 * -1 is the default passed for evt when reading and writing.
	 */
	byte event = -1;

	float delay = 0f;

	TimeNodeTarget for_ = new TimeNodeTarget();

	XmlElement child = null;


	static TimeTrigger read(XmlElement parent, String name, String ns)
	{
		XmlElement timeTargetNode = parent.byte__3(name, ns);
		if (timeTargetNode != null)
		{
			return new TimeTrigger(timeTargetNode);
		}
		return null;
	}

	TimeTrigger()
	{
	}

	TimeTrigger(XmlElement eventTarget)
	{
		for_.do__2(eventTarget.byte__3("tgtEl", eventTarget.getNamespaceURI()));
		// The child is kept as an element, and write appends it again.
		child = eventTarget.for__12(childNames, eventTarget.getNamespaceURI());
		event = (byte)eventTarget.do__30(eventNames, "evt", "", -1);
		// When delay is absent, it is read as NaN, not as the field's initial 0.
		delay = cbq.do__4(eventTarget, "delay", "", Float.NaN);
	}

	void write(XmlElement parent, String name, String ns)
	{
		XmlElement eventTarget = parent.do__3(name, ns);
		// The stored child is appended before tgtEl and the attributes are written.
		if (child != null)
			eventTarget.appendChild(child);
		for_.do__3(eventTarget, "tgtEl", ns);
		eventTarget.do__31(eventNames, "evt", "", event, -1);
		cbq.do__5(eventTarget, "delay", "", delay, Float.NaN);
	}


	static final String[] childNames = {"tn", "rtn"};

	static final AttributeNameList eventNames = new AttributeNameList(new String[] { "onBegin", "onEnd", "begin",
			"end", "onClick", "onDblClick", "onMouseOver", "onMouseOut", "onNext",
			"onPrev", "onStopAudio" });

	// the names the time nodes call these by
	static TimeTrigger do__2(XmlElement parent, String name, String ns) { return read(parent, name, ns); }
	void if__2(XmlElement parent, String name, String ns) { write(parent, name, ns); }
}
