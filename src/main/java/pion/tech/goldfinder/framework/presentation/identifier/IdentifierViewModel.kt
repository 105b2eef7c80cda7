package pion.tech.goldfinder.framework.presentation.identifier

import javax.inject.Inject
import pion.tech.goldfinder.framework.presentation.common.BaseViewModel

/**
 * Holds no state of its own; the fragment keeps shared detection data in commonViewModel.
 */
class IdentifierViewModel @Inject constructor() : BaseViewModel()
