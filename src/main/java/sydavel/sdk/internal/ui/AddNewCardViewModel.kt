package sydavel.sdk.internal.ui

import androidx.lifecycle.ViewModel

/**
 * The add-new-card screen's view model.
 */
class AddNewCardViewModel : ViewModel()
