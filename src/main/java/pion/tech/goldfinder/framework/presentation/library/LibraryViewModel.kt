package pion.tech.goldfinder.framework.presentation.library

import javax.inject.Inject
import pion.tech.goldfinder.framework.presentation.common.BaseViewModel

/**
 * Holds no state of its own; everything comes from the base class.
 */
class LibraryViewModel @Inject constructor(): BaseViewModel()
