package com.aspose.aps.model;

/**
 * The context of a scene visit.
 */
public class VisitorContext
{
}
