package matrix.db;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A parameter to a method in a JPO annotated with this will be
 * supplied a Java JDBC {@link java.sql.Connection Connection}.
 * <p>
 * Writing business data through this connection sidesteps Matrix business
 * logic and may give muddled results to later calls in the same transaction.
 *
 * @exclude
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
public @interface JPOJDBCConnection
{
    /**
     * If set, then the reference counting for the given parameter is
     * turned off.
     */
    boolean noRefCount() default false;
}
