package com.aspose.flow.binary.records;

/**
 * The properties of a run of characters (the CHPX): its modifiers.
 */
public class PresetShapeDefinitions extends PropertyList
{
}
