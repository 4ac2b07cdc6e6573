package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks an article getter whose value is handed on outside the app, e.g. in a shared link. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface Exposed {
}
