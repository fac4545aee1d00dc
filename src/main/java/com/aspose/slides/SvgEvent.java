package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 * SVG event codes 0 to 18, one per event attribute, kept as int constants.
 */
public final class SvgEvent extends Enum
{






	static Class enumClass = null;








	static Class valueClass = null;
	//  Summary: Corresponds to the <c>DOMFocusIn</c> event.


	public static final int OnFocusIn = 0;
	//  Summary: Corresponds to the <c>DOMFocusOut</c> event.


	public static final int OnFocusOut = 1;
	//  Summary: Corresponds to the <c>DOMActivate</c> event.


	public static final int OnActivate = 2;
	//  Summary: Corresponds to the onclick SVG event.


	public static final int OnClick = 3;
	//  Summary: Corresponds to the <c>onmousedown</c> SVG event.


	public static final int OnMouseDown = 4;
	//  Summary: Corresponds to the <c>onmouseup</c> SVG event.


	public static final int OnMouseUp = 5;
	//  Summary: Corresponds to the <c>onmouseover</c> SVG event.


	public static final int OnMouseOver = 6;
	//  Summary: Corresponds to the <c>onmousemove</c> SVG event.


	public static final int OnMouseMove = 7;
	//  Summary: Corresponds to the <c>onmouseout</c> SVG event.


	public static final int OnMouseOut = 8;
	//  Summary: Corresponds to the <c>onload</c> SVG event.


	public static final int OnLoad = 9;
	//  Summary: Corresponds to the <c>onunload</c> SVG event.


	public static final int OnUnload = 10;
	//  Summary: Corresponds to the <c>onabort</c> SVG event.


	public static final int OnAbort = 11;
	//  Summary: Corresponds to the <c>onerror</c> SVG event.


	public static final int OnError = 12;
	//  Summary: Corresponds to the <c>onresize</c> SVG event.


	public static final int OnResize = 13;
	//  Summary: Corresponds to the <c>onscroll</c> SVG event.


	public static final int OnScroll = 14;
	//  Summary: Corresponds to the <c>onzoom</c> SVG event.


	public static final int OnZoom = 15;
	//  Summary: Corresponds to the <c>onbegin</c> SVG event.


	public static final int OnBegin = 16;
	//  Summary: Corresponds to the <c>onend</c> SVG event.


	public static final int OnEnd = 17;
	//  Summary: Corresponds to the <c>onrepeat</c> SVG event.


	public static final int OnRepeat = 18;

	static
	{
		Class cachedEnumClass = SvgEvent.enumClass;
		// This evaluates to SvgEvent.class and stores it in enumClass. After the class is
		// initialized the field is never null.
		Class enumType = cachedEnumClass != null ? cachedEnumClass : (SvgEvent.enumClass = new SvgEvent[0].getClass().getComponentType());
		Class cachedValueClass = SvgEvent.valueClass;
		// The value type is Integer.class, matching the int type of every constant above.
		Class valueType = cachedValueClass != null ? cachedValueClass : (SvgEvent.valueClass = new Integer[0].getClass().getComponentType());
		// Registration happens once per class load, through SvgEventEnum.
		Enum.register(new SvgEventEnum(enumType, valueType));
	}

	/**
	 * Holds constants only and is never instantiated.
	 */
	private SvgEvent()
	{
	}
}
