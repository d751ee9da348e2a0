// Stand-in for the host IDE: builds the profile a recognizer recognized.
package oracle.jdeveloper.deploy.prf.spi;

import oracle.jdeveloper.deploy.dt.Profile;

public abstract class AbstractBuilder
{
  private final AbstractRecognizer _recognizer;
  private Profile _profile;
  private boolean _built;

  protected AbstractBuilder(AbstractRecognizer recognizer, BuilderContext context)
  {
    _recognizer = recognizer;
  }

  protected abstract Profile build();

  /** The class of profile the recognizer builds. */
  public Class getProfileClass()
  {
    return _recognizer.profileClass;
  }

  /** The built profile: build() runs once, its result is kept. */
  public Profile getProfile()
  {
    if (!_built)
    {
      _profile = build();
      _built = true;
    }
    return _profile;
  }
}
