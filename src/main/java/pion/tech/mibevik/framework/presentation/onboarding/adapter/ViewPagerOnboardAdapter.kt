/*
 * Builds the five fixed onboarding pages of a RecyclerView-backed pager, giving each position its
 * own holder class and layout binding. Every holder gets the hosting OnboardingFragment and does
 * all of its own setup in bind(). The abstract holder also declares showReloadNative(), which this
 * adapter never calls itself.
 */
package pion.tech.mibevik.framework.presentation.onboarding.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.mibevik.databinding.PagerOnboard1Binding
import co.mibevik.databinding.PagerOnboard2Binding
import co.mibevik.databinding.PagerOnboard3Binding
import co.mibevik.databinding.PagerOnboard4Binding
import co.mibevik.databinding.PagerOnboard5Binding

import pion.tech.mibevik.framework.presentation.onboarding.OnboardingFragment
import pion.tech.mibevik.framework.presentation.onboarding.viewpager.OnboardViewHolder1
import pion.tech.mibevik.framework.presentation.onboarding.viewpager.OnboardViewHolder2
import pion.tech.mibevik.framework.presentation.onboarding.viewpager.OnboardViewHolder3
import pion.tech.mibevik.framework.presentation.onboarding.viewpager.OnboardViewHolder4
import pion.tech.mibevik.framework.presentation.onboarding.viewpager.OnboardViewHolder5

class ViewPagerOnboardAdapter(
    val fragment: OnboardingFragment
) : RecyclerView.Adapter<ViewPagerOnboardAdapter.OnboardViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnboardViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The view type equals the position (see getItemViewType), so types 0–3 map to holders 1–4
        // and position 4 falls through to else, giving holder 5.
        return when (viewType) {
            0 -> OnboardViewHolder1(
                binding = PagerOnboard1Binding.inflate(inflater, parent, false),
                fragment = fragment
            )

            1 -> OnboardViewHolder2(
                binding = PagerOnboard2Binding.inflate(inflater, parent, false),
                fragment = fragment
            )

            2 -> OnboardViewHolder3(
                binding = PagerOnboard3Binding.inflate(inflater, parent, false),
                fragment = fragment
            )

            3 -> OnboardViewHolder4(
                binding = PagerOnboard4Binding.inflate(inflater, parent, false),
                fragment = fragment
            )

            else -> OnboardViewHolder5(
                binding = PagerOnboard5Binding.inflate(inflater, parent, false),
                fragment = fragment
            )
        }
    }

    /**
     * Holders take no position or data, so each bind re-runs the holder's whole setup, including
     * click listeners and ad requests.
     */
    override fun onBindViewHolder(holder: OnboardViewHolder, position: Int) {
        holder.bind()
    }

    /**
     * Fixed at five. Raising it needs new branches above, since every type above 3 lands in the
     * else branch.
     */
    override fun getItemCount() = 5

    /**
     * Returning the position gives each page a distinct view type, so a holder built for one page
     * is never recycled into another.
     */
    override fun getItemViewType(position: Int) = position

    abstract class OnboardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind()
        abstract fun showReloadNative()
    }
}
