/*
 * Edits the output location and compression setting of an archive deployment profile inside a
 * traversable dialog. The constructor lays out a label, URL field and browse button row above a
 * compression checkbox, and the output row starts hidden. onEntry fills the controls from the
 * archive profile and options found in the traversal context, and shows the output row only when a
 * profile exists. onExit writes the field and checkbox back to the same objects.
 */
package oracle.jdevimpl.deploy.mar;

import java.awt.BorderLayout;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.ide.Context;
import oracle.ide.controls.GridBagConstants;
import oracle.ide.dialogs.DialogUtil;
import oracle.ide.model.Project;
import oracle.ide.net.URLChooser;
import oracle.ide.net.URLChooserInit;
import oracle.ide.net.URLTextField;
import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.deploy.jar.ArchiveOptions;
import oracle.jdeveloper.deploy.jar.ArchiveProfile;
import oracle.jdevimpl.deploy.common.CommonEditor;
import oracle.jdevimpl.deploy.jar.ArchiveEditor;
import oracle.jdevimpl.deploy.res.JarArb;
import oracle.jdevimpl.deploy.res.MarArb;

/**
 * Options panel for a MAR profile: output file and compression.
 */
public class MetadataOptionsPanel extends DefaultTraversablePanel
    implements GridBagConstants
{
    private final JLabel _lblJarOutput = new JLabel();
    private final URLTextField _tfJarOutput = URLTextField.newForSavingFile();
    private final JButton _btnJarOutput = new JButton();
    private final JCheckBox _cbCompressed = new JCheckBox();
    private transient URLChooserInit _urlChooserInit;
    private transient Project _project;

    public MetadataOptionsPanel()
    {
        ResourceUtils.resLabel(_lblJarOutput, _tfJarOutput,
                               MarArb.getString(MarArb.METADATA_OPTIONS_MAR_FILE_LABEL));
        ResourceUtils.resButton(_cbCompressed,
                                JarArb.getString(81));
        ResourceUtils.resButton(_btnJarOutput, JarArb.getString(92));
        // The URL field itself is the button's action listener, so presses are handled by the
        // field rather than by this panel.
        _btnJarOutput.addActionListener(_tfJarOutput);

        JPanel panel = new JPanel();
        panel.setLayout(new GridBagLayout());

        Insets in5555 = new Insets(5, 5, 5, 5);
        panel.add(_lblJarOutput,
                  gbc(0, 0, 1, 1, 0, 0, NORTHWEST, NONE, in5555));
        panel.add(_tfJarOutput,
                  gbc(0, 1, 2, 1, 1, 0, WEST, HORIZONTAL, in5555));
        panel.add(_btnJarOutput,
                  gbc(2, 1, 1, 1, 0, 0, WEST, HORIZONTAL, in5555));
        // The output row stays hidden until onEntry finds an archive profile, and nothing here
        // hides it again once shown.
        _lblJarOutput.setVisible(false);
        _tfJarOutput.setVisible(false);
        _btnJarOutput.setVisible(false);
        // blank line row 3
        panel.add(_cbCompressed,
                  gbc(0, 4, 3, 1, 0, 0, NORTHWEST, NONE, in5555));

        setLayout(new BorderLayout());
        add(panel, BorderLayout.NORTH);

        setHelpID("f1_depmaropt_html");
    }

    public void onEntry(TraversableContext tc)
    {
        ArchiveProfile profile = ArchiveEditor.getArchiveProfile(tc);
        if (profile != null) {
            // Jar profile has Jar output option
            if (profile.getJarURL() != null) {
                // Only a non-null profile URL replaces the field's content; otherwise the field
                // keeps what it already holds.
                _tfJarOutput.setURL(profile.getJarURL());
            }
            _lblJarOutput.setVisible(true);
            _tfJarOutput.setVisible(true);
            _btnJarOutput.setVisible(true);
        }

        ArchiveOptions opts = ArchiveEditor.getArchiveOptions(tc);
        _cbCompressed.setSelected(opts.isCompressed());

        // The editor's chooser init is kept in a field, and the anonymous init below reads it when
        // the chooser opens rather than when onEntry runs.
        _urlChooserInit = ArchiveEditor.getURLChooserInit(tc);
        final Context context = CommonEditor.getContext(tc);
        if (context != null) {
            // Adds shortcut buttons for the current context to the editor's own chooser init;
            // without a context the chooser keeps its existing init.
            _tfJarOutput.setChooserInit(new URLChooserInit() {
                    public void initURLChooser(URLChooser urlChooser)
                    {
                        _urlChooserInit.initURLChooser(urlChooser);
                        DialogUtil.addShortcutButtons(urlChooser, context);
                    }
                });
            // The project follows the current context and is cleared when there is none.
            _project = context.getProject();
        }
        else {
            _project = null;
        }
    }

    public void onExit(TraversableContext tc)
        throws TraversalException
    {
        ArchiveProfile profile = ArchiveEditor.getArchiveProfile(tc);
        if (profile != null) {
            // The field's URL is written back whether or not it was edited, and only when the
            // context holds a profile.
            profile.setJarURL(_tfJarOutput.getURL());
        }
        ArchiveOptions opts = ArchiveEditor.getArchiveOptions(tc);
        // The compression flag is copied from the checkbox on every exit.
        opts.setCompressed(_cbCompressed.isSelected());
    }
}
