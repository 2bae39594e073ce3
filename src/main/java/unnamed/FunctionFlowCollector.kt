/*
 * Adapts a one-argument function into a value collector whose emit calls the function. Equality
 * and hashing both go through a function reference built around the wrapped action, so two
 * collectors are compared by that reference rather than by identity.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class FunctionFlowCollector(val action: Function1<Any?, Any?>) : ValueCollector, FunctionDelegateHolder {
    override suspend fun emit(value: Any?) {
        action(value)
    }

    override fun equals(other: Any?): Boolean {
        // Only objects that are both a collector and a delegate holder can be equal.
        if (other !is ValueCollector || other !is FunctionDelegateHolder) {
            return false
        } else {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
    }

    override fun getFunctionDelegate(): ContentCallback {
        return FunctionReferenceImpl(
            2,
            action,
            CollectConversions::class.java,
            "suspendConversion0",
            "invokeSuspend\$suspendConversion0(Lkotlin/jvm/functions/Function1;Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
            0
        )
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
