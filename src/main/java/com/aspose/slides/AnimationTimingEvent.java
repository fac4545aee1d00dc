/*
 * Parses and writes an XML element that holds one animation timing condition: an event kind, a
 * delay, a target element under "tgtEl" and an optional "tn" or "rtn" child kept as a raw node.
 * parse finds a named child and builds an instance from it; write adds a child with the given name
 * and emits the same parts back.
 */
package com.aspose.slides;

class AnimationTimingEvent
{

    byte eventType;
    float delay;
    TimeNodeTarget targetElement;
    XmlElement targetNode;
    static final String[] TARGET_ATTRIBUTE_NAMES = {
		"tn", "rtn"
	};
    static final AttributeNameList EVENT_NAMES = new AttributeNameList(new String[] {
		"onBegin","onEnd","begin","end","onClick","onDblClick","onMouseOver","onMouseOut","onNext","onPrev","onStopAudio"
	});

    AnimationTimingEvent()
    {
        eventType = -1;
        delay = 0;
        targetElement = new TimeNodeTarget();
        targetNode = null;
    }

    /**
     * Fields are first set as in the no-argument constructor. A missing "evt" attribute then
     * leaves -1, and a missing "delay" gives NaN rather than 0.
     */
    AnimationTimingEvent(XmlElement element)
    {
        eventType = -1;
        delay = 0;
        targetElement = new TimeNodeTarget();
        targetNode = null;
        targetElement.parse(element.getChildElement("tgtEl", element.getNamespaceURI()));
        targetNode = element.findFirstChildElement(TARGET_ATTRIBUTE_NAMES, element.getNamespaceURI());
        eventType = (byte) element.readEnumAttribute(EVENT_NAMES, "evt", "", -1);
        delay = FloatAttributeCodec.read(element, "delay", "", Float.NaN);
    }

    /**
     * Returns null when no child with that name exists.
     */
    static AnimationTimingEvent parse(XmlElement element, String name, String namespaceUri)
    {
        XmlElement child = element.getChildElement(name, namespaceUri);
        if(child != null)
            return new AnimationTimingEvent(child);
        else
            return null;
    }

    void write(XmlElement element, String name, String namespaceUri)
    {
        XmlElement child = element.addChildElement(name, namespaceUri);
        if(targetNode != null)
            child.appendChild(targetNode);
        targetElement.write(child, "tgtEl", namespaceUri);
        child.writeEnumAttribute(EVENT_NAMES, "evt", "", eventType, -1);
        FloatAttributeCodec.write(child, "delay", "", delay, Float.NaN);
    }
}
