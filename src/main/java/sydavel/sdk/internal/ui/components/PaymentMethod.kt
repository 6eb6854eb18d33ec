/*
 * Builds the rows of a payment-method list in Compose. PaymentMethodItem and
 * GooglePayPaymentMethodItem each pass an image slot, a text slot and a click action to
 * PaymentMethodRow. PaymentMethodRow lays out the icon, a text column and a trailing arrow inside
 * the styled, clickable modifier from paymentMethodItemOnClickWithStyle. That modifier rounds the
 * background only on rows flagged first or last, so callers must set isFirstItem and isLastItem
 * for the rows to join into one rounded block. Click lambdas are remembered, keyed on the values
 * they capture, so recomposition reuses them until one of those values changes.
 */
package sydavel.sdk.internal.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import gateway.LocalizedStrings
import gateway.GatewayViewModel

import sydavel.sdk.R
import sydavel.sdk.internal.models.DomainRenderOptions
import sydavel.sdk.internal.models.PaymentMethod
import sydavel.sdk.internal.network.PaymentMethod as NetworkPaymentMethod

/**
 * Row for a card-type method. Every click runs the caller's onClick, logs a "New card" press and
 * the AddNewCardScreen open, then navigates to "add_new_card_screen", whatever the method's type.
 */
@Composable
fun PaymentMethodItem(
    navController: NavController,
    paymentMethod: PaymentMethod,
    viewModel: GatewayViewModel,
    modifier: Modifier = Modifier,
    isFirstItem: Boolean = false,
    isLastItem: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit = {}
) {
    PaymentMethodRow(
        viewModel = viewModel,
        modifier = modifier,
        isFirstItem = isFirstItem,
        isLastItem = isLastItem,
        enabled = enabled,
        image = {
            PaymentMethodImage(
                R.drawable.new_bankcard,
                modifier = Modifier.size(24.dp),
                ColorFilter.tint(viewModel.theme.colors.fundingSourceColors.title),
            )
        },
        text = {
            PaymentMethodText(
                text = if (paymentMethod.type == "newCard") {
                    // For type "newCard" the title comes from a localized resource and no second
                    // line follows. For any other type the row shows paymentMethod.title with the
                    // type string beneath it.
                    LocalizedStrings.getStringByLocale(
                        R.string.gateway_new_card_item_title,
                    )
                } else {
                    paymentMethod.title
                },
                theme = viewModel.theme,
            )

            if (paymentMethod.type != "newCard") {
                PaymentMethodText(
                    text = paymentMethod.type,
                    theme = viewModel.theme,
                )
            }
        },
        onClick = remember(
            onClick,
            viewModel,
            navController
        ) {
            {
                // The caller's onClick runs before the logging and the navigation, so its effects
                // are in place before the route changes.
                onClick()
                viewModel.logButtonPress("GatewayScreen", "New card")
                viewModel.logOpenScreen("AddNewCardScreen")
                navController.navigate("add_new_card_screen")
            }
        },
    )
}

/**
 * Google Pay row. It passes no colour filter, so the drawable keeps its own colours, unlike the
 * tinted card icon.
 */
@Composable
fun GooglePayPaymentMethodItem(
    paymentMethod: PaymentMethod,
    viewModel: GatewayViewModel,
    modifier: Modifier = Modifier,
    isFirstItem: Boolean = false,
    isLastItem: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit = {}
) {
    PaymentMethodRow(
        viewModel = viewModel,
        modifier = modifier,
        isFirstItem = isFirstItem,
        isLastItem = isLastItem,
        enabled = enabled,
        image = {
            PaymentMethodImage(
                R.drawable.google_pay,
                modifier = Modifier.size(24.dp),
            )
        },
        text = {
            PaymentMethodText(
                text = paymentMethod.title,
                theme = viewModel.theme,
            )
        },
        onClick = remember(
            onClick,
            viewModel,
            paymentMethod,
        ) {
            {
                onClick()
                viewModel.logButtonPress("GatewayScreen", "Google Pay")
                // The Google Pay flow needs a merchant id from the network payment method
                if (!(paymentMethod.method as? NetworkPaymentMethod)?.googleMerchantId.isNullOrEmpty()) {
                    // This runs only when method is a NetworkPaymentMethod with a non-empty
                    // googleMerchantId. Any other subtype makes the safe cast yield null, which
                    // isNullOrEmpty treats as empty, so the flow is skipped. The onClick and the
                    // log above still run.
                    viewModel.startGooglePayFlow()
                }
            }
        },
    )
}

/**
 * Lays out a fixed 36dp image box, a text column that takes the remaining width, the arrow, and a
 * 4dp end spacer.
 */
@Composable
fun PaymentMethodRow(
    viewModel: GatewayViewModel,
    modifier: Modifier = Modifier,
    isFirstItem: Boolean = false,
    isLastItem: Boolean = false,
    enabled: Boolean = true,
    image: @Composable () -> Unit,
    text: @Composable (ColumnScope.() -> Unit),
    onClick: () -> Unit,
) {
    // Remembered so the clickable receives the same interaction source on every recomposition and
    // its press state carries across frames.
    val interactionSource = remember { MutableInteractionSource() }

    Row(
        modifier = modifier.paymentMethodItemOnClickWithStyle(
            theme = viewModel.theme,
            isFirstItem = isFirstItem,
            isLastItem = isLastItem,
            interactionSource = interactionSource,
            enabled = enabled,
            onClick = { onClick() },
        ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .width(36.dp)
                .fillMaxHeight(),
            contentAlignment = Alignment.Center,
            content = { image() },
        )
        // weight(1f) gives the text only the width left after the icon, arrow and spacer. Long
        // lines are then ellipsized by PaymentMethodText instead of pushing the arrow out of the
        // row.
        Column(
            modifier = Modifier
                .padding(start = 10.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = text,
        )
        PaymentMethodArrowIcon(theme = viewModel.theme)
        Spacer(modifier = Modifier.size(4.dp))
    }
}

@Composable
fun PaymentMethodImage(
    @DrawableRes imageRes: Int,
    modifier: Modifier,
    filter: ColorFilter? = null,
) {
    // A null contentDescription marks the image as decorative; the text beside it carries the
    // meaning.
    Image(
        painter = painterResource(imageRes),
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.Fit,
        colorFilter = filter,
    )
}

/**
 * One line of a row's text, in the theme's funding-source title colour.
 */
@Composable
fun PaymentMethodText(
    text: String,
    theme: DomainRenderOptions,
) {
    // One line at most, so a long title ends in an ellipsis and the 64dp row height holds.
    Text(
        text = text,
        color = theme.colors.fundingSourceColors.title,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

@Composable
fun PaymentMethodArrowIcon(theme: DomainRenderOptions) {
    // The arrow is tinted with the theme's general text colour, not the funding-source title
    // colour used for the row text.
    Image(
        painter = painterResource(R.drawable.right_arrow),
        contentDescription = null,
        modifier = Modifier
            .size(14.dp)
            .fillMaxWidth(),
        alignment = Alignment.CenterEnd,
        contentScale = ContentScale.Fit,
        colorFilter = ColorFilter.tint(theme.colors.text),
    )
}

/**
 * Modifier order matters. The 64dp height and the shaped background cover the outer bounds. The
 * 4dp padding insets the 6dp clip, which keeps the unbounded ripple inside the clickable area. The
 * 10dp inner padding then leaves 64 − 2·4 − 2·10 = 36dp of content height.
 */
@Composable
fun Modifier.paymentMethodItemOnClickWithStyle(
    theme: DomainRenderOptions,
    isFirstItem: Boolean,
    isLastItem: Boolean,
    interactionSource: MutableInteractionSource,
    enabled: Boolean = true,
    onClick: () -> Unit,
): Modifier = this
    .height(64.dp)
    .background(
        color = theme.colors.fundingSourceColors.background,
        shape = getRoundedCornerShape(isFirstItem, isLastItem),
    )
    .padding(4.dp)
    .clip(RoundedCornerShape(6.dp))
    .clickable(
        interactionSource = interactionSource,
        indication = ripple(bounded = false),
        enabled = enabled,
        onClick = { onClick() },
    )
    .padding(10.dp)
    .fillMaxWidth()

/**
 * A lone row with both flags true gets all four corners at 12dp. A first-only row rounds just the
 * top corners, and a middle row with neither flag stays square.
 */
private fun getRoundedCornerShape(
    isFirstItem: Boolean,
    isLastItem: Boolean,
): RoundedCornerShape = RoundedCornerShape(
    topStart = if (isFirstItem) 12.dp else 0.dp,
    topEnd = if (isFirstItem) 12.dp else 0.dp,
    bottomEnd = if (isLastItem) 12.dp else 0.dp,
    bottomStart = if (isLastItem) 12.dp else 0.dp,
)
