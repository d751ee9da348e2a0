// Stand-in for the host IDE: work to run (construct) and then finish on the UI thread (finished).
package oracle.ide.util;

public abstract class SwingWorker
{
  /** The work; its result is not used by the stand-in. */
  public abstract Object construct();

  /** Called after construct(). */
  public void finished()
  {
  }
}
