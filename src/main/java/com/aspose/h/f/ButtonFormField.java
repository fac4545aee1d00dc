package com.aspose.h.f;

/**
 * A push button form field of the page scene, as the scene visitors receive it.
 */
public class ButtonFormField extends SceneNode
{
}
