/*
 * Date-time variant that passes its own base value and keeps the inherited type code.
 */
package com.aspose.ms.System.Xml.Schema;

public class Datatype_timeNoTimeZone extends Datatype_dateTimeBase
{
    public Datatype_timeNoTimeZone()
    {
        super(1024);
    }
}
