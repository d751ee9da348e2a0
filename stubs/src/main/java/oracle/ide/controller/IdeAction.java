// Stand-in for the host IDE: a menu or toolbar action (a type only here).
package oracle.ide.controller;

public class IdeAction
{
}
