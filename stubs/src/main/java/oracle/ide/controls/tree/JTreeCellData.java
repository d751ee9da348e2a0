// Stand-in for the host IDE: what a CustomJTree node shows (label, icon, tip, check box state).
package oracle.ide.controls.tree;

import javax.swing.Icon;

import oracle.ide.util.TriStateBoolean;

public class JTreeCellData
{
  private final String _text;
  private String _toolTip;
  private Icon _icon;
  private TriStateBoolean _state = TriStateBoolean.FALSE;
  private boolean _enabled = true;
  private boolean _selectable = true;
  private boolean _hasCheckBox = true;

  public JTreeCellData(String text)
  {
    _text = text;
  }

  public void setToolTipText(String toolTip)
  {
    _toolTip = toolTip;
  }

  public void setIcon(Icon icon)
  {
    _icon = icon;
  }

  public void setCheckBoxState(TriStateBoolean state)
  {
    _state = state != null ? state : TriStateBoolean.FALSE;
  }

  public void setCheckBoxState(boolean state)
  {
    _state = TriStateBoolean.valueOf(state);
  }

  public TriStateBoolean getCheckBoxState()
  {
    return _state;
  }

  public void setCheckBoxEnabled(boolean enabled)
  {
    _enabled = enabled;
  }

  public void setCheckBoxSelectable(boolean selectable)
  {
    _selectable = selectable;
  }

  public void setHasCheckBox(boolean hasCheckBox)
  {
    _hasCheckBox = hasCheckBox;
  }

  /** Host side: the label. */
  public String getText()
  {
    return _text;
  }

  /** Host side. */
  public String getToolTipText()
  {
    return _toolTip;
  }

  /** Host side. */
  public Icon getIcon()
  {
    return _icon;
  }

  /** Host side. */
  public boolean isCheckBoxEnabled()
  {
    return _enabled;
  }

  /** Host side. */
  public boolean isCheckBoxSelectable()
  {
    return _selectable;
  }

  /** Host side. */
  public boolean hasCheckBox()
  {
    return _hasCheckBox;
  }

  public String toString()
  {
    return _text;
  }
}
