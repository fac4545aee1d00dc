package com.aspose.flow.binary;

/**
 * State the document writer keeps while it writes (ShapeState: none of its members is used yet).
 */
public class ShapeState
{
}
