package com.aspose.slides;

import java.util.TreeMap;

import com.aspose.ms.System.Enum;

/**
 * The SVG group a shape is written in: its id and its event handlers (SvgEvent values), set by an
 * ISvgShapeFormattingController.
 */
public class SvgShape
{
	private String id;
	private final TreeMap<Integer, String> eventHandlers = new TreeMap<Integer, String>();

	public String getId()
	{
		return id;
	}

	public void setId(String value)
	{
		id = value;
	}

	/**
	 * Sets the script run on the event (an SvgEvent value); null removes it.
	 */
	public void setEventHandler(int eventType, String handler)
	{
		if (handler == null)
			eventHandlers.remove(eventType);
		else
			eventHandlers.put(eventType, handler);
	}

	/**
	 * Writes the group's start tag (closed at once when close is set): the attribute of an event
	 * is its SvgEvent name in lower case (onclick).
	 */
	void writeStart(HtmlGenerator generator, boolean close)
	{
		generator.addHtml("<g");
		if (id != null)
		{
			generator.addHtml(" id=");
			generator.addAttributeValue(id);
		}
		for (java.util.Map.Entry<Integer, String> handler : eventHandlers.entrySet())
		{
			generator.addHtml(" " + Enum.getName(SvgEvent.class, handler.getKey().intValue()).toLowerCase() + "=");
			generator.addAttributeValue(handler.getValue());
		}
		generator.addHtml(close ? "/>" : ">");
	}
}
