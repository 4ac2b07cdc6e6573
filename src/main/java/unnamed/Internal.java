package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a field of a reported event that the app sets itself rather than the caller. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Internal {
}
