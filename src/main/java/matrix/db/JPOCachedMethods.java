package matrix.db;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime marker annotation, inherited by subclasses of the annotated class.
 */
@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface JPOCachedMethods
{
}
