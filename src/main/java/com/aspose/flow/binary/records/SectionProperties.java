package com.aspose.flow.binary.records;

/**
 * The properties of a section (the SEPX): its modifiers.
 */
public class SectionProperties extends PropertyList
{
}
