package com.aspose.slides;

/**
 * The link/embed controller that HtmlOptions is made with. No file calls a member of it: the HTML
 * export embeds every picture.
 */
public interface ILinkEmbedController
{
}
