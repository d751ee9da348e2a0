// Stand-in for the host IDE: progress and result of a metadata import.
package oracle.mds.lcm.client;

/** Progress of an import. The stand-in imports synchronously, so it is always finished. */
public class ProgressObject
{
  /** The current status of the transfer. */
  public static final class Status
  {
    private final String _message;

    private Status(String message)
    {
      _message = message;
    }

    public String getMessage()
    {
      return _message;
    }

    @Override
    public String toString()
    {
      return _message;
    }
  }

  private final Status _status;
  private final String _summary;
  private final String _documents;
  private final String _failedDocuments;
  private final Exception _exception;

  ProgressObject(String summary, String documents, String failedDocuments, Exception exception)
  {
    _status = new Status(exception == null ? "Completed" : "Failed: " + exception.getMessage());
    _summary = summary;
    _documents = documents;
    _failedDocuments = failedDocuments;
    _exception = exception;
  }

  public boolean isCompleted()
  {
    return _exception == null;
  }

  public boolean isFailed()
  {
    return _exception != null;
  }

  public Status getStatus()
  {
    return _status;
  }

  public Object getSummaryInfo()
  {
    return _summary;
  }

  /** Newline-separated paths of the imported documents, or null. */
  public String getSuccessAttemptedDocumentsList()
  {
    return _documents;
  }

  /** Newline-separated paths of the documents that failed, or null. */
  public String getFailedDocumentsList()
  {
    return _failedDocuments;
  }

  /** The failure, or null after a successful import. */
  public Exception getException()
  {
    return _exception;
  }
}
