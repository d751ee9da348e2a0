// Stand-in for the host IDE: an HTML hint whose "http:name" links run the action registered as name.
package oracle.javatools.ui;

import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Action;
import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkEvent;

public class RichHintLabel extends JEditorPane
{
  private final Map<String, Action> _actions = new HashMap<>();

  public RichHintLabel()
  {
    super("text/html", "");
    setEditable(false);
    setOpaque(false);
    putClientProperty(JEditorPane.HONOR_DISPLAY_PROPERTIES, Boolean.TRUE);
    addHyperlinkListener(e ->
    {
      String name = e.getDescription() != null ? e.getDescription().replaceFirst("^http:", "") : "";
      Action action = _actions.get(name);
      if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED && action != null)
      {
        action.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, name));
      }
    });
  }

  public void setHtmlText(String html)
  {
    setText(html == null ? "" : html.startsWith("<html") ? html : "<html>" + html + "</html>");
  }

  public void registerAction(String name, Action action)
  {
    _actions.put(name, action);
  }
}
