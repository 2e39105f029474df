/*
 * Lifecycle callbacks for contexts, from register through creation, session id changes and
 * shutdown to deregister; each defaults to doing nothing.
 */
package matrix.util;

import matrix.db.Context;

public interface ContextLifecycleListener
{
  default void register() {}
  default void createMainContext(Context mainContext) {}
  default void createFrameContext(Context mainContext,Context frameContext) {}
  default void setSessionId(Context context,String newSessionId) {}
  default void shutdownContext(Context context) {}
  default void deregister() {}
}
