// Stand-in for the host IDE: the help viewer (plain: shows nothing).
package oracle.ide.help;

public class HelpSystem
{
  private static final HelpSystem INSTANCE = new HelpSystem();

  private HelpSystem()
  {
  }

  public static HelpSystem getHelpSystem()
  {
    return INSTANCE;
  }

  public void goTo(String topicId)
  {
  }
}
