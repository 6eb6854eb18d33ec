package sydavel.sdk.internal.models

import androidx.compose.ui.graphics.Color

/**
 * The theme the gateway screen is drawn with.
 */
data class DomainRenderOptions(
    val colors: Colors,
) {
    data class Colors(
        val text: Color,
        val fundingSourceColors: FundingSourceColors,
    )

    /**
     * Colours of the payment method rows.
     */
    data class FundingSourceColors(
        val title: Color,
        val background: Color,
    )
}
