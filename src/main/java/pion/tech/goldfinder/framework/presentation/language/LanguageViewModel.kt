package pion.tech.goldfinder.framework.presentation.language

import javax.inject.Inject
import pion.tech.goldfinder.framework.presentation.common.BaseViewModel

/**
 * Holds no state of its own; any behavior comes from BaseViewModel.
 */
class LanguageViewModel @Inject constructor() : BaseViewModel()
