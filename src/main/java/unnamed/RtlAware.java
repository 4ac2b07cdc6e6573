/*
 * Reports right-to-left state; TextGravityHelper uses it to pick left or right.
 */
package unnamed;

public interface RtlAware {

    boolean isRtl();
}
