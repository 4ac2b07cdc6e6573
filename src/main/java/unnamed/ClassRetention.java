package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marker annotation that is kept in class files but is not visible through reflection at run time.
 */
@Retention(RetentionPolicy.CLASS)
public @interface ClassRetention {
}
