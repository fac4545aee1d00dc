package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 * Specifies the z-order command to apply to a shape such as
 * groups, user shapes, etc.  z-order is the order of shapes on the
 * "Z" axis.  While typical shapes do not exist on a "Z" axis, they
 * are drawn in a certain order if drawing order is the only concern.
 * Think of shapes on a slide as sheets of paper laying on top of each
 * other, and the order that they are placed on top of each other will
 * determine the z-order.  The higher up the sheet of paper is in the stack,
 * the more in "front" it will appears as well.
 */
public final  class ZOrderCmd extends Enum
{
	/**
	 * Even values move one step (BringForward 0, SendBackward 2). Odd values jump to the end of
	 * the stack (BringToFront 1, SendToBack 3).
	 */
	private ZOrderCmd()
	{
	}

	 /**
     * Move the shape forward in the z-order by one
     */
    public final static int BringForward = 0;
	/**
     * Brings the shape to the very top of the z-order
     */
    public final static int BringToFront = 1;
	/**
     * Move the shape backward in the z-order by one
     */
    public final static int SendBackward = 2;
	/**
     * Sends the shape to the very bottom of the z-order
     */
    public final static int SendToBack = 3;

	static java.lang.Class enumType;
	static java.lang.Class intType;

	static
	{
		java.lang.Class cls1 = enumType;
		if (cls1 == null)
		{
			cls1 = new ZOrderCmd[0].getClass().getComponentType();
			enumType = cls1;
		}
		java.lang.Class cls2 = intType;
		if (cls2 == null)
		{
			cls2 = new Integer[0].getClass().getComponentType();
			intType = cls2;
		}
		// Registers the four commands under ZOrderCmdEnum, after both Class values have been
		// resolved.
		register(new ZOrderCmdEnum(cls1, cls2));
	}
}
