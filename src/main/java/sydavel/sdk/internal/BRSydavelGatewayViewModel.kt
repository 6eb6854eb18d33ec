package sydavel.sdk.internal

/**
 * The gateway view model under the name the add-new-card screen takes it by.
 */
typealias BRSydavelGatewayViewModel = gateway.GatewayViewModel
