/*
 * Holds static helpers that each apply one Function1 to a single element or primitive value. Each
 * helper either returns the result cast to the type the caller expects or folds it into an
 * accumulator. No helper keeps state: running maxima, minima, sums and counts come in as a
 * parameter and go back as the return value, so a calling loop must pass each returned value into
 * the next call. The collection and map helpers instead write into the container they are handed,
 * which stays owned by the caller. Several primitive overloads reinterpret the value as its
 * unsigned counterpart before the function sees it.
 */
package kotlin.jvm.functions

import java.math.BigDecimal
import java.math.BigInteger
import java.util.AbstractCollection
import java.util.AbstractMap

/** A function that takes 1 argument. */
public interface Function1<in P1, out R> : Function<R> {
    /** Calls this function with the specified [p1]. */
    public operator fun invoke(p1: P1): R

    /** Static helpers that call a [Function1] on behalf of collection operations. */
    @Suppress("UNCHECKED_CAST")
    public companion object {
        /**
         * Keeps the larger of current and the selected value, as one step of a running maximum.
         * Only a strictly greater candidate wins, so on a tie the value kept earlier is returned:
         * with current 3 and candidate 3, current comes back.
         */
        @JvmStatic
        public fun `$outlined$0$10fde0ff4dacfb19`(current: Comparable<Any?>, element: Any?, function: Function1<Any?, Any?>): Comparable<Any?> {
            // The selected value must implement Comparable, otherwise the cast throws
            // ClassCastException before any comparison happens.
            val candidate = function.invoke(element) as Comparable<Any?>
            if (current.compareTo(candidate) < 0) {
                return candidate
            }
            return current
        }

        /**
         * Minimum counterpart of the step above: the candidate replaces current only when current
         * compares strictly greater, so 5 against 2 yields 2 while 2 against 2 keeps the existing
         * value.
         */
        @JvmStatic
        public fun `$outlined$0$10fde0ff4db09b3f`(current: Comparable<Any?>, element: Any?, function: Function1<Any?, Any?>): Comparable<Any?> {
            val candidate = function.invoke(element) as Comparable<Any?>
            if (current.compareTo(candidate) > 0) {
                return candidate
            }
            return current
        }

        /**
         * The Long is reinterpreted bit for bit as ULong before the call, so -1L reaches the
         * function as 18446744073709551615. The result must be a Boolean or the cast fails.
         */
        @JvmStatic
        public fun `$outlined$0$150150f1b04105a8`(function: Function1<Any?, Any?>, value: Long): Boolean {
            return function.invoke(value.toULong()) as Boolean
        }

        /**
         * Boxes the Float and passes it to the function, whose result has to be Comparable so it
         * can serve as an ordering key.
         */
        @JvmStatic
        public fun `$outlined$0$15eec1ac7bd61a5c`(function: Function1<Any?, Any?>, value: Float): Comparable<Any?> {
            return function.invoke(value) as Comparable<Any?>
        }

        @JvmStatic
        public fun `$outlined$0$168dbab38aef8bcd`(function: Function1<Any?, Any?>, value: Double): Comparable<Any?> {
            return function.invoke(value) as Comparable<Any?>
        }

        /**
         * Appends one mapped value per call to the caller's list, null results included.
         */
        @JvmStatic
        public fun `$outlined$0$16bef5a372237ff5`(element: Any?, list: MutableList<Any?>, function: Function1<Any?, Any?>) {
            list.add(function.invoke(element))
        }

        // Returns the list stored under the selected key, creating it when absent.
        @JvmStatic
        public fun `$outlined$0$1d22ea8c37ce2dae`(element: Any?, map: MutableMap<Any?, Any?>, function: Function1<Any?, Any?>): Any? {
            val key = function.invoke(element)
            var group = map.get(key)
            // A key mapped to null counts as absent, so a stored null is replaced by a fresh empty
            // list.
            if (group == null) {
                group = ArrayList<Any?>()
                // Storing the new list before returning means later calls with the same key get
                // back this same list instance.
                map.put(key, group)
            }
            return group
        }

        @JvmStatic
        public fun `$outlined$0$2042e0c684d942d8`(function: Function1<Any?, Any?>, value: Boolean): Comparable<Any?> {
            return function.invoke(value) as Comparable<Any?>
        }

        @JvmStatic
        public fun `$outlined$0$22cbbe4c6e9520d8`(function: Function1<Any?, Any?>, value: Int): Boolean {
            return function.invoke(value) as Boolean
        }

        /**
         * Each selected Pair becomes one map entry. A later pair whose key is already present
         * overwrites the earlier value, and the previous value returned by put is discarded.
         */
        @JvmStatic
        public fun `$outlined$0$2e7ea08488c37ae9`(element: Any?, map: AbstractMap<Any?, Any?>, function: Function1<Any?, Any?>) {
            val pair = function.invoke(element) as Pair<*, *>
            map.put(pair.first, pair.second)
        }

        /**
         * Returns the mapped value with no cast, so null or a value of any type passes straight
         * through.
         */
        @JvmStatic
        public fun `$outlined$0$2ea27771c80ee5d8`(function: Function1<Any?, Any?>, value: Int): Any? {
            return function.invoke(value)
        }

        /**
         * Returns what add reports, so a set-backed collection yields false when the mapped value
         * is already present.
         */
        @JvmStatic
        public fun `$outlined$0$331598673c85848b`(element: Any?, collection: AbstractCollection<Any?>, function: Function1<Any?, Any?>): Boolean {
            return collection.add(function.invoke(element))
        }

        @JvmStatic
        public fun `$outlined$0$3b0c57b4108bf4b3`(function: Function1<Any?, Any?>, value: Long): Comparable<Any?> {
            return function.invoke(value) as Comparable<Any?>
        }

        /**
         * The Short is reinterpreted as UShort, so a Short of -1 is seen by the function as 65535.
         */
        @JvmStatic
        public fun `$outlined$0$3d4385d128ec414b`(function: Function1<Any?, Any?>, value: Short): Comparable<Any?> {
            return function.invoke(value.toUShort()) as Comparable<Any?>
        }

        /**
         * The Byte is reinterpreted as UByte, so -128 arrives as 128.
         */
        @JvmStatic
        public fun `$outlined$0$3d8d2e21c4ff7a35`(function: Function1<Any?, Any?>, value: Byte): Comparable<Any?> {
            return function.invoke(value.toUByte()) as Comparable<Any?>
        }

        @JvmStatic
        public fun `$outlined$0$404f96d44a7fb82b`(function: Function1<Any?, Any?>, value: Byte): Boolean {
            return function.invoke(value.toUByte()) as Boolean
        }

        @JvmStatic
        public fun `$outlined$0$4306e0cabbcd9c51`(function: Function1<Any?, Any?>, value: Short): Boolean {
            return function.invoke(value.toUShort()) as Boolean
        }

        /**
         * Counting step: the count grows by one per call whatever add returns, so for a set it
         * counts elements visited rather than elements stored. Past Int.MAX_VALUE the count wraps
         * to Int.MIN_VALUE.
         */
        @JvmStatic
        public fun `$outlined$0$45c528c539082b1a`(element: Any?, collection: AbstractCollection<Any?>, function: Function1<Any?, Any?>, count: Int): Int {
            collection.add(function.invoke(element))
            return count + 1
        }

        /**
         * The Int is reinterpreted as UInt, so -1 arrives as 4294967295.
         */
        @JvmStatic
        public fun `$outlined$0$4c18d09c9d110613`(function: Function1<Any?, Any?>, value: Int): Boolean {
            return function.invoke(value.toUInt()) as Boolean
        }

        /**
         * Summing step over UInt selections. toInt keeps the bits, so the addition wraps modulo
         * 2^32: 4294967295u added to a sum of 1 gives 0.
         */
        @JvmStatic
        public fun `$outlined$0$51e52dd4511c5952`(element: Any?, function: Function1<Any?, Any?>, sum: Int): Int {
            return sum + (function.invoke(element) as UInt).toInt()
        }

        /**
         * Stores the mapped value under a key the caller chooses, replacing any earlier value for
         * that key.
         */
        @JvmStatic
        public fun `$outlined$0$61b81943b5d25991`(element: Any?, key: Any?, map: AbstractMap<Any?, Any?>, function: Function1<Any?, Any?>) {
            map.put(key, function.invoke(element))
        }

        /**
         * The Int is reinterpreted as UInt, so keys compare as unsigned and -1 orders above 1.
         */
        @JvmStatic
        public fun `$outlined$0$63e38b4a5a4c234d`(function: Function1<Any?, Any?>, value: Int): Comparable<Any?> {
            return function.invoke(value.toUInt()) as Comparable<Any?>
        }

        /**
         * Same step as the AbstractMap variant, typed to any MutableMap.
         */
        @JvmStatic
        public fun `$outlined$0$656a05ff797f811`(element: Any?, key: Any?, map: MutableMap<Any?, Any?>, function: Function1<Any?, Any?>) {
            map.put(key, function.invoke(element))
        }

        /**
         * ULong selections are converted with toLong and added, wrapping modulo 2^64 in the same
         * way, so ULong.MAX_VALUE contributes -1.
         */
        @JvmStatic
        public fun `$outlined$0$6b14b83412ae0218`(element: Any?, function: Function1<Any?, Any?>, sum: Long): Long {
            return sum + (function.invoke(element) as ULong).toLong()
        }

        @JvmStatic
        public fun `$outlined$0$6c8201fe9cdbeba4`(function: Function1<Any?, Any?>, value: Byte): Boolean {
            return function.invoke(value) as Boolean
        }

        /**
         * Accepts any Number and converts it with toInt: a Double of 2.9 adds 2, and a Long
         * outside the Int range is cut to its low 32 bits.
         */
        @JvmStatic
        public fun `$outlined$0$6e2430a208268b6a`(element: Any?, function: Function1<Any?, Any?>, sum: Int): Int {
            return sum + (function.invoke(element) as Number).toInt()
        }

        /**
         * Keys each element by itself, maps it to its selected value and counts the call. A
         * repeated element overwrites its entry but still raises the count.
         */
        @JvmStatic
        public fun `$outlined$0$73c1e1112d2fc4e6`(element: Any?, map: AbstractMap<Any?, Any?>, function: Function1<Any?, Any?>, count: Int): Int {
            map.put(element, function.invoke(element))
            return count + 1
        }

        /**
         * Long version of the Number sum. A Double selection is truncated toward zero by toLong
         * before it is added.
         */
        @JvmStatic
        public fun `$outlined$0$74da895c78c69ab6`(element: Any?, function: Function1<Any?, Any?>, sum: Long): Long {
            return sum + (function.invoke(element) as Number).toLong()
        }

        /**
         * Running maximum through Math.max. A NaN selection makes the result NaN for every later
         * step, and 0.0 wins over -0.0.
         */
        @JvmStatic
        public fun `$outlined$0$787029c8eaeabdf`(element: Any?, function: Function1<Any?, Any?>, current: Double): Double {
            return Math.max(current, (function.invoke(element) as Number).toDouble())
        }

        /**
         * Minimum counterpart. Math.min also propagates NaN, and it prefers -0.0 over 0.0.
         */
        @JvmStatic
        public fun `$outlined$0$787029cae419681`(element: Any?, function: Function1<Any?, Any?>, current: Double): Double {
            return Math.min(current, (function.invoke(element) as Number).toDouble())
        }

        /**
         * BigInteger is immutable, so add returns a new total and leaves the sum passed in
         * unchanged. The caller must keep the returned value.
         */
        @JvmStatic
        public fun `$outlined$0$7a65da280117c19d`(element: Any?, sum: BigInteger, function: Function1<Any?, Any?>): BigInteger {
            val result: BigInteger = sum.add(function.invoke(element) as BigInteger)
            return result
        }

        @JvmStatic
        public fun `$outlined$0$831501559e0930a`(function: Function1<Any?, Any?>, value: Float): Boolean {
            return function.invoke(value) as Boolean
        }

        @JvmStatic
        public fun `$outlined$0$86e62240cf1bb9a2`(function: Function1<Any?, Any?>, value: Long): Comparable<Any?> {
            return function.invoke(value.toULong()) as Comparable<Any?>
        }

        @JvmStatic
        public fun `$outlined$0$94cbd00cbf6d406`(function: Function1<Any?, Any?>, value: Boolean): Boolean {
            return function.invoke(value) as Boolean
        }

        /**
         * MutableMap variant of the element-keyed association. When elements repeat, the map can
         * hold fewer entries than the returned count.
         */
        @JvmStatic
        public fun `$outlined$0$9827c0df80ee664a`(element: Any?, map: MutableMap<Any?, Any?>, function: Function1<Any?, Any?>, count: Int): Int {
            map.put(element, function.invoke(element))
            return count + 1
        }

        @JvmStatic
        public fun `$outlined$0$9bfa6ffeca8ce940`(function: Function1<Any?, Any?>, value: Short): Boolean {
            return function.invoke(value) as Boolean
        }

        /**
         * Advances the iterator by exactly one element before mapping it. The caller must check
         * hasNext first, because next throws NoSuchElementException on an exhausted iterator.
         */
        @JvmStatic
        public fun `$outlined$0$a3b26146a2495395`(iterator: Iterator<Any?>, function: Function1<Any?, Any?>): Any? {
            return function.invoke(iterator.next())
        }

        @JvmStatic
        public fun `$outlined$0$a51163e1ef4520d1`(function: Function1<Any?, Any?>, value: Long): Boolean {
            return function.invoke(value) as Boolean
        }

        @JvmStatic
        public fun `$outlined$0$a6e0e4094a558824`(function: Function1<Any?, Any?>, value: Char): Boolean {
            return function.invoke(value) as Boolean
        }

        /**
         * Unlike the overload that reinterprets as UShort, this one passes the signed Short, so -1
         * arrives as -1.
         */
        @JvmStatic
        public fun `$outlined$0$ae4ac9fd92149b42`(function: Function1<Any?, Any?>, value: Short): Comparable<Any?> {
            return function.invoke(value) as Comparable<Any?>
        }

        @JvmStatic
        public fun `$outlined$0$baedaf41297827e6`(function: Function1<Any?, Any?>, value: Char): Comparable<Any?> {
            return function.invoke(value) as Comparable<Any?>
        }

        /**
         * BigDecimal addition keeps the larger scale of the two operands, so 1.5 plus 2.25 gives
         * 3.75 and 1.0 plus 2 gives 3.0.
         */
        @JvmStatic
        public fun `$outlined$0$bc996ab0983118f1`(element: Any?, sum: BigDecimal, function: Function1<Any?, Any?>): BigDecimal {
            val result: BigDecimal = sum.add(function.invoke(element) as BigDecimal)
            return result
        }

        /**
         * Predicate step over objects. A null or non-Boolean result makes the cast throw.
         */
        @JvmStatic
        public fun `$outlined$0$bca4f0a883816059`(element: Any?, function: Function1<Any?, Any?>): Boolean {
            return function.invoke(element) as Boolean
        }

        /**
         * Same maximum rule as the Comparable helper, with the order taken from the supplied
         * comparator. Current and candidate may be null wherever that comparator accepts null.
         */
        @JvmStatic
        public fun `$outlined$0$beae6d03f8582090`(element: Any?, current: Any?, comparator: Comparator<Any?>, function: Function1<Any?, Any?>): Any? {
            val candidate = function.invoke(element)
            if (comparator.compare(current, candidate) < 0) {
                return candidate
            }
            return current
        }

        /**
         * Comparator-based minimum: the candidate wins only when current compares strictly
         * greater, so ties keep the earlier value.
         */
        @JvmStatic
        public fun `$outlined$0$beae6d03f85bc0b6`(element: Any?, current: Any?, comparator: Comparator<Any?>, function: Function1<Any?, Any?>): Any? {
            val candidate = function.invoke(element)
            if (comparator.compare(current, candidate) > 0) {
                return candidate
            }
            return current
        }

        /**
         * Float running maximum. Math.max on floats follows the same NaN and signed-zero rules as
         * the Double version.
         */
        @JvmStatic
        public fun `$outlined$0$d2d8b973237b40cc`(element: Any?, function: Function1<Any?, Any?>, current: Float): Float {
            return Math.max(current, (function.invoke(element) as Number).toFloat())
        }

        @JvmStatic
        public fun `$outlined$0$d2d8b973430e2b6e`(element: Any?, function: Function1<Any?, Any?>, current: Float): Float {
            return Math.min(current, (function.invoke(element) as Number).toFloat())
        }

        /**
         * MutableMap form of the pair-to-entry step. Null keys or values inside the pair are
         * handed to put unchanged.
         */
        @JvmStatic
        public fun `$outlined$0$d396a9672335be75`(element: Any?, map: MutableMap<Any?, Any?>, function: Function1<Any?, Any?>) {
            val pair = function.invoke(element) as Pair<*, *>
            map.put(pair.first, pair.second)
        }

        // Returns the list stored under the selected key, creating it when absent.
        @JvmStatic
        public fun `$outlined$0$d95fc89aec7ef958`(element: Any?, map: AbstractMap<Any?, Any?>, function: Function1<Any?, Any?>): Any? {
            val key = function.invoke(element)
            var group = map.get(key)
            if (group == null) {
                group = ArrayList<Any?>()
                map.put(key, group)
            }
            return group
        }

        /**
         * Counts calls rather than successful adds, as the AbstractCollection variant does.
         */
        @JvmStatic
        public fun `$outlined$0$ddfc421ee5217be6`(element: Any?, collection: MutableCollection<Any?>, function: Function1<Any?, Any?>, count: Int): Int {
            collection.add(function.invoke(element))
            return count + 1
        }

        /**
         * Flattening step: the mapped value must be an Iterable, and each of its elements is added
         * in iteration order. An empty iterable adds nothing.
         */
        @JvmStatic
        public fun `$outlined$0$e6a4c7f5f840b0ad`(element: Any?, collection: MutableCollection<Any?>, function: Function1<Any?, Any?>) {
            collection.addAll(function.invoke(element) as Iterable<Any?>)
        }

        @JvmStatic
        public fun `$outlined$0$e7c3631faa32881e`(element: Any?, function: Function1<Any?, Any?>): Double {
            return (function.invoke(element) as Number).toDouble()
        }

        /**
         * Running Double sum under IEEE 754 rules, so a single NaN selection turns the total into
         * NaN.
         */
        @JvmStatic
        public fun `$outlined$0$eecf82166da57435`(element: Any?, function: Function1<Any?, Any?>, sum: Double): Double {
            return sum + (function.invoke(element) as Number).toDouble()
        }

        /**
         * Narrowing to Float keeps 24 bits of precision, so an Int of 16777217 becomes
         * 16777216.0f.
         */
        @JvmStatic
        public fun `$outlined$0$eff7d0c11e13fccd`(element: Any?, function: Function1<Any?, Any?>): Float {
            return (function.invoke(element) as Number).toFloat()
        }

        @JvmStatic
        public fun `$outlined$0$f56f2c07ae93c3eb`(function: Function1<Any?, Any?>, value: Double): Boolean {
            return function.invoke(value) as Boolean
        }

        /**
         * Signed Byte variant: -128 reaches the function unchanged.
         */
        @JvmStatic
        public fun `$outlined$0$fa2309c404a99c96`(function: Function1<Any?, Any?>, value: Byte): Comparable<Any?> {
            return function.invoke(value) as Comparable<Any?>
        }

        /**
         * Object form of the key extractors above, with no conversion, only the cast to
         * Comparable.
         */
        @JvmStatic
        public fun `$outlined$0$fa4584cddbbeaf22`(element: Any?, function: Function1<Any?, Any?>): Comparable<Any?> {
            return function.invoke(element) as Comparable<Any?>
        }
    }
}
