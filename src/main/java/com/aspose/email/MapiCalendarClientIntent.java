package com.aspose.email;

import com.aspose.ms.System.Enum;

/**
 * Each constant is a single bit, so several can be held in one value; for example RespondedAccept
 * | ModifiedLocation = 0x20 | 0x200 = 0x220.
 */
public final class MapiCalendarClientIntent extends Enum 
{
    static
    {
        // Registered as FlagsEnum rather than SimpleEnum because the values combine. Each
        // registered value must match the int constant of the same name; DeletedWithNoResponse = 4
        // is the same bit as 0x04.
        Enum.register(new Enum.FlaggedEnum(MapiCalendarClientIntent.class, Integer.class) {{
            addConstant("Manager",0x00000001L);addConstant("Delegate",0x00000002L);addConstant("DeletedWithNoResponse",0x00000004L);addConstant("DeletedExceptionWithNoResponse",0x00000008L);addConstant("RespondedTentative",0x00000010L);addConstant("RespondedAccept",0x00000020L);addConstant("RespondedDecline",0x00000040L);addConstant("ModifiedStartTime",0x00000080L);addConstant("ModifiedEndTime",0x00000100L);addConstant("ModifiedLocation",0x00000200L);addConstant("RespondedExceptionDecline",0x00000400L);addConstant("Canceled",0x00000800L);addConstant("ExceptionCanceled",0x00001000L);
        }});
    }


    private MapiCalendarClientIntent() {}

	/**
	 the recipient is a manager.
	*/
	public static final int Manager = 0x00000001;

	/**
	 the recipient is a delegate.
	*/
	public static final int Delegate = 0x00000002;

	/**
	 recipient deleted the meeting request without responding.  
	*/
	public static final int DeletedWithNoResponse = 4;

	/**
	 recipient deleted an occurrence in a recurring object without responding.  
	*/
	public static final int DeletedExceptionWithNoResponse = 8;

	/**
	 recipient's calendar indicates they have tentatively accepted the meeting request.  
	*/
	public static final int RespondedTentative = 0x00000010;

	/**
	 recipient submitted an acceptance response to the meeting request.  
	*/
	public static final int RespondedAccept = 0x00000020;

	/**
	 recipient submitted a decline response to the meeting request.  
	*/
	public static final int RespondedDecline = 0x00000040;

	/**
	 recipient modified the start time of the meeting.  
	*/
	public static final int ModifiedStartTime = 0x00000080;

	/**
	 recipient modified the end time of the meeting.  
	*/
	public static final int ModifiedEndTime = 0x00000100;

	/**
	 recipient modified the location of the meeting.  
	*/
	public static final int ModifiedLocation = 0x00000200;

	/**
	 recipient declined an occurrence in a recurring object.  
	*/
	public static final int RespondedExceptionDecline = 0x00000400;

	/**
	 recipient canceled the message.  
	*/
	public static final int Canceled = 0x00000800;

	/**
	 recipient canceled an instance of a recurring object.  
	*/
	public static final int ExceptionCanceled = 0x00001000;
}
