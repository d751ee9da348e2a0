// Stand-in for the host IDE: what a recognizer is given while recognizing an element.
package oracle.jdeveloper.deploy.prf.spi;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.ide.Context;
import oracle.ide.model.Element;

/**
 * The IDE context, and (as the "profile recognizer" of the host) the other recognizers: those
 * not yet asked in this chain.
 */
public class BuilderContext
{
  private final List<AbstractRecognizer> _recognizers;
  private final Set<AbstractRecognizer> _asked;
  private final Context _ideContext;

  BuilderContext(List<AbstractRecognizer> recognizers, Set<AbstractRecognizer> asked,
                 Context ideContext)
  {
    _recognizers = recognizers;
    _asked = asked;
    _ideContext = ideContext;
  }

  public Context getIdeContext()
  {
    return _ideContext;
  }

  /** The host's recognizer: this context, whose createBuilder asks the other recognizers. */
  public BuilderContext getProfileRecognizer()
  {
    return this;
  }

  /**
   * The builders that the recognizers not yet asked in this chain give for the element (never
   * null).
   */
  public AbstractBuilder[] createBuilder(Element element, Context context, Class profileClass)
  {
    List<AbstractBuilder> builders = new ArrayList<AbstractBuilder>();
    for (AbstractRecognizer r : _recognizers)
    {
      if (!_asked.contains(r) && r.builds(profileClass))
      {
        Set<AbstractRecognizer> asked = new HashSet<AbstractRecognizer>(_asked);
        asked.add(r);
        AbstractBuilder b = r.recognizeImpl(element, new BuilderContext(_recognizers, asked, context),
                                            profileClass);
        if (b != null)
        {
          builders.add(b);
        }
      }
    }
    return builders.toArray(new AbstractBuilder[0]);
  }
}
