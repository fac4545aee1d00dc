package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.comment.EmfGDICommentRecord;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.escape.WmfEscapeRecord;

/// <summary>
/// Wrapper for EMF or WMF comment record.
/// </summary>
/// <remarks>
/// Non EMF+ comment record wrapper.
/// </remarks>
/**
 * <p>Non-EMF+ comment record wrapper.</p>
 * */
public final class MetafileComment
{
	/// <summary>
	/// EMF comment.
	/// </summary>
	EmfGDICommentRecord m_emf = null;
	/// <summary>
	/// WMF comment.
	/// </summary>
	WmfEscapeRecord m_wmf = null;

	public MetafileComment(EmfGDICommentRecord emf)
	{
		m_emf = emf;
	}

	public MetafileComment(WmfEscapeRecord wmf)
	{
		m_wmf = wmf;
	}

	/// <summary>
	/// Comment data as byte array.
	/// </summary>
	/// <remarks>
	/// Comment data.
	/// </remarks>
	/**
	 * <p>Comment data as byte array.</p>
	 * @return Comment data.
	 * */
	public byte[] getCommentData()
	{
		byte[] data;
		// Exactly one record is set by construction; the EMF record is preferred when present.
		if (m_emf != null)
		{
			data = m_emf.getCommentData();
		}
		else
		{
			data = m_wmf.getData();
		}
		// A copy is returned so callers cannot change the record data.
		return data.clone();
	}
}
