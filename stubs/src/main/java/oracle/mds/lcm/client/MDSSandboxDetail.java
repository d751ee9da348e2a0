// Stand-in for the host IDE: one sandbox of a deployed application.
package oracle.mds.lcm.client;

/** A sandbox of a deployed application. */
public class MDSSandboxDetail
{
  private final String _name;
  private final String _createdBy;
  private final long _createdOn;
  private final String _description;

  MDSSandboxDetail(String name, String createdBy, long createdOn, String description)
  {
    _name = name;
    _createdBy = createdBy;
    _createdOn = createdOn;
    _description = description;
  }

  public String getSandboxName()
  {
    return _name;
  }

  public String getCreatedBy()
  {
    return _createdBy;
  }

  /** Creation time in epoch milliseconds; 0 when unknown. */
  public Long getCreatedOn()
  {
    return _createdOn;
  }

  public String getDescription()
  {
    return _description;
  }
}
