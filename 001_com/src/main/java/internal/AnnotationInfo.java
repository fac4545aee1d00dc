package internal;

/** An annotation of the page being written; the page keeps them as a chain. */
class AnnotationInfo
{
    AnnotationInfo next;

    AnnotationInfo getNext()
    {
        return next;
    }
}
