package com.aspose.email;

/**
 * The RRULE property holding a recurrence rule.
 */
class RecurrenceProperty extends CalendarItem
{
	private final EmptyStroke rule;

	RecurrenceProperty(EmptyStroke rule)
	{
		super("RRULE");
		this.rule = rule;
	}

	EmptyStroke getRule()
	{
		return rule;
	}

	@Override
	public String getValue()
	{
		return rule.toString();
	}
}
