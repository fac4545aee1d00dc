package internal;

/** The content of a page built in memory first (the writer's render mode 2), written out when the page ends. */
final class PageContent
{
    final com.aspose.ms.System.d.m stream = new com.aspose.ms.System.d.m();
}
