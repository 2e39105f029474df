/*
 * Base for fluent builder types: the self field hands back the subclass type, and clone copies an
 * object's bean properties by pairing each public setter with its matching getter.
 */
package matrix.util;

import java.lang.reflect.Method;

public abstract class ChainableBase<T extends ChainableBase<T>>
{
   
	@SuppressWarnings("unchecked")
   protected T self = (T) this;
   
   public static Object clone( Object o )
   {
	   Class<?> cls = o.getClass();
	
	   try
	   {
		   Object cloned = cls.getDeclaredConstructor().newInstance();
	
		   for( Method m : cls.getMethods() )
		   {
			   if( m.getName().startsWith("set") )
			   {
				   String name    = m.getName().substring(3);
				   Class<?> type  = m.getParameterTypes()[0];
				   Method getter;
	
				   try{ getter = cls.getMethod("get"+name);   } catch( NoSuchMethodException ex ){ getter = cls.getMethod("is"+ name); }
	
				   // Only properties whose getter returns exactly the setter's parameter type are
				   // copied; any reflection failure is rethrown wrapped in a RuntimeException.
				   if( getter.getReturnType().equals(type) )
				   {
					   Object value = getter.invoke( o );
					   m.invoke( cloned, value );
				   }
	           }
	       }
		   return cloned;
	   }catch( Exception e )
	   {
		   throw new RuntimeException(e);
	   }
    }
}
