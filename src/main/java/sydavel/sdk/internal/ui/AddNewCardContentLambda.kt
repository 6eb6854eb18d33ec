/*
 * Declares a class that takes 24 constructor arguments and has a composable-shaped renderContent
 * and a two-argument invoke. The constructor and both methods each write a SEVERE record to the
 * "[R8]" java.util.logging logger, then throw a RuntimeException with the same text. The
 * constructor throws before it returns, so no instance is ever built and callers meet the failure
 * at construction time. None of the constructor arguments is stored, and the members share no
 * state.
 */
package sydavel.sdk.internal.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.node.Ref
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import sydavel.sdk.internal.BRSydavelGatewayViewModel
import java.util.logging.Logger
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.channels.Channel

// Stub left by R8 tree shaking: every entry point logs the missing member and fails.
class AddNewCardContentLambda(
    paddingModifierState: MutableState<*>,
    paddingStartBarrier: Ref<ConstrainedLayoutReference>,
    scope: ConstraintLayoutScope,
    cardholderFocusRequests: Channel<Unit>,
    enableScanState: MutableState<*>,
    imeState: MutableState<*>,
    model: BRSydavelGatewayViewModel,
    cardholderHideFocusRequester: FocusRequester,
    viewModel: AddNewCardViewModel,
    cardholderFocusRequester: FocusRequester,
    paddingStartFocusRequester: FocusRequester,
    paddingStartModifierState: MutableState<*>,
    sideNotesModifierState: MutableState<*>,
    nameTopBarModifierState: MutableState<*>,
    cardFocusRequesterState: MutableState<*>,
    layoutState: MutableState<*>,
    clearCardholderFocusState: MutableState<*>,
    cardholderBottomEndState: MutableState<*>,
    cardholderTopStartState: MutableState<*>,
    availableHeightState: MutableState<*>,
    maxHeightState: MutableState<*>,
    contentHeightState: MutableState<*>,
    nextFocusRequester: FocusRequester,
    lastFieldState: MutableState<*>
) : Lambda<Any?>(0), Function2<Any?, Any?, Any?> {

    /**
     * Runs on every construction. None of the 24 parameters is read or kept here, so the values
     * passed in have no effect on the outcome.
     */
    init {
        // The condition is the constant true, so this branch runs on every construction and the
        // constructor never completes normally.
        if (true) {
            // The message is logged before the throw, so the record is written even if a caller
            // catches and discards the exception. The text names the enclosing class and the JVM
            // signature of this constructor.
            Logger.getLogger("[R8]").severe("Shaking error: Missing method in sydavel.sdk.internal.ui.AddNewCardScreenKt\$AddNewCardScreen\$11\$invoke\$lambda\$21\$lambda\$20\$lambda\$19\$\$inlined\$ConstraintLayout\$1: void <init>(androidx.compose.runtime.MutableState,androidx.compose.ui.node.Ref,androidx.constraintlayout.compose.ConstraintLayoutScope,kotlinx.coroutines.channels.Channel,androidx.compose.runtime.MutableState,androidx.compose.runtime.MutableState,sydavel.sdk.internal.BRSydavelGatewayViewModel,androidx.compose.ui.focus.FocusRequester,sydavel.sdk.internal.ui.AddNewCardViewModel,androidx.compose.ui.focus.FocusRequester,androidx.compose.ui.focus.FocusRequester,androidx.compose.runtime.MutableState,androidx.compose.runtime.MutableState,androidx.compose.runtime.MutableState,androidx.compose.runtime.MutableState,androidx.compose.runtime.MutableState,androidx.compose.runtime.MutableState,androidx.compose.runtime.MutableState,androidx.compose.runtime.MutableState,androidx.compose.runtime.MutableState,androidx.compose.runtime.MutableState,androidx.compose.runtime.MutableState,androidx.compose.ui.focus.FocusRequester,androidx.compose.runtime.MutableState)")
            // The exception carries the same text as the log record, so a stack trace can be
            // matched to its log line by message.
            throw RuntimeException("Shaking error: Missing method in sydavel.sdk.internal.ui.AddNewCardScreenKt\$AddNewCardScreen\$11\$invoke\$lambda\$21\$lambda\$20\$lambda\$19\$\$inlined\$ConstraintLayout\$1: void <init>(androidx.compose.runtime.MutableState,androidx.compose.ui.node.Ref,androidx.constraintlayout.compose.ConstraintLayoutScope,kotlinx.coroutines.channels.Channel,androidx.compose.runtime.MutableState,androidx.compose.runtime.MutableState,sydavel.sdk.internal.BRSydavelGatewayViewModel,androidx.compose.ui.focus.FocusRequester,sydavel.sdk.internal.ui.AddNewCardViewModel,androidx.compose.ui.focus.FocusRequester,androidx.compose.ui.focus.FocusRequester,androidx.compose.runtime.MutableState,androidx.compose.runtime.MutableState,androidx.compose.runtime.MutableState,androidx.compose.runtime.MutableState,androidx.compose.runtime.MutableState,androidx.compose.runtime.MutableState,androidx.compose.runtime.MutableState,androidx.compose.runtime.MutableState,androidx.compose.runtime.MutableState,androidx.compose.runtime.MutableState,androidx.compose.runtime.MutableState,androidx.compose.ui.focus.FocusRequester,androidx.compose.runtime.MutableState)")
        }
    }

    /**
     * The parameters follow the (Composer, Int) shape of a Compose content lambda but are never
     * read. The method has no return path and always ends in the throw below.
     */
    fun renderContent(composer: Composer, changed: Int) {
        // The message cites the signature invoke(Composer,int), which tells this entry point apart
        // from the erased invoke below.
        Logger.getLogger("[R8]").severe("Shaking error: Missing method in sydavel.sdk.internal.ui.AddNewCardScreenKt\$AddNewCardScreen\$11\$invoke\$lambda\$21\$lambda\$20\$lambda\$19\$\$inlined\$ConstraintLayout\$1: void invoke(androidx.compose.runtime.Composer,int)")
        throw RuntimeException("Shaking error: Missing method in sydavel.sdk.internal.ui.AddNewCardScreenKt\$AddNewCardScreen\$11\$invoke\$lambda\$21\$lambda\$20\$lambda\$19\$\$inlined\$ConstraintLayout\$1: void invoke(androidx.compose.runtime.Composer,int)")
    }

    /**
     * This is the generic Function2 entry point required by the interface. It never returns a
     * value, so any code that calls this object as a two-argument function gets the
     * RuntimeException.
     */
    override fun invoke(obj: Any?, obj2: Any?): Any? {
        // The message cites the erased (Object,Object) signature, so a log reader can tell which
        // of the two invoke forms was reached.
        Logger.getLogger("[R8]").severe("Shaking error: Missing method in sydavel.sdk.internal.ui.AddNewCardScreenKt\$AddNewCardScreen\$11\$invoke\$lambda\$21\$lambda\$20\$lambda\$19\$\$inlined\$ConstraintLayout\$1: java.lang.Object invoke(java.lang.Object,java.lang.Object)")
        throw RuntimeException("Shaking error: Missing method in sydavel.sdk.internal.ui.AddNewCardScreenKt\$AddNewCardScreen\$11\$invoke\$lambda\$21\$lambda\$20\$lambda\$19\$\$inlined\$ConstraintLayout\$1: java.lang.Object invoke(java.lang.Object,java.lang.Object)")
    }
}
