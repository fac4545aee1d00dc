package com.aspose.bitstream;

/**
 * Context resolved by ContextSource.resolve for one font entry.
 */
public interface ChildContext
{
}
