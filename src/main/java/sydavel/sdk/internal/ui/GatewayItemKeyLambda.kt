/*
 * Declares a one-argument function object built from a two-argument function and a list, plus an
 * Int-keyed keyFor. The constructor, keyFor and invoke each log a SEVERE record to the "[R8]"
 * logger and throw a RuntimeException with that text. Because construction always fails, no
 * instance ever exists.
 */
package sydavel.sdk.internal.ui

import java.util.logging.Logger
import kotlin.jvm.internal.Lambda

// Stub left by R8 tree shaking: every entry point logs the missing member and fails.
class GatewayItemKeyLambda(content: Function2<*, *, *>, items: List<*>) : Lambda<Any?>(0), Function1<Any?, Any?> {

    init {
        // The condition is constant, so construction with any content and items always throws.
        if (true) {
            Logger.getLogger("[R8]").severe("Shaking error: Missing method in sydavel.sdk.internal.ui.GatewayScreenKt\$GatewayScreen\$lambda\$16\$lambda\$15\$lambda\$14\$\$inlined\$itemsIndexed\$default\$1: void <init>(kotlin.jvm.functions.Function2,java.util.List)")
            throw RuntimeException("Shaking error: Missing method in sydavel.sdk.internal.ui.GatewayScreenKt\$GatewayScreen\$lambda\$16\$lambda\$15\$lambda\$14\$\$inlined\$itemsIndexed\$default\$1: void <init>(kotlin.jvm.functions.Function2,java.util.List)")
        }
    }

    /**
     * Takes an Int index but never reads it, and always throws instead of returning a key.
     */
    fun keyFor(index: Int): Any {
        Logger.getLogger("[R8]").severe("Shaking error: Missing method in sydavel.sdk.internal.ui.GatewayScreenKt\$GatewayScreen\$lambda\$16\$lambda\$15\$lambda\$14\$\$inlined\$itemsIndexed\$default\$1: java.lang.Object invoke(int)")
        throw RuntimeException("Shaking error: Missing method in sydavel.sdk.internal.ui.GatewayScreenKt\$GatewayScreen\$lambda\$16\$lambda\$15\$lambda\$14\$\$inlined\$itemsIndexed\$default\$1: java.lang.Object invoke(int)")
    }

    /**
     * This is the Function1 entry point with an erased Object argument. Its message cites
     * invoke(java.lang.Object), while the message in keyFor cites invoke(int).
     */
    override fun invoke(obj: Any?): Any? {
        Logger.getLogger("[R8]").severe("Shaking error: Missing method in sydavel.sdk.internal.ui.GatewayScreenKt\$GatewayScreen\$lambda\$16\$lambda\$15\$lambda\$14\$\$inlined\$itemsIndexed\$default\$1: java.lang.Object invoke(java.lang.Object)")
        throw RuntimeException("Shaking error: Missing method in sydavel.sdk.internal.ui.GatewayScreenKt\$GatewayScreen\$lambda\$16\$lambda\$15\$lambda\$14\$\$inlined\$itemsIndexed\$default\$1: java.lang.Object invoke(java.lang.Object)")
    }
}
