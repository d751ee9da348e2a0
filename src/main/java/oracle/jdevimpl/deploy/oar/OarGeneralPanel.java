/*
 * General settings page of the OAR profile editor, showing the output file, application name,
 * deploy-client maximum heap size and description. onEntry loads these values from the profile
 * found in the traversal context. onExit checks the file URL and the application name and throws
 * TraversalException on bad input; only after every check passes does it write all four values
 * back to the profile.
 */
package oracle.jdevimpl.deploy.oar;

import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import oracle.ide.controls.GridBagConstants;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLTextField;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.deploy.oar.OarProfile;
import oracle.jdevimpl.deploy.res.OarArb;
import oracle.jdevimpl.deploy.res.WarArb;

public class OarGeneralPanel extends DefaultTraversablePanel
                                   implements GridBagConstants {

  // GUI components.
  private final JTextField tfAppName;
  private final JTextArea taDescription;
  private final URLTextField tfOarFile;
  private final JComboBox cbMaxHeapSize;

  public OarGeneralPanel() {
    tfAppName = new JTextField();
    taDescription = new JTextArea();
    tfOarFile = URLTextField.newForSavingFile();
    // The first item is text from WarArb, and the rest are Integer sizes from 64 to 512 in steps
    // of 64. onEntry maps a null size to index 0, and onExit maps that text item back to null
    // unless the text parses as an integer.
    cbMaxHeapSize = new JComboBox(new Object[] {
        WarArb.getString(264),
        new Integer(64),
        new Integer(128),
        new Integer(192),
        new Integer(256),
        new Integer(320),
        new Integer(384),
        new Integer(448),
        new Integer(512)});

    JLabel lblAppName = new JLabel();
    ResourceUtils.resLabel(lblAppName, tfAppName, OarArb.getString(OarArb.APPLICATION_NAME_LABEL));

    JLabel lblDescription = new JLabel();
    ResourceUtils.resLabel(lblDescription, taDescription,
      OarArb.getString(OarArb.DESCRIPTION_LABEL));

    JScrollPane spDescription = new JScrollPane();
    spDescription.getViewport().add(taDescription, null);
    // Preferred height is 40 and minimum height is 20; the tiny width is overridden because the
    // grid cell stretches the pane both ways.
    spDescription.setPreferredSize(new Dimension(4, 40));
    spDescription.setMinimumSize(new Dimension(4, 20));

    JLabel lblOarFile = new JLabel();
    ResourceUtils.resLabel(lblOarFile, tfOarFile, OarArb.getString(OarArb.OAR_FILE_LABEL));

    JButton btnOarFile = new JButton();
    ResourceUtils.resButton(btnOarFile, OarArb.getString(OarArb.BROWSE_BUTTON));
    // The browse button hands its action to the URL field itself.
    btnOarFile.addActionListener(tfOarFile);

    JLabel lblMaxHeapSize = new JLabel();
    ResourceUtils.resLabel(lblMaxHeapSize, cbMaxHeapSize, WarArb.getString(263));

    setLayout(new GridBagLayout());

    // topInsets leave no bottom gap, so each label sits right above the field on the next row.
    final Insets topInsets = new Insets(5, 5, 0, 5);
    final Insets allInsets = new Insets(5, 5, 5, 5);

    // Rows from top to bottom: file label, then field plus browse button, then name label, then
    // name field, then heap panel, then description label, then description. The description takes
    // all extra space through weights 1,1 and BOTH fill.
    add(lblOarFile, gbc(0, 0, 1, 1, 0, 0, WEST, NONE, topInsets));
    add(tfOarFile, gbc(0, 1, 1, 1, 1, 0, WEST, HORIZONTAL, allInsets));
    add(btnOarFile, gbc(1, 1, 1, 1, 0, 0, WEST, HORIZONTAL, allInsets));
    
    add(lblAppName, gbc(0, 2, 1, 1, 0, 0, WEST, NONE, topInsets));
    add(tfAppName, gbc(0, 3, 2, 1, 0, 0, WEST, HORIZONTAL, allInsets));    

    // Max heap size of the deploy client
    JPanel panelMaxHeapSize = new JPanel();
    panelMaxHeapSize.setLayout(new GridBagLayout());
    panelMaxHeapSize.add(lblMaxHeapSize,
        gbc(0, 0, 1, 1, 0, 0, WEST, NONE, new Insets(0, 0, 0, 0)));
    panelMaxHeapSize.add(cbMaxHeapSize, gbc(1, 0, 1, 1, 0, 0, WEST, NONE,
        new Insets(0, 5, 0, 0)));
    add(panelMaxHeapSize, gbc(0, 4, 2, 1, 1, 0, WEST, NONE, allInsets));

    add(lblDescription, gbc(0, 5, 1, 1, 0, 0, WEST, NONE, topInsets));
    add(spDescription, gbc(0, 6, 2, 1, 1, 1, NORTHWEST, BOTH, allInsets));

    setHelpID("f1_depoargeneral_html");
  }

  public void onEntry(TraversableContext tc) {
    OarProfile profile = OarEditor.getOarProfile(tc);
    tfAppName.setText(profile.getEnterpriseAppName());
    taDescription.setText(profile.getDescription());
    // The file field is loaded from the profile's EAR URL, and onExit writes it back with
    // setEarURL.
    tfOarFile.setURL( profile.getEarURL());
    Integer maxHeapSize = profile.getDeployClientMaxHeapSize();
    if (maxHeapSize == null) {
      cbMaxHeapSize.setSelectedIndex(0);
    } else {
      // Items match by Integer equality. Because the combo box is not editable, a size not in the
      // list, such as 100, leaves the current selection unchanged.
      cbMaxHeapSize.setSelectedItem(maxHeapSize);
    }
  }

  /**
   * Checks run in order: the URL is present, the URL ends in .ear, and the trimmed name has
   * length. The first failure throws before anything is written to the profile.
   */
  public void onExit(TraversableContext tc) throws TraversalException {
    URL oarURL = tfOarFile.getURL();
    if( oarURL == null ) {
      throw new TraversalException (OarArb.getString(OarArb.VALIDATION_MUST_SPECIFY_OAR_FILE));
    }
    if( !URLFileSystem.hasSuffix(oarURL, ".ear") ) {
      throw new TraversalException (OarArb.getString(OarArb.VALIDATION_MUST_END_WITH_DOT_OAR));
    }

    String appName = tfAppName.getText().trim();
    if (!ModelUtil.hasLength(appName))
      throw new TraversalException (OarArb.getString(OarArb.VALIDATION_MUST_SPECIFY_APP_NAME));

    OarProfile profile = OarEditor.getOarProfile(tc);
    profile.setEnterpriseAppName (appName);
    String desc = taDescription.getText();
    // A description without length is stored as null rather than as an empty string.
    profile.setDescription( ModelUtil.hasLength(desc) ? desc : null );
    profile.setEarURL( oarURL );

    // Integer items are stored as they are; for example, choosing 256 stores 256. The text item is
    // parsed, and NumberFormatException clears the setting to null.
    Object maxHeapSize = cbMaxHeapSize.getSelectedItem();
    if (maxHeapSize != null) {
      if (maxHeapSize instanceof Integer) {
        profile.setDeployClientMaxHeapSize((Integer) maxHeapSize);
      } else {
        // Try to convert String to Integer
        try {
          Integer newMaxHeapSize = new Integer(maxHeapSize.toString());
          profile.setDeployClientMaxHeapSize(newMaxHeapSize);
        } catch ( NumberFormatException e) {
          profile.setDeployClientMaxHeapSize(null);
        }
      }
    } else {
      // No selection at all also clears the stored heap size.
      profile.setDeployClientMaxHeapSize(null);
    }
  }
}
