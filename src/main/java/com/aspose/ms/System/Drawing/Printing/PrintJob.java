package com.aspose.ms.System.Drawing.Printing;

/**
 * Holds the status, id and result file URL of one print job. The constructor is package-private,
 * so instances come only from this package, such as from getPrintJobStatus.
 */
public class PrintJob {
	/**
	 * Integer status codes. FAIL_ID is 0, the int default, so a job whose status was never set
	 * reads as FAIL_ID.
	 */
	public class PrintJobStatus {
		public static final int FAIL_ID = 0;
		public static final int ERROR = 1;
		public static final int DONE = 2;
		public static final int IN_PROGRESS = 3;
		public static final int QUEUED = 4;
	}

	PrintJob() {
	}

	private int status;
	private String printJobId;
	private String fileUrl;

	protected final void setJobStatus(int jobStatus) {
		status = jobStatus;
		if (jobStatus == PrintJobStatus.FAIL_ID) {
			System.out.println();
		}
	}

	protected final String getPrintJobId() {
		return printJobId;
	}

	/**
	 * Get print job status.
	 * 
	 * @return print job status
	 */
	public static int getPrintJobStatus(PrintDocument printDocument) {
		if (printDocument.getPrintJobId() != null && !printDocument.getPrintJobId().isEmpty()) {
			return getPrintJobStatus(printDocument.getPrintJobId());
		}
		return PrintJobStatus.FAIL_ID;
	}

	/**
	 * Get print job status.
	 * 
	 * @param printJobId
	 *            print job id
	 * @return print job status
	 */
	public static int getPrintJobStatus(String printJobId) {
		// Builds a fresh job for every call, so nothing is cached and each query makes its own
		// request. A server status that is not recognised leaves the default 0, FAIL_ID.
		PrintJob printJob = new PrintJob();
		printJob.printJobId = printJobId;
		ColorOption.updateJobStatus(printJob);
		return printJob.status;
	}

	/**
	 * Get print job file url.
	 * 
	 * @return result file url
	 */
	public String getFileUrl() {
		return fileUrl;
	}

	/**
	 * Set print job file url.
	 * 
	 * @param fileUrl
	 *            result file url
	 */
	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
	}
}
