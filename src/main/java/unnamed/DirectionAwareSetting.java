/*
 * BaseDirectionSetting whose right-to-left test resolves the app context's direction, where 1
 * means right-to-left.
 */
package unnamed;

public class DirectionAwareSetting extends BaseDirectionSetting {

  public DirectionAwareSetting( int value ) {
    super( value, ( byte )0 );
  }

  @Override
  protected final boolean isRtl() {
    return TextDirectionHelper.resolveDirection( AppServices.getContext() ) == 1;
  }

}
