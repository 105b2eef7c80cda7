/*
 * Creates fragments for the nav host. SplashFragment gets a fresh instance whose arguments bundle
 * holds "key" set to "value", and every other class falls back to the default instantiation.
 */
package pion.tech.mibevik.framework.presentation.common

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import pion.tech.mibevik.framework.presentation.splash.SplashFragment

class MainFragmentFactory : FragmentFactory() {
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        return when (className) {
            SplashFragment::class.java.name -> {
                SplashFragment().apply {
                    arguments = Bundle().apply {
                        putString("key", "value")
                    }
                }
            }
            else -> super.instantiate(classLoader, className)
        }
    }

}
