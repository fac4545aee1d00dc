package com.aspose.email;

import java.util.ArrayList;

/**
 * A list of calendar items.
 */
class CalendarItemList extends ArrayList<CalendarItem>
{
}
