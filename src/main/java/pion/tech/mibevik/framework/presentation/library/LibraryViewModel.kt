/*
 * Injectable view model for the library screen, adding nothing to BaseViewModel.
 */
package pion.tech.mibevik.framework.presentation.library

import javax.inject.Inject
import pion.tech.mibevik.framework.presentation.common.BaseViewModel

class LibraryViewModel @Inject constructor(): BaseViewModel()
