/*
 * Runtime-visible annotation for types that carries one optional string value, empty by default.
 */
package matrix.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface AllowedToUnlockSchema { 
	 String value() default "";
}
