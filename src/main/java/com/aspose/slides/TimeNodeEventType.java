/*
 * Registers the timing event names with SimpleEnum: NotDefined as -1, then OnBegin through
 * OnStopAudio as consecutive codes 0 to 10 in the order listed.
 */
package com.aspose.slides;

final class TimeNodeEventType extends com.aspose.ms.System.Enum.SimpleEnum
{
	TimeNodeEventType(Class enumType, Class valueType)
	{
		super(enumType, valueType);

		this.addEntry("NotDefined", -1L);
		this.addEntry("OnBegin", 0L);
		this.addEntry("OnEnd", 1L);
		this.addEntry("Begin", 2L);
		this.addEntry("End", 3L);
		this.addEntry("OnClick", 4L);
		this.addEntry("OnDoubleClick", 5L);
		this.addEntry("OnMouseOver", 6L);
		this.addEntry("OnMouseOut", 7L);
		this.addEntry("OnNext", 8L);
		this.addEntry("OnPrev", 9L);
		this.addEntry("OnStopAudio", 10L);
	}
}
