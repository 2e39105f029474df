/*
 * Builds java.lang.reflect.Proxy instances whose answers come from a shared mutable map, so a test
 * can preload answers and afterwards read what the code under test called. A call is resolved in a
 * fixed order: a "name:firstArg" key, a plain "name" key, the Object methods, "getXNames"
 * enumerations, setters and adders, removers, recording of void calls, and finally a default
 * value. state builds such maps from pairs, and input and output wrap byte arrays as servlet
 * streams. One map may back several fakes, as the tests do when a dispatcher records into the same
 * map as the context.
 */
package com.calnera.servlet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import javax.servlet.ReadListener;
import javax.servlet.ServletInputStream;
import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;

/**
 * Servlet API objects for tests, backed by a map. A getter answers the value stored under
 * "name:firstArgument" or "name" (a Function is applied to the arguments), "getXNames" the
 * arguments stored for "getX"; a setter, adder or remover changes what the matching getter
 * answers; any other call is stored under its name.
 */
final class Fakes {

    private Fakes() {
    }

    static <T> T fake(Class<T> type, Map<String, Object> state) {
        return type.cast(Proxy.newProxyInstance(Fakes.class.getClassLoader(), new Class<?>[] { type },
            (proxy, method, args) -> {
                String name = method.getName();
                // Proxy passes null for calls with no arguments; an empty array keeps the checks
                // below uniform.
                Object[] a = args == null ? new Object[0] : args;
                // An argument-specific key wins over a plain one, e.g. getInitParameter("x") looks
                // up "getInitParameter:x" before "getInitParameter".
                if (a.length > 0 && state.containsKey(name + ":" + a[0]))
                    return answer(state.get(name + ":" + a[0]), a);
                if (state.containsKey(name))
                    return answer(state.get(name), a);
                switch (name) {
                    // Reached only when the state has no entry for these names; equality is
                    // identity.
                    case "equals": return proxy == a[0];
                    case "hashCode": return System.identityHashCode(proxy);
                    case "toString": return type.getSimpleName();
                }
                // E.g. getAttributeNames builds the prefix "getAttribute:" and lists every key
                // after it; the order follows the HashMap and is not fixed.
                if (name.startsWith("get") && name.endsWith("Names")) {
                    String prefix = name.substring(0, name.length() - 5) + ":";
                    List<String> names = new ArrayList<>();
                    for (String key : state.keySet())
                        if (key.startsWith(prefix))
                            names.add(key.substring(prefix.length()));
                    return Collections.enumeration(names);
                }
                // "set" and "add" are both three letters, so setHeader("Cache-Control", v) and
                // addHeader alike store "getHeader:Cache-Control", and a second add replaces the
                // first; setStatus(404) stores "getStatus".
                if ((name.startsWith("set") || name.startsWith("add")) && a.length > 0) {
                    String get = "get" + name.substring(3);
                    if (a.length == 1)
                        state.put(get, a[0]);
                    else
                        state.put(get + ":" + a[0], a[1]);
                    return null;
                }
                // "remove" is six letters, so removeAttribute("k") deletes "getAttribute:k".
                if (name.startsWith("remove") && a.length == 1) {
                    state.remove("get" + name.substring(6) + ":" + a[0]);
                    return null;
                }
                if (method.getReturnType() == void.class) {
                    // A single argument is stored as itself and any other count as the whole
                    // array, e.g. sendError(404, msg) is stored as an Object[].
                    state.put(name, a.length == 1 ? a[0] : a);
                    return null;
                }
                Class<?> r = method.getReturnType();
                // Primitive returns need a non-null box, because Proxy throws NullPointerException
                // when null is returned for a primitive.
                if (r == boolean.class) return false;
                if (r == int.class) return 0;
                if (r == long.class) return 0L;
                return null;
            }));
    }

    private static Object answer(Object value, Object[] args) {
        // A stored Function receives the full argument array, letting a test compute answers or
        // record calls.
        if (value instanceof Function) {
            @SuppressWarnings("unchecked")
            Function<Object[], Object> f = (Function<Object[], Object>) value;
            return f.apply(args);
        }
        return value;
    }

    /**
     * Arguments alternate String key and value; an odd count runs past the end of the array.
     */
    static Map<String, Object> state(Object... pairs) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2)
            m.put((String) pairs[i], pairs[i + 1]);
        return m;
    }

    static ServletInputStream input(byte[] data) {
        ByteArrayInputStream in = new ByteArrayInputStream(data);
        return new ServletInputStream() {
            public int read() {
                return in.read();
            }
            public boolean isFinished() {
                // Finished once no bytes remain; isReady is always true, so a reader never has to
                // wait, and the listener is ignored.
                return in.available() == 0;
            }
            public boolean isReady() {
                return true;
            }
            public void setReadListener(ReadListener l) {
            }
        };
    }

    /**
     * Bytes go into the caller's buffer, which the caller keeps in order to read what was written.
     */
    static ServletOutputStream output(ByteArrayOutputStream out) {
        return new ServletOutputStream() {
            public void write(int b) {
                out.write(b);
            }
            public boolean isReady() {
                return true;
            }
            public void setWriteListener(WriteListener l) {
            }
        };
    }
}
