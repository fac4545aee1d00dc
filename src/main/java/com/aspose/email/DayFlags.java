package com.aspose.email;

/**
 * The weekdays of a recurrence rule, as BYDAY writes them.
 */
final class DayFlags
{
	private DayFlags() {}
	static final String SUNDAY = "SU";
	static final String MONDAY = "MO";
	static final String TUESDAY = "TU";
	static final String WEDNESDAY = "WE";
	static final String THURSDAY = "TH";
	static final String FRIDAY = "FR";
	static final String SATURDAY = "SA";
}
