package com.aspose.h.f;

/**
 * A group of the page scene: a container that visitors may take whole.
 */
public class Group extends SceneContainer
{
}
