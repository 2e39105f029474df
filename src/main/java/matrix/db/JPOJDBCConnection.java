/*
 * Declares an annotation kept at runtime, with one boolean element defaulting to false.
 */
package matrix.db;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface JPOJDBCConnection
{
	boolean noRefCount() default false;
}
