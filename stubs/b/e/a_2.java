// Stand-in for androidx.collection ArrayMap (b.e.a_2; android.util.ArrayMap is final): a plain HashMap.
package b.e;

/** A plain working map. */
public class a_2<K, V> extends java.util.HashMap<K, V> {
}
