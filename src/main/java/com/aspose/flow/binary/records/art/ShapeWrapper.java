package com.aspose.flow.binary.records.art;

/**
 * An entry of a shape group holding a shape container.
 */
public class ShapeWrapper extends ArtRecord
{
}
