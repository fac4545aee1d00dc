package com.aspose.slides;

/**
 * The owner of a colour scheme (a theme), which knows its presentation.
 */
interface aji
{
	PresentationEx getPresentation();
}
