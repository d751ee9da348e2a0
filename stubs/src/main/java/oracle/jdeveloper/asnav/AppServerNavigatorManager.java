// Stand-in for the host IDE: the application server navigator.
package oracle.jdeveloper.asnav;

import oracle.jdeveloper.asnav.model.AppServerNavigatorModel;

/** The application server navigator; its model reaches the connections' naming contexts. */
public class AppServerNavigatorManager
{
  private static final AppServerNavigatorManager INSTANCE = new AppServerNavigatorManager();

  private final AppServerNavigatorModel _model = new AppServerNavigatorModel();

  private AppServerNavigatorManager()
  {
  }

  public static AppServerNavigatorManager getAppServerNavigatorManager()
  {
    return INSTANCE;
  }

  public AppServerNavigatorModel getModel()
  {
    return _model;
  }
}
