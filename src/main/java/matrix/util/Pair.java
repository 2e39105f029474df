package matrix.util;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Utility class for a pair key to value
 */
public class Pair<K, V> implements Serializable {
    private K _key;
    private V _value;

    /**
     * Get the key value
     *
     * @return the key value
     */
    public K getKey() {
        return _key;
    }

    /**
     * Get the value
     *
     * @return the value
     */
    public V getValue() {
        return _value;
    }

    /**
     * Constructor
     *
     * @param key the first parameter
     * @param value the second parameter
     */
    private Pair(K key, V value) {
        _key = key;
        _value = value;
    }

    @Override
    public String toString() {
        return _key + "=" + _value;
    }

    @Override
    public int hashCode() {
        // Null key or value hashes as 0; for example key hash 2 and value hash 5 give 2 * 11 + 5 =
        // 27. This stays consistent with equals, which treats two nulls as equal.
        return (_key == null ? 0 : _key.hashCode()) * 11 + (_value == null ? 0 : _value.hashCode());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Any Pair subclass may compare equal, because the check uses instanceof rather than an
        // exact class match.
        if (!(o instanceof Pair)) {
            return false;
        }

        Pair<?, ?> pair = (Pair<?, ?>) o;

        if (_key != null ? !_key.equals(pair._key) : pair._key != null) {
            return false;
        }

        if (_value != null ? !_value.equals(pair._value) : pair._value != null) {
            return false;
        }

        return true;
    }

    /**
     * Create a Pair
     *
     * @param key   one of the parameters of the pair
     * @param value the other parameter of the pair
     * @param <K> the key class type
     * @param <V> the value class type
     * @return a {@link Pair}
     */
    public static <K, V> Pair<K, V> make(K key, V value) {
        return new Pair<>(key, value);
    }

    /**
     * Create a Pair of one value type
     *
     * @param k one of the parameters of the pair
     * @param <K> the key class type
     * @return a {@link Pair}
     */
    public static <K> Pair<K, K> make(K k) {
        // Both halves of the pair refer to the same object k.
        return new Pair<>(k, k);
    }

    /**
     * Create a list of pairs
     *
     * @param v the pairs
     * @param <K> the key class type
     * @param <V> the value class type
     * @return a {@link java.util.List} of {@link Pair}s
     */
    @SafeVarargs
    public static <K, V> java.util.List<Pair<K, V>> makeList(Pair<K, V>... v) {
        // The list is fixed size and backed by the varargs array, so add and remove throw, and
        // writes to the array show through the list.
        return Arrays.asList(v);
    }

    /**
     * Create a Pair of one value type
     *
     * @param k an array of two values comprising the pair
     * @param <K> the key class type
     * @return a {@link Pair}
     */
    public static <K> Pair<K, K> make(K[] k) {
        // Anything but exactly two elements is rejected, and an empty array fails here too. A null
        // array throws NullPointerException before this check.
        if (k.length != 2) {
            throw new RuntimeException("PAIR requires 2 values");
        }
        return new Pair<>(k[0], k[1]);
    }

    /**
     * Create a Pair of one value type
     *
     * @param list a list of two StringList items to make a pair of
     * @return a {@link Pair}
     */
    public static Pair<String, String> make(StringList list) {
        if (list.size() != 2) {
            throw new RuntimeException("PAIR requires 2 values");
        }
        return new Pair<>(list.get(0), list.get(1));
    }

    /**
     * Make a map of the elements
     * @param <T> the pair type class
     * @param <V> the value type class
     * @param pairs the pairs to make
     * @return the map
     */
    @SafeVarargs
    public static <T, V> Map<T, V> mapOf(Pair<T, V>... pairs) {
        return mapOf(Arrays.asList(pairs));
    }

    /**
     * Make a map of the elements of the pairs
     * @param <T> the pair type class
     * @param <V> the value type class
     * @param pairs the pairs to make
     * @return the Map
     */
    public static <T, V> Map<T, V> mapOf(java.util.List<Pair<T, V>> pairs) {
        // Collectors.toMap throws IllegalStateException on a duplicate key and
        // NullPointerException on a null value, so the pairs need distinct keys and non-null
        // values.
        return pairs.stream()
            .collect(Collectors.toMap(Pair::getKey, Pair::getValue));
    }
}
