/*
 * Holds no state or logic beyond BaseViewModel and can be built by injection with no dependencies.
 */
package pion.tech.mibevik.framework.presentation.identifier

import javax.inject.Inject
import pion.tech.mibevik.framework.presentation.common.BaseViewModel

class IdentifierViewModel @Inject constructor() : BaseViewModel()
