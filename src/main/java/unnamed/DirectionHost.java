/*
 * Node that owns a TextDirectionHelper, links to a parent host, and hears direction changes.
 */
package unnamed;

public interface DirectionHost {

  TextDirectionHelper getDirectionHelper();

  DirectionHost getParentDirection();

  void onDirectionChanged( boolean initial );

}
